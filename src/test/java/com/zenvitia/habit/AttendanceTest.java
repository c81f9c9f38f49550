package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvitia.habit.add.activity.KaoqinCaptureActivity;
import com.zenvitia.habit.pay.PayCenterActivity;
import com.zenvitia.habit.ui.ImagePagerActivity;
import com.zenvitia.habit.ui.kaoqin.KaoqinCenterActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinDetailActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinLeaveAddActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinLeaveOnlineActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinReceiverManageActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinReceiverSettingActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinTimeCardActicity;
import com.zenvitia.habit.util.AppConstant;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 46–50: attendance calendar, a day's detail, leave requests, pick-up persons, attendance cards. */
public class AttendanceTest extends AppTestBase {

    /** The card whose punches seed.json holds for the school of class 1 (September 2024). */
    private static final String CARD = "1000200030";

    /** Binds the card to the account's child as the card screen would. */
    private static void bindCard(Map<String, String> account) {
        // Insertion order of the columns is kept. USER_ID ties the card to the logged-in child,
        // and the bind time is the first of September, before the punch days checked below (the
        // 2nd and 3rd).
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("USER_ID", account.get("USER_ID"));
        card.put("CARD_NO", CARD);
        card.put("BIND_TIME", "2024-09-01 10:00:00");
        server.insert("cards", card);
    }

