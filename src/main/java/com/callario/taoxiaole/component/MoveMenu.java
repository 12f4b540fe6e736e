package com.callario.taoxiaole.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The floating menu over the main screen: it can be closed with its ×; once closed it stays hidden.
 */
public class MoveMenu {
    private static MoveMenu instance;
    private final Activity activity;
    private final FrameLayout menuView;
    private boolean closed;

    private MoveMenu(Activity activity) {
        this.activity = activity;
        menuView = new FrameLayout(activity);
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(Color.parseColor("#E8453C"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                menuView.setVisibility(View.GONE);
            }
        });
        menuView.addView(close, new FrameLayout.LayoutParams(dp(40), dp(40)));
        // The bottom end corner, on the free end of the tab bar (its labels sit in the middle of
        // their tabs), where it covers none of the screen's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, dp(6), dp(6));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(menuView, params);
        menuView.setVisibility(View.GONE);
    }

    public static MoveMenu getInstance(Context context) {
        if (instance == null || instance.activity != context) {
            instance = new MoveMenu((Activity) context);
        }
        return instance;
    }

    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    public void setVisibility(int visibility) {
        if (!closed) {
            menuView.setVisibility(visibility);
        }
    }

    public boolean getCloseStatus() {
        return closed;
    }
}
