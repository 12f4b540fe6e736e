/*
 * Runs the daily sign-in page. On each resume it loads task info and the sign-in record from
 * MessageService, and the results reach the views through a Handler built on the main thread.
 * initDataView fills in the credits, the streak text and two lists whose adapters share the
 * eventdayData and newworkData lists. A tap on the sign button plays a reward video, but only when
 * the button does not yet show the signed label and a phone number is bound. Only the reward
 * callback calls goSignIn, which sends the sign-in, reloads both data sets and may show a reward
 * dialog. Scrolling fades the title bar from transparent to white.
 */
package com.callario.taoxiaole.myselft.signin;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.video.RewardVideoADListener;
import com.callario.base.ClickUtils;
import com.callario.base.UserInfoUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.SigninActivityAdapter;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.DialogActivity_qiandao;
import com.callario.taoxiaole.base.NoSrollListView;
import com.callario.taoxiaole.base.dialog.MyTaskDialog;
import com.callario.taoxiaole.jpush.JpushLoginUtils;
import com.callario.taoxiaole.login.MyLoginMobileActivity;
import com.callario.taoxiaole.service.MessageService;
import com.callario.taoxiaole.view.MySignRecordView;

import java.util.ArrayList;
import java.util.HashMap;

public class SigninFragment extends BaseFragment {

