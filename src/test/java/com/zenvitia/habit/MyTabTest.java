/*
 * Robolectric tests of the my tab, reached through MainActivity's fifth bottom tab, and of the
 * screens it leads to: settings, account cancel, gesture password, messages, own and other users'
 * posts, sharing, push taps and habit reminders. Tests log in through AppTestBase and seed the
 * shared fake server with row maps through helpers such as message and post. They drive the UI
 * with click, type, draw and open, then check started intents, toasts, the JPush preferences,
 * alarms, notifications and server rows. Server work completes asynchronously, so results are read
 * after waitFor or settle. Many checks take the next started activity through nextStarted, so each
 * click that starts a screen is usually followed by a read of its intent.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.fragment.ClassFragment;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.CancelParentActivity;
import com.zenvitia.habit.ui.HabitTrainStatusActivity;
import com.zenvitia.habit.ui.JifenNameActivity;
import com.zenvitia.habit.ui.MyClassRewardActivity;
import com.zenvitia.habit.ui.MyDynamicActivity;
import com.zenvitia.habit.ui.MyFamilyListActivity;
import com.zenvitia.habit.ui.MyNewsActivity;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.MyWalletActivity;
import com.zenvitia.habit.ui.ParentSetPwdActivity;
import com.zenvitia.habit.ui.PraiseMeActivity;
import com.zenvitia.habit.ui.SettingActivity;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.LocationNotificationManager;
import com.zenvitia.habit.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 89–100: the my tab, settings, messages, posts and user pages, sharing, push and reminders. */
public class MyTabTest extends AppTestBase {

    /**
     * Login phone shared by the tests; the settings tests type secret1 as its password, and the
     * cancel hint shows this number masked.
     */
    private static final String PHONE = "13800170001";

