package com.callario.taoxiaole.service;

import android.content.Context;

import com.callario.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Signing in, the 7-day sign record and the everyday and newcomer tasks. */
public class MessageService extends BaseService {
    private static MessageService instance;

    public static synchronized MessageService getInstance(Context context) {
        if (instance == null) {
            instance = new MessageService();
        }
        return instance;
    }

    public void getSignRecord(OnLoadListener<HashMap> listener) {
        post("/sign/record", params(), listener);
    }

    public void getTaskMessage(OnLoadListener<HashMap> listener) {
        post("/task/info", params(), listener);
    }

    public void singinTask(OnLoadListener<HashMap> listener) {
        post("/sign/in", params(), listener);
    }

    /** Claims the register reward. */
    public void singinReward(OnLoadListener<HashMap> listener) {
        post("/user/register_reward/draw", params(), listener);
    }

    /** Takes the task: task is "everyday" or "sprog", position its 1-based place in that list. */
    public void workTask(String task, String position, OnLoadListener<HashMap> listener) {
        post("/task/work", params("task", task, "position", position), listener);
    }

    /** Draws the reward of a finished task. */
    public void taskDraw(String task, String position, OnLoadListener<HashMap> listener) {
        post("/task/draw", params("task", task, "position", position), listener);
    }
}
