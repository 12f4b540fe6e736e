/*
 * Shows one goods map from the "good" extra and handles what the user can do with it. onCreate
 * binds the layout from getLayoutId, so a subclass can give its own layout. showGoods fills
 * prices, coupon, earnings, the collect state and the banner, then calls the showComments hook.
 * Taps open the share screen, copy the description or ask GoodService for the buying link and the
 * collect toggle. Server replies reach the screen through Reply, which moves them to the main
 * thread and splits success from error.
 */
package com.callario.taoxiaole.shopinfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.MainTabAcitivity;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.banner.Banner;
import com.callario.taoxiaole.base.dialog.IntelligentSearchDialog1;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The goods screen of Taobao and Tmall goods (and, through its subclasses, JD and Pdd goods): the
 * goods in the "good" extra with its pictures, prices, coupon and earnings, and what can be done
 * with it. Only the views that the JD binding binds as well are used here.
 */
public class ShopTaobaoInfoactivity extends BaseActivity {
    ImageView good_from_logo;
    TabLayout shopinfo_tablayout;
    Banner shopinfo_banner;
    RelativeLayout superTitleLayout;
    NestedScrollView shopinfo_scrollView;
    FloatingActionButton gotoTop_btn;
    TextView volume;
    TextView shopinfo_jiage_x;
    TextView shopinfo_jiage_x_yang;
    TextView yujishouyi;
    TextView shopinfo_jiage_y;
    TextView shopinfo_yhq_num;
    TextView shopinfo_yhq_num_1;
    LinearLayout rightTextLayout;
    LinearLayout titleBar_close;
    ImageView titleBar_close_btn;
    TextView coupon_at_time;
    TextView coupon_at_time_1;
    TextView description;
    TextView shengjizhuan;
    TextView shengjizhuan_zhuan;
    RelativeLayout rl_shengji;
    TextView share_zhuan;
    TextView zigou_zhuan;
    LinearLayout shops_down_layout;
    TextView goodName;
    LinearLayout purchase_btn;
    ImageView back_icon;
    TextView copy_bu;
    RelativeLayout yugushouyi_layout;
    TextView shegnjiyunyingshang;
    LinearLayout left_row_layout;
    LinearLayout yujishouyi_layout_bg;
    TextView yujishouyi_gone;
    ImageView _colletion_img;
    TextView _colletion_txt;
    LinearLayout baobei_content;
    LinearLayout ongetyhqlayout;
    TextView noquna_txt;
    TextView noquna_txt_1;
    LinearLayout pl_webView_layout;
    LinearLayout titleBar_back;
    TextView titleBar_title;
    TextView rightText;
    ImageView shengjizhuan_icon_img;
    ImageView righ_row_shengji;
    LinearLayout youhuaquan_layout_1;
    LinearLayout youhuaquan_layout;
    LinearLayout share_layout;
    LinearLayout new_share_zhuan_layout;
    TextView share_zhuan_new;
    TextView momeny_txt_1_yang;
    TextView momeny_txt_1;
    TextView momeny_jia;
    TextView momeny_txt_2_yang;
    TextView momeny_txt_2;
    TextView description_title_txt;
    RelativeLayout pinlun_layout;
    LinearLayout sale_num_layout;
    TextView sale_num_txt;
    LinearLayout goods_name_layout;
    TextView quanhou_tishi_txt;

