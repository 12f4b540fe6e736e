/*
 * Tests the earnings screens against seeded income and wallet data: the profit summary per
 * platform tab, a summary passed in by intent, the income detail grouped by day with a month
 * picker, the withdrawal form and the account-detail tabs. The helpers at the end read texts from
 * whole view trees, force a RecyclerView layout so its rows exist, and reach CalendarView's
 * private listener by reflection to imitate picking a day. AppApplication.NODATA_TEXT is a static
 * shared by all tests, so it is reset after each one.
 */
package com.callario.taoxiaole.myselft.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.dialog.DialogActivity_1;
import com.callario.taoxiaole.myselft.extract.jifenbao.ExtractCashFragment;
import com.callario.taoxiaole.myselft.extract.jifenbao.ExtractcashDetailedActivity;
import com.callario.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.lang.reflect.Field;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest extends AppTestSupport {
    /**
     * YearMonth.toString gives yyyy-MM, so entries built from NOW fall in the month the income
     * detail screen opens with.
     */
    private static final String NOW = YearMonth.now().toString();

    @After
    public void resetNoDataText() {
        // Resets the static no-data text so that a value set in one test does not reach the next.
        AppApplication.NODATA_TEXT = "";
    }

    @Test
    public void profitTabsShowTheirPlatformAndRemindsOpenTheirText() throws Exception {
        // The summary is keyed by platform, '1' and '2'; platform '2' has no thismonth_settlement,
        // so after switching the screen shows ￥0 for it.
        startBackend("{'user':{'income':{'summary':{"
                + "'1':{'credit3':88,'sum_price':120.5,'thismonth_settlement':9,'remind2':'淘宝上月结算说明'},"
                + "'2':{'credit3':88,'sum_price':30,'remind2':'京东上月结算说明','today_payment':4}}}}}");
        ProfitMainActivity screen = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // The Taobao tab is selected first, so its sum 120.5 shows with a ￥ prefix.
        waitFor(() -> "￥120.5".equals(screen.sum_price.getText().toString()));
        assertEquals("￥9", screen.thismonth_settlement.getText().toString());
        assertEquals(View.VISIBLE, screen.tb_checked.getVisibility());

        nextClick();
        screen.findViewById(R.id.jd_layout).performClick();
        waitFor(() -> "￥30".equals(screen.sum_price.getText().toString()));
        // today_payment is shown as a plain number, without the ￥ that the money fields get.
        assertEquals("4", screen.today_payment.getText().toString());
        assertEquals("￥0", screen.thismonth_settlement.getText().toString());
        assertEquals(View.VISIBLE, screen.jd_checked.getVisibility());
        assertEquals(View.GONE, screen.tb_checked.getVisibility());
        assertEquals(View.GONE, screen.pdd_checked.getVisibility());

        nextClick();
        // With the JD tab selected, remind2 opens the dialog activity with JD's text.
        screen.findViewById(R.id.remind2).performClick();
        Intent remind = shadowOf(screen).getNextStartedActivity();
        DialogActivity_1 dialog = Robolectric.buildActivity(DialogActivity_1.class, remind).setup().get();
        List<String> texts = texts(dialog.findViewById(android.R.id.content));
        // The texts come in tree order: the title, the platform's text, then the button label.
        assertEquals(List.of("全额返现", "京东上月结算说明", "知道了"), texts);
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(dialog.isFinishing());

        nextClick();
        screen.right_text_layout.performClick();
        assertStarted(screen, ProfitRecordActivity.class);
        nextClick();
        screen.findViewById(R.id.tixianBtn).performClick();
        assertStarted(screen, ExtractCash_tx_Activity.class);
    }

    @Test
    public void profitSummaryPassedInIsShownWithoutARequest() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("credit3", "12");
        data.put("withdraw", "3.5");
        data.put("remind1", "结算说明");
        // No backend is started in this test, so every value shown must come from the data extra.
        Intent intent = new Intent(app(), ProfitMainActivity1.class).putExtra("data", data);
        ProfitMainActivity1 screen = Robolectric.buildActivity(ProfitMainActivity1.class, intent).setup().get();
        idle();
        // credit3 is shown as given, while withdraw gets a ￥ prefix.
        assertEquals("12", screen.credit3.getText().toString());
        assertEquals("￥3.5", screen.withdraw.getText().toString());
        screen.findViewById(R.id.remind1).performClick();
        // remind1 passes the summary's remind1 text as the content extra.
        assertEquals("结算说明", shadowOf(screen).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void incomeDetailGroupsTheMonthByDayAndFiltersByThePickedMonth() throws Exception {
        startBackend("{'user':{'income':{'entries':["
                + "{'title':'抱枕','rebate':'1.5','created_at':'" + NOW + "-03 10:00:00'},"
                + "{'title':'水杯','rebate':2,'created_at':'" + NOW + "-03 18:30:00'},"
                + "{'title':'雨伞','rebate':'0.8','created_at':'" + NOW + "-05 09:00:00'},"
                + "{'title':'台灯','rebate':'6','created_at':'2023-02-15 08:00:00'},"
                + "{'title':'灯泡','rebate':'0.1','created_at':'2023-02-09 08:00:00'},"
                + "{'title':'插座','rebate':0.2,'created_at':'2023-02-09 09:00:00'},"
                + "{'title':'电池','rebate':'1','created_at':'2023-02-02 08:00:00'}]}}}");
        // Read only once a month turns out empty, at the end of this test.
        AppApplication.NODATA_TEXT = "这个月还没有收益";
        ProfitRecordActivity screen = Robolectric.buildActivity(ProfitRecordActivity.class).setup().get();
        RecyclerView listView = screen.profit_record_listview;
        // Current month: day 03 (抱枕 1.5 + 水杯 2 = ￥3.50) and day 05 (雨伞 ￥0.80), each a header row
        // followed by its entries, which gives 2 + 3 = 5 rows; the 2023 entries lie outside this
        // month.
        waitFor(() -> listView.getAdapter().getItemCount() == 5);
        List<String> rows = rowTexts(listView);
        assertTrue(rows.toString(), rows.contains(NOW + "-03 ￥3.50"));
        // Entry rows show the rebate as the server gave it (2 stays ￥2), while day headers use two
        // decimals.
        assertTrue(rows.toString(), rows.contains("水杯 " + NOW + "-03 18:30:00 ￥2"));
        assertTrue(rows.toString(), rows.contains(NOW + "-05 ￥0.80"));

        nextClick();
        screen.right_text_layout.performClick();
        assertEquals(View.VISIBLE, screen.selectDate_layout.getVisibility());
        // Months are 0-based here, so 1 is February 2023; the day within the month makes no
        // difference to the list.
        pickDate(screen.selectDate, 2023, 1, 11);
        nextClick();
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(View.GONE, screen.selectDate_layout.getVisibility());
        // February 2023 has three days and four entries, so 3 + 4 = 7 rows; 0.1 + 0.2 is shown as
        // ￥0.30.
        waitFor(() -> listView.getAdapter().getItemCount() == 7);
        // days in the server's order (latest first), sums to two decimals
        assertEquals(List.of("2023-02-15 ￥6.00", "台灯 2023-02-15 08:00:00 ￥6", "2023-02-09 ￥0.30",
                "灯泡 2023-02-09 08:00:00 ￥0.1", "插座 2023-02-09 09:00:00 ￥0.2", "2023-02-02 ￥1.00",
                "电池 2023-02-02 08:00:00 ￥1"), rowTexts(listView));

        nextClick();
        screen.right_text_layout.performClick();
        // Month 2 is March 2023, which has no entries; cancel hides the picker.
        pickDate(screen.selectDate, 2023, 2, 1);
        nextClick();
        screen.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, screen.selectDate_layout.getVisibility());
        nextClick();
        screen.right_text_layout.performClick();
        nextClick();
        screen.findViewById(R.id.confirm).performClick();
        // The confirm that follows yields a month without entries, so the list hides and the
        // no-data text shows what NODATA_TEXT holds.
        waitFor(() -> screen.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, listView.getVisibility());
        assertEquals("这个月还没有收益", screen.nomessage_txt.getText().toString());
    }

    /**
     * Balance 50 with 30 withdrawable and nothing pending; two accounts, alipay first; one balance
     * record and one withdrawal for the detail tabs; bind_url for the bind page.
     */
    private static final String WALLET = "{'user':{'wallet':{'balance':50,'withdrawable':30,'pending':0,"
            + "'rules':'每天可提现一次','tips':'1-3个工作日到账','bind_url':'/bind_account',"
            + "'accounts':[{'type':'alipay','name':'支付宝','account':'138****0000'},{'type':'wechat','name':'微信','account':'小乐'}],"
            + "'records':[{'created_at':'2024-03-01 10:00','amount':'+5.00','status':'订单返利'}],"
            + "'withdrawals':[{'created_at':'2024-02-01 09:00','amount':'10.00','status':'已到账'}]}}}";

    @Test
    public void withdrawalWithinTheWithdrawableAmountLowersItAndMoreIsRefused() throws Exception {
        startBackend(WALLET);
        Activity screen = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        // The activity's first fragment is the cash form whose fields the test reads.
        ExtractCashFragment cash = (ExtractCashFragment) ((ExtractCash_tx_Activity) screen).getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> "50.00".equals(cash.jifenbaoNum.getText().toString()));
        // The first account, alipay, is the one shown by default.
        assertEquals(List.of("30.00", "0.00", "支付宝", "138****0000", "每天可提现一次", "1-3个工作日到账"),
                List.of(text(cash.ketixian), text(cash.tixianzhong), text(cash.zhifuName), text(cash.zhanghao), text(cash.tixian_guize), text(cash.tishi_guize)));

        nextClick();
        screen.findViewById(R.id.tiquAll_layout).performClick();
        // Withdraw-all fills in the full withdrawable amount.
        assertEquals("30.00", text(cash.tixian_edt));
        nextClick();
        screen.findViewById(R.id.submit).performClick();
        // Submitting 30 lowers the balance from 50 to 20 and moves the 30 into pending.
        waitFor(() -> "20.00".equals(text(cash.jifenbaoNum)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", text(cash.tixianzhong));
        // The backend stores the new balance as the double 20.0.
        assertEquals(20.0, stateAt("user", "wallet", "balance"));

        cash.tixian_edt.setText("10");
        nextClick();
        screen.findViewById(R.id.submit).performClick();
        // Nothing is left to withdraw, so 10 is refused with the limit 0.00 in the message and the
        // stored balance stays 20.0.
        waitFor(() -> "提现金额不能超过可提现金额0.00".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20.0, stateAt("user", "wallet", "balance"));
        cash.tixian_edt.setText("");
        nextClick();
        screen.findViewById(R.id.submit).performClick();
        // An empty amount is refused with its own message.
        waitFor(() -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));

        nextClick();
        // Switching the payment type shows the second account, 微信.
        cash.changedZhiFuType.performClick();
        assertEquals("微信", text(cash.zhifuName));
        nextClick();
        screen.findViewById(R.id.zhifu_layout).performClick();
        // The account row opens the wallet's bind_url in a web view.
        Intent bind = assertStarted(screen, AutoWebViewActivity1.class);
        assertTrue(bind.getStringExtra("url").endsWith("/bind_account"));
        nextClick();
        cash.right_text_layout.performClick();
        assertStarted(screen, ExtractcashDetailedActivity.class);
    }

    @Test
    public void accountDetailTabsListBalanceChangesAndWithdrawals() throws Exception {
        startBackend(WALLET);
        ExtractcashDetailedActivity screen = Robolectric.buildActivity(ExtractcashDetailedActivity.class).setup().get();
        assertEquals(List.of("余额明细", "提现记录"), texts(screen.extract_detailed_tablayout));
        // The first page lists balance changes, one row holding the record's time, amount and
        // status.
        RecyclerView balance = (RecyclerView) pageOf(screen, 0).getView().findViewById(R.id.yue_detailed_listview);
        waitFor(() -> balance.getAdapter().getItemCount() == 1);
        assertEquals(List.of("2024-03-01 10:00 +5.00 订单返利"), rowTexts(balance));

        ((ViewGroup) screen.extract_detailed_tablayout.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // Tapping the second tab view moves the pager to page 1, the withdrawals.
        assertEquals(1, screen.extract_detailed_viewpager.getCurrentItem());
        RecyclerView withdrawals = (RecyclerView) pageOf(screen, 1).getView().findViewById(R.id.yue_detailed_listview);
        waitFor(() -> withdrawals.getAdapter().getItemCount() == 1);
        assertEquals(List.of("2024-02-01 09:00 10.00 已到账"), rowTexts(withdrawals));
    }

    private static Fragment pageOf(ExtractcashDetailedActivity screen, int position) {
        // Asks the pager's adapter for the page at position; the cast needs the pages to be
        // Fragments.
        return (Fragment) screen.extract_detailed_viewpager.getAdapter().instantiateItem(screen.extract_detailed_viewpager, position);
    }

    /** What a tap on a day delivers: the listener the screen set on the calendar (month 0-based). */
    private static void pickDate(CalendarView calendar, int year, int month, int day) throws Exception {
        // mDelegate and mOnDateChangeListener are private framework fields, read by reflection so
        // the screen's own listener can be called directly.
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        // getDeclaredField searches only the delegate's own class, not its superclasses, so the
        // field must be declared there.
        Field listenerField = delegate.getClass().getDeclaredField("mOnDateChangeListener");
        listenerField.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listenerField.get(delegate)).onSelectedDayChange(calendar, year, month, day);
    }

    private static Intent assertStarted(Activity screen, Class<?> target) {
        // getNextStartedActivity takes the intent off the queue; if none was started, the next
        // line throws a NullPointerException.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Each laid-out row of the list, its texts joined by spaces. */
    private static List<String> rowTexts(RecyclerView listView) {
        // Measuring and laying out at 720 x 2000 px creates the rows even without a real layout
        // pass; only rows that fit in 2000 px are read.
        listView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(String.join(" ", texts(listView.getChildAt(i))));
        }
        return rows;
    }

    /**
     * Walks the tree depth first and keeps non-empty TextViews, which include button labels; a
     * TextView is never searched for children, and empty ones are skipped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
