/*
 * Runs the app's main screen: a bottom tab bar whose selections swap cached fragments into one
 * container, a full-screen startup ad with a per-second countdown, and a chain of popups. onCreate
 * binds the views, requests the startup ad, and registers for EventBus events and local push
 * broadcasts. Each path that ends the startup ad (countdown, skip, tap, no ad, bad or failed
 * reply) calls showSthDialog, which runs the update check, floating menu and activity popup.
 * handler drives the countdown and ad callbacks; mHandler sets the push alias and opens
 * goods-detail screens, with the message code choosing the platform. onDestroy undoes the
 * registrations and clears both handlers.
 */
package com.callario.taoxiaole;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.banner.BannerADListener;
import com.ellaza.ads.c.splash.SplashADListener;
import com.ellaza.ads.c.splash.SplashAdLoader;
import com.ellaza.ads.c.video.RewardVideoADListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.callario.base.AppUtils;
import com.callario.base.ClickUtils;
import com.callario.base.ImageUtils;
import com.callario.base.ScreenTools;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.appupdate.UpdateAppUtil;
import com.callario.taoxiaole.base.dialog.ActivityDialog;
import com.callario.taoxiaole.base.dialog.AgreenMentDialog;
import com.callario.taoxiaole.base.dialog.IntelligentSearchDialog1;
import com.callario.taoxiaole.base.dialog.LoadingDialog;
import com.callario.taoxiaole.base.dialog.MyRegisterDialog;
import com.callario.taoxiaole.base.dialog.SplashAdDialog;
import com.callario.taoxiaole.base.utils.CacheUtils;
import com.callario.taoxiaole.base.utils.NetworkUtils;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.base.utils.ToolsUtils;
import com.callario.taoxiaole.base.utils.module.GamesBxmUtils;
import com.callario.taoxiaole.component.BottomTab_1;
import com.callario.taoxiaole.component.MoveMenu;
import android.support.v4.content.LocalBroadcastManager;
import com.callario.taoxiaole.service.ConfigService;
import com.callario.taoxiaole.service.DownLoadService;
import com.callario.taoxiaole.service.GoodService;
import com.callario.taoxiaole.service.LoginService;
import com.callario.taoxiaole.service.MySelfService;
import com.callario.taoxiaole.shopinfo.ShopJingDongInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopPddInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopTaobaoInfoactivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife fills the bound views in onCreate, so they are null until then and must not be read
 * from field initialisers or before bind.
 */
