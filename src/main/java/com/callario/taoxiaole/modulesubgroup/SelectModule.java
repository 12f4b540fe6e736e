/*
 * Inflates the row layout into itself and passes the switch's checked changes to the listener.
 * Changes made by setCheckout are not passed on: it raises the settingCheck flag around its own
 * change. The flag is cleared right after, so it covers only that one call.
 */
package com.callario.taoxiaole.modulesubgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.callario.taoxiaole.R;

/** A settings row: a name and a switch; the listener hears each change the user makes. */
public class SelectModule extends LinearLayout {
    private final SwitchButton switchButton;
    private final View bottomLine;
    /**
     * True only while setCheckout runs. A change listener call that comes during that call sees
     * the flag and stays quiet.
     */
    private boolean settingCheck;

    public interface CheckListener {
        void onListener(boolean checked);
    }

    public SelectModule(Context context, String name, final CheckListener listener) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.select_module_layout, this, true);
        ((TextView) findViewById(R.id.select_name)).setText(name);
        bottomLine = findViewById(R.id.select_line);
        switchButton = findViewById(R.id.select_switch);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null listener is allowed; the switch then only toggles.
                if (!settingCheck && listener != null) {
                    listener.onListener(isChecked);
                }
            }
        });
    }

    /** Sets the switch without telling the listener. */
    public void setCheckout(boolean checked) {
        settingCheck = true;
        switchButton.setCheckedImmediately(checked);
        settingCheck = false;
    }

    /** The last row has no dividing line below it. */
    public void setBottomEmpty() {
        bottomLine.setVisibility(View.GONE);
    }
}
