/*
 * A TextView that always reports having focus, so marquee ellipsizing set in the layout keeps
 * scrolling without real input focus.
 */
package com.callario.taoxiaole.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class marqueeText extends TextView {
public marqueeText(Context context) {
super(context);
}

public marqueeText(Context context, AttributeSet attrs) {
super(context, attrs);
}

public marqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
super(context, attrs, defStyleAttr);

}
    @Override
    public boolean isFocused() {
        return true;
    }

}
