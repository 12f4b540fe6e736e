/*
 * Drives the main tab screen under Robolectric against the local backend seeded from DATA. It
 * checks the bottom tabs and the intents that pick them, the cached start picture with its
 * countdown and link, the activity and update dialogs that follow it, the clipboard search and
 * register dialogs, the splash on returning to the front, and the pages that push messages open.
 * Each test opens the screen through start or launch, which store the controller that closeMain
 * destroys. Posted and delayed work runs only when idle, later, waitFor or nextClick advance the
 * main looper.
 */
package com.callario.taoxiaole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.taoxiaole.base.dialog.ActivityDialog;
import com.callario.taoxiaole.myselft.fans.v3.MyFansListFragment_v3;
import com.callario.taoxiaole.myselft.signin.SigninFragment;
import com.callario.taoxiaole.shopinfo.ShopTaobaoInfoactivity;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabAcitivityTest extends AppTestSupport {
    /**
     * startBackend turns the single quotes into JSON double quotes, and start replaces AD_IMG with
     * each test's picture. app_ad_time 3 gives the 3s countdown, and version_name is what the
     * update title shows. The goods title matches the clipboard texts, and tb1 is the id the push
     * test opens.
     */
    private static final String DATA = "{'user':{'nickname':'小乐','register_reward':{'status':0,'price':'1.88'}},"
            + "'ad':{'app_ad_img':'AD_IMG','app_ad_url':'http://127.0.0.1:1/ad','app_ad_time':3},"
            + "'app':{'version_code':2,'version_name':'1.1.0','content':['更快了'],'url':'http://127.0.0.1:1/app.apk'},"
            + "'tanchuang':{'isqingchu':0,'convert_str':'一键转链'},"
            + "'goods':[{'id':'tb1','type':11,'title':'纯棉短袖T恤','price':'59.00','coupon_price':'39.00','coupon_money':20}]}";
    private ActivityController<MainTabAcitivity> controller;
    private String adImage;

    /**
     * A three-byte file is enough for the app to copy, and its file: URI serves as the start
     * picture's address.
     */
    private MainTabAcitivity start() throws Exception {
        File picture = File.createTempFile("start", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        adImage = picture.toURI().toString();
        startBackend(DATA.replace("AD_IMG", adImage));
        return launch();
    }

    private MainTabAcitivity launch() {
        // setup runs create, start, resume and visible; the idle after it runs work those steps
        // posted.
        controller = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Advances the main looper's clock by millis, running every delayed task that falls due in
     * that time.
     */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Counts every ActivityDialog shown so far in the test, whether or not it was dismissed. Tests
     * therefore compare counts rather than check visibility.
     */
    private static long activityDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ActivityDialog).count();
    }

    private Fragment tab(MainTabAcitivity main, int position) {
        // The activity adds each tab's fragment under this tag, so a missing tab gives null here.
        return main.getSupportFragmentManager().findFragmentByTag("botton_tab_" + position);
    }

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Both flags are static and outlive the activity, so they are reset to keep splash state
        // from leaking into the next test.
        AppApplication.HOMEN_CHILD_CONTENT = null;
        AppApplication.IS_SPLASH_SHOW = false;
    }

    @Test
    public void tabsShowTheirFragmentsAndFollowIntents() throws Exception {
        MainTabAcitivity main = start();
        assertEquals(2, main.bottom_tab.getChildCount());
        assertEquals("签到", ((TextView) main.bottom_tab.getChildAt(0)).getText().toString());
        assertEquals("粉丝", ((TextView) main.bottom_tab.getChildAt(1)).getText().toString());
        assertTrue(tab(main, 0) instanceof SigninFragment);
        assertTrue(tab(main, 0).isVisible());

        // 1100 ms lets the start timers run out so that the splash layout is gone and the floating
        // menu is open.
        later(1100);
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
        assertFalse(main.moveMenu.getCloseStatus());
        ViewGroup content = main.findViewById(android.R.id.content);
        // The menu is the last view added to the content frame. It must not cover the visible
        // sign-in tab.
        View menu = content.getChildAt(content.getChildCount() - 1);
        Rect menuRect = new Rect();
        Rect signinRect = new Rect();
        assertTrue(menu.getGlobalVisibleRect(menuRect));
        assertTrue(tab(main, 0).getView().getGlobalVisibleRect(signinRect));
        assertFalse(Rect.intersects(menuRect, signinRect));

        main.bottom_tab.performClickTab(1);
        idle();
        assertTrue(tab(main, 1) instanceof MyFansListFragment_v3);
        assertTrue(tab(main, 1).isVisible());
        assertTrue(tab(main, 0).isHidden());

        // A gohome extra returns to the first tab, while tab_index selects a tab by its position.
        controller.newIntent(new Intent(main, MainTabAcitivity.class).putExtra("gohome", "/home"));
        idle();
        assertTrue(tab(main, 0).isVisible());
        controller.newIntent(new Intent(main, MainTabAcitivity.class).putExtra("tab_index", 1));
        idle();
        assertTrue(tab(main, 1).isVisible());

        // Recreating keeps the selected tab through saved state rather than falling back to the
        // first.
        controller.recreate();
        idle();
        MainTabAcitivity restored = controller.get();
        assertTrue(tab(restored, 1).isVisible());

        // The first back press is consumed and only warns with a toast, so the screen keeps
        // running.
        assertTrue(restored.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(restored.isFinishing());
    }

    /** The first start caches the start picture; the second shows it and counts down. */
    private MainTabAcitivity relaunchWithTheCachedPicture() throws Exception {
        // APP_AD_STATUS 1 lets the first start download the picture and record its address in
        // AD_IMG. Only after that does the second launch find it cached and show the skip button.
        SharedPreferencesUtils.put(app(), "APP_AD_STATUS", "1");
        MainTabAcitivity first = start();
        waitFor(() -> adImage.equals(SharedPreferencesUtils.get(app(), "AD_IMG", "")));
        later(1100);
        assertEquals(View.GONE, first.rl_splash_ad_layout.getVisibility());
        controller.pause().stop().destroy();

        MainTabAcitivity main = launch();
        waitFor(() -> main.ll_jump.getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void startPictureIsCachedThenShownWithCountdownAndLink() throws Exception {
        MainTabAcitivity main = relaunchWithTheCachedPicture();
        assertEquals(View.VISIBLE, main.rl_splash_ad_layout.getVisibility());
        // The countdown starts at app_ad_time and drops one step per second: 3s, then 2s after
        // 1000 ms.
        assertEquals("3s", main.tv_time.getText().toString());
        later(1000);
        assertEquals("2s", main.tv_time.getText().toString());

        // Clicks within a second of the last are ignored, so the clock moves on first.
        nextClick();
        main.iv_bg.performClick();
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/ad", page.getStringExtra("url"));
    }

    @Test
    public void aMainScreenClosedDuringTheCountdownShowsNoDialogsAfterwards() throws Exception {
        relaunchWithTheCachedPicture();
        long shown = activityDialogs();
        // The screen is destroyed mid-countdown, and 5000 ms covers what remained. An unchanged
        // count shows that no dialog was opened afterwards.
        controller.pause().stop().destroy();
        controller = null;
        later(5000);
        assertEquals(shown, activityDialogs());
    }

    @Test
    public void aStartPictureThatCannotShowGivesWayToTheDialogs() throws Exception {
        // the cached picture's name matches, but its file is not there
        SharedPreferencesUtils.put(app(), "APP_AD_STATUS", "1");
        // AD_IMG equals the backend's address, so the picture looks cached, but no file was ever
        // saved. The screen has to skip it and go on to the activity dialog.
        SharedPreferencesUtils.put(app(), "AD_IMG", "http://127.0.0.1:1/ad.png");
        startBackend(DATA.replace("AD_IMG", "http://127.0.0.1:1/ad.png"));
        MainTabAcitivity main = launch();
        waitFor(() -> activityDialogs() == 1);
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
        controller.pause().stop().destroy();

        // a time that is no number
        ((Map<String, Object>) stateAt("ad")).put("app_ad_time", "3秒");
        // Launching with a time that is not a number must still reach the dialogs: the count rises
        // from 1 to 2 because earlier dialogs stay counted.
        launch();
        waitFor(() -> activityDialogs() == 2);
    }

    @Test
    public void afterThePictureTheShippedActivityDialogAndTheUpdateDialogShow() throws Exception {
        MainTabAcitivity main = start();
        later(1100);

        // The first ActivityDialog shown; its picture loads later, hence the wait.
        Dialog activityDialog = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof ActivityDialog).findFirst().get();
        ImageView picture = activityDialog.findViewById(R.id.dialog_picture);
        waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // Tapping the picture opens the web page at the html base plus /activity.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/activity", page.getStringExtra("url"));

        // The update dialog follows the activity dialog, so it becomes the latest one once it
        // shows.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_btn) != null);
        TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.update_btn);
        assertEquals("发现新版本 V1.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_title)).getText().toString());
        update.performClick();
        assertEquals("正在下载", update.getText().toString());
        // Robolectric's DownloadManager keeps the request the click enqueued. Broadcasting
        // completion with its id should bring the button back to 立即更新.
        Cursor download = ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        download.moveToFirst();
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID))));
        idle();
        assertEquals("立即更新", update.getText().toString());
    }

    @Test
    public void clipboardTextOnComingToTheFrontOpensTheSearchDialogAndTheRegisterReward() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text only contains the goods title, yet the search dialog shows the full
        // matching title from the backend's goods.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "快来看 纯棉短袖T恤"));
        MainTabAcitivity main = start();
        waitFor(() -> main.intelligentSearchDialog != null && main.intelligentSearchDialog.isShowing());
        assertEquals("纯棉短袖T恤", ((TextView) main.intelligentSearchDialog.findViewById(R.id.good_title)).getText().toString());
        waitFor(() -> main.myRegisterDialog != null && main.myRegisterDialog.isShowing());
        assertFalse(AppApplication.IS_ON_FRONT);
    }

    @Test
    public void comingBackToTheFrontShowsTheSplashAdAroundTheSearchDialog() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "纯棉短袖T恤"));
        MainTabAcitivity main = start();
        waitFor(() -> main.intelligentSearchDialog != null && main.intelligentSearchDialog.isShowing());

        // Stopping and restarting the screen imitates coming back from the background, which puts
        // one splash view into ll_linearlayout.
        controller.pause().stop();
        controller.restart().resume();
        idle();
        assertTrue(AppApplication.IS_SPLASH_SHOW);
        assertEquals(1, main.ll_linearlayout.getChildCount());
        // After 100 ms the splash has been laid out to fill its container with an opaque
        // background, and it hides the search dialog while it stays.
        later(100);
        View splash = main.ll_linearlayout.getChildAt(0);
        assertEquals(main.ll_linearlayout.getWidth() + "x" + main.ll_linearlayout.getHeight(), splash.getWidth() + "x" + splash.getHeight());
        assertEquals(255, Color.alpha(((ColorDrawable) splash.getBackground()).getColor()));
        assertFalse(main.intelligentSearchDialog.isShowing());

        // Once the splash is gone, its view is removed and the hidden search dialog shows again.
        later(1100);
        assertFalse(AppApplication.IS_SPLASH_SHOW);
        assertEquals(0, main.ll_linearlayout.getChildCount());
        assertTrue(main.intelligentSearchDialog.isShowing());
    }

    @Test
    public void pushMessagesOpenGoodsTheMessageCentreOrTheApp() throws Exception {
        MainTabAcitivity main = start();
        // msg_type 1 opens the goods page with the good as a map, 2 opens a web page ending in
        // /notice, and 3 brings the app to the front.
        app().sendBroadcast(push("{'msg_type':'1','goods_id':'tb1','goods_type':'11'}"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("tb1", ((HashMap) goods.getSerializableExtra("good")).get("id"));

        app().sendBroadcast(push("{'msg_type':'2'}"));
        idle();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertTrue(notice.getStringExtra("url").endsWith("/notice"));

        app().sendBroadcast(push("{'msg_type':'3'}"));
        idle();
        // The type 3 page is started through the application, so main's own list of started
        // activities stays empty.
        Intent front = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), front.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A custom message as the JPush SDK hands it to the app. */
    private Intent push(String extras) {
        // The category and package are the app's own, so the broadcast reaches the app's receiver;
        // quotes are turned into JSON ones.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "新消息").putExtra(JPushInterface.EXTRA_EXTRA, extras.replace('\'', '"'));
    }
}
