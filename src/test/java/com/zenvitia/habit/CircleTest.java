/*
 * Robolectric tests that drive the circle screens against the base class's fake server, whose
 * tables the tests seed directly and read back to check what the screens sent. Each test logs in
 * with PHONE, inserts rows before opening a screen because the screens load their data when
 * opened, then clicks views and waits on shown text or on server rows. The server tables and
 * Robolectric's latest dialog and latest toast are shared state, so each dialog or toast is read
 * right after the click that produces it. Started activities are not run on their own; each is
 * taken with nextStarted and launched by hand.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleNewsActivity;
import com.zenvitia.habit.ui.CircleShareActivity;
import com.zenvitia.habit.ui.CircleTZBangDanActivity;
import com.zenvitia.habit.ui.HDDetailActivity;
import com.zenvitia.habit.ui.HDListActivity;
import com.zenvitia.habit.ui.HabitSettingActivity;
import com.zenvitia.habit.ui.MemberActivity;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.ReplyFeedBackActivity;
import com.zenvitia.habit.util.MyMessageClickUtil;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 51–57: circle detail with its feed, joining and leaving, a habit adopted on joining,
 * rankings, activity notices, members, the share card and circle messages.
 */
public class CircleTest extends AppTestBase {

    /**
     * The one account every test logs in with; its USER_ID is the child whose memberships, habits
     * and messages the tests seed.
     */
    private static final String PHONE = "13800130001";

    /** The circle detail as the campaign screens and messages open it, its first page loaded. */
    private static CircleDeatilActivity openCircle(String circleId) {
        // Waits until the title view holds text, so callers always get a screen whose first page
        // has been loaded from the seeded rows.
        CircleDeatilActivity circle = launch(new Intent(RuntimeEnvironment.getApplication(), CircleDeatilActivity.class)
                .putExtra("circleid", circleId));
        waitFor(() -> text(circle, R.id.tv_title_circle_detail).length() > 0);
        return circle;
    }

    private static Dialog dialog() {
        // Only the most recently shown dialog is returned, so callers must read it before any
        // later click opens another dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** How many views with the id the view holds, e.g. the rows of a list. */
    private static int count(View view, int id) {
        // Counts the view itself when its id matches, then recurses into children; the loop
        // condition rechecks instanceof, so a plain view contributes just its own match. For
        // example, a list whose two attached rows each hold one civ_head counts 2, and a
        // RecyclerView only counts rows currently attached.
        int count = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += count(((ViewGroup) view).getChildAt(i), id);
        }
        return count;
    }

    /** A child of another family, with a nickname. */
    private static String otherChild(String nickname) {
        // Inserts a user row with FAMILY_ID 99 and returns the USER_ID the server generated for
        // it.
        return (String) server.insert("users", row("USER_TYPE", "1", "USER_NICKNAME", nickname, "FAMILY_ID", "99",
                "CLASS_ID", "2")).get("USER_ID");
    }

    private static void addMember(String circleId, String userId, String role) {
        // The role string is stored unchanged; tests pass "1", "2" or "3".
        server.insert("circle_members", row("CIRCLE_ID", circleId, "USER_ID", userId, "CIRCLE_ROLE", role));
    }

    private static int memberCount(String circleId, String userId) {
        int count = 0;
        for (Map<String, Object> member : server.rows("circle_members")) {
            // A row counts only when both ids match, so the result reveals duplicates (more than
            // 1) as well as missing rows (0); a null column simply does not match.
            count += circleId.equals(member.get("CIRCLE_ID")) && userId.equals(member.get("USER_ID")) ? 1 : 0;
        }
        return count;
    }

