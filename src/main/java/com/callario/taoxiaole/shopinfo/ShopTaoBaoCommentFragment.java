/*
 * Shows one goods map's newest comment and its shop inside the goods screen. newInstance stores
 * the map in the fragment's arguments, and onCreateView reads it back after binding the views.
 * showComment then fills the comment block or shows the empty one, and showShop does the same for
 * the shop and its scores. The two tap handlers open app pages for the shop or for all comments
 * through the router.
 */
package com.callario.taoxiaole.shopinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.ninegrid.MyNineGridLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comments block of the goods screen: the newest comment with its pictures, the number of
 * comments, and the shop with its three scores (the goods' "comment", "shop_title", "shop_logo",
 * "shop_scores").
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {
    MyNineGridLayout shopcomment_layout_nine_grid;
    TextView totalCount;
    ImageView user_logo;
    TextView time_goodinfo;
    TextView userName;
    TextView pinglun_content;
    TextView shopName;
    ImageView shopIcon;
    TextView score_1;
    TextView score_2;
    TextView score_3;
    RelativeLayout rl_score1;
    RelativeLayout rl_score2;
    RelativeLayout rl_score3;
    TextView score_1_txt;
    TextView score_2_txt;
    TextView score_3_txt;
    TextView gotoShop;
    ImageView shopcomment_from_logo;
    LinearLayout ll_no_pl_detail;
    LinearLayout ll_ok_pl_detail;
    LinearLayout ll_no_dp_detail;
    LinearLayout ll_ok_dp_detail;
    ImageView form_shop_icon_img;

    private HashMap good;

    /**
     * Passing the map as a Serializable argument lets the fragment rebuild from its arguments
     * after it is recreated, not only from this call.
     */
    public static ShopTaoBaoCommentFragment newInstance(HashMap good) {
        ShopTaoBaoCommentFragment fragment = new ShopTaoBaoCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("good", good);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        good = (HashMap) getArguments().getSerializable("good");
        // A "comment" value that is not a HashMap counts as no comment.
        showComment(good.get("comment") instanceof HashMap ? (HashMap) good.get("comment") : null);
        showShop();
        return mView;
    }

    private void showComment(HashMap comment) {
        // Exactly one of the two comment layouts is visible, chosen by whether a comment map
        // exists.
        ll_ok_pl_detail.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        if (comment == null) {
            return;
        }
        // The count goes into the heading as given, so a count of 12 reads "宝贝评价(12)".
        totalCount.setText("宝贝评价(" + comment.get("count") + ")");
        userName.setText(String.valueOf(comment.get("nick")));
        time_goodinfo.setText(String.valueOf(comment.get("time")));
        pinglun_content.setText(String.valueOf(comment.get("content")));
        if (comment.get("avatar") != null) {
            Glide.with(this).load(String.valueOf(comment.get("avatar"))).into(user_logo);
        }
        List<String> pics = new ArrayList<>();
        // Picture entries are turned into text in order; a missing or non-list "pics" gives an
        // empty grid.
        if (comment.get("pics") instanceof List) {
            for (Object pic : (List) comment.get("pics")) {
                pics.add(String.valueOf(pic));
            }
        }
        shopcomment_layout_nine_grid.setUrlList(pics);
    }

    private void showShop() {
        String title = good.get("shop_title") == null ? "" : String.valueOf(good.get("shop_title"));
        // An empty or missing shop_title shows the no-shop layout in place of the shop block.
        ll_ok_dp_detail.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        shopName.setText(title);
        if (good.get("shop_logo") != null) {
            Glide.with(this).load(String.valueOf(good.get("shop_logo"))).into(shopIcon);
        }
        if (good.get("shop_scores") instanceof List) {
            List scores = (List) good.get("shop_scores");
            TextView[] views = {score_1, score_2, score_3};
            // At most three scores are shown, one per view in order, so ["4.8", "4.7"] fills
            // score_1 and score_2 and leaves score_3 as laid out.
            for (int i = 0; i < views.length && i < scores.size(); i++) {
                views[i].setText(String.valueOf(scores.get(i)));
            }
        }
    }

    /**
     * The router gets a map holding a "url" path and a "label", the same shape the goods screen
     * passes.
     */
    private void openPage(String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("label", label);
        ActivityManager.getInstance().startActivity(getActivity(), link);
    }

    public void gotoShop() {
        // The shop page takes the seller_id query, and its label is the shop title.
        openPage("/shop?seller_id=" + good.get("seller_id"), String.valueOf(good.get("shop_title")));
    }

    public void lookcomment() {
        openPage("/goods/comment?goods_id=" + good.get("id"), "宝贝评价");
    }
}
