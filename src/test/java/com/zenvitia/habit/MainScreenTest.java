/*
 * Robolectric tests of the main screen and the steps around it, built on the AppTestBase helpers
 * (logInWithClass, click, settle, waitFor, nextStarted, launch) and the shared fake server. Tests
 * log in or seed rows, build one or more MainActivity instances, and then check dialogs, toasts,
 * started intents, the static AppConstant fields and the rows the app writes back. Dialog checks
 * read ShadowDialog.getLatestDialog, so they depend on which dialog opened last, across activities
 * as well. Several tests build a second activity to see state stored by the first. The recursive
 * assertNoIdText helper walks a view tree for labels left showing a view id.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvitia.habit.add.activity.login.HabitServiceChooseActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9–11 and 17: onboarding choice and school invite, main screen, update check, switch child. */
public class MainScreenTest extends AppTestBase {

    private static final String PHONE = "13800000002";

    /**
     * Job 10: the notification prompt shows once, the five tabs switch the pager, back asks before
     * leaving, and with no parent the welcome screen comes back.
     */
    @Test
    public void mainScreen() {
        logInWithClass(PHONE);
        // With notifications reported off, building MainActivity is expected to raise the
        // permission prompt as an AlertDialog, checked just below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager pages = main.findViewById(R.id.vp_main);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        assertEquals(5, pages.getAdapter().getCount());
        // Before any tab is clicked, the pager opens on the middle of the five pages, index 2.
        assertEquals(2, pages.getCurrentItem());
        // Child i of the RadioGroup must move the pager to page i, so the tab buttons must stay in
        // the same order as the adapter's pages.
        for (int tab = 0; tab < 5; tab++) {
            click(tabs.getChildAt(tab));
            assertEquals(tab, pages.getCurrentItem());
        }
        // Back doesn't leave at once; it opens an AppDialog asking first, which must still be
        // showing.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a second main screen doesn't prompt for notifications again
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog is still the back-press AppDialog from the first activity, which shows
        // the second build raised no new AlertDialog even though notifications are still off.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialog);

        // Clearing all stored info and saving the user info again leaves a stored user with no
        // parent, so the next main screen starts WelcomeActivity instead of showing its tabs.
        SpUtils.clearAllInfo();
        SpUtils.saveUserInfo();
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
    }

