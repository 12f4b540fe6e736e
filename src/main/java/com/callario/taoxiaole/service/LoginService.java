package com.callario.taoxiaole.service;

import android.content.Context;

import com.callario.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The user's account. */
public class LoginService extends BaseService {
    private static LoginService instance;

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService();
        }
        return instance;
    }

    /** Whether a register reward waits for the user, and its amount. */
    public void getRegisterAppReward(OnLoadListener<HashMap> listener) {
        post("/user/register_reward", params(), listener);
    }

    /** Binds the mobile number to the signed-in account. */
    public void bindMobile(String mobile, OnLoadListener<HashMap> listener) {
        post("/user/bind_mobile", params("mobile", mobile), listener);
    }
}
