/*
 * Shows the user's income detail for one month as a list of header rows, each followed by its
 * entries, with a calendar panel for picking another month. onCreate binds the views, builds a
 * main-thread Handler, sets up the adapter over the shared list and then requests the current
 * month from MySelfService. The service callback posts either the grouped data (what 0) or an
 * empty signal (what 1) to the handler. The handler then rebuilds list in place and refreshes the
 * adapter, or shows the no-data panel. year and month hold the last requested or picked month, and
 * the confirm button sends them in a new request.
 */
package com.callario.taoxiaole.myselft.profit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callario.base.ClickUtils;
import com.callario.base.ImageUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.ProfitRecordAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.callario.taoxiaole.service.MySelfService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ProfitRecordActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    /**
     * Both month fields are 1-based. The calendar listener and initData both write them, and
     * confirm() reads them.
     */
    private int year;
    private int month;
    private ProfitRecordAdapter adapter;
    /**
     * Backing list shared with ProfitRecordAdapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Created on the thread that runs onCreate, so its messages are handled on the main thread,
     * where views may be changed.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profitrecordactivity_layout);
        unbinder = ButterKnife.bind(this);

        try {
            // Must run before initData, because the service callback posts its result to handler.
            initHandler();
        } catch (Exception e) {

        }
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months start at 0, so picking December gives 11, which is stored as
                // 12. The choice is applied only when confirm() is pressed.
                ProfitRecordActivity.this.year = year;
                ProfitRecordActivity.this.month = month + 1;
            }
        });

        // initView creates the adapter that the data messages refresh, so it has to run before the
        // first request.
        initView();
        initErrorView();

        // Date.getYear counts from 1900 and getMonth counts from 0, so these give the current
        // calendar year and a 1-based month, for example getMonth 0 becomes 1 for January.
        initData(new Date().getYear() + 1900, new Date().getMonth() + 1);

    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The shared no-data text replaces the layout's default only when it is non-empty and is
        // not the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT))
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
    }

    private void initView() {
        setTitleName("明细");
        right_text.setText("日期刷选");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);

        initListView();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 carries the grouped map to display, and what 1 means there is nothing to
                // show.
                switch (msg.what) {
                    case 0:
                        try {
                            // Any exception while building the rows, such as an unexpected type in
                            // msg.obj, falls back to the no-data panel.
                            initDataVeiwNew((HashMap<String, ArrayList<HashMap<String, String>>>) msg.obj);
                        } catch (Exception e) {
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                // Returning false also passes the message to the Handler's own handleMessage,
                // which is not overridden here.
                return false;
            }
        });
    }

    /**
     * For each key, adds a header row (type "0", key in "value", group total in "rebate") and then
     * the entries tagged type "1". Entries are changed in place, and groups appear in the
     * server's order.
     */
    private void initDataVeiwNew(HashMap<String, ArrayList<HashMap<String, String>>> data) {
        // Reset before refilling, so a newly requested month does not append to the previous rows.
        list.clear();

        Set entrySet = data.entrySet();
        Iterator iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            HashMap<String, String> add = new HashMap<>();
            add.put("type", "0");
            add.put("value", (String) entry.getKey());
            ArrayList<HashMap<String, String>> listone = (ArrayList<HashMap<String, String>>) entry.getValue();
            // Worked example: rebates "1.25", "0.5" and "abc" add up to 1.75. A value that cannot
            // be parsed counts as 0, and so does a missing one, because String.valueOf turns null
            // into "null". The header then gets "1.75", and a single rebate of "3" would give
            // "3.00".
            double listone_sum_price = 0;
            for (int i = 0; i < listone.size(); i++) {
                HashMap<String, String> temp = listone.get(i);
                temp.put("type", "1");
                double rebate = 0;
                try {
                    rebate = Double.valueOf(String.valueOf(temp.get("rebate")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listone_sum_price += rebate;
            }
            // BigDecimal.valueOf uses the double's shortest decimal form, which is then rounded
            // half up to two places. toPlainString keeps the result out of exponent notation.
            add.put("rebate", BigDecimal.valueOf(listone_sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            // The header goes in before its entries, and the group total is already known by the
            // time it is added.
            list.add(add);
            for (int i = 0; i < listone.size(); i++) {
                HashMap<String, String> temp = listone.get(i);
                temp.put("type", "1");
                list.add(temp);
            }
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the same header-then-entries rows, but writes group totals with String.valueOf
     * without rounding, and skips rebates it cannot parse without logging them.
     */
    private void initDataVeiw(HashMap<String, ArrayList<HashMap<String, String>>> data) {
        list.clear();

        // index counts the groups processed so far, and the total is written to the row at that
        // position in list.
        int index = 0;
        Set entrySet = data.entrySet();
        Iterator iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            HashMap<String, String> add = new HashMap<>();
            add.put("type", "0");
            add.put("value", (String) entry.getKey());
            list.add(add);
            ArrayList<HashMap<String, String>> listone = (ArrayList<HashMap<String, String>>) entry.getValue();
            double listone_sum_price = 0;
            for (int i = 0; i < listone.size(); i++) {
                HashMap<String, String> temp = listone.get(i);
                temp.put("type", "1");
                double rebate = 0;
                try {
                    rebate = Double.valueOf(String.valueOf(temp.get("rebate")));
                } catch (Exception e) {

                }
                listone_sum_price += rebate;
                list.add(temp);
            }
            list.get(index).put("rebate", String.valueOf(listone_sum_price));
            index++;
        }

        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void initData(int year, int month) {
        this.year = year;
        this.month = month;

        MySelfService.getInstance(this).user_income_detail(String.valueOf(year), String.valueOf(month), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    // If the "data" entry is null, the code throws inside this try and posts what
                    // 1, just as an empty map does, so the no-data panel shows.
                    HashMap<String, ArrayList<HashMap<String, String>>> data_map = (HashMap<String, ArrayList<HashMap<String, String>>>) data.get("data");
                    if (data_map.size() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        // Non-empty results go through the handler, which rebuilds list and
                        // switches from the no-data panel to the list.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = data_map;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(HashMap data) {
            }
        }, this));
    }

    private void initListView() {
        // The adapter wraps list itself, so later changes to list appear after
        // notifyDataSetChanged.
        adapter = new ProfitRecordAdapter(this, list);

        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        profit_record_listview.setAdapter(adapter);
    }

    @OnClick(R.id.right_text_layout)
    public void selectDate() {
        // Only shows the picker; nothing is requested until confirm().
        selectDate_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Continues only when ClickUtils.isFastClick() returns true. Otherwise the tap is ignored
        // and the panel stays open.
        if (!ClickUtils.isFastClick())
            return;
        selectDate_layout.setVisibility(View.GONE);
        // Uses the month last picked in the calendar, or else the month requested when the screen
        // opened.
        initData(year, month);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        selectDate_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }
}
