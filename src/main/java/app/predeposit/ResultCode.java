/*
 * Holds one integer code, fixed when the object is created.
 */
package app.predeposit;

public class ResultCode {
	private final int code;
	public ResultCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

}
