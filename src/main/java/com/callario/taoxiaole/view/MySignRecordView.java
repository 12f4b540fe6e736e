/*
 * Shows a seven-day sign-in strip, recoloring one slot per day from server data. The constructor
 * inflates the layout and caches one background container and one label for each day. Each call to
 * updateData walks the entries it is given, and changeData routes each one to its day's slot by
 * week_day. changeView then sets that slot's background and text color from the sign status and
 * the award flag. Slots with no matching entry keep whatever they showed before, so repeated calls
 * only ever overwrite the slots they name.
 */
package com.callario.taoxiaole.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callario.taoxiaole.R;

import java.util.HashMap;

public class MySignRecordView extends LinearLayout {

    private View view;
    /**
     * Index N in these names holds day N; changeData maps week_day "1" to "7" onto them.
     */
    private TextView tv_sign_1,tv_sign_2,tv_sign_3,tv_sign_4,tv_sign_5,tv_sign_6,tv_sign_7;
    private RelativeLayout rl_sign_1,rl_sign_2,rl_sign_3,rl_sign_4,rl_sign_5,rl_sign_6,rl_sign_7;


    public MySignRecordView(Context context) {
        this(context, null);
    }

    public MySignRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view must happen before the lookups, since findViewById searches
        // this view's children.
        LayoutInflater.from(context).inflate(R.layout.sign_record_layout, this);


        rl_sign_1 = findViewById(R.id.rl_sign_1);
        rl_sign_2 = findViewById(R.id.rl_sign_2);
        rl_sign_3 = findViewById(R.id.rl_sign_3);
        rl_sign_4 = findViewById(R.id.rl_sign_4);
        rl_sign_5 = findViewById(R.id.rl_sign_5);
        rl_sign_6 = findViewById(R.id.rl_sign_6);
        rl_sign_7 = findViewById(R.id.rl_sign_7);

        tv_sign_1 = findViewById(R.id.tv_sign_1);
        tv_sign_2 = findViewById(R.id.tv_sign_2);
        tv_sign_3 = findViewById(R.id.tv_sign_3);
        tv_sign_4 = findViewById(R.id.tv_sign_4);
        tv_sign_5 = findViewById(R.id.tv_sign_5);
        tv_sign_6 = findViewById(R.id.tv_sign_6);
        tv_sign_7 = findViewById(R.id.tv_sign_7);
    }

    /**
     * Keys are ignored and only the values are used; each value must be a HashMap, or the cast
     * fails. If two entries share a week_day, whichever the HashMap iterates last wins.
     */
    public void updateData(HashMap<String, Object> map) {
        for (String key : map.keySet()) {
           changeData((HashMap) map.get(key));
        }
    }

    private void changeData(HashMap map) {
        // A missing key becomes the string "null", which matches no branch, so that entry changes
        // nothing.
        String week_day =  String.valueOf(map.get("week_day"));
        String status = String.valueOf(map.get("sign_status"));
        String sign_award = String.valueOf(map.get("sign_award"));
        if ("1".equals(week_day)) {
            changeView(status, sign_award, rl_sign_1, tv_sign_1);
        } else if ("2".equals(week_day)) {
            changeView(status, sign_award, rl_sign_2, tv_sign_2);
        } else if ("3".equals(week_day)) {
            changeView(status, sign_award, rl_sign_3, tv_sign_3);
        } else if ("4".equals(week_day)) {
            changeView(status, sign_award, rl_sign_4, tv_sign_4);
        } else if ("5".equals(week_day)) {
            changeView(status, sign_award, rl_sign_5, tv_sign_5);
        }else if ("6".equals(week_day)) {
            changeView(status, sign_award, rl_sign_6, tv_sign_6);
        }else if ("7".equals(week_day)) {
            changeView(status, sign_award, rl_sign_7, tv_sign_7);
        }
    }

    /**
     * Status "0" and "1" give white text and "2" gives grey; any other status leaves the slot as
     * it was.
     */
    private void changeView(String status, String sign_award, RelativeLayout rl, TextView tv) {
        if ("0".equals(status)) {
            rl.setBackgroundResource(R.mipmap.sign_img_0);
            tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else if ("1".equals(status)) {
            rl.setBackgroundResource(R.mipmap.sign_img_1);
            tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        }else if ("2".equals(status)) {
            rl.setBackgroundResource(R.mipmap.sign_img_2);
            tv.setTextColor(Color.parseColor("#FF999999"));
        }

        // The award flag overrides the status background. For example, status "1" with award "1"
        // shows sign_img_red_packet in white, and status "2" with award "1" shows
        // sign_img_red_packet2 in grey.
        if ("1".equals(sign_award)) {
            if ("1".equals(status)) {
                rl.setBackgroundResource(R.mipmap.sign_img_red_packet);
                tv.setTextColor(Color.parseColor("#FFFFFFFF"));
            } else {
                rl.setBackgroundResource(R.mipmap.sign_img_red_packet2);
                tv.setTextColor(Color.parseColor("#FF999999"));
            }
        }

    }
}
