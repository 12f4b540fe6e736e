/*
 * ViewGroup that places up to nine Glide-loaded pictures in a grid of three columns. setUrlList
 * rebuilds the children and requests a new layout. onMeasure makes every child a square cell
 * derived from the width and sets the height from the number of rows. onLayout then places each
 * child by its index, using the measured cell size.
 */
package com.callario.taoxiaole.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** Up to nine pictures in rows of three square cells. */
public class MyNineGridLayout extends ViewGroup {
    /**
     * Space in pixels between cells, both across and down.
     */
    private static final int GAP = 6;

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        // Urls after the ninth are ignored.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(urls.get(i)).into(image);
            addView(image);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells share the width left after two gaps, e.g. width 306 gives (306 - 12) / 3 =
        // 98.
        int cell = (width - 2 * GAP) / 3;
        // Rounds up: 4 pictures give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // No children gives height 0; two rows of 98 give 2 * 98 + 6 = 202.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * GAP);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            // Index 4 lands in column 1 and row 1, so left and top are both 98 + 6 = 104.
            int left = (i % 3) * (cell + GAP);
            int top = (i / 3) * (cell + GAP);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
