package com.callario.taoxiaole.service;

import android.content.Context;

import com.callario.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The user's own data: points, earnings, settings. */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        return instance;
    }

    public void getAgreementTips(OnLoadListener<HashMap> listener) {
        post("/user/agreement_tips", params(), listener);
    }

    public void getIntegralInfo(OnLoadListener<HashMap> listener) {
        post("/integral/info", params(), listener);
    }

    /** The earnings summary of one platform: 1 Taobao, 2 JD, 3 Pinduoduo. */
    public void getMyShouyiInfo(int type, OnLoadListener<HashMap> listener) {
        post("/income/summary", params("type", String.valueOf(type)), listener);
    }

    /** The income entries of one month, grouped by day. */
    public void user_income_detail(String year, String month, OnLoadListener<HashMap> listener) {
        post("/income/detail", params("year", year, "month", month), listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/user/privacy/get", params(), listener);
    }

    /**
     * type is "user" or "order"; hidden is the switch state. The server keeps the inverse flag
     * (if_show_user, if_show_order): 1 shows, 0 hides.
     */
    public void setPrivacySettings(String type, boolean hidden, OnLoadListener<HashMap> listener) {
        post("/user/privacy/set", params("type", type, "value", hidden ? "0" : "1"), listener);
    }

    public void getSettingGetConfigInfo(String type, String key, OnLoadListener<HashMap> listener) {
        post("/user/config/get", params("type", type, "key", key), listener);
    }

    public void getSettingSetConfigInfo(String type, String key, String value, OnLoadListener<HashMap> listener) {
        post("/user/config/set", params("type", type, "key", key, "value", value), listener);
    }

    /** Tells the server that the reward video of task id played through; sign is MD5("Ad" + time). */
    public void requestVideoCallBack(String id, String sign, long time, OnLoadListener<HashMap> listener) {
        post("/video/callback", params("id", id, "sign", sign, "time", String.valueOf(time)), listener);
    }

    /** Balance, withdrawable and pending amounts, payout accounts and withdrawal rules. */
    public void getTixianInfo(OnLoadListener<HashMap> listener) {
        post("/withdraw/info", params(), listener);
    }

    /** type 1: the balance's changes; type 2: the withdrawals. */
    public void getTixianRecords(int type, OnLoadListener<HashMap> listener) {
        post("/withdraw/records", params("type", String.valueOf(type)), listener);
    }

    /** Withdraws amount to the payout account of accountType. */
    public void tixian(String amount, String accountType, OnLoadListener<HashMap> listener) {
        post("/withdraw/apply", params("amount", amount, "account_type", accountType), listener);
    }

    /** The points record of the signed-in user, newest first. */
    public void getIntegralRecord(OnLoadListener<HashMap> listener) {
        post("/integral/record", params(), listener);
    }

    /** The signed-in user's details: nickname, id, avatar, real name, WeChat, Alipay, mobile, Taobao authorisation, labels. */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post("/user/info", params(), listener);
    }

    /** The user's fans: type 0 all, 1 direct, 2 indirect; sort overall, commission, orders or level; order desc or asc. */
    public void getFansList(int type, String sort, String order, String keyword, OnLoadListener<HashMap> listener) {
        post("/fans/list", params("type", String.valueOf(type), "sort", sort, "order", order, "keyword", keyword), listener);
    }

    /** The user's orders of one channel and order type. */
    public void getOrderList(String channel, String orderType, OnLoadListener<HashMap> listener) {
        post("/order/list", params("channel", channel, "order_type", orderType), listener);
    }
}
