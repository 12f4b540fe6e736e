/*
 * Shows a list of task rows, each a HashMap, with a button per row that moves the task through the
 * states claim, do, collect reward and done. The type passed to the constructor picks one of two
 * rule sets: 0 sends requests with the "everyday" key, 1 sends them with "sprog", and each maps
 * type and status to icons and labels differently. A click first requires a bound mobile number,
 * then branches on the button's current label to a network request, a screen jump or a rewarded
 * video ad. Network callbacks post Messages to a Handler, which either relabels the button or
 * makes the hosting signin screen reload and show the reward dialog. The flags isLing and
 * isClickSign block repeat taps while a reward request or an ad is pending.
 */
package com.callario.taoxiaole.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.video.RewardVideoADListener;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.ClickUtils;
import com.callario.base.UserInfoUtils;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.MainTabAcitivity;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.MD5;
import com.callario.taoxiaole.jpush.JpushLoginUtils;
import com.callario.taoxiaole.login.MyLoginMobileActivity;
import com.callario.taoxiaole.myselft.signin.SigninActivity;
import com.callario.taoxiaole.myselft.signin.SigninFragment;
import com.callario.taoxiaole.service.MessageService;
import com.callario.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

public class SigninActivityAdapter extends BaseAdapter{
	/**
	 * Rows read by getView. The constructor replaces this default with the caller's list, so a
	 * status written back on claim lands in the caller's maps.
	 */
	private ArrayList list = new ArrayList<>();
	private Context context;
	private Fragment fragment;
	private LayoutInflater mInflater;
	private Handler handler;
	private int TYPENUM = 0;       //0:一次性任务   1：挑战任务
	/**
	 * Set when an ad is launched and cleared on dismiss, error or reward. While it is set, a tap
	 * on any ad row is ignored.
	 */
	private boolean isClickSign = false;               //广告的一个状态判断
	/**
	 * Set before a reward request and cleared on failure or once the success message is handled.
	 * While it is set, a second reward tap on any row is ignored.
	 */
	private boolean isLing = false;

