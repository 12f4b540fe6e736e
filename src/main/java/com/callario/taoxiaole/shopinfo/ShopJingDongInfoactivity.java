package com.callario.taoxiaole.shopinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebView;
import com.callario.taoxiaole.R;

/** The goods screen of JD goods: the goods as on the Taobao screen, with its shop and its detail page. */
public class ShopJingDongInfoactivity extends ShopTaobaoInfoactivity {
    ImageView form_shop_icon_img;
    TextView gotoShop;
    ImageView open_icon;
    ImageView shopLogo;
    TextView shopName_txt;
    RelativeLayout shopName_layout;
    WebView shopdetailsfragment_webveiw;
    TextView tv_detail_more;
    LinearLayout tv_detail_more_layout;
    View v_line;

    @Override
    protected int getLayoutId() {
        return R.layout.shopjingdonginfoactivity_layout;
    }

    /** JD shows its shop in place of the comments, and the goods' detail page. */
    @Override
    protected void showComments() {
        form_shop_icon_img.setImageResource(R.mipmap.jidong_icon);
        shopName_txt.setText(value("shop_title"));
        if (!TextUtils.isEmpty(value("shop_logo"))) {
            Glide.with(this).load(value("shop_logo")).into(shopLogo);
        }
        if (!TextUtils.isEmpty(value("detail_url"))) {
            shopdetailsfragment_webveiw.loadUrl(value("detail_url"));
        }
    }

    public void gotoShop() {
        openPage("/shop?seller_id=" + value("seller_id"), value("shop_title"));
    }
}
