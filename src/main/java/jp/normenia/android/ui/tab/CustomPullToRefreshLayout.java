/*
 * Lets the user pull a single content child downward to start a refresh, with a loading indicator
 * view laid out behind it. When pulling is enabled and no refresh is running,
 * onInterceptTouchEvent claims a gesture once the finger moves down past the touch slop.
 * onTouchEvent then moves the content by a damped amount. On release, a long enough pull animates
 * the content to a fixed resting offset and fires the callback; a shorter pull animates it back to
 * the top. mCurrentOffsetTop holds the content's top and is shared by layout, dragging and both
 * animations. Callers end a refresh through the public startPullToRefreshAnimation(false, ...).
 */
package jp.normenia.android.ui.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Objects;

import jp.normenia.android.shared.log.DcmLog;

public class CustomPullToRefreshLayout extends ViewGroup {
    private final String TAG = "CustomPullToRefreshLayout";
    private final int NO_ANIMATION_DURARION= 0;
    private final int TO_POSTION_ANIMATION_DURARION= 400;
    /**
     * Given in dp and converted to pixels as mTotalDragDistance, which is both the release
     * threshold and the offset the content rests at during a refresh.
     */
    private final int DRAG_MAX_DISTANCE = 50;
    /**
     * Halves finger travel, so the finger must move more than twice mTotalDragDistance before a
     * release starts a refresh.
     */
    private final float DRAG_RATE= .5f;