	/**
	 * Takes its context from the fragment, so the fragment must already be attached. If
	 * initHandler throws, the exception is swallowed and handler stays null.
	 */
	public SigninActivityAdapter(Fragment fragment, ArrayList list, int type) {
		this.list = list;
		this.context = fragment.getContext();
		this.fragment = fragment;
		mInflater = LayoutInflater.from(context);
		this.TYPENUM = type;
		try {
			initHandler();
		}catch (Exception e){

		}
	}
	/**
	 * Messages with what 0 or 1 carry the claimed row's Button in obj: 0 relabels it "做任务", and 1
	 * relabels it "进行中" with a gray background. Message 2 carries the reward data map and triggers
	 * the refresh and the dialog.
	 */
	private void initHandler() throws Exception {
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				switch (message.what){
					case 0:
						Button getBtn = (Button) message.obj;
						getBtn.setText("做任务");
						break;
					case 1:
						Button getBtn2 = (Button) message.obj;
						getBtn2.setText("进行中");
						getBtn2.setBackgroundResource(R.drawable.gray_bg_2);
						break;
					case 2:
						HashMap data = null;
						try {
							// If obj is not a HashMap, the cast fails, data stays null and null is
							// still passed to the dialog.
							data = (HashMap)message.obj;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Finds the host either through a SigninActivity context, using its
						// signinFragment, or through the adapter's own fragment being a
						// SigninFragment. If neither matches, nothing is refreshed, but isLing is
						// still cleared.
						if(context instanceof SigninActivity){
							((SigninActivity) context).signinFragment.initData();  // 显示了弹窗会，要重新初始化一下
							((SigninActivity) context).signinFragment.showGetRewardDialog(data);
						}else if(fragment instanceof SigninFragment){
							((SigninFragment)fragment).initData();
							((SigninFragment)fragment).showGetRewardDialog(data);
						}
						isLing = false;
						break;
				}
				// Returning false lets the Handler's own handleMessage run as well, which does
				// nothing for a plain Handler.
				return false;
			}
		});
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	final String TAG = "jpush";

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and caches the six child views only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = this.mInflater.inflate(R.layout.signinactivity_layout_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.leftLogo = (ImageView) convertView.findViewById(R.id.leftLogo);
			viewHolder.workTitle = (TextView) convertView.findViewById(R.id.workTitle);
			viewHolder.jifen_txt = (TextView) convertView.findViewById(R.id.jifen_txt);
			viewHolder.iv_unit_img = (ImageView) convertView.findViewById(R.id.iv_unit_img);
			viewHolder.jindu_txt = (TextView) convertView.findViewById(R.id.jindu_txt);
			viewHolder.getBtn = (Button) convertView.findViewById(R.id.getBtn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final HashMap map = (HashMap) list.get(position);
		// For a null entry the view is returned without rebinding, so it keeps whatever the
		// recycled row last showed.
		if (map != null) {
			viewHolder.workTitle.setText(String.valueOf(map.get("title")));
			// Price counts as absent when it is null or its string form is "null". For example, a
			// price of 5 shows "+5" with the star icon; otherwise the text is blank and the unit
			// icon is shown.
			if(!"null".equals(String.valueOf(map.get("price"))) && map.get("price") != null) {
				viewHolder.jifen_txt.setText("+" + map.get("price"));
				viewHolder.iv_unit_img.setBackgroundResource(R.mipmap.star_icon);
			}else {
				viewHolder.jifen_txt.setText("");
				viewHolder.iv_unit_img.setBackgroundResource(R.mipmap.sign_unit_img);
			}
			// For example, nums 2 and num 5 display "完成 2/5".
			viewHolder.jindu_txt.setText("完成 "+map.get("nums")+"/"+map.get("num"));  // 正在完成   已经完成的次数   /  主要完成的次数
			// String.valueOf turns a missing key into "null", which matches none of the branches
			// below.
			final String status = String.valueOf(map.get("status"));   // 状态   0 ：未认领   1： 已认领   2： 已完成   3： 已领取
			String type = String.valueOf(map.get("type"));      // 类型
			// In mode 1, type 1 and type 2 use icons 2 and 3, and status 1 shows a gray "进行中"
			// instead of "做任务".
			switch (TYPENUM){
				case 0:
					if("1".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.task_left_icon_1);
					}else if("2".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.task_left_icon_2);
					}else if("3".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.task_left_icon_3);
					}else if("4".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.video_logo);
					}else {

					}
					if("0".equals(status)){
						viewHolder.getBtn.setText("领任务");
						viewHolder.getBtn.setBackgroundResource(R.drawable.register_btn_shape_updown);
					}else if("1".equals(status)){
						viewHolder.getBtn.setText("做任务");
						viewHolder.getBtn.setBackgroundResource(R.drawable.register_btn_shape_updown);
					}else if("2".equals(status)){
						viewHolder.getBtn.setText("领奖励");
						viewHolder.getBtn.setBackgroundResource(R.drawable.register_btn_shape_updown);
					}else if("3".equals(status)){
						viewHolder.getBtn.setText("完成");
						viewHolder.getBtn.setBackgroundResource(R.drawable.gray_bg_2);
					}else {

					}
					break;
				case 1:
					if("1".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.task_left_icon_2);
					}else if("2".equals(type)){
						viewHolder.leftLogo.setBackgroundResource(R.mipmap.task_left_icon_3);
					}else if("3".equals(type)){

					}else if("4".equals(type)){

					}else {

					}
					if("0".equals(status)){
						viewHolder.getBtn.setText("领任务");
						viewHolder.getBtn.setBackgroundResource(R.drawable.register_btn_shape_updown);
					}else if("1".equals(status)){
						viewHolder.getBtn.setText("进行中");
						viewHolder.getBtn.setBackgroundResource(R.drawable.gray_bg_2);
					}else if("2".equals(status)){
						viewHolder.getBtn.setText("领奖励");
						viewHolder.getBtn.setBackgroundResource(R.drawable.register_btn_shape_updown);
					}else if("3".equals(status)){
						viewHolder.getBtn.setText("完成");
						viewHolder.getBtn.setBackgroundResource(R.drawable.gray_bg_2);
					}else {

					}
					break;
			}
			final ViewHolder finalViewHolder = viewHolder;
			viewHolder.getBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click goes on only when ClickUtils.isFastClick() returns true.
					if (!ClickUtils.isFastClick()) {
						return;
					}
					// An empty mobile number blocks every action. One-tap binding is used when it
					// is available and PHONE_LOGIN_MODE is "1" or "2"; otherwise a toast appears
					// and the bind-phone screen opens with isBind true.
					if(TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
						// 判断是否已经授权，没有授权，就跳转到绑定手机号页面
						if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null
								&& ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {  // 判断是否授权了
							JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
						} else {
							Toast toast = Toast.makeText(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
							//显示位置
							toast.setGravity(Gravity.CENTER,0,0);
							toast.show();
							Intent intent = new Intent(context, MyLoginMobileActivity.class);
							intent.putExtra("isAllowJump", false);
							intent.putExtra("isBind", true);
							((Activity) context).startActivity(intent);
						}
					}else {
						// The action is chosen from the button's current label, not from the row's
						// status. A label set by the handler after a claim therefore decides what
						// the next tap does, even before the row is rebound.
						String label = finalViewHolder.getBtn.getText().toString();
						switch (TYPENUM){
							case 0:
								if("领任务".equals(label)){
									// The task id sent is position+1, so row 0 is task "1" and the
									// list order must match the server's numbering.
									MessageService.getInstance(context).workTask("everyday", String.valueOf(position+1), new OnLoadListener<HashMap>() {
										@Override
										public void success(HashMap data) {
											// Writes the new status into the row map so a later
											// rebind shows the claimed state. The message updates
											// the visible button right away.
											map.put("status", "1");
											Message message = new Message();
											message.what = 0;
											message.obj = finalViewHolder.getBtn;
											handler.sendMessage(message);
										}
										@Override
										public void fail(HashMap data) {
										}
									});
								}else if("做任务".equals(label)){
									if("1".equals(type)){
										// 做任务跳到home
										Intent intent = new Intent(context, MainTabAcitivity.class);
										intent.putExtra("gohome", "/home");
										((Activity) context).startActivity(intent);
									}else if("2".equals(type)){
										//页面跳转
										LinkedTreeMap obj = new LinkedTreeMap();
										obj.put("url","/invite");
										obj.put("type","0");
										obj.put("label","邀请好友");
										ActivityManager.getInstance().startActivity(context, obj);
									}else if("3".equals(type)){
										// 做任务跳到分享邀请好友
										LinkedTreeMap obj = new LinkedTreeMap();
										obj.put("url","/invite");
										obj.put("type","0");
										obj.put("label","邀请好友");
										ActivityManager.getInstance().startActivity(context, obj);
									}else if("4".equals(type)){   // 此处是广告
										// Only one ad may load or play at a time; the ad callbacks
										// clear the flag.
										if(!isClickSign) {
											testVideo(String.valueOf(position+1));
											isClickSign = true;
										}
									}else {

									}
								}else if("领奖励".equals(label)){
									if(!isLing) {
										isLing = true;
										MessageService.getInstance(context).taskDraw("everyday", String.valueOf(position+1), new OnLoadListener<HashMap>() {
											@Override
											public void success(HashMap data) {
												Message message = new Message();
												message.what = 2;
												message.obj = data.get("data");
												handler.sendMessage(message);
											}

											@Override
											public void fail(HashMap data) {
												isLing = false;
											}
										});
									}
								}else {

								}
								break;
							// Mode 1 has no branch for the "进行中" label, so tapping an in-progress
							// challenge does nothing.
							case 1:
								if("领任务".equals(label)){
									// Same flow as mode 0 but under "sprog", and the message uses
									// what 1 so the button turns gray "进行中".
									MessageService.getInstance(context).workTask("sprog", String.valueOf(position+1), new OnLoadListener<HashMap>() {
										@Override
										public void success(HashMap data) {
											map.put("status", "1");
											Message message = new Message();
											message.what = 1;
											message.obj = finalViewHolder.getBtn;
											handler.sendMessage(message);
										}
										@Override
										public void fail(HashMap data) {
										}
									});
								}else if("领奖励".equals(label)){
									if(!isLing) {
										isLing = true;
										MessageService.getInstance(context).taskDraw("sprog", String.valueOf(position + 1), new OnLoadListener<HashMap>() {
											@Override
											public void success(HashMap data) {
												Message message = new Message();
												message.what = 2;
												message.obj = data.get("data");
												handler.sendMessage(message);
											}

											@Override
											public void fail(HashMap data) {
												isLing = false;
											}
										});
									}
								}else {

								}
								break;
						}
					}

				}
			});
		}
		return convertView;
	}
	/**
	 * Holds the most recent loader; each testVideo call replaces it.
	 */
	ADLoader adLoader;
	/**
	 * Loads and shows a muted rewarded video for the task id given, which is position+1. Every
	 * callback only logs, except that dismiss, error and reward clear isClickSign and reward also
	 * reports the view to the server.
	 */
	private void testVideo(final String id){
		adLoader = new ADLoader.Builder(fragment.getActivity()).setCodeId("YOUR_REWARD_AD_CODE_ID").setRewardName("金币").setRewardAmount(100).setUserID("user123").setVolumnOn(false).build();
		adLoader.loadAndShowRewardVideoAd(new RewardVideoADListener() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, "onAdLoaded enter");
			}

			@Override
			public void onAdExposure() {
				Log.i(TAG, "onADExposure enter");
			}

			@Override
			public void onAdShow() {
				Log.i(TAG, "onADShow enter");
			}

			@Override
			public void onAdClicked() {
				Log.i(TAG, "onADClicked enter");
			}

			@Override
			public void onAdDismissed() {
				Log.i(TAG, "onADDismissed enter");
				// Clearing the flag here and on error lets the user retry after closing or failing
				// the ad.
				isClickSign = false;
			}

			@Override
			public void onADError(ADError error) {
				Log.i(TAG, "onADError enter , msg = " + error.getErrorMessage());
				isClickSign = false;
			}

			@Override
			public void onAdReward() {
				Log.i(TAG, "onAdReward enter");
				isClickSign = false;
				long time = System.currentTimeMillis();
				// The digest is the MD5 of "Ad" joined to the same millisecond time that is sent.
				// For time t, ad is MD5("Ad" + t), and id, ad and t go together in one request
				// whose result is ignored.
				String ad = MD5.Md5("Ad"+time);
				MySelfService.getInstance(fragment.getContext()).requestVideoCallBack(id, ad, time, new OnLoadListener<HashMap>() {
					@Override
					public void success(HashMap data) {
					}

					@Override
					public void fail(HashMap data) {
					}
				});
			}

			@Override
			public void onAdVideoCompleted() {
				Log.i(TAG, "onAdVideoCompleted enter");
			}
		});
	}
	/**
	 * Per-row cache of child views, stored as the row's tag so findViewById runs once per inflated
	 * row.
	 */
	public class ViewHolder {
		public ImageView leftLogo;
		public TextView workTitle;
		public TextView jifen_txt;
		public ImageView iv_unit_img;
		public TextView jindu_txt;
		public Button getBtn;
	}
}
