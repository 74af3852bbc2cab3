/*
 * Proxy parser variant that the factory creates for A15–A19; parsing is inherited unchanged from
 * ProxyResponseParser. NetProxyErrorDialog adds a second error code to the WAL proxy dialog. It is
 * a non-static inner class, so creating one requires an enclosing parser instance.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import errormessage.ErrorMessage;
import errormessage.HttpErrorMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ネットプロキシ用レスポンスパースクラス
 */
public class NetProxyResponseParser extends ProxyResponseParser {

    /** IF番号とエラーIDのマップ */
    public static final Map<Integer, String> IF_ERROR_ID_TABLE = Collections
            .unmodifiableMap(new HashMap<Integer, String>() {});

    /**
     * エラー発生時に呼び出す
     *
     * @param c Context
     * @param msg HTTPエラーデータ
     */
    @Override
    public void handleError(Context c, ErrorMessage msg) {
    }

    /**
     * HTTPエラーが起きた場合のエラーダイアログを生成するクラス
     * <p/>
     * WALプロキシ->ネットプロキシ分のエラーコードを作成する
     *
     */
    public class NetProxyErrorDialog extends ProxyErrorDialog {

        @Override
        public Bundle createProxyErrorDialog(HttpErrorMessage errorM, int[] id) {
            Bundle data = super.createProxyErrorDialog(errorM, id);

            // WALプロキシとネットプロキシの両方のエラーコードをセット
            if (TextUtils.isEmpty(errorM.netEcode)) {
                // TextUtils.isEmpty treats null and "" alike. A netEcode that already has a value
                // is kept; otherwise it becomes "ET", then the table entry for the interface ID,
                // then ecode.
                errorM.netEcode = "ET" + IF_ERROR_ID_TABLE
                        .get(errorM.interfaceId) + errorM.ecode;
            }

            // ecodeの5文字目を参照する（5文字未満の場合は例外）
            errorM.ecode.charAt(4);

            return data;
        }
    }
}
