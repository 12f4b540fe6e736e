package com.callario.taoxiaole.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The share screen with the QQ-space entry among the share entries (share_layout). */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
}
