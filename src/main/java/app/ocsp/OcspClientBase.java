/*
 * Holds OCSP client settings and builds a response object from an open HTTP connection, applying
 * the cache flag and logging the stub mode.
 */
package app.ocsp;

import android.content.Context;

import com.nttdocomo.android.ocsplib.OcspUtil;
import com.nttdocomo.android.ocsplib.exception.OcspParameterException;
import com.nttdocomo.android.ocsplib.f_2;

import java.net.HttpURLConnection;

/**
 * OCSP通信クラス基底クラス
 */
public abstract class OcspClientBase {

    /**
     * Package-private flag, default true, passed to the response in createResponse.
     */
    boolean useCache = true;
    /**
     * 通信結果(詳細)
     */
    private int resultCode = - 9999;
    /**
     * OCSPスタブモード
     */
    int stubMode = - 9999;

    public int getResultCode() {
        return resultCode;
    }
    /**
     * Calls OcspUtil.z with the context before constructing the response; if either step throws
     * OcspParameterException, the error is logged and null is returned, so callers must check for
     * null.
     */
    public f_2 createResponse(Context context, HttpURLConnection con){
        try {
            OcspUtil.z(context);
            f_2 response = new f_2(con);
            OcspLog.i("[ocsp] cache:"+ useCache);
            response.f(this.useCache);
            OcspLog.i("[ocsp] stubMode:"+this.stubMode);
            return response;
        } catch (OcspParameterException e){
            OcspLog.e(e.getMessage(), e);
            return null;
        }
    }
}
