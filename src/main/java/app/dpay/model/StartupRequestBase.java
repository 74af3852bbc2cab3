/*
 * Holds the request code and the primary and secondary level flags that startup requests share.
 * The code is fixed by the constructor and has no setter. The two flags start false and change
 * only through their setters, which CardTypeRequest calls right after super.
 */
package app.dpay.model;

public abstract class StartupRequestBase {
	
	/**
	 * リクエストIDです
	 */
	private int	requestCode;
	
	/** プライマリーレベルのREQUESTERの場合trueを返却する。 */
	private boolean primaryFlag	= false;

	/** セカンダリーレベルのREQUESTERの場合trueを返却する。 */
	private boolean secondaryFlag	= false;

	public StartupRequestBase(int requestCode) {
		super();
		this.requestCode = requestCode;
	}
	
	/**
	 * リクエストIDを返却します
	 * @return リクエストID
	 */
	public int getRequestCode() {
		return requestCode;
	}

	/**
	 * プライマリーレベルのREQUESTERかチェックする
	 * 
	 * @return プライマリーレベルのREQUESTERの場合trueを返却する。
	 */
	public boolean isPrimaryFlag() {
		return primaryFlag;
	}
	
	/**
	 * セカンダリーレベルのREQUESTERかチェックする
	 * 
	 * @return セカンダリーレベルのREQUESTERの場合trueを返却する。
	 */
	public boolean isSecondaryFlag() {
		return secondaryFlag;
	}

	/**
	 * プライマリーレベルフラグを設定する。
	 * 
	 * @param primaryFlag
	 */
	public void setPrimaryFlag(boolean primaryFlag) {
		this.primaryFlag = primaryFlag;
	}

	/**
	 * セカンダリーレベルフラグを設定する。
	 * 
	 * @param secondaryFlag
	 */
	public void setSecondaryFlag(boolean secondaryFlag) {
		this.secondaryFlag = secondaryFlag;
	}

}
