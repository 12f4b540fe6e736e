/*
 * Notification settings screen. It shows whether system notifications are enabled for the app,
 * then fetches the "push-message" config list and adds one toggle row per entry to a container.
 * Toggling a row sends the entry's key with "1" or "0"; on failure it shows the server's message
 * and reverts the row. Network callbacks post their work through a main-thread Handler before they
 * touch any view.
 */
package com.callario.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callario.base.AppUtils;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.NotificationsUtils;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.modulesubgroup.SelectModule;
import com.callario.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

public class MyNoticeSettingActivity extends BaseActivity {

    @BindView(R.id.tv_is_accept)
    TextView tv_is_accept;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    private Handler mHandler;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynoticesetting);
        // Views must be bound before initView, which writes to tv_des and tv_is_accept.
        unbinder = ButterKnife.bind(this);
        initView();
        // Runs after initView so that mHandler exists before any reply posts through it.
        dealData();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("通知设置");
        tv_des.setText("关闭或开启新消息通知，请在Android的'设置'-'通知'内，找到"+ AppUtils.getAppName(this)+"进行修改");
        // Read once when the screen is created; nothing in this class reads it again.
        boolean notification = NotificationsUtils.isNotificationEnabled(this);
        tv_is_accept.setText(notification?"已开启":"未开启");
        // Created during onCreate on the main thread, so runnables posted to it run where views
        // may be changed.
        mHandler = new Handler();
    }

    private void dealData() {
        // The reply is expected to look like {data: {config: [{name, key, value}, ...]}}, and each
        // config entry becomes one row.
        MySelfService.getInstance(this).getSettingGetConfigInfo("push-message", "", new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap success) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap)success.get("data");
                            ArrayList config = (ArrayList) data.get("config");
                            for(int i=0;i<config.size();i++){
                                final HashMap hashMap = (HashMap) config.get(i);
                                // A one-element array lets the listener passed to the constructor
                                // reach the module being built; row[0] is set as soon as the
                                // constructor returns, before any user toggle can happen.
                                final SelectModule[] row = new SelectModule[1];
                                SelectModule selectModule = row[0] = new SelectModule(MyNoticeSettingActivity.this, String.valueOf(hashMap.get("name")), new SelectModule.CheckListener() {
                                    @Override
                                    public void onListener(boolean checked) {
                                        String value = checked?"1":"0";
                                        setRequest(String.valueOf(hashMap.get("key")),value,row[0]);
                                    }
                                });
                                // Only the last row gets the empty bottom; with three entries that
                                // is the row where i == 2.
                                if(i==config.size()-1){
                                    selectModule.setBottomEmpty();
                                }
                                // Only the value "1" checks the switch. "0", any other text, or a
                                // missing value (which String.valueOf turns into "null") leaves it
                                // unchecked.
                                if(String.valueOf(hashMap.get("value")).equals("1")){
                                    selectModule.setCheckout(true);
                                }else{
                                    selectModule.setCheckout(false);
                                }

                                llLayout.addView(selectModule);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ToastUtils.showCenter(MyNoticeSettingActivity.this,String.valueOf(error.get("msg")));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void setRequest(String key,String value,final SelectModule row){
        // Success needs no action because the switch already shows the new state. Failure shows a
        // toast and puts the switch back.
        MySelfService.getInstance(this).getSettingSetConfigInfo("push-message", key,value, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {

            }
            @Override
            public void fail(final HashMap error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ToastUtils.showCenter(MyNoticeSettingActivity.this,String.valueOf(error.get("msg")));
                            // Reverts to the opposite of the requested value; for example, after
                            // turning a row on (value "1") a failure calls setCheckout(false).
                            row.setCheckout(!"1".equals(value));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
