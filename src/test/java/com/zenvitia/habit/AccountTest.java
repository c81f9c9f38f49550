/*
 * Robolectric tests that drive the account screens (welcome, login, register, password reset and
 * class choice) against the test server held in server. Accounts are seeded there, and its tables
 * are read to check what the screens wrote. Each test builds an activity, types into fields and
 * clicks. It then polls with waitFor until the asynchronous reply shows as a toast, dialog, saved
 * preference or field. Screens are chained by taking the intent an activity started from
 * nextStarted, checking its target and, where the flow goes on, launching it as the next screen.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zenvitia.habit.add.activity.clas.ChooseClassHabitActivity;
import com.zenvitia.habit.add.activity.login.ForgetPwdActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.activity.login.ProtocolActivity;
import com.zenvitia.habit.add.activity.login.RegisterActivity;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4–8: welcome and auto-login, log in, register, reset the password, join a class. */
public class AccountTest extends AppTestBase {

    /**
     * The one phone number each test seeds or registers.
     */
    private static final String PHONE = "13800000001";

    /**
     * Lets a test click by view id through the inherited click(View).
     */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Job 4: the welcome screen refreshes the splash ad and logs a saved account in by itself. */
    @Test
    public void welcomeLogsInSavedAccount() throws Exception {
        // The account is joined to a seeded class, which leads auto-login to MainActivity with
        // CLASS_STATE_CODE 1. The unjoined account in logsIn goes to the class chooser instead.
        joinSeededClass(server.addAccount(PHONE, "secret1").get("USER_ID"));
        // These saved credentials are what the welcome screen logs in with.
        SpUtils.setAccountPhone(PHONE);
        SpUtils.setAccountPWD("secret1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The activity keeps the login reply in its private baseEntity field; reading it by
        // reflection shows when the login has finished.
        java.lang.reflect.Field userInfo = WelcomeActivity.class.getDeclaredField("baseEntity");
        userInfo.setAccessible(true);
        // Both the splash info and the login reply must be in before time is advanced.
        waitFor(() -> SpUtils.getSplashADInfo() != null);
        waitFor(() -> {
            try {
                return userInfo.get(welcome) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The ad photo path is expected to come back resolved against the server's base URL.
        assertTrue(SpUtils.getSplashADInfo().getSTARTPAGE_PHOTO().startsWith(server.baseUrl()));
        // Advances the main looper seven seconds so the welcome screen's delayed step runs and
        // starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertEquals("1", AppConstant.CLASS_STATE_CODE);
    }

    /** Job 5: a wrong password shows the server's message; the right one logs in. */
    @Test
    public void logsIn() {
        server.addAccount(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        // With no phone the form refuses before any request, so the toast is asserted at once
        // instead of waited for.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        // This refusal comes back from the server, so it is polled for.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        // An account without a class goes to the class chooser, and the phone and token are
        // stored.
        assertEquals(ChooseClassHabitActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(PHONE, SpUtils.getAccountPhone());
        assertNotNull(AppConstant.TOKEN);
    }

    /** Job 6: register with the SMS code; the protocol page opens from the form. */
    @Test
    public void registers() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_yonghuxieyi);
        Intent protocol = nextStarted(register);
        // The agreement link passes the register type in the DATA extra; the launched page is then
        // checked for content loaded with a base URL.
        assertEquals(ProtocolActivity.TYPE_REGISTER, protocol.getIntExtra("DATA", -1));
        ProtocolActivity page = launch(protocol);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_check_code);
        // The code the server generated for this phone is read back and typed in.
        waitFor(() -> server.smsCode(PHONE) != null);
        type(register, R.id.et_check_code, server.smsCode(PHONE));
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_pwd_confirm, "secret1");
        type(register, R.id.et_book_check_code, "FRIEND");
        click(register, R.id.btn_next_step);
        assertEquals(ChooseClassHabitActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // The newest parents row holds the registered phone.
        assertEquals(PHONE, server.rows("parents").get(server.rows("parents").size() - 1).get("PARENT_PHONE"));
    }

    /** Job 6: a wrong code, passwords that differ and a phone already registered are refused. */
    @Test
    public void registerRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_check_code);
        waitFor(() -> server.smsCode(PHONE) != null);
        // Types a code that surely differs from the real one, whichever value that is.
        type(register, R.id.et_check_code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_pwd_confirm, "secret2");
        type(register, R.id.et_book_check_code, "FRIEND");
        click(register, R.id.btn_next_step);
        // The password mismatch is caught before any request, so it is asserted at once; the wrong
        // code is only refused by the server afterwards.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_pwd_confirm, "secret1");
        click(register, R.id.btn_next_step);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Once the phone exists on the server, registering it again is refused with a dialog that
        // carries a content text.
        server.addAccount(PHONE, "secret1");
        click(register, R.id.btn_next_step);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
    }

    /** Job 7: the password is reset with the SMS code and the account is logged in. */
    @Test
    public void resetsPassword() {
        server.addAccount(PHONE, "secret1");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.tv_get_check_code);
        waitFor(() -> server.smsCode(PHONE) != null);
        type(forget, R.id.et_check_code, server.smsCode(PHONE));
        type(forget, R.id.et_pwd, "secret2");
        type(forget, R.id.et_pwd_confirm, "secret2");
        click(forget, R.id.btn_next_step);
        // The form finishes itself once the reset succeeds; the new password saved locally and a
        // set token show the account was logged in.
        waitFor(forget::isFinishing);
        assertEquals("secret2", SpUtils.getAccountPWD());
        assertNotNull(AppConstant.TOKEN);
    }

    /** Job 8: a class of the chosen type is picked and joined; the main screen follows. */
    @Test
    public void joinsClass() {
        Map<String, String> account = server.addAccount(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        // The unjoined account lands on the class chooser, launched from the intent the login
        // started.
        ChooseClassHabitActivity choose = launch(nextStarted(login));
        ViewPager stages = choose.findViewById(R.id.viewpager);
        waitFor(() -> stages.getAdapter() != null && stages.getAdapter().getCount() > 0);
        // Lets pending main-thread work run, such as the pager building its shown page, before
        // that page's list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView classes = (RecyclerView) shownView(stages, R.id.recyclerView);
        waitFor(() -> classes.getChildCount() > 2);
        // rows 0 and 1 are the list's refresh header and header container
        click(classes.getChildAt(2));
        // Picking a class row is what enables the join button.
        assertTrue(choose.findViewById(R.id.tv_join).isEnabled());
        click(choose, R.id.tv_join);
        assertEquals(MainActivity.class.getName(), nextStarted(choose).getComponent().getClassName());
        // The server's user row for this account must now record class 1.
        for (Map<String, Object> user : server.rows("users")) {
            if (account.get("USER_ID").equals(user.get("USER_ID"))) {
                assertEquals("1", user.get("CLASS_ID"));
            }
        }
    }
}
