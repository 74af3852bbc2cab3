/*
 * A clickable span that opens its URL either in the app's WebView screen or in an external
 * browser. On click, the URL is compared against a whitelist read from a resource file. An exact
 * match goes to WebClientActivity; anything else, including the case where the list cannot be
 * read, goes to an ACTION_VIEW intent. A missing browser shows an error dialog.
 */
package jp.normenia.android.ui.customize;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.ResourceUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * ブラウザ起動時のリンクを表示するための処理 <br>
 * 画面要素に記載された文字列からホワイトリストの確認を行った上でブラウザ（WebView）の起動を行う
 */
public class WebLinkSpan extends URLSpan {
    private static final String TAG = "WebLinkSpan";

    private final Context mContext;

    public WebLinkSpan(String url, Context context) {
        super(url);
        mContext = context;
    }

    /**
     * <p>ホワイトリスト上にリンクURLが存在するかチェックします。</p>
     *
     * @param url URL
     * @return ホワイトリスト上に存在する場合はtrue、存在しない場合はfalseを返します。
     */
    private boolean containsWhiteList(String url) {
        String funcName = "containsWhiteList";
        DcmLog.enter(TAG, funcName + " url : " + url);
        // The list is read anew on every check.
        String[] whiteList = ResourceUtil.getResourceParamArray(R.string.res_file_name_white_list, mContext);
        boolean result = false;
        if (whiteList == null) {
            DcmLog.exit(TAG, funcName + " whiteList is null");
            return false;
        }
        for (String e : whiteList) {
            // ホワイトリストに含まれているか判定
            if (e.equals(url)) {
                DcmLog.d(TAG, funcName + " whiteList match");
                result = true;
                break;
            }
        }
        DcmLog.exit(TAG, funcName + " result : " + result);
        return result;
    }

    /**
     * ホワイトリストに含まれる場合の処理<br>
     * WebViewを呼び出し、リンクURLをロードします<br>
     *
     * @param url 遷移対象URL<br>
     */
    private void showWebContents(String url) {
        String funcName = "showWebContents";
        DcmLog.enter(TAG, funcName + " url : " + url);
        if (url == null) {
            DcmLog.exit(TAG, funcName + " url is null");
            return;
        }
        Intent intent = new Intent(mContext, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        mContext.startActivity(intent);
        DcmLog.exit(TAG, funcName);
    }

    /**
     * ブラウザアプリ起動<br>
     *
     * @param url 遷移対象URL<br>
     */
    private void startBrowser(String url) {
        final String funcName = "startBrowser";
        DcmLog.enter(TAG, funcName + " url : " + url);
        // Uri.parse does not validate, so any URL string reaches the intent; whether a handler
        // exists decides the outcome.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The error dialog needs mContext to be an AppCompatActivity for this cast.
            DialogBuilder.Message.get((AppCompatActivity) mContext)
                    .dialogId(R.id.dialog_b41)
                    .formatArgs(mContext.getString(R.string.otherapp_disable_browser))
                    .show();
            DcmLog.e(TAG, funcName + " browser app is not found");
        }
        DcmLog.exit(TAG, funcName);
    }

    @Override
    public String getURL() {
        return super.getURL();
    }

    @Override
    public void onClick(View view) {
        final String funcName = "onClick";
        DcmLog.enter(TAG, funcName);
        String uri = getURL();
        // The URL is read before the double-click check, but a flagged click still returns without
        // opening anything.
        if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
            return;
        }
        // リンクURLがホワイトリストに存在するかの判定
        if (!containsWhiteList(uri)) {
            startBrowser(uri);
        } else {
            showWebContents(uri);
        }
        DcmLog.exit(TAG, funcName);
    }

}
