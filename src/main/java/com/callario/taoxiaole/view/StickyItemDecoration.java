/*
 * Draws section headers into a RecyclerView by reading group names and header views from an
 * OnTagListener. getItemOffsets reserves decorationHeight pixels above each item that starts a new
 * group. onDrawOver then renders the listener's header view as a bitmap into that gap. Both
 * methods ask the listener about adapter positions, so its answers must stay consistent with the
 * adapter's contents.
 */
package com.callario.taoxiaole.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint textPaint;
    private final Paint bgPaint;
    private OnTagListener onTagListener;

    /**
     * This one height, in pixels, sets both the reserved gap and the size of the drawn header;
     * changing it affects both.
     */
    private int decorationHeight = 130;

    public StickyItemDecoration(OnTagListener onTagListener) {
        this.onTagListener = onTagListener;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#3F51B5"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(45);

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();

        String preGroupName = null;
        String currentGroupName;

        for (int i = 0; i < childCount; i++) {

            View view = parent.getChildAt(i);
            // Drawing at the child's top minus the height puts the header in the gap reserved by
            // getItemOffsets.
            int top = view.getTop() - decorationHeight;

            int position = parent.getChildAdapterPosition(view);
            int layoutPosition = parent.getChildLayoutPosition(parent.getChildAt(i));

            currentGroupName = null;

            // the very first item gets no group header
            if (i == 0 && layoutPosition == 0){

            }else {
                if (!TextUtils.equals(preGroupName,onTagListener.getGroupName(position))) {

                    currentGroupName = onTagListener.getGroupName(position);
                    // This is updated before the null check, so a group whose view is missing
                    // still counts as seen.
                    preGroupName = currentGroupName;

                    View groupView;
                    groupView = onTagListener.getGroupView(position);

                    // A group without a header view is skipped; later groups still get theirs.
                    if (groupView == null){
                        continue;
                    }

                    // The view is sized to the parent's right edge and the decoration height, and
                    // cached as a bitmap so it can be drawn straight onto the canvas.
                    groupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, decorationHeight));

                    groupView.setDrawingCacheEnabled(true);
                    groupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    groupView.layout(0, 0, right, decorationHeight);
                    groupView.buildDrawingCache();
                    Bitmap bitmap = groupView.getDrawingCache();
                    c.drawBitmap(bitmap, left, top, null);


                }
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 1 and every later item whose group differs from the one before get room for a
        // header above them.
        int position = parent.getChildAdapterPosition(view);
        // Position 0 never gets a gap, and position 1 always gets one. With groups A, A, B,
        // positions 1 and 2 get gaps.
        if (position == 1 || position > 1 && !TextUtils.equals(onTagListener.getGroupName(position), onTagListener.getGroupName(position - 1)))
            outRect.top = decorationHeight;
    }

    /**
     * Both methods take adapter positions. getGroupView may return null to skip drawing that
     * header.
     */
    public interface OnTagListener {
        String getGroupName(int position);
        View getGroupView(int position);
    }

}
