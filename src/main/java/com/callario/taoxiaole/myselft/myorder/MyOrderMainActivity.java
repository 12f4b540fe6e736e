/*
 * Shows the orders of one channel in a list under an optional tip. onCreate reads the tip, the
 * status names and the channel from the intent, builds the adapter over the orders list and asks
 * the service once for the list. The reply is handled on the main thread, where its rows are
 * appended and the empty view is switched.
 */
package com.callario.taoxiaole.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.MySelfService;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The orders of one channel (extras channel, order_type) from the server, under the channel's tip;
 * tips_map names each order status.
 */
public class MyOrderMainActivity extends BaseActivity {
    /**
     * The adapter reads this list, and the reply appends to it once per onCreate.
     */
    private final ArrayList<HashMap> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myordermainactivity_layout);
        setTitleName("我的订单");
        String tip = getIntent().getStringExtra("tip");
        TextView tipView = findViewById(R.id.order_tip);
        tipView.setText(tip);
        // The tip is hidden when it is empty or is the literal text "null".
        tipView.setVisibility(TextUtils.isEmpty(tip) || "null".equals(tip) ? View.GONE : View.VISIBLE);
        // This map, keyed by status number, gives each status its name. It may be absent, and then
        // no status is named.
        final Map<Integer, String> tipsMap = (Map<Integer, String>) getIntent().getSerializableExtra("tips_map");
        final RecyclerView list = findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MyCommonAdapter<>(this, R.layout.item_my_order, orders, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap item, int position) {
                holder.setText(R.id.order_title, String.valueOf(item.get("title")));
                holder.setText(R.id.order_money, "¥" + item.get("amount") + "  返" + item.get("commission"));
                Object status = item.get("status");
                // A status that is not a number, or has no entry in the map, shows as empty text.
                // A status of 2 with {2="已结算"} shows "已结算".
                String name = tipsMap == null || !(status instanceof Number) ? null : tipsMap.get(((Number) status).intValue());
                holder.setText(R.id.order_status, name == null ? "" : name);
            }
        }));
        // The handler binds to the thread running onCreate, which is the main thread, so the
        // background reply can update the views.
        final Handler handler = new Handler();
        MySelfService.getInstance(this).getOrderList(getIntent().getStringExtra("channel"), getIntent().getStringExtra("order_type"),
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap reply) {
                        handler.post(() -> {
                            // Only code "0" fills the list. Any other code shows the server's msg
                            // and leaves the list as it is.
                            if (!"0".equals(String.valueOf(reply.get("code")))) {
                                ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(reply.get("msg")));
                                return;
                            }
                            orders.addAll((ArrayList<HashMap>) ((HashMap) reply.get("data")).get("list"));
                            list.getAdapter().notifyDataSetChanged();
                            // The empty view is only decided after a successful load. A failure
                            // only shows a toast.
                            findViewById(R.id.order_nodata).setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }

                    @Override
                    public void fail(final HashMap error) {
                        handler.post(() -> ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(error.get("msg"))));
                    }
                }, this));
    }
}
