/*
 * Robolectric tests of the share screens. Each test opens ShareActivity_2, or its subclass
 * ShareActivityV3_2, with a goods record from GoodsScreensTest's seeded server data. It then
 * checks the text composed in tishi, how the check boxes change that text, what the copy buttons
 * put on the clipboard and what the share buttons send. The screens finish composing only after
 * the server answers, so each test first waits for the tkl to appear in the text, for a refusal
 * toast or for the picture rows.
 */
package com.callario.taoxiaole.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CheckBox;

import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest extends AppTestSupport {
    /**
     * Works like GoodsScreensTest.open, but the bound on the share screens lets tests read their
     * fields without a cast.
     */
    private <T extends ShareActivity_2> T open(Class<T> screen, String id) {
        Intent intent = new Intent(app(), screen).putExtra("good", GoodsScreensTest.goods(backend, id));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the text of the primary clip's first item; if nothing was ever copied it throws
     * NullPointerException.
     */
    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareTextTakesTheServersLinkAndWhatTheBoxesChoose() throws Exception {
        startBackend(GoodsScreensTest.DATA);
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class, "tb1");
        waitFor(() -> screen.tishi.getText().toString().contains("￥AbCd123￥"));
        // The default text has one line each for the title, the original price, the coupon price,
        // the description as the reason, the url as the order link, and a closing line around the
        // tkl.
        assertEquals("纯棉短袖T恤\n原价¥59.00\n券后价¥39.00\n推荐理由：透气舒适\n下单链接：https://s.click.example/tb1"
                + "\n复制这条信息￥AbCd123￥打开手机淘宝领券", screen.tishi.getText().toString());
        // The counts come from pics: none of the two are selected.
        assertEquals("已选0张，共2张图片", screen.selectImg_txt.getText().toString());
        // The coupon badge shows because tb1 has coupon_money 20.
        assertEquals(View.VISIBLE, screen.top_coupon_money_layout.getVisibility());

        ((CheckBox) screen.findViewById(R.id.show_shouyi_box)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.show_path_box)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.show_tjwa_box)).setChecked(false);
        // With the income box on and the path and reason boxes off, the reason and link lines drop
        // out, and a line with commission 3.50 follows the coupon price.
        assertEquals("纯棉短袖T恤\n原价¥59.00\n券后价¥39.00\n再省¥3.50\n复制这条信息￥AbCd123￥打开手机淘宝领券",
                screen.tishi.getText().toString());
        // Unchecking the path box also hides downloadpath_layout.
        assertEquals(View.GONE, screen.downloadpath_layout.getVisibility());

        nextClick();
        screen.findViewById(R.id.copy_wenan_button).performClick();
        // The text copy takes exactly what tishi shows at that moment, including the changes made
        // by the boxes.
        assertEquals(screen.tishi.getText().toString(), clip());
        assertEquals("文案复制成功", ShadowToast.getTextOfLatestToast());
        nextClick();
        // cope_tkl copies the tkl alone, without the rest of the text.
        screen.cope_tkl.performClick();
        assertEquals("￥AbCd123￥", clip());
        assertEquals("淘口令复制成功", ShadowToast.getTextOfLatestToast());

        nextClick();
        // This share wraps an ACTION_SEND in a chooser, carrying the current text as EXTRA_TEXT.
        screen.findViewById(R.id.weinxin_layout).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(screen.tishi.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
        idle();
    }

    @Test
    public void goodsWithoutALinkAreSharedWithoutOne() throws Exception {
        startBackend(GoodsScreensTest.DATA);
        // pdd1 has no tkl or url, so the screen shows a refusal toast and builds a three-line text
        // with no link lines.
        ShareActivity_2 screen = open(ShareActivity_2.class, "pdd1");
        waitFor(() -> "该商品暂不能分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("纯棉袜子\n原价¥19.9\n券后价¥9.9", screen.tishi.getText().toString());
        // coupon_money 0 hides the coupon badge.
        assertEquals(View.GONE, screen.top_coupon_money_layout.getVisibility());
        nextClick();
        // Without a tkl, this button only shows a toast.
        screen.cope_tkl.performClick();
        assertEquals("暂无淘口令", ShadowToast.getTextOfLatestToast());
        nextClick();
        // The lower copy button still copies the short text, and the screen starts nothing.
        screen.findViewById(R.id.down_copy_wenan_layout).performClick();
        assertEquals("纯棉袜子\n原价¥19.9\n券后价¥9.9", clip());
        assertEquals("文案复制成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle();
    }

    @Test
    public void pickedPicturesAreSharedWithTheText() throws Exception {
        // Three inline data URIs replace tb1's two pics, so the bytes of each shared file can be
        // read back and compared.
        String[] pictures = {"data:image/png;base64,QQ==", "data:image/png;base64,Qg==", "data:image/png;base64,Qw=="};
        startBackend(GoodsScreensTest.DATA.replace("'http://127.0.0.1:1/a.png','http://127.0.0.1:1/b.png'",
                "'" + String.join("','", pictures) + "'"));
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class, "tb1");
        // The test waits for one row per picture.
        waitFor(() -> screen.listView.getChildCount() == 3);
        // Select-all picks all three and a second press clears them; rows 0 and 2 are then picked
        // by hand.
        screen.quanxuan_box.performClick();
        assertEquals("已选3张，共3张图片", screen.selectImg_txt.getText().toString());
        screen.quanxuan_box.performClick();
        screen.listView.getChildAt(0).performClick();
        screen.listView.getChildAt(2).performClick();
        assertEquals("已选2张，共3张图片", screen.selectImg_txt.getText().toString());

        nextClick();
        // Several pictures are shared here, so the wrapped intent is ACTION_SEND_MULTIPLE, with
        // the text still in EXTRA_TEXT.
        screen.findViewById(R.id.pyq_layout).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(screen.tishi.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The FileProvider is registered before the streams are read, so the shared content URIs
        // resolve through it.
        Robolectric.setupContentProvider(FileProvider.class);
        List<String> shared = new ArrayList<>();
        for (Uri image : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            shared.add(new String(app().getContentResolver().openInputStream(image).readAllBytes()));
        }
        // Only the first and third pictures are shared, in list order.
        assertEquals(List.of("A", "C"), shared);
    }
}
