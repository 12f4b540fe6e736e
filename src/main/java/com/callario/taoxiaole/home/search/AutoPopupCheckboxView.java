/*
 * Shows a ListView of SortModel entries inside a half-transparent frame that is the popup's whole
 * content. A tap on a row checks it (single choice) and passes its index in list to the click
 * listener. A tap on the frame around the list dismisses the popup. A row tap does not close the
 * popup, so the listener decides whether it closes.
 */
package com.callario.taoxiaole.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callario.taoxiaole.R;

import java.util.LinkedList;

/**
 * A drop-down of sort choices under the sort bar, over a dimmed rest of the screen; the chosen
 * one stays checked and is reported by its position. Tapping the dimmed part closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    private final LinkedList<SortModel> list;
    private final ListView listView;
    private OnpopupWindowClick clickListener;

    public interface OnpopupWindowClick {
        void click(int position);
    }

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> list) {
        // A focusable popup whose content is a fresh FrameLayout. The width and height come from
        // the caller and set how much of the screen is dimmed.
        super(new FrameLayout(context), width, height, true);
        this.list = list;
        FrameLayout content = (FrameLayout) getContentView();
        // Alpha 0x80 makes this black at about half opacity.
        content.setBackgroundColor(Color.parseColor("#80000000"));
        content.setOnClickListener(v -> dismiss());
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // ArrayAdapter draws each SortModel with toString, which is its name. The adapter and
        // isSwitch use the same list object the caller passed.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_auto_popup_checkbox, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.click(position);
                }
            }
        });
        content.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a non-null background and outside touches allowed, a touch outside the window
        // dismisses it. Transparent leaves the dim frame as the only visible background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Whether there is a choice to switch to. */
    public boolean isSwitch() {
        return !list.isEmpty();
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
