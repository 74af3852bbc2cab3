/*
 * Resolves an image name found in Html-parsed custom info text to a file in one directory, loads
 * it as a Drawable and sizes it as a square tied to the text size, so the image sits inline with
 * the surrounding characters.
 */
package jp.normenia.android.ui.customize;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.File;
import java.util.Objects;

import jp.normenia.android.shared.log.DcmLog;

/**
 * カスタムインフォで画像表示を行うためのHtml.ImageGetter
 */
class CustomInfoImageGetter implements Html.ImageGetter {
    private static final String TAG = "CustomInfoImageGetter";

    private final Context mContext;
    private final File mDir;
    private final float mTextSize;

    CustomInfoImageGetter(Context context, File dir, float textSize) {
        mContext = context;
        mDir = dir;
        mTextSize = textSize;
    }

    @Override
    public Drawable getDrawable(String imageFileName) {
        String funcName = "getDrawable ";
        DcmLog.enter(TAG, funcName);
        // The name is resolved relative to mDir.
        File imageFile = new File(mDir, imageFileName);
        // createFromPath returns null when the file is missing or cannot be decoded; null is
        // then handed to Html as is.
        final Drawable d = Drawable.createFromPath(imageFile.getAbsolutePath());
        if (d == null) {
            DcmLog.exit(TAG, funcName);
            return null;
        }
        float density = Objects.requireNonNull(Objects.requireNonNull(Objects.requireNonNull(mContext).getResources()).getDisplayMetrics()).density;
        // The side is text size times density plus one, truncated: size 16 at density 2.0 gives
        // (int) 33.0, a 33 by 33 pixel box.
        Objects.requireNonNull(d).setBounds(0, 0, (int) (mTextSize * density + 1), (int) (mTextSize * density + 1));
        DcmLog.exit(TAG, funcName);
        return d;
    }
}
