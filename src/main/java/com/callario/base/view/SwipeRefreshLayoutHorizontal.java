/*
 * Records where each gesture starts on its down event. Once the finger has moved sideways more
 * than the touch slop, and more sideways than vertically, the gesture is marked sideways and is
 * not intercepted for the rest of its length. Every other event falls through to
 * SwipeRefreshLayout's own interception, which handles the pull.
 */
package com.callario.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pull-to-refresh layout that leaves sideways swipes to its children (sideways lists and
 * pagers inside it keep scrolling); only a downward pull starts a refresh.
 */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean sideways;

    public SwipeRefreshLayoutHorizontal(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's scaled touch slop is the distance below which movement still counts as a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // The flag is reset on every new down, so one sideways gesture does not block the
                // next vertical pull.
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                // Example: a move of 30 px across and 10 px down, with a slop of 24, marks the
                // gesture sideways. The flag then keeps it that way even if later moves turn
                // vertical.
                if (sideways || (dx > touchSlop && dx > Math.abs(event.getY() - startY))) {
                    sideways = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
