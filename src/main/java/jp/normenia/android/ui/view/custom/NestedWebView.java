/*
 * A WebView that acts as a nested scrolling child, so a scrolling parent can take part of a
 * vertical drag before and after the page scrolls. Touch events are copied and shifted by
 * mNestedOffsetY, the total distance the view itself moved in the window during the current
 * gesture; this keeps the WebView's coordinates steady while the parent moves it. The nested
 * scrolling interface methods all delegate to mChildHelper.
 */
package jp.normenia.android.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import jp.normenia.android.shared.log.DcmLog;

public class NestedWebView extends WebView implements NestedScrollingChild {
    private final String TAG = "NestedWebView";
    private int mLastY;
    /**
     * Reusable two-element output arrays, x then y, filled by the helper on each dispatch.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Reset to 0 at each ACTION_DOWN and increased by every window shift during a move.
     */
    private int mNestedOffsetY;
    private final NestedScrollingChildHelper mChildHelper;


    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        // Falls back to the platform's default WebView style when no style attribute is given.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChildHelper = new NestedScrollingChildHelper(this);
        // Must follow the helper's creation because the override delegates to mChildHelper.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        DcmLog.enter(TAG, "onTouchEvent");
        // Works on a copy so the offsets below never change the caller's event.
        MotionEvent curEvent = MotionEvent.obtain(event);
        boolean superConsumed = false;
        // Raw getAction() is compared, so pointer actions carrying an index reach the default
        // branch and are not passed to super.
        int action = event.getAction();
        DcmLog.d(TAG, "onTouchEvent, action = " + action);

        if (action == MotionEvent.ACTION_DOWN) {
            // Cleared before the shift below, so a new gesture does not inherit the last gesture's
            // offset.
            mNestedOffsetY = 0;
        }
        // Y position before applying the accumulated nested offset
        int eventY = (int) curEvent.getY();
        curEvent.offsetLocation(0, mNestedOffsetY);

        // イベントの種類毎処理定義
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                superConsumed = super.onTouchEvent(curEvent);
                // Stores the unshifted position because later moves compare against raw event Y.
                mLastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);

                break;
            case MotionEvent.ACTION_MOVE:
                // Viewが移動した先の位置を取得
                int y = mLastY - eventY;
                int offsetY = 0;

                // 自身のViewの移動に先立ってScrollリスナーにスクロールイベントを通知
                if (dispatchNestedPreScroll(0, y, mScrollConsumed, mScrollOffset)) {
                    offsetY = mScrollOffset[1];
                    y -= mScrollConsumed[1];
                    curEvent.offsetLocation(0, -offsetY);
                    mNestedOffsetY += mScrollOffset[1];
                }

                superConsumed = super.onTouchEvent(curEvent);

                // Scrollリスナーにスクロールイベントを通知
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, y, mScrollOffset)) {
                    int scrollOffsetY = mScrollOffset[1];
                    offsetY += scrollOffsetY;
                    curEvent.offsetLocation(0, scrollOffsetY);
                    mNestedOffsetY += mScrollOffset[1];
                }

                // Adjusts for the view's own movement: eventY 470 with offsetY -10 sets mLastY to
                // 480.
                mLastY = eventY - offsetY;
                break;
            case MotionEvent.ACTION_CANCEL:
                superConsumed = super.onTouchEvent(curEvent);
                // Ending the gesture releases the nested scroll parent.
                stopNestedScroll();

                break;
            case MotionEvent.ACTION_UP:
                superConsumed = super.onTouchEvent(curEvent);
                stopNestedScroll();

                break;
            default:
                break;
        }

        DcmLog.exit(TAG, "onTouchEvent : " + superConsumed);
        // The default branch returns false because super is never called for it.
        return superConsumed;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }
}
