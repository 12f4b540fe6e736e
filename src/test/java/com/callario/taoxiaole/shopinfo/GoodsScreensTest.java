/*
 * Robolectric tests that open the goods detail screens with one goods record read back from the
 * server state seeded from DATA, then check the texts each screen shows and what each press starts
 * or changes. Each test first calls startBackend with DATA or an edited copy of it. goods then
 * looks the record up in backend.state(), and open passes it as the "good" extra. The helpers
 * text, click and openedUrl read a view, press one and inspect the next started activity.
 * openedUrl consumes that activity from the shadow's queue, so each press that starts a screen
 * needs its own check before the next press.
 */
package com.callario.taoxiaole.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.home.search.HomeMainSearchActivity;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends AppTestSupport {
    /** Goods of each platform, as the goods tests write them for the server stand-in. */
    public static final String DATA = "{'user':{'nickname':'小乐'},"
            + "'tanchuang':{'isqingchu':1,'convert_str':'一键转链赚佣金'},'goods':["
            + "{'id':'tb1','type':11,'title':'纯棉短袖T恤','thumb':'http://127.0.0.1:1/t.png',"
            + "'pics':['http://127.0.0.1:1/a.png','http://127.0.0.1:1/b.png'],'price':'59.00','coupon_price':'39.00',"
            + "'coupon_money':20,'coupon_start_time':'2024.06.01','coupon_end_time':'2024.06.30','volume':1200,"
            + "'commission':'3.50','upgrade_commission':'5.20','description':'透气舒适','seller_id':'s1',"
            + "'shop_title':'棉棉旗舰店','shop_scores':[4.8,4.9,4.7],'comment':{'count':356,'nick':'小*乐',"
            + "'content':'很好穿','time':'2024-06-02','pics':['http://127.0.0.1:1/c1.png','http://127.0.0.1:1/c2.png']},"
            + "'tkl':'￥AbCd123￥','url':'https://s.click.example/tb1'},"
            + "{'id':'jd1','type':21,'title':'纯棉蓝牙耳机','price':'199','coupon_price':'169','coupon_money':30,"
            + "'description':'降噪长续航','seller_id':'j9','shop_title':'京东自营','detail_url':'http://127.0.0.1:1/jd1.html','url':'https://u.jd.example/jd1'},"
            + "{'id':'pdd1','type':31,'title':'纯棉袜子','price':'19.9','coupon_price':'9.9','coupon_money':0},"
            + "{'id':'vip1','type':41,'title':'纯棉衬衫','discount':'8.5','coupon_price':'120'}]}";

    /** The goods with that id as the server holds it, for a screen's "good" extra. */
    @SuppressWarnings("unchecked")
    public static HashMap goods(Backend backend, String id) {
        // Walks the goods list of the live server state in order, so if two records share an id
        // the first one wins.
        for (Object goods : (List<Object>) backend.state().get("goods")) {
            if (id.equals(((Map<String, Object>) goods).get("id"))) {
                // Returns a shallow copy as a HashMap, the Serializable type this putExtra
                // overload takes; nested lists such as pics stay shared with the server state.
                return new HashMap((Map<String, Object>) goods);
            }
        }
        // An unknown id fails the test at once, with the id as the message, instead of opening a
        // screen with no goods.
        throw new AssertionError(id);
    }

    /**
     * Builds the screen from an explicit intent carrying the goods, and setup() runs it through
     * create, start and resume so its views are bound before the test reads them.
     */
    private <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(app(), screen).putExtra("good", goods(backend, id));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Every press in these tests is preceded by nextClick(); this helper also runs idle() after
     * the press, before the caller checks the result.
     */
    private static void click(Activity screen, int id) {
        nextClick();
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Pops the next started intent, fails unless it targets AutoWebViewActivity1, and returns its
     * url extra; if nothing was started, the null intent throws NullPointerException instead of
     * failing the assertion.
     */
    private static String openedUrl(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void taobaoScreenShowsTheGoodsAndItsComments() throws Exception {
        startBackend(DATA);
        ShopTaobaoInfoactivity screen = open(ShopTaobaoInfoactivity.class, "tb1");
        assertEquals("纯棉短袖T恤", text(screen, R.id.goodName));
        // The large price is coupon_price 39.00, and the next line shows price 59.00 behind its
        // prefix.
        assertEquals("39.00", text(screen, R.id.shopinfo_jiage_x));
        assertEquals("原价¥59.00", text(screen, R.id.shopinfo_jiage_y));
        // coupon_money 20 feeds the coupon label, and the coupon's start and end times are joined
        // with a hyphen on the next line.
        assertEquals("20元优惠券", text(screen, R.id.shopinfo_yhq_num));
        assertEquals("使用期限：2024.06.01-2024.06.30", text(screen, R.id.coupon_at_time));
        assertEquals("月销1200", text(screen, R.id.volume));
        // The estimated income shows commission 3.50, not upgrade_commission 5.20.
        assertEquals("预估收益¥3.50", text(screen, R.id.yujishouyi));
        assertEquals("透气舒适", text(screen, R.id.description));
        // There is one banner page per entry of pics (two), and thumb is not counted.
        assertEquals(2, screen.shopinfo_banner.getAdapter().getCount());
        assertEquals("宝贝评价(356)", text(screen, R.id.totalCount));
        assertEquals("很好穿", text(screen, R.id.pinglun_content));
        // The grid holds one child per comment picture, so two here.
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.shopcomment_layout_nine_grid)).getChildCount());
        // score_2 shows the second of the three shop_scores.
        assertEquals("4.9", text(screen, R.id.score_2));

        // Both links are matched only by their suffix, which carries the goods id or seller_id s1
        // in the query.
        click(screen, R.id.lookcomment);
        assertTrue(openedUrl(screen).endsWith("/goods/comment?goods_id=tb1"));
        click(screen, R.id.gotoShop);
        assertTrue(openedUrl(screen).endsWith("/shop?seller_id=s1"));
    }

    @Test
    public void goodsScreenClicksDoWhatTheySay() throws Exception {
        startBackend(DATA);
        ShopTaobaoInfoactivity screen = open(ShopTaobaoInfoactivity.class, "tb1");

        // The label changes only after the server answers, so the test waits for it; after that,
        // the server collection holds exactly tb1.
        click(screen, R.id._colletion_layout);
        waitFor(() -> "已收藏".equals(text(screen, R.id._colletion_txt)));
        assertEquals(List.of("tb1"), stateAt("user", "collection"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second press on the same layout toggles the goods back out and empties the collection.
        click(screen, R.id._colletion_layout);
        waitFor(() -> "收藏".equals(text(screen, R.id._colletion_txt)));
        assertEquals(List.of(), stateAt("user", "collection"));

        // The coupon press starts the web screen on the goods' url field after an asynchronous
        // step, so the test waits for a started activity before popping it.
        click(screen, R.id.onGetYhqLayout);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("https://s.click.example/tb1", openedUrl(screen));

        // Share starts ShareActivityV3_2 with the same goods record, which the test checks by its
        // id.
        click(screen, R.id.share_layout);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        assertEquals("tb1", ((HashMap) share.getSerializableExtra("good")).get("id"));

        // The upgrade link and the shop's goods list both open in the web screen; the goods list
        // uses seller_id s1.
        click(screen, R.id.shegnjiyunyingshang);
        assertTrue(openedUrl(screen).endsWith("/upgrade"));
        click(screen, R.id.gotoshopgoods_list);
        assertTrue(openedUrl(screen).endsWith("/shop/goods?seller_id=s1"));

        // Home starts MainTabAcitivity, named by its string, with the gohome extra, and it
        // finishes this screen.
        click(screen, R.id.home_layout);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.callario.taoxiaole.MainTabAcitivity", home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));
        assertTrue(screen.isFinishing());

        // A fresh screen is opened because the first one is finishing; back only finishes it.
        ShopTaobaoInfoactivity other = open(ShopTaobaoInfoactivity.class, "tb1");
        click(other, R.id.back_layout);
        assertTrue(other.isFinishing());
    }

    @Test
    public void taobaoCopyPutsTheDescriptionOnTheClipboard() throws Exception {
        startBackend(DATA);
        ShopTaobaoInfoactivity screen = open(ShopTaobaoInfoactivity.class, "tb1");
        // Copy puts the description field on the clipboard as its first item, not the title.
        click(screen, R.id.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("透气舒适", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOfTheCollectionFromTheSearchOpenCollected() throws Exception {
        // The replace adds a collection holding tb1 to the user, so the detail screen opened from
        // search must start out collected.
        startBackend(DATA.replace("'nickname':'小乐'", "'nickname':'小乐','collection':['tb1']"));
        Intent intent = new Intent().putExtra("keywork", "纯棉").putExtra("type", 0);
        HomeMainSearchActivity search = Robolectric.buildActivity(HomeMainSearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> list.getChildCount() == 1);
        // The intent started by the row is replayed into a real screen, so the goods reach the
        // detail screen exactly as search passes them.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ShopTaobaoInfoactivity screen = Robolectric.buildActivity(ShopTaobaoInfoactivity.class, next).setup().get();
        assertEquals("已收藏", text(screen, R.id._colletion_txt));
        // Pressing collect on goods that are already collected removes them, which shows the
        // screen took its state from the server data.
        click(screen, R.id._colletion_layout);
        waitFor(() -> "收藏".equals(text(screen, R.id._colletion_txt)));
        assertEquals(List.of(), stateAt("user", "collection"));
    }

    @Test
    public void collectingAndBuyingWithoutSignInShowTheServersAnswer() throws Exception {
        // Removing the user object leaves no signed-in user, so both actions below get the
        // server's refusal.
        startBackend(DATA.replace("'user':{'nickname':'小乐'},", ""));
        // ShopPddInfoactivity can be held as ShopTaobaoInfoactivity only because it is a subclass
        // of it, so it shares the base screen's views.
        ShopTaobaoInfoactivity screen = open(ShopPddInfoactivity.class, "pdd1");
        assertEquals("纯棉袜子", text(screen, R.id.goodName));
        // coupon_money 0 hides the coupon layout, and the buy button shows the plain purchase
        // label.
        assertEquals(View.GONE, screen.youhuaquan_layout.getVisibility());
        assertEquals("立即购买", text(screen, R.id.noquna_txt));

        click(screen, R.id._colletion_layout);
        // The collect press shows the server's sign-in message and leaves the label at its
        // uncollected text.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(screen, R.id._colletion_txt));
        click(screen, R.id.onGetYhqLayout);
        // The buy press brings the toast count to two and starts nothing.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void jingDongScreenShowsItsShopAndCopiesTheDescription() throws Exception {
        startBackend(DATA);
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class, "jd1");
        assertEquals("纯棉蓝牙耳机", text(screen, R.id.goodName));
        assertEquals("京东自营", text(screen, R.id.shopName));
        // The embedded web view loads detail_url, not the url field.
        assertEquals("http://127.0.0.1:1/jd1.html", screen.shopdetailsfragment_webveiw.getUrl());

        click(screen, R.id.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("降噪长续航", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The shop link carries this goods' seller_id, j9.
        click(screen, R.id.gotoShop);
        assertTrue(openedUrl(screen).endsWith("/shop?seller_id=j9"));
    }
}
