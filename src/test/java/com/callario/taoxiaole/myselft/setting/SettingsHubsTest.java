/*
 * Drives the three settings hub screens under Robolectric against a backend seeded with JSON for
 * each test, checking what each screen shows and where each row leads. The text helper reads a
 * view's text. The click helper performs a click, runs pending work and returns the activity
 * intent that click started, so each navigation assertion uses that click's own intent. The first
 * test follows the personal settings screen from profile to logout, the second covers bindings,
 * labels and the update dialog, and the third covers account safety, including a round trip
 * through mobile binding that is checked after the screen resumes.
 */
package com.callario.taoxiaole.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.callario.base.UserInfoUtils;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.login.MyLoginMobileActivity;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubsTest extends AppTestSupport {

    /**
     * Casts the view to TextView, so id must name a TextView or a subclass on that screen, or a
     * ClassCastException follows; an id absent from the screen gives a NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started no activity; getNextStartedActivity removes the intent
     * it returns, so two clicks on the same row yield two separate intents.
     */
    private static Intent click(Activity screen, int id) {
        nextClick();
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void mySettingsShowTheUserClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        startBackend("{'user':{'id':1001,'nickname':'小乐','wx_number':'xl_88'},'app':{'version_code':1,'version_name':'1.0.0'}}");
        UserInfoUtils.getInstance(app()).setMobile("13800000000");
        File cached = new File(app().getCacheDir(), "page.html");
        // 3072 zero bytes is exactly 3 × 1024, which the screen shows as "3K"; clearing must
        // delete the file and drop the display to "0K".
        Files.write(cached.toPath(), new byte[3072]);
        MySettingMainActivity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        // Profile fields arrive asynchronously, so the nickname is polled first and the other
        // fields are asserted only after it has appeared; with no realname in the seed the row
        // reads "未认证".
        waitFor(() -> "小乐".equals(text(screen, R.id.tv_nickname)));
        assertEquals("1001", text(screen, R.id.tv_userid));
        assertEquals("未认证", text(screen, R.id.tv_realname));
        assertEquals("xl_88", text(screen, R.id.tv_weixin_number));
        // The version row puts "V" before version_name, so 1.0.0 shows as "V1.0.0".
        assertEquals("V1.0.0", text(screen, R.id.tv_version_value));
        assertEquals("3K", text(screen, R.id.tv_cache_value));

        click(screen, R.id.tv_clear);
        assertEquals("0K", text(screen, R.id.tv_cache_value));
        assertFalse(cached.exists());

        assertEquals(MyAccountnumberSafeActivity.class.getName(), click(screen, R.id.rl_accountnumber).getComponent().getClassName());
        assertEquals(PrivacySettingsActivity.class.getName(), click(screen, R.id.rl_privacy).getComponent().getClassName());
        Intent page = click(screen, R.id.rl_feedback);
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/feedback"));

        // With the seeded version_code 1 the check ends in the up-to-date toast, not the update
        // dialog the next test sees with version_code 2.
        click(screen, R.id.rl_version);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Logging out starts the main tab activity with gohome "/home", empties the stored mobile
        // and finishes this screen.
        Intent home = click(screen, R.id.exit_login);
        assertEquals("com.callario.taoxiaole.MainTabAcitivity", home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));
        assertEquals("", UserInfoUtils.getInstance(app()).getMobile());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsShowTheBindingsToggleLabelsAndOfferTheNewerVersion() throws Exception {
        // Seeds alipay, wx_bind 1 and two labels but no tb_auth, plus an app entry with
        // version_code 2, a download url and two changelog lines.
        startBackend("{'user':{'id':7,'nickname':'阿乐','alipay':'a@le.cn','wx_bind':1,'labels':['美食','旅行']},"
                + "'app':{'version_code':2,'version_name':'1.1.0','url':'http://127.0.0.1:9/app.apk','content':['修复问题','新增签到']}}");
        UserInfoUtils.getInstance(app()).setMobile("13900000000");
        SettingMainActivity screen = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        waitFor(() -> "阿乐".equals(text(screen, R.id.nicheng_text)));
        assertEquals("13900000000", text(screen, R.id.bingding_mobile_txt));
        assertEquals("a@le.cn", text(screen, R.id.zfbNumber_text));
        // wx_bind 1 is shown as "已绑定", and the absent tb_auth field gives "去授权".
        assertEquals("已绑定", text(screen, R.id.weixin_binding_right_txt));
        assertEquals("去授权", text(screen, R.id.taobao_shouquan));

        Intent auth = click(screen, R.id.taobaorenzheng);
        assertTrue(auth.getStringExtra("url").endsWith("/tbauth"));
        // The change-phone row passes isBind true to the screen it opens.
        assertTrue(click(screen, R.id.chagedPhone).getBooleanExtra("isBind", false));

        Intent labels = click(screen, R.id.myLabelLayout);
        // The label screen is built from the intent the row produced and made visible, so the grid
        // can lay out its children once pending work has run.
        Activity labelScreen = Robolectric.buildActivity(MyUserLabelActivity.class, labels).setup().visible().get();
        GridView grid = labelScreen.findViewById(R.id.label_grid);
        idle();
        // Child 1 is the second label, "旅行"; each click flips the row's tag between "1" and "0"
        // and its text color between the selected and unselected colors.
        View label = grid.getChildAt(1).findViewById(R.id.label_layout);
        TextView name = label.findViewById(R.id.labelName);
        assertEquals("旅行", name.getText().toString());
        label.performClick();
        assertEquals("1", label.getTag());
        assertEquals(app().getColor(R.color.uerLabelselect), name.getCurrentTextColor());
        label.performClick();
        assertEquals("0", label.getTag());
        assertEquals(app().getColor(R.color.uerLabelUnselect), name.getCurrentTextColor());
        // Asking the adapter for position 0 while passing the row of position 1 as the recycled
        // view must rebind it to "美食", so a reused row never keeps its old label.
        View reused = grid.getAdapter().getView(0, grid.getChildAt(1), grid);
        assertEquals("美食", ((TextView) reused.findViewById(R.id.labelName)).getText().toString());

        click(screen, R.id.checkappupdate);
        // The update dialog appears only after the version request returns, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.1.0", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
        // The two changelog strings in content give two rows in the dialog's list.
        assertEquals(2, ((RecyclerView) update.findViewById(R.id.update_content)).getAdapter().getItemCount());
        // Pressing update enqueues one DownloadManager request for the server's url, and the
        // button switches to "正在下载".
        update.findViewById(R.id.update_btn).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1:9/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("正在下载", ((TextView) update.findViewById(R.id.update_btn)).getText().toString());
    }

    @Test
    public void accountSafetyShowsTheStatesAndBindsAMobile() throws Exception {
        // No mobile is stored here, so the mobile row reads "未绑定" at once, while the alipay value
        // comes from the server and has to be waited for.
        startBackend("{'user':{'alipay':'a@le.cn','tb_auth':1}}");
        ActivityController<MyAccountnumberSafeActivity> controller = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup();
        MyAccountnumberSafeActivity screen = controller.get();
        assertEquals("未绑定", text(screen, R.id.tv_mobile));
        waitFor(() -> "a@le.cn".equals(text(screen, R.id.tv_zfb)));
        assertEquals("未绑定", text(screen, R.id.tv_wx));
        assertEquals("已授权", text(screen, R.id.tv_tb_auth));

        // Taobao auth and WeChat binding open web pages whose urls end in the given paths.
        assertTrue(click(screen, R.id.rl_tb_auth).getStringExtra("url").endsWith("/tbauth"));
        assertTrue(click(screen, R.id.rl_wx).getStringExtra("url").endsWith("/setting/bindwx"));
        Intent bind = click(screen, R.id.rl_mobile);
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        // The safety screen is paused while the binding screen runs, and its mobile row is only
        // expected to change after it resumes.
        controller.pause();
        MyLoginMobileActivity binding = Robolectric.buildActivity(MyLoginMobileActivity.class, bind).setup().get();
        ((EditText) binding.findViewById(R.id.mobile_edit)).setText("13700000000");
        click(binding, R.id.bind_btn);
        waitFor(binding::isFinishing);
        // Checks that the backend's user state now holds the number entered on the binding screen.
        assertEquals("13700000000", stateAt("user", "mobile"));

        controller.resume();
        waitFor(() -> "13700000000".equals(text(screen, R.id.tv_mobile)));
    }
}
