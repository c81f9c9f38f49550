package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;

import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.bean.ClassBillboardBean;
import com.zenvitia.habit.bean.ClassScanBean;
import com.zenvitia.habit.fragment.CircleChildFragment;
import com.zenvitia.habit.fragment.CircleFragment;
import com.zenvitia.habit.fragment.ClassBillboardFragment;
import com.zenvitia.habit.fragment.ClassNoFragment;
import com.zenvitia.habit.fragment.ClassQuitDialogFragment;
import com.zenvitia.habit.fragment.FujinFragment;
import com.zenvitia.habit.fragment.JoinPrivateCircleDialogFragment;
import com.zenvitia.habit.fragment.MyCircleFragment;
import com.zenvitia.habit.fragment.ReMenCircleFragment;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleIntroduceActivity;
import com.zenvitia.habit.ui.CircleSearchActivity;
import com.zenvitia.habit.ui.CircleSettingsActivity;
import com.zenvitia.habit.ui.ClassApplySearchActivity;
import com.zenvitia.habit.ui.ClassMenberActivity;
import com.zenvitia.habit.ui.ClassPayFeeActivity;
import com.zenvitia.habit.ui.ClassPayFeeSuccessActivity;
import com.zenvitia.habit.ui.MoreCircleActivity;
import com.zenvitia.habit.ui.MyCircleActivity;
import com.zenvitia.habit.ui.MyCircleActivity1;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.ui.bangdan.MonthBDActivity;
import com.zenvitia.habit.ui.bangdan.MonthTJActivity;
import com.zenvitia.habit.ui.bangdan.WeekBDActivity;
import com.zenvitia.habit.ui.bangdan.WeekTJActivity;
import com.zenvitia.habit.ui.jrdp_xz;
import com.zenvitia.habit.util.AppConstant;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 101–108: screens nothing in the app opens (started as the system would, or hosted by the
 * test) and the ones they open: class fee, member search, a class found by its number, the star
 * boards, quitting the class, the teacher's review, circle introduction and settings, circle lists.
 */
public class ClassCircleScreensTest extends AppTestBase {

    private static Intent start(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Job 101: the class fee screen shows the fee of the child's class; paid in the payment centre
     * (Alipay made to pay by the test) it opens the success page, which shows the order once the
     * payment provider has told the backend (the test does so, as the stand-in never hears it).
     */
    @Test
    @Config(shadows = ShopTest.PaidAlipay.class)
    public void paysClassFee() {
        logInWithClass("13800181001");
        ClassPayFeeActivity fee = launch(start(ClassPayFeeActivity.class));
        waitFor(() -> "99.00元".equals(text(fee, R.id.tv_pay_money)));
        assertEquals("128.00元", text(fee, R.id.tv_class_pay_fee_original_money));
        assertEquals("2024-09-01至2025-01-31", text(fee, R.id.tv_class_pay_fee_service_days));
        click(fee.findViewById(R.id.tv_pay));
        launch(nextStarted(fee));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        Intent success = nextStarted(fee);
        assertTrue(fee.isFinishing());

        Map<String, Object> order = server.rows("orders").get(0);
        assertEquals("7", order.get("TYPE"));
        order.put("ORDER_STATUS", "1");
        server.insert("orders", order);
        ClassPayFeeSuccessActivity paid = launch(success);
        waitFor(() -> order.get("ORDER_NO").equals(text(paid, R.id.tv_class_pay_fee_success_order_no)));
        assertEquals("小一班", text(paid, R.id.tv_class_pay_fee_success_class));
        assertEquals("99.00元", text(paid, R.id.tv_class_pay_fee_success_money));
        assertEquals("支付宝", text(paid, R.id.tv_class_pay_fee_success_pay_method));
    }

    /** Job 101: a payment Alipay cancels leaves the fee screen open and the fee unpaid. */
    @Test
    public void cancelledClassFeeStaysUnpaid() {
        logInWithClass("13800181002");
        ClassPayFeeActivity fee = launch(start(ClassPayFeeActivity.class));
        waitFor(() -> "99.00元".equals(text(fee, R.id.tv_pay_money)));
        click(fee.findViewById(R.id.tv_pay));
        launch(nextStarted(fee));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fee.isFinishing());
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
    }

