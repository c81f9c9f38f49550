package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorResourceLoader;
import com.bumptech.glide.load.model.stream.StreamResourceLoader;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.fragment.RedPacketDialogFragment;
import com.jzxiang.pickerview.wheel.WheelView;
import com.zenvitia.habit.ui.ChangeHabitActivity;
import com.zenvitia.habit.ui.ChildConfirmActivity;
import com.zenvitia.habit.ui.CompleteMyInfoActivity;
import com.zenvitia.habit.ui.FamilyRewardReachActivity;
import com.zenvitia.habit.ui.HabitFamilyRewardCreateActivity;
import com.zenvitia.habit.ui.HabitSearchActivity;
import com.zenvitia.habit.ui.HabitSettingActivity;
import com.zenvitia.habit.ui.HabitTipsActivity;
import com.zenvitia.habit.ui.HabitTrainStatusActivity;
import com.zenvitia.habit.ui.HabitTreeListActivity;
import com.zenvitia.habit.ui.KnowledgeLibActivity;
import com.zenvitia.habit.ui.ParentsConfirmActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeSuccessActivity;
import com.zenvitia.habit.util.LocationNotificationManager;
import com.zenvitia.habit.widget.AlarmReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18–29: habit trees home, care, check-in, parent confirmation, family reward, planting, calendar, settings, tips, voice. */
public class HabitTreeTest extends AppTestBase {

    private static final String PHONE = "13800100001";

