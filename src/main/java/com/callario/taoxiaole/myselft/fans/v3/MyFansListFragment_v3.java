/*
 * Lists the user's fans for a query made of three fields: the type, the chosen sort and the search
 * keyword. onViewCreated builds an adapter over the fans list and wires pull-to-refresh and the
 * child sort bar to requestFans. The click handler also changes the type or keyword and then
 * requests again. requestFans sends the current query, and on the main thread it replaces the list
 * contents and the three counts in place. The fans list belongs to this fragment and is shared
 * with the adapter, so it must only be changed on the main thread before notifying.
 */
package com.callario.taoxiaole.myselft.fans.v3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.ImageUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.base.view.SwipeRefreshLayoutHorizontal;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.RoundImageView;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.home.search.SortModel;
import com.callario.taoxiaole.service.MySelfService;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The user's fans from the server: all, direct or indirect ones, found by nickname and ordered by
 * the sort bar (SearchFansViewFragment); pull down to load them again.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    RecyclerView fans_listview;
    LinearLayout titlebarLayout;
    ImageView titlebar_back_icon;
    TextView titleBar_title;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    LinearLayout search_fans_tishi_layout;
    LinearLayout fans_user_info_layout;
    RelativeLayout user_logo_layout;
    TextView myfans_all;
    TextView myfans_zhitui;
    TextView myfans_jiantui;
    EditText search_value_edt;
    ImageView ivNodataLogo;
    TextView tvNodataTxt;
    LinearLayout nodataLayout;
    RoundImageView userLogo;
    RelativeLayout fanstop_layout;
    RelativeLayout root_layout;

    /**
     * These fixed sort choices for the commission and orders columns are not handed to the sort
     * bar. The sort listener picks one of them by the position it reports.
     */
    private static final SortModel COMMISSION_DESC = new SortModel("佣金从高到低", "commission", "desc");
    private static final SortModel COMMISSION_ASC = new SortModel("佣金从低到高", "commission", "asc");
    private static final SortModel ORDERS_DESC = new SortModel("订单从多到少", "orders", "desc");
    private static final SortModel ORDERS_ASC = new SortModel("订单从少到多", "orders", "asc");
    /**
     * Both lists are handed to the sort bar, and the listener indexes them by the reported
     * position. Their order must therefore match the menu order.
     */
    private final LinkedList<SortModel> sortAll = new LinkedList<>(Arrays.asList(
            new SortModel("综合排序", "overall", "desc"), new SortModel("综合倒序", "overall", "asc")));
    private final LinkedList<SortModel> sortLevels = new LinkedList<>(Arrays.asList(
            new SortModel("等级从高到低", "level", "desc"), new SortModel("等级从低到高", "level", "asc")));

    /** 0 all, 1 direct, 2 indirect fans. */
    private int type = 0;
    /**
     * The first query sorts by overall, descending.
     */
    private SortModel sort = sortAll.getFirst();
    private String keyword = "";
    /**
     * The adapter holds this same list. requestFans replaces its contents in place so the adapter
     * keeps seeing it.
     */
    private final ArrayList<HashMap> fans = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;
    /**
     * Service replies arrive on a background thread, so every view change is posted to the main
     * looper through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的粉丝");
        fans_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the item's values as text. A missing key shows as "null" through
        // String.valueOf, and level 3, commission 12.5, orders 4 gives "Lv3 · 佣金12.5 · 订单4".
        adapter = new MyCommonAdapter<>(getContext(), R.layout.item_fans_v3, fans, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap item, int position) {
                holder.setText(R.id.fan_name, String.valueOf(item.get("nickname")));
                holder.setText(R.id.fan_info, "Lv" + item.get("level") + " · 佣金" + item.get("commission") + " · 订单" + item.get("orders"));
                // The image load is tied to this fragment. A failed load shows the default image
                // instead.
                Glide.with(MyFansListFragment_v3.this).load(String.valueOf(item.get("avatar"))).error(ImageUtils.getFailure_img(getContext(), R.mipmap.default_img)).into((ImageView) holder.getView(R.id.fan_logo));
            }
        });
        fans_listview.setAdapter(adapter);
        // A pull reloads with the current type, sort and keyword.
        swiperefreshlayout.setOnRefreshListener(this::requestFans);

        // The sort bar is a child fragment declared in the layout. The calls below need it to be
        // present.
        SearchFansViewFragment sortBar = (SearchFansViewFragment) getChildFragmentManager().findFragmentById(R.id.sort_fragment);
        sortBar.setSortAll(sortAll);
        sortBar.setSortLevels(sortLevels);
        // Sort type 1 reads sortAll and type 4 reads sortLevels at the given position. Type 2
        // picks commission descending only for position 1, otherwise ascending. Any other type
        // picks orders descending only for position 3, otherwise ascending. For example, type 2 at
        // position 1 gives commission, desc.
        sortBar.setOnsortClickLister((sortType, position) -> {
            if (sortType == 1) {
                sort = sortAll.get(position);
            } else if (sortType == 4) {
                sort = sortLevels.get(position);
            } else if (sortType == 2) {
                sort = position == 1 ? COMMISSION_DESC : COMMISSION_ASC;
            } else {
                sort = position == 3 ? ORDERS_DESC : ORDERS_ASC;
            }
            requestFans();
        });
        // This is the first load, with type 0 and overall descending.
        requestFans();
    }

    /**
     * The tabs only change the type, and the search button stores the trimmed text. An empty box
     * sends "" and so clears the filter. Each of these, and any other id, falls through to a new
     * request. The referrer row opens its page and returns without requesting.
     */
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                type = 0;
                break;
            case R.id.zhishu_fans_layout:
                type = 1;
                break;
            case R.id.jiantui_fans_layout:
                type = 2;
                break;
            case R.id.seach_fans_btn:
                keyword = search_value_edt.getText().toString().trim();
                break;
            case R.id.look_myreferrer_layout:
                LinkedTreeMap link = new LinkedTreeMap();
                link.put("url", "/fans/referrer");
                link.put("label", "我的推荐人");
                ActivityManager.getInstance().startActivity(getContext(), link);
                return;
        }
        requestFans();
    }

    private void requestFans() {
        // The spinner also shows for tab, search and sort requests. Both reply paths turn it off
        // again.
        swiperefreshlayout.setRefreshing(true);
        MySelfService.getInstance(getContext()).getFansList(type, sort.sort, sort.order, keyword, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(() -> {
                    swiperefreshlayout.setRefreshing(false);
                    // The code is compared as text. The service parses a whole-number 0 to the int
                    // 0, which reads as "0".
                    if (!"0".equals(String.valueOf(reply.get("code")))) {
                        ToastUtils.showCenter(getContext(), String.valueOf(reply.get("msg")));
                        return;
                    }
                    HashMap data = (HashMap) reply.get("data");
                    // The three counts are set from data's all, direct and indirect values on
                    // every successful reply, whatever the current type.
                    myfans_all.setText(String.valueOf(data.get("all")));
                    myfans_zhitui.setText(String.valueOf(data.get("direct")));
                    myfans_jiantui.setText(String.valueOf(data.get("indirect")));
                    // Clearing before adding replaces the previous result instead of appending to
                    // it.
                    fans.clear();
                    fans.addAll((ArrayList<HashMap>) data.get("list"));
                    adapter.notifyDataSetChanged();
                    nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
                    // The layout's own empty text stays unless the app supplies a non-empty one.
                    if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)) {
                        tvNodataTxt.setText(AppApplication.NODATA_TEXT);
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                handler.post(() -> {
                    swiperefreshlayout.setRefreshing(false);
                    // The service fills in a default msg when the failure carries none.
                    ToastUtils.showCenter(getContext(), String.valueOf(error.get("msg")));
                });
            }
        }, this));
    }
}