    /**
     * Never null after onCreate, and collecting writes is_collect back into it, so the share
     * screen gets the current state.
     */
    protected HashMap good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutId before ButterKnife binds, so the subclass layout must
        // hold every view bound here.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        copy_bu.setOnClickListener(v -> copyDes());
        setTitleName("商品详情");
        // A missing extra becomes an empty map, so value() returns "" for every key instead of
        // failing.
        good = (HashMap) getIntent().getSerializableExtra("good");
        if (good == null) {
            good = new HashMap();
        }
        showGoods();
    }

    protected int getLayoutId() {
        return R.layout.shoptaobaoinfoactivity_layout;
    }

    protected String value(String key) {
        Object value = good.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    protected void showGoods() {
        int type = 0;
        try {
            // A type that is missing or not a number leaves 0, which selects the logo through
            // getShoFormLogo.
            type = Integer.valueOf(value("type"));
        } catch (Exception e) {
        }
        good_from_logo.setBackgroundResource(new IntelligentSearchDialog1(this).getShoFormLogo(type));
        goodName.setText(value("title"));
        shopinfo_jiage_x.setText(value("coupon_price"));
        shopinfo_jiage_y.setText("原价¥" + value("price"));
        volume.setText("月销" + value("volume"));
        yujishouyi.setText("预估收益¥" + value("commission"));
        share_zhuan.setText("分享赚¥" + value("commission"));
        zigou_zhuan.setText("自购省¥" + value("commission"));
        shengjizhuan.setText("升级赚¥" + value("upgrade_commission"));
        description.setText(value("description"));
        String couponMoney = value("coupon_money");
        // The coupon row, and the buy label "领券购买" versus "立即购买", both follow hasCoupon.
        boolean hasCoupon = hasCoupon(couponMoney);
        youhuaquan_layout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        shopinfo_yhq_num.setText(couponMoney + "元优惠券");
        coupon_at_time.setText("使用期限：" + value("coupon_start_time") + "-" + value("coupon_end_time"));
        noquna_txt.setText(hasCoupon ? "领券购买" : "立即购买");
        // Only the text "1" counts as collected; a missing key or 0 shows "收藏".
        showColletion("1".equals(value("is_collect")));

        List<String> pics = new ArrayList<>();
        // The banner takes the "pics" list when present; otherwise it takes the single thumb, and
        // with neither it gets an empty list.
        if (good.get("pics") instanceof List) {
            for (Object pic : (List) good.get("pics")) {
                pics.add(String.valueOf(pic));
            }
        } else if (!TextUtils.isEmpty(value("thumb"))) {
            pics.add(value("thumb"));
        }
        shopinfo_banner.setImages(pics);
        // Runs last so an override such as the JD screen sees the filled views and the final map.
        showComments();
    }

    /** The comments and the shop, in ShopTaoBaoCommentFragment under the goods. */
    protected void showComments() {
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pinlun_layout, ShopTaoBaoCommentFragment.newInstance(good)).commitAllowingStateLoss();
    }

    private void showColletion(boolean collected) {
        _colletion_img.setImageResource(collected ? R.drawable.colletion_on : R.drawable.colletion_off);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    /** Opens a page of the app's web site (a path under BASE_HTML_URL) through the router. */
    protected void openPage(String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("label", label);
        ActivityManager.getInstance().startActivity(this, link);
    }

    public void onBackClick() {
        finish();
    }

    public void gohome() {
        // The "gohome" extra carries the path "/home" for the main tab screen, and this screen
        // then closes.
        Intent intent = new Intent(this, MainTabAcitivity.class);
        intent.putExtra("gohome", "/home");
        startActivity(intent);
        finish();
    }

    /** Whether the goods has a coupon: its coupon_money is given and above 0. */
    static boolean hasCoupon(String couponMoney) {
        // "5" and "0.5" give true, while "0" and "" give false; the empty check comes first so
        // Double.valueOf never sees "".
        return !TextUtils.isEmpty(couponMoney) && Double.valueOf(couponMoney) > 0;
    }

    public void copyDes() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("description", value("description")));
        ToastUtils.show(this, "复制成功");
    }

    public void shareOnClick() {
        Intent intent = new Intent(this, ShareActivityV3_2.class);
        // The whole map travels in the intent, including any is_collect written after a toggle.
        intent.putExtra("good", good);
        startActivity(intent);
    }

    /** Gets the user's coupon and buying link from the server and opens it. */
    public void startApp() {
        GoodService.getInstance(this).getShareInfo(value("id"), new OnLoadLifefulListener<>(new Reply(this) {
            @Override
            void onOk(HashMap data) {
                // The server's url, not one from the goods map, is opened, under the goods title
                // as its label.
                openPage(String.valueOf(data.get("url")), value("title"));
            }
        }, this));
    }

    public void _colletion_layout() {
        GoodService.getInstance(this).collectGoods(value("id"), new OnLoadLifefulListener<>(new Reply(this) {
            @Override
            void onOk(HashMap data) {
                // The reply decides the state: is_collect 1 shows collected, and any other value
                // shows not collected.
                boolean collected = "1".equals(String.valueOf(data.get("is_collect")));
                // The stored value is the number 1 or 0, which value() turns into "1" or "0" for
                // later checks.
                good.put("is_collect", collected ? 1 : 0);
                showColletion(collected);
                ToastUtils.show(ShopTaobaoInfoactivity.this, collected ? "收藏成功" : "已取消收藏");
            }
        }, this));
    }

    /** The upgrade page, where the user raises the share of earnings. */
    public void shegnjiyunyingshang() {
        openPage("/upgrade", "升级");
    }

    public void gotoShopGoods(View view) {
        openPage("/shop/goods?seller_id=" + value("seller_id"), value("shop_title"));
    }

    /**
     * A server reply handed to the main thread: onOk gets the data of a reply with code 0, any
     * other reply or a failed request shows its msg.
     */
    abstract static class Reply implements OnLoadListener<HashMap> {
        /**
         * Held for runOnUiThread and toasts, because the listener may be called off the main
         * thread.
         */
        private final Activity activity;

        Reply(Activity activity) {
            this.activity = activity;
        }

        /**
         * Runs on the main thread and is never given null; a reply without a map "data" passes an
         * empty map.
         */
        abstract void onOk(HashMap data);

        @Override
        public void success(HashMap msg) {
            activity.runOnUiThread(() -> {
                // The code is compared as text, so an Integer 0 becomes "0" and passes, while any
                // other value goes to the toast.
                if ("0".equals(String.valueOf(msg.get("code")))) {
                    onOk(msg.get("data") instanceof HashMap ? (HashMap) msg.get("data") : new HashMap());
                } else {
                    ToastUtils.show(activity, String.valueOf(msg.get("msg")));
                }
            });
        }

        @Override
        public void fail(HashMap msg) {
            // A failed request shows its msg the same way, on the main thread.
            activity.runOnUiThread(() -> ToastUtils.show(activity, String.valueOf(msg.get("msg"))));
        }
    }
}
