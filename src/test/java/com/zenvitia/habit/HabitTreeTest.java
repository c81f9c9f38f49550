package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.ui.ChildConfirmActivity;
import com.zenvitia.habit.ui.CompleteMyInfoActivity;
import com.zenvitia.habit.ui.ParentsConfirmActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeSuccessActivity;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18–29: habit trees home, care, check-in, parent confirmation, family reward, planting, calendar, settings, tips, voice. */
public class HabitTreeTest extends AppTestBase {

    private static final String PHONE = "13800100001";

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
     * over the class tree; swiping changes the tree; the header opens the child's profile.
     */
    @Test
    public void treesHome() {
        String child = logInWithClass(PHONE).get("USER_ID");
        plant(child, "1", "0", LocalDate.now());
        plant(child, "2", "1", LocalDate.now());
        Map<String, Object> classmate = checkIn("1", "", "2", LocalDate.now(), true, false);
        classmate.put("HABIT_DEVELOP_SHARE", "我们班都早睡");
        server.insert("develops", classmate);
        MainActivity main = habitTab(2);
        TextView name = main.findViewById(R.id.tv_habit_name);
        assertEquals("按时作息-家庭习惯", name.getText().toString());
        ((ViewPager) main.findViewById(R.id.vp_fragment_habit)).setCurrentItem(1);
        assertEquals("讲究卫生-班级习惯", name.getText().toString());
        waitFor(() -> viewWithText(main.findViewById(R.id.barrageview), "我们班都早睡") != null);
        click(main.findViewById(R.id.rl_personer_info));
        assertEquals(CompleteMyInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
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
        assertEquals(tree, server.rows("develops").get(0).get("USER_HABIT_ID"));
        EveryDayPracticeSuccessActivity done = launch(success);
        click(done.findViewById(R.id.view_right));
        assertEquals(ParentsConfirmActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }
}
