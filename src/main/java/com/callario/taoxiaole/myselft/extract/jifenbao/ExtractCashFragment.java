/*
 * Loads the withdrawal info on every resume and keeps the reply's "data" map. initDataView fills
 * the amounts, the rule texts and the chosen payout account from that map. The account shown is
 * picked by accountIndex from data's "accounts" list and wraps round; 切换 moves the index on and
 * redraws. submit sends the typed amount with that account's "type". A successful withdrawal
 * clears the input and reloads, so the figures shown follow the server.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提现: the balance, withdrawable and pending amounts, the payout account and the rules from the
 * server; withdraws the amount typed in to the account shown.
 */
public class ExtractCashFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView, before any of the methods below use them.
     */
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView jifenbaoNum;
    public TextView ketixian;
    public TextView tixianzhong;
    public ImageView zhifubao_logo;
    public TextView zhifuName;
    public TextView changedZhiFuType;
    public TextView tixian_guize;
    public TextView tishi_guize;
    public TextView zhanghao;
    public EditText tixian_edt;
    public TextView jifenbaoNum_txt;
    public TextView ketixian_txt;
    public TextView tixianzhong_txt;

    /**
     * Made in onCreateView on the main thread; server replies are posted through it before they
     * touch views.
     */
    private Handler handler;
    /**
     * The last "data" map from the server, null until the first reply arrives. Every method that
     * reads it checks for null first.
     */
    private HashMap data;
    /** Index of the shown account in data's accounts; 切换 moves it on. */
    private int accountIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        setTitleName("提现");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // Shows the 明细 link in the title bar; right_text_layout opens the detail screen.
        right_text_layout.setVisibility(View.VISIBLE);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume fetches the figures again each time the screen comes back, for
        // example after the bind page.
        requestData();
    }

    private void requestData() {
        MySelfService.getInstance(getContext()).getTixianInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply without a data map keeps the old data and only toasts the
                        // message.
                        if (result.get("data") instanceof HashMap) {
                            data = (HashMap) result.get("data");
                            initDataView();
                        } else {
                            ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap fail) {
            }
        }, this));
    }

    private void initDataView() {
        jifenbaoNum.setText(String.valueOf(data.get("balance")));
        ketixian.setText(String.valueOf(data.get("withdrawable")));
        tixianzhong.setText(String.valueOf(data.get("pending")));
        tixian_guize.setText(String.valueOf(data.get("rules")));
        tishi_guize.setText(String.valueOf(data.get("tips")));
        // A missing or empty accounts list shows the prompts to bind an account instead of a name
        // and number.
        HashMap account = account();
        zhifuName.setText(account == null ? "未绑定提现账户" : String.valueOf(account.get("name")));
        zhanghao.setText(account == null ? "点击绑定" : String.valueOf(account.get("account")));
    }

    /** The payout account shown, or null when none is bound. */
    private HashMap account() {
        Object accounts = data == null ? null : data.get("accounts");
        if (!(accounts instanceof ArrayList) || ((ArrayList) accounts).isEmpty()) {
            return null;
        }
        ArrayList list = (ArrayList) accounts;
        // The modulo keeps the index in range and wraps it. With two accounts, indexes 0, 1 and 2
        // show the first, second and first account. It still holds when a reload returns fewer
        // accounts than before.
        return (HashMap) list.get(accountIndex % list.size());
    }

    /** 明细 */
    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailedActivity.class));
    }

    /** 切换: shows the next bound payout account. */
    public void changedZhiFuType() {
        if (account() == null) {
            ToastUtils.show(getContext(), "未绑定提现账户");
            return;
        }
        // Not reset on reload, so the same position stays chosen across refreshes.
        accountIndex++;
        initDataView();
    }

    /** The account row opens the server's page for binding a payout account. */
    public void zhifuLayoutClick() {
        if (data == null) return;
        // A link map with the server's bind_url and a fixed label is handed to
        // ActivityManager.startActivity.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", data.get("bind_url"));
        link.put("label", "绑定提现账户");
        ActivityManager.getInstance().startActivity(getContext(), link);
    }

    /** 全部 */
    public void onAllClick() {
        if (data == null) return;
        // Fills in the withdrawable amount just as the server sent it, the same figure shown in
        // ketixian.
        tixian_edt.setText(String.valueOf(data.get("withdrawable")));
    }

    public void submit() {
        HashMap account = account();
        // With no account bound, the type is sent as an empty string. The amount is sent as typed,
        // only trimmed, with no local check.
        String type = account == null ? "" : String.valueOf(account.get("type"));
        MySelfService.getInstance(getContext()).tixian(tixian_edt.getText().toString().trim(), type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
                        // The message is toasted either way. Only code "0" clears the input and
                        // reloads the figures.
                        if ("0".equals(String.valueOf(result.get("code")))) {
                            tixian_edt.setText("");
                            requestData();
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap fail) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getContext(), String.valueOf(fail.get("msg")));
                    }
                });
            }
        }, this));
    }
}
