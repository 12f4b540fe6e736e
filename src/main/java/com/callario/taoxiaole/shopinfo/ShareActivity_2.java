/*
 * Builds a share of one goods map from the "good" extra. onCreate fills the views from that map,
 * shows the pictures and a first share text, then asks GoodService.getShareInfo for the user's
 * link and 淘口令. When that reply arrives it stores both and rebuilds the text. The picked picture
 * positions in the shared set drive the picture strip, the 全选 box and the count line. A share
 * entry copies the text or sends it, with the picked pictures as cached files, to the system
 * chooser.
 */
package com.callario.taoxiaole.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.MyCommonAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.GoodService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Shares the goods in the "good" extra: its pictures and a share text made of the title, the
 * prices and what the check boxes choose (earnings, recommendation, link, 淘口令), with the link
 * and 淘口令 the server gives for the user.
 */
public class ShareActivity_2 extends BaseActivity {
    RecyclerView listView;
    TextView title;
    TextView tv_before_price;
    TextView tv_after_price;
    TextView tishi;
    TextView coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt;
    TextView zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt;
    TextView downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt;
    TextView tuijian_txt;
    LinearLayout zaisheng_layout;
    LinearLayout downloadpath_layout;
    LinearLayout tishi_layout;
    LinearLayout tuijian_layout;
    LinearLayout quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout;
    LinearLayout show_tjwa_box_layout;
    TextView selectImg_txt;

