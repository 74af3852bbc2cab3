/*
 * A clickable span that opens the phone dialer on the number stored in its URL. The number passed
 * in gets LinkConstants.telScheme prefixed, and a click passes the URL to the dialer intent.
 */
package jp.normenia.android.ui.customize;

import app.card.LinkConstants;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.style.URLSpan;
import android.view.View;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;

/**
 * 電話アプリ起動のリンクを表示するための処理
 * <p>
 * 画面要素に記載された電話番号から電話アプリの起動を行う
 * </p>
 */
public class PhoneSpan extends URLSpan {
    private static final String TAG = "PhoneSpan";

    private final Context mContext;

    public PhoneSpan(String number, Context context) {
        super(LinkConstants.telScheme + number);
        mContext = context;
    }

    public PhoneSpan(Parcel src, Context context) {
        super(src);
        mContext = context;
    }

    private void startPhoneApp(String phoneNumber) {
        DcmLog.enter(TAG, "startPhoneApp phoneNumber : " + phoneNumber);
        if (phoneNumber == null) {
            DcmLog.exit(TAG, "startPhoneApp phoneNumber is null");
            return;
        }
        // A URL that already begins with "tel" is used unchanged; any other gets tel: prepended.
        if (!phoneNumber.startsWith("tel")) {
            phoneNumber = "tel:" + phoneNumber;
        }
        // ACTION_DIAL only fills in the dialer; the user still starts the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
        // NEW_TASK lets the activity start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        DcmLog.exit(TAG, "startPhoneApp");
    }

    @Override
    public String getURL() {
        return super.getURL();
    }

    @Override
    public void onClick(View widget) {
        String funcName = "onClickPhoneSpan";
        DcmLog.d(TAG, funcName);
        // A click that Utils.isDoubleClicked flags is ignored.
        if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
            return;
        }
        DcmLog.d(TAG, funcName + ".onClick");
        startPhoneApp(getURL());
        DcmLog.exit(TAG, funcName);
    }

}
