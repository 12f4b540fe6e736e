package com.callario.taoxiaole.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that shows all its rows at full height, for use inside a scroll view. */
public class NoSrollListView extends ListView {
    public NoSrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