    /** A habit of the child with check-ins on the given number of days; returns its USER_HABIT_ID. */
    private static String checkIns(String userId, String habitId, int days) {
        // Creates the user_habits row first so each check-in can carry its generated
        // USER_HABIT_ID.
        String userHabitId = (String) server.insert("user_habits", row("USER_ID", userId, "HABIT_ID", habitId,
                "HABIT_TREE_ID", "1", "DEVELOP_STATUS", "1")).get("USER_HABIT_ID");
        // Dates are built by appending the day to "2024-09-0", so they are well formed only for 1
        // to 9; with days 0 the habit exists but has no check-ins.
        for (int day = 1; day <= days; day++) {
            server.insert("develops", row("USER_ID", userId, "USER_HABIT_ID", userHabitId, "HABIT_ID", habitId,
                    "HTYPE", "1", "DEVELOP_DATE", "2024-09-0" + day));
        }
        return userHabitId;
    }

    /** Job 51: a public circle's feed; joining it, liking and publishing there, then leaving it. */
    @Test
    public void joinsAndLeavesCircle() {
        Map<String, String> account = logInWithClass(PHONE);
        String userId = account.get("USER_ID");
        // Seeded before the screen opens so the first page holds exactly this post, which is what
        // the "  1贴" label waited on below counts.
        server.insert("develops", row("USER_ID", otherChild("小红"), "CIRCLE_ID", "8", "HTYPE", "1",
                "HABIT_DEVELOP_SHARE", "今天吃了三种蔬菜", "HABIT_DEVELOP_TIME", "2024-09-02 18:00:00"));
        // Built through a controller rather than launch so the test can pause and resume it later
        // and make it reload after publishing.
        ActivityController<CircleDeatilActivity> controller = Robolectric.buildActivity(CircleDeatilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDeatilActivity.class).putExtra("circleid", "8")).setup();
        CircleDeatilActivity circle = controller.get();
        waitFor(() -> "  1贴".equals(text(circle, R.id.tv_id)));
        assertEquals("日常习惯圈", text(circle, R.id.tv_title));
        // The post's row is reached by climbing two parents from its text view, so this depends on
        // the item layout's nesting.
        View post = (View) viewWithText(circle.getWindow().getDecorView(), "今天吃了三种蔬菜").getParent().getParent();
        // tv_tousu is expected hidden for a non-member and shown once the user has joined.
        assertFalse(circle.findViewById(R.id.tv_tousu).isShown());

        click(circle.findViewById(R.id.img_circle_detail_head_add));
        // In the join dialog view1 joins directly; view2, used in other tests, leads to adopting
        // the habit instead.
        click(dialog().findViewById(R.id.view1));
        waitFor(() -> "1人".equals(text(circle, R.id.tv_circle_detail_head_renshu_num)));
        // Exactly one membership row proves the join was sent once.
        assertEquals(1, memberCount("8", userId));
        assertTrue(circle.findViewById(R.id.tv_tousu).isShown());

        click(post.findViewById(R.id.tv_dianzan));
        // Waiting on the server row rather than the view confirms the like reached the server.
        waitFor(() -> server.rows("develop_likes").size() == 1);
        assertEquals(userId, server.rows("develop_likes").get(0).get("USER_ID"));
        click(circle.findViewById(R.id.iv_circle_detail_publish));
        // The publish screen started by the circle is launched by hand from the recorded intent.
        Activity publish = launch(nextStarted(circle));
        type(publish, R.id.et_content, "中午吃了西兰花");
        click(publish.findViewById(R.id.tv_right));
        waitFor(publish::isFinishing);
        // Pausing and resuming makes the circle screen reload, after which the count should read 2
        // and the new post appear.
        controller.pause().resume();
        waitFor(() -> "  2贴".equals(text(circle, R.id.tv_id)));
        assertNotNull(viewWithText(circle.getWindow().getDecorView(), "中午吃了西兰花"));

