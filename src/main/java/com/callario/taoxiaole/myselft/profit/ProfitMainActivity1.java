/*
 * Shows a profit summary screen filled from a HashMap, which comes either from the launching
 * Intent's "data" extra or from MySelfService. Both sources end in a Handler message with what 0,
 * which stores the map in `data` and writes its values into the bound TextViews. onCreate creates
 * the handler before initData runs, because initData and the service callbacks send to it. Tapping
 * one of three tabs marks that tab and fetches with type 1, 2 or 3. The seven remind buttons open
 * DialogActivity_1 with text from the stored map, and do nothing until a map has arrived.
 */
package com.callario.taoxiaole.myselft.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callario.base.ClickUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.dialog.DialogActivity_1;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.callario.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * 收益管理
 */
@Deprecated
public class ProfitMainActivity1 extends BaseActivity {

    /**
     * Last map delivered through the handler; null until the first message arrives. It is also set
     * to null when a success response has no "data" entry. onRemindClick reads the keys remind1 to
     * remind7 from it.
     */
    private HashMap data;

    /**
     * Built without a Looper argument, so it uses the Looper of the thread running onCreate.
     * Service callbacks reach the views on that thread whichever thread they arrive on.
     */
    private Handler handler;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.credit3)
    public TextView credit3;
    @BindView(R.id.sum_price)
    public TextView sum_price;
    @BindView(R.id.withdraw)
    public TextView withdraw;
    @BindView(R.id.unliquidated)
    public TextView unliquidated;//待返现金额
    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;//拼多多额度
    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;//上月结算
    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;//本月预估
    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;//上月付款
    @BindView(R.id.today_payment)
    public TextView today_payment;//今日付款
    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;//昨日付款
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout1);
        unbinder = ButterKnife.bind(this);
        // Any exception here is swallowed and handler stays null. initData then fails silently
        // inside its own catch.
        try {
            initHandler();
        } catch (Exception e) {

        }
        // initView sets the static header before initData delivers numbers. initData must come
        // after initHandler.
        initView();
        initData();
    }

    private void initView() {
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 0 is acted on. Returning false lets the Handler go on to its own
                // handleMessage, which does nothing for a plain Handler.
                if (msg.what == 0) {
                    // The map is stored before rendering so the remind dialogs read the same map
                    // that is on screen.
                    data = (HashMap) msg.obj;
                    initDataView((HashMap) msg.obj);
                }
                return false;
            }
        });
    }

    /**
     * Title and content go to the dialog as extras, and the confirm button label is fixed. Nothing
     * is returned to this screen.
     */
    private void creatDialog(String title, final String content) {
        Intent intent = new Intent(this, DialogActivity_1.class);
        intent.putExtra("title", title);
        intent.putExtra("content",content);
        intent.putExtra("confirm", "知道了");
        startActivity(intent);
    }

    /**
     * A null map leaves every view unchanged. A missing key prints as the text "null", for example
     * "￥null". Only thismonth_settlement is guarded against that.
     */
    private void initDataView(HashMap map) {
        if (map != null) {
            // credit3, today_payment and yesterday_payment are shown as plain values without the
            // "￥" prefix.
            credit3.setText(String.valueOf(map.get("credit3")));
            sum_price.setText("￥" + map.get("sum_price"));
            withdraw.setText("￥" + map.get("withdraw"));
            unliquidated.setText("￥" + map.get("unliquidated"));//待返现
            // Per-tab totals are wrapped in parentheses, for example 3.2 becomes "(￥3.2)".
            tb_sum_price.setText("(￥" + map.get("tb_sum_price") + ")");
            jd_sum_price.setText("(￥" + map.get("jd_sum_price") + ")");
            pdd_sum_price.setText("(￥" + map.get("pdd_sum_price") + ")");
            last_month_Settlement.setText("￥" + map.get("last_month_Settlement"));
            String mSettlement = String.valueOf(map.get("thismonth_settlement"));
            // String.valueOf turns a missing value into "null", so both an empty value and an
            // absent one show "￥0". A value of 12.5 shows "￥12.5".
            if (TextUtils.isEmpty(mSettlement) || "null".equals(mSettlement)) {
                thismonth_settlement.setText("￥0");
            }else {
                thismonth_settlement.setText("￥" + mSettlement);
            }
            last_month_payment.setText("￥" + map.get("last_month_payment"));
            today_payment.setText(String.valueOf(map.get("today_payment")));
            today_payment_share.setText("￥" + map.get("today_payment_share"));
            yesterday_payment.setText(String.valueOf(map.get("yesterday_payment")));
            yesterday_share.setText("￥" + map.get("yesterday_share"));
        }
    }

    private void initData() {
        try {
            // A serialized map under "data" is rendered directly with no request. Otherwise the
            // type 1 (tb) figures are fetched. Any exception, including a failed cast, is
            // swallowed.
            HashMap intentData= (HashMap) getIntent().getSerializableExtra("data");
            if (intentData!=null) {
                Message mes = new Message();
                mes.what = 0;
                mes.obj = intentData;
                handler.sendMessage(mes);
            }else {
                getShouYiInfo(1);
            }
        }catch (Exception e){

        }
    }

    /**
     * type is 1, 2 or 3 for the tb, jd and pdd tabs. fail shows the message, and the screen keeps
     * its previous values.
     */
    private void getShouYiInfo(int type) {
        MySelfService.getInstance(this).getMyShouyiInfo(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // The figures sit in a nested "data" entry. If it is absent, a null map is sent:
                // the views stay as they were, but `data` becomes null and the remind buttons stop
                // responding.
                HashMap data = (HashMap) result.get("data");
                Message mes = new Message();
                mes.what = 0;
                mes.obj = data;
                handler.sendMessage(mes);
            }

            @Override
            public void fail(HashMap fail) {
                // The toast is posted through the handler so it runs on the handler's thread. It
                // shows the response's "msg" value.
                handler.post(() -> ToastUtils.showCenter(ProfitMainActivity1.this, String.valueOf(fail.get("msg"))));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick(){
        // The screen opens only when ClickUtils.isFastClick() returns true. Otherwise the tap is
        // dropped.
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(this,ProfitRecordActivity.class));
    }

    /**
     * 返现点击
     */
    @OnClick(R.id.tixianBtn)
    public void onTixianClick(){
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(this,ExtractCash_tx_Activity.class));
    }



    /**
     * Each branch applies the click gate, hides all three markers, shows its own marker and
     * refetches. The old figures stay on screen until the response arrives.
     */
    @OnClick({R.id.tb_layout,R.id.jd_layout,R.id.pdd_layout})
    public void onTbJdPddClick(View v){
        switch (v.getId()){
            case R.id.tb_layout:
                if (!ClickUtils.isFastClick()) return;
                setDefbg();
                tb_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(1);
                break;
            case R.id.jd_layout:
                if (!ClickUtils.isFastClick()) return;
                setDefbg();
                jd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(2);
                break;
            case R.id.pdd_layout:
                if (!ClickUtils.isFastClick()) return;
                setDefbg();
                pdd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(3);
                break;
        }
    }

    /**
     * Hides all three tab markers so that after a branch in onTbJdPddClick exactly one is visible.
     */
    private void setDefbg() {
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }

    @OnClick({R.id.remind1,R.id.remind2,R.id.remind3,R.id.remind4,R.id.remind5,R.id.remind6,R.id.remind7})
    public void onRemindClick(View v){
        // Taps are ignored until a map has been delivered. remind2 and remind3 use the same dialog
        // title but read different keys.
        if (data==null) return;
        switch (v.getId()){
            case R.id.remind1:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("结算收益", String.valueOf(data.get("remind1")));
                break;
            case R.id.remind2:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("全额返现", String.valueOf(data.get("remind2")));
                break;
            case R.id.remind3:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("全额返现", String.valueOf(data.get("remind3")));
                break;
            case R.id.remind4:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("今日付款笔数", String.valueOf(data.get("remind4")));
                break;
            case R.id.remind5:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("今日全额返现", String.valueOf(data.get("remind5")));
                break;
            case R.id.remind6:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("昨日付款笔数", String.valueOf(data.get("remind6")));
                break;
            case R.id.remind7:
                if (!ClickUtils.isFastClick()) return;
                creatDialog("昨日全额返现", String.valueOf(data.get("remind7")));
                break;
        }
    }
}