    /**
     * Glide reads the app's resources through file descriptors that Robolectric can't close on
     * this JDK, and keeps what it read in a disk cache that lies under the host's /sdcard (external
     * storage is not mounted here) and outlives runs. The tests let it read them as plain streams,
     * cached under their bytes, so the animations the tree screens play decode from this build.
     */
    @Before
    public void glideReadsResources() {
        Context app = RuntimeEnvironment.getApplication();
        Glide.get(app).register(Integer.class, ParcelFileDescriptor.class, new ModelLoaderFactory<Integer, ParcelFileDescriptor>() {
            @Override
            public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory factories) {
                return (id, width, height) -> null;
            }

            @Override
            public void teardown() {
            }
        });
        Glide.get(app).register(Integer.class, InputStream.class, new ModelLoaderFactory<Integer, InputStream>() {
            @Override
            public ModelLoader<Integer, InputStream> build(Context context, GenericLoaderFactory factories) {
                return (id, width, height) -> new DataFetcher<InputStream>() {
                    @Override
                    public InputStream loadData(Priority priority) {
                        return app.getResources().openRawResource(id);
                    }

                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public String getId() {
                        try (InputStream in = app.getResources().openRawResource(id)) {
                            return app.getResources().getResourceName(id) + "#" + Arrays.hashCode(in.readAllBytes());
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** Glide outlives the test; later tests get its own loaders of resources back. */
    @After
    public void glideReadsResourcesAsBefore() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        glide.register(Integer.class, InputStream.class, new StreamResourceLoader.Factory());
        glide.register(Integer.class, ParcelFileDescriptor.class, new FileDescriptorResourceLoader.Factory());
    }

    /** Gives the child a tree of habit 1 (按时作息) or 2 (讲究卫生) planted on that day; returns its USER_HABIT_ID. */
    private static String plant(String userId, String habitId, String isClass, LocalDate planted) {
        Map<String, Object> habit = new HashMap<>();
        habit.put("USER_ID", userId);
        habit.put("HABIT_ID", habitId);
        habit.put("HABIT_NAME", "1".equals(habitId) ? "按时作息" : "讲究卫生");
        habit.put("HABIT_TREE_ID", habitId);
        habit.put("IS_CLASS", isClass);
        habit.put("IS_ACTIVITY", "0");
        habit.put("USER_HABIT_WEEKTIME", "1,2,3,4,5,6,7");
        habit.put("USER_HABIT_STYLE", "1");
        habit.put("USER_HABIT_ADDTIME", planted + " 08:00:00");
        return (String) server.insert("user_habits", habit).get("USER_HABIT_ID");
    }

    /** A check-in of the tree on that day, as the child's and the parent's confirmations and the care tool leave it. */
    private static Map<String, Object> checkIn(String userId, String userHabitId, String habitId, LocalDate day,
                                               boolean confirmed, boolean cared) {
        Map<String, Object> develop = new HashMap<>();
        develop.put("USER_ID", userId);
        develop.put("USER_HABIT_ID", userHabitId);
        develop.put("HABIT_ID", habitId);
        develop.put("CLASS_ID", "1");
        develop.put("HTYPE", "1");
        develop.put("DEVELOP_DATE", day.toString());
        develop.put("PARENT_CONFIRMED", confirmed ? "1" : "0");
        develop.put("CARED", cared ? "1" : "0");
        return server.insert("develops", develop);
    }

    /** The stored check-in of the tree today, or null. */
    private static Map<String, Object> todayOf(String userHabitId) {
        for (Map<String, Object> develop : server.rows("develops")) {
            if (userHabitId.equals(develop.get("USER_HABIT_ID")) && LocalDate.now().toString().equals(develop.get("DEVELOP_DATE"))) {
                return develop;
            }
        }
        return null;
    }

    /** Runs the main looper and its timers (half a second of the app's clock a turn) until done holds. */
    private static void waitTimed(BooleanSupplier done) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.getAsBoolean();
        });
    }

    /** The texts the speech synthesizer was given, oldest first. */
    private static List<String> spoken() {
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            texts.add(item.msg);
        }
        return texts;
    }

    /** A tree's settings, opened from the calendar icon's first card, once they show the habit's name. */
    private static ChangeHabitActivity settingsOf(MainActivity main, String habitName) {
        click(main.findViewById(R.id.iv_fragment_habit_rili));
        HabitTrainStatusActivity calendar = launch(nextStarted(main));
        RecyclerView cards = calendar.findViewById(R.id.rv_habit_train_status);
        waitFor(() -> cards.getChildCount() > 0);
        click(cards.getChildAt(0).findViewById(R.id.set));
        ChangeHabitActivity settings = launch(nextStarted(calendar));
        TextView name = settings.findViewById(R.id.tv_habit_name);
        waitFor(() -> habitName.equals(name.getText().toString()));
        return settings;
    }

    /** The main screen on the habit tab, with the app's permissions granted, once its trees are shown. */
    private static MainActivity habitTab(int trees) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_fragment_habit);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == trees);
        return main;
    }

    /**
     * Job 18: the child's trees show one a page with their names and a classmate's words flying
     * over the class tree; swiping changes the tree; the header opens the child's profile. A
     * reminder's main screen opens its tree with the reminder's notice.
     */
    @Test
    public void treesHome() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "0", LocalDate.now());
        String classTree = plant(child, "2", "1", LocalDate.now());
        Map<String, Object> classmate = checkIn("1", "", "2", LocalDate.now(), true, false);
        classmate.put("HABIT_DEVELOP_SHARE", "我们班都早睡");
        server.insert("develops", classmate);
        MainActivity main = habitTab(2);
        TextView name = main.findViewById(R.id.tv_habit_name);
        assertEquals("按时作息-家庭习惯", name.getText().toString());
        // the first tree's barrage answered first: the fragment drops a barrage request while one is loading
        settle();
        ((ViewPager) main.findViewById(R.id.vp_fragment_habit)).setCurrentItem(1);
        assertEquals("讲究卫生-班级习惯", name.getText().toString());
        waitFor(() -> viewWithText(main.findViewById(R.id.barrageview), "我们班都早睡") != null);
        click(main.findViewById(R.id.rl_personer_info));
        assertEquals(CompleteMyInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        MainActivity reminded = launch(new Intent(main, MainActivity.class).putExtra("HabitId", classTree));
        // the server's list comes in before the app's clock moves on: the cached list's half-second
        // task would otherwise clear HabitId before the server's list is shown
        settle();
        waitTimed(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.habit_name) != null);
        assertEquals("该培养讲究卫生习惯啦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.habit_name)).getText().toString());
        assertEquals(1, ((ViewPager) reminded.findViewById(R.id.vp_fragment_habit)).getCurrentItem());
    }

    /** Job 18: a tree cared for on 88 days shows as grown. */
    @Test
    public void grownTree() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now().minusDays(88));
        for (int day = 88; day >= 1; day--) {
            checkIn(child, tree, "1", LocalDate.now().minusDays(day), true, true);
        }
        MainActivity main = habitTab(1);
        assertTrue(main.findViewById(R.id.iv_vp_habit_tree).isShown());
    }

    /**
     * Job 20: the care tool of a class tree whose task is not done opens the rules, then today's
     * question; the right answer leads to the child's confirmation, which checks the day in and
     * offers the parent's confirmation.
     */
    @Test
    public void dailyPractice() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "1", LocalDate.now());
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_xiaogongju));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_start));
        Intent practice = nextStarted(main);
        assertEquals(EveryDayPracticeActivity.class.getName(), practice.getComponent().getClassName());
        EveryDayPracticeActivity questions = launch(practice);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("晚上九点了，哪个小朋友做得对？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.iv_left));
        click(questions.findViewById(R.id.view_next));
        Intent confirm = nextStarted(questions);
        assertEquals(ChildConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        ChildConfirmActivity childConfirm = launch(confirm);
        assertEquals("晚上九点前上床睡觉", ((TextView) childConfirm.findViewById(R.id.tv_child_confirm_task)).getText().toString());
        click(childConfirm.findViewById(R.id.tv_child_confirm_submit));
        Intent success = nextStarted(childConfirm);
        assertEquals(EveryDayPracticeSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("晚上九点前上床睡觉", todayOf(tree).get("HABIT_DEVELOP_TITLE"));
        EveryDayPracticeSuccessActivity done = launch(success);
        click(done.findViewById(R.id.view_right));
        assertEquals(ParentsConfirmActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }

    /**
     * Job 21: the parent confirms the day the child checked in: mood, visibility, words and a
     * photo from the camera (an album photo taken off first); the photo is uploaded, the
     * confirmation stored, the points shown.
     */
    @Test
    public void parentConfirm() throws IOException {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now());
        checkIn(child, tree, "1", LocalDate.now(), false, false);
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_habit_parent_confirm));
        ParentsConfirmActivity confirm = launch(nextStarted(main));
        click(confirm.findViewById(R.id.btn_4));
        click(confirm.findViewById(R.id.rabtn_ys));
        type(confirm, R.id.tv_content_dongtai, "今天自己按时睡觉了");
        RecyclerView pictures = confirm.findViewById(R.id.rv_publish_dynamic_pic);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        shadowOf(confirm).receiveResult(nextStarted(confirm), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_del));
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_camera));
        shadowOf(confirm).receiveResult(nextStarted(confirm), 10002, new Intent().putExtra("path", photo.getPath()));
        click(confirm.findViewById(R.id.tv_right));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_train_score_num) != null);
        assertEquals("进步值 +5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_train_score_num)).getText().toString());
        Map<String, Object> stored = todayOf(tree);
        assertEquals("4", stored.get("HABIT_DEVELOP_MOOD"));
        assertEquals("1", stored.get("HABIT_DEVELOP_TYPE"));
        assertEquals("今天自己按时睡觉了", stored.get("HABIT_DEVELOP_SHARE"));
        assertTrue(stored.get("HABIT_DEVELOP_URL").toString().contains(server.baseUrl() + "/files/record/"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_train_score_ok));
        assertTrue(confirm.isFinishing());
        waitFor(() -> main.findViewById(R.id.iv_habit_parent_confirm).getVisibility() == View.GONE);

        // A red packet closed while its share is being captured shares nothing.
        RedPacketDialogFragment packet = new RedPacketDialogFragment();
        packet.setArguments(new Bundle());
        packet.show(main.getSupportFragmentManager(), "RedPacketDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        click(packet.getView().findViewById(R.id.img1));
        click(packet.getView().findViewById(R.id.share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view1));
        shadowOf(main).clearNextStartedActivities();
        click(packet.getView().findViewById(R.id.close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Job 19: with the day confirmed, the care tool plays its animation and grows the tree; on
     * its 21st day the tree speaks its milestone line and the gift dialog shows the points.
     */
    @Test
    public void careTool() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now().minusDays(21));
        for (int day = 20; day > 0; day--) {
            checkIn(child, tree, "1", LocalDate.now().minusDays(day), true, true);
        }
        checkIn(child, tree, "1", LocalDate.now(), true, false);
        MainActivity main = habitTab(1);
        View tool = main.findViewById(R.id.iv_xiaogongju);
        assertEquals(View.VISIBLE, tool.getVisibility());
        click(tool);
        waitTimed(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_jf) != null);
        assertEquals("20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_jf)).getText().toString());
        assertEquals("1", todayOf(tree).get("CARED"));
        assertEquals(View.GONE, tool.getVisibility());
        assertTrue(spoken().contains("小朋友和爸爸妈妈一起努力培养好习惯，果树长大了啊！"));
    }

    /**
     * Job 24: a tree left for a week withers; its tool offers to remove it, and confirming
     * removes the tree and its reminder.
     */
    @Test
    public void removeWitheredTree() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "1", LocalDate.now().minusDays(10));
        HabitApplication.localDB.save(new LocationNotificationBean(0, child, 7, System.currentTimeMillis(), tree, "按时作息"));
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_xiaogongju));
        assertEquals("您正在删除枯萎的习惯果树",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_tips)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        waitTimed(() -> main.findViewById(R.id.iv_fragment_habit_no).getVisibility() == View.VISIBLE);
        assertTrue(server.rows("user_habits").isEmpty());
        assertNull(LocationNotificationManager.getInstance().findHabitNotification(main, child, tree));
    }

    /** Job 29: tapping the tree makes it speak one of its two lines; with no recorded clip, the synthesizer says it. */
    @Test
    public void treeVoice() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "0", LocalDate.now());
        MainActivity main = habitTab(1);
        click(shownView(main.findViewById(R.id.vp_fragment_habit), R.id.iv_vp_habit_tree));
        List<String> lines = spoken();
        assertTrue(lines.toString(), lines.get(lines.size() - 1).equals("我是你的按时作息习惯树，拜托你要照顾好我")
                || lines.get(lines.size() - 1).equals("今天你完成习惯培养任务了吗？"));
    }

    /**
     * Job 25: from an empty habit tab the parent opens the habit library, reads a habit's tips,
     * plants its tree with the first tree card, and finds it again by search with its one trainer.
     */
    @Test
    public void plantTree() {
        String child = logInWithClass(PHONE).get("USER_ID");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.iv_fragment_habit_no).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.iv_fragment_habit_plant_tree));
        HabitTreeListActivity library = launch(nextStarted(main));
        TabLayout tabs = library.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("生活习惯", tabs.getTabAt(0).getText().toString());
        waitFor(() -> viewWithText(library.findViewById(R.id.vp_scroll), "按时作息") != null);
        click((View) viewWithText(library.findViewById(R.id.vp_scroll), "按时作息").getParent().getParent());
        HabitTipsActivity tips = launch(nextStarted(library));
        assertEquals(2, ((ListView) tips.findViewById(R.id.lv_habit_tips)).getAdapter().getCount());
        click(tips.findViewById(R.id.tv_right));
        HabitSettingActivity setting = launch(nextStarted(tips));
        RecyclerView cards = setting.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        click(setting.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_update_user_btn_two));
        waitFor(setting::isFinishing);
        Map<String, Object> planted = server.rows("user_habits").get(0);
        assertEquals("1", planted.get("HABIT_ID"));
        assertEquals("1", planted.get("HABIT_TREE_ID"));
        assertEquals("18:30", planted.get("USER_HABIT_REMINDTIME"));

        type(library, R.id.et_search_content, "作息");
        click(library.findViewById(R.id.iv_search));
        HabitSearchActivity search = launch(nextStarted(library));
        TextView found = search.findViewById(R.id.tv_habit_search_num);
        waitFor(() -> "搜索到1条相关习惯".equals(found.getText().toString()));
        assertEquals("1位参与", ((TextView) shownView(search.findViewById(R.id.rv_habit_search), R.id.tv_habit_num)).getText().toString());
    }

    /**
     * Job 26: the calendar lists each tree with its state, check-ins and missed days, today green
     * where the child checked in; tapping a card shows that tree on the habit tab.
     */
    @Test
    public void trainingCalendar() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String done = plant(child, "1", "0", LocalDate.now().minusDays(3));
        checkIn(child, done, "1", LocalDate.now(), true, true);
        plant(child, "2", "1", LocalDate.now().minusDays(3));
        MainActivity main = habitTab(2);
        click(main.findViewById(R.id.iv_fragment_habit_rili));
        HabitTrainStatusActivity calendar = launch(nextStarted(main));
        RecyclerView cards = calendar.findViewById(R.id.rv_habit_train_status);
        waitFor(() -> cards.getChildCount() > 0);
        View first = cards.getChildAt(0);
        assertEquals("今日完成", ((TextView) first.findViewById(R.id.jrdb)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.ylts).getVisibility());
        TextView today = (TextView) viewWithText(first.findViewById(R.id.rili), String.valueOf(LocalDate.now().getDayOfMonth()));
        assertEquals(Color.WHITE, today.getCurrentTextColor());
        cards.scrollToPosition(1);
        waitFor(() -> cards.getLayoutManager().findViewByPosition(1) != null);
        View second = cards.getLayoutManager().findViewByPosition(1);
        assertEquals("今日任务", ((TextView) second.findViewById(R.id.jrdb)).getText().toString());
        assertEquals("连续遗漏2天", ((TextView) second.findViewById(R.id.ylts)).getText().toString());
        click(second);
        assertTrue(calendar.isFinishing());
        assertEquals("讲究卫生-班级习惯", ((TextView) main.findViewById(R.id.tv_habit_name)).getText().toString());
    }

    /**
     * Job 27: from a tree's calendar card the parent sets the reminder to 7:05 on weekdays only;
     * the setting is saved and a daily alarm to the reminder receiver is set.
     */
    @Test
    public void habitSettings() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now());
        MainActivity main = habitTab(1);
        ChangeHabitActivity settings = settingsOf(main, "#按时作息#");
        click(settings.findViewById(R.id.ll_tixing_num));
        View week = ShadowDialog.getLatestDialog().findViewById(R.id.tv_save);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_6));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_7));
        click(week);
        assertEquals("一周习惯完成5次", ((TextView) settings.findViewById(R.id.tv_tixing_num)).getText().toString());
        click(settings.findViewById(R.id.ll_tixingshijian));
        List<WheelView> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class, wheels);
        wheels.get(0).setCurrentItem(7);
        wheels.get(1).setCurrentItem(5);
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        click(settings.findViewById(R.id.tv_right));
        waitFor(settings::isFinishing);
        Map<String, Object> saved = server.rows("user_habits").get(0);
        assertEquals("7:5", saved.get("USER_HABIT_REMINDTIME"));
        assertEquals("1,2,3,4,5", saved.get("USER_HABIT_WEEKTIME"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(settings.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(tree, shadowOf(alarm.operation).getSavedIntent().getStringExtra("DATA"));
    }

    /**
     * Job 28: a tree's calendar card opens its tips, without planting it again, and its knowledge
     * library, the articles about the habit.
     */
    @Test
    public void tipsAndKnowledge() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "0", LocalDate.now());
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_fragment_habit_rili));
        HabitTrainStatusActivity calendar = launch(nextStarted(main));
        RecyclerView cards = calendar.findViewById(R.id.rv_habit_train_status);
        waitFor(() -> cards.getChildCount() > 0);
        click(cards.getChildAt(0).findViewById(R.id.xzs_line));
        HabitTipsActivity tips = launch(nextStarted(calendar));
        assertEquals("晚上九点前上床睡觉", ((ListView) tips.findViewById(R.id.lv_habit_tips)).getAdapter().getItem(0));
        assertEquals(View.GONE, tips.findViewById(R.id.tv_right).getVisibility());
        click(cards.getChildAt(0).findViewById(R.id.zsk_line));
        KnowledgeLibActivity library = launch(nextStarted(calendar));
        assertEquals("按时作息知识库", ((TextView) library.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> viewWithText(library.findViewById(R.id.irv_knowledge), "如何帮孩子养成早睡早起的习惯\n") != null);
    }

    /**
     * Job 22: with no family reward yet the promise button opens its creation; parent and child
     * each record a promise, both press their fingerprints, and the reward is stored with both
     * voices and offered for sharing.
     */
    @Test
    public void familyRewardPromise() throws Exception {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now());
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_fragment_habit_chengnuo));
        Intent create = nextStarted(main);
        assertEquals(HabitFamilyRewardCreateActivity.class.getName(), create.getComponent().getClassName());
        HabitFamilyRewardCreateActivity promise = launch(create);
        record(promise, promise.findViewById(R.id.parentView));
        record(promise, promise.findViewById(R.id.childView));
        touch(promise.findViewById(R.id.habit_touch1), MotionEvent.ACTION_DOWN);
        touch(promise.findViewById(R.id.habit_touch2), MotionEvent.ACTION_DOWN);
        TextView state = promise.findViewById(R.id.habit_promise_text);
        waitTimed(() -> "协议已生效".equals(state.getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share).isShown());
        Map<String, Object> award = server.rows("family_awards").get(0);
        assertEquals(tree, award.get("USER_HABIT_ID"));
        assertTrue(award.get("PARENT_VOICE_URL").toString().startsWith(server.baseUrl() + "/files/api/"));
        assertTrue(award.get("CHILDREN_VOICE_URL").toString().endsWith(".amr"));
    }

    /**
     * Job 23: on a tree grown 21 days since its family promise, the promise button opens the red
     * packet; the parent claims the reward with a few words, posted to the child's page, and
     * may share it. Publishing without words is refused first.
     */
    @Test
    public void familyRewardClaim() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now().minusDays(21));
        for (int day = 21; day > 0; day--) {
            checkIn(child, tree, "1", LocalDate.now().minusDays(day), true, true);
        }
        Map<String, Object> award = new HashMap<>();
        award.put("USER_ID", child);
        award.put("USER_HABIT_ID", tree);
        award.put("START_DAYS", "0");
        award.put("PARENT_VOICE_URL", server.baseUrl() + "/files/api/1_parent.amr");
        award.put("CHILDREN_VOICE_URL", "");
        String awardId = (String) server.insert("family_awards", award).get("FAMILY_AWARD_ID");
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_fragment_habit_chengnuo));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.promise) != null);
        assertEquals("恭喜！您已完成21次按时作息习惯",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_home_reward)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.promise));
        FamilyRewardReachActivity reach = launch(nextStarted(main));
        click(reach.findViewById(R.id.tv_right));
        assertEquals("请输入你的想法", ShadowToast.getTextOfLatestToast());
        type(reach, R.id.tv_content_dongtai, "周末一起去动物园");
        click(reach.findViewById(R.id.tv_right));
        TextView right = reach.findViewById(R.id.tv_right);
        waitFor(() -> "分享".equals(right.getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share).isShown());
        Map<String, Object> post = server.rows("develops").get(server.rows("develops").size() - 1);
        assertEquals(awardId, post.get("FAMILY_AWARD_ID"));
        assertEquals("周末一起去动物园", post.get("HABIT_DEVELOP_SHARE"));
    }

    /**
     * Job 18: while the class application is under review (the next start after logging in) there
     * are no trees; the empty picture says why.
     */
    @Test
    public void treesNeedClass() {
        Map<String, String> account = server.addAccount(PHONE, "secret1");
        Map<String, Object> application = new HashMap<>();
        application.put("USER_ID", account.get("USER_ID"));
        application.put("CLASS_ID", "2");
        application.put("STATUS", "0");
        server.insert("class_applications", application);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        nextStarted(login);
        LoginUtil.getUserInfoThenFinish(login, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        MainActivity main = launch(nextStarted(login));
        View empty = main.findViewById(R.id.iv_fragment_habit_no);
        assertEquals(View.VISIBLE, empty.getVisibility());
        click(empty);
        assertEquals("加入班级的申请正在审核中", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Jobs 20, 29: a wrong answer keeps the practice from going on; coming back without the day
     * confirmed, the tree reminds the child to finish its task first.
     */
    @Test
    public void practiceMistakes() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "1", LocalDate.now());
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_xiaogongju));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_start));
        Intent practice = nextStarted(main);
        EveryDayPracticeActivity questions = launch(practice);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.iv_right));
        assertEquals("回答错误", ((TextView) list.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.GONE, questions.findViewById(R.id.view_next).getVisibility());
        shadowOf(main).receiveResult(practice, Activity.RESULT_CANCELED, null);
        waitTimed(() -> spoken().contains("小朋友只有完成习惯培养任务,才可以和习惯树一起玩耍呦"));
    }

    /**
     * Jobs 21, 22: a day another parent confirmed meanwhile can't be confirmed again; the
     * fingerprints do nothing before the parent's promise is recorded.
     */
    @Test
    public void confirmMistakes() {
        String child = logInWithClass(PHONE).get("USER_ID");
        String tree = plant(child, "1", "0", LocalDate.now());
        Map<String, Object> today = checkIn(child, tree, "1", LocalDate.now(), false, false);
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_habit_parent_confirm));
        ParentsConfirmActivity confirm = launch(nextStarted(main));
        today.put("PARENT_CONFIRMED", "1");
        server.insert("develops", today);
        click(confirm.findViewById(R.id.tv_right));
        waitFor(() -> "今天已经确认过了".equals(ShadowToast.getTextOfLatestToast()));

        click(main.findViewById(R.id.iv_fragment_habit_chengnuo));
        HabitFamilyRewardCreateActivity promise = launch(nextStarted(main));
        touch(promise.findViewById(R.id.habit_touch1), MotionEvent.ACTION_DOWN);
        assertEquals("请添加家长承诺语音", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("family_awards").isEmpty());
    }

    /**
     * Jobs 24, 27: a withered tree has no family reward; a class tree keeps its weekdays and
     * can't be removed while it grows.
     */
    @Test
    public void treeMistakes() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "2", "1", LocalDate.now());
        plant(child, "1", "0", LocalDate.now().minusDays(10));
        MainActivity main = habitTab(2);
        ((ViewPager) main.findViewById(R.id.vp_fragment_habit)).setCurrentItem(1);
        click(main.findViewById(R.id.iv_fragment_habit_chengnuo));
        waitFor(() -> "当前习惯树已枯萎".equals(ShadowToast.getTextOfLatestToast()));

        ChangeHabitActivity settings = settingsOf(main, "#讲究卫生#");
        click(settings.findViewById(R.id.ll_tixing_num));
        assertEquals("班级习惯不能修改", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.tv_delete_habit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        waitFor(() -> "班级习惯不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.rows("user_habits").size());
    }

    /** Job 25: the library searches only for something, and offers no second tree of a habit the child trains. */
    @Test
    public void libraryMistakes() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "0", LocalDate.now());
        MainActivity main = habitTab(1);
        click(main.findViewById(R.id.iv_fragment_habit_plant_tree));
        HabitTreeListActivity library = launch(nextStarted(main));
        click(library.findViewById(R.id.iv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        waitFor(() -> viewWithText(library.findViewById(R.id.vp_scroll), "按时作息") != null);
        click(shownView(library.findViewById(R.id.vp_scroll), R.id.ll_habit_item));
        HabitTipsActivity tips = launch(nextStarted(library));
        assertEquals(View.GONE, tips.findViewById(R.id.tv_right).getVisibility());
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds view for 0.6 s while the microphone, played by the test, fills the recorder's file. */
    private static void record(Activity activity, View view) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN);
        Object recorder = field(activity, "audioRecoderUtils");
        Files.write(Paths.get((String) field(recorder, "filePath")), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        Thread.sleep(600);
        touch(view, MotionEvent.ACTION_UP);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Adds the views of a type under view to found, in order. */
    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