    /** The view of an IRecyclerView's item (its header and refresh rows come first). */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position + 2);
        settle();
        return list.findViewHolderForAdapterPosition(position + 2).itemView;
    }

    private static void search(Activity activity, int id, String text) {
        type(activity, id, text);
        ((EditText) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Job 102: the member search lists the class circle's members the app asks for (FLAG 2: its
     * teachers) by name; a teacher's row opens the teacher's page.
     */
    @Test
    public void searchesClassMembers() {
        logInWithClass("13800181003");
        server.insert("users", row("USER_ID", "30", "USER_TYPE", "2", "USER_NICKNAME", "张老师", "CLASS_ID", "1"));
        server.insert("circle_members", row("CIRCLE_ID", "1", "USER_ID", "30", "CIRCLE_ROLE", "2"));
        AppConstant.CIECLE_ID = "1";  // as the class tab sets it when it shows the class
        ClassMenberActivity members = launch(start(ClassMenberActivity.class));
        IRecyclerView list = members.findViewById(R.id.rv_class_menber);
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 3);
        search(members, R.id.et_search_content, "王");
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3);
        View teacher = item(list, 0);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("班主任", ((TextView) teacher.findViewById(R.id.tv_quanzhu)).getText().toString());
        click(teacher.findViewById(R.id.itemview));
        Intent page = nextStarted(members);
        assertEquals(TeacherPersonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("userid"));
    }

    /** Job 102: a name nobody has leaves the list empty behind the blank page. */
    @Test
    public void memberSearchFindsNobody() {
        logInWithClass("13800181003");
        AppConstant.CIECLE_ID = "1";
        ClassMenberActivity members = launch(start(ClassMenberActivity.class));
        IRecyclerView list = members.findViewById(R.id.rv_class_menber);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3);
        search(members, R.id.et_search_content, "赵");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(1, ((ViewGroup) members.findViewById(R.id.line_root)).getChildCount());
    }

    /** Shows a fragment that no screen of the app shows, in an activity of Robolectric's. */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Job 103: the no-class page opens the class search; a class's number opens the apply screen
     * with the class found, a circle's number the circle.
     */
    @Test
    public void findsClassByNumber() {
        logInWithClass("13800181004");
        ClassNoFragment noClass = host(new ClassNoFragment());
        click(noClass.getView().findViewById(R.id.tv_class_no));
        Intent searching = nextStarted(noClass.getActivity());
        ClassApplySearchActivity search = launch(searching);
        type(search, R.id.et_class_id, "1002");
        click(search.findViewById(R.id.ibtn_class_id_search));
        Intent apply = nextStarted(search);
        assertEquals(ClassApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("2", ((ClassScanBean) apply.getSerializableExtra("classApply")).getCIRCLE_CLASS_ID());
        assertTrue(search.isFinishing());

        ClassApplySearchActivity again = launch(searching);
        type(again, R.id.et_class_id, "2008");
        click(again.findViewById(R.id.ibtn_class_id_search));
        Intent circle = nextStarted(again);
        assertEquals(CircleDeatilActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("8", circle.getStringExtra("circleid"));
    }

    /** Job 103: an empty number is asked for; the child's own class is not applied to again. */
    @Test
    public void classSearchChecks() {
        logInWithClass("13800181004");
        ClassApplySearchActivity search = launch(start(ClassApplySearchActivity.class));
        click(search.findViewById(R.id.ibtn_class_id_search));
        assertEquals("请输入班级ID", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_class_id, "1001");
        click(search.findViewById(R.id.ibtn_class_id_search));
        waitFor(search::isFinishing);
        assertEquals("已经加入班级", ShadowToast.getTextOfLatestToast());
        assertFalse(startedScreen(search));
    }

    /** A child of another family in class 1, with check-ins of the class's habits today. */
    private static String classmate(String nickname, int checkIns) {
        String userId = (String) server.insert("users", row("USER_TYPE", "1", "USER_NICKNAME", nickname,
                "FAMILY_ID", "99", "CLASS_ID", "1")).get("USER_ID");
        checkIns(userId, checkIns);
        return userId;
    }

    /** Check-ins today, one of each of so many habits (of habits 1 and 2 first). */
    private static void checkIns(String userId, int count) {
        for (int i = 1; i <= count; i++) {
            String userHabitId = (String) server.insert("user_habits", row("USER_ID", userId, "HABIT_ID", String.valueOf(i),
                    "HABIT_TREE_ID", "1", "DEVELOP_STATUS", "1", "IS_CLASS", "1")).get("USER_HABIT_ID");
            server.insert("develops", row("USER_ID", userId, "USER_HABIT_ID", userHabitId, "HABIT_ID", String.valueOf(i),
                    "HTYPE", "1", "DEVELOP_DATE", LocalDate.now().toString(), "PARENT_CONFIRMED", "1"));
        }
    }

    private static void setNickname(String userId, String nickname) {
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put("USER_NICKNAME", nickname);
                server.insert("users", user);
            }
        }
    }

    /** Row i of a list laid out in full (MyListView, MyGridView). */
    private static View listRow(AbsListView list, int i) {
        settle();
        return list.getChildAt(i);
    }

    /**
     * Job 104: the week star board (started by the system) ranks the class by this week's stars,
     * board by board; the child's own row opens its week, the month board (星月榜) ranks the month
     * and the child's own line opens its month of a habit.
     */
    @Test
    public void starBoards() {
        String userId = logInWithClass("13800181005").get("USER_ID");
        setNickname(userId, "小明");
        checkIns(userId, 2);
        classmate("小红", 3);
        classmate("小刚", 2);
        classmate("小丽", 1);
        WeekBDActivity week = launch(start(WeekBDActivity.class));
        waitFor(() -> "1".equals(text(week, R.id.num1)));
        assertEquals("2", text(week, R.id.num2));
        assertEquals("0", text(week, R.id.num3));
        assertEquals("1", text(week, R.id.num4));
        assertEquals("2", text(week, R.id.tv_text1));
        assertEquals("2颗", text(week, R.id.tv_text2));
        ListView board = week.findViewById(R.id.irv_faxian);
        waitFor(() -> "小红".equals(text(listRow(board, 0), R.id.tv_name)));
        click(week.findViewById(R.id.line2));
        waitFor(() -> board.getCount() == 2);
        View own = "小明".equals(text(listRow(board, 0), R.id.tv_name)) ? listRow(board, 0) : listRow(board, 1);
        click(own.findViewById(R.id.mainline1));
        WeekTJActivity myWeek = launch(nextStarted(week));
        RecyclerView habits = myWeek.findViewById(R.id.rcy_class_tj_week);
        waitFor(() -> habits.getAdapter().getItemCount() == 2);
        assertEquals("小明", text(myWeek, R.id.tv_title));
        assertEquals("按时作息", text(habits.getChildAt(0), R.id.text1));

        click(week.findViewById(R.id.tv_right));
        MonthBDActivity month = launch(nextStarted(week));
        waitFor(() -> "2颗".equals(text(month, R.id.tv_text2)));
        assertEquals("1", text(month, R.id.num1));
        click(month.findViewById(R.id.line));
        MonthTJActivity myMonth = launch(nextStarted(month));
        GridView days = myMonth.findViewById(R.id.irv_faxian);
        waitFor(() -> "按时作息".equals(text(myMonth, R.id.tv_name)) && days.getCount() > 0);
        int padding = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        assertEquals(LocalDate.now().lengthOfMonth() + padding, days.getCount());
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()),
                text(listRow(days, padding + LocalDate.now().getDayOfMonth() - 1), R.id.date));
    }

    /** Job 104: while nobody of the class has a star this month, 星月榜 shows that it isn't open. */
    @Test
    public void monthBoardNotOpenYet() {
        logInWithClass("13800181005");
        WeekBDActivity week = launch(start(WeekBDActivity.class));
        waitFor(() -> text(week, R.id.tv_time).length() > 0);
        click(week.findViewById(R.id.tv_right));
        assertTrue(week.findViewById(R.id.iv_loadError).isShown());
        assertFalse(startedScreen(week));
    }

    /**
     * Job 104: the class's month board of a habit (shown by no screen; the test hosts it as a
     * screen would, with the board it loaded): each child's stars and a cell a day; the arrow
     * goes back a month.
     */
    @Test
    public void classMonthBillboard() {
        String userId = logInWithClass("13800181006").get("USER_ID");
        setNickname(userId, "小明");
        checkIns(userId, 1);
        classmate("小红", 2);
        ClassBillboardBean empty = new ClassBillboardBean();
        empty.setPerson(new ArrayList<>());
        empty.setDatelist(new ArrayList<>());
        ClassBillboardFragment billboard = new ClassBillboardFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("classBillboardBean", empty);
        arguments.putString("circleid", "1");
        arguments.putString("habitId", "1");
        billboard.setArguments(arguments);
        host(billboard).updateData();
        View panel = billboard.getView().findViewById(R.id.scrollable_panel);
        waitFor(() -> viewWithText(panel, "1颗") != null);
        assertEquals("小明", text((View) viewWithText(panel, "1颗").getParent(), R.id.tv_name));
        assertNotNull(viewWithText(panel, String.valueOf(LocalDate.now().lengthOfMonth())));

        click(billboard.getView().findViewById(R.id.ll_class_billboard_left_time));
        waitFor(() -> viewWithText(panel, "1颗") == null);
        assertNotNull(viewWithText(panel, "0颗"));
        assertEquals(LocalDate.now().minusMonths(1).getYear() + "年" + LocalDate.now().minusMonths(1).getMonthValue() + "月",
                text(billboard.getView(), R.id.tv_class_billboard_mid_time));
    }

    /** Shows the quit dialog that no screen of the app shows, in an activity of Robolectric's. */
    private static ClassQuitDialogFragment quitDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassQuitDialogFragment dialog = new ClassQuitDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "classQuit");
        settle();
        return dialog;
    }

    /** Job 105: confirmed, the child quits its class: its class circle and class habits go. */
    @Test
    public void quitsClass() {
        String userId = logInWithClass("13800181007").get("USER_ID");
        server.insert("circle_members", row("CIRCLE_ID", "1", "USER_ID", userId, "CIRCLE_ROLE", "3"));
        checkIns(userId, 1);
        ClassQuitDialogFragment dialog = quitDialog();
        click(dialog.getView().findViewById(R.id.gotohabit));
        waitFor(() -> dialog.getDialog() == null);
        assertTrue(server.rows("users").stream().anyMatch(user -> userId.equals(user.get("USER_ID")) && "".equals(user.get("CLASS_ID"))));
        assertTrue(server.rows("circle_members").stream().noneMatch(member -> userId.equals(member.get("USER_ID"))));
        assertTrue(server.rows("user_habits").isEmpty());
    }

    /** Job 105: a child no longer in a class is told so and the dialog stays. */
    @Test
    public void quitWithoutClass() {
        String userId = logInWithClass("13800181007").get("USER_ID");
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put("CLASS_ID", "");
                server.insert("users", user);
            }
        }
        ClassQuitDialogFragment dialog = quitDialog();
        click(dialog.getView().findViewById(R.id.gotohabit));
        waitFor(() -> "孩子还没有加入班级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.getDialog().isShowing());
    }

    /** The review composer of circle 1 as the system starts it, loaded, the child a teacher of the class. */
    private static jrdp_xz composer(String userId) {
        server.insert("circle_members", row("CIRCLE_ID", "1", "USER_ID", userId, "CIRCLE_ROLE", "2"));
        jrdp_xz composer = launch(start(jrdp_xz.class).putExtra("circleId", "1"));
        waitFor(() -> LocalDate.now().toString().equals(text(composer, R.id.time)));
        return composer;
    }

    /** Confirms the picker the activity has just opened for a result and hands its answer back. */
    private static void pick(Activity activity, java.util.function.Consumer<Activity> choose) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = launch(opened.intent);
        choose.accept(picker);
        click(picker.findViewById(R.id.tv_right));
        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Job 106: the teacher's review of the day: a habit and a child picked, a text and a picture
     * from the album, sent; the review is stored for the child.
     */
    @Test
    public void composesReview() throws Exception {
        String userId = logInWithClass("13800181008").get("USER_ID");
        server.insert("users", row("USER_ID", "40", "USER_TYPE", "1", "USER_REALNAME", "刘小红", "FAMILY_ID", "99", "CLASS_ID", "1"));
        jrdp_xz composer = composer(userId);
        click(composer.findViewById(R.id.xzxgbut));
        pick(composer, picker -> click(((RecyclerView) picker.findViewById(R.id.lb)).getChildAt(1).findViewById(R.id.but)));
        assertEquals("讲究卫生", text(composer, R.id.xzdxgtex));
        click(composer.findViewById(R.id.xzxsbut));
        pick(composer, picker -> click(((View) viewWithText(picker.findViewById(R.id.lb), "刘小红").getParent())
                .findViewById(R.id.checkbut)));
        assertEquals("刘小红", text(composer, R.id.xzdxsxm));
        type(composer, R.id.tv_content, "今天洗手很认真");
        click(composer.findViewById(R.id.iv_item_pic_empty));
        DialogFragment choice = (DialogFragment) composer.getSupportFragmentManager().findFragmentByTag("picSelect");
        click(choice.getView().findViewById(R.id.tv_pic_select_album));
        File photo = File.createTempFile("review", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(composer.findViewById(R.id.tv_right));
        waitFor(composer::isFinishing);
        Map<String, Object> review = server.rows("evaluations").get(0);
        assertEquals(Arrays.asList("40"), review.get("STUDENTS"));
        assertEquals("2", review.get("HABIT_ID"));
        assertEquals("今天洗手很认真", review.get("EVALUATION_CONTENT"));
        assertEquals(1, ((List<?>) review.get("EVALUATION_URL")).size());
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 106: a review needs a habit; the student picker needs a child. */
    @Test
    public void reviewChecks() {
        String userId = logInWithClass("13800181008").get("USER_ID");
        jrdp_xz composer = composer(userId);
        click(composer.findViewById(R.id.tv_right));
        assertEquals("请选择习惯", ShadowToast.getTextOfLatestToast());
        click(composer.findViewById(R.id.xzxsbut));
        Activity students = launch(nextStarted(composer));
        click(students.findViewById(R.id.tv_right));
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertFalse(students.isFinishing());
        assertTrue(server.rows("evaluations").isEmpty());
    }

    /** The circle page (shown by no screen; the test hosts it) on its tab of the child's circles. */
    private static CircleFragment myCircles() {
        CircleFragment page = host(new CircleFragment());
        click(page.getView().findViewById(R.id.rdo_circle_wode));
        page(page.getChildFragmentManager(), MyCircleFragment.class);
        return page;
    }

    private static Map<String, Object> circle(String circleId) {
        return server.rows("circles").stream().filter(circle -> circleId.equals(circle.get("CIRCLE_ID"))).findFirst().get();
    }

    private static CircleIntroduceActivity introduction(String circleId) {
        CircleIntroduceActivity intro = launch(start(CircleIntroduceActivity.class).putExtra("circleid", circleId));
        waitFor(() -> text(intro, R.id.tv_join_private_circle).length() > 0);
        return intro;
    }

    /**
     * Job 107: a private circle on the circle page opens on its introduction (area, habits,
     * members); the child applies to join it with a reason.
     */
    @Test
    public void appliesToPrivateCircle() {
        logInWithClass("13800181009");
        CircleFragment circles = myCircles();
        ListView daily = circles.getView().findViewById(R.id.list_my_circle_richang);
        waitFor(() -> daily.getCount() == 2);
        assertEquals("亲子共读会", text(listRow(daily, 1), R.id.tv_my_circle_habit_name));
        daily.performItemClick(listRow(daily, 1), 1, 1);
        CircleIntroduceActivity intro = launch(nextStarted(circles.getActivity()));
        waitFor(() -> "申请加入".equals(text(intro, R.id.tv_join_private_circle)));
        assertEquals("亲子共读会", text(intro, R.id.tv_circle_name));
        assertEquals("私密", text(intro, R.id.tv_circle_introduce_private));
        assertEquals("徐汇区", text(intro, R.id.tv_address));
        assertFalse(intro.findViewById(R.id.iv_right).isShown());
        click(intro.findViewById(R.id.tv_join_private_circle));
        JoinPrivateCircleDialogFragment apply = JoinPrivateCircleDialogFragment.getInstance();
        ((EditText) apply.getView().findViewById(R.id.et_dialog_join_private_circle)).setText("想和孩子一起读书");
        click(apply.getView().findViewById(R.id.btn_dialog_join_private_circle_send));
        waitFor(() -> "已申请加入圈子,等待管理员审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("想和孩子一起读书", server.rows("circle_applications").get(0).get("USER_APPLY_REASON"));
    }

    /** Job 107: an application needs a reason. */
    @Test
    public void applicationNeedsReason() {
        logInWithClass("13800181009");
        CircleIntroduceActivity intro = introduction("9");
        click(intro.findViewById(R.id.tv_join_private_circle));
        JoinPrivateCircleDialogFragment apply = JoinPrivateCircleDialogFragment.getInstance();
        ((EditText) apply.getView().findViewById(R.id.et_dialog_join_private_circle)).setText(" ");
        click(apply.getView().findViewById(R.id.btn_dialog_join_private_circle_send));
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("circle_applications").isEmpty());
        click(apply.getView().findViewById(R.id.btn_dialog_join_private_circle_canle));
    }

    /**
     * Job 107: a manager of the private circle opens its settings from the introduction and makes
     * it public, which the introduction then shows; then it leaves the circle.
     */
    @Test
    public void setsAndLeavesCircle() {
        String userId = logInWithClass("13800181009").get("USER_ID");
        server.insert("circle_members", row("CIRCLE_ID", "9", "USER_ID", userId, "CIRCLE_ROLE", "2"));
        ActivityController<CircleIntroduceActivity> controller = Robolectric.buildActivity(CircleIntroduceActivity.class,
                start(CircleIntroduceActivity.class).putExtra("circleid", "9")).setup();
        CircleIntroduceActivity intro = controller.get();
        waitFor(() -> "退出圈子".equals(text(intro, R.id.tv_join_private_circle)));
        click(intro.findViewById(R.id.iv_right));
        CircleSettingsActivity settings = launch(nextStarted(intro));
        assertTrue(((RadioButton) settings.findViewById(R.id.rabtn_ys)).isChecked());
        click(settings.findViewById(R.id.rabtn_gk));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", circle("9").get("CIRCLE_TYPE"));
        controller.pause().resume();
        waitFor(() -> "公开".equals(text(intro, R.id.tv_circle_introduce_private)));

        click(intro.findViewById(R.id.tv_join_private_circle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_circle_out_tips_out));
        waitFor(intro::isFinishing);
        assertTrue(server.rows("circle_members").stream().noneMatch(member -> userId.equals(member.get("USER_ID"))));
    }

    /** The view of the manager's fragment of that class, once it is shown. */
    private static View page(FragmentManager manager, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : manager.getFragments()) {
                found[0] = type.isInstance(fragment) && fragment.getView() != null ? fragment : found[0];
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** Whether the activity has started another screen of the app (system requests passed over). */
    private static boolean startedScreen(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return true;
            }
        }
        return false;
    }

    /** A post of another child to the circle. */
    private static void postTo(String circleId, String text) {
        String userId = classmate("小红", 0);
        server.insert("develops", row("USER_ID", userId, "CIRCLE_ID", circleId, "HTYPE", "1",
                "HABIT_DEVELOP_SHARE", text, "HABIT_DEVELOP_TIME", "2024-09-02 18:00:00"));
    }

    /**
     * Job 108: the circle page (shown by no screen; the test hosts it): the feed of the child's
     * circles, then the child's circles with the daily and activity circles.
     */
    @Test
    public void circlePage() {
        String userId = logInWithClass("13800181001").get("USER_ID");
        server.insert("circle_members", row("CIRCLE_ID", "8", "USER_ID", userId, "CIRCLE_ROLE", "3"));
        postTo("8", "今天吃了三种蔬菜");
        postTo("10", "九点前睡着了");
        CircleFragment page = host(new CircleFragment());
        IRecyclerView feed = page(page.getChildFragmentManager(), CircleChildFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + 3);
        assertNotNull(viewWithText(item(feed, 0), "今天吃了三种蔬菜"));

        click(page.getView().findViewById(R.id.rdo_circle_wode));
        waitFor(() -> "我加入的圈子(1个)".equals(text(page.getView(), R.id.tv_my_circle_wode_num)));
        ListView mine = page.getView().findViewById(R.id.list_my_circle_wode);
        assertEquals("健康饮食", text(listRow(mine, 0), R.id.tv_my_circle_habit_name));
        assertEquals("1贴", text(listRow(mine, 0), R.id.tv_my_circle_habit_num));
        assertEquals(2, ((ListView) page.getView().findViewById(R.id.list_my_circle_richang)).getCount());
        assertEquals(3, ((ListView) page.getView().findViewById(R.id.list_my_circle_huodong)).getCount());
    }

    /**
     * Job 108: the child's circles, more circles by kind (daily, activity) and a search whose
     * result opens the circle; the other list of the child's circles (started by the system).
     */
    @Test
    public void circleListsAndSearch() {
        String userId = logInWithClass("13800181002").get("USER_ID");
        server.insert("circle_members", row("CIRCLE_ID", "8", "USER_ID", userId, "CIRCLE_ROLE", "3"));
        CircleFragment circles = myCircles();
        waitFor(() -> ((ListView) circles.getView().findViewById(R.id.list_my_circle_wode)).getCount() == 1);
        click(circles.getView().findViewById(R.id.tv_my_circle_more_wode));
        MyCircleActivity mine = launch(nextStarted(circles.getActivity()));
        IRecyclerView mineList = mine.findViewById(R.id.irv_my_circle);
        waitFor(() -> mineList.getAdapter().getItemCount() == 1 + 3);
        assertEquals("1人", text(item(mineList, 0), R.id.tv_num));

        click(mine.findViewById(R.id.tv_right));
        MoreCircleActivity more = launch(nextStarted(mine));
        IRecyclerView daily = page(more.getSupportFragmentManager(), FujinFragment.class).findViewById(R.id.rv_more_circle_fujin);
        waitFor(() -> daily.getAdapter().getItemCount() == 2 + 3);
        ((TabLayout) more.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        IRecyclerView activities = page(more.getSupportFragmentManager(), ReMenCircleFragment.class).findViewById(R.id.rv_more_circle_fujin);
        waitFor(() -> activities.getAdapter().getItemCount() == 3 + 3);
        assertEquals("二十一天早睡挑战", text(item(activities, 0), R.id.tv_name));

        search(more, R.id.et_search_content, "读");
        CircleSearchActivity found = launch(nextStarted(more));
        RecyclerView results = found.findViewById(R.id.rv_circle_search);
        waitFor(() -> viewWithText(results, "亲子共读会") != null);
        click(((View) viewWithText(results, "亲子共读会").getParent().getParent()));
        assertEquals("9", nextStarted(found).getStringExtra("circleid"));

        MyCircleActivity1 others = launch(start(MyCircleActivity1.class));
        IRecyclerView othersList = others.findViewById(R.id.irv_my_circle);
        waitFor(() -> othersList.getAdapter().getItemCount() == 1 + 3);
        assertEquals("健康饮食", text(item(othersList, 0), R.id.tv_name));
    }

    /** Job 108: a search needs a keyword, on the more-circles screen and on the search screen. */
    @Test
    public void circleSearchNeedsKeyword() {
        logInWithClass("13800181003");
        MoreCircleActivity more = launch(start(MoreCircleActivity.class));
        search(more, R.id.et_search_content, " ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(startedScreen(more));
        CircleSearchActivity found = launch(start(CircleSearchActivity.class).putExtra("searchKey", "读"));
        type(found, R.id.et_circle_search_content, "");
        click(found.findViewById(R.id.ll_circle_search_tosearch));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }
}
