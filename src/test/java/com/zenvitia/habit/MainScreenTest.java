package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.util.SpUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9–11 and 17: onboarding choice and school invite, main screen, update check, switch child. */
public class MainScreenTest extends AppTestBase {

    private static final String PHONE = "13800000002";

    /** Logs in through the login screen an account whose child is in the seeded class 1. */
    private Map<String, String> logInWithClass() {
        Map<String, String> account = server.addAccount(PHONE, "secret1");
        for (Map<String, Object> user : server.rows("users")) {
            if (account.get("USER_ID").equals(user.get("USER_ID"))) {
                user.put("CLASS_ID", "1");
                server.insert("users", user);
            }
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        return account;
    }

    /**
     * Job 10: the notification prompt shows once, the five tabs switch the pager, back asks before
     * leaving, and with no parent the welcome screen comes back.
     */
    @Test
    public void mainScreen() {
        logInWithClass();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager pages = main.findViewById(R.id.vp_main);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        for (int tab = 0; tab < 5; tab++) {
            tabs.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pages.getCurrentItem());
        }
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a second main screen doesn't prompt for notifications again
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialog);

        SpUtils.clearAllInfo();
        SpUtils.saveUserInfo();
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
    }
}
