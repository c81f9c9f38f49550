package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.activity.splash.AppGuideActivity;
import com.zenvitia.habit.add.activity.splash.SplashActivity;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.bean.DBCacheBean;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.SpUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1–3: start-up, first-run consent, guide pages. */
public class StartUpTest extends AppTestBase {

    /** Job 1: the application sets up its SDKs, cache folders, local database and city data. */
    @Test
    public void applicationStartsUp() {
        assertNotNull(HabitApplication.xWXApi);
        assertNotNull(HabitApplication.mTencent);
        assertTrue(new File(HabitApplication.images).isDirectory());
        HabitApplication.localDB.save(new DBCacheBean(0, "k", "v"));
        assertEquals("v", HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = 'k'").get(0).getValue());
        waitFor(() -> Constants.province != null);
        assertEquals("北京市", Constants.province.getData().get(0).getAREA_NAME());
    }

    /** Job 2: on a first run the consent dialog shows; accepting opens the guide. */
    @Test
    public void acceptingConsentOpensGuide() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_net_disconnect_setting).performClick();
        assertEquals(AppGuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Job 2: declining closes the screen and opens nothing; a known version skips the dialog. */
    @Test
    public void decliningConsentCloses() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_net_disconnect_close).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        SpUtils.setLastVersion(SystemUtil.getVersionName());
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    /** Job 3: the guide's last page leads to the welcome screen, which with no account goes to login. */
    @Test
    public void guideLeadsToLogin() {
        Activity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = shownView(pages, R.id.btn_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        Intent welcome = nextStarted(guide);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Activity welcomeScreen = launch(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(LoginActivity.class.getName(), nextStarted(welcomeScreen).getComponent().getClassName());
    }
}
