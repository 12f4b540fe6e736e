/*
 * Shows a bottom-anchored dialog that fills the window for a search payload held in a HashMap. The
 * payload is shown either as a goods card or as a plain text prompt. onCreate inflates the layout,
 * initView binds the views, and initData fills them from searchContent; updateContentValue reruns
 * initData once the views exist. The goods map travels to onClick as the tag of look_goods_txt,
 * and onClick reads that tag and the button labels to decide what to do. It can open a detail
 * screen, start a search in HomeMainSearchActivity, or open the link-conversion flow, and the
 * payload's isqingchu flag decides whether the clipboard is cleared afterwards.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.callario.base.ImageUtils;
import com.callario.base.ScreenTools;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.CenterCropRoundCornerTransform;
import com.callario.taoxiaole.base.baichuan.BaiChuanUtils;
import com.callario.taoxiaole.home.search.HomeMainSearchActivity;
import com.callario.taoxiaole.shopinfo.ShopJingDongInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopPddInfoactivity;
import com.callario.taoxiaole.shopinfo.ShopTaobaoInfoactivity;
import com.callario.taoxiaole.view.marqueeText;
import com.callario.taoxiaole.webview.AutoTitleWebViewActivity_forApi;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.util.HashMap;

public class IntelligentSearchDialog1 extends Dialog implements View.OnClickListener{
    private Context mContext;
    private View v_view;
    private RelativeLayout ll_dialog;
    /**
     * Payload read by initData; the keys used are "obj" (the goods map), "isqingchu",
     * "convert_str" and "str". A null payload leaves every view as the layout defines it.
     */
    private HashMap searchContent =null;
    private TextView tv_content;
    private ImageView iv_closeWin;
    private TextView look_goods_txt;
    private TextView search_goods_txt;
    private TextView zhuanlian_txt;
    private LinearLayout search_goods_layout;
    private LinearLayout look_goods_bt_layout;
    private LinearLayout search_goods_bt_layout;
    private LinearLayout zhuanlian_layout;

    private ImageView good_logo;
    private ImageView form_img;
    private TextView good_title;
    private TextView goods_coupon_money;
    private marqueeText yuguzhuang;
    private TextView home_tuijian_jiage;
    /**
     * Clipboard-clear flag taken from the payload; only the exact string "1" triggers
     * clearClipboard. A missing key becomes "null" through String.valueOf, which does not match.
     */
    String isqingchu = "0";

    public IntelligentSearchDialog1(Context context){
        super(context);
        this.mContext=context;
    }
    public IntelligentSearchDialog1(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }
    /**
     * The emptyResultImg argument is not stored; this constructor always uses
     * R.style.common_dialog and keeps the payload until onCreate runs.
     */
    public IntelligentSearchDialog1(Context context, int emptyResultImg,HashMap searchContent) {
        super(context, R.style.common_dialog);
        this.mContext=context;
        this.searchContent=searchContent;

    }

    protected IntelligentSearchDialog1(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_window_intelligent_search_1);
        changeDialogStyle();
        setCanceledOnTouchOutside(true);
        // initView has to run before initData, because initData writes into the views it assigns.
        initView();
        initData(searchContent);
    }


    private void initData(HashMap searchContent){

        if(searchContent!=null){
            HashMap goods =null;
            try {
                // A value under "obj" that is not a HashMap throws ClassCastException here; it is
                // swallowed and goods stays null, so the text-prompt branch runs.
                goods = (HashMap) searchContent.get("obj");
            }catch (Exception e){

            }
            try {
                isqingchu = String.valueOf(searchContent.get("isqingchu"));
            }catch (Exception e){

            }

            if(goods!=null){
                search_goods_layout.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                look_goods_txt.setText("查看商品");
                // The tag carries the goods map to onClick, which reads it back both to open the
                // detail screen and to run the similar-goods search.
                look_goods_txt.setTag(goods);
                search_goods_txt.setText("搜索相似商品");
                String convert_str = String.valueOf(searchContent.get("convert_str"));
                // String.valueOf turns a missing or null value into the text "null", so that text
                // is rejected along with the empty string.
                if(!TextUtils.isEmpty(convert_str)&&!"null".equals(convert_str)){
                    zhuanlian_txt.setText(convert_str);
                    zhuanlian_layout.setVisibility(View.VISIBLE);
                }else{
                    zhuanlian_layout.setVisibility(View.GONE);
                }
                tv_content.setText(String.valueOf(searchContent.get("str")));






                // Corner radius is 2dp converted to pixels; only decoded resources go to disk
                // cache, the memory cache is skipped and images are sized to 300x300.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(2))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).override(300, 300);
                CenterCropRoundCornerTransform centerCropRoundCornerTransform = new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(2));
                options = options.transform(centerCropRoundCornerTransform);

                String img_url = String.valueOf(goods.get("thumb"));
                // With no usable thumb URL no request is made, and good_logo keeps whatever it
                // already shows.
                if(!TextUtils.isEmpty(img_url)&&!"null".equals(img_url)){
                    GlideUrl glideUrl = new GlideUrl(img_url, new LazyHeaders.Builder().build());
                    Glide.with(mContext).load(glideUrl).apply(options).override(300, 300).placeholder(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img)).into(good_logo);
                }

                // form stays 0 when "type" is missing or not an integer string; for example "21"
                // parses to 21, while "abc" throws, is ignored, and hides the badge below.
                int form=0;
                try {
                    form = Integer.valueOf(String.valueOf(goods.get("type")));
                }catch (Exception e){

                }

                // Any nonzero code gets a badge; an unknown code such as 99 falls back in
                // getShoFormLogo to the same icon as code 11.
                if(form!=0){
                    form_img.setBackgroundResource(getShoFormLogo(form));
                    form_img.setVisibility(View.VISIBLE);
                }else{
                    form_img.setVisibility(View.GONE);
                }
                good_title.setText(String.valueOf(goods.get("title")));
                // Code 41 shows the "discount" value with a discount suffix instead of a coupon
                // amount; for example discount 8.5 renders as "8.5折".
                if(form==41){
                    goods_coupon_money.setText(goods.get("discount")+"折");
                }else{
                    goods_coupon_money.setText("券￥"+goods.get("coupon_money"));
                }
                // Both the cashback line and the price text come from coupon_price; a missing key
                // prints "null".
                yuguzhuang.setText("全额返现￥"+goods.get("coupon_price"));
                home_tuijian_jiage.setText(String.valueOf(goods.get("coupon_price")));
            }else{
                search_goods_layout.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                zhuanlian_layout.setVisibility(View.GONE);
                look_goods_txt.setText("搜索商品");
                search_goods_txt.setText("不搜索");

                tv_content.setText(String.valueOf(searchContent.get("str")));
            }
        }
    }

    /**
     * Always stores the new payload, but refreshes the views only once onCreate has bound them
     * (search_goods_layout non-null); before that, onCreate picks the stored payload up itself.
     */
    public void updateContentValue(HashMap searchContent){
        this.searchContent = searchContent;
        if(search_goods_layout!=null){
            initData(searchContent);
        }

    }

    /**
     * Sets the current primary clip back on the clipboard, then calls the old setText(null) setter
     * to replace it. Any exception is printed and otherwise ignored.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
            }catch (Exception e){
                e.printStackTrace();

            }
        }
    }


    /**
     * Stretches the window to full width and height with bottom gravity; this must run after
     * setContentView so that getWindow has its attributes.
     */
    private void changeDialogStyle(){
        Window window = getWindow();
        if (window!=null){
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp!=null){
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity= Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    private void initView(){
        v_view = findViewById(R.id.v_view);
        ll_dialog= (RelativeLayout) findViewById(R.id.ll_dialog);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_closeWin = (ImageView) findViewById(R.id.iv_closeWin);
        look_goods_txt = (TextView) findViewById(R.id.look_goods_txt);
        search_goods_txt = (TextView) findViewById(R.id.search_goods_txt);
        zhuanlian_txt = (TextView) findViewById(R.id.zhuanlian_txt);
        search_goods_layout = (LinearLayout) findViewById(R.id.search_goods_layout);
        look_goods_bt_layout = (LinearLayout) findViewById(R.id.look_goods_bt_layout);
        // Every click target registers this dialog as its listener, so onClick dispatches on the
        // view id.
        look_goods_bt_layout.setOnClickListener(this);
        search_goods_bt_layout = (LinearLayout) findViewById(R.id.search_goods_bt_layout);
        search_goods_bt_layout.setOnClickListener(this);
        zhuanlian_layout = (LinearLayout) findViewById(R.id.zhuanlian_layout);
        zhuanlian_layout.setOnClickListener(this);

        good_logo = (ImageView) findViewById(R.id.good_logo);
        form_img = (ImageView) findViewById(R.id.form_img);
        good_title = (TextView) findViewById(R.id.good_title);
        goods_coupon_money = (TextView) findViewById(R.id.goods_coupon_money);
        yuguzhuang = (marqueeText) findViewById(R.id.yuguzhuang);
        home_tuijian_jiage = (TextView) findViewById(R.id.home_tuijian_jiage);

        v_view.setOnClickListener(this);
        // ll_dialog has no case in onClick, so a tap on it does nothing.
        ll_dialog.setOnClickListener(this);
        iv_closeWin.setOnClickListener(this);
    }

    /**
     * Dispatches taps by view id; most branches end in dismiss, and the rest are noted at each
     * case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.zhuanlian_layout:
                // The "TBAUTH" preference defaults to 1 when unset. A value of 1 shows the
                // authorisation dialog and leaves this dialog open; any other value opens the
                // conversion page and closes this dialog. The cast needs the stored value to be an
                // Integer.
                int TBAUTH = (int)SharedPreferencesUtils.get(mContext,"TBAUTH",1);
                if(1==TBAUTH){
                    // mContext must be a BaseActivity, otherwise the cast throws; the prompt is
                    // only shown while that activity reports itself alive.
                    if(((BaseActivity)mContext).isAlive())
                        new TaoBaoQuanDaoDialog(mContext, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                            @Override
                            public void onClick(final Dialog dialog, boolean confirm) {
                                if(confirm){
                                    // Only a confirming close starts authorisation, with
                                    // AppApplication.OAUTHURL; cancelling does nothing further.
                                    BaiChuanUtils.getInstance(mContext).auth(AppApplication.OAUTHURL);
                                }
                            }

                        }).setTitle("淘宝渠道认证").show();
                    break;
                }else{
                    Intent intent = new Intent(mContext, AutoTitleWebViewActivity_forApi.class);
                    intent.putExtra("url", Url.getInstance().ZHUAN_LIAN_HTML);
                    mContext.startActivity(intent);
                    dismiss();
                    break;
                }
            case R.id.v_view:
                dismiss();
                break;
            case R.id.iv_closeWin:
                dismiss();
                break;
            case R.id.look_goods_bt_layout:
                // The label, not the payload, picks the path. Any label other than the one
                // initData sets in the goods case means text mode, so tv_content's text is
                // searched with code 11, which is tab index 0.
                if(!"查看商品".equals(String.valueOf(look_goods_txt.getText()))){
                    searchGoods(11,String.valueOf(tv_content.getText()));
                }else{
                    HashMap goods = (HashMap) look_goods_txt.getTag();
                    if(goods!=null){
                        int type = 0;
                        try {
                            type = Integer.valueOf(String.valueOf(goods.get("type")));
                        }catch (Exception e){

                        }
                        // Type 0 (missing or unparsable) starts nothing. Codes 11 and 12 open the
                        // same screen, while 21 and 31 each open their own. Code 41 opens a web
                        // page and passes the goods as JSON through SharedPreferences instead of
                        // the intent. Any other nonzero code starts the default class without the
                        // goods extra.
                        if(type != 0){
                            Intent shopIntent = new Intent(mContext, ShopTaobaoInfoactivity.class);
                            switch (type) {
                                case 11:
                                    shopIntent.setClass(mContext,ShopTaobaoInfoactivity.class);
                                    shopIntent.putExtra("good", goods);
                                    break;
                                case 12:
                                    shopIntent.setClass(mContext,ShopTaobaoInfoactivity.class);
                                    shopIntent.putExtra("good", goods);
                                    break;
                                case 21:
                                    shopIntent.setClass(mContext,ShopJingDongInfoactivity.class);
                                    shopIntent.putExtra("good", goods);
                                    break;
                                case 31:
                                    shopIntent.setClass(mContext,ShopPddInfoactivity.class);
                                    shopIntent.putExtra("good", goods);
                                    break;
                                case 41:
                                    shopIntent.setClass(mContext, AutoWebViewActivity1.class);
                                    shopIntent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                                    SharedPreferencesUtils.put(mContext,"weipinhui_goods_detail",new Gson().toJson(goods));
                                    break;
                            }
                            mContext.startActivity(shopIntent);
                        }
                    }

                }
                // Clipboard clearing and dismissal run on both the goods path and the text path of
                // this button.
                if("1".equals(isqingchu)){
                    clearClipboard();
                }
                dismiss();
                break;
            case R.id.search_goods_bt_layout:
                // In text mode this label differs, so the button skips the search and only
                // dismisses.
                if("搜索相似商品".equals(String.valueOf(search_goods_txt.getText()))){
                    HashMap good = (HashMap) look_goods_txt.getTag();
                    String title = String.valueOf(good.get("title"));
                    int type = 0;
                    if(good!=null){
                        try {
                            type = Integer.valueOf(String.valueOf(good.get("type")));
                        }catch (Exception e){

                        }
                    }
                    // Searches on the goods' own platform tab.
                    searchGoods(type, title);
                    if("1".equals(isqingchu)){
                        clearClipboard();
                    }
                }
                dismiss();
                break;

        }
    }

    /**
     * Maps a goods type code to a search tab index: 11, 12 and any unlisted code go to 0, 21 to 1,
     * 31 to 2 and 41 to 3. For example, searchGoods(31, "x") sends type 2 with keywork "x".
     */
    private void searchGoods(int type,String keywork){
        Intent intentGM = new Intent(mContext, HomeMainSearchActivity.class);
        intentGM.putExtra("keywork", keywork);
        switch (type) {
            case 11:
                intentGM.putExtra("type", 0);
                break;
            case 12:
                intentGM.putExtra("type", 0);
                break;
            case 21:
                intentGM.putExtra("type", 1);
                break;
            case 31:
                intentGM.putExtra("type", 2);
                break;
            case 41:
                intentGM.putExtra("type", 3);
                break;
            default:
                intentGM.putExtra("type", 0);
                break;
        }
        mContext.startActivity(intentGM);
    }


    /**
     * Returns the badge drawable for the same codes searchGoods handles; any unlisted code gets
     * the icon used for code 11.
     */
    public int getShoFormLogo(int form){
        switch (form){
            case 11:
                return R.mipmap.taobao_icon;
            case 12:
                return R.mipmap.tianmao_icon;
            case 21:
                return R.mipmap.jidong_icon;
            case 31:
                return R.mipmap.pinduoduo_icon;
            case 41:
                return R.mipmap.wph_icon;
            default:
                return R.mipmap.taobao_icon;
        }
    }




}
