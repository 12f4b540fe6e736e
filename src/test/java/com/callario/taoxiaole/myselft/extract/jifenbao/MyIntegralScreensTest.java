/*
 * Tests the points screen against a backend seeded with PointsData for one mobile number; every
 * open waits until the total shows 100. The tests then sign in, press task buttons and follow the
 * rules, exchange and record links. Tasks sit in two lists, and stateButton waits for the
 * requested row to be laid out before returning its status button. stateAt reads the backend's
 * stored user back, to show that a click changed the saved sign-in days or task status and not
 * only the screen.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callario.base.Url;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.MainTabAcitivity;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.myselft.signin.PointsData;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralScreensTest extends AppTestSupport {
    /**
     * Set by open and read by text and stateButton, so those helpers need open to have run first.
     */
    private MyIntegralActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private MyIntegralActivity open() throws Exception {
        return open(PointsData.data("13800000000"));
    }

    /**
     * The later totals are offsets from this 100: sign-in +10 gives 110, the bonus day +30 gives
     * 130, a task reward +8 gives 108.
     */
    private MyIntegralActivity open(String data) throws Exception {
        startBackend(data);
        screen = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        waitFor(() -> "100".equals(text(R.id.tv_top_price)));
        return screen;
    }

    /** Whether the list shows more than n rows; lists lay out on the next frame. */
    private static boolean rowsOver(RecyclerView list, int n) {
        // Advancing the main looper by 20 ms on each poll lets pending layout passes run; without
        // it the child count would keep its old value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount() > n;
    }

    private TextView stateButton(int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        // row is 0-based, so the list must have more than row children before getChildAt(row) is
        // safe.
        waitFor(() -> rowsOver(list, row));
        return list.getChildAt(row).findViewById(R.id.tv_state);
    }

    @Test
    public void pointsInfoShowsAndSigningInRaisesTheTotal() throws Exception {
        open();
        assertEquals("积分", text(R.id.titleBar_title));
        assertEquals("积分规则", text(R.id.tv_top_rule));
        assertEquals("100积分=1元，最小兑换积分为100个积分", text(R.id.tv_top_des));
        assertEquals("+10", text(R.id.tv_sign_price));
        assertEquals("开始每日签到", text(R.id.tv_sign_des));
        assertEquals("领任务", stateButton(R.id.rv_recyclerview1, 0).getText().toString());
        assertEquals("已完成", stateButton(R.id.rv_recyclerview1, 3).getText().toString());
        assertEquals("去完成", stateButton(R.id.rv_recyclerview2, 0).getText().toString());
        TextView row = (TextView) ((RecyclerView) screen.findViewById(R.id.rv_recyclerview2)).getChildAt(1).findViewById(R.id.tv_des);
        assertEquals("完成 (1/1)", row.getText().toString());

        nextClick();
        screen.findViewById(R.id.tv_clock).performClick();
        // Sign-in pays the +10 shown beforehand (100 to 110), shows a toast, raises the streak to
        // 3 and hides the clock button.
        waitFor(() -> "110".equals(text(R.id.tv_top_price)));
        assertEquals("完成今日签到", ShadowToast.getTextOfLatestToast());
        assertEquals("连续签到3天", text(R.id.tv_sign_state));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_clock).getVisibility());
        // The backend's stored sign-in days must now include PointsData.TODAY, proving the server
        // was updated.
        assertTrue(((List<?>) stateAt("user", "sign_days")).contains(PointsData.TODAY));
    }

    @Test
    public void signingInOnceTheStreakHasReachedItsDayPaysThePromisedBonus() throws Exception {
        // Lowering the bonus day from 7 to 2 means the streak has reached it, so the promised
        // reward is +30 and the total goes from 100 to 130.
        open(PointsData.data("13800000000").replace("'day':7", "'day':2"));
        assertEquals("+30", text(R.id.tv_sign_price));
        nextClick();
        screen.findViewById(R.id.tv_clock).performClick();
        waitFor(() -> "130".equals(text(R.id.tv_top_price)));
    }

    @Test
    public void taskButtonsClaimDoAndDrawByTheirStatusText() throws Exception {
        open();
        nextClick();
        // Claiming the first everyday task sets its stored status to 1 and turns the button into
        // 去完成.
        stateButton(R.id.rv_recyclerview1, 0).performClick();
        waitFor(() -> "去完成".equals(stateButton(R.id.rv_recyclerview1, 0).getText().toString()));
        assertEquals(1L, stateAt("user", "tasks", "everyday", "0", "status"));

        // the video task plays the reward video, whose signed callback completes the task
        nextClick();
        stateButton(R.id.rv_recyclerview1, 0).performClick();
        // The wait is on stored state rather than the button, because completion arrives through
        // the video callback; status becomes 2 and nums 1.
        waitFor(() -> Long.valueOf(2).equals(stateAt("user", "tasks", "everyday", "0", "status")));
        assertEquals(1L, stateAt("user", "tasks", "everyday", "0", "nums"));

        nextClick();
        stateButton(R.id.rv_recyclerview1, 2).performClick();
        // Row 2's reward raises the total by 8 to 108, and the row then reads 已完成.
        waitFor(() -> "108".equals(text(R.id.tv_top_price)));
        assertEquals("已完成", stateButton(R.id.rv_recyclerview1, 2).getText().toString());

        nextClick();
        // The invite task opens the web page at /invite with the title 邀请好友.
        stateButton(R.id.rv_recyclerview2, 0).performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(Url.getInstance().BASE_HTML_URL + "/invite", invite.getStringExtra("url"));
        assertEquals("邀请好友", invite.getStringExtra("title"));

        nextClick();
        // Row 1 goes home: MainTabAcitivity is started with gohome /home, and the points screen
        // finishes.
        stateButton(R.id.rv_recyclerview1, 1).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rulesExchangeAndRecordOpenTheirPages() throws Exception {
        open();
        nextClick();
        screen.findViewById(R.id.tv_top_rule).performClick();
        Intent rules = shadowOf(screen).getNextStartedActivity();
        // The rules text travels as the rules extra; building the rules screen from that same
        // intent shows it under its title.
        assertEquals("每100积分可兑换1元", rules.getStringExtra("rules"));
        MyIntegralRulesActivity rulesScreen = Robolectric.buildActivity(MyIntegralRulesActivity.class, rules).setup().get();
        assertEquals("积分规则", ((TextView) rulesScreen.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("每100积分可兑换1元", ((TextView) rulesScreen.findViewById(R.id.tv_rules)).getText().toString());

        nextClick();
        screen.findViewById(R.id.tv_top_exchange).performClick();
        Intent mall = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), mall.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/mall/myPoints", mall.getStringExtra("url"));

        nextClick();
        // Signing in first gives the record screen one entry to list; without it, rowsOver(list,
        // 0) would never be true.
        screen.findViewById(R.id.tv_clock).performClick();
        waitFor(() -> "110".equals(text(R.id.tv_top_price)));
        screen.findViewById(R.id.right_text).performClick();
        Intent record = shadowOf(screen).getNextStartedActivity();
        MyIntegralRecordActivity recordScreen = Robolectric.buildActivity(MyIntegralRecordActivity.class, record).setup().get();
        RecyclerView list = recordScreen.findViewById(R.id.rv_record);
        waitFor(() -> rowsOver(list, 0));
        assertEquals(1, list.getChildCount());
        assertEquals("签到", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        // The title bar's back button finishes the screen.
        screen.findViewById(R.id.titleBar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
