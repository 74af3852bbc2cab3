package jp.normenia.android.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.utils.ResourceUtil;

/**
 * custom AppCompatTextView
 */
@SuppressWarnings("somarker")
public class IDTextView extends AppCompatTextView {
    /** TAG name */
    private static final String TAG = "IDCheckedTextView";

    /**
     * constructor
     * @param context context
     * @param attrs AttributeSet
     */
    public IDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors share this setup; there is no single-argument constructor.
        init();
    }

    /**
     * constructor
     * @param context context
     * @param attrs AttributeSet
     * @param defStyleAttr def style attribute
     */
    public IDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init
     */
    private void init() {
        DcmLog.enter(TAG, "init");
        // textsize unit : dip
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResourceUtil.getCommonSizeStartWith("TextSize", getContext()));
        // Line height is 1.2 times the font's spacing, with no extra pixels added.
        super.setLineSpacing(0f, 1.2f);
        DcmLog.exit(TAG, "init");
    }

    /**
     * getTextSize
     *
     * @return TextSize
     */
    @Override
    public float getTextSize() {
        DcmLog.enter(TAG, "getTextSize");
        DcmLog.exit(TAG, "getTextSize");
        // Unlike TextView, this returns dp, not pixels. For example, 42 px at density 3 returns
        // 14.
        return super.getTextSize() / getResources().getDisplayMetrics().density;
    }
}
