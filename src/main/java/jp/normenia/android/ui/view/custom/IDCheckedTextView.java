package jp.normenia.android.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.utils.ResourceUtil;

/**
 * custom AppCompatCheckedTextView
 */
@SuppressWarnings("somarker")
public class IDCheckedTextView extends AppCompatCheckedTextView {
    /** TAG name */
    private static final String TAG = "IDCheckedTextView";

    /**
     * constructor
     * @param context context
     * @param attrs AttributeSet
     */
    public IDCheckedTextView(Context context, AttributeSet attrs) {
        // Only the two-argument constructor exists. The DIP unit scales with screen density but
        // ignores the user's font scale.
        super(context, attrs);
        // textsize unit : dip
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResourceUtil.getCommonSizeStartWith("TextSize", getContext()));
    }

    /**
     * calc the height measure specs.
     * Make measure specs again by multiplied by the ratio.
     *
     * @param heightMeasureSpec height measure specs
     * @return new MeasureSpec
     */
    protected int calcHeightMeasureSpec(int heightMeasureSpec) {
        // The common size is read again on every measure pass.
        DcmLog.enter(TAG, "calcHeightMeasureSpec");

        // 倍率
        float displaySize = ResourceUtil.getCommonSizeStartWith("TextSize", getContext());
        // Scales against a 14 base. For example, a common size of 21 gives a rate of 1.5, so a 40
        // px height becomes 60 px.
        float rate = displaySize/14f;
        // The incoming mode is replaced by AT_MOST unless it was UNSPECIFIED, so the result is only
        // an upper bound.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                (int)((float)MeasureSpec.getSize(heightMeasureSpec) * rate),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);

        DcmLog.exit(TAG, "calcHeightMeasureSpec");

        return newHeightMeasureSpec;
    }

    /**
     * overwrite the on measure method.
     *
     * @param widthMeasureSpec width measure specs
     * @param heightMeasureSpec height measure specs
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DcmLog.enter(TAG, "calcHeightMeasureSpec");

        super.onMeasure(
                widthMeasureSpec,
                calcHeightMeasureSpec(heightMeasureSpec));

        DcmLog.exit(TAG, "calcHeightMeasureSpec");
    }
}
