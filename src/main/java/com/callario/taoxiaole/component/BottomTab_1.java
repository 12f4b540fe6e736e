/*
 * Builds a row of equal-width text tabs from a list of maps, each labelled from its "link" map's
 * "label". A user tap or performClickTab goes to select, which recolours every tab and then calls
 * the listener with the position and the tab's view. setItems replaces all tabs and selects
 * position 0 at once, so the listener must be set before setItems to hear that first selection.
 */
package com.callario.taoxiaole.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The bottom tab bar: one tab per entry of the configuration (its view tagged with the entry, the
 * label of its "link" shown). Selecting a tab tells the listener; the first tab is selected when
 * the items are set.
 */
public class BottomTab_1 extends LinearLayout {
    /**
     * Text colour of the selected tab; select gives every other tab UNSELECTED.
     */
    private static final int SELECTED = Color.parseColor("#E8453C");
    private static final int UNSELECTED = Color.parseColor("#666666");
    private onSelectChangedLister lister;

    public interface onSelectChangedLister {
        void onchanged(int postion, View item_view);
    }

    public BottomTab_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectChangedLister(onSelectChangedLister lister) {
        this.lister = lister;
    }

    /**
     * Each element must be a Map holding a "link" Map. The whole item is kept as the tab's tag, so
     * the listener can read it back from item_view. A null list only clears the bar.
     */
    public void setItems(List items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Map item = (Map) items.get(i);
            Map link = (Map) item.get("link");
            TextView tab = new TextView(getContext());
            tab.setText(String.valueOf(link.get("label")));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTag(item);
            // A final copy, so each click handler keeps its own index rather than the loop
            // variable.
            final int postion = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(postion);
                }
            });
            // Width 0 with weight 1 splits the bar evenly: with four items, each tab gets a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An empty list selects nothing, so the listener is not called.
        if (items.size() > 0) {
            select(0);
        }
    }

    /**
     * Goes through the tab's click listener, so the same select path and listener call run as for
     * a user tap.
     */
    public void performClickTab(int postion) {
        getChildAt(postion).performClick();
    }

    /**
     * Recolours before notifying, so the listener sees the new state. Selecting the tab that is
     * already selected still calls the listener.
     */
    private void select(int postion) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == postion ? SELECTED : UNSELECTED);
        }
        if (lister != null) {
            lister.onchanged(postion, getChildAt(postion));
        }
    }
}
