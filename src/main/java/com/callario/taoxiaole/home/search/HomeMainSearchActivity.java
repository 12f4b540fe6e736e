/*
 * Takes the start keyword and tab index from the intent and runs a search at once. It searches
 * again on every tab change and on each tap of the search button. search sends the trimmed keyword
 * with the selected tab position, always for page 1. On success it replaces the whole list with
 * the reply's "data" array; on failure it toasts the server's message. A tapped row goes to
 * openGoods, which picks a detail screen by the item's "type".
 */
package com.callario.taoxiaole.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.shopinfo.ShopJingDongInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopPddInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopTaobaoInfoactivity;
import com.callario.taoxiaole.service.GoodService;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches goods for the "keywork" extra on the platform tab "type" (0 Taobao, 1 JD, 2 Pdd,
 * 3 Vipshop) and lists them; a result opens its goods screen.
 */
public class HomeMainSearchActivity extends BaseActivity {
    /**
     * Labels for the four tabs, added in this order, so a tab's position is its index here.
     */
    private static final String[] TABS = {"淘宝", "京东", "拼多多", "唯品会"};
    private EditText searchEdit;
    private TabLayout tabLayout;
    private TextView emptyText;
    /**
     * The backing list shared with the adapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private final ArrayList<HashMap> goods = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homemainsearchactivity_layout);
        setTitleName("搜索");
        searchEdit = findViewById(R.id.search_edit);
        emptyText = findViewById(R.id.search_empty_txt);
        tabLayout = findViewById(R.id.search_tablayout);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        searchEdit.setText(getIntent().getStringExtra("keywork"));
        // The tab from the extra is selected before the listener is attached, so this starts no
        // search; the single search at the end of onCreate covers it. A missing extra falls back
        // to tab 0.
        tabLayout.getTabAt(getIntent().getIntExtra("type", 0)).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab searches; tapping the tab that is already selected does
                // nothing.
                search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The activity handles this click itself, in onClick.
        findViewById(R.id.search_btn).setOnClickListener(this);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the title, the coupon price after the "券后¥" prefix, and the thumb image
        // loaded with Glide.
        adapter = new MyCommonAdapter<>(this, R.layout.homemainsearch_item, goods, (holder, item, position) -> {
            holder.setText(R.id.search_item_title, String.valueOf(item.get("title")));
            holder.setText(R.id.search_item_price, "券后¥" + item.get("coupon_price"));
            Glide.with(this).load(String.valueOf(item.get("thumb"))).into(holder.<ImageView>getView(R.id.search_item_img));
            // The row's own map is passed on, so the detail screen gets every field the server
            // sent.
            holder.itemView.setOnClickListener(v -> openGoods(item));
        });
        list.setAdapter(adapter);
        // The first search runs here, once the adapter exists to take the results.
        search();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            search();
        }
    }

    private void search() {
        String keyword = searchEdit.getText().toString().trim();
        // An empty or blank box toasts a prompt and sends nothing. This also happens when the
        // screen opens without a keyword.
        if (keyword.isEmpty()) {
            ToastUtils.show(this, "请输入搜索内容");
            return;
        }
        // The third argument 1 asks for the first page only; nothing here loads further pages.
        GoodService.getInstance(this).searchGoods(keyword, tabLayout.getSelectedTabPosition(), 1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The list and views are changed inside runOnUiThread, so the adapter is notified
                // on the main thread.
                runOnUiThread(() -> {
                    goods.clear();
                    // A reply whose data isn't an ArrayList leaves the list empty and shows the
                    // empty text.
                    if (msg.get("data") instanceof ArrayList) {
                        goods.addAll((ArrayList) msg.get("data"));
                    }
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void fail(HashMap msg) {
                runOnUiThread(() -> ToastUtils.show(HomeMainSearchActivity.this, String.valueOf(msg.get("msg"))));
            }
        }, this));
    }

    /**
     * 11 and 12 open the Taobao screen, 21 JD and 31 Pdd, each with the goods in "good"; 41 opens
     * the Vipshop page, which reads the goods from "weipinhui_goods_detail".
     */
    private void openGoods(HashMap item) {
        // String.valueOf turns a missing type into "null". Like any value other than 21, 31 or 41,
        // that opens the Taobao screen.
        String type = String.valueOf(item.get("type"));
        if ("41".equals(type)) {
            // The item is stored as JSON before the page starts, so it is already there when the
            // page reads it.
            SharedPreferencesUtils.put(this, "weipinhui_goods_detail", new Gson().toJson(item));
            startActivity(new Intent(this, AutoWebViewActivity1.class).putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL));
            return;
        }
        Class screen = "21".equals(type) ? ShopJingDongInfoactivity.class
                : "31".equals(type) ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class;
        Intent intent = new Intent(this, screen);
        // HashMap is Serializable, so the whole map travels as the extra.
        intent.putExtra("good", item);
        startActivity(intent);
    }
}