public class MainTabAcitivity extends BaseActivity {
    @BindView(R.id.img_top_layout)
    public LinearLayout img_top_layout;
    @BindView(R.id.bottom_tab)
    public BottomTab_1 bottom_tab;
    @BindView(R.id.welcome_logo_img)
    public ImageView welcome_logo_img;
    @BindView(R.id.fl_framelayout)
    public FrameLayout fl_framelayout;
    @BindView(R.id.content_layout)
    public FrameLayout content_layout;
    @BindView(R.id.rl_splash_ad_layout)
    public RelativeLayout rl_splash_ad_layout;
    @BindView(R.id.iv_bg)
    public GifImageView iv_bg;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.ll_jump)
    public LinearLayout ll_jump;
    @BindView(R.id.ll_linearlayout)
    public LinearLayout ll_linearlayout;
    /**
     * Index of the selected bottom tab. onSaveInstanceState stores it under "position" and
     * onRestoreInstanceState replays it. It starts at 0, so a selection of tab 0 while it is still
     * 0 counts as reselecting tab 0.
     */
    private int currentPostion = 0;

    /**
     * Fragment页面数组
     */
    private HashMap<String, BaseFragment> tabFragment = new HashMap<>();
    public boolean isGrideGlobal = false;
    /**
     * showSthDialog can be reached from several places that end the startup ad. This flag lets
     * only the first call do the work.
     */
    private boolean isOnlyOnce = true;

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * falls outside the 2000 ms window and shows the toast.
     */
    private long mExitTime;
    private LoadingDialog loadingDialog;
    /**
     * Assigned in initSplashAd rather than here. Ad callbacks, the reward request and onDestroy
     * all use it, so they rely on onCreate having reached initSplashAd.
     */
    private Handler handler;


    //---------激励视频/banner广告-------------------
    ADLoader adLoader;
    //---------开屏广告-------------------
    SplashAdLoader splashAdLoader;

    /**
     * Views must be bound before setQidongBg, initView and the startup-ad request touch them.
     * initView must also run before any splash path reaches showSthDialog, which uses moveMenu.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintabacitivity_layout);
        unbinder = ButterKnife.bind(this);
        initBxm();
        //设置启动页背景
        setQidongBg();
        // Registers onEventSth for EventBus delivery; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        registerMessageReceiver();
        AppApplication.IS_SHOW_SEARCH = false;
        //splash广告
        initSplashAd();

        /**
         * 检测网页资源是否有更新，有则清除WebView缓存
         */
        AppUtils.checkIsUpdateHtml(this, new AppUtils.CheckIsUpdatedHtmlLister() {
            @Override
            public void updated(boolean isUdpated) {
                try {
                    // The cache clear runs on the main thread one second later. It is dropped if
                    // onDestroy clears mHandler first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isUdpated) {
                                CacheUtils.getInstance().clearWebViewCacheData();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                }
            }
        });

        // Logs the milliseconds from AppApplication.startTime to the end of onCreate.
        Log.i("AAA", "---------主页面加载完成时间---------" + (System.currentTimeMillis() - AppApplication.startTime));
    }

    /**
     * Splash广告
     */
    private void testSplash(LinearLayout content_layout) {
        // Each return to the foreground builds a new loader, so any earlier loader is released
        // before the field is replaced.
        if (splashAdLoader != null) {
            splashAdLoader.release();
        }
        // Each UI step in these callbacks is posted to handler, which was created on the main
        // thread in onCreate. IS_SPLASH_SHOW tells showIntelligentSearchDialog whether to hold
        // back the search popup.
        splashAdLoader = new SplashAdLoader(this, "YOUR_SPLASH_AD_CODE_ID", content_layout, new SplashADListener() {
            @Override
            public void onADError(ADError e) {
                // On an error the flag is cleared and any search popup that was held back while
                // the ad was expected is shown.
                AppApplication.IS_SPLASH_SHOW = false;
                Log.i("jpush", "onADError enter , " + e.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (intelligentSearchDialog != null) {
                            intelligentSearchDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onADClicked() {
                Log.i("jpush", "onADClicked enter");
            }

            @Override
            public void onADShow() {
                // While the ad is up the search popup is hidden; onADError or onADDismissed shows
                // it again.
                AppApplication.IS_SPLASH_SHOW = true;
                Log.i("jpush", "onADShow enter");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (intelligentSearchDialog != null) {
                            intelligentSearchDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onADExposure() {
                Log.i("jpush", "onADExposure enter , tid = " + Thread.currentThread().getId());
            }

            @Override
            public void onADDismissed() {
                AppApplication.IS_SPLASH_SHOW = false;
                Log.i("jpush", "onADDismissed enter");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Nulling the field after release makes the null checks here, in
                        // testSplash and in onDestroy skip a loader that is already released.
                        if (splashAdLoader != null) {
                            splashAdLoader.release();
                            splashAdLoader = null;
                            if (content_layout != null) {
                                content_layout.removeAllViews();
                            }
                        }
                        if (intelligentSearchDialog != null) {
                            intelligentSearchDialog.show();
                        }
                    }
                });
            }
        });

        splashAdLoader.load();
    }

    /**
     * 视频广告
     */
    private void testVideo() {
        // Builds a fresh loader on each call and stores it in adLoader, the same field testBanner
        // writes and onDestroy releases.
        adLoader = new ADLoader.Builder(this)
                .setCodeId("YOUR_REWARD_VIDEO_AD_CODE_ID")
                .setRewardName("金币") // 奖励名称
                .setRewardAmount(100) // 奖励数量
                .setUserID("user123") // 用户id
                .setVolumnOn(false) // 设置广告是否开启音量
                .build();

        adLoader.loadAndShowRewardVideoAd(new RewardVideoADListener() {
            @Override
            public void onADError(ADError e) {
                Log.i("jpush", "onADError enter , msg = " + e.getErrorMessage());
            }

            @Override
            public void onAdLoaded() {
                Log.i("jpush", "onAdLoaded enter");
            }

            @Override
            public void onAdReward() {
                Log.i("jpush", "onAdReward enter");
            }

            @Override
            public void onAdClicked() {
                Log.i("jpush", "onADClicked enter");
            }

            @Override
            public void onAdShow() {
                Log.i("jpush", "onADShow enter");
            }

            @Override
            public void onAdVideoCompleted() {
                Log.i("jpush", "onAdVideoCompleted enter");
            }

            @Override
            public void onAdExposure() {
                Log.i("jpush", "onADExposure enter");
            }

            @Override
            public void onAdDismissed() {
                Log.i("jpush", "onADDismissed enter");
            }
        });
    }

    /**
     * banner广告
     */
    private void testBanner(FrameLayout content_layout) {
        // Shares the adLoader field with testVideo, so a later call replaces the loader onDestroy
        // will release.
        adLoader = new ADLoader.Builder(this)
                .setCodeId("YOUR_BANNER_AD_CODE_ID") // 广告位id
                .setAdContainer(content_layout) // 广告容器
                .build();
        adLoader.loadBannerAd(new BannerADListener() {
            @Override
            public void onADError(ADError e) {
                Log.i("jpush", "onADError enter , message = " + e.getErrorMessage());
            }

            @Override
            public void onAdClicked() {
                Log.i("jpush", "onADClicked enter");
            }

            @Override
            public void onAdShow() {
                Log.i("jpush", "onADShow enter");
            }

            @Override
            public void onAdExposure() {
                Log.i("jpush", "onADExposure enter");
            }

            @Override
            public void onAdDismissed() {
                Log.i("jpush", "onADDismissed enter");
            }
        });
    }

    /**
     * 首页弹窗
     */
    private void showSthDialog() {
        // Possible callers include the countdown reaching zero, skip, ad tap, a missing image
        // file, a mismatched ad config, a failed request and parse errors. Only the first call
        // gets past the flag.
        if (isOnlyOnce) {
            isOnlyOnce = false;
            //检测版本跟新
            UpdateAppUtil.getInstance(this).updateApp(false, null);
            // Undoes the GONE that requestSplashAdData sets on the floating menu while an ad is
            // shown.
            moveMenu.setVisibility(View.VISIBLE);
            createActivityDialog();
        }
    }


    /**
     * 设置启动页面的背景图
     */
    private void setQidongBg() {
        ScreenTools.instance(this);
        boolean hasNotchScreen = ScreenTools.hasNotchScreen(this);

        // On notched screens the top strip is sized to the status bar height so the welcome image
        // starts below it. Both branches set the same image.
        if (hasNotchScreen) {
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(this).getStatusBarHeight());
            img_top_layout.setLayoutParams(linearParams1);

            ImageUtils.setBigImgBackground(this, welcome_logo_img, R.mipmap.welcome);
        } else {
            ImageUtils.setBigImgBackground(this, welcome_logo_img, R.mipmap.welcome);
        }
    }

    /**
     * 初始化启动广告
     */
    private void initSplashAd() {
        // This handler receives countdown ticks with what 1, whose obj is the number of seconds
        // currently shown. Every message, whatever its code, first closes the loading dialog if it
        // is showing.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (msg.what == 1) {
                    try {
                        // Each tick decrements the count and re-sends itself one second later. For
                        // example, ad_time 3 shows 3s at display, 2s, 1s and 0s on the next ticks,
                        // and the tick carrying 0 hides the ad about 4 seconds after it appeared.
                        int time = (int) msg.obj;
                        if (time == 0) {
                            handler.removeMessages(0);
                            rl_splash_ad_layout.setVisibility(View.GONE);
                            //显示其它首页弹窗
                            showSthDialog();
                        } else {
                            time = time - 1;
                            tv_time.setText(time + "s");
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = time;
                            handler.sendMessageDelayed(msg1, 1000);
                        }
                    } catch (Exception e) {
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        //显示其它首页弹窗
                        showSthDialog();
                    }
                }
            }
        };
        //请求启动页数据
        requestSplashAdData();
    }

    /**
     * 启动页接口
     */
    private void requestSplashAdData() {
        // The ad is shown only when APP_AD_STATUS is "1" and the image cached under AD_IMG equals
        // the server's app_ad_img. In every other case the ad layout is hidden after a second and
        // the popups follow.
        ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The reply handling is posted to handler so all view changes run on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If data is absent, map.get throws NullPointerException and the catch
                            // ends the ad. A missing key becomes the text "null" through
                            // String.valueOf, not an empty string.
                            HashMap map = (HashMap) msg.get("data");
                            String ad_img = String.valueOf(map.get("app_ad_img"));
                            String ad_url = String.valueOf(map.get("app_ad_url"));
                            // A missing or non-numeric app_ad_time throws NumberFormatException.
                            // The catch below then hides the layout and calls showSthDialog.
                            int ad_time = Integer.valueOf(String.valueOf(map.get("app_ad_time")));

                            // The defaults "0" and "" send a fresh install down the no-ad branch.
                            String APP_AD_STATUS = String.valueOf(SharedPreferencesUtils.get(MainTabAcitivity.this, "APP_AD_STATUS", "0"));
                            String AD_IMG = String.valueOf(SharedPreferencesUtils.get(MainTabAcitivity.this, "AD_IMG", ""));

                            //广告未开启或本地缓存的图片与最新图片不一致时，不显示广告
                            if (!"1".equals(APP_AD_STATUS) || TextUtils.isEmpty(AD_IMG) || !AD_IMG.equals(ad_img)) {
                                // For example, status "1" with cached "a.png" and server "b.png":
                                // the layout hides after one second, and because the status is
                                // "1", getAdFileFromNet is called with "b.png".
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rl_splash_ad_layout != null) {
                                            rl_splash_ad_layout.setVisibility(View.GONE);
                                        }
                                        //显示其它首页弹窗
                                        showSthDialog();
                                    }
                                }, 1000);
                                if ("1".equals(APP_AD_STATUS)) {
                                    ToolsUtils.getAdFileFromNet(MainTabAcitivity.this, ad_img);
                                }
                                return;
                            }

                            // From here the ad is displayed: its layout and skip button appear,
                            // and the floating menu is hidden until showSthDialog shows it again.
                            if (rl_splash_ad_layout != null) {
                                rl_splash_ad_layout.setVisibility(View.VISIBLE);
                            }
                            if (ll_jump != null) {
                                ll_jump.setVisibility(View.VISIBLE);
                            }
                            if (moveMenu != null) {
                                moveMenu.setVisibility(View.GONE);
                            }
                            //请求图片
                            File file = ToolsUtils.getAdFileFromNet(MainTabAcitivity.this, ad_img);
                            // The click, skip and countdown set-up all happen only when the image
                            // file is available; without it the layout is hidden at once.
                            if (file != null) {
                                // Stretches the image view over the whole layout. Glide decodes at
                                // screen size and first loads a thumbnail at half that size.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                iv_bg.setLayoutParams(lp);

                                Glide.with(MainTabAcitivity.this).load(file)
                                        .override(ScreenTools.instance(MainTabAcitivity.this).getScreenWidth(), ScreenTools.instance(MainTabAcitivity.this).getScreenHeight())
                                        .thumbnail(0.5f)
                                        .into(iv_bg);

                                //设置事件
                                if (!TextUtils.isEmpty(ad_url)) {
                                    // A tap opens ad_url through ActivityManager with a map
                                    // holding only "url", then ends the ad like skip. The
                                    // countdown keeps running; its zero tick hides the layout
                                    // again and calls showSthDialog, which isOnlyOnce turns into a
                                    // no-op.
                                    iv_bg.setOnClickListener(view -> {
                                        if (ClickUtils.isFastClick()) {
                                            LinkedTreeMap map1 = new LinkedTreeMap();
                                            map1.put("url", ad_url);
                                            ActivityManager.getInstance().startActivity(MainTabAcitivity.this, map1);
                                            if (rl_splash_ad_layout != null) {
                                                rl_splash_ad_layout.setVisibility(View.GONE);
                                            }
                                            //显示其它首页弹窗
                                            showSthDialog();
                                        }
                                    });
                                }

                                // Skip hides the ad without cancelling the queued ticks, so the
                                // countdown still runs to zero in the background.
                                ll_jump.setOnClickListener(view -> {
                                    if (rl_splash_ad_layout != null) {
                                        rl_splash_ad_layout.setVisibility(View.GONE);
                                    }
                                    //显示其它首页弹窗
                                    showSthDialog();
                                });

                                // A zero or negative time falls back to 3 seconds; for example,
                                // app_ad_time "-1" shows "3s".
                                ad_time = ad_time <= 0 ? 3 : ad_time;
                                tv_time.setText(ad_time + "s");
                                // The first tick is queued one second out; handleMessage continues
                                // the countdown from there.
                                Message msg1 = new Message();
                                msg1.what = 1;
                                msg1.obj = ad_time;
                                handler.sendMessageDelayed(msg1, 1000);
                            } else {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                                //显示其它首页弹窗
                                showSthDialog();
                            }
                        } catch (Exception e) {
                            // Any parse or cast failure ends the ad the same way a failed request
                            // does, so a bad reply still leads on to the home popups.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (rl_splash_ad_layout != null) {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                            }
                            //显示其它首页弹窗
                            showSthDialog();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // A failed request shows the server's msg as a toast, hides the ad layout and
                // moves on to the popups.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        ToastUtils.show(MainTabAcitivity.this, String.valueOf(msg.get("msg")));
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        //显示其它首页弹窗
                        showSthDialog();
                    }
                });
            }
        });
    }

    /**
     * 创建协议弹窗界面
     */
    private void createAgreementDialog() {
        // Requires a network connection first. Only a stored value of "2", which is also the
        // default, fetches the tips; after the user answers ("1" agree, "0" decline) the dialog is
        // not fetched again.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            ToastUtils.showCenter(this, "网络异常，请检查网络连接");
            return;
        }
        String isAgree = String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "2"));
        if ("2".equals(isAgree)) {
            //请求数据
            requestAgreementTipsData();
        }
    }

    /**
     * 创建弹窗广告
     */
    private void createSplashAdDialog() {
        // Popup form of the same ad config. It is shown only when APP_AD_STATUS is "1" and both
        // image and URL are non-empty; ad_time is passed on as text, not parsed.
        String APP_AD_STATUS = String.valueOf(SharedPreferencesUtils.get(this, "APP_AD_STATUS", "0"));
        if ("1".equals(APP_AD_STATUS)) {
            ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    // Runs on mHandler, so dialog creation happens on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap map = (HashMap) msg.get("data");
                                String ad_img = String.valueOf(map.get("app_ad_img"));
                                String ad_url = String.valueOf(map.get("app_ad_url"));
                                String ad_time = String.valueOf(map.get("app_ad_time"));

                                if (!TextUtils.isEmpty(ad_img) && !TextUtils.isEmpty(ad_url)) {
                                    new SplashAdDialog(MainTabAcitivity.this, ad_img, ad_url, ad_time, new SplashAdDialog.OnJumpListener() {
                                        @Override
                                        public void onClick() {
                                            LinkedTreeMap map1 = new LinkedTreeMap();
                                            map1.put("url", ad_url);
                                            ActivityManager.getInstance().startActivity(MainTabAcitivity.this, map1);
                                        }
                                    }).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(MainTabAcitivity.this, String.valueOf(msg.get("msg")));
                        }
                    });
                }
            });
        }
    }

    /**
     * 请求协议弹窗的数据
     */
    private void requestAgreementTipsData() {
        // A failed request is ignored, so isAgree stays "2" and the next createAgreementDialog
        // call asks again.
        MySelfService.getInstance(this).getAgreementTips(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap map = (HashMap) msg.get("data");
                            String tips = String.valueOf(map.get("tips"));
                            if (!TextUtils.isEmpty(tips)) {
                                new AgreenMentDialog(MainTabAcitivity.this, 0, tips, new AgreenMentDialog.OnJumpListener() {
                                    @Override
                                    public void onClick(boolean isAgreen) {
                                        if (isAgreen) {
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "1");
                                        } else {
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "0");
                                        }
                                    }
                                }).show();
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
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is set, a new splash ad is loaded into ll_linearlayout. The flag is then
        // cleared so the next plain resume does not load another.
        if (AppApplication.IS_BACK_TO_FRONT) {
            testSplash(ll_linearlayout);
            AppApplication.IS_BACK_TO_FRONT = false;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Replaying through performClickTab makes the tab listener rebuild or reuse the fragment
        // for that index. A bundle without the key gives 0, the first tab.
        currentPostion = savedInstanceState.getInt("position");
        if (bottom_tab != null) {
            bottom_tab.performClickTab(currentPostion);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", currentPostion);
    }


    /**
     * 获取是第几个底部导航所在的fragmetn
     */
    private void initView() {
        // Nothing is wired if the tab bar was not bound.
        if (bottom_tab == null) {
            return;
        }

        // Each tab view's tag map has a "link" entry holding url, label and type. The url is also
        // the cache key in tabFragment, so two tabs with the same url share one fragment instance.
        bottom_tab.setOnSelectChangedLister(new BottomTab_1.onSelectChangedLister() {
            @Override
            public void onchanged(int postion, View item_view) {
                try {
                    LinkedTreeMap link = (LinkedTreeMap) ((LinkedTreeMap) item_view.getTag()).get("link");
                    String url = String.valueOf(link.get("url"));
                    String label = String.valueOf(link.get("label"));
                    String type = String.valueOf(link.get("type"));
                    LinkedTreeMap map = new LinkedTreeMap();
                    map.put("url" ,url);
                    map.put("type" ,type);
                    map.put("label", label);

                    BaseFragment fragment = tabFragment.get(url);
                    if (fragment == null) {
                        // On a cache miss, ActivityManager supplies the fragment through a
                        // callback. A null result is not cached, so the next selection of that tab
                        // tries again.
                        ActivityManager.getInstance().getFragmentFromLink(MainTabAcitivity.this, map, new ActivityManager.OnGetFragmentCallbcak() {
                            @Override
                            public void callbackFragment(BaseFragment fragment) {
                                if (fragment != null) {
                                    //给每一个Fragment设置一个TAG
                                    fragment.setFragmentTag("botton_tab_" + postion);
                                    tabFragment.put(url, fragment);
                                }
                                // Selecting tab 0 while tab 0 is current posts EventBus message
                                // 11. Because currentPostion starts at 0, the first selection of
                                // tab 0 also posts it.
                                if (currentPostion == 0 && postion == 0) {
                                    Message msg = new Message();
                                    msg.what = 11;
                                    EventBus.getDefault().post(msg);
                                }
                                currentPostion = postion;
                                // commitAllowingStateLoss lets the switch go ahead even if the
                                // callback arrives after the state was saved.
                                switchFragment(R.id.fl_content, fragment).commitAllowingStateLoss();

                                // The floating menu follows the tab: visible on tab 0, hidden on
                                // the others.
                                switchMoveMenu(currentPostion);
                            }
                        });
                    } else {
                        if (currentPostion == 0 && postion == 0) {
                            Message msg = new Message();
                            msg.what = 11;
                            EventBus.getDefault().post(msg);
                        }
                        currentPostion = postion;
                        switchFragment(R.id.fl_content, fragment).commitAllowingStateLoss();

                        switchMoveMenu(currentPostion);
                    }
                } catch (Exception e) {
                    Log.i("MainTabAcitivity", "=======error=====");
                }
            }
        });
        // The items are set after the listener, so any selection that setItems triggers is already
        // handled.
        bottom_tab.setItems(AppApplication.FOOTERDATA);

        //初始化悬浮按钮
        moveMenu = MoveMenu.getInstance(this);
    }

    /**
     * 切换悬浮菜单的显示事件
     *
     * @param currentPostion
     */
    private void switchMoveMenu(int currentPostion) {
        // When getCloseStatus() returns true, the visibility is left as it is.
        if (!moveMenu.getCloseStatus()) {
            if (currentPostion == 0) {
                moveMenu.setVisibility(View.VISIBLE);
            } else {
                moveMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A gohome value of "/home" jumps to the first tab. A tab_index above 0 then selects that
        // tab, so an intent carrying both ends on tab_index.
        String key = intent.getStringExtra("gohome");
        if ("/home".equals(key)) {
            if (bottom_tab != null) {
                bottom_tab.performClickTab(0);
            }
        }

        int tab_index = intent.getIntExtra("tab_index", -1);
        // Index 0 and the default -1 are skipped by this check, and any exception from
        // performClickTab is swallowed.
        if (tab_index > 0) {
            try {
                bottom_tab.performClickTab(tab_index);
            } catch (Exception e) {

            }
        }
        super.onNewIntent(intent);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
    }


    //--------------------------------------------以下是极光发布的api -----------------------------------------------------------------
    final String TAG = "jpush";

    /**
     * Action registerMessageReceiver listens for on the local broadcast bus; senders must use this
     * exact string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    /**
     * KEY_MESSAGE and KEY_EXTRAS name the extras MessageReceiver reads; the extras value must be a
     * JSON object with string values.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;

    /**
     * Message code for alias requests in mHandler, distinct from the goods type codes 11, 12, 21
     * and 31.
     */
    private static final int MSG_SET_ALIAS = 1001;


    /**
     * Besides running posted runnables from service callbacks, this handler dispatches on what:
     * MSG_SET_ALIAS sets the push alias, and a goods type code opens the matching detail screen
     * with obj as the "good" extra.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Sets obj as the alias with no tag change; mAliasCallback receives the
                    // result.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                //淘宝商品详情
                case 11:
                // getGoodsInfo uses the goods type as the message code. Types 11 and 12 open the
                // Taobao screen here, while a type such as 5 reaches the default branch and is
                // only logged.
                case 12:
                    // A reply without goods data opens no screen.
                    if (msg.obj != null) {
                        Intent intentTaoBao = new Intent();
                        intentTaoBao.setClass(MainTabAcitivity.this ,ShopTaobaoInfoactivity.class);
                        intentTaoBao.putExtra("good", (HashMap) msg.obj);
                        startActivity(intentTaoBao);
                    }
                    break;

                //京东商品详情
                case 21:
                    if (msg.obj != null) {
                        Intent intentJD = new Intent();
                        intentJD.setClass(MainTabAcitivity.this ,ShopJingDongInfoactivity.class);
                        intentJD.putExtra("good", (HashMap) msg.obj);
                        startActivity(intentJD);
                    }
                    break;

                //拼多多商品详情
                case 31:
                    if (msg.obj != null) {
                        Intent intentPdd = new Intent();
                        intentPdd.setClass(MainTabAcitivity.this ,ShopPddInfoactivity.class);
                        intentPdd.putExtra("good", (HashMap) msg.obj);
                        startActivity(intentPdd);
                    }
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is success and 6002 re-queues the same alias through MSG_SET_ALIAS after 60
            // 000 ms; every other code is only logged.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    /**
     * Queues the alias request on mHandler so setAliasAndTags runs on the main thread.
     */
    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "alias"));
    }


    /**
     * Delivered on the main thread. Only codes 79 and 86 are acted on; others, including the 11
     * posted on tab reselection, fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSth(Message msg) {
        switch (msg.what) {
            case 79:// 更新按钮文字
                UpdateAppUtil.getInstance(this).setText("立即更新");
                break;
            // Code 86 starts the clipboard check and the reward request; the two run
            // independently.
            case 86:
                //检测剪切板
                checkClipBoard();

                //请求奖励数据
                requestAppReward();
                break;
        }
    }

    /**
     * 检测剪切板
     */
    private void checkClipBoard() {
        try {
            // Deferred through the decor view so the read runs on the UI thread after pending
            // window work. From Android 10 the system returns clipboard data only to an app that
            // has input focus.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    String str = null;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (cmb.hasPrimaryClip()) {
                        //获取剪切板信息
                        ClipData cd = cmb.getPrimaryClip();
                        //这里仅仅是获取了内容，如果有URI和意图，需要另外判断
                        if (cd.getItemCount() > 0) {
                            CharSequence text = cd.getItemAt(0).coerceToText(MainTabAcitivity.this);
                            if (text != null) {
                                str = String.valueOf(text);
                                // Blank text also clears IS_ON_FRONT, so the clipboard is acted on
                                // at most once each time that flag is raised.
                                if (str == null || TextUtils.isEmpty(str.trim())) {
                                    AppApplication.IS_ON_FRONT = false;
                                    return;
                                }

                                if (AppApplication.IS_ON_FRONT) {
                                    AppApplication.IS_ON_FRONT = false;
                                    // 执行自己的业务逻辑
                                    requestIntelligentSearch(str);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求智能搜索弹窗广告
     *
     * @param str
     */
    private void requestIntelligentSearch(String str) {
        // mMap always carries str. It adds obj and convert_str only when goods_detail is
        // non-empty, and adds isqingchu whenever the reply parses.
        GoodService.getInstance(this).getTanChuang(str, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap mMap = new HashMap();
                        mMap.put("str", str);

                        try {
                            HashMap map = (HashMap) msg.get("data");
                            String istanchuang = String.valueOf(map.get("istanchuang"));
                            String isqingchu = String.valueOf(map.get("isqingchu"));
                            String convert_str = String.valueOf(map.get("convert_str"));
                            HashMap goods_detail = null;
                            // A goods_detail that is not a HashMap is treated as absent instead of
                            // failing the whole reply.
                            try {
                                goods_detail = (HashMap) map.get("goods_detail");
                            } catch (Exception e) {
                            }
                            if (goods_detail != null && goods_detail.size() > 0) {
                                mMap.put("obj", goods_detail);
                                mMap.put("convert_str" ,convert_str);
                            }
                            mMap.put("isqingchu", isqingchu);

                            // A successful reply shows the popup only when istanchuang is "1". A
                            // parse failure or a failed request shows it anyway with whatever mMap
                            // holds, at least str.
                            if ("1".equals(istanchuang)) {
                                //显示弹窗
                                showIntelligentSearchDialog(mMap);
                            }
                        } catch (Exception e) {
                            //显示弹窗
                            showIntelligentSearchDialog(mMap);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //显示弹窗
                        HashMap mMap = new HashMap();
                        mMap.put("str", str);
                        showIntelligentSearchDialog(mMap);
                    }
                });
            }
        });
    }

    /**
     * 显示请求智能搜索数据弹窗广告
     */
    private void showIntelligentSearchDialog(HashMap map) {
        if (!isAlive()) {
            return;
        }
        // Only the first call builds the dialog. While the field is set, later calls change
        // nothing, so a newer clipboard result does not replace its content.
        if (intelligentSearchDialog == null) {
            intelligentSearchDialog = new IntelligentSearchDialog1(this, R.style.dialog, map);
            intelligentSearchDialog.updateContentValue(map);
            // While a splash ad is up the dialog is built but not shown; testSplash's onADError or
            // onADDismissed shows it later.
            if (!AppApplication.IS_SPLASH_SHOW){
                intelligentSearchDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // These undo the receiver and EventBus registrations made in onCreate, and release the ads.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        if (adLoader != null) {
            adLoader.release();
        }
        if (splashAdLoader != null) {
            splashAdLoader.release();
        }
        // Pending countdown ticks and delayed posts would otherwise show dialogs after destroy.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with the local manager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Non-static inner class so onReceive can call the activity's private startActivity overload.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);

                    // Null extras make Gson return null. The NullPointerException that
                    // startActivity then throws is swallowed by the empty catch, and the push is
                    // dropped.
                    HashMap map = new Gson().fromJson(extras, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    // Calls this class's startActivity(Context, HashMap) overload, not the
                    // framework's startActivity(Intent).
                    startActivity(MainTabAcitivity.this, map);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * 处理推送信息
     *
     * @param map
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startActivity(Context context, HashMap<String, String> map) {
        // A push with msg_type "1", a non-zero goods_type and a goods_id fetches goods details. A
        // push with "2" opens the notice screen; anything else only brings the app to the front.
        String goods_id = map.get("goods_id");
        int goods_type = 0;
        try {
            // A missing or non-numeric goods_type becomes 0, which rules out the goods route. For
            // example, msg_type "1" with goods_id "9" and no type falls through to setTopApp.
            goods_type = Integer.valueOf(map.get("goods_type"));
        } catch (Exception e) {
            goods_type = 0;
        }
        String msg_type = map.get("msg_type");//1跳转商品详情 2跳转消息中心
        if ("1".equals(msg_type) && goods_type != 0 && !TextUtils.isEmpty(goods_id)) {
            gotoGoodDetails(context, goods_type, goods_id);
        } else if ("2".equals(msg_type)) {
            LinkedTreeMap map2 = new LinkedTreeMap();
            map2.put("url", "/notice");
            map2.put("label", "消息中心");
            ActivityManager.getInstance().startActivity(context ,map2);
        } else {
            AppUtils.setTopApp(context);
        }
    }

    /**
     * 请求商品接口以跳转到商品详情页面
     * @param context
     * @param goods_type
     * @param goods_id
     */
    private void gotoGoodDetails(Context context ,int goods_type ,String goods_id) {
        HashMap map = new HashMap();
        map.put("origin_id", goods_id);

        Intent intent = new Intent();
        // Every branch calls getGoodsInfo with the same arguments; the choice of request is made
        // there.
        switch (goods_type) {
            case 21:
                //请求接口，拿商品数据
                getGoodsInfo(goods_type ,goods_id);
                break;
            case 31:
                //请求接口，拿商品数据
                getGoodsInfo(goods_type ,goods_id);
                break;
            default :
                getGoodsInfo(goods_type ,goods_id);
                break;
        }
    }

    /**
     * 根据商品id来请求商品详情数据
     * @param goods_type 商品类型
     * @param goods_id 商品id
     */
    private void getGoodsInfo(int goods_type ,String goods_id) {
        // Type 21 uses the material-detail request and takes the first element of the data list. A
        // null data value, an empty list or a wrong shape sends nothing.
        if (goods_type == 21) {
            GoodService.getInstance(this).getmaterial_detail(String.valueOf(goods_type), goods_id, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    if (msg.get("data") != null) {
                        try {
                            HashMap map = (HashMap) ((ArrayList) msg.get("data")).get(0);
                            if (TextUtils.isEmpty(String.valueOf(map.get("origin_id")))) {
                                return;
                            }
                            Message msg1 = new Message();
                            // The type becomes the message code, so mHandler's case 21 opens
                            // ShopJingDongInfoactivity.
                            msg1.what = goods_type;
                            msg1.obj = map;
                            mHandler.sendMessage(msg1);
                        } catch (Exception e) {
                        }
                    }
                }
                @Override
                public void fail(HashMap msg) {
                }
            } ,this));
            return;
        }

        // Every type other than 21 and 31 uses getGoodsInfoFromId. obj may be null here;
        // mHandler's goods cases then open nothing.
        if (goods_type != 31) {
            GoodService.getInstance(this).getGoodsInfoFromId(goods_id, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    Message msg1 = new Message();
                    msg1.what = goods_type;
                    msg1.obj = msg.get("data");
                    mHandler.sendMessage(msg1);
                }
                @Override
                public void fail(HashMap msg) {
                }
            } ,this));
            return;
        }

        // Only type 31 reaches this request, and a null data map sends no message.
        GoodService.getInstance(this).getGoods_pdd_DetailFromId(goods_id, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap map = (HashMap) msg.get("data");
                if (map != null) {
                    Message msg1 = new Message();
                    msg1.what = goods_type;
                    msg1.obj = map;
                    mHandler.sendMessage(msg1);
                }
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key, so holding back counts
        // as a single press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms exit. Presses at 10 000 and 11 500 ms finish the app; presses
        // at 10 000 and 12 500 ms show the toast twice, the second press restarting the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showCenter(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process after finish, taking any other open activities of
            // the app with it.
            System.exit(0);
        }
    }

    /**
     * 启动下载服务
     */
    private void startDownService() {
        startService(new Intent(this, DownLoadService.class));
    }

    //显示固定名称的首页弹载
    private void createActivityDialog() {
        // Scans the home content list and opens an ActivityDialog for each entry named
        // "edit-activity-alert", so two such entries show two dialogs. A params value that fails
        // to cast is logged and skipped.
        if (AppApplication.HOMEN_CHILD_CONTENT != null) {
            List list = AppApplication.HOMEN_CHILD_CONTENT;
            for (int i = 0; i < list.size(); i++) {
                LinkedTreeMap map = (LinkedTreeMap) list.get(i);
                if ("edit-activity-alert".equals(map.get("name"))) {
                    try {
                        LinkedTreeMap params = (LinkedTreeMap) map.get("params");
                        new ActivityDialog(this, R.style.dialog, params).show();
                    } catch (Exception e) {
                        Log.e("ERROR", "------EDIT_ACTIVITY_ALERT--------ERROR----");
                    }
                }
            }
        }
    }

    /**
     * 初始化Bxm游戏组件
     */
    private void initBxm() {
        try {
            // A failure is only printed, so onCreate continues and the main screen still opens.
            GamesBxmUtils.init(this ,AppUtils.getAppName(this), AppApplication.BXM_APPID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 请求注册奖励数据
     */
    private void requestAppReward() {
        // Any earlier register dialog is closed first so repeated replies do not stack dialogs. A
        // new one is shown only when code and status are both "0", with price passed as text.
        LoginService.getInstance(this).getRegisterAppReward(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (myRegisterDialog != null) {
                                myRegisterDialog.dismiss();
                                myRegisterDialog = null;
                            }
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                HashMap map = (HashMap) msg.get("data");
                                String status = String.valueOf(map.get("status"));
                                String price = String.valueOf(map.get("price"));
                                if ("0".equals(status)) {
                                    myRegisterDialog = new MyRegisterDialog(MainTabAcitivity.this, R.style.dialog, price);
                                    if (myRegisterDialog != null && !myRegisterDialog.isShowing()) {
                                        myRegisterDialog.show();
                                    }
                                }
                            } else {
                                // A non-zero code leaves no dialog open; the field was already
                                // cleared above if one existed.
                                if (myRegisterDialog != null) {
                                    myRegisterDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (myRegisterDialog != null) {
                                myRegisterDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only closes a dialog that is still showing and clears
                        // the field.
                        if (myRegisterDialog != null && myRegisterDialog.isShowing()) {
                            myRegisterDialog.dismiss();
                            myRegisterDialog = null;
                        }
                    }
                });
            }
        });
    }
}