    /** Job 11: a newer version on the server offers its download; the running version says nothing. */
    @Test
    public void updateCheck() {
        logInWithClass(PHONE);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // With only the running version on the server, the settled screen may show the
        // notification prompt or nothing, but no AppDialog, which is what the update offer uses.
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof AppDialog));

        // VCODE 2 is meant to be newer than the running build, and VURL points at the fake server
        // so the download request can be matched exactly.
        Map<String, Object> version = new HashMap<>();
        version.put("VID", "2");
        version.put("VTYPE", "1");
        version.put("VCODE", "2");
        version.put("VCONTENT", "新版本");
        version.put("VURL", server.baseUrl() + "/files/app.apk");
        server.insert("versions", version);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check answers asynchronously, so the test polls for the update dialog
        // instead of asserting right after setup.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("发现新版本", title.getText().toString());
        // Confirming hands the APK URL to DownloadManager; the request is found under the id the
        // app keeps in AppConstant.DOWNLOAD_ID.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.baseUrl() + "/files/app.apk",
                shadowOf(shadowOf(downloads).getRequest(AppConstant.DOWNLOAD_ID)).getUri().toString());
    }

    /** Job 9: a child without a class gets the service choice, and from there invites its school. */
    @Test
    public void invitesSchool() {
        // The account is added without joining a class, unlike logInWithClass, and that missing
        // class is what routes login to the service choice.
        server.addAccount(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        click(login.findViewById(R.id.btn_login));
        // The first screen login starts is discarded; the service choice is the intent started
        // after getUserInfoThenFinish.
        nextStarted(login);
        // Called directly, with null as its second argument, to load the user info; for a child
        // with no class it starts HabitServiceChooseActivity.
        LoginUtil.getUserInfoThenFinish(login, null);
        Intent choice = nextStarted(login);
        assertEquals(HabitServiceChooseActivity.class.getName(), choice.getComponent().getClassName());
        Activity choose = launch(choice);
        click(choose.findViewById(R.id.stv_white_apply_info));
        Activity invite = launch(nextStarted(choose));

        ((EditText) invite.findViewById(R.id.et_school_name)).setText("向日葵幼儿园");
        click(invite.findViewById(R.id.btn_submit));
        // Submitting with only a school name is refused by a toast, because no province, city and
        // district has been picked yet.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // The region list loads in the background into Constants.province, and the address picker
        // needs it, so the test waits before opening the picker.
        waitFor(() -> Constants.province != null);
        click(invite.findViewById(R.id.tv_school_address));
        // The picker is confirmed without scrolling, so it keeps its first entries; the server row
        // below records them as AREA_ID 110101.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) invite.findViewById(R.id.et_school_detail_address)).setText("建国路1号");
        click(invite.findViewById(R.id.btn_submit));
        // The screen finishes only once the server has accepted the invitation, so after this wait
        // the row can be read.
        waitFor(invite::isFinishing);
        Map<String, Object> invitation = server.rows("school_invitations").get(0);
        assertEquals("向日葵幼儿园", invitation.get("SCHOOL_NAME"));
        assertEquals("110101", invitation.get("AREA_ID"));
    }

    /** Job 17: a child under review can't be chosen; a child in a class becomes the active one. */
    @Test
    public void switchesChild() {
        Map<String, String> account = logInWithClass(PHONE);
        // A second child in the same family with an empty CLASS_ID, followed by a pending
        // application (STATUS 0) of that child to class 2.
        Map<String, Object> second = new HashMap<>();
        second.put("FAMILY_ID", account.get("FAMILY_ID"));
        second.put("USER_TYPE", "1");
        second.put("USER_NICKNAME", "小二");
        second.put("CLASS_ID", "");
        String secondId = (String) server.insert("users", second).get("USER_ID");
        Map<String, Object> application = new HashMap<>();
        application.put("USER_ID", secondId);
        application.put("CLASS_ID", "2");
        application.put("STATUS", "0");
        Map<String, Object> applied = server.insert("class_applications", application);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View switcher = main.findViewById(R.id.lin_fragment_my_qiehuan);
        // The switch row becomes visible only after the family's children load, so the click has
        // to wait for it.
        waitFor(() -> switcher.getVisibility() == View.VISIBLE);
        click(switcher);
        ViewGroup children = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        // Both children are listed, the logged-in child at index 0 and the second child at index
        // 1.
        assertEquals(2, children.getChildCount());
        click(children.getChildAt(1));
        // Picking a child whose class application is still pending only shows a toast; the active
        // USER_ID stays the first child's.
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        assertEquals(account.get("USER_ID"), AppConstant.USER_ID);

        // The returned rows are inserted again with their fields changed: the application is
        // approved, and second now carries its USER_ID and class 2, so the same user is stored
        // with a class.
        applied.put("STATUS", "1");
        server.insert("class_applications", applied);
        second.put("USER_ID", secondId);
        second.put("CLASS_ID", "2");
        server.insert("users", second);
        // A fresh main screen is built so that the switch dialog loads the changed server state.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        View reopenedSwitcher = reopened.findViewById(R.id.lin_fragment_my_qiehuan);
        waitFor(() -> reopenedSwitcher.getVisibility() == View.VISIBLE);
        click(reopenedSwitcher);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_container)).getChildAt(1));
        // Picking a child that has a class makes it the active one, restarts MainActivity and sets
        // CLASS_STATE_CODE to 1.
        assertEquals(secondId, AppConstant.USER_ID);
        assertEquals(MainActivity.class.getName(), nextStarted(reopened).getComponent().getClassName());
        assertEquals("1", AppConstant.CLASS_STATE_CODE);
    }

    /**
     * Jobs 10 and 17: the five tabs, their rows and the switch-child dialog show no view
     * id as text and no view of a part the code hides; the dialog's badges tell their states apart.
     */
    @Test
    public void tabsReadAsTheApp() {
        Map<String, String> account = logInWithClass("13800080001");
        // childUnderReview adds a second child with a pending application, which gives the switch
        // dialog one badge of each state.
        childUnderReview(account);
        // An evaluation addressed to the child gives a tab a filled row to scan, not only empty
        // states.
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("STUDENTS", account.get("USER_ID"));
        evaluation.put("EVALUATION_TITLE", "好习惯");
        evaluation.put("EVALUATION_CONTENT", "按时到校");
        server.insert("evaluations", evaluation);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // Each tab is opened and settled so that every fragment inflates and loads its rows before
        // the whole window is scanned.
        for (int tab = 0; tab < 5; tab++) {
            click(tabs.getChildAt(tab));
            settle();
        }
        View screen = main.getWindow().getDecorView();
        assertNoIdText(screen);
        // For a child already in a class, the join-class controls must not be shown anywhere in
        // the window.
        assertNull(shownView(screen, R.id.btn_class_join));
        assertNull(shownView(screen, R.id.tv_join_class));
        click(main.findViewById(R.id.lin_fragment_my_qiehuan));
        ViewGroup children = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        assertNoIdText(children);
        TextView inClass = children.getChildAt(0).findViewById(R.id.tv_states);
        TextView underReview = children.getChildAt(1).findViewById(R.id.tv_states);
        // Concatenating the two badge texts checks both labels, and their order, in one assertion.
        assertEquals("有班级审核中", inClass.getText().toString() + underReview.getText());
        // The badges are GradientDrawables, and their different fill colours tell the two states
        // apart beyond their text.
        assertNotEquals(((GradientDrawable) inClass.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) underReview.getBackground()).getColor().getDefaultColor());
    }

    /** Fails on a shown text view that reads like a view id (tv_name, BTN_JOIN, tvMarqueeView). */
    private static void assertNoIdText(View view) {
        // Hidden subtrees are skipped whole, since isShown is false for a view with any hidden
        // ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // A text fails if it is lowercase words joined by underscores, as in tv_name, or a
            // single word whose lowercase form is an id resource of the app, as BTN_JOIN becomes
            // btn_join; && binds tighter than ||, so the id lookup applies only to the \w+ case,
            // and an empty text matches neither pattern.
            assertFalse(text, text.matches("[a-z]+_[a-z_]+") || text.matches("\\w+")
                    && view.getResources().getIdentifier(text.toLowerCase(), "id", view.getContext().getPackageName()) != 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoIdText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
