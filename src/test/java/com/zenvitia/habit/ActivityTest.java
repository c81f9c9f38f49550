package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.ui.ActivityCenterActivity;
import com.zenvitia.habit.ui.ActivityDetailActivity;
import com.zenvitia.habit.ui.ActivityNoticeListActivity;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.ChallActivity;
import com.zenvitia.habit.ui.ChangeZFPwdActivity;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CollectionActivityPublishDynamicActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 58–63: the activity centre, activity detail and entries, notices, paid campaigns and challenges. */
public class ActivityTest extends AppTestBase {

    /** The activity centre, opened from the discover tab's menu. */
    private static ActivityCenterActivity centre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3));
        waitFor(() -> main.findViewById(R.id.recyclerView_menu) != null);
        click(row(main.findViewById(R.id.recyclerView_menu), 3));
        return launch(nextStarted(main));
    }

    /** An entry of the user in an activity, as taking part stores it. */
    private static String entry(String userId, String activityId, String text, String time) {
        Map<String, Object> post = server.insert("develops", row("USER_ID", userId, "ACTIVITY_ID", activityId, "HTYPE", "1",
                "HABIT_DEVELOP_SHARE", text, "HABIT_DEVELOP_FILETYPE", "", "HABIT_DEVELOP_URL", new ArrayList<String>(),
                "HABIT_DEVELOP_TIME", time));
        server.insert("activity_members", row("ACTIVITY_ID", activityId, "USER_ID", userId,
                "HABIT_RECORD_ID", post.get("HABIT_DEVELOP_ID"), "JOIN_TIME", time));
        return (String) post.get("HABIT_DEVELOP_ID");
    }

    /** The activity centre's list once it shows the activities. */
    private static RecyclerView activities(ActivityCenterActivity centre) {
        RecyclerView list = centre.findViewById(R.id.rv_fragment_activity_home);
        waitFor(() -> list.getAdapter().getItemCount() > 4);
        return list;
    }

    /** The page of the activity in a row of the centre (2 the running collection, 4 the challenge), once shown. */
    private static ActivityDetailActivity fromCentre(int position) {
        ActivityCenterActivity centre = centre();
        click(row(activities(centre), position));
        ActivityDetailActivity detail = launch(nextStarted(centre));
        waitFor(() -> detail.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Job 58: the discover tab's menu opens the activity centre: the activities by class with their
     * state and number of members; the result of an ended activity the child took part in pops up,
     * opens the activity with its prize and is read.
     */
    @Test
    public void activityCentre() {
        String userId = logInWithClass("13800140001").get("USER_ID");
        entry(userId, "5", "读了三本书", "2024-07-02 10:00:00");
        ActivityCenterActivity centre = centre();
        RecyclerView list = activities(centre);
        View first = row(list, 2);
        assertEquals("征集活动", text(first, R.id.tv_name));
        assertEquals("进行中", text(first, R.id.tv_state));
        View ended = row(list, 3);
        assertEquals(View.GONE, ((View) ended.findViewById(R.id.tv_name).getParent()).getVisibility());
        assertEquals("已结束", text(ended, R.id.tv_state));
        assertEquals("1人参与", text(ended, R.id.tv_number));
        assertEquals("挑战活动", text(row(list, 4), R.id.tv_name));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg) != null);
        click((View) ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg).getParent());
        Intent toDetail = nextStarted(centre);
        assertEquals("5", toDetail.getStringExtra("DATA_EXTRA1"));
        waitFor(() -> "1".equals(server.rows("activity_members").get(0).get("REMIND_READ")));
        ActivityDetailActivity detail = launch(toDetail);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null);
        assertEquals("恭喜您榜上有名！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_hint));
        assertEquals("+50", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_count));
        assertEquals("获奖", text(detail.findViewById(R.id.recyclerView), R.id.rb_left));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Job 58: a reminder closed is read without opening its activity, and the centre doesn't show it again. */
    @Test
    public void reminderClosed() {
        String userId = logInWithClass("13800140001").get("USER_ID");
        entry(userId, "5", "读了三本书", "2024-07-02 10:00:00");
        ActivityCenterActivity centre = centre();
        activities(centre);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_close) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_close));
        waitFor(() -> "1".equals(server.rows("activity_members").get(0).get("REMIND_READ")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (Intent next; (next = shadowOf(centre).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        ActivityCenterActivity again = centre();
        activities(again);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Job 59: a collection of the centre shows its members, newest notice and entries, newest
     * first; an entry is liked, which puts it first on the hottest tab; the rules open as a page.
     */
    @Test
    public void activityDetail() {
        logInWithClass("13800140002");
        String other = server.addAccount("13800140003", "secret1").get("USER_ID");
        String older = entry(other, "1", "第一天九点睡", "2024-09-02 21:00:00");
        entry(other, "1", "第二天也准时", "2024-09-03 21:00:00");
        ActivityDetailActivity detail = fromCentre(2);
        IRecyclerView feed = detail.findViewById(R.id.recyclerView);
        assertEquals("征集活动", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2人参与", text(feed, R.id.tv_join_num));
        assertEquals("第一周优秀作品", text(feed, R.id.tv_msg));
        assertEquals("最热", text(feed, R.id.rb_right));
        assertNotNull(viewWithText(row(feed, 2), "#二十一天早睡挑战#第二天也准时"));
        click(row(feed, 3).findViewById(R.id.tv_dianzan));
        waitFor(() -> server.rows("develop_likes").size() == 1);
        assertEquals(older, server.rows("develop_likes").get(0).get("HABIT_DEVELOP_ID"));
        click(row(feed, 1).findViewById(R.id.rb_right));
        waitFor(() -> viewWithText(row(feed, 2), "#二十一天早睡挑战#第一天九点睡") != null);

        click(row(feed, 1).findViewById(R.id.tv_rule));
        Intent rules = nextStarted(detail);
        assertEquals(WebViewContentActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("data").startsWith("<p>每晚九点前上床"));
    }

    /**
     * Job 59: a challenge of the centre is joined from its page: the child is a member, the
     * success dialog shows and the join bar goes.
     */
    @Test
    public void joinsChallenge() {
        String userId = logInWithClass("13800140004").get("USER_ID");
        ActivityDetailActivity detail = fromCentre(4);
        View bar = detail.findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("我的", text(detail.findViewById(R.id.recyclerView), R.id.rb_left));
        click(detail.findViewById(R.id.stv_activity_join_now));
        waitFor(() -> bar.getVisibility() == View.GONE);
        assertEquals(userId, server.rows("activity_members").get(0).get("USER_ID"));
        assertEquals("2", server.rows("activity_members").get(0).get("ACTIVITY_ID"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_close));
    }

    /** Job 59: a challenge the child was signed up for meanwhile (by the other parent) is not joined twice. */
    @Test
    public void joinChecks() {
        String userId = logInWithClass("13800140004").get("USER_ID");
        ActivityDetailActivity detail = fromCentre(4);
        server.insert("activity_members", row("ACTIVITY_ID", "2", "USER_ID", userId, "HABIT_RECORD_ID", "",
                "JOIN_TIME", "2024-09-01 10:00:00"));
        click(detail.findViewById(R.id.stv_activity_join_now));
        waitFor(() -> "您已参加过该活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.rows("activity_members").size());
    }

    /** A small picture in the app's cache, picked in the album picker the activity has just opened. */
    private static void pickPicture(Activity activity) throws IOException {
        File file = File.createTempFile("IMG_", ".png", new File(HabitApplication.images));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath()))));
    }

    /**
     * Job 60: a collection's join button opens the entry form; a text with a photo is posted,
     * the child takes part, and back on the page the success dialog shows, the entry heads the
     * feed and the update button opens the form on the entry.
     */
    @Test
    public void postsEntry() throws IOException {
        String userId = logInWithClass("13800140005").get("USER_ID");
        ActivityDetailActivity detail = fromCentre(2);
        click(detail.findViewById(R.id.stv_activity_join_now));
        Intent toForm = nextStarted(detail);
        assertFalse(toForm.getBooleanExtra("isUpdate", true));
        CollectionActivityPublishDynamicActivity form = launch(toForm);
        type(form, R.id.et_content, "今晚八点半就睡了");
        click(row(form.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        pickPicture(form);
        click(form.findViewById(R.id.tv_right));
        waitFor(form::isFinishing);
        Map<String, Object> member = server.rows("activity_members").get(0);
        assertEquals(userId, member.get("USER_ID"));
        shadowOf(detail).receiveResult(toForm, shadowOf(form).getResultCode(), null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_close));
        IRecyclerView feed = detail.findViewById(R.id.recyclerView);
        waitFor(() -> detail.findViewById(R.id.stv_activity_join_now).getVisibility() == View.GONE);
        assertNotNull(viewWithText(row(feed, 2), "#二十一天早睡挑战#今晚八点半就睡了"));
        click(detail.findViewById(R.id.stv_activity_update));
        Intent toUpdate = nextStarted(detail);
        assertTrue(toUpdate.getBooleanExtra("isUpdate", false));
        assertEquals(member.get("HABIT_RECORD_ID"), toUpdate.getStringExtra("habitRecordId"));
    }

    /** Job 60: an entry needs a text and a photo or video: without one the form asks first and posts nothing. */
    @Test
    public void entryChecks() {
        logInWithClass("13800140005");
        ActivityDetailActivity detail = fromCentre(2);
        click(detail.findViewById(R.id.stv_activity_join_now));
        CollectionActivityPublishDynamicActivity form = launch(nextStarted(detail));
        type(form, R.id.et_content, "今晚八点半就睡了");
        click(form.findViewById(R.id.tv_right));
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("ParentConfirmDialogFragment"));
        settle();
        assertTrue(server.rows("activity_members").isEmpty());
    }

    /** Sets a column of a stored user, as the other areas' routes (balance) would have. */
    private static void setUser(String userId, String column, String value) {
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put(column, value);
                server.insert("users", user);
            }
        }
    }

    /** The details of an activity circle open its activity's screen. */
    private static Intent fromCircle(String circleId) {
        CircleDeatilActivity circle = launch(new Intent(RuntimeEnvironment.getApplication(), CircleDeatilActivity.class)
                .putExtra("circleid", circleId));
        waitFor(() -> text(circle.getWindow().getDecorView(), R.id.tv_title_circle_detail).length() > 0);
        click(circle.findViewById(R.id.lin_circle_detail_head_xiangqing));
        return nextStarted(circle);
    }

    /** The paid campaign, opened from its circle, once it offers the sign-up. */
    private static CampaignActivity campaign() {
        CampaignActivity campaign = launch(fromCircle("11"));
        waitFor(() -> "点击报名".equals(text(campaign.getWindow().getDecorView(), R.id.tv_bm)));
        return campaign;
    }

    /** Signs up for the campaign, paying with the pay way (an id in the pay-way dialog). */
    private static void signUp(CampaignActivity campaign, int payWay) {
        click(campaign.findViewById(R.id.tv_bm));
        View dialog = ((DialogFragment) campaign.getSupportFragmentManager().findFragmentByTag("takpart")).getView();
        click(dialog.findViewById(payWay));
        click(dialog.findViewById(R.id.btn_dialog_takpart_confirm));
    }

    /**
     * Job 62: a paid campaign, opened from its circle, is signed up for from the balance: the
     * first try sends the user to set a pay password; then the password pays the fee, the child is
     * signed up and the calendar of its days shows.
     */
    @Test
    public void paysCampaign() {
        String userId = logInWithClass("13800140006").get("USER_ID");
        setUser(userId, "USER_MONEY", "20.00");
        CampaignActivity campaign = campaign();
        assertEquals("报名时间:2025-11-01至2025-11-21", text(campaign.getWindow().getDecorView(), R.id.tv_campaign_time));
        assertEquals("进入早起承诺圈入口", text(campaign.getWindow().getDecorView(), R.id.tv_campaign_name));
        signUp(campaign, R.id.iv_dialog_takpart_pay_qb);
        waitFor(() -> campaign.getSupportFragmentManager().findFragmentByTag("setPayPwd") != null);
        DialogFragment setPwd = (DialogFragment) campaign.getSupportFragmentManager().findFragmentByTag("setPayPwd");
        click(setPwd.getView().findViewById(R.id.tv_dialog_common_confirm_confirm));
        ChangeZFPwdActivity password = launch(nextStarted(campaign));
        type(password, R.id.et_zf_pwd_login, "secret1");
        type(password, R.id.et_zf_pwd_new, "123456");
        type(password, R.id.et_zf_pwd_confirm, "123456");
        click(password.findViewById(R.id.tv_zf_pwd_submit));
        waitFor(password::isFinishing);

        signUp(campaign, R.id.iv_dialog_takpart_pay_qb);
        waitFor(() -> campaign.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        View pay = ((DialogFragment) campaign.getSupportFragmentManager().findFragmentByTag("Pay")).getView();
        assertEquals("¥ 9.90", text(pay, R.id.tv_dialog_pay_content));
        ((TextView) pay.findViewById(R.id.pay_pwd_view)).setText("123456");
        waitFor(() -> "报名成功".equals(text(campaign.getWindow().getDecorView(), R.id.tv_bm)));
        assertEquals("1", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertEquals(userId, server.rows("activity_members").get(0).get("USER_ID"));
        assertEquals(View.VISIBLE, campaign.findViewById(R.id.ll_campaign_calendar).getVisibility());
        assertEquals("21", text(campaign.getWindow().getDecorView(), R.id.st_text2));
    }

    /**
     * Job 62: a fee that Alipay doesn't pay (its stand-in cancels), or that goes to WeChat's pay
     * screen, leaves the order unpaid and the child not signed up.
     */
    @Test
    public void campaignUnpaid() {
        logInWithClass("13800140007");
        CampaignActivity campaign = campaign();
        signUp(campaign, R.id.iv_dialog_takpart_pay_zfb);
        waitFor(() -> "操作已经取消".equals(ShadowToast.getTextOfLatestToast()));
        signUp(campaign, R.id.iv_dialog_takpart_pay_wx);
        Intent wechat = nextStarted(campaign);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        String orderNo = (String) server.rows("orders").get(1).get("ORDER_NO");
        assertEquals("wx" + orderNo, ((ShopBackInfoBean1) wechat.getSerializableExtra("DATA")).getPrepayid());
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertEquals("0", server.rows("orders").get(1).get("ORDER_STATUS"));
        assertTrue(server.rows("activity_members").isEmpty());
        assertEquals("点击报名", text(campaign.getWindow().getDecorView(), R.id.tv_bm));
    }

    /** The challenge, opened from its circle, once it shows. */
    private static ChallActivity challenge() {
        ChallActivity challenge = launch(fromCircle("12"));
        waitFor(() -> "点击报名".equals(text(challenge.getWindow().getDecorView(), R.id.tv_state)));
        return challenge;
    }

    /**
     * Job 63: a challenge, opened from its circle, shows its time, members, milestones and prizes;
     * signing up makes the child a member and the button says so; a prize opens its goods.
     */
    @Test
    public void joinsChallengeActivity() {
        String userId = logInWithClass("13800140008").get("USER_ID");
        ChallActivity challenge = challenge();
        View screen = challenge.getWindow().getDecorView();
        assertEquals("活动时间:2025-12-01至02-28", text(screen, R.id.tv_time));
        assertEquals("等待竞奖", text(screen, R.id.im_state_text1));
        LinearLayout pictures = challenge.findViewById(R.id.imgLine);
        assertEquals(3, pictures.getChildCount());
        click(screen.findViewById(R.id.tv_state));
        waitFor(() -> "报名成功".equals(text(screen, R.id.tv_state)));
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.iv_success).getVisibility());
        assertEquals("1", text(screen, R.id.tv_time_personnum));
        assertEquals(userId, server.rows("activity_members").get(0).get("USER_ID"));
        click(pictures.getChildAt(0));
        Intent goods = nextStarted(challenge);
        assertEquals(ShopDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("shpo_productid"));
    }

    /**
     * Job 63: a sign-up the challenge no longer takes shows the failure picture; a signed-up
     * child's button sends nothing more.
     */
    @Test
    public void challengeChecks() {
        logInWithClass("13800140009");
        ChallActivity challenge = challenge();
        View signUp = challenge.findViewById(R.id.tv_state);
        Map<String, Object> activity = server.rows("activities").get(3);
        activity.put("ACTIVITY_STATUS", "2");
        server.insert("activities", activity);
        click(signUp);
        waitFor(() -> challenge.findViewById(R.id.iv_failuer).getVisibility() == View.VISIBLE);
        assertTrue(server.rows("activity_members").isEmpty());

        activity.put("ACTIVITY_STATUS", "1");
        server.insert("activities", activity);
        ChallActivity again = challenge();
        click(again.findViewById(R.id.tv_state));
        waitFor(() -> "报名成功".equals(text(again.getWindow().getDecorView(), R.id.tv_state)));
        click(again.findViewById(R.id.tv_state));
        settle();
        assertEquals(1, server.rows("activity_members").size());
    }

    /**
     * Job 61: a collection's notices open from its page, newest first; one opens as a page of
     * its text.
     */
    @Test
    public void activityNotices() {
        logInWithClass("13800140002");
        ActivityDetailActivity detail = fromCentre(2);
        click(row(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.iv_msg_more));
        Intent toList = nextStarted(detail);
        assertEquals("1", toList.getStringExtra("DATA_EXTRA1"));
        ActivityNoticeListActivity notices = launch(toList);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View newest = row(list, 2);
        assertEquals("第一周优秀作品", text(newest, R.id.tv_title));
        assertEquals("2024-09-08", text(newest, R.id.tv_time));
        click(newest);
        Intent page = nextStarted(notices);
        assertEquals(WebViewContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动公告", page.getStringExtra("title"));
        assertEquals("<p>已有小朋友连续七天九点前入睡，继续加油。</p>", page.getStringExtra("data"));
    }

    /** Job 61: an activity without notices shows the no-data view. */
    @Test
    public void noNotices() {
        logInWithClass("13800140002");
        ActivityNoticeListActivity notices = launch(new Intent(RuntimeEnvironment.getApplication(),
                ActivityNoticeListActivity.class).putExtra("DATA_EXTRA1", "2"));
        waitFor(() -> viewWithText(notices.findViewById(R.id.ll_root), "暂无数据") != null);
    }
}