        // For a member the same head button now opens the leave dialog instead of the join dialog.
        click(circle.findViewById(R.id.img_circle_detail_head_add));
        assertEquals("您确定要退出健康饮食圈子?", ((TextView) dialog().findViewById(R.id.tv_dialog_circle_out_tips)).getText().toString());
        click(dialog().findViewById(R.id.tv_dialog_circle_out_tips_out));
        waitFor(() -> "0人".equals(text(circle, R.id.tv_circle_detail_head_renshu_num)));
        assertEquals(0, memberCount("8", userId));
    }

    /**
     * Job 51: only members see the member list; no leaving while the tree of the circle's habit
     * grows; a private circle is not joined directly.
     */
    @Test
    public void circleRefusals() {
        Map<String, String> account = logInWithClass(PHONE);
        CircleDeatilActivity circle = openCircle("8");
        // A non-member tapping the member count gets a refusal dialog rather than the member list.
        click(circle.findViewById(R.id.lin_circle_detail_head_renshu));
        assertEquals("只有圈子成员才能查看成员列表", ((TextView) dialog().findViewById(R.id.tv_dialog_join_circle_tips)).getText().toString());

        // Membership plus a habit with one check-in makes leaving refused; a fresh screen is
        // opened because the earlier one loaded before these rows existed.
        addMember("8", account.get("USER_ID"), "3");
        checkIns(account.get("USER_ID"), "3", 1);
        CircleDeatilActivity joined = openCircle("8");
        click(joined.findViewById(R.id.img_circle_detail_head_add));
        assertEquals("习惯果树枯萎或者移除后\n才可以退出圈子",
                ((TextView) dialog().findViewById(R.id.tv_dialog_common_confirm_tips)).getText().toString());

        // Circle 9 is expected to be private: the member-count tap offers an application instead
        // of joining.
        CircleDeatilActivity secret = openCircle("9");
        click(secret.findViewById(R.id.lin_circle_detail_head_renshu));
        assertEquals("申请加入", ((TextView) dialog().findViewById(R.id.tv_dialog_join_circle_tips_join)).getText().toString());
        click(dialog().findViewById(R.id.tv_dialog_join_circle_tips_join));
        click(dialog().findViewById(R.id.view1));
        // The toast is the only outcome; no membership row may appear for the applicant.
        waitFor(() -> "私密圈子需要申请，管理员同意后加入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, memberCount("9", account.get("USER_ID")));
    }

    /** Job 52: joining by adopting the circle's habit; the habit tab then shows its tree. */
    @Test
    public void adoptsHabitOnJoining() {
        Map<String, String> account = logInWithClass(PHONE);
        // The main screen is built before joining so its habit tab can later be checked for the
        // adopted habit's tree.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleDeatilActivity circle = openCircle("8");
        click(circle.findViewById(R.id.img_circle_detail_head_add));
        click(dialog().findViewById(R.id.view2));
        Intent next = nextStarted(circle);
        assertEquals(HabitSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity setting = launch(next);
        assertEquals("#健康饮食#", text(setting, R.id.tv_habit_name));
        // The setting screen must finish loading its two list items before its controls are used.
        waitFor(() -> ((RecyclerView) setting.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // After this tap the saved week list is expected to be 1 to 6.
        click(setting.findViewById(R.id.cb_7));
        click(setting.findViewById(R.id.tv_right));
        // Saving asks for confirmation; the second button of that dialog confirms.
        click(dialog().findViewById(R.id.tv_dialog_update_user_btn_two));
        waitFor(setting::isFinishing);

        // No user_habits rows were seeded in this test, so row 0 is the adopted habit.
        Map<String, Object> habit = server.rows("user_habits").get(0);
        assertEquals("3", habit.get("HABIT_ID"));
        assertEquals("1", habit.get("HABIT_TREE_ID"));
        assertEquals("1,2,3,4,5,6", habit.get("USER_HABIT_WEEKTIME"));
        // The test sets no reminder time, so 18:30 comes from what the setting screen saves by
        // default.
        assertEquals("18:30", habit.get("USER_HABIT_REMINDTIME"));
        assertEquals(1, memberCount("8", account.get("USER_ID")));
        // shownView can be null until the tab refreshes, so the null check sits inside the wait.
        waitFor(() -> shownView(main.getWindow().getDecorView(), R.id.tv_habit_name) != null
                && "健康饮食-家庭习惯".equals(((TextView) shownView(main.getWindow().getDecorView(), R.id.tv_habit_name)).getText().toString()));
    }

    /** Job 52: a private habit skips the rules; a habit already in training is refused. */
    @Test
    public void adoptingTwiceIsRefused() {
        Map<String, String> account = logInWithClass(PHONE);
        // A habit with zero check-ins is enough for adopting the same habit again to be refused.
        checkIns(account.get("USER_ID"), "3", 0);
        CircleDeatilActivity circle = openCircle("8");
        click(circle.findViewById(R.id.img_circle_detail_head_add));
        click(dialog().findViewById(R.id.view2));
        Activity setting = launch(nextStarted(circle));
        waitFor(() -> ((RecyclerView) setting.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // Choosing the private option changes the explanation shown under it.
        click(setting.findViewById(R.id.rabtn_ys));
        assertEquals("本习惯发帖仅自己可见", text(setting, R.id.tv_gk_shuoming));
        click(setting.findViewById(R.id.tv_right));
        waitFor(() -> "您已经在培养健康饮食了".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the setting screen stays open instead of finishing.
        assertFalse(setting.isFinishing());
    }

    /**
     * Job 53: a daily circle's habit rankings and an activity circle's challenge board, which
     * counts only the check-ins within the activity's dates.
     */
    @Test
    public void showsRankings() {
        Map<String, String> account = logInWithClass(PHONE);
        String me = account.get("USER_ID");
        String other = otherChild("小刚");
        addMember("8", me, "3");
        addMember("8", other, "3");
        // Two check-ins for the user and one for 小刚 set the ranking order: the user's row shows ×2
        // first and 小刚 second.
        checkIns(me, "3", 2);
        checkIns(other, "3", 1);
        // One post by 小刚 liked by the user; the ranking under radio1 is expected to list only 小刚.
        String post = (String) server.insert("develops", row("USER_ID", other, "CIRCLE_ID", "8", "HTYPE", "1"))
                .get("HABIT_DEVELOP_ID");
        server.insert("develop_likes", row("HABIT_DEVELOP_ID", post, "USER_ID", me));

        CircleDeatilActivity circle = openCircle("8");
        click(circle.findViewById(R.id.lin_circle_detail_head_bangdan));
        Activity board = launch(nextStarted(circle));
        ListView list = board.findViewById(R.id.irv_faxian);
        waitFor(() -> list.getChildCount() == 2 && "1".equals(text(board, R.id.tv_text1)));
        assertEquals("习惯榜单", text(board, R.id.tv_title));
        assertEquals("×2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("小刚", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", text(board, R.id.tv_text2));
        // Three labels are joined and compared as one string, checking "2", "1" and "1" in one
        // assertion.
        assertEquals("211", text(board, R.id.tv_num1) + text(board, R.id.tv_num2) + text(board, R.id.tv_num3));
        click(board.findViewById(R.id.radio1));
        waitFor(() -> list.getChildCount() == 1 && "小刚".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));

        addMember("10", me, "3");
        // The habit gets one check-in dated 2024-09-01 and the next insert adds one on 2025-01-05;
        // with the shown range ending 2024-12-31 only the first counts, giving ×1.
        String userHabit = checkIns(me, "1", 1);
        server.insert("develops", row("USER_ID", me, "USER_HABIT_ID", userHabit, "HABIT_ID", "1", "HTYPE", "1",
                "DEVELOP_DATE", "2025-01-05"));
        CircleDeatilActivity activityCircle = openCircle("10");
        click(activityCircle.findViewById(R.id.lin_circle_detail_head_bangdan));
        Intent next = nextStarted(activityCircle);
        assertEquals(CircleTZBangDanActivity.class.getName(), next.getComponent().getClassName());
        Activity challenge = launch(next);
        assertEquals("2024-09-01至2024-12-31", text(challenge, R.id.tv_time));
        ListView challengers = challenge.findViewById(R.id.irv_faxian);
        waitFor(() -> challengers.getChildCount() == 1 && "1".equals(text(challenge, R.id.tv_text1)));
        assertEquals("×1", ((TextView) challengers.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1", text(challenge, R.id.tv_text2));
    }

    /** Job 54: an activity circle's notices, newest first, and one of them read. */
    @Test
    public void readsActivityNotices() {
        logInWithClass(PHONE);
        CircleDeatilActivity circle = openCircle("10");
        // Circle 10 is an activity circle, so its header shows the notice label and opens the
        // notice list.
        assertEquals("活动公告", text(circle, R.id.tv_circle_detail_head_gonggao_name));
        click(circle.findViewById(R.id.lin_circle_detail_head_gonggao));
        Intent next = nextStarted(circle);
        assertEquals(HDListActivity.class.getName(), next.getComponent().getClassName());
        Activity notices = launch(next);
        waitFor(() -> viewWithText(notices.getWindow().getDecorView(), "第一周小结") != null);
        RecyclerView list = notices.findViewById(R.id.irv_hd_list);
        // The notice row is reached by climbing two parents from its title text.
        View first = ((View) viewWithText(list, "第一周小结").getParent().getParent());
        click(first);
        Intent detail = nextStarted(notices);
        assertEquals(HDDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity notice = launch(detail);
        waitFor(() -> "第一周小结".equals(text(notice, R.id.tv_name)));
        // The detail screen is expected to load the notice's full content after its title.
        assertEquals("已有小朋友连续打卡七天，继续加油。", text(notice, R.id.tv_content));
    }

    /** Job 55: the first page of members, a search by nickname, a member's page opened. */
    @Test
    public void listsAndSearchesMembers() {
        Map<String, String> account = logInWithClass(PHONE);
        // The user, ten classmates and 小明 make 12 members, matching the "12人" header.
        addMember("8", account.get("USER_ID"), "3");
        for (int i = 1; i <= 10; i++) {
            addMember("8", otherChild("同学" + i), "3");
        }
        String ming = otherChild("小明");
        addMember("8", ming, "2");
        CircleDeatilActivity circle = openCircle("8");
        assertEquals("12人", text(circle, R.id.tv_circle_detail_head_renshu_num));
        click(circle.findViewById(R.id.lin_circle_detail_head_renshu));
        Intent next = nextStarted(circle);
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        Activity members = launch(next);
        RecyclerView list = members.findViewById(R.id.rv_member);
        waitFor(() -> viewWithText(list, "小明") != null);
        // Scrolling to the last loaded item is expected to show 同学8 but not 同学9, so the first page
        // ends before every member is listed.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> viewWithText(list, "同学8") != null);
        assertNull(viewWithText(list, "同学9"));

        type(members, R.id.et_search_content, "明");
        click(members.findViewById(R.id.search));
        // Searching "明" should leave only 小明, so exactly one head image remains attached.
        waitFor(() -> count(list, R.id.civ_head) == 1);
        // The row is reached by climbing three parents from the nickname text.
        View row = (View) viewWithText(list, "小明").getParent().getParent().getParent();
        click(row.findViewById(R.id.civ_head));
        Intent page = nextStarted(members);
        assertEquals(MyOrOtherPageActivity.class.getName(), page.getComponent().getClassName());
        // The member page receives the clicked member's id in the "userid" extra.
        assertEquals(ming, page.getStringExtra("userid"));
    }

    /**
     * Jobs 53–55: empty rankings, a circle without notices and a search without match show the
     * screens' own placeholders.
     */
    @Test
    public void emptyListsShowPlaceholders() {
        Map<String, String> account = logInWithClass(PHONE);
        // Only the user is a member and there are no check-ins, so both rankings should show their
        // placeholder rows.
        addMember("8", account.get("USER_ID"), "3");
        CircleDeatilActivity circle = openCircle("8");
        click(circle.findViewById(R.id.lin_circle_detail_head_bangdan));
        Activity board = launch(nextStarted(circle));
        ListView list = board.findViewById(R.id.irv_faxian);
        // A zero in tv_num1 with a single row marks the empty ranking.
        waitFor(() -> "0".equals(text(board, R.id.tv_num1)) && list.getChildCount() == 1);
        assertEquals("做本习惯培养第一个吧！", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(board.findViewById(R.id.radio2));
        waitFor(() -> "暂无排名".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));

        // Circle 8 has no notices, so the list is opened directly with its "circle_id" extra to
        // see the empty state.
        Activity notices = launch(new Intent(circle, HDListActivity.class).putExtra("circle_id", "8"));
        // The root holding one child with blank_img present is the placeholder layout.
        waitFor(() -> ((ViewGroup) notices.findViewById(R.id.line_root)).getChildCount() == 1);
        assertNotNull(notices.findViewById(R.id.blank_img));

        click(circle.findViewById(R.id.lin_circle_detail_head_renshu));
        Activity members = launch(nextStarted(circle));
        // The member list first shows just the user, one head image.
        waitFor(() -> count(members.findViewById(R.id.rv_member), R.id.civ_head) == 1);
        type(members, R.id.et_search_content, "没有这个人");
        click(members.findViewById(R.id.search));
        // A search with no match falls back to the placeholder and leaves no head images.
        waitFor(() -> ((ViewGroup) members.findViewById(R.id.line_root)).getChildCount() == 1);
        assertEquals(0, count(members.findViewById(R.id.rv_member), R.id.civ_head));
    }

    /** Job 56: the circle card shared as a picture to WeChat (served SDK) and QQ (cancelled). */
    @Test
    public void sharesCircleCard() {
        logInWithClass(PHONE);
        CircleDeatilActivity circle = openCircle("8");
        click(circle.findViewById(R.id.tv_right));
        Intent next = nextStarted(circle);
        assertEquals(CircleShareActivity.class.getName(), next.getComponent().getClassName());
        Activity share = launch(next);
        assertEquals("健康饮食", text(share, R.id.tv_circle_name));
        assertEquals("ID:2008", text(share, R.id.tv_circle_id));
        // Files in the image folder are counted before sharing, so the share through view1 must
        // add exactly one picture.
        int pictures = new File(HabitApplication.images).list().length;
        click(share.findViewById(R.id.view1));
        assertEquals(pictures + 1, new File(HabitApplication.images).list().length);
        click(share.findViewById(R.id.view3));
        // The cancelled share shows a toast but leaves the share screen open; only esc closes it.
        assertEquals("用户取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        click(share.findViewById(R.id.esc));
        assertTrue(share.isFinishing());
    }

    /** Job 57: a feedback reply read from the message list; a join application agreed. */
    @Test
    public void answersCircleMessages() {
        Map<String, String> manager = logInWithClass(PHONE);
        String child = manager.get("USER_ID");
        // A feedback reply message, stored unread so the test can see it marked read after
        // opening.
        String reply = (String) server.insert("messages", row("USER_ID", child, "MESSAGE_TYPE", "6",
                "FEEDBACK_CONTENT", "希望增加夜间模式", "FEEDBACK_RETURN_CONTENT", "已经在做了，谢谢建议", "IS_READ", "0"))
                .get("USER_MESSAGE_ID");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The push extra carries the message type and, in its description, the message id, as a
        // tapped notification would.
        JpushExtraBean bean = new JpushExtraBean();
        bean.setMessageType("6");
        bean.setMessageDesc(reply);
        MyMessageClickUtil.handleMessage(main, bean);
        Intent next = nextStarted(main);
        assertEquals(ReplyFeedBackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = launch(next);
        waitFor(() -> "回复：已经在做了，谢谢建议".equals(text(feedback, R.id.tv_feedback_return)));
        assertEquals("我的反馈：希望增加夜间模式", text(feedback, R.id.tv_feedback_content));
        // Opening the reply is expected to mark the message read on the server; it is the only
        // messages row so far.
        assertEquals("1", server.rows("messages").get(0).get("IS_READ"));

        // The user becomes a circle 9 member with role "1", the case in which the application can
        // be agreed.
        addMember("9", child, "1");
        String applicant = otherChild("小华");
        String apply = (String) server.insert("circle_applications", row("CIRCLE_ID", "9", "USER_ID", applicant,
                "USER_APPLY_REASON", "想和孩子一起读书", "USER_APPLY_STATUS", "1")).get("USER_APPLY_ID");
        // The application message links the circle through MESSAGE_CONTENT and the application
        // through USER_APPLY_ID.
        String message = (String) server.insert("messages", row("USER_ID", child, "MESSAGE_TYPE", "7",
                "CONTENT_TYPE", "1", "MESSAGE_CONTENT", "9", "USER_APPLY_ID", apply)).get("USER_MESSAGE_ID");
        Activity news = launch(new Intent(main, CircleNewsActivity.class).putExtra("message_id", message));
        waitFor(() -> "小华".equals(text(news, R.id.tv_name)));
        assertEquals("亲子共读会", text(news, R.id.tv_apply));
        assertEquals("想和孩子一起读书", text(news, R.id.tv_content));
        click(news.findViewById(R.id.tv_agree));
        waitFor(news::isFinishing);
        assertEquals("已同意加入", ShadowToast.getTextOfLatestToast());
        // Agreeing must add exactly one membership row for the applicant.
        assertEquals(1, memberCount("9", applicant));
    }

    /**
     * Jobs 56–57: the share screen closes without a card to show; a refused application reads
     * as refused, without the buttons.
     */
    @Test
    public void closedCardAndRefusedApplication() {
        Map<String, String> manager = logInWithClass(PHONE);
        // Opened without any extras, the share screen finishes immediately.
        Activity share = Robolectric.buildActivity(CircleShareActivity.class).setup().get();
        assertTrue(share.isFinishing());

        addMember("9", manager.get("USER_ID"), "2");
        String applicant = otherChild("小华");
        String apply = (String) server.insert("circle_applications", row("CIRCLE_ID", "9", "USER_ID", applicant,
                "USER_APPLY_REASON", "想加入", "USER_APPLY_STATUS", "1")).get("USER_APPLY_ID");
        // This message carries only the application id, without CONTENT_TYPE or MESSAGE_CONTENT.
        String message = (String) server.insert("messages", row("USER_ID", manager.get("USER_ID"), "MESSAGE_TYPE", "7",
                "USER_APPLY_ID", apply)).get("USER_MESSAGE_ID");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CircleNewsActivity.class).putExtra("message_id", message);
        Activity news = launch(open);
        // The refuse button appears once the application has loaded.
        waitFor(() -> news.findViewById(R.id.tv_jujue).isShown());
        click(news.findViewById(R.id.tv_jujue));
        waitFor(news::isFinishing);
        assertEquals("已拒绝加入", ShadowToast.getTextOfLatestToast());
        // The same intent is launched again so the screen reloads the now refused application.
        Activity again = launch(open);
        waitFor(() -> "被拒绝".equals(text(again, R.id.tv_circle_message_progress)));
        assertFalse(again.findViewById(R.id.ll_circle_news_no).isShown());
        assertEquals(0, memberCount("9", applicant));
        // A refused application shows its status without the agree button or the ll_circle_news_no
        // row.
        assertNull(shownView(again.getWindow().getDecorView(), R.id.tv_agree));
    }
}
