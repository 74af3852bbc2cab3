/*
 * Holds the calling app's package name and an integer processing method as the Serializable base
 * that the request classes here extend. Subclasses add their own fields and build their toString
 * by prefixing super.toString(). The accessors only read or write the two fields, and the
 * package-name accessors also pass Called/Returned messages to DcmLog.d.
 */
package jp.normenia.android.domain.tasks.data.request;

import java.io.Serializable;

import jp.normenia.android.shared.log.DcmLog;

public class RequestBaseData implements Serializable {
    private static final String TAG = "RequestBaseData";
    /**
     * Fixed at 1 so serialized instances keep matching this class; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String mPackageName;
    /**
     * Stays 0 when the single-argument constructor is used; no range is checked anywhere in this
     * class.
     */
    private int mProcMethod = 0;

    public RequestBaseData(String packageName) {
        mPackageName = packageName;
    }

    public RequestBaseData(String packageName, int procMethod) {
        mPackageName = packageName;
        mProcMethod = procMethod;
    }

    /**
     * パッケージネームを取得
     * @return packageName
     */
    public String getPackageName() {
        DcmLog.d(TAG, "getPackageName() Called.");
        DcmLog.d(TAG, "getPackageName() Returned.");
        return mPackageName;
    }

    /**
     * 処理方式を取得
     * @return procMethod
     */
    public int getProcMethod() {
        return mProcMethod;
    }
    /**
     * パッケージネームをセット
     * @param packageName
     */
    public void setPackageName(String packageName) {
        DcmLog.d(TAG, "setPackageName() Called.");
        mPackageName = packageName;
        DcmLog.d(TAG, "setPackageName() Returned.");
    }
    /**
     * 処理方式をセット
     * @param procMethod
     */
    public void setProcMethod(int procMethod) {
        mProcMethod = procMethod;
    }

    @Override
    public String toString() {
        // Example: package "a.b" with method 0 gives "[packageName=a.b][procMethod=0]"; a null
        // package name prints as "null".
        return "[packageName=" + mPackageName + "][procMethod=" + mProcMethod + "]";
    }
}
