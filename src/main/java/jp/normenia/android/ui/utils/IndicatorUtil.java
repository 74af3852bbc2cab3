/*
 * Computes the pixel width of a carousel dot indicator from dimension resources.
 */
package jp.normenia.android.ui.utils;

import android.content.Context;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * インジケータの幅の計算を行う.
 */
public class IndicatorUtil {

    /**
     * インジケータの調整用スペースの数.
     */
    private static final int ADJUST_DOT_SPARE_COUNT = 1;

    private static final String TAG = "IndicatorUtil";

    private IndicatorUtil() {
    }

    /**
     * @param context  コンテキスト
     * @param maxCount インジケータの数
     */
    public static int calculateIndicatorWidth(Context context, int maxCount) {
        DcmLog.enter(TAG, "calculateIndicatorWidth");
        int indicatorDotSize = context.getResources()
                .getDimensionPixelSize(R.dimen.carousel_indicator_dot);
        int indicatorDotWithMargin = context.getResources()
                .getDimensionPixelSize(R.dimen.carousel_indicator_dot_space);
        // The two spacing terms add up to one space per dot, so width = (dot + space) * maxCount.
        // With an 8 px dot, 4 px space and 3 dots: 24 + 8 + 4 = 36. A maxCount of 0 gives 0.
        int indicatorWidth = indicatorDotSize * maxCount
                + indicatorDotWithMargin * (maxCount - ADJUST_DOT_SPARE_COUNT)
                + indicatorDotWithMargin;
        DcmLog.exit(TAG, "calculateIndicatorWidth indicator width :" + indicatorWidth);
        return indicatorWidth;
    }
}
