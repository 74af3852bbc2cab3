/*
 * Holds a CDL01 JSON response whose seven string fields Gson fills from the keys named in
 * @SerializedName. The empty public constructor gives Gson a no-argument way to create the object.
 * All values, numeric ones included, stay strings, and any key absent from the JSON leaves its
 * field null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * CDL01のレスポンスデータ
 */
public class CDL01ResponseData {

    /** 特定商取引法パターン番号 */
    @SerializedName("patternNo")
    private String mPatternNo;

    /** 決済成立時に返却される動的リンクコードのレクレングス */
    @SerializedName("accessCodeLength")
    private String mAccessCodeLength;

    /** 表示モード */
    @SerializedName("mode")
    private String mMode;

    /** 決済成立時に返却される動的リンクコード */
    @SerializedName("accessCode")
    private String mAccessCode;

    /** 結果コード */
    @SerializedName("ret")
    private String mRet;

    /** エラーコード */
    @SerializedName("ecode")
    private String mEcode;

    /** イシュアコード */
    @SerializedName("issuerCode")
    private String mIssuerCode;

    /**
     * コンストラクタ
     */
	public CDL01ResponseData() {
        //Do nothing
	}
    
    /** 特定商取引法パターン番号 を取得する*/
    public String getPatternNo(){
        // Returns the "patternNo" value as text, or null.
        return mPatternNo;
    }

    /** 決済成立時に返却される動的リンクコードのレクレングス を取得する*/
    public String getAccessCodeLength(){
        // Returned as a String, so a caller that needs a number must parse it and handle null or
        // non-numeric text.
        return mAccessCodeLength;
    }

    /** 表示モード を取得する */
    public String getMode(){
    	// Returns "mode" as received.
    	return mMode;
    }
    
    /** 決済成立時に返却される動的リンクコード を取得する*/
    public String getAccessCode(){
        // Returns the "accessCode" value, or null when the response omits it.
        return mAccessCode;
    }
    
    /** 結果コードネットワーク を取得する*/
    public String getRet(){
        // Returns "ret", or null.
        return mRet;
    }
    
    /** エラーコードネットワーク を取得する*/
    public String getEcode(){
        // Returns "ecode", or null.
        return mEcode;
    }

    /** イシュアコード を取得する*/
    public String getIssuerCode(){
        // Returns the "issuerCode" value, or null.
        return mIssuerCode;
    }
    
}
