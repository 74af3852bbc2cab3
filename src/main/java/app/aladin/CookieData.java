package app.aladin;

import app.model.NamedValue;

/**
 * The overridden name accessors read and write the cookie string.
 */
public class CookieData extends NamedValue {
	/** cookie */
	private String cookie;
	
	/**
	 * cookieを取得する。
	 * 
	 * @return cookie
	 */
	@Override
	public String getName() {
		return cookie;
	};
	
	/**
	 * cookieを格納する
	 * 
	 * @param mCookie cookie
	 */
	@Override
	public void setName(String mCookie) {
		cookie = mCookie;
	}
}