    /** The calendar cell of a day of the month shown. */
    private static View day(KaoqinCenterActicity center, String day) {
        // Only cells the RecyclerView has attached are searched, so a day scrolled out of sight is
        // not found. Cells whose day number is hidden are skipped, and the first visible cell
        // reading the day wins.
        RecyclerView days = center.findViewById(R.id.rv_kaoqin_calendar);
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView number = days.getChildAt(i).findViewById(R.id.tv_day);
            if (number.isShown() && day.equals(number.getText().toString())) {
                return days.getChildAt(i);
            }
        }
        // Null when no shown cell reads the day; callers then fail on findViewById.
        return null;
    }

    /**
     * Job 46: the class tab's attendance tile opens the calendar of this month; going back to
     * September 2024 shows the days the card punched, and a day opens its detail.
     */
    @Test
    public void calendar() {
        Map<String, String> account = logInWithClass("13800120001");
        bindCard(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 0 of the bottom radio group is the class tab; clicking it loads the class reply
        // that the attendance tile needs.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        // the class's reply, which the tile reads, sets the circle id (the class id is set at login)
        waitFor(() -> "1".equals(AppConstant.CIECLE_ID) && main.findViewById(R.id.tv_class_kaoqin) != null);
        click(main.findViewById(R.id.tv_class_kaoqin));
        Intent opened = nextStarted(main);
        assertEquals(KaoqinCenterActicity.class.getName(), opened.getComponent().getClassName());

        // launch builds the activity named by the intent's component, with the intent's extras.
        KaoqinCenterActicity center = launch(opened);
        TextView month = center.findViewById(R.id.tv_kaoqin_month);
        TextView days = center.findViewById(R.id.tv_kaoqin_days);
        // both answers for the current month (the screen asks in onCreate and again in onResume)
        settle();
        // Steps back one month per click until the title reads September 2024; the count depends
        // on today's month, e.g. from March 2025 it takes six clicks. Each pass waits for the day
        // count to refill, so a reply for one month can't overwrite the title after the next
        // click.
        while (!"2024年09月".equals(month.getText().toString())) {
            // emptied, so that the answer for the month asked for is seen coming before the next click
            days.setText("");
            click(center.findViewById(R.id.iv_kaoqin_month_left));
            waitFor(() -> days.getText().length() > 0);
        }
        // The seeded punches fall on five days of September 2024.
        assertEquals("5", days.getText().toString());
        assertTrue(center.findViewById(R.id.ll_kaoqin_center_hint).isShown());
        // The 2nd and the 9th are both Mondays, but only the 2nd shows the markers, so they follow
        // the day's punches and not the weekday.
        View monday = day(center, "2");
        assertTrue(monday.findViewById(R.id.iv_kaoqin_left).isShown());
        assertTrue(monday.findViewById(R.id.iv_kaoqin_right).isShown());
        assertFalse(day(center, "9").findViewById(R.id.iv_kaoqin_left).isShown());

        click(monday);
        // The detail gets its date in the extra "time" as yyyy-MM-dd, the form dayDetail passes
        // too.
        Intent detail = nextStarted(center);
        assertEquals(KaoqinDetailActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024-09-02", detail.getStringExtra("time"));
    }

    /** The shown view with the text in the dialog shown last, once there is one. */
    private static View inDialog(String text) {
        // A one-slot array because the lambda can't assign a local; the condition stores the match
        // as it checks. The match must equal the whole text.
        View[] found = new View[1];
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog is null before any dialog; isShowing keeps a dismissed earlier
            // dialog from matching.
            return dialog != null && dialog.isShowing()
                    && (found[0] = viewWithText(dialog.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** The screen a tile of the calendar screen opens. */
    private static <T extends Activity> T openFromCenter(int tile) {
        // Built without an intent; the tile id picks which screen opens, and that started screen
        // is launched and returned.
        KaoqinCenterActicity center = Robolectric.buildActivity(KaoqinCenterActicity.class).setup().get();
        click(center.findViewById(tile));
        return launch(nextStarted(center));
    }

    /**
     * Job 46's checks: a class without attendance devices keeps the calendar shut, and the
     * calendar goes no further than this month.
     */
    @Test
    public void calendarChecks() {
        Map<String, String> account = logInWithClass("13800120006");
        // Moves the child to class 4, the class without attendance devices, by putting the changed
        // row back as joinSeededClass does.
        for (Map<String, Object> user : server.rows("users")) {
            if (account.get("USER_ID").equals(user.get("USER_ID"))) {
                user.put("CLASS_ID", "4");
                server.insert("users", user);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        // Waiting for "4" rather than any circle id keeps the tile click from landing before the
        // class 4 reply.
        waitFor(() -> "4".equals(AppConstant.CIECLE_ID) && main.findViewById(R.id.tv_class_kaoqin) != null);
        click(main.findViewById(R.id.tv_class_kaoqin));
        assertEquals("等待幼儿园添加考勤设备", ShadowToast.getTextOfLatestToast());

        KaoqinCenterActicity center = Robolectric.buildActivity(KaoqinCenterActicity.class).setup().get();
        TextView month = center.findViewById(R.id.tv_kaoqin_month);
        // The calendar opens on the current month, so the right arrow must be refused and the
        // title left as read here.
        String thisMonth = month.getText().toString();
        click(center.findViewById(R.id.iv_kaoqin_month_right));
        assertEquals("考勤只能显示至当月", ShadowToast.getTextOfLatestToast());
        assertEquals(thisMonth, month.getText().toString());
    }

    /**
     * Checks of jobs 48–50: a leave without its time, a pick-up person without photo and
     * relationship, a card without its number.
     */
    @Test
    public void formChecks() {
        logInWithClass("13800120007");
        KaoqinLeaveAddActicity add = Robolectric.buildActivity(KaoqinLeaveAddActicity.class).setup().get();
        // Saved with no leave time picked.
        click(add.findViewById(R.id.btn_kaoqin_receiver_save));
        assertEquals("请选择请假时间", ShadowToast.getTextOfLatestToast());

        KaoqinReceiverSettingActicity setting = Robolectric.buildActivity(KaoqinReceiverSettingActicity.class).setup().get();
        click(setting.findViewById(R.id.btn_kaoqin_receiver_save));
        // This check answers with a dialog, not a toast; the empty surrogates table shows no
        // request was sent.
        inDialog("接送人\"真实头像\"和\"关系\"未选择");
        assertTrue(server.rows("surrogates").isEmpty());

        KaoqinCaptureActivity capture = Robolectric.buildActivity(KaoqinCaptureActivity.class).setup().get();
        // The bind button pressed with the card number field empty.
        click(capture.findViewById(R.id.tv_right));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 47: a day lists the card's punches and the leave that took its afternoon; a punch opens
     * its photo.
     */
    @Test
    public void dayDetail() {
        Map<String, String> account = logInWithClass("13800120002");
        bindCard(account);
        Map<String, Object> leave = new LinkedHashMap<>();
        leave.put("USER_ID", account.get("USER_ID"));
        leave.put("PARENT_ID", account.get("PARENT_ID"));
        leave.put("TEACHER_ID", "1");
        leave.put("LEAVE_START_TIME", "2024-09-03");
        // Start and end type 2 on the same date render as that day's afternoon, half a day, as the
        // assertion below shows. TEACHER_ID 1 renders as the seeded teacher's name.
        leave.put("START_TYPE", "2");
        leave.put("LEAVE_END_TIME", "2024-09-03");
        leave.put("END_TYPE", "2");
        leave.put("LEAVE_DAY", "0.5");
        leave.put("LEAVE_REASON", "生病");
        leave.put("LEAVE_STATUS", "1");
        leave.put("LEAVE_TIME", "2024-09-03 11:20:00");
        server.insert("leaves", leave);
        KaoqinDetailActicity detail = launch(new Intent(RuntimeEnvironment.getApplication(), KaoqinDetailActicity.class)
                .putExtra("time", "2024-09-03"));
        ListView punches = detail.findViewById(R.id.list_kaoqin_detail_history);
        ListView leaves = detail.findViewById(R.id.list_kaoqin_detail_leave);
        // Punches and leaves fill from separate replies, so both lists are waited on until each
        // holds its one row.
        waitFor(() -> punches.getChildCount() == 1 && leaves.getChildCount() == 1);
        assertEquals("2024年09月03日考勤记录", ((TextView) detail.findViewById(R.id.tv_kaoqin_detail_date)).getText().toString());
        assertEquals("08:10:03", ((TextView) punches.getChildAt(0).findViewById(R.id.tv_kaoqin_detail_time)).getText().toString());
        // The ten digits are shown grouped 4+3+3: 1000200030 reads 1000 200 030.
        assertEquals("1000 200 030", ((TextView) punches.getChildAt(0).findViewById(R.id.tv_kaoqin_detail_card_number)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_kaoqin_detail_header).isShown());
        assertEquals("· 请假时间：2024.09.03下午 (共0.5天)",
                ((TextView) leaves.getChildAt(0).findViewById(R.id.tv_kaoqin_leave_start_time)).getText().toString());
        assertEquals("· 审阅：王老师", ((TextView) leaves.getChildAt(0).findViewById(R.id.tv_kaoqin_leave_teacher)).getText().toString());

        punches.performItemClick(punches.getChildAt(0), 0, 0);
        Intent photo = nextStarted(detail);
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/media/punch_5.png", photo.getStringArrayListExtra("imgurls").get(0));
    }

    /**
     * Job 48: a half-day leave from the first day offered, with reason and remark, is sent after
     * the confirm dialog and listed on the leave screen.
     */
    @Test
    public void leaveRequest() {
        logInWithClass("13800120003");
        KaoqinLeaveOnlineActicity online = openFromCenter(R.id.ll_kaoqin_leave_online);
        // The empty state shows only once the first leave reply has come, before anything is
        // added.
        waitFor(() -> online.findViewById(R.id.rl_kaoqin_leave_empty).isShown());
        click(online.findViewById(R.id.tv_right));
        Intent write = nextStarted(online);
        KaoqinLeaveAddActicity add = launch(write);
        pickLeaveTimes(add);
        // Morning to morning of the same day counts as half a day.
        assertEquals("0.5", ((TextView) add.findViewById(R.id.tv_kaoqin_leave_apply_count)).getText().toString());
        // The illness radio button supplies the stored reason, while the typed text is stored as
        // the remark.
        click(add.findViewById(R.id.rb_kaoqin_leave_apply_resaon_ill));
        type(add, R.id.et_kaoqin_leave_apply_reason, "发烧");
        click(add.findViewById(R.id.btn_kaoqin_receiver_save));
        click(inDialog("确认"));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Map<String, Object> stored = server.rows("leaves").get(0);
        assertEquals("生病", stored.get("LEAVE_REASON"));
        assertEquals("发烧", stored.get("LEAVE_REMARK"));
        assertEquals("0.5", stored.get("LEAVE_DAY"));

        // Passing RESULT_OK for the add request makes the leave screen reload; the row then reads
        // reason and remark together.
        shadowOf(online).receiveResult(write, Activity.RESULT_OK, null);
        waitFor(() -> viewWithText(online.getWindow().getDecorView(), "· 请假原因：生病(发烧)") != null);
        assertFalse(online.findViewById(R.id.rl_kaoqin_leave_empty).isShown());
    }

    /** Picks the first day offered, morning, as both start and end of the leave. */
    private static void pickLeaveTimes(KaoqinLeaveAddActicity add) {
        // The start field is clicked again on each poll until the shown dialog holds the picker's
        // title, as the first click may come before the screen can open it.
        waitFor(() -> {
            click(add.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
            return ShadowDialog.getLatestDialog().isShowing() && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择时间") != null;
        });
        // Saving the picker as it opens takes the first day offered, morning; the end field then
        // opens on the first click.
        click(inDialog("保存"));
        click(add.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        click(inDialog("保存"));
    }

    /**
     * Job 49: a pick-up person is added with a relationship and an album photo, given another
     * relationship, and deleted.
     */
    @Test
    public void receivers() throws IOException {
        logInWithClass("13800120004");
        KaoqinReceiverManageActicity manage = openFromCenter(R.id.ll_kaoqin_receiver_manage);
        // The school name comes with the manage screen's reply; adding waits for it.
        waitFor(() -> "阳光幼儿园".equals(((TextView) manage.findViewById(R.id.tv_kaoqin_timecard_school_name)).getText().toString()));
        click(viewWithText(manage.getWindow().getDecorView(), "添加"));
        Intent adding = nextStarted(manage);
        // With the relationship dialog open, the screen is saved and restored.
        ActivityController<KaoqinReceiverSettingActicity> turned = Robolectric.buildActivity(KaoqinReceiverSettingActicity.class, adding).setup();
        waitFor(() -> {
            click(turned.get().findViewById(R.id.ll_kaoqin_receriver_relationship));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rdo_parent_choose_1) != null
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        // The state goes through a Parcel and back, so the restore sees only what survives
        // parcelling, as after a real process restore.
        Bundle saved = new Bundle();
        turned.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        KaoqinReceiverSettingActicity restored = Robolectric.buildActivity(KaoqinReceiverSettingActicity.class, adding)
                .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        // The dialog fragment under the tag "showDialogChooseRole" is added again by the restored
        // fragment manager.
        assertTrue(restored.getSupportFragmentManager().findFragmentByTag("showDialogChooseRole").isAdded());

        // A fresh build from the same intent runs the actual add; the turned and restored builds
        // are left aside.
        KaoqinReceiverSettingActicity setting = launch(adding);
        chooseRelationship(setting, R.id.rdo_parent_choose_2, "妈妈");
        // A picked photo gone from the phone can't be uploaded: that is said, and nothing is saved.
        File gone = File.createTempFile("receiver", ".png");
        // Creating and deleting a temp file gives a path that surely doesn't exist.
        gone.delete();
        File photo = File.createTempFile("receiver", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The missing file goes first; the relationship chosen above stays, and the second pass
        // replaces the photo and saves.
        for (File picked : new File[]{gone, photo}) {
            click(setting.findViewById(R.id.ll_kaoqin_receriver_real_head_pic));
            click(inDialog("从手机相册选择"));
            // The album pick is answered by hand with a one-path "select_result" list.
            shadowOf(setting).receiveResult(nextStarted(setting), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
            click(setting.findViewById(R.id.btn_kaoqin_receiver_save));
            if (picked == gone) {
                waitFor(() -> "文件上传错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(server.rows("surrogates").isEmpty());
            }
        }
        waitFor(setting::isFinishing);
        Map<String, Object> stored = server.rows("surrogates").get(0);
        assertEquals("2", stored.get("ROLE_ID"));
        assertTrue(((String) stored.get("PIC")).startsWith(server.baseUrl() + "/files/class/"));

        // Handing back the add request's result makes the manage screen reload its list.
        shadowOf(manage).receiveResult(adding, Activity.RESULT_OK, null);
        waitFor(() -> viewWithText(manage.getWindow().getDecorView(), "妈妈") != null);
        click(viewWithText(manage.getWindow().getDecorView(), "编辑"));
        KaoqinReceiverSettingActicity editing = launch(nextStarted(manage));
        // The edit screen fills its fields from a reply; changing them before it lands would be
        // overwritten.
        waitFor(() -> "妈妈".equals(((TextView) editing.findViewById(R.id.tv_kaoqin_receriver_relationship)).getText().toString()));
        chooseRelationship(editing, R.id.rdo_parent_choose_1, "爸爸");
        click(editing.findViewById(R.id.btn_kaoqin_receiver_save));
        waitFor(editing::isFinishing);
        assertEquals("1", server.rows("surrogates").get(0).get("ROLE_ID"));
        // Editing without a new photo keeps the stored one.
        assertEquals(stored.get("PIC"), server.rows("surrogates").get(0).get("PIC"));

        shadowOf(manage).receiveResult(adding, Activity.RESULT_OK, null);
        waitFor(() -> viewWithText(manage.getWindow().getDecorView(), "爸爸") != null);
        click(viewWithText(manage.getWindow().getDecorView(), "删除"));
        // inDialog searches only the dialog, so the list's own delete button isn't matched again.
        click(inDialog("删除"));
        waitFor(() -> viewWithText(manage.getWindow().getDecorView(), "爸爸") == null);
        assertTrue(server.rows("surrogates").isEmpty());
    }

    /** Picks a relationship in the dialog, once the role list has come. */
    private static void chooseRelationship(KaoqinReceiverSettingActicity setting, int button, String name) {
        // The relationship row is clicked on each poll until the dialog holding the wanted role
        // button is shown.
        waitFor(() -> {
            click(setting.findViewById(R.id.ll_kaoqin_receriver_relationship));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(button) != null
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(button));
        // The relationship is taken only when the dialog's save is pressed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_parent_choose_save));
        assertEquals(name, ((TextView) setting.findViewById(R.id.tv_kaoqin_receriver_relationship)).getText().toString());
    }

    /**
     * Job 50: the first card is bound free by its number; an extra one goes to the payment centre,
     * where the payment stand-in doesn't pay, so it stays unbound; the first card is unbound.
     */
    @Test
    public void cards() {
        logInWithClass("13800120005");
        KaoqinTimeCardActicity cards = openFromCenter(R.id.ll_kaoqin_card_manage);
        // The card list starts empty for this child.
        waitFor(() -> cards.findViewById(R.id.ll_empty).isShown());
        click(cards.findViewById(R.id.tv_right));
        Intent first = nextStarted(cards);
        KaoqinCaptureActivity capture = launch(first);
        // The seeded card, bound free as the child's first card.
        type(capture, R.id.et_capture_search, CARD);
        click(capture.findViewById(R.id.tv_right));
        click(inDialog("确定绑卡"));
        // Checked without waiting: the capture screen finishes right after the confirm.
        assertTrue(capture.isFinishing());
        // The capture's own result intent is forwarded, as the system would pass it back.
        shadowOf(cards).receiveResult(first, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> cards.findViewById(R.id.ll_kaoqin_binded_card).isShown());
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CARD, server.rows("cards").get(0).get("CARD_NO"));

        click(cards.findViewById(R.id.tv_right));
        KaoqinCaptureActivity extra = launch(nextStarted(cards));
        // Another number; as the child's second card it asks for payment.
        type(extra, R.id.et_capture_search, "1000200031");
        click(extra.findViewById(R.id.tv_right));
        click(inDialog("确定绑卡"));
        assertEquals("20元", ((TextView) extra.findViewById(R.id.tv_buy_card_money)).getText().toString());
        click(extra.findViewById(R.id.tv_pay));
        Intent pay = nextStarted(extra);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        launch(pay);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertFalse(extra.isFinishing());
        assertEquals(1, server.rows("cards").size());

        ListView list = cards.findViewById(R.id.list_kaoqin_timecard);
        click(list.getChildAt(0).findViewById(R.id.btn_kaoqin_item_lost));
        click(inDialog("确定解绑"));
        waitFor(() -> cards.findViewById(R.id.ll_empty).isShown());
        assertTrue(server.rows("cards").isEmpty());
    }
}
