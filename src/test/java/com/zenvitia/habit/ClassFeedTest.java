/*
 * Robolectric tests for the class tab of the main screen and the screens it opens: the feed, post
 * details, reports and feedback, official posts, the class introduction, the album, rankings and
 * the publish screens. They run against the `server` object, whose tables are seeded before a
 * screen opens and read afterwards to check what the app sent. Each test first logs in with a
 * class. It then reaches a screen either by clicking a view and launching the intent the current
 * activity started, or by launching an intent with extras directly. Helpers seed posts and
 * check-ins, move a child between classes, open the tab and wait for its first page, and answer
 * the picture picker with a real image file. The feed-style lists wrap their data in two leading
 * rows and one trailing row, so the first data row is at index 2.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.activity.clas.ClassDongtaiDetailActivity;
import com.zenvitia.habit.add.activity.clas.ClassHabitBangdanActivity;
import com.zenvitia.habit.add.activity.clas.ClassHabitBangdanRuleActivity;
import com.zenvitia.habit.add.fragment.ClassFragment;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.bean.PicOrVideoBean;
import com.zenvitia.habit.ui.CircleFaceBackActivity;
import com.zenvitia.habit.ui.CollectionActivityPublishDynamicActivity;
import com.zenvitia.habit.ui.ClassAlbmActivity;
import com.zenvitia.habit.ui.ClassAlbmDetailActivity;
import com.zenvitia.habit.ui.ClassIntroduceActivity;
import com.zenvitia.habit.ui.ClassIntroduceEditActivity;
import com.zenvitia.habit.ui.ClassPublishDynamicActivity;
import com.zenvitia.habit.ui.GuanFangDynamicActivity;
import com.zenvitia.habit.util.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30–37: the class feed, its posts, reports, official posts, introduction, album and ranking. */
public class ClassFeedTest extends AppTestBase {

    /**
     * Every test logs in with the same phone, so each one meets the same seeded user and class.
     */
    private static final String PHONE = "13800110001";

