/*
 * Covers the fans list fragment and the order-channel module. The fans test seeds three fans and
 * checks the list order after each sort tap, after a level choice from a popup, after the
 * direct-fans tab and after a pull to refresh that picks up a fan added to backend state. The
 * orders test builds an OrderModuleView from a block map: a channel with a url opens a web page,
 * and a channel with a pinyin opens the order screen for that channel. That screen's list shows
 * the channel's backend order, with its status name taken from the tips map.
 */
package com.callario.taoxiaole.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callario.base.view.SwipeRefreshLayoutHorizontal;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.myselft.myorder.MyOrderMainActivity;
import com.callario.taoxiaole.view.OrderModuleView;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FansAndOrdersTest extends AppTestSupport {

    /**
     * Reads only laid-out rows, in screen order, which is why the fans test uses a screen tall
     * enough for every row.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fan_name)).getText().toString());
        }
        return names;
    }

    private static void tap(View view) {
        nextClick();
        view.performClick();
        idle();
    }

    /**
     * Fakes a drag at x=100 from y=10 down through moves at 40, 100, … 880 (60 px apart) to a
     * release at 900; all events share one timestamp. The travel is enough for the layout to start
     * refreshing.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 900; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void fansListFollowsTheSortBarTheTabsAndAPullToRefresh() throws Exception {
        startBackend("{'user':{'fans':[{'nickname':'阿明','relation':'direct','level':1,'commission':5.5,'orders':9},"
                + "{'nickname':'小红','relation':'indirect','level':3,'commission':20,'orders':2},"
                + "{'nickname':'阿强','relation':'direct','level':2,'commission':12,'orders':4}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        MyFansListFragment_v3 fragment = new MyFansListFragment_v3();
        // commitNow attaches the fragment synchronously, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.fans_listview);
        waitFor(() -> list.getChildCount() == 3);
        // The first order is the server's; the header counts 3 fans in all and 2 direct ones (阿明
        // and 阿强).
        assertEquals(Arrays.asList("阿明", "小红", "阿强"), names(list));
        assertEquals("3", ((TextView) root.findViewById(R.id.myfans_all)).getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.myfans_zhitui)).getText().toString());

        // The first tap on total commission sorts 20, 12, 5.5 (小红, 阿强, 阿明), and the second tap
        // reverses to 5.5, 12, 20.
        tap(root.findViewById(R.id.search_result_zongzhuan_layout));
        waitFor(() -> names(list).equals(Arrays.asList("小红", "阿强", "阿明")));
        tap(root.findViewById(R.id.search_result_zongzhuan_layout));
        waitFor(() -> names(list).equals(Arrays.asList("阿明", "阿强", "小红")));
        // Order counts 9, 4, 2 give the same order as the previous step, so this wait can pass at
        // once.
        tap(root.findViewById(R.id.search_result_ddsl_layout));
        waitFor(() -> names(list).equals(Arrays.asList("阿明", "阿强", "小红")));

        // The first level choice closes the popup and orders by level 3, 2, 1.
        tap(root.findViewById(R.id.search_result_yhdj_layout));
        PopupWindow levels = shadowOf(app()).getLatestPopupWindow();
        assertTrue(levels.isShowing());
        ListView choices = (ListView) ((android.view.ViewGroup) levels.getContentView()).getChildAt(0);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        idle();
        assertTrue(!levels.isShowing());
        waitFor(() -> names(list).equals(Arrays.asList("小红", "阿强", "阿明")));

        // The direct tab drops the indirect 小红 and keeps the level order, 阿强 (2) then 阿明 (1).
        tap(root.findViewById(R.id.zhishu_fans_layout));
        waitFor(() -> names(list).equals(Arrays.asList("阿强", "阿明")));

        ((List<Object>) stateAt("user", "fans")).add(new HashMap<>(Map.of("nickname", "阿新", "relation", "direct", "level", 5L)));
        // The fan added above is direct with level 5, so after the refresh it leads the filtered
        // list.
        SwipeRefreshLayoutHorizontal refresh = root.findViewById(R.id.swiperefreshlayout);
        pullDown(refresh);
        assertTrue(refresh.isRefreshing());
        // The layout tells its listener when the spinner's animation ends, which needs real frames.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> names(list).equals(Arrays.asList("阿新", "阿强", "阿明")));
        // The spinner stops only once the reload has delivered, so this check follows the wait for
        // the new names.
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void orderChannelsOpenTheChannelsOrdersOrTheirPage() throws Exception {
        startBackend("{'user':{'orders':[{'channel':'taobao','order_type':'1','title':'T恤','amount':59,'commission':3.2,'status':1},"
                + "{'channel':'jd','order_type':'1','title':'耳机','amount':99,'commission':5,'status':2}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // The block gives the module its title, a tip and two channels, one with pinyin and
        // order_type, the other with only a url.
        HashMap<String, Object> block = new HashMap<>();
        block.put("title", "我的订单");
        block.put("tip", "次日可见");
        block.put("channels", new ArrayList<>(Arrays.asList(
                new HashMap<>(Map.of("name", "淘宝", "pinyin", "taobao", "order_type", "1", "tip", "淘宝订单")),
                new HashMap<>(Map.of("name", "饿了么", "url", "/eleme")))));
        // Maps each order status code to the label the order list shows, here 1 to 已付款.
        HashMap<Integer, String> tips = new HashMap<>(Map.of(1, "已付款", 2, "已结算"));
        OrderModuleView module = new OrderModuleView(host, block, tips);
        host.setContentView(module);
        idle();
        // The block's tip is shown wrapped in full-width parentheses.
        assertEquals("（次日可见）", ((TextView) module.findViewById(R.id.tv_des)).getText().toString());
        RecyclerView cells = module.findViewById(R.id.rv_recyclerview);

        // Cell 1 is 饿了么, which has a url but no pinyin, so it opens a web view whose url ends with
        // /eleme.
        cells.getChildAt(1).findViewById(R.id.rl_item).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/eleme"));

        // Cell 0 is the Taobao channel; its intent carries the pinyin taobao as the channel extra.
        cells.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals("taobao", orders.getStringExtra("channel"));
        MyOrderMainActivity screen = Robolectric.buildActivity(MyOrderMainActivity.class, orders).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.order_list);
        // Only the Taobao order is listed (the JD one is not), under the channel's own tip 淘宝订单,
        // with status 1 shown as 已付款.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("淘宝订单", ((TextView) screen.findViewById(R.id.order_tip)).getText().toString());
        assertEquals("T恤", ((TextView) list.getChildAt(0).findViewById(R.id.order_title)).getText().toString());
        assertEquals("已付款", ((TextView) list.getChildAt(0).findViewById(R.id.order_status)).getText().toString());
    }
}
