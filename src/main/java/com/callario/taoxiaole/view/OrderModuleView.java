/*
 * Renders one order category: a title, an optional tip and a five-column grid of channel icons,
 * all built from a single map. Both constructors inflate the same layout and then hand the map to
 * dealData, which fills the texts and binds the channels list to an adapter. Tapping a channel
 * with no url opens the order list screen and passes along that channel's fields and the shared
 * tip map. Tapping a channel that has a url routes through ActivityManager instead. The tip map is
 * set up in the constructor before any item can be tapped.
 */
package com.callario.taoxiaole.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.ImageUtils;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.myselft.myorder.MyOrderMainActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderModuleView extends LinearLayout {

    private TextView mTv_name;
    private TextView mTv_des;
    private RecyclerView mRv_recyclerview;
    private Context context;
    /**
     * Every tap in the no-url branch forwards this map; it stays empty when the two-argument
     * constructor is used.
     */
    Map<Integer,String> tipmap = new HashMap<>();
    public OrderModuleView(Context context, HashMap map) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_order_module, this);
        mTv_name = findViewById(R.id.tv_name);
        mTv_des = findViewById(R.id.tv_des);
        mRv_recyclerview = findViewById(R.id.rv_recyclerview);
        dealData(map);
    }

    public OrderModuleView(Context context, HashMap map, Map<Integer,String> tipMap) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_order_module, this);
        mTv_name = findViewById(R.id.tv_name);
        mTv_des = findViewById(R.id.tv_des);
        mRv_recyclerview = findViewById(R.id.rv_recyclerview);
        tipmap.clear();
        // The caller's entries are copied into this view's own map, so later puts or removes on
        // the caller's map are not seen here.
        tipmap.putAll(tipMap);
        dealData(map);
    }

    /**
     * A missing title shows as "null". The tip is shown in full-width parentheses only when it is
     * present and non-empty; otherwise tv_des keeps its layout text.
     */
    private void dealData(HashMap map) {
        mTv_name.setText(String.valueOf(map.get("title")));
        if(map.get("tip") != null && !TextUtils.isEmpty(String.valueOf(map.get("tip")))) {
            mTv_des.setText("（" + map.get("tip") + "）");
        }
        String type = String.valueOf(map.get("type"));
        // channels must be an ArrayList of HashMap items, since the adapter's convert receives
        // each element as a HashMap.
        ArrayList dataList = (ArrayList) map.get("channels");

        // Five columns, filled row by row going downward.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv_recyclerview.setLayoutManager(layoutManager);
        MyCommonAdapter adapter = new MyCommonAdapter<HashMap>(context,R.layout.item_order_module,dataList, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap item, int position) {
                holder.setText(R.id.tv_text,String.valueOf(item.get("name")));
                // The icon is cached on disk as the resized resource, skips the memory cache and
                // is loaded at 400x250. Default images cover loading, a null source and failure.
                Glide.with(OrderModuleView.this.context)
                        .load(String.valueOf(item.get("icon")))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(400,250)
                        .placeholder(ImageUtils.getDefault_img(context,R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(context,R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(context,R.mipmap.default_img))
                        .into((ImageView) holder.getView(R.id.iv_image));
                // Read once at bind time and captured for the click handler. A missing key becomes
                // the string "null", except url: a missing url is none.
                final String pinyin = String.valueOf(item.get("pinyin"));
                final String url = item.get("url") == null ? "" : String.valueOf(item.get("url"));
                final String order_type = String.valueOf(item.get("order_type"));
                final String tip = String.valueOf(item.get("tip"));
                // The listener is set again each time a holder is rebound, so it always uses the
                // current item's values.
                holder.getView(R.id.rl_item).setOnClickListener(view -> {
                    // The no-url branch casts context to Activity, so this view has to be created
                    // with an Activity context.
                    if (TextUtils.isEmpty(url)){
                        Intent intent = new Intent();
                        intent.setClass(context, MyOrderMainActivity.class);
                        intent.putExtra("channel",pinyin);
                        intent.putExtra("order_type",order_type);
                        intent.putExtra("tip",tip);
                        intent.putExtra("tips_map",(Serializable) tipmap);
                        ((Activity) context).startActivity(intent);
                    }else {
                        LinkedTreeMap link = new LinkedTreeMap();
                        link.put("url", url);
                        // The map carries only the url and type "12" for ActivityManager to route.
                        link.put("type","12");
                        ActivityManager.getInstance().startActivity(context, link);
                    }
                });
            }
        });
        mRv_recyclerview.setAdapter(adapter);

    }
}