    @BindView(R.id.titleBar_title)
    public TextView titleBar_title;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.titlebar_layout)
    public LinearLayout titlebar_layout;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.eventday_list)
    public NoSrollListView eventday_list;
    @BindView(R.id.newwork_list)
    public NoSrollListView newwork_list;

    @BindView(R.id.jifen_number)
    public TextView jifen_number;
    @BindView(R.id.jiandao_info1)
    public TextView jiandao_info1;
    @BindView(R.id.jiandao_info2)
    public TextView jiandao_info2;
    @BindView(R.id.tv_wd_text)
    public TextView tv_wd_text;

    @BindView(R.id.qiandao_btn)
    public Button qiandao_btn;

    @BindView(R.id.titlebar_back_icon)
    public ImageView titlebar_back_icon;

    /**
     * Both adapters hold the list objects below, so initDataView clears and refills those same
     * lists and then calls notifyDataSetChanged instead of building new adapters.
     */
    public SigninActivityAdapter eventday_adapter;
    public SigninActivityAdapter newwork_adapter;

    /**
     * Untyped lists whose items are whatever values the server's everyday and sprog maps hold,
     * added in key order 1 to n.
     */
    public ArrayList eventdayData = new ArrayList();
    public ArrayList newworkData = new ArrayList();

    /**
     * The back arrow drawable: initView tints it white, TitleAlphaChange retints it on every
     * scroll step, and onDestroy sets it to black.
     */
    private Drawable backDrawable;

    /**
     * Network callbacks post or send to this handler, so view updates run on the thread that
     * created it in onViewCreated.
     */
    private Handler handler;
    /**
     * The label shown once today's sign-in is done (it reads "signed in"). onQiandaoClick compares
     * the button text with it to decide whether a tap may start a sign-in.
     */
    private String yiqiandao = "已签到";
    /**
     * True while a reward video started by a tap is pending.
     */
    private boolean isClickSign = false;

    /**
     * Rules text filled by initDataView from the info entry of the task info response.
     */
    private String qiandao_info = "";

    /**
     * Each testVideo call replaces this with a new loader.
     */
    ADLoader adLoader;
    final String TAG = "jpush";
    @BindView(R.id.my_mysignrecordview)
    public MySignRecordView my_mysignrecordview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field and wires the @OnClick methods on mView, so
        // no view field may be used before this returns.
        mView = inflater.inflate(R.layout.signinfragment_layout,null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initView runs and before onResume starts requests whose
        // callbacks use it.
        initHandler();
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from any screen this page opened reloads the
        // task info and the record.
        initData();
        requestSignRecord();
    }

    private void initHandler(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 carries the task info data map from initData, which initDataView then
                // shows. The callback returns false in every case.
                switch (msg.what){
                    case 0:
                        HashMap map = (HashMap) msg.obj;
                        initDataView(map);
                        break;
                    case 1:
                        qiandao_btn.setText(yiqiandao);
                        requestSignRecord();
                        initData();
                        break;
                }
                return false;
            }
        });
    }

    private void requestSignRecord(){
        MessageService.getInstance(getContext()).getSignRecord(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf lets the check match whether the server sent code as the
                        // integer 0 or the string "0". A missing or empty data map leaves the
                        // record view unchanged.
                        if("0".equals(String.valueOf(msg.get("code")))){
                            HashMap map = (HashMap) msg.get("data");
                            if(map!=null&&map.size()>0){
                                my_mysignrecordview.updateData(map);
                            }
                        }
                    }
                });

            }

            // A failed request leaves the record view as it was.
            @Override
            public void fail(HashMap map) {

            }
        },this));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(){
        setTitleName("签到");
        right_text.setText("签到规则");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setTextColor(Color.parseColor("#FFFFFF"));
        setTitleColor("#FFFFFF");
        // The title bar starts transparent, with white text and a white back arrow.
        // TitleAlphaChange then changes all three as the page scrolls.
        titlebar_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        backDrawable = getResources().getDrawable(R.mipmap.loginregister_back);

        eventday_adapter=new SigninActivityAdapter(this,eventdayData,0);
        newwork_adapter=new SigninActivityAdapter(this,newworkData,1);

        eventday_list.setAdapter(eventday_adapter);
        newwork_list.setAdapter(newwork_adapter);

        // SRC_IN keeps the arrow's shape from its own alpha and paints it in the filter color,
        // here opaque white.
        backDrawable.setColorFilter(new PorterDuffColorFilter(
                Color.argb(255, 255, 255, 255),
                PorterDuff.Mode.SRC_IN));
        titlebar_back_icon.setBackground(backDrawable);

        // View.setOnScrollChangeListener needs API 23, which is why initView and onViewCreated
        // require M. 200 pixels of scroll is the full fade range.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                Log.i("===","=="+scrollY);
                TitleAlphaChange(scrollY,200);
            }
        });
    }

    /**
     * 滚动时出现颜色渐变
     * @param scrollY y轴滚动距离
     * @param hH 忍受改变的高度
     */
    private void TitleAlphaChange(int scrollY,float hH){
        // The fade ratio is scroll distance divided by hH. For example, scrollY 100 with hH 200
        // gives 0.5 and alpha (int)127.5 = 127, so the bar is half-opaque white and the text and
        // arrow turn gray 128. At scrollY 200 or more, alpha is capped at 255 and they turn black.
        float scrollA = Math.abs(scrollY);
        float maxHHA = Math.abs(hH);
        float mM = scrollA / maxHHA;

        // unbind nulls these view fields, so a scroll event that arrives after the bindings are
        // cleared changes nothing.
        if(titlebar_layout != null && titlebar_back_icon!=null && right_text!=null && titleBar_title!=null) {
            int titlebar_alpha = (int) (255 * mM);
            if (titlebar_alpha >= 255) {
                titlebar_alpha = 255;
            }
            titlebar_layout.setBackgroundColor(Color.argb(titlebar_alpha, 255, 255, 255));

            // The text color is the inverse of the bar alpha: white text over a clear bar turns
            // into black text over a white bar.
            titleBar_title.setTextColor(Color.argb(255, 255 - titlebar_alpha, 255 - titlebar_alpha, 255 - titlebar_alpha));
            right_text.setTextColor(Color.argb(255, 255 - titlebar_alpha, 255 - titlebar_alpha, 255 - titlebar_alpha));
            backDrawable.setColorFilter(new PorterDuffColorFilter(
                    Color.argb(255, 255 - titlebar_alpha, 255 - titlebar_alpha, 255 - titlebar_alpha),
                    PorterDuff.Mode.SRC_IN));
            titlebar_back_icon.setBackground(backDrawable);
        }
    }

    @OnClick(R.id.titleBar_back)
    public void back(){
        // Closes the whole host activity rather than removing only the fragment.
        getActivity().finish();
    }

    private void initDataView(HashMap map){
        // The page is filled only when the info map is present. The user map supplies credit1, the
        // credit balance, while info's credit value is used as the credit's display name in the
        // texts.
        HashMap userMap = (HashMap) map.get("user");
        HashMap infoMap = (HashMap) map.get("info");
        if(infoMap!=null){
            // String.valueOf lets either the number 1 or the string "1" mark today as already
            // signed.
            if("1".equals(String.valueOf(infoMap.get("isSign")))){
                qiandao_btn.setText(yiqiandao);
            }
            String credit1 = String.valueOf(userMap.get("credit1"));
            jifen_number.setText(credit1);
            String credit=String.valueOf(infoMap.get("credit"));
            jiandao_info1.setText("你已连续签到"+infoMap.get("isNum")+"天");
            jiandao_info2.setText("连续签到"+infoMap.get("day")+"天,即可获得"+infoMap.get("dayPrice")+"个"+credit);
            tv_wd_text.setText("我的"+credit);
            HashMap everydayMap = (HashMap) infoMap.get("everyday");
            HashMap sprogMap = (HashMap) infoMap.get("sprog");

            // Kept for the rules dialog that guizeOnClick opens.
            qiandao_info = String.valueOf(infoMap.get("info"));

            eventdayData.clear();
            // The maps are keyed "1" to "n", and HashMap iteration has no such order. Reading them
            // by key in a counted loop keeps that order: size 3 reads "1", "2", "3". A missing key
            // adds a null item.
            for (int i=1;i<=everydayMap.size();i++){
                eventdayData.add(everydayMap.get(String.valueOf(i)));
            }

            newworkData.clear();
            for (int i=1;i<=sprogMap.size();i++){
                newworkData.add(sprogMap.get(String.valueOf(i)));
            }

            eventday_adapter.notifyDataSetChanged();
            newwork_adapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.qiandao_btn)
    public void onQiandaoClick(){
        // A button that already shows the signed label ignores taps. The test compares the
        // button's text with yiqiandao.
        if(!yiqiandao.equals(qiandao_btn.getText())) {
            if(!ClickUtils.isFastClick())return;
            // Signing needs a bound phone number. Without one, the user sees a toast and is sent
            // to a binding flow, and no video or sign-in starts.
            if(TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getMobile())){
                Toast toast = Toast.makeText(getContext(),"您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                //显示toast
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The one-tap verification binding is used only when the verification service
                // reports it can run and the user config's PHONE_LOGIN_MODE is "1" or "2".
                // Otherwise, including when USER_CONFIG is null, the mobile login screen opens in
                // bind mode with further jumps disallowed.
                if(JVerificationInterface.checkVerifyEnable(getContext())&& AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush("",UserInfoUtils.getInstance(getContext()).getToken());
                }else{
                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump",false);
                    intent.putExtra("isBind",true);
                    getActivity().startActivity(intent);
                }
                return;
            }
            // The flag is set after testVideo returns and is cleared only by goSignIn or by the
            // ad's error or dismiss callbacks, so repeated taps while an ad is pending do nothing.
            if(!isClickSign) {
                testVideo();
                isClickSign=true;
            }
        }
    }

    private void goSignIn() {
        // The tap guard is cleared as soon as the reward arrives, before the request result is
        // known, so after a failed request the user can tap again.
        isClickSign = false;
        MessageService.getInstance(getContext()).singinTask(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while updating the views or reading the reward data is
                        // printed and ignored.
                        try {
                            qiandao_btn.setText(yiqiandao);
                            // Reloads the task info and the 7-day record so credits, the streak
                            // text and today's slot reflect the new sign-in.
                            initData();
                            requestSignRecord();
                            // The data map of the sign-in response decides whether the reward
                            // dialog appears.
                            HashMap map = (HashMap) msg.get("data");
                            showGetSignRewardDialog(map);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

            // A failed sign-in leaves the button unsigned and is not retried.
            @Override
            public void fail(HashMap map) {

            }
        },this));
    }

    /**
     * Builds a new reward video loader on each call. Only onAdReward leads on to goSignIn, and
     * onADError or onAdDismissed releases isClickSign.
     */
    private void testVideo(){
        adLoader = new ADLoader.Builder(getActivity())
                .setCodeId("YOUR_AD_CODE_ID")
                .setRewardName("金币")
                .setRewardAmount(100)
                .setUserID("user123")
                .setVolumnOn(false)
                .build();
        adLoader.loadAndShowRewardVideoAd(new RewardVideoADListener() {
            @Override
            public void onAdClicked() {
                Log.i(TAG, "onADClicked enter");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onADDismissed enter");
                isClickSign = false;
            }

            @Override
            public void onAdExposure() {
                Log.i(TAG, "onADExposure enter");
            }

            @Override
            public void onADError(ADError error) {
                Log.i(TAG, "onADError enter , msg = " + error.getErrorMessage());
                isClickSign = false;
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded enter");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "onAdReward enter");
                goSignIn();
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onADShow enter");
            }

            @Override
            public void onAdVideoCompleted() {
                Log.i(TAG, "onAdVideoCompleted enter");
            }
        });
    }

    /**
     * Public. The data map goes to the handler as message 0. A response without data, or any
     * exception while reading it, is ignored without a message.
     */
    public void initData(){
        MessageService.getInstance(getContext()).getTaskMessage(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                try {
                    final HashMap map1 = (HashMap) map.get("data");
                    if (map1 != null) {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = map1;
                        handler.sendMessage(message);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void fail(HashMap map) {

            }
        },this));
    }

    /**
     * Reads the flag from show_status, while showGetSignRewardDialog reads it from status. Both
     * show the dialog only when the flag is "1" and price parses to a non-zero number: "5" shows
     * it, "0.00" does not. A missing price becomes the text "null", whose parse throws and is
     * caught, so no dialog appears.
     */
    public void showGetRewardDialog(HashMap dataMap){
        if(dataMap!=null){
            try {
                String show_status = String.valueOf(dataMap.get("show_status"));
                String price = String.valueOf(dataMap.get("price"));
                if("1".equals(show_status)&&0!=Float.parseFloat(price)) {
                    new MyTaskDialog(getContext(), R.style.dialog,price).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for the sign-in response, with the flag read from status.
     */
    public void showGetSignRewardDialog(HashMap dataMap){
        if(dataMap!=null){
            try {
                String show_status = String.valueOf(dataMap.get("status"));
                String price = String.valueOf(dataMap.get("price"));
                if("1".equals(show_status)&&0!=Float.parseFloat(price)) {
                    new MyTaskDialog(getContext(), R.style.dialog,price).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.right_text_layout)
    public void guizeOnClick(){
        // qiandao_info stays empty until the first task info response has been shown, so an early
        // tap only gets a toast asking the user to wait.
        if(!TextUtils.isEmpty(qiandao_info)){
            Intent intent = new Intent(getContext(), DialogActivity_qiandao.class);
            intent.putExtra("content",qiandao_info);
            startActivity(intent);
        }else{
            Toast toast = Toast.makeText(getContext(),"请稍等...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        // Sets the back arrow to opaque black before the fragment is destroyed, replacing the
        // white or scroll-derived tint this page applied.
        backDrawable.setColorFilter(new PorterDuffColorFilter(
                Color.argb(255, 0, 0, 0),
                PorterDuff.Mode.SRC_IN));
        titlebar_back_icon.setBackground(backDrawable);

        super.onDestroy();
    }
}
