/*
 * Loads the points record once in onCreate and lists each entry's title, time and signed points.
 * An empty or failed load shows the empty view. Replies are posted through a Handler created on
 * the main thread before the list or views are touched.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

/** The points record: what each entry was for, when, and the points it gave or took. */
public class MyIntegralRecordActivity extends BaseActivity {
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough.
     */
    private final ArrayList<HashMap> records = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_record);
        setTitleName("明细");
        empty = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCommonAdapter<>(this, R.layout.item_integral_record, records, (holder, item, position) -> {
            holder.setText(R.id.tv_title, String.valueOf(item.get("title")));
            holder.setText(R.id.tv_time, String.valueOf(item.get("time")));
            String price = String.valueOf(item.get("price"));
            // Non-negative values get a plus sign; negative ones already carry the minus. So "5"
            // shows "+5", "0" shows "+0", and "-3" stays "-3".
            holder.setText(R.id.tv_price, price.startsWith("-") ? price : "+" + price);
        });
        list.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Created here on the main thread, so posting to it runs the update there.
        Handler handler = new Handler();
        MySelfService.getInstance(this).getIntegralRecord(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    // A reply with another code, or without a list, leaves the old records in
                    // place. The empty view then only shows whether any records are left.
                    if ("0".equals(String.valueOf(msg.get("code"))) && msg.get("data") instanceof ArrayList) {
                        records.clear();
                        records.addAll((ArrayList<HashMap>) msg.get("data"));
                        adapter.notifyDataSetChanged();
                    }
                    empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void fail(HashMap msg) {
                // A failed load shows the empty view but does not clear rows already listed.
                handler.post(() -> empty.setVisibility(View.VISIBLE));
            }
        }, this));
    }
}