    private boolean mRefreshing = false;
    private boolean mCanPullToRefresh = false;
    /**
     * Pulling needs this flag and mCanPullToRefresh both true; the latter starts false, so nothing
     * is intercepted until setCanPullToRefresh(true) is called.
     */
    private boolean mCanOperablePosition = true;
    private boolean mIsBeingDragged = false;
    private View mTarget;
    private float mPreviousY;
    private float mTouchSlap;
    private float mDragPercent;
    private int mTotalDragDistance;
    private int mFrom;
    /**
     * The content's current top in pixels, refreshed after every offset change; onLayout reads it
     * so a re-layout keeps the pulled position.
     */
    private int mCurrentOffsetTop;
    private final CustomPullToRefreshView mPullToRefreshView;
    private PullToRefreshCallback mCallback;
    private final Animation mAnimateToCorrectPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop;
            int endTarget = mTotalDragDistance;
            // Interpolates from mFrom to mTotalDragDistance, minus the current top because
            // offsetTopAndBottom is relative. Example: mFrom 300, distance 150, t 0.5 gives 225;
            // with the top at 240 the child moves by -15.
            targetTop = (mFrom + (int) ((endTarget - mFrom) * interpolatedTime)) - mTarget.getTop();
            setTargetOffsetTop(targetTop);
        }
    };
    private final Animation mAnimateToStartPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop;
            // Interpolates from mFrom down to 0, again as a delta from the current top, so at t =
            // 1 the content sits back at the top.
            targetTop = mFrom - ((int) (mFrom * interpolatedTime)) - mTarget.getTop();
            setTargetOffsetTop(targetTop);
        }
    };

    public CustomPullToRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // For example, at a display density of 3.0 the 50 dp become 150 px.
        mTotalDragDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DRAG_MAX_DISTANCE, context.getResources().getDisplayMetrics());
        mTouchSlap = (float) ViewConfiguration.get(context).getScaledTouchSlop();
        mPullToRefreshView = new CustomPullToRefreshView(context);
        // The indicator is added first; ensureTarget later picks the other child as the content,
        // matching it by identity rather than index.
        addView(mPullToRefreshView, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        DcmLog.d(TAG, "onInterceptTouchEvent event action : " + action);

        // While disabled or refreshing, returning false leaves every touch to the content child.
        if (!isEnableTouchEvent()) return false;
        if (getContext() == null) return false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPreviousY = ev.getY();
                // A zero offset moves nothing; it only resyncs mCurrentOffsetTop with the
                // content's real top.
                setTargetOffsetTop(0);
                mIsBeingDragged = false;
                mDragPercent = 0f;
                break;

            case MotionEvent.ACTION_MOVE:
                final float moveMent = ev.getY() - mPreviousY;

                // Only downward movement past the slop starts a drag. mPreviousY is not reset
                // here, so later drag distances include the slop.
                if (!mIsBeingDragged && moveMent > mTouchSlap) {
                    mPullToRefreshView.setLoadingVisibility(View.VISIBLE);
                    mIsBeingDragged = true;
                    DcmLog.d(TAG, "onInterceptTouchEvent Being Dragged");
                }
                break;

            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                DcmLog.d(TAG, "onInterceptTouchEvent not Dragged");
                break;

            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                DcmLog.d(TAG, "onInterceptTouchEvent not Dragged");
                break;
        }

        // Returning true takes the gesture from the child, and later events arrive in
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ensureTarget();
        if (mTarget == null) return;

        // The indicator fills the padded area; the content is placed at mCurrentOffsetTop but
        // never above the top padding.
        mPullToRefreshView.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + getMeasuredWidth() - getPaddingRight(),
                getPaddingTop() + getMeasuredHeight() - getPaddingBottom());
        final int targetTop = Math.max(getPaddingTop(), mCurrentOffsetTop);
        mTarget.layout(getPaddingLeft(), targetTop,
                getPaddingLeft() +  getMeasuredWidth() - getPaddingRight(),
                targetTop + getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        mCurrentOffsetTop = mTarget.getTop();
        // Moves the indicator to the end of the child order, so it is drawn above the content.
        bringChildToFront(mPullToRefreshView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ensureTarget();
        if (mTarget == null) return;

        // Both children are measured to exactly the padded size.
        final int widhtMearureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        final int heightMearureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() -getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        mTarget.measure(widhtMearureSpec, heightMearureSpec);
        mPullToRefreshView.measure(widhtMearureSpec, heightMearureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        DcmLog.d(TAG, "onTouchEvent event action : " + action);

        // Without a drag in progress, the event goes to the default ViewGroup handling.
        if (!mIsBeingDragged) return super.onTouchEvent(ev);

        float dragY = ev.getY() - mPreviousY;

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                DcmLog.d(TAG, "onTouchEvent not Dragged");
                // Example with a 150 px distance: a 320 px pull gives 160 > 150, so a refresh
                // starts; a 280 px pull gives 140, so the content returns to the top.
                if (dragY * DRAG_RATE > mTotalDragDistance) {
                    startPullToRefreshAnimation(true);
                } else {
                    startPullToRefreshAnimation(false);
                }

                return false;

            case MotionEvent.ACTION_MOVE:
                float yfraction = dragY * DRAG_RATE;
                float percent = yfraction / mTotalDragDistance;

                // A finger above its start point gives a negative percent; the move is ignored and
                // the content stays where it is.
                if (percent < 0f) {
                    return false;
                }

                mDragPercent = Math.min(1f, Math.abs(percent));
                float extraOS = Math.abs(yfraction);
                float slingshotDist = mTotalDragDistance;
                // Past the threshold, extra pull is eased: the overshoot is capped at twice the
                // distance and curved. Example with distance 150 and a 600 px drag: yfraction 300,
                // tension 1, tensionPercent 0.375, extraMove 112.5, targetY 262. The cap limits
                // targetY to 300, twice the distance.
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS - slingshotDist, slingshotDist * 2) / slingshotDist);
                float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                float extraMove = slingshotDist * tensionPercent * 2;
                int targetY = (int) ((slingshotDist * mDragPercent) + extraMove);

                // Turns the absolute target into the relative delta that setTargetOffsetTop needs.
                setTargetOffsetTop(targetY - mCurrentOffsetTop);
                return true;

            default:
                // Any other action is consumed while a drag is active.
                return true;
        }
    }

    public void setCanOperablePosition(boolean canOperablePosition) {
        DcmLog.enter(TAG, "setCanOperablePosition canOperablePosition : " + canOperablePosition);
        mCanOperablePosition = canOperablePosition;
        DcmLog.exit(TAG, "setCanOperablePosition");
    }

    public void setCanPullToRefresh(boolean canPullToRefresh) {
        DcmLog.enter(TAG, "setCanPullToRefresh canPullToRefresh : " + canPullToRefresh);
        mCanPullToRefresh = canPullToRefresh;
        DcmLog.exit(TAG, "setCanPullToRefresh");
    }

    public void setPullToRefreshCallback(PullToRefreshCallback callback) {
        mCallback = callback;
    }

    private void startPullToRefreshAnimation(boolean refreshing) {
        startPullToRefreshAnimation(refreshing, true);
    }

    /**
     * true starts a refresh only if none is running; false always returns to the top, taking 400
     * ms or, when isEndAnimation is false, no time at all. ensureTarget runs first because this
     * may be called before any layout.
     */
    public void startPullToRefreshAnimation(boolean refreshing, boolean isEndAnimation) {
        DcmLog.enter(TAG, "startPullToRefreshAnimation refreshing : " + refreshing + ", needEndAnimation : " + isEndAnimation);
        ensureTarget();

        if (refreshing) {
            // Guarding on mRefreshing keeps a second call from firing the callback again.
            if (!mRefreshing) animateOffsetToCorrectPosition();
        } else {
            animateOffsetToStartPosition(isEndAnimation);
        }

        DcmLog.exit(TAG, "startPullToRefreshAnimation");
    }

    private boolean isEnableTouchEvent() {
        boolean isEnableTouchEvent;
        DcmLog.enter(TAG, "isEnableTouchEvent");
        DcmLog.d(TAG, "isEnableTouchEvent mCanPullToRefresh : " + mCanPullToRefresh + ", mCanOperablePosition : " + mCanOperablePosition + ", mRefreshing : " + mRefreshing);

        if (mCanPullToRefresh && mCanOperablePosition && !mRefreshing) {
            isEnableTouchEvent = true;
        } else {
            isEnableTouchEvent = false;
        }

        DcmLog.exit(TAG, "isEnableTouchEvent result : " + isEnableTouchEvent);
        return isEnableTouchEvent;
    }

    /**
     * Caches the last child that is not the indicator; once one is found, later calls return at
     * once.
     */
    private void ensureTarget() {
        if (mTarget != null) {
            DcmLog.exit(TAG, "ensureTarget target exist");
            return;
        }

        if (getChildCount() > 0) {

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                if (!Objects.equals(child, mPullToRefreshView))
                    mTarget = child;
            }

        }

    }

    private void animateOffsetToCorrectPosition() {
        DcmLog.enter(TAG, "animateOffsetToCorrectPosition");

        // Without a callback no refresh can start, so the content animates back to the top
        // instead.
        if (mCallback == null) {
            startPullToRefreshAnimation(false);
            DcmLog.exit(TAG, "animateOffsetToCorrectPosition callback is null");
            return;
        }
        // The callback runs before the animation. Setting mRefreshing then blocks new interception
        // until the refresh ends.
        mCallback.onRefresh();
        mRefreshing = true;
        mFrom = mCurrentOffsetTop;
        mAnimateToCorrectPosition.setDuration(TO_POSTION_ANIMATION_DURARION);
        mAnimateToCorrectPosition.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DcmLog.d(TAG, "AnimateToCorrectPosition.onAnimationEnd");
                // Resyncs the offset with the final top before the spinner starts.
                mCurrentOffsetTop = mTarget.getTop();
                mPullToRefreshView.setLoadingAnimation(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(mAnimateToCorrectPosition);

        DcmLog.exit(TAG, "animateOffsetToCorrectPosition");
    }

    private void animateOffsetToStartPosition(boolean isEndAnimation) {
        DcmLog.enter(TAG, "animateOffsetToStartPosition needEndAnimation : " + isEndAnimation);

        // Cleared at once, so touches are accepted again before the return animation finishes.
        mRefreshing = false;
        mFrom = mCurrentOffsetTop;
        mAnimateToStartPosition.setDuration(isEndAnimation? TO_POSTION_ANIMATION_DURARION : NO_ANIMATION_DURARION);
        mAnimateToStartPosition.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DcmLog.d(TAG, "AnimateToStartPosition.onAnimationEnd");
                mCurrentOffsetTop = mTarget.getTop();
                mPullToRefreshView.setLoadingAnimation(false);
                // The indicator is hidden only if no new drag began during the animation.
                if (!mIsBeingDragged) {
                    mPullToRefreshView.setLoadingVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation runs on this layout, and each frame its applyTransformation moves mTarget.
        startAnimation(mAnimateToStartPosition);

        DcmLog.exit(TAG, "animateOffsetToStartPosition");
    }

    /**
     * Moves mTarget by a relative delta, then caches its new absolute top.
     */
    private void setTargetOffsetTop(int offset) {
        mTarget.offsetTopAndBottom(offset);
        mCurrentOffsetTop = mTarget.getTop();
    }

    public interface PullToRefreshCallback {
        void onRefresh();
    }
}
