/*
 * Tests the server-address, privacy and notice setting screens with Robolectric. The address test
 * needs no backend and checks that the values persist into a second instance of the screen. The
 * other tests seed DATA or a reduced body and check both the switches and the backend state after
 * each change. Failure paths use an empty body, a stopped backend or a missing config to check
 * that switches revert and error toasts appear.
 */
package com.callario.taoxiaole.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends AppTestSupport {
    /**
     * if_show_user 1 and if_show_order 0 drive the two privacy switches; the two push-message
     * entries, with values "1" and "0", become the notice rows in that order.
     */
    private static final String DATA = "{'user':{'privacy':{'if_show_user':1,'if_show_order':0},"
            + "'config':{'push-message':[{'name':'订单消息','key':'order_msg','value':'1'},"
            + "{'name':'收益消息','key':'income_msg','value':'0'}]}}}";

    @Test
    public void settingIpSavesTheCustomServerAndShowsItAgain() {
        ActivityController<SettingIpActivity> controller = Robolectric.buildActivity(SettingIpActivity.class).setup();
        SettingIpActivity screen = controller.get();
        // The test preset is checked first, and the custom inputs stay hidden until the custom
        // option is picked.
        assertTrue(screen.ceshi.isChecked());
        assertEquals(View.GONE, screen.zidingyi_layout.getVisibility());

        screen.zidingyi.performClick();
        assertEquals(View.VISIBLE, screen.zidingyi_layout.getVisibility());
        assertFalse(screen.ceshi.isChecked());
        screen.serviceUrl.setText("http://127.0.0.1:9/api");
        screen.h5Url.setText("http://127.0.0.1:9/h5");
        nextClick();
        screen.findViewById(R.id.submit).performClick();
        nextClick();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:9/api", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9/h5/zhuanlian", Url.getInstance().ZHUAN_LIAN_HTML);
        // The custom choice is stored as ip_state 3; the 2 is only the default returned when
        // nothing is stored.
        assertEquals(3, SharedPreferencesUtils.get(app(), "ip_state", 2));
        controller.pause().stop().destroy();

        // A fresh instance after destroy must restore the custom option and both urls from
        // storage.
        SettingIpActivity again = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        assertTrue(again.zidingyi.isChecked());
        assertEquals("http://127.0.0.1:9/api", again.serviceUrl.getText().toString());
        assertEquals("http://127.0.0.1:9/h5", again.h5Url.getText().toString());
    }

    @Test
    public void privacySwitchesLoadAndSendTheirChange() throws Exception {
        startBackend(DATA);
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton user = screen.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton order = screen.findViewById(R.id.sb_ios_ddyc);
        // A switch is on when its flag is 0, so if_show_order 0 turns the order switch on and
        // if_show_user 1 leaves the user switch off.
        waitFor(order::isChecked);
        assertFalse(user.isChecked());

        user.performClick();
        // Turning the user switch on sends if_show_user 0, following the inverse mapping above.
        waitFor(() -> Long.valueOf(0).equals(stateAt("user", "privacy", "if_show_user")));
        assertTrue(user.isChecked());
    }

    @Test
    public void privacySwitchGoesBackWhenTheServerRefuses() throws Exception {
        // An empty body holds no user, so the change is refused.
        startBackend("{}");
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton order = screen.findViewById(R.id.sb_ios_ddyc);
        order.performClick();
        // The switch flips at once and is set back when the failure reply arrives.
        assertTrue(order.isChecked());
        waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isChecked());

        // no reply at all
        backend.stop();
        // Clearing the toast history means the second wait can only match the toast from the
        // stopped-backend case.
        ShadowToast.reset();
        nextClick();
        order.performClick();
        waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isChecked());
    }

    @Test
    public void noticeRowsFollowTheServerAndSendTheirKey() throws Exception {
        startBackend(DATA);
        MyNoticeSettingActivity screen = Robolectric.buildActivity(MyNoticeSettingActivity.class).setup().get();
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.tv_is_accept)).getText().toString());
        LinearLayout rows = screen.findViewById(R.id.ll_layout);
        waitFor(() -> rows.getChildCount() == 2);
        // Rows follow the order of push-message, so row 1 is income_msg with value "0".
        SwitchButton second = rows.getChildAt(1).findViewById(R.id.select_switch);
        assertTrue(((SwitchButton) rows.getChildAt(0).findViewById(R.id.select_switch)).isChecked());
        assertFalse(second.isChecked());

        // setChecked alone, without a click, sends the change, which lands as value "1" on entry 1
        // of push-message.
        second.setChecked(true);
        waitFor(() -> "1".equals(stateAt("user", "config", "push-message", "1", "value")));
    }

    @Test
    public void noticeShowsTheServersMessageWhenTheRequestFails() throws Exception {
        // A user without config makes the request fail, and the screen shows the returned message
        // as a toast.
        startBackend("{'user':{}}");
        Robolectric.buildActivity(MyNoticeSettingActivity.class).setup();
        waitFor(() -> "没有该配置".equals(ShadowToast.getTextOfLatestToast()));
    }
}