    /**
     * The goods map from the intent; value() reads it as text and gives "" for a null map or a
     * missing key.
     */
    private HashMap good;
    /**
     * tkl and url start empty, so the link and 淘口令 lines stay out of the text until getShareInfo
     * answers.
     */
    private String tkl = "";
    private String url = "";
    /**
     * pics holds the picture URLs in list order, and picked holds their positions; the TreeSet
     * keeps the positions ascending, so shared pictures follow the strip's order.
     */
    private final List<String> pics = new ArrayList<>();
    private final Set<Integer> picked = new TreeSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        good = (HashMap) getIntent().getSerializableExtra("good");
        title.setText(value("title"));
        tv_before_price.setText("原价¥" + value("price"));
        tv_after_price.setText("券后价¥" + value("coupon_price"));
        coupon_money_txt.setText(value("coupon_money") + "元券");
        // The coupon row shows only when coupon_money parses above 0, using the same rule as the
        // goods screen.
        top_coupon_money_layout.setVisibility(ShopTaobaoInfoactivity.hasCoupon(value("coupon_money")) ? View.VISIBLE : View.GONE);
        zaisheng_txt.setText("¥" + value("commission"));
        tuijian_txt.setText(value("description"));
        showPictures();
        // This first build runs before the server reply and so holds only the title, prices,
        // earnings and recommendation lines.
        showText();
        GoodService.getInstance(this).getShareInfo(value("id"), new OnLoadLifefulListener<>(new ShopTaobaoInfoactivity.Reply(this) {
            @Override
            void onOk(HashMap data) {
                // A missing tkl becomes "" so showText leaves the 淘口令 line out, and the reply then
                // rebuilds the text with the new values.
                tkl = data.get("tkl") == null ? "" : String.valueOf(data.get("tkl"));
                url = String.valueOf(data.get("url"));
                showText();
            }
        }, this));
    }

    private String value(String key) {
        Object value = good == null ? null : good.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The goods' pictures; a tap picks or unpicks one, 全选 picks or unpicks all. */
    private void showPictures() {
        // Any non-list "pics" value is ignored, leaving an empty strip and a "0张" count.
        if (good != null && good.get("pics") instanceof List) {
            for (Object pic : (List) good.get("pics")) {
                pics.add(String.valueOf(pic));
            }
        }
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each cell loads its picture and is drawn red when its position is picked; every bind
        // installs a new click listener for that position.
        listView.setAdapter(new MyCommonAdapter<>(this, R.layout.shareactivity_item, pics, (holder, pic, position) -> {
            Glide.with(this).load(pic).into((ImageView) holder.itemView);
            holder.itemView.setBackgroundResource(picked.contains(position) ? R.color.goods_red : R.color.transparent);
            holder.itemView.setOnClickListener(v -> {
                // A tap toggles the position: remove returns false when it was absent, and the
                // position is then added. For example, with {0, 2} picked, tapping 2 leaves {0}
                // and tapping 1 gives {0, 1, 2}.
                if (!picked.remove(position)) {
                    picked.add(position);
                }
                showPicked();
            });
        }));
        quanxuan_box.setOnClickListener(v -> {
            picked.clear();
            // The set is cleared first and refilled only while the box is checked, so with 4
            // pictures a check gives {0,1,2,3} and an uncheck gives {}.
            for (int i = 0; quanxuan_box.isChecked() && i < pics.size(); i++) {
                picked.add(i);
            }
            showPicked();
        });
        showPicked();
    }

    /**
     * Runs after every change to picked so the count line, the 全选 box and the red cell marks agree
     * with the set.
     */
    private void showPicked() {
        selectImg_txt.setText("已选" + picked.size() + "张，共" + pics.size() + "张图片");
        // The box is checked only when every picture is picked and at least one exists; with 3 of
        // 4 picked it turns off, so an empty strip never shows it checked.
        quanxuan_box.setChecked(!pics.isEmpty() && picked.size() == pics.size());
        listView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The id must name a CheckBox in shareactivity_layout or the cast throws; each call reads the
     * box's current state.
     */
    private boolean checked(int id) {
        return ((CheckBox) findViewById(id)).isChecked();
    }

    /** Shows the chosen parts and puts the share text together in tishi. */
    private void showText() {
        zaisheng_layout.setVisibility(checked(R.id.show_shouyi_box) ? View.VISIBLE : View.GONE);
        tuijian_layout.setVisibility(checked(R.id.show_tjwa_box) ? View.VISIBLE : View.GONE);
        downloadpath_layout.setVisibility(checked(R.id.show_path_box) && !TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
        downloadpath_txt.setText(url);
        lingquan_txt.setText(tkl);
        // With title "A", price 10 and coupon_price 8, the base text is "A\n原价¥10\n券后价¥8", and
        // each checked part then adds one line.
        StringBuilder text = new StringBuilder(value("title"))
                .append("\n原价¥").append(value("price"))
                .append("\n券后价¥").append(value("coupon_price"));
        if (checked(R.id.show_shouyi_box)) {
            text.append("\n再省¥").append(value("commission"));
        }
        if (checked(R.id.show_tjwa_box) && !TextUtils.isEmpty(value("description"))) {
            text.append("\n推荐理由：").append(value("description"));
        }
        // The link line needs both the box and a non-empty url, the same test that shows
        // downloadpath_layout above.
        if (checked(R.id.show_path_box) && !TextUtils.isEmpty(url)) {
            text.append("\n下单链接：").append(url);
        }
        if (checked(R.id.show_tkl_box) && !TextUtils.isEmpty(tkl)) {
            text.append("\n复制这条信息").append(tkl).append("打开手机淘宝领券");
        }
        tishi.setText(text);
    }

    /**
     * Any check box change rebuilds the whole text, since showText reads every box afresh.
     */
    public void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        showText();
    }

    private void copy(String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.show(this, toast);
    }

    /**
     * An empty tkl, either before the reply or because the server gave none, shows a toast instead
     * of copying.
     */
    public void cope_tkl() {
        if (TextUtils.isEmpty(tkl)) {
            ToastUtils.show(this, "暂无淘口令");
            return;
        }
        copy(tkl, "淘口令复制成功");
    }

    public void onFuzhiClick() {
        copy(tishi.getText().toString(), "文案复制成功");
    }

    /**
     * 复制文案 copies the text; every other entry hands the text, with the picked pictures (their
     * files in Glide's cache, fetched off the main thread), to the system share sheet.
     */
    public void shareLayoutClick(View view) {
        if (view.getId() == R.id.down_copy_wenan_layout) {
            onFuzhiClick();
            return;
        }
        // The text is read now on the main thread, so later check box changes do not reach this
        // share.
        final String text = tishi.getText().toString();
        final List<String> chosen = new ArrayList<>();
        // Picked positions become URLs in ascending order; with picked {0, 2}, chosen is pics[0]
        // and pics[2].
        for (int position : picked) {
            chosen.add(pics.get(position));
        }
        // With no picture picked the text goes straight to the chooser, without any thread.
        if (chosen.isEmpty()) {
            share(text, new ArrayList<>());
            return;
        }
        new Thread(() -> {
            ArrayList<Uri> images = new ArrayList<>();
            try {
                for (String pic : chosen) {
                    // Glide's submit().get() blocks until the file is in its cache, which is why
                    // this loop runs on its own thread.
                    File file = Glide.with(getApplicationContext()).downloadOnly().load(pic).submit().get();
                    // The authority must match a declared FileProvider that covers Glide's cache
                    // directory, or getUriForFile throws and the failure toast shows.
                    images.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
                }
            } catch (Exception e) {
                runOnUiThread(() -> ToastUtils.show(this, "图片获取失败"));
                return;
            }
            runOnUiThread(() -> {
                // The chooser is started only if isAlive() is true once back on the main thread.
                if (isAlive()) {
                    share(text, images);
                }
            });
        }).start();
    }

    private void share(String text, ArrayList<Uri> images) {
        Intent send = new Intent(images.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        send.setType(images.isEmpty() ? "text/plain" : "image/*");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (!images.isEmpty()) {
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
            // The read grant lets the chosen app open the content URIs of the pictures.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(send, "分享到"));
    }
}
