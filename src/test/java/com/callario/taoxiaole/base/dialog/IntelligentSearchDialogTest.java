/*
 * Tests the clipboard-search dialog against a backend started with GoodsScreensTest's data. Each
 * test puts a text on the clipboard, asks GoodService for the popup reply to that text, builds the
 * dialog from the reply and clicks one of its controls. The assertions check which activity the
 * host is asked to start and with which extras, whether the dialog closes, and whether the
 * clipboard text is cleared. The authorisation test loads the settings screen first, so that the
 * stored user record decides whether converting a link opens the Taobao channel dialog or the
 * conversion page.
 */
package com.callario.taoxiaole.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callario.base.SharedPreferencesUtils;
import com.callario.base.UserInfoUtils;
import com.callario.base.Url;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.home.search.HomeMainSearchActivity;
import com.callario.taoxiaole.myselft.setting.SettingMainActivity;
import com.callario.taoxiaole.shopinfo.GoodsScreensTest;
import com.callario.taoxiaole.shopinfo.ShopJingDongInfoactivity;
import com.callario.taoxiaole.webview.AutoTitleWebViewActivity_forApi;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class IntelligentSearchDialogTest extends AppTestSupport {
    /**
     * Owner of every dialog in a test, and the activity whose started intents are inspected; it is
     * loaded with about:blank only so that it can be set up.
     */
    private AutoWebViewActivity1 host;
    private ClipboardManager clipboard;

    @Before
    public void start() throws Exception {
        startBackend(GoodsScreensTest.DATA);
        host = Robolectric.buildActivity(AutoWebViewActivity1.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        // The clipboard the tests fill before building a dialog and read back afterwards to see
        // whether a click emptied it.
        clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard search for the text, and the dialog MainTabAcitivity opens with its reply. */
    private IntelligentSearchDialog1 dialogFor(String text) {
        // The copied text goes on the clipboard first, because the clearing and keeping assertions
        // later read this primary clip back.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
        // Both success and fail store the reply, so the wait below ends on either outcome; the
        // lines after it read the reply's data map in both cases.
        AtomicReference<HashMap> reply = new AtomicReference<>();
        com.callario.taoxiaole.service.GoodService.getInstance(host).getTanChuang(text, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                reply.set(msg);
            }

            @Override
            public void fail(HashMap msg) {
                reply.set(msg);
            }
        });
        waitFor(() -> reply.get() != null);
        HashMap data = (HashMap) reply.get().get("data");
        // str and isqingchu are always set, while obj and convert_str are set only when the reply
        // carries goods_detail. String.valueOf turns a missing value into the text null rather
        // than a null reference.
        HashMap map = new HashMap();
        map.put("str", text);
        if (data.get("goods_detail") != null) {
            map.put("obj", data.get("goods_detail"));
            map.put("convert_str", String.valueOf(data.get("convert_str")));
        }
        map.put("isqingchu", String.valueOf(data.get("isqingchu")));
        // The same map goes to the constructor and to updateContentValue before show, and idle
        // runs before the caller reads any view.
        IntelligentSearchDialog1 dialog = new IntelligentSearchDialog1(host, R.style.dialog, map);
        dialog.updateContentValue(map);
        dialog.show();
        idle();
        return dialog;
    }

    /**
     * A wrong id fails with a ClassCastException or NullPointerException, not an assertion
     * message.
     */
    private static String text(IntelligentSearchDialog1 dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * idle after the click lets the click's effects (a started activity, a dismissal) take place
     * before the caller asserts on them.
     */
    private static void click(IntelligentSearchDialog1 dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void goodsCardOpensTheGoodsScreenAndClearsTheClipboard() {
        // The fixture answers this JD-marked title with goods jd1, which later travels to the
        // goods screen as the good extra.
        IntelligentSearchDialog1 dialog = dialogFor("【京东】纯棉蓝牙耳机 到手价169");
        assertEquals("纯棉蓝牙耳机", text(dialog, R.id.good_title));
        assertEquals("券￥30", text(dialog, R.id.goods_coupon_money));
        assertEquals("169", text(dialog, R.id.home_tuijian_jiage));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.form_img).getVisibility());
        assertEquals("一键转链赚佣金", text(dialog, R.id.zhuanlian_txt));
        assertEquals("查看商品", text(dialog, R.id.look_goods_txt));

        click(dialog, R.id.look_goods_bt_layout);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopJingDongInfoactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jd1", ((HashMap) next.getSerializableExtra("good")).get("id"));
        // A null text means the clipboard now holds a clip without text; if there were no clip at
        // all, getPrimaryClip would return null and this line would throw instead.
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipshopGoodsOpenTheirPageWithTheStoredGoods() {
        // Vipshop goods open a web view at the fixed detail URL, and the goods JSON is left in
        // shared preferences under weipinhui_goods_detail, which is checked by substring.
        IntelligentSearchDialog1 dialog = dialogFor("纯棉衬衫");
        assertEquals("8.5折", text(dialog, R.id.goods_coupon_money));
        click(dialog, R.id.look_goods_bt_layout);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(Url.getInstance().WEIPEIHUI_DETAIL_URL, next.getStringExtra("url"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app(), "weipinhui_goods_detail", "")).contains("\"id\":\"vip1\""));
    }

    @Test
    public void searchingOpensTheSearchWithTheKeyword() {
        // Searching passes only the title 纯棉袜子 as keywork, without the 拼团价 suffix, together with
        // type 2.
        IntelligentSearchDialog1 dialog = dialogFor("纯棉袜子 拼团价9.9");
        click(dialog, R.id.search_goods_bt_layout);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeMainSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("纯棉袜子", next.getStringExtra("keywork"));
        assertEquals(2, next.getIntExtra("type", -1));
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());

        // A text without goods in the reply shows the copied text itself and hides the
        // search-goods block; its look button searches the whole text with type 0.
        IntelligentSearchDialog1 text = dialogFor("夏季连衣裙");
        assertEquals(View.GONE, text.findViewById(R.id.search_goods_layout).getVisibility());
        assertEquals("夏季连衣裙", text(text, R.id.tv_content));
        click(text, R.id.look_goods_bt_layout);
        next = shadowOf(host).getNextStartedActivity();
        assertEquals("夏季连衣裙", next.getStringExtra("keywork"));
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void notSearchingCloseAndOutsideOnlyDismiss() {
        // Each of the three targets gets a fresh dialog; all of them must dismiss without starting
        // anything and must leave the copied text on the clipboard.
        for (int id : new int[]{R.id.search_goods_bt_layout, R.id.iv_closeWin, R.id.v_view}) {
            IntelligentSearchDialog1 dialog = dialogFor("夏季连衣裙");
            assertEquals("不搜索", text(dialog, R.id.search_goods_txt));
            click(dialog, id);
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent it returns, so null means nothing was
            // started since the previous check.
            assertNull(shadowOf(host).getNextStartedActivity());
            assertEquals("夏季连衣裙", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** Opens the settings with the user's record as the server holds it and lets them load it. */
    @SuppressWarnings("unchecked")
    private void loadSettings(Object tbAuth) {
        ((Map<String, Object>) backend.state().get("user")).put("tb_auth", tbAuth);
        ((Map<String, Object>) backend.state().get("user")).put("mobile", "13800000000");
        // Waiting for the nickname 小乐 shows that the screen has loaded the record; the caller's
        // mobile assertion relies on that load.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        waitFor(() -> "小乐".equals(((TextView) settings.findViewById(R.id.nicheng_text)).getText().toString()));
    }

    @Test
    public void zhuanLianAsksForTaobaoAuthorisationFirst() {
        // With tb_auth 0, converting shows the channel dialog, and submitting it opens the tbauth
        // page while the search dialog stays open.
        loadSettings(0);
        assertEquals("13800000000", UserInfoUtils.getInstance(app()).getMobile());
        IntelligentSearchDialog1 dialog = dialogFor("纯棉短袖T恤");
        click(dialog, R.id.zhuanlian_layout);
        TaoBaoQuanDaoDialog auth = (TaoBaoQuanDaoDialog) ShadowDialog.getLatestDialog();
        assertEquals("淘宝渠道认证", ((TextView) auth.findViewById(R.id.quandao_title)).getText().toString());
        auth.findViewById(R.id.quandao_submit).performClick();
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/tbauth", next.getStringExtra("url"));
        assertTrue(dialog.isShowing());

        // After reloading with tb_auth "1" (a string), the same dialog, still showing, goes
        // straight to the conversion page and closes.
        loadSettings("1");
        click(dialog, R.id.zhuanlian_layout);
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity_forApi.class.getName(), next.getComponent().getClassName());
        assertEquals(Url.getInstance().ZHUAN_LIAN_HTML, next.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }
}
