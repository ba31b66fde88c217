/*
 * LinearLayout that watches vertical drags before its children see them and toggles between
 * collapsed and expanded with a 300 ms height animation. For each move, dispatchTouchEvent
 * computes a damped vertical offset. When canChildScrollUp reports false, an upward drag while
 * collapsed, or a downward drag while expanded, starts animateHeight. While animating is set, move
 * events are consumed instead of reaching the children. HeightAnimatorUpdateListener applies each
 * frame and ResetFlagAnimatorListener clears the flag.
 */
package ddg.purchase.b2b.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class ScrollLinearLayout extends LinearLayout {


    /**
     * Divides the raw finger travel: a 34 px move gives an offset of 20.
     */
    private float dampingFactor = 1.7f;
    /**
     * Damped vertical movement since the previous event; a negative value means the finger moved
     * up.
     */
    private float mOffsetY;


    /**
     * 是否正在使用属性动画进行布局高度的调整
     */
    boolean animating = false;

    /**
     * Starts collapsed. animateHeight flips it before animating, so during an animation it holds
     * the target state.
     */
    private boolean collapsed = true;

    /**
     * When false, every event goes straight to super with no drag tracking.
     */
    private boolean scrollEnabled = true;

    /**
     * Position of the previous DOWN or MOVE event, so each offset is measured per event, not from
     * the start of the gesture.
     */
    private PointF lastTouchPoint = new PointF();

    public ScrollLinearLayout(Context context) {
        super(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The animating guard means overlapping drags start at most one animation. The flag stays set
     * until ResetFlagAnimatorListener clears it at the end.
     */
    private void animateHeight() {
        if (!animating) {
            animating = true;
            collapsed = !collapsed;

            ValueAnimator valueAnimator = null;
            if (collapsed) {
                valueAnimator = ValueAnimator.ofInt(0, 0);
            } else {
                valueAnimator = ValueAnimator.ofInt(0, 0);
            }
            valueAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this));

            valueAnimator.addListener(new ResetFlagAnimatorListener(this));
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    /**
     * Reports whether the view can still scroll toward its top. Before API 14 it inspects list
     * position and child offset; from API 14 on it asks canScrollVertically(-1).
     */
    private static boolean canChildScrollUp(View mTarget) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                // A list can scroll up if it has scrolled past its first item, or if the first
                // child's top sits above the top padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0;
            }
        } else {
            return mTarget.canScrollVertically(-1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returned as-is when a drag is consumed, which reports the event as handled without
        // passing it on.
        boolean handle = true;
        if (!scrollEnabled) {
            handle = super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Resets the reference point so the first MOVE is measured from the touch-down
                    // position.
                    lastTouchPoint.set(ev.getX(), ev.getY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    float currentX = ev.getX();
                    float currentY = ev.getY();

                    float diffX = Math.abs(currentX - lastTouchPoint.x);
                    mOffsetY = (currentY - lastTouchPoint.y) / dampingFactor;
                    lastTouchPoint.set(currentX, currentY);

                    Log.i("ScrollLinearLayout", "mOffsetY -:" + mOffsetY + "  !canChildScrollUp(conentView):" +
                            !canChildScrollUp(null));
                    // The finger is moving up, so a collapsed layout toggles to expanded.
                    if (mOffsetY < 0) {
                        if (!canChildScrollUp(null)) {
                            if (collapsed) {
                                animateHeight();
                            }
                            // Returning here skips super, so children get no move events while the
                            // height animates.
                            if (animating) {
                                return handle;
                            }
                        }
                    } else {
                        // The finger is moving down or not at all (offset 0), so an expanded
                        // layout toggles to collapsed.
                        if (!canChildScrollUp(null)) {
                            if (!collapsed) {
                                animateHeight();
                            }
                            if (animating) {
                                return handle;
                            }
                        }
                    }
                    break;
            }
            // DOWN, UP and other actions, plus moves not consumed above, reach the children
            // normally.
            handle = super.dispatchTouchEvent(ev);
        }
        return handle;
    }
}