    /** A post of the user to class 1, written at the given time, as Circle/sendTopic stores it. */
    private static Map<String, Object> post(String userId, String text, String time) {
        // Builds a text-only post: the file type is empty and the URL list is empty, so the album
        // has no pictures to show for it.
        Map<String, Object> post = new HashMap<>();
        post.put("USER_ID", userId);
        post.put("CLASS_ID", "1");
        post.put("HTYPE", "1");
        post.put("HABIT_DEVELOP_SHARE", text);
        post.put("HABIT_DEVELOP_FILETYPE", "");
        post.put("HABIT_DEVELOP_URL", new ArrayList<String>());
        // The time is a sortable string, so the feed's newest-first order follows the order of
        // these strings.
        post.put("HABIT_DEVELOP_TIME", time);
        // Returns the stored row, which carries the HABIT_DEVELOP_ID that tests use to match
        // likes, comments and deletions to this post.
        return server.insert("develops", post);
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP" + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The class tab of a main screen, opened by its button. */
    private static Fragment classTab() {
        // setup() takes the activity through create, start and resume. Each call builds a new main
        // screen, so a second call picks up state the server changed in the meantime.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the bottom radio group is the class tab.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        // The tab is found by its type among the attached fragments, not by a tag or position.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                return fragment;
            }
        }
        // Failing here gives a clear error when the class fragment never attached, instead of a
        // null pointer later in the test.
        throw new AssertionError("no class tab");
    }

    /** The class tab's list once it shows the feed's first page. */
    private static IRecyclerView feed(Fragment tab) {
        // The list is only looked up here; its adapter is read inside the wait.
        IRecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // More than three items means at least one data row has loaded. The two leading rows and
        // the one trailing row are there even when the list is empty.
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        return list;
    }

    /**
     * Job 30: the class tab shows the class's name, newest notice and habits over its posts,
     * newest first, ten at a time, the official posts among them.
     */
    @Test
    public void classFeed() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        // Eleven posts are one more than a page of ten, so the second page has to load. `%02d`
        // pads the day, so i=1 gives "2024-10-01 08:00:00" and the strings sort by date.
        for (int i = 1; i <= 11; i++) {
            post(userId, "第" + i + "条", String.format("2024-10-%02d 08:00:00", i));
        }
        Fragment fragment = classTab();
        IRecyclerView list = feed(fragment);
        View tab = fragment.getView();
        assertEquals("小一班", ((TextView) tab.findViewById(R.id.tv_left)).getText().toString());
        assertNotNull(viewWithText(tab, "本周五上午九点举行亲子运动会，请家长准时参加。"));
        // 13 = two leading rows + the ten newest posts (days 11 down to 2) + one trailing row.
        assertEquals(13, list.getAdapter().getItemCount());
        // Row 2 is the first data row, which is the newest post.
        View newest = row(list, 2);
        assertNotNull(viewWithText(newest, "第11条"));
        // Scrolling to the last item triggers loading the next page.
        list.smoothScrollToPosition(12);
        settle();
        // 16 = two leading rows + all eleven posts + the two official posts + one trailing row.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Row 12 is the eleventh data row, which is the oldest post, "第1条". Rows 13 and 14 are the
        // two official posts.
        assertNotNull(viewWithText(row(list, 12), "第1条"));
        assertNotNull(viewWithText(row(list, 14), "官方小喇叭"));
    }

    /**
     * Job 31: a like from the feed; the post's detail shows it, takes a comment, and deletes the
     * user's own post, which leaves the feed.
     */
    @Test
    public void postDetail() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        // The id is kept so the test can check that the comment and the deletion apply to this
        // post.
        String postId = (String) post(userId, "我的帖子", "2024-10-01 08:00:00").get("HABIT_DEVELOP_ID");
        Fragment tab = classTab();
        IRecyclerView list = feed(tab);
        settle(); // the tab may load its first page a second time, which forgets a like made before that reply
        View row = row(list, 2);
        // The like is sent straight from the feed row, before the detail is opened.
        click(row.findViewById(R.id.tv_dianzan));
        // Waiting for the stored like first means the detail screen loads a post that is already
        // liked.
        waitFor(() -> server.rows("develop_likes").size() == 1);
        click(row);
        // nextStarted reads the intent the main screen started when the row was clicked; launch
        // then builds the detail from it.
        ClassDongtaiDetailActivity detail = launch(nextStarted(tab.getActivity()));
        TextView likes = detail.findViewById(R.id.tv_dianzan);
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertNotNull(viewWithText(detail.getWindow().getDecorView(), "我的帖子"));
        // A post the user has already liked shows its like control disabled.
        assertFalse(likes.isEnabled());

        // The comment box has to be opened before its text field and send button are used.
        click(detail.findViewById(R.id.tv_liuyan));
        type(detail, R.id.et_habit_knowledage_comment_content, "真棒");
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        IRecyclerView comments = detail.findViewById(R.id.recyclerView_pinglun);
        // 4 = two leading rows + the one new comment + one trailing row.
        waitFor(() -> comments.getAdapter().getItemCount() == 4);
        assertNotNull(viewWithText(row(comments, 2), "真棒"));
        // The stored comment carries the post's id, which ties it to this post.
        assertEquals(postId, server.rows("develop_comments").get(0).get("HABIT_DEVELOP_ID"));

        // The delete action is found by its text, since it appears only on the user's own post.
        click(viewWithText(detail.getWindow().getDecorView(), "删除"));
        // The detail finishes itself once the deletion succeeds.
        waitFor(detail::isFinishing);
        assertTrue(server.rows("develops").stream().noneMatch(post -> postId.equals(post.get("HABIT_DEVELOP_ID"))));
        // 5 = three wrapper rows + the two official posts. The deleted post's row has also gone
        // from the feed that is still open behind the detail.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** A small picture in the app's cache, as the album picker hands back. */
    private static String picture() throws IOException {
        // The file goes in the app's image folder, so the publish screens treat it like a photo
        // taken by the app.
        File file = File.createTempFile("IMG_", ".png", new File(HabitApplication.images));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 PNG is enough to give the upload real bytes to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Picks a picture in the album picker the activity has just opened. */
    private static void pickPicture(Activity activity) throws IOException {
        // Must be called right after the click that opens the picker, because it answers the most
        // recent start-for-result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The result goes back under the "select_result" key as a one-path list, as the picker
        // would return it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture()))));
    }

    /** Job 32: the class tab's publish button posts a text with a photo (one picked photo taken off first) to the class, and the feed shows it. */
    @Test
    public void publishPost() throws IOException {
        logInWithClass(PHONE);
        // MainActivity's permission list is granted on the application before the picture flow
        // begins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        Fragment tab = classTab();
        IRecyclerView list = feed(tab);
        click(tab.getView().findViewById(R.id.floatingActionButton));
        ClassPublishDynamicActivity publish = launch(nextStarted(tab.getActivity()));
        type(publish, R.id.et_content, "今天自己穿衣服");
        // Row 0 of the picture grid starts as the empty slot; clicking it opens the choice dialog.
        click(row(publish.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        pickPicture(publish);
        // After a pick, row 0 holds the picture with its delete control. Removing it brings back
        // the empty slot, so the second pick checks that a removed photo is not sent.
        click(row(publish.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_del));
        click(row(publish.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        pickPicture(publish);
        // tv_right is the publish action.
        click(publish.findViewById(R.id.tv_right));
        waitFor(publish::isFinishing);
        // The server starts with two rows in develops, so the new post is at index 2.
        Map<String, Object> post = server.rows("develops").get(2);
        assertEquals("1", post.get("CLASS_ID"));
        assertEquals("1", post.get("HABIT_DEVELOP_FILETYPE"));
        // File type "1" marks a photo post. Its URL points at the server's record files, so the
        // picture was uploaded before the post was stored.
        assertTrue(((List<?>) post.get("HABIT_DEVELOP_URL")).get(0).toString().startsWith(server.baseUrl() + "/files/record/"));

        RadioGroup tabs = tab.getActivity().findViewById(R.id.rg_main);
        // Switching to another tab and back makes the class tab load its feed again.
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
        // 6 = three wrapper rows + the two official posts + the new post.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertNotNull(viewWithText(row(list, 2), "今天自己穿衣服"));
    }

    /**
     * Job 33: a report with a photo on someone else's post, from its detail, and feedback on a
     * circle as its introduction opens the same screen.
     */
    @Test
    public void reports() throws IOException {
        logInWithClass(PHONE);
        // User "1" is someone else, so the detail offers a report instead of a delete.
        String postId = (String) post("1", "老师的帖子", "2024-10-01 08:00:00").get("HABIT_DEVELOP_ID");
        Fragment tab = classTab();
        click(row(feed(tab), 2));
        ClassDongtaiDetailActivity detail = launch(nextStarted(tab.getActivity()));
        // The report action shows up only after the detail has loaded the post and its author.
        waitFor(() -> viewWithText(detail.getWindow().getDecorView(), "举报") != null);
        click(viewWithText(detail.getWindow().getDecorView(), "举报"));
        CircleFaceBackActivity report = launch(nextStarted(detail));
        type(report, R.id.et_circle_faceBack_content, "广告");
        RecyclerView pictures = report.findViewById(R.id.rv_circle_faceBack_pic);
        // A picked photo gone from the phone can't be uploaded: that is said, and nothing is sent.
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_empty));
        // Creating a temp file and then deleting it gives a path that points at nothing.
        File gone = File.createTempFile("gone", ".png");
        gone.delete();
        // Answers the picker directly, because pickPicture would write a real file.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(gone.getPath()))));
        // The upload fails on the missing file, so nothing reaches the feedback table.
        click(report.findViewById(R.id.tv_right));
        waitFor(() -> "文件上传错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("develop_feedbacks").isEmpty());
        // The broken picture is removed and replaced by a real one before the report is sent
        // again.
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_del));
        click(row(pictures, 0).findViewById(R.id.iv_item_pic_empty));
        pickPicture(report);
        click(report.findViewById(R.id.tv_right));
        waitFor(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.rows("develop_feedbacks").get(0);
        assertEquals(postId, stored.get("HABIT_DEVELOP_ID"));
        // Only one picture is stored, so the failed path was not kept next to the real one.
        assertEquals(1, ((List<?>) stored.get("DEVELOP_FEEDBACK_PIC")).size());

        // Launched directly with only a circle id, the same screen sends circle feedback to a
        // separate table.
        CircleFaceBackActivity feedback = launch(new Intent(RuntimeEnvironment.getApplication(), CircleFaceBackActivity.class)
                .putExtra("circleId", "1"));
        type(feedback, R.id.et_circle_faceBack_content, "希望多发活动");
        click(feedback.findViewById(R.id.tv_right));
        waitFor(feedback::isFinishing);
        assertEquals("希望多发活动", server.rows("circle_feedbacks").get(0).get("CIRCLE_FEEDBACK_CONTENT"));
    }

    /** Job 34: an official post's avatar in the feed opens the official posts, newest first, where one is liked. */
    @Test
    public void officialPosts() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        Fragment tab = classTab();
        // With no user posts, row 2 of the feed is the newest official post; its avatar opens the
        // official list.
        click(row(feed(tab), 2).findViewById(R.id.iv_head));
        GuanFangDynamicActivity official = launch(nextStarted(tab.getActivity()));
        IRecyclerView list = official.findViewById(R.id.rv_guanfang_dynamic);
        // 5 = two leading rows + the two official posts + one trailing row.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View newest = row(list, 2);
        assertNotNull(viewWithText(newest, "二十一天早睡挑战开始报名，坚持早睡早起，赢取习惯勋章。"));
        click(newest.findViewById(R.id.tv_dianzan));
        // The like is stored under the logged-in user's id.
        waitFor(() -> server.rows("develop_likes").size() == 1);
        assertEquals(userId, server.rows("develop_likes").get(0).get("USER_ID"));
        // The count on the row goes to 1 after the like.
        assertEquals("1", ((TextView) newest.findViewById(R.id.tv_dianzan)).getText().toString());
    }

    /**
     * Job 35: the class tab's "班级简介" shows the class; its manager changes the cover, the
     * name and the description.
     */
    @Test
    public void classIntroduction() throws IOException {
        String userId = logInWithClass(PHONE).get("USER_ID");
        Map<String, Object> member = new HashMap<>();
        member.put("CIRCLE_ID", "1");
        member.put("USER_ID", userId);
        // Role "2" gives the user a membership row that allows saving. introductionChecks leaves
        // this row out, and its save is refused.
        member.put("CIRCLE_ROLE", "2");
        server.insert("circle_members", member);
        Fragment tab = classTab();
        feed(tab);
        click(tab.getView().findViewById(R.id.tv_right));
        ClassIntroduceActivity intro = launch(nextStarted(tab.getActivity()));
        TextView title = intro.findViewById(R.id.tv_title);
        waitFor(() -> "小一班".equals(title.getText().toString()));
        // The member count shown is "2人", which includes the user added above.
        assertEquals("2人", ((TextView) intro.findViewById(R.id.tv_class_introduce_menber_count)).getText().toString());

        // Tapping the cover opens the picture dialog; the album choice leads to the picker.
        click(intro.findViewById(R.id.iv_class_introduce_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_slect_pic_album));
        pickPicture(intro);
        // The new cover is uploaded, and the class row's background then points at the server's
        // class files.
        waitFor(() -> server.rows("classes").get(0).get("CIRCLE_BACKGROUND").toString().contains("/files/class/"));

        click(intro.findViewById(R.id.tv_right));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick)).setText("向日葵");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        // The title shows the class name followed by the nickname in quotes, e.g. "小一班“向日葵“".
        waitFor(() -> "小一班“向日葵“".equals(title.getText().toString()));
        assertEquals("向日葵", server.rows("classes").get(0).get("NICKNAME"));

        // The edit link is visible here because of the manager row added above.
        click(intro.findViewById(R.id.tv_class_introduce_edit));
        // The intent is kept so the editor's result can be handed back to the introduction.
        ShadowActivity.IntentForResult editing = shadowOf(intro).getNextStartedActivityForResult();
        ClassIntroduceEditActivity edit = launch(editing.intent);
        type(edit, R.id.et_class_introduce_edit, "爱笑的小一班");
        click(edit.findViewById(R.id.btn_class_introduce_edit_save));
        waitFor(edit::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller by itself, so the
        // test passes the editor's result code and intent back by hand.
        shadowOf(intro).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("爱笑的小一班", ((TextView) intro.findViewById(R.id.tv_class_introduce_content)).getText().toString());
        assertEquals("爱笑的小一班", server.rows("classes").get(0).get("DESC"));
    }

    /**
     * Job 36: the class tab's album tile lists the pictures of the class's posts by day; one opens
     * full screen, where it is liked and commented on.
     */
    @Test
    public void classAlbum() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        Map<String, Object> post = post("1", "春游", "2024-10-01 08:00:00");
        // The returned row is changed into a two-picture photo post and inserted again; its id is
        // read from that second insert.
        post.put("HABIT_DEVELOP_FILETYPE", "1");
        post.put("HABIT_DEVELOP_URL", Arrays.asList(server.baseUrl() + "/files/media/trip_1.png",
                server.baseUrl() + "/files/media/trip_2.png"));
        String postId = (String) server.insert("develops", post).get("HABIT_DEVELOP_ID");
        Fragment tab = classTab();
        feed(tab);
        // The album tile opens the class album.
        click(tab.getView().findViewById(R.id.tv_class_banjixiangce));
        ClassAlbmActivity album = launch(nextStarted(tab.getActivity()));
        IRecyclerView days = album.findViewById(R.id.rv_class_albm);
        // 5 = two leading rows + a day header + that day's picture grid + one trailing row.
        waitFor(() -> days.getAdapter().getItemCount() == 5);
        // The total counts pictures, not posts: one post with two URLs gives "2照片".
        assertEquals("2照片", ((TextView) album.findViewById(R.id.tv_class_albm_pic_num)).getText().toString());
        assertNotNull(viewWithText(row(days, 2), "2024-10-01"));
        // Row 3 is the grid under the day header in row 2.
        RecyclerView pictures = row(days, 3).findViewById(R.id.rv_item_class_albm_data);
        click(row(pictures, 1));
        ClassAlbmDetailActivity detail = launch(nextStarted(album));
        // The counter is one-based over the total, so the second picture shows "2/2".
        assertEquals("2/2", ((TextView) detail.findViewById(R.id.tv_class_albm_detail_top)).getText().toString());

        click(detail.findViewById(R.id.cb_dianzan));
        waitFor(() -> ((CheckBox) detail.findViewById(R.id.cb_dianzan)).isChecked());
        // A like on a picture is stored against the post that holds the picture.
        assertEquals(postId, server.rows("develop_likes").get(0).get("HABIT_DEVELOP_ID"));
        // Clicking the bottom field opens the comment box that holds the text field and send
        // button.
        click(detail.findViewById(R.id.et_include_class_albm_bottom_comment));
        type(detail, R.id.et_habit_knowledage_comment_content, "好美");
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        TextView comments = detail.findViewById(R.id.cb_liuyan);
        // The comment count on the picture screen goes to 1 once the comment is stored.
        waitFor(() -> "1".equals(comments.getText().toString()));
        click(comments);
        IRecyclerView list = detail.findViewById(R.id.rv_class_albm_comment_list);
        // 4 = two leading rows + the comment + one trailing row.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertNotNull(viewWithText(row(list, 2), "好美"));
        assertEquals(userId, server.rows("develop_comments").get(0).get("USER_ID"));
    }

    /** Check-ins of a child today, as the habit tab's check-in stores them. */
    private static void checkIns(String userId, int count) {
        for (int i = 0; i < count; i++) {
            Map<String, Object> checkIn = new HashMap<>();
            checkIn.put("USER_ID", userId);
            checkIn.put("USER_HABIT_ID", "1");
            checkIn.put("HTYPE", "1");
            // Today's date puts every check-in inside the current week and month, whatever day the
            // test runs.
            checkIn.put("DEVELOP_DATE", LocalDate.now().toString());
            server.insert("develops", checkIn);
        }
    }

    /**
     * Job 37: the class tab's ranking tile shows the week's leader over the other children by
     * their check-ins, links to the month's ranking and to the rules.
     */
    @Test
    public void ranking() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        // A second child in class 1 gives the ranking someone to put above or below the user.
        Map<String, Object> classmate = new HashMap<>();
        classmate.put("USER_TYPE", "1");
        classmate.put("USER_NICKNAME", "小明");
        classmate.put("CLASS_ID", "1");
        // Three check-ins for the classmate and one for the user settle the order.
        checkIns((String) server.insert("users", classmate).get("USER_ID"), 3);
        checkIns(userId, 1);
        Fragment tab = classTab();
        feed(tab);
        click(tab.getView().findViewById(R.id.tv_class_bangdan));
        ClassHabitBangdanActivity week = launch(nextStarted(tab.getActivity()));
        IRecyclerView list = week.findViewById(R.id.recyclerView);
        // 4 = one leading row + the two children + one trailing row.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // In this list the leader is at row 1, because it has only one leading row.
        View leader = row(list, 1);
        assertEquals("小明", ((TextView) leader.findViewById(R.id.tv_class_bangdan_nickname)).getText().toString());
        assertEquals("3", ((TextView) leader.findViewById(R.id.tv_class_bangdan_times)).getText().toString());
        // The user's child follows at row 2 with one check-in.
        assertEquals("1", ((TextView) row(list, 2).findViewById(R.id.tv_class_bangdan_times)).getText().toString());

        // The month ranking reopens the same activity, with the month type passed in the "DATA"
        // extra.
        click(viewWithText(week.getWindow().getDecorView(), "习惯月榜"));
        Intent month = nextStarted(week);
        assertEquals(ClassHabitBangdanActivity.BANGDAN_TYPE_MONTH, month.getStringExtra("DATA"));
        // The rules link opens the rules activity.
        click(week.findViewById(R.id.tv_class_bangdan_count_rule));
        assertEquals(ClassHabitBangdanRuleActivity.class.getName(), nextStarted(week).getComponent().getClassName());
    }

    /** Moves the user's child to another class, or out of its class with "". */
    private static void moveChild(String userId, String classId) {
        // Scans every user row and changes CLASS_ID on the one that matches.
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put("CLASS_ID", classId);
                // The changed row is passed to insert again.
                server.insert("users", user);
            }
        }
    }

    /**
     * Job 30: a class without attendance devices says so on its attendance tile; a child without
     * a class gets the join button instead of the feed.
     */
    @Test
    public void classTabStates() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        // Class "4" is expected to have no attendance devices.
        moveChild(userId, "4");
        Fragment tab = classTab();
        feed(tab);
        // The attendance tile shows a toast and opens no screen.
        click(tab.getView().findViewById(R.id.tv_class_kaoqin));
        assertEquals("等待幼儿园添加考勤设备", ShadowToast.getTextOfLatestToast());

        moveChild(userId, "");
        // Refreshing the user info makes the app read the child's empty class.
        LoginUtil.getUserInfoThenFinish(tab.getActivity(), null);
        // The wait ends once the refresh has set the class state code to "6".
        waitFor(() -> "6".equals(AppConstant.CLASS_STATE_CODE));
        // A new main screen is built so its class tab starts from the new state.
        View empty = classTab().getView();
        // Without a class, the empty view replaces the feed list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_class_empty_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());
        click(empty.findViewById(R.id.btn_class_join));
        assertEquals(ClassApplyActivity.class.getName(), nextStarted((Activity) empty.getContext()).getComponent().getClassName());
    }

    /**
     * Job 32, the activity variants: a circle post opened with its activity carries the activity's
     * topic; an activity entry takes the child into the activity and is then updated.
     */
    @Test
    public void activityPosts() throws IOException {
        // The user's id is kept to check the activity membership at the end.
        String userId = logInWithClass(PHONE).get("USER_ID");
        // TYPE_PUBLISH is static, so it is set before launch; a value left by an earlier launch
        // would otherwise carry over into this screen.
        ClassPublishDynamicActivity.TYPE_PUBLISH = 0;
        ClassPublishDynamicActivity publish = launch(new Intent(RuntimeEnvironment.getApplication(), ClassPublishDynamicActivity.class)
                .putExtra("name", "早睡圈").putExtra("activity_id", "1").putExtra("circleId", "8"));
        // Lets the screen finish loading the activity it was opened with before the text is typed.
        settle();
        type(publish, R.id.et_content, "今晚八点半就睡了");
        click(publish.findViewById(R.id.tv_right));
        waitFor(publish::isFinishing);
        // Index 2 is the first row after the two the server starts with.
        Map<String, Object> post = server.rows("develops").get(2);
        // The post takes activity "1"'s topic as its title and keeps the circle id from the
        // intent.
        assertEquals("早睡挑战", post.get("HABIT_DEVELOP_TITLE"));
        assertEquals("8", post.get("CIRCLE_ID"));

        // isUpdate=false makes the screen create a new entry and add the child to the activity.
        CollectionActivityPublishDynamicActivity entry = launch(new Intent(RuntimeEnvironment.getApplication(),
                CollectionActivityPublishDynamicActivity.class).putExtra("activity_id", "1").putExtra("activity_class_id", "1")
                .putExtra("isUpdate", false));
        type(entry, R.id.et_content, "第一天");
        click(row(entry.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        pickPicture(entry);
        click(entry.findViewById(R.id.tv_right));
        waitFor(entry::isFinishing);
        Map<String, Object> member = server.rows("activity_members").get(0);
        assertEquals(userId, member.get("USER_ID"));
        // The record id created with the entry is what the update screen needs.
        String recordId = (String) member.get("HABIT_RECORD_ID");
        // isUpdate=true, together with the record id, points the screen at the existing entry.
        CollectionActivityPublishDynamicActivity update = launch(new Intent(RuntimeEnvironment.getApplication(),
                CollectionActivityPublishDynamicActivity.class).putExtra("activity_id", "1").putExtra("activity_class_id", "1")
                .putExtra("isUpdate", true).putExtra("habitRecordId", recordId));
        type(update, R.id.et_content, "第二天");
        click(row(update.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_item_pic_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_select_album));
        pickPicture(update);
        click(update.findViewById(R.id.tv_right));
        waitFor(update::isFinishing);
        // Four rows means the update changed the entry instead of adding a post: two seeded rows,
        // the circle post, and the entry.
        assertEquals(4, server.rows("develops").size());
        assertEquals("第二天", server.rows("develops").get(3).get("HABIT_DEVELOP_SHARE"));
    }

    /** Jobs 31, 33 and 36: an empty comment on a post, report, or comment on an album picture is not sent. */
    @Test
    public void emptyTexts() {
        logInWithClass(PHONE);
        String postId = (String) post("1", "老师的帖子", "2024-10-01 08:00:00").get("HABIT_DEVELOP_ID");
        Fragment tab = classTab();
        click(row(feed(tab), 2));
        ClassDongtaiDetailActivity detail = launch(nextStarted(tab.getActivity()));
        waitFor(() -> viewWithText(detail.getWindow().getDecorView(), "举报") != null);
        // Sending from an empty comment box is refused with a toast.
        click(detail.findViewById(R.id.tv_liuyan));
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        click(viewWithText(detail.getWindow().getDecorView(), "举报"));
        CircleFaceBackActivity report = launch(nextStarted(detail));
        // Two spaces count as empty, so whitespace alone is rejected.
        type(report, R.id.et_circle_faceBack_content, "  ");
        click(report.findViewById(R.id.tv_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The album picture screen is fed one picture directly, tied to the post through its id.
        PicOrVideoBean picture = new PicOrVideoBean();
        picture.setHABIT_DEVELOP_ID(postId);
        picture.setHABIT_DEVELOP_FILETYPE("1");
        picture.setURL(server.baseUrl() + "/files/media/trip_1.png");
        // Opens at position 0, with the total passed as a string.
        ClassAlbmDetailActivity album = launch(new Intent(RuntimeEnvironment.getApplication(), ClassAlbmDetailActivity.class)
                .putExtra("position", 0).putExtra("picOrVideoBeen", new ArrayList<>(Arrays.asList(picture))).putExtra("totalPic", "1"));
        click(album.findViewById(R.id.et_include_class_albm_bottom_comment));
        click(album.findViewById(R.id.tv_habit_knowledage_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Settling lets any request that was started arrive before the tables are checked.
        settle();
        assertTrue(server.rows("develop_comments").isEmpty());
        assertTrue(server.rows("develop_feedbacks").isEmpty());
    }

    /** Job 32: an empty post is not sent, and an album upload needs a picture or a video. */
    @Test
    public void publishChecks() {
        // Each refused send in this test leaves develops at its two seeded rows.
        logInWithClass(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        Fragment tab = classTab();
        feed(tab);
        click(tab.getView().findViewById(R.id.floatingActionButton));
        ClassPublishDynamicActivity publish = launch(nextStarted(tab.getActivity()));
        // Publishing with neither text nor pictures is refused.
        click(publish.findViewById(R.id.tv_right));
        assertEquals("请输入您的想法或上传图片、视频", ShadowToast.getTextOfLatestToast());

        // The album's add button opens the same publish screen in album-upload mode, with a
        // different title.
        click(tab.getView().findViewById(R.id.tv_class_banjixiangce));
        ClassAlbmActivity album = launch(nextStarted(tab.getActivity()));
        click(album.findViewById(R.id.iv_class_albm_add));
        ClassPublishDynamicActivity upload = launch(nextStarted(album));
        assertEquals("上传相册", ((TextView) upload.findViewById(R.id.tv_title)).getText().toString());
        type(upload, R.id.et_content, "运动会");
        click(upload.findViewById(R.id.tv_right));
        // In album mode, text alone is not enough; a picture or video is required.
        assertEquals("请上传图片或视频", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(2, server.rows("develops").size());
    }

    /** Job 34: an official post the user liked before can't be liked again. */
    @Test
    public void officialLikedOnce() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        // Seeds a like by this user on post "2", which the row check below shows is the newest
        // official post.
        Map<String, Object> like = new HashMap<>();
        like.put("HABIT_DEVELOP_ID", "2");
        like.put("USER_ID", userId);
        server.insert("develop_likes", like);
        GuanFangDynamicActivity official = launch(new Intent(RuntimeEnvironment.getApplication(), GuanFangDynamicActivity.class));
        IRecyclerView list = official.findViewById(R.id.rv_guanfang_dynamic);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        TextView likes = row(list, 2).findViewById(R.id.tv_dianzan);
        // A post liked before loading shows its like control disabled.
        assertFalse(likes.isEnabled());
        // The click must leave both the count and the table unchanged.
        click(likes);
        settle();
        assertEquals("1", likes.getText().toString());
        assertEquals(1, server.rows("develop_likes").size());
    }

    /** Job 35: a class name is required, and only the class's managers may change it. */
    @Test
    public void introductionChecks() {
        // No manager row is added here, so the user is an ordinary member.
        logInWithClass(PHONE);
        Fragment tab = classTab();
        feed(tab);
        click(tab.getView().findViewById(R.id.tv_right));
        ClassIntroduceActivity intro = launch(nextStarted(tab.getActivity()));
        waitFor(() -> "小一班".equals(((TextView) intro.findViewById(R.id.tv_title)).getText().toString()));
        // The edit link is hidden for someone who is not a manager.
        assertEquals(View.GONE, intro.findViewById(R.id.tv_class_introduce_edit).getVisibility());
        click(intro.findViewById(R.id.tv_right));
        // Saving an empty name is refused before any request is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("请输入班级名", ShadowToast.getTextOfLatestToast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick)).setText("向日葵");
        // A filled-in name reaches the server, which refuses it for a non-manager.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        waitFor(() -> "只有班级管理员可以修改班级信息".equals(ShadowToast.getTextOfLatestToast()));
        // The title keeps the old name after the refusal.
        assertEquals("小一班", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Job 37: a month without check-ins shows the empty page. */
    @Test
    public void emptyRanking() {
        logInWithClass(PHONE);
        // Launched straight into month mode. Nobody has checked in, so the month has no data.
        ClassHabitBangdanActivity month = launch(new Intent(RuntimeEnvironment.getApplication(), ClassHabitBangdanActivity.class)
                .putExtra("DATA", ClassHabitBangdanActivity.BANGDAN_TYPE_MONTH));
        // The empty page's text appears once the empty reply has arrived.
        waitFor(() -> viewWithText(month.getWindow().getDecorView(), "暂无数据") != null);
        assertEquals("习惯月榜", ((TextView) month.findViewById(R.id.tv_title)).getText().toString());
        // In month mode the right-hand link is hidden.
        assertEquals(View.GONE, month.findViewById(R.id.tv_right).getVisibility());
    }
}