    /** Opens the main screen on the my tab. */
    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child index 4 of the tab group is the fifth tab, the my tab.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(4));
        return main;
    }

    /** The class tab of a main screen. */
    private static Fragment classTab(MainActivity main) {
        // The class tab is found by type among the activity's fragments, and the method throws so
        // that a missing tab fails the test plainly.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no class tab");
    }

    /** The row of a list that shows the text, scrolled into sight, or null. */
    private static View rowWithText(RecyclerView list, String text) {
        // Each position is scrolled to and the main looper is idled so that the RecyclerView binds
        // a holder for it; rows never laid out have no holder and would otherwise be missed.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && viewWithText(row.itemView, text) != null) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Opens the screen a view of the activity starts. */
    private static <T extends Activity> T open(Activity activity, int id) {
        // Clicks the view, takes the intent it started and launches that activity, cast to the
        // type the caller expects; a wrong type fails only where the result is assigned.
        click(activity.findViewById(id));
        return launch(nextStarted(activity));
    }

    /** The row of a table whose column has the value, or null. */
    private static Map<String, Object> row(String table, String column, String value) {
        // Returns the first matching row by a linear scan; value must not be null, and values are
        // compared with equals, so a number stored where a string is looked up never matches.
        for (Map<String, Object> row : server.rows(table)) {
            if (value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }

    /** Stores a message of the server to the child, as the server sends one. */
    private static void message(String userId, String type, String contentType, String content, String desc) {
        // IS_READ starts at 0, so the message counts as unread; that is what shows the new-message
        // dot and what lets read-marking be checked.
        Map<String, Object> message = new HashMap<>();
        message.put("USER_ID", userId);
        message.put("MESSAGE_TYPE", type);
        message.put("CONTENT_TYPE", contentType);
        message.put("MESSAGE_CONTENT", content);
        message.put("MESSAGE_DESC", desc);
        message.put("MESSAGE_TIME", "2024-10-01 08:00:00");
        message.put("IS_READ", "0");
        server.insert("messages", message);
    }

    private static void confirmForm(Dialog form) {
        // The setting forms are AlertDialogs whose positive button submits them; the cast fails
        // for any other kind of dialog.
        click(((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static SharedPreferences jpush() {
        // These are the preferences named jpush, where the tests read back the push alias and tags
        // the app set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /** Job 89: the header shows the child, its family and a new message; each entry opens its screen. */
    @Test
    public void myTab() {
        Map<String, String> account = logInWithClass(PHONE);
        // The child row is fetched, renamed and inserted again so that the header has a known
        // nickname to wait for.
        Map<String, Object> child = row("users", "USER_ID", account.get("USER_ID"));
        child.put("USER_NICKNAME", "小明");
        server.insert("users", child);
        // One unread message gives the header its new-message dot.
        message(account.get("USER_ID"), "1", "1", "", "欢迎使用");
        MainActivity main = openMyTab();
        TextView name = main.findViewById(R.id.tv_nick_name);
        waitFor(() -> "小明".equals(name.getText().toString()));
        // The family count reads 1 because the logged-in family has one member.
        assertEquals("家庭成员(共1人)", ((TextView) main.findViewById(R.id.tv_my_fragment_family_num)).getText().toString());
        waitFor(() -> main.findViewById(R.id.view_has_new).getVisibility() == View.VISIBLE);

        // Pairs of a view id and the activity a click on it must start; each click is checked
        // against the next started intent.
        Object[][] entries = {{R.id.tv_settings, SettingActivity.class}, {R.id.tv_msg, MyNewsActivity.class},
                {R.id.ll_my_fragment_wallet, MyWalletActivity.class}, {R.id.ll_fragment_my_parise, PraiseMeActivity.class},
                {R.id.ll_fragment_my_score, JifenNameActivity.class}, {R.id.ll_fragment_my_dongtai, MyDynamicActivity.class},
                {R.id.ll_fragment_my_chengjiu, MyClassRewardActivity.class},
                {R.id.tv_my_fragment_family_other, MyFamilyListActivity.class},
                {R.id.ll_fragment_my_haibt, HabitTrainStatusActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    /**
     * Jobs 90 and 99: the settings change the login password and the phone and send feedback;
     * logging out clears the login and the push alias and tags, and goes back to the login screen.
     */
    @Test
    public void settings() {
        Map<String, String> account = logInWithClass(PHONE);
        SettingActivity settings = open(openMyTab(), R.id.tv_settings);
        // The password column before the change, compared afterwards to show the server stored a
        // different value.
        Object oldPassword = row("parents", "PARENT_PHONE", PHONE).get("PASSWORD");
        click(settings.findViewById(R.id.tv_setting_change_pwd));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_setting_old_pwd)).setText("secret1");
        ((EditText) form.findViewById(R.id.et_setting_new_pwd)).setText("secret2");
        ((EditText) form.findViewById(R.id.et_setting_new_pwd2)).setText("secret2");
        confirmForm(form);
        // The form closes only after the server answers; the new password is then kept locally and
        // changed on the server.
        waitFor(() -> !form.isShowing());
        assertEquals("secret2", SpUtils.getAccountPWD());
        assertNotEquals(oldPassword, row("parents", "PARENT_ID", account.get("PARENT_ID")).get("PASSWORD"));

        click(settings.findViewById(R.id.tv_setting_change_phone));
        Dialog phoneForm = ShadowDialog.getLatestDialog();
        ((EditText) phoneForm.findViewById(R.id.et_setting_phone)).setText("13800170002");
        // Asking for a code makes the fake server record one for the new phone, and the test reads
        // it back from the server.
        click(phoneForm.findViewById(R.id.tv_setting_get_code));
        waitFor(() -> server.smsCode("13800170002") != null);
        ((EditText) phoneForm.findViewById(R.id.et_setting_code)).setText(server.smsCode("13800170002"));
        confirmForm(phoneForm);
        waitFor(() -> !phoneForm.isShowing());
        assertEquals("13800170002", row("parents", "PARENT_ID", account.get("PARENT_ID")).get("PARENT_PHONE"));

        click(settings.findViewById(R.id.tv_setting_feedback));
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.et_setting_feedback)).setText("希望增加阅读习惯");
        confirmForm(feedback);
        waitFor(() -> !feedback.isShowing());
        assertEquals("希望增加阅读习惯", server.rows("feedbacks").get(0).get("FEEDBACK_CONTENT"));

        // Before logout the alias is P followed by the parent id, so its removal below shows that
        // logout cleared it.
        assertEquals("P" + account.get("PARENT_ID"), jpush().getString("alias", null));
        click(settings.findViewById(R.id.tv_setting_logout));
        // Logout goes through a confirm dialog; the confirm button is what clears TOKEN, the
        // stored token and the push alias and tags.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals("", AppConstant.TOKEN);
        assertEquals("", SpUtils.getString(SpUtils.TOKEN));
        assertNull(jpush().getString("alias", null));
        assertNull(jpush().getStringSet("tags", null));
    }

    /** Job 91: the code goes to the stored phone; with it the account ends and the login screen opens. */
    @Test
    public void cancelsAccount() {
        Map<String, String> account = logInWithClass(PHONE);
        // The calls to open are nested: settings opens from the my tab, then the cancel screen
        // opens from settings.
        CancelParentActivity cancel = open(open(openMyTab(), R.id.tv_settings), R.id.tv_setting_cancel);
        // The hint shows the stored phone with its middle four digits masked.
        assertEquals("短信验证码将发送至138****0001", ((TextView) cancel.findViewById(R.id.tv_msg_hint)).getText().toString());
        click(cancel.findViewById(R.id.tv_get_check_code));
        waitFor(() -> server.smsCode(PHONE) != null);
        type(cancel, R.id.et_check_code, server.smsCode(PHONE));
        click(cancel.findViewById(R.id.btn_confirm));
        // With a valid code, the parent row is removed, TOKEN is cleared and the login screen
        // starts with a success toast.
        assertEquals(LoginActivity.class.getName(), nextStarted(cancel).getComponent().getClassName());
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
        assertNull(row("parents", "PARENT_ID", account.get("PARENT_ID")));
        assertEquals("", AppConstant.TOKEN);
    }

    /** Job 92: the gesture drawn twice and the login password set the parent's confirm password. */
    @Test
    public void setsGesturePassword() {
        Map<String, String> account = logInWithClass(PHONE);
        ParentSetPwdActivity gesture = open(open(openMyTab(), R.id.tv_settings), R.id.tv_setting_parent_pwd);
        View pad = gesture.findViewById(R.id.id_gestureLockViewGroup);
        // Points 1, 5 and 9 form the diagonal from top left to bottom right; the first stroke sets
        // the gesture, and the second must repeat it.
        draw(pad, 1, 5, 9);
        assertEquals("请再次输入密码进行验证", ShadowToast.getTextOfLatestToast());
        draw(pad, 1, 5, 9);
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        type(gesture, R.id.et_queren_pwd, "secret1");
        // Submitting with the login password stores CONFIRM_PASSWORD on the parent and finishes
        // the screen.
        click(gesture.findViewById(R.id.tv_submit));
        waitFor(gesture::isFinishing);
        assertNotEquals(null, row("parents", "PARENT_ID", account.get("PARENT_ID")).get("CONFIRM_PASSWORD"));
    }

    /** Draws a stroke through the points (1–9, row by row) of a gesture pad. */
    private static void draw(View pad, int... points) {
        // The pad is treated as a centred square 3×3 grid whose cell side is a third of the
        // shorter edge; for example, a 300×450 pad gives 100px cells with left 0 and top 75.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2;
        float top = (pad.getHeight() - cell * 3) / 2;
        // All events share one timestamp; with no points nothing is sent, and a zero-size pad puts
        // every point at 0,0.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Point p sits at column (p-1)%3 and row (p-1)/3, at the centre of its cell; in the
            // 300×450 pad, point 5 maps to x 150, y 225.
            float x = left + cell * ((points[i] - 1) % 3 + 0.5f);
            float y = top + cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point is a DOWN and later ones are MOVEs, and an UP at the last point ends
            // the stroke, so a single point gives DOWN then UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == points.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs whatever the pad posted to the main looper before the caller checks toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 93: the messages are listed, a tap opens one and reads it, and all are cleared. */
    @Test
    public void messageCentre() {
        Map<String, String> account = logInWithClass(PHONE);
        // Type 4 with content type 1 opens its description as data, and type 2 with content type 2
        // opens its content URL in the web screen.
        message(account.get("USER_ID"), "4", "1", "", "明天春游");
        message(account.get("USER_ID"), "2", "2", "http://habit.example/today", "今日推荐：早睡早起");
        MyNewsActivity news = open(openMyTab(), R.id.tv_msg);
        ViewGroup list = news.findViewById(R.id.rv_my_news);
        waitFor(() -> viewWithText(list, "今日推荐：早睡早起") != null);
        // The type-2 message also shows a separate label whose whole text is 今日推荐, apart from the
        // description that starts with it.
        assertEquals("今日推荐", ((TextView) viewWithText(list, "今日推荐")).getText().toString());
        // The clickable row is two levels above the text view.
        click((View) viewWithText(list, "今日推荐：早睡早起").getParent().getParent());
        Intent web = nextStarted(news);
        assertEquals(WebViewContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://habit.example/today", web.getStringExtra("data"));
        // Opening a message marks it read on the server, and that happens after the web screen has
        // started.
        waitFor(() -> "1".equals(row("messages", "MESSAGE_TYPE", "2").get("IS_READ")));
        click((View) viewWithText(list, "明天春游").getParent().getParent());
        assertEquals("明天春游", nextStarted(news).getStringExtra("data"));

        // The right title button clears all messages after a confirm; the toast comes when the
        // server answers, and the table is then empty.
        click(news.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        waitFor(() -> "消息已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("messages").isEmpty());
    }

    /**
     * Job 98: a tapped push reports its message read and opens the screen of its type over the
     * main screen.
     */
    @Test
    public void pushTaps() {
        Map<String, String> account = logInWithClass(PHONE);
        message(account.get("USER_ID"), "1", "1", "", "您有一条新消息");
        String id = (String) server.rows("messages").get(0).get("USER_MESSAGE_ID");
        // Each tap starts MainActivity first and then the screen for its message type: type 1 the
        // message list, type 9 CampaignActivity, and type 13 starts nothing.
        assertEquals(Arrays.asList(MainActivity.class.getName(), MyNewsActivity.class.getName()),
                tap("{\"messageType\":\"1\",\"contentType\":\"1\",\"messageId\":" + id + "}"));
        // The messageId in the extras is what the app reports as read.
        waitFor(() -> "1".equals(row("messages", "USER_MESSAGE_ID", id).get("IS_READ")));
        assertEquals(Arrays.asList(MainActivity.class.getName(), CampaignActivity.class.getName()),
                tap("{\"messageType\":\"9\",\"contentType\":\"1\",\"messageContent\":\"1\"}"));
        assertEquals(Arrays.asList(), tap("{\"messageType\":\"13\",\"contentType\":\"1\"}"));
    }

    /** Delivers a tapped push as JPush does and answers the screens it opens, in order. */
    private static List<String> tap(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains activities started earlier so that only the screens the push opens are returned.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before the push don't count
        }
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.addCategory(app.getPackageName());
        // The receiver reads the message fields from this JSON string under EXTRA_EXTRA.
        opened.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(opened);
        // Idling delivers the broadcast and runs the receiver before the started screens are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> screens = new ArrayList<>();
        // Inserting each intent at the front reverses the shadow's order, so the list ends oldest
        // first, for example MainActivity before MyNewsActivity.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // the newest comes first
            screens.add(0, next.getComponent().getClassName());
        }
        return screens;
    }

    /** Job 99: after login the push alias names the parent, the tags its school, class, role and family. */
    @Test
    public void pushAliasAndTags() {
        Map<String, String> account = logInWithClass(PHONE);
        assertEquals("P" + account.get("PARENT_ID"), jpush().getString("alias", null));
        // Tags form a set, so order doesn't matter; three are fixed strings for the seeded class
        // login, and only the family tag depends on the account.
        assertEquals(new HashSet<>(Arrays.asList("SCHOOLID1", "CLASSID1", "USER1", "FAMILYID" + account.get("FAMILY_ID"))),
                jpush().getStringSet("tags", null));
    }

    /** Job 97: WeChat's answer to a share is told: success, cancelled or refused; the screen closes. */
    @Test
    public void weChatCallback() {
        // Codes and expected answers are paired by index; each callback screen toasts its answer
        // and finishes itself.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] answers = {"分享成功", "已取消", "发送请求被拒绝"};
        for (int i = 0; i < codes.length; i++) {
            Activity entry = launch(weChatAnswer(codes[i]));
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }

    /** Stores a post of the child as the posting screens do: to its class, with a text. */
    private static void post(String userId, String text, String activityId) {
        // CLASS_ID 1 puts the post in the seeded class's feed; an empty ACTIVITY_ID links no
        // activity, while sharesPost passes 1; HABIT_DEVELOP_URL is an empty list of URLs.
        Map<String, Object> post = new HashMap<>();
        post.put("USER_ID", userId);
        post.put("CLASS_ID", "1");
        post.put("ACTIVITY_ID", activityId);
        post.put("HTYPE", "1");
        post.put("HABIT_DEVELOP_SHARE", text);
        post.put("HABIT_DEVELOP_URL", new ArrayList<String>());
        post.put("HABIT_DEVELOP_TIME", "2024-10-01 08:00:00");
        server.insert("develops", post);
    }

    /** Job 94: the child's own posts are listed newest first, and a like is counted and stored. */
    @Test
    public void ownPosts() {
        Map<String, String> account = logInWithClass(PHONE);
        post(account.get("USER_ID"), "第一次自己穿衣服", "");
        post(account.get("USER_ID"), "今天早睡了", "");
        MyDynamicActivity posts = open(openMyTab(), R.id.ll_fragment_my_dongtai);
        ViewGroup list = posts.findViewById(R.id.rv_my_dynamic);
        waitFor(() -> viewWithText(list, "今天早睡了") != null);
        assertEquals("我的动态", ((TextView) posts.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(viewWithText(list, "第一次自己穿衣服") != null);
        // The like count shows 1 right after the click, before the server row is written, hence
        // the wait that follows.
        TextView like = (TextView) shownView(list, R.id.tv_dianzan);
        click(like);
        assertEquals("1", like.getText().toString());
        waitFor(() -> !server.rows("develop_likes").isEmpty());
        assertEquals(account.get("USER_ID"), server.rows("develop_likes").get(0).get("USER_ID"));
    }

    /**
     * Job 100: the daily reminder a habit's settings schedule fires and shows its notification; a
     * new time replaces the habit's alarm.
     */
    @Test
    public void habitReminder() {
        logInWithClass(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Two tips for the same habit are added, one an hour in the past and one now; adding the
        // second replaces the first's alarm, so exactly one daily alarm remains.
        LocationNotificationManager.getInstance().addHabitTip(app, new LocationNotificationBean(
                1, AppConstant.USER_ID, 1, System.currentTimeMillis() - 3600000, "7", "早睡早起"));
        LocationNotificationManager.getInstance().addHabitTip(app, new LocationNotificationBean(
                1, AppConstant.USER_ID, 1, System.currentTimeMillis(), "7", "早睡早起"));
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        try {
            // Sending the alarm's PendingIntent plays the part of it firing, and idling lets the
            // receiver post the notification.
            alarm.operation.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The first posted notification is the reminder, and its text names the habit inside 《》.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("您的《早睡早起》习惯需要培养了，赶紧去培养吧", shadowOf(reminder).getContentText().toString());
    }

    /**
     * Checks of jobs 90–92: new passwords that differ, cancelling without a code, and a second
     * gesture unlike the first are refused before anything is sent.
     */
    @Test
    public void settingsRefuseMistakes() {
        Map<String, String> account = logInWithClass(PHONE);
        // The stored password is kept so that the end of the test can show nothing changed on the
        // server.
        Object password = row("parents", "PARENT_ID", account.get("PARENT_ID")).get("PASSWORD");
        SettingActivity settings = open(openMyTab(), R.id.tv_settings);
        click(settings.findViewById(R.id.tv_setting_change_pwd));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_setting_old_pwd)).setText("secret1");
        ((EditText) form.findViewById(R.id.et_setting_new_pwd)).setText("secret2");
        ((EditText) form.findViewById(R.id.et_setting_new_pwd2)).setText("secret3");
        // Mismatched new passwords are refused by a toast and the form stays open; it is then
        // dismissed by the test before moving on.
        confirmForm(form);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        form.dismiss();

        CancelParentActivity cancel = open(settings, R.id.tv_setting_cancel);
        // With no code typed, the confirm is refused locally by a toast.
        click(cancel.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ParentSetPwdActivity gesture = open(settings, R.id.tv_setting_parent_pwd);
        View pad = gesture.findViewById(R.id.id_gestureLockViewGroup);
        // Top row, then bottom row: the second stroke differs from the first, so verification
        // fails.
        draw(pad, 1, 2, 3);
        draw(pad, 7, 8, 9);
        assertEquals("验证错误", ShadowToast.getTextOfLatestToast());
        type(gesture, R.id.et_queren_pwd, "secret1");
        // Submitting after a failed gesture must not finish the screen or store anything; settle
        // lets any request complete before the checks.
        click(gesture.findViewById(R.id.tv_submit));
        settle();
        assertFalse(gesture.isFinishing());
        assertFalse(cancel.isFinishing());
        assertEquals(password, row("parents", "PARENT_ID", account.get("PARENT_ID")).get("PASSWORD"));
        assertNull(row("parents", "PARENT_ID", account.get("PARENT_ID")).get("CONFIRM_PASSWORD"));
    }

    /** Check of job 93: with no messages, clearing says there are none. */
    @Test
    public void noMessagesToClear() {
        logInWithClass(PHONE);
        MyNewsActivity news = open(openMyTab(), R.id.tv_msg);
        ViewGroup blank = news.findViewById(R.id.line_root);
        // The empty-state view is added into line_root once the empty list loads, so waiting for
        // it makes sure the list request has completed before clearing.
        waitFor(() -> blank.getChildCount() > 0);
        click(news.findViewById(R.id.tv_right));
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Jobs 95 and 94: a classmate's page opens from its post in the class feed; the child
     * follows it, unfollows it and praises it, and lists its posts.
     */
    @Test
    public void userPage() {
        // The classmate gets its own account, joins the seeded class and gets a nickname and one
        // post before the child logs in, so the class feed shows that post.
        Map<String, String> classmate = server.addAccount("13800170002", "secret1");
        joinSeededClass(classmate.get("USER_ID"));
        Map<String, Object> user = row("users", "USER_ID", classmate.get("USER_ID"));
        user.put("USER_NICKNAME", "小红");
        server.insert("users", user);
        post(classmate.get("USER_ID"), "今天自己刷牙了", "");
        Map<String, String> account = logInWithClass(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child index 0 of the tab group is the class tab.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        View tab = classTab(main).getView();
        RecyclerView feed = tab.findViewById(R.id.recyclerView);
        // A one-element array lets the lambda hand out the row it found, since lambdas may only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> (row[0] = rowWithText(feed, "今天自己刷牙了")) != null);
        // Tapping the poster's avatar opens that user's page.
        click(row[0].findViewById(R.id.iv_head));
        MyOrOtherPageActivity page = launch(nextStarted(main));

        TextView follow = page.findViewById(R.id.tv_head_attion);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertEquals("小红", ((TextView) page.findViewById(R.id.tv_nick_name)).getText().toString());
        click(follow);
        // Following turns the button to 取消关注, stores a follows row for the classmate and sets the
        // fans count to 1人; a second click undoes all of it.
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertEquals(classmate.get("USER_ID"), server.rows("follows").get(0).get("FOLLOW_USER_ID"));
        assertEquals("1人", ((TextView) page.findViewById(R.id.tv_fans_num)).getText().toString());
        click(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(server.rows("follows").isEmpty());
        // Praising stores a user_likes row from the child and shows a count of 1.
        click(page.findViewById(R.id.ll_fragment_my_parise));
        TextView praises = page.findViewById(R.id.tv_dianzan_num);
        waitFor(() -> "1".equals(praises.getText().toString()));
        assertEquals(account.get("USER_ID"), server.rows("user_likes").get(0).get("USER_ID"));

        MyDynamicActivity posts = open(page, R.id.tv_head_other_dongtai);
        // The title uses the page owner's nickname followed by 的动态, unlike 我的动态 for the child's
        // own posts.
        assertEquals("小红的动态", ((TextView) posts.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> viewWithText(posts.findViewById(R.id.rv_my_dynamic), "今天自己刷牙了") != null);
    }

    /**
     * Job 96: the child's own activity post is shared as a link, to WeChat, which answers through
     * its callback, and to QQ, whose stand-in answers cancelled.
     */
    @Test
    public void sharesPost() {
        Map<String, String> account = logInWithClass(PHONE);
        // ACTIVITY_ID 1 ties the post to an activity; the share intent's title and url come from
        // that activity.
        post(account.get("USER_ID"), "坚持早睡第一天", "1");
        MyDynamicActivity posts = open(openMyTab(), R.id.ll_fragment_my_dongtai);
        ViewGroup list = posts.findViewById(R.id.rv_my_dynamic);
        waitFor(() -> shownView(list, R.id.tv_share) != null);
        click(shownView(list, R.id.tv_share));
        // view1 in the share dialog starts the WeChat share, marked type 0; view3 later starts the
        // QQ share.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view1));
        Intent share = nextStarted(posts);
        assertEquals(0, share.getIntExtra("type", -1));
        assertEquals("二十一天早睡挑战", share.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/share/activity?ACTIVITY_ID=1", share.getStringExtra("url"));
        Activity weChat = launch(share);
        // The share screen stays open until the WeChat callback reports success, and then it
        // finishes.
        assertFalse(weChat.isFinishing());
        launch(weChatAnswer(BaseResp.ErrCode.ERR_OK));
        assertTrue(weChat.isFinishing());

        click(shownView(list, R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view3));
        // On launch, the QQ share screen reports cancelled and finishes.
        Activity qq = launch(nextStarted(posts));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(qq.isFinishing());
    }
}
