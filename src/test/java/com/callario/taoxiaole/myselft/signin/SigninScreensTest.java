/*
 * Exercises the sign-in page, its task lists, the rules dialog and the register reward dialog with
 * Robolectric against the PointsData backend. open seeds the backend and the stored mobile, builds
 * the activity, and waits until the points field shows the seeded 100; screen and page are set for
 * the test body only after that. The helpers read today's slot in the week record and poll a task
 * list until a given row exists, because rows are laid out after the data arrives. Each test
 * checks what the server records after a click as well as what the page shows.
 */
package com.callario.taoxiaole.myselft.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callario.base.UserInfoUtils;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.DialogActivity_qiandao;
import com.callario.taoxiaole.base.dialog.MyRegisterDialog;
import com.callario.taoxiaole.login.MyLoginMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SigninScreensTest extends AppTestSupport {
    /**
     * Set by open and valid only after it returns; page is the fragment the activity holds.
     */
    private SigninActivity screen;
    private SigninFragment page;

    private void open(String mobile) throws Exception {
        startBackend(PointsData.data(mobile));
        UserInfoUtils.getInstance(app()).setMobile(mobile);
        screen = Robolectric.buildActivity(SigninActivity.class).setup().get();
        page = screen.signinFragment;
        waitFor(() -> "100".equals(page.jifen_number.getText().toString()));
    }

    /** The background a slot of the 7-day record was given, as its resource id. */
    private int todaysSlot() {
        // getValue runs from 1 for Monday to 7 for Sunday, so on a Wednesday this looks up
        // rl_sign_3, resolving the id by name at run time.
        int weekDay = LocalDate.now().getDayOfWeek().getValue();
        View slot = page.my_mysignrecordview.findViewById(
                screen.getResources().getIdentifier("rl_sign_" + weekDay, "id", screen.getPackageName()));
        // Gives the resource id the background drawable was created from, which the tests compare
        // with the sign image mipmaps.
        return shadowOf(slot.getBackground()).getCreatedFromResId();
    }

    private Button rowButton(ListView list, int row) {
        waitFor(() -> {
            // Each poll advances the main looper by 20 ms so that delayed layout work runs before
            // the child count is checked; row is zero-based.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > row;
        });
        return list.getChildAt(row).findViewById(R.id.getBtn);
    }

    private String label(ListView list, int row) {
        return rowButton(list, row).getText().toString();
    }

    @Test
    public void signingInPlaysTheVideoThenSignsAndShowsTheReward() throws Exception {
        open("13800000000");
        assertEquals("签到", page.titleBar_title.getText().toString());
        assertEquals("我的积分", page.tv_wd_text.getText().toString());
        // Two signed days up to yesterday give a streak of 2, and day 7 with dayPrice 20 fill the
        // second line.
        assertEquals("你已连续签到2天", page.jiandao_info1.getText().toString());
        assertEquals("连续签到7天,即可获得20个积分", page.jiandao_info2.getText().toString());
        // Today is not yet signed, so its slot starts out as sign_img_0.
        waitFor(() -> todaysSlot() == R.mipmap.sign_img_0);

        nextClick();
        page.qiandao_btn.performClick();
        // Signing in adds price 10 to the 100 points, so 110 marks that the sign-in finished; the
        // streak becomes 3 and the reward dialog shows 10.
        waitFor(() -> "110".equals(page.jifen_number.getText().toString()));
        assertEquals("已签到", page.qiandao_btn.getText().toString());
        assertEquals("你已连续签到3天", page.jiandao_info1.getText().toString());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) reward.findViewById(R.id.tv_task_value)).getText().toString());
        // On Sunday, the slot for day 7 shows the red packet image instead of the signed image.
        boolean bonusDay = LocalDate.now().getDayOfWeek().getValue() == 7;
        waitFor(() -> todaysSlot() == (bonusDay ? R.mipmap.sign_img_red_packet : R.mipmap.sign_img_1));
        assertTrue(((List<?>) stateAt("user", "sign_days")).contains(PointsData.TODAY));
        assertEquals(110L, stateAt("user", "credit1"));
    }

    @Test
    public void rulesOpenTheDialogTitleFadesAndBackFinishes() throws Exception {
        open("13800000000");
        nextClick();
        page.right_text_layout.performClick();
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(DialogActivity_qiandao.class.getName(), rules.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(DialogActivity_qiandao.class, rules).setup().get();
        assertEquals("每天签到可得10积分", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        page.scrollview.scrollTo(0, 100);
        // At a 100-pixel scroll the title bar is white at alpha 127 and the title is gray.
        assertEquals(Color.argb(127, 255, 255, 255), ((ColorDrawable) page.titlebar_layout.getBackground()).getColor());
        assertEquals(Color.argb(255, 128, 128, 128), page.titleBar_title.getCurrentTextColor());

        nextClick();
        screen.findViewById(R.id.titleBar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void taskRowsNeedABoundMobileThenClaimAndDraw() throws Exception {
        // An empty mobile means a task click first asks for a bound mobile.
        open("");
        ListView everyday = page.eventday_list;
        ListView sprog = page.newwork_list;
        // Statuses 0 to 3 read 领任务, 做任务, 领奖励 and 完成 on the buttons, and the sprog row with status
        // 1 reads 进行中.
        assertEquals("领任务", label(everyday, 0));
        assertEquals("做任务", label(everyday, 1));
        assertEquals("领奖励", label(everyday, 2));
        assertEquals("完成", label(everyday, 3));
        assertEquals("进行中", label(sprog, 0));

        nextClick();
        rowButton(everyday, 0).performClick();
        assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        // isAllowJump is read with a true default, so false here means the intent set it to false.
        assertEquals(false, bind.getBooleanExtra("isAllowJump", true));

        MyLoginMobileActivity login = Robolectric.buildActivity(MyLoginMobileActivity.class, bind).setup().get();
        assertEquals("绑定手机号", ((TextView) login.findViewById(R.id.titleBar_title)).getText().toString());
        ((EditText) login.findViewById(R.id.mobile_edit)).setText("13900000000");
        login.findViewById(R.id.bind_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals("13900000000", stateAt("user", "mobile"));
        // Binding updates both the backend user and the locally stored mobile, after which the
        // same task click goes through.
        assertEquals("13900000000", UserInfoUtils.getInstance(app()).getMobile());

        nextClick();
        rowButton(everyday, 0).performClick();
        // Claiming moves task 0 from status 0 to 1 and its button to 做任务; the next click moves it
        // to 2.
        waitFor(() -> Long.valueOf(1).equals(stateAt("user", "tasks", "everyday", "0", "status")));
        waitFor(() -> "做任务".equals(label(everyday, 0)));

        nextClick();
        rowButton(everyday, 0).performClick();
        waitFor(() -> Long.valueOf(2).equals(stateAt("user", "tasks", "everyday", "0", "status")));

        nextClick();
        // Row 2 is the share task in status 2; claiming adds its price 8 to 100 for 108, marks it
        // 3, and shows 8 in the reward dialog.
        rowButton(everyday, 2).performClick();
        waitFor(() -> "108".equals(page.jifen_number.getText().toString()));
        assertEquals(3L, stateAt("user", "tasks", "everyday", "2", "status"));
        assertEquals("8", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_task_value)).getText().toString());
        waitFor(() -> "完成".equals(label(everyday, 2)));
    }

    @Test
    public void registerDialogShowsTheAmountAndClaimsTheReward() throws Exception {
        startBackend(PointsData.data("13800000000"));
        // The login activity only hosts the dialog; the amount "5" is passed to the constructor
        // and appears in the message.
        Activity host = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        MyRegisterDialog dialog = new MyRegisterDialog(host, R.style.dialog, "5");
        dialog.show();
        assertEquals("恭喜您，获得5元！", ((TextView) dialog.findViewById(R.id.tv_register_value)).getText().toString());
        // Confirming closes the dialog and claims the register reward, which sets its status to 1
        // on the backend.
        dialog.findViewById(R.id.rl_confirm).performClick();
        assertTrue(!dialog.isShowing());
        waitFor(() -> Long.valueOf(1).equals(stateAt("user", "register_reward", "status")));
    }
}
