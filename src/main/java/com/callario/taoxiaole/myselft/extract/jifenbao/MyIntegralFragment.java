/*
 * Shows the user's point balance, the daily sign-in card and two task lists (the "everyday" and
 * "sprog" groups), and lets the user sign in, claim or start tasks, collect rewards and watch a
 * reward video. Server calls go through MessageService and MySelfService, and each success
 * callback posts to the shared handler before it touches views. requestData is the one refresh
 * path: it runs on every onResume and again after a successful sign-in, task claim or reward
 * claim. It replaces ruleTitle, creditinfo, statusInfoList and both adapters' rows. The row
 * binders and click handlers read statusInfoList, so they depend on requestData having filled it
 * first.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.video.RewardVideoADListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.ClickUtils;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.MainTabAcitivity;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.MD5;
import com.callario.taoxiaole.base.RoundImageView;
import com.callario.taoxiaole.service.MessageService;
import com.callario.taoxiaole.service.MySelfService;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lifecycle order matters: onCreateView binds the views, onViewCreated builds the handler and both
 * lists, and onResume loads the data into them.
 */
public class MyIntegralFragment extends BaseFragment {
    /**
     * Created in initView while onViewCreated runs on the main thread, so it uses the main looper;
     * network callbacks post through it before updating views.
     */
    private Handler handler;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_top_rule)
    TextView tvTopRule;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_des)
    TextView tvSignDes;
    @BindView(R.id.tv_sign_price)
    TextView tvSignPrice;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.iv_sign_state_img)
    ImageView ivSignStateImg;
    @BindView(R.id.rl_sign_layout)
    RelativeLayout rlSignLayout;
    @BindView(R.id.rv_recyclerview1)
    RecyclerView rvRecyclerview1;
    @BindView(R.id.rv_recyclerview2)
    RecyclerView rvRecyclerview2;
    @BindView(R.id.riv_sign_img)
    RoundImageView rivSignImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    private MyCommonAdapter<HashMap> myCommonAdapter1;
    private MyCommonAdapter<HashMap> myCommonAdapter2;
    /**
     * Display name for the points unit. It starts as this literal, is replaced by info.credit on
     * each successful requestData, and is reused in the page title, the rule link and the exchange
     * text.
     */
    private String ruleTitle = "积分";
    /**
     * Rule text passed to MyIntegralRulesActivity; it stays null until requestData gets a
     * non-empty info map.
     */
    private String creditinfo;
    /**
     * Status labels from data.statusInfo. A task's numeric status is an index into this list, and
     * the index of the matching label picks the click action: 0 claims, 1 goes to do the task, 2
     * collects the reward.
     */
    private ArrayList statusInfoList;
    /**
     * Log tag used only by the reward-video callbacks.
     */
    final String TAG = "jpush";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in BaseFragment's mView. ButterKnife fills the @BindView fields
        // and wires onViewClicked, and the returned unbinder is stored for later release.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_integral_v3, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before dealData and before onResume's requestData, because it creates
        // the handler that their callbacks post to.
        initView();
        // Both lists start empty; rows appear only after requestData supplies data.
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from the record, rules, invite or mall screens
        // refreshes the balance and task states.
        requestData();
    }

    private void initView() {
        rightText.setText("明细");
        rightText.setTextColor(Color.parseColor("#666666"));
        rightTextLayout.setVisibility(View.VISIBLE);
        // The header's right-hand "明细" text opens the points record screen.
        rightText.setOnClickListener(
                v -> startActivity(new Intent(getContext(), MyIntegralRecordActivity.class)));
        handler = new Handler();
    }

    /**
     * Builds both adapters over empty backing lists; requestData later swaps their rows in with
     * setData.
     */
    private void dealData() {
        ArrayList<HashMap> everydayList = new ArrayList<>();
        ArrayList<HashMap> sprogList = new ArrayList<>();
        // Row binder for the everyday group. Each row map is read for title, nums, num, type,
        // status, price and logo. Any exception while binding, such as statusInfoList still being
        // null or a non-numeric status, is caught and only printed, which leaves the row partly
        // bound.
        myCommonAdapter1 = new MyCommonAdapter(getContext(), R.layout.item_integral_v3_layout, everydayList, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap hashMap, int position) {
                try {
                    // The divider is hidden only on the first row. Holders are recycled, so the
                    // else branch has to make it visible again.
                    if (position == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_title, String.valueOf(hashMap.get("title")));
                    // Shows done over total; for example, nums 1 and num 3 give "完成 (1/3)".
                    holder.setText(R.id.tv_des, "完成 (" + hashMap.get("nums") + "/" + hashMap.get("num") + ")");
                    String type = String.valueOf(hashMap.get("type"));
                    // status is an index into statusInfoList. For example, status "2" shows the
                    // third label, and a click on that label resolves to index 2 and calls
                    // requestGetReward.
                    Integer status = Integer.valueOf(String.valueOf(hashMap.get("status")));
                    final String statusText = String.valueOf(statusInfoList.get(status));
                    // Only the "已完成" label gets the gray text and outline; every other label is
                    // drawn red.
                    if ("已完成".equals(statusText)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, statusText);
                    holder.setText(R.id.tv_integral_price, "+" + hashMap.get("price"));
                    String logoUrl = String.valueOf(hashMap.get("logo"));
                    // A logo containing "http" loads as given. Anything else is treated as a
                    // server path and prefixed with BASEURL, so "/img/a.png" becomes BASEURL +
                    // "/img/a.png". A missing logo becomes the text "null", which is not empty and
                    // so takes the prefixed branch, and the error drawable shows if that load
                    // fails.
                    if (!TextUtils.isEmpty(logoUrl) && logoUrl.contains("http")) {
                        // Decodes to 200x200 and caches the result on disk but not in memory.
                        Glide.with(getContext())
                                .load(logoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img)
                                .fallback(R.mipmap.integral_sign_img)
                                .override(200, 200)
                                .into(((RoundImageView) holder.getView(R.id.riv_img)));
                    } else {
                        Glide.with(getContext())
                                .load(Url.getInstance().BASEURL + logoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img)
                                .fallback(R.mipmap.integral_sign_img)
                                .override(200, 200)
                                .into(((RoundImageView) holder.getView(R.id.riv_img)));
                    }
                    // The listener is replaced on every bind so that it captures this row's
                    // statusText, type and position.
                    holder.getView(R.id.tv_state).setOnClickListener(v -> {
                                // The click goes on only when ClickUtils.isFastClick returns true;
                                // otherwise the tap is dropped.
                                if (!ClickUtils.isFastClick()) return;
                                // the index of the current status text decides the action
                                for (int i = 0; i < statusInfoList.size(); i++) {
                                    // Labels are compared in order and the loop stops at the first
                                    // match, so duplicate labels resolve to the lowest index. A
                                    // match at index 3 or above does nothing.
                                    if (statusInfoList.get(i).equals(statusText)) {
                                        if (i == 0) {
                                            // The server task id is position + 1, the same
                                            // "1".."n" key that requestData read this row from, so
                                            // row 0 is task "1".
                                            requestGetTask("everyday", String.valueOf(position + 1));
                                        } else if (i == 1) {
                                            goDoTask(type, String.valueOf(position + 1));
                                        } else if (i == 2) {
                                            requestGetReward("everyday", String.valueOf(position + 1));
                                        }
                                        break;
                                    }
                                }
                            }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Vertical list. Fixed size lets RecyclerView skip re-measuring itself when items change,
        // and nested scrolling is turned off for this list.
        rvRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview1.setHasFixedSize(true);
        rvRecyclerview1.setNestedScrollingEnabled(false);
        rvRecyclerview1.setAdapter(myCommonAdapter1);

        // Same binder as the everyday list, except that claim and reward requests send the group
        // "sprog". A change to one binder usually has to be made in the other as well.
        myCommonAdapter2 = new MyCommonAdapter(getContext(), R.layout.item_integral_v3_layout, sprogList, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap hashMap, int position) {
                try {
                    if (position == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_title, String.valueOf(hashMap.get("title")));
                    holder.setText(R.id.tv_des, "完成 (" + hashMap.get("nums") + "/" + hashMap.get("num") + ")");
                    String type = String.valueOf(hashMap.get("type"));
                    Integer status = Integer.valueOf(String.valueOf(hashMap.get("status")));
                    final String statusText = String.valueOf(statusInfoList.get(status));
                    if ("已完成".equals(statusText)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, statusText);
                    holder.setText(R.id.tv_integral_price, "+" + hashMap.get("price"));
                    String logoUrl = String.valueOf(hashMap.get("logo"));
                    if (!TextUtils.isEmpty(logoUrl) && logoUrl.contains("http")) {
                        Glide.with(getContext())
                                .load(logoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img)
                                .fallback(R.mipmap.integral_sign_img)
                                .override(200, 200)
                                .into(((RoundImageView) holder.getView(R.id.riv_img)));
                    } else {
                        Glide.with(getContext())
                                .load(Url.getInstance().BASEURL + logoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img)
                                .fallback(R.mipmap.integral_sign_img)
                                .override(200, 200)
                                .into(((RoundImageView) holder.getView(R.id.riv_img)));
                    }
                    holder.getView(R.id.tv_state).setOnClickListener(v -> {
                                if (!ClickUtils.isFastClick()) return;
                                // the index of the current status text decides the action
                                for (int i = 0; i < statusInfoList.size(); i++) {
                                    if (statusInfoList.get(i).equals(statusText)) {
                                        if (i == 0) {
                                            // Group "sprog" with id position + 1, which matches
                                            // the sprogMap key of this row.
                                            requestGetTask("sprog", String.valueOf(position + 1));
                                        } else if (i == 1) {
                                            goDoTask(type, String.valueOf(position + 1));
                                        } else if (i == 2) {
                                            requestGetReward("sprog", String.valueOf(position + 1));
                                        }
                                        break;
                                    }
                                }
                            }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview2.setHasFixedSize(true);
        rvRecyclerview2.setNestedScrollingEnabled(false);
        rvRecyclerview2.setAdapter(myCommonAdapter2);
    }

    /**
     * Routes by the task's type string. "1" returns to the main tab with a gohome extra of
     * "/home", "2" and "3" both open the invite route through ActivityManager, and "4" plays a
     * reward video for this task. Any other value just closes the host activity. Every branch
     * except "4" finishes the host activity.
     */
    private void goDoTask(String type, String position) {
        if("1".equals(type)){
            Intent intent = new Intent(getContext(), MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
            getActivity().finish();
        }else if("2".equals(type)){
            LinkedTreeMap<String, Object> mapUrl = new LinkedTreeMap<>();
            mapUrl.put("url", "/invite");
            mapUrl.put("type", "0");
            mapUrl.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), mapUrl);
            getActivity().finish();
        }else if("3".equals(type)){
            LinkedTreeMap<String, Object> mapUrl = new LinkedTreeMap<>();
            mapUrl.put("url", "/invite");
            mapUrl.put("type", "0");
            mapUrl.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), mapUrl);
            getActivity().finish();
        }else if("4".equals(type)){
            // Stays on this screen and forwards position as the task id that is reported after the
            // reward.
            testVideo(position);
        }else{
            getActivity().finish();
        }
    }

    //去完成
    private void requestGetTask(String task, String position) {
        // Claims task number position in the given group. The only reaction is a refresh when the
        // response code is "0"; fail does nothing.
        MessageService.getInstance(getContext()).workTask(task, position, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Posted to the main-thread handler because requestData's callback ends up
                // updating views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            //刷新数据
                            requestData();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    //领取奖励
    private void requestGetReward(String task, String position) {
        // Collects the reward for task number position in the given group. As in requestGetTask,
        // only code "0" triggers a refresh and failures are ignored.
        MessageService.getInstance(getContext()).taskDraw(task, position, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            //刷新数据
                            requestData();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    private void requestData() {
        // Fetches the points page and redraws everything on the main thread. A missing or wrongly
        // typed field throws inside the try, which silently stops the rest of the update, so later
        // views keep their previous contents.
        MySelfService.getInstance(getContext()).getIntegralInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Without a data map, nothing on screen changes.
                            HashMap data = (HashMap) msg.get("data");
                            if (data != null) {
                                HashMap user = (HashMap) data.get("user");
                                HashMap info = (HashMap) data.get("info");

                                //首先设置标题
                                ruleTitle = info == null ? ruleTitle : String.valueOf(info.get("credit"));
                                // Stores the unit name as JSON {"credit1": ruleTitle} under
                                // "titleInfo" in SharedPreferences, then sets the page title. When
                                // info is absent, the previous ruleTitle is kept.
                                HashMap hashMap = new HashMap<>();
                                hashMap.put("credit1",ruleTitle);
                                SharedPreferencesUtils.put(getContext(),"titleInfo",new Gson().toJson(hashMap));
                                setTitleName(ruleTitle);

                                tvTopRule.setText(ruleTitle + "规则");
                                // Replaced before the adapters are notified below, so rebound rows
                                // read the new labels.
                                statusInfoList = (ArrayList) data.get("statusInfo");

                                //顶部数据：积分总数
                                if (user != null && user.size() > 0) {
                                    // The balance is shown as received; a missing credit1 shows
                                    // the text "null".
                                    String credit1 = String.valueOf(user.get("credit1"));
                                    tvTopPrice.setText(credit1);
                                }

                                //签到信息数据
                                if (info != null && info.size() > 0) {
                                    //isSign：0去签到   1表示已签到
                                    String isSign = String.valueOf(info.get("isSign"));
                                    //连续签到天数
                                    String isNum = String.valueOf(info.get("isNum"));
                                    //送多少积分
                                    String price = String.valueOf(info.get("price"));
                                    //day：连续签到多少天额外赠送
                                    String day = String.valueOf(info.get("day"));
                                    //dayPrice：额外加送多少积分
                                    String dayPrice = String.valueOf(info.get("dayPrice"));

                                    // isNum is the current streak; for example, "5" gives
                                    // "连续签到5天".
                                    tvSignState.setText("连续签到" + isNum + "天");
                                    //连续签到多少天后额外送多少积分
                                    try {
                                        // When the streak n reaches the threshold d, the shown
                                        // reward is price plus dayPrice. For example, isNum 7, day
                                        // 7, price 10 and dayPrice 5 give "+15", while isNum 3
                                        // gives "+10". If any value is not an integer, parseInt
                                        // throws and the catch shows the plain price.
                                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(dayPrice) && !TextUtils.isEmpty(day)) {
                                            int n = Integer.parseInt(isNum);
                                            int p = Integer.parseInt(price);
                                            int d = Integer.parseInt(day);
                                            int dp = Integer.parseInt(dayPrice);
                                            if (n >= d) {
                                                tvSignPrice.setText("+" + String.valueOf(p + dp));
                                            } else {
                                                tvSignPrice.setText("+" + price);
                                            }
                                        } else {
                                            tvSignPrice.setText("+" + price);
                                        }
                                    } catch (Exception e) {
                                        tvSignPrice.setText("+" + price);
                                        e.printStackTrace();
                                    }


                                    // Only isSign "0" leaves the card tappable and shows the
                                    // clock. Any other value, a missing isSign included, is
                                    // treated as already signed in.
                                    if ("0".equals(isSign)) {
                                        rlSignLayout.setClickable(true);
                                        tvSignDes.setText("开始每日签到");
                                        ivSignStateImg.setVisibility(View.GONE);
                                        tvSignState.setVisibility(View.GONE);
                                        tvClock.setVisibility(View.VISIBLE);
                                    } else {
                                        rlSignLayout.setClickable(false);
                                        tvSignDes.setText("完成今日签到");
                                        ivSignStateImg.setVisibility(View.VISIBLE);
                                        tvSignState.setVisibility(View.VISIBLE);
                                        tvClock.setVisibility(View.GONE);
                                    }

                                    //规则
                                    creditinfo = String.valueOf(info.get("creditinfo"));
                                    // Builds the exchange line. For example, attorn 100 and mn 500
                                    // with unit name U give "100U=1元，最小兑换U为500个U".
                                    String mn = String.valueOf(info.get("mn"));
                                    String attorn = String.valueOf(info.get("attorn"));
                                    tvTopDes.setText(attorn + ruleTitle + "=1元，最小兑换" + ruleTitle + "为" + mn + "个" + ruleTitle);

                                    //赚积分列表：
                                    HashMap everydayMap = (HashMap) info.get("everyday");
                                    // Both groups arrive as maps keyed "1".."n" rather than as
                                    // arrays, so rows are read by key to keep task order.
                                    HashMap sprogMap = (HashMap) info.get("sprog");

                                    ArrayList<HashMap> list1 = new ArrayList<>();
                                    ArrayList<HashMap> list2 = new ArrayList<>();

                                    // entries are keyed "1".."n"
                                    if (everydayMap != null && everydayMap.size() > 0) {
                                        // Reads keys "1" up to the map size. The row order
                                        // therefore follows task number, which is also the id the
                                        // click handlers send back.
                                        for (int i = 0; i < everydayMap.size(); i++) {
                                            list1.add((HashMap) everydayMap.get(String.valueOf(i + 1)));
                                        }
                                        // A missing or empty group skips this, so that adapter
                                        // keeps its previous rows.
                                        myCommonAdapter1.setData(list1);
                                        myCommonAdapter1.notifyDataSetChanged();
                                    }

                                    if (sprogMap != null && sprogMap.size() > 0) {
                                        for (int i = 0; i < sprogMap.size(); i++) {
                                            list2.add((HashMap) sprogMap.get(String.valueOf(i + 1)));
                                        }
                                        myCommonAdapter2.setData(list2);
                                        myCommonAdapter2.notifyDataSetChanged();
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Sign-in can be started from either the clock text or the whole card. After sign-in,
     * requestData makes the card non-clickable and hides the clock.
     */
    @OnClick({R.id.tv_clock, R.id.tv_top_rule, R.id.tv_top_exchange, R.id.rl_sign_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clock:
            case R.id.rl_sign_layout:
                //立即签到
                if (!ClickUtils.isFastClick()) return;
                requestSign();
                break;
            case R.id.tv_top_rule:
                //积分规则：详情页
                if (!ClickUtils.isFastClick()) return;
                // With rule text present, this opens the rules screen with the text and the unit
                // name, then breaks. Otherwise there is no break, so control continues into the
                // tv_top_exchange case and runs its click check and mall navigation.
                if (!TextUtils.isEmpty(creditinfo)) {
                    Intent intent = new Intent(getContext(), MyIntegralRulesActivity.class);
                    intent.putExtra("rules", creditinfo);
                    intent.putExtra("title", ruleTitle);
                    startActivity(intent);
                    break;
                }
            case R.id.tv_top_exchange:
                //兑换：积分商城
                if (!ClickUtils.isFastClick()) return;
                // Opens the points mall route through ActivityManager with its label.
                LinkedTreeMap<String, Object> mapUrl = new LinkedTreeMap<>();
                mapUrl.put("url", "/mall/myPoints");
                mapUrl.put("label", "积分兑换");
                ActivityManager.getInstance().startActivity(getContext(), mapUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the sign-in request. On code "0" it shows a centered toast and switches the card to
     * its signed state at once, then requestData reloads the streak, the reward and the
     * clickability from the server. A failure leaves the card unchanged.
     */
    private void requestSign() {
        MessageService.getInstance(getContext()).singinTask(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            Toast toast = Toast.makeText(getContext(), "完成今日签到", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                            tvSignDes.setText("完成今日签到");
                            ivSignStateImg.setVisibility(View.VISIBLE);
                            tvSignState.setVisibility(View.VISIBLE);
                            tvClock.setVisibility(View.GONE);
                            //刷新数据
                            requestData();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }


    /**
     * Holds the loader from the latest testVideo call; each call builds a new one and replaces it.
     */
    private ADLoader adLoader;

    /**
     * Loads and shows a reward video for task id. Only onAdReward contacts the server; the other
     * callbacks only log.
     */
    private void testVideo(final String id) {
        adLoader = new ADLoader.Builder(getActivity())
                .setCodeId("YOUR_AD_CODE_ID")
                .setRewardName("金币")
                .setRewardAmount(100)
                .setUserID("user123")
                .setVolumnOn(false)
                .build();
        adLoader.loadAndShowRewardVideoAd(new RewardVideoADListener() {
            @Override
            public void onADError(ADError error) {
                Log.i(TAG, "onADError enter , msg = " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded enter");
            }

            /**
             * 视频奖励
             */
            @Override
            public void onAdReward() {
                Log.i(TAG, "onAdReward enter");
                long currentTimeMillis = System.currentTimeMillis();
                // Signs the callback with an MD5 of "Ad" followed by the millisecond timestamp,
                // and sends that timestamp along with the task id. The response is ignored and
                // nothing refreshes here, so the list changes only on the next requestData, such
                // as the next onResume.
                String sign = MD5.Md5("Ad" + currentTimeMillis);
                MySelfService.getInstance(getContext()).requestVideoCallBack(id, sign, currentTimeMillis,
                        new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap hashMap) {
                            }

                            @Override
                            public void fail(HashMap hashMap) {
                            }
                        });
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onADClicked enter");
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onADShow enter");
            }

            @Override
            public void onAdVideoCompleted() {
                Log.i(TAG, "onAdVideoCompleted enter");
            }

            @Override
            public void onAdExposure() {
                Log.i(TAG, "onADExposure enter");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onADDismissed enter");
            }
        });
    }
}
