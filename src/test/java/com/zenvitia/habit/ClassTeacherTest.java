/*
 * Drives the app's class and teacher screens under Robolectric against the server that AppTestBase
 * exposes as server. Each test logs a phone account into a class and puts rows into the server's
 * tables. It then clicks through screens starting from the main screen, and checks both the views
 * shown and the rows the app wrote back. classTab opens the main screen on its class page and
 * waits until AppConstant.CIECLE_ID reads "1"; several screens send that id, so tests reach it, or
 * wait the same way, before going further. The helpers at the end store evaluations, make video
 * files with a set duration, and read or rewrite the child's row in the users table.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.activity.clas.ContactsDetailActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.dialog.ClassFragmentResultDialog;
import com.zenvitia.habit.net.AppConfig;
import com.zenvitia.habit.ui.gongyu.GYDPDetailActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.MyMessageClickUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38–45: contacts and mails, notices, collection video, questionnaire, teachers, remarks, reviews. */
public class ClassTeacherTest extends AppTestBase {

    /**
     * Every test here logs in, or creates its account, with this number.
     */
    private static final String PHONE = "13800111001";

    /** Opens the class tab of a new main screen once the class's reply has set the circle id its screens send. */
    private static MainActivity classTab() {
        // setup() takes the activity through create, start and resume, so its pager and fragments
        // exist before the page is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(0);
        // Both conditions are needed: the circle id comes with the class reply, while the contacts
        // button only exists once the class page is inflated, and clicking earlier would hit a
        // null view.
        waitFor(() -> "1".equals(AppConstant.CIECLE_ID) && main.findViewById(R.id.tv_class_tongxunlu) != null);
        return main;
    }

    /**
     * Searches under the activity's decor view; callers compare the result with null, so a missing
     * text yields null rather than a failure.
     */
    private static View text(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    /** Job 38: the class's teachers from the class tab; a mail thread read, answered and cleared. */
    @Test
    public void contactsAndMails() {
        // The returned map carries the ids written into the mail row, so the mail belongs to this
        // parent and child.
        Map<String, String> account = logInWithClass(PHONE);
        // IS_READ starts at 0 so both the unread mark and the later change to 1 can be checked;
        // the reply sent below is expected to be stored with SIGN 2, against the 1 given here.
        server.insert("mails", row("TID", "1", "PID", account.get("PARENT_ID"), "CID", account.get("USER_ID"),
                "SIGN", "1", "CONTENT", "明天记得带水杯", "MCTIME", "2024-09-03 10:00:00", "IS_READ", "0"));
        MainActivity main = classTab();
        click(main.findViewById(R.id.tv_class_tongxunlu));
        Activity contacts = launch(nextStarted(main));
        waitFor(() -> text(contacts, "王老师") != null);
        // The mark is visible because the stored mail is still unread.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.iv_is_read).getVisibility());
        // For this teacher the call button is expected to give a toast instead of starting a
        // dialer.
        click(text(contacts, "电话"));
        assertEquals("暂无电话信息", ShadowToast.getTextOfLatestToast());

        click(text(contacts, "私信"));
        Activity detail = launch(nextStarted(contacts));
        assertEquals(ContactsDetailActivity.class, detail.getClass());
        assertEquals("王老师", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> text(detail, "明天记得带水杯") != null);
        // Merely opening the thread must mark the stored mail read; no other action comes before
        // this check.
        assertEquals("1", server.rows("mails").get(0).get("IS_READ"));
        type(detail, R.id.et_input, "好的，谢谢老师");
        click(detail.findViewById(R.id.btn_send));
        // An empty input alone could pass before the server answers; also requiring the sent text
        // proves the list was refreshed.
        waitFor(() -> ((TextView) detail.findViewById(R.id.et_input)).length() == 0 && text(detail, "好的，谢谢老师") != null);
        // The reply is the second row, at index 1, after the stored mail.
        assertEquals("2", server.rows("mails").get(1).get("SIGN"));

        // tv_right opens a confirmation dialog, and confirming it is expected to delete the whole
        // thread, so both rows leave the table.
        click(detail.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> server.rows("mails").isEmpty());
        // The screen must drop the reply from its own list as well, not only from the server.
        waitFor(() -> text(detail, "好的，谢谢老师") == null);
    }

    /** Job 39: the class's notices from the class tab; one opened, read, and its video played. */
    @Test
    public void notices() {
        Map<String, String> account = logInWithClass(PHONE);
        // This nickname is what the reader list must show once this child has read the notice.
        setChild(account, "USER_NICKNAME", "小明");
        MainActivity main = classTab();
        click(main.findViewById(R.id.tv_class_dianping));
        Activity list = launch(nextStarted(main));
        // No notice row is inserted here, so the listed notice and its video come from the
        // server's own data.
        waitFor(() -> text(list, "来自：王老师") != null);
        assertNotNull(text(list, "本周五上午九点举行亲子运动会，请家长准时参加。"));
        click(list.findViewById(R.id.mainline));
        Activity detail = launch(nextStarted(list));
        // Opening the detail records a read, so the counter reaches one and a notice_reads row
        // names this child.
        waitFor(() -> "已读1人".equals(((TextView) detail.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals("小明", ((TextView) detail.findViewById(R.id.tv_persons)).getText().toString());
        assertEquals(account.get("USER_ID"), server.rows("notice_reads").get(0).get("USER_ID"));
        click(detail.findViewById(R.id.rl_item_class_video));
        // Only the file name is compared, because the URL starts with the server's base address.
        assertTrue(nextStarted(detail).getStringExtra("videoUrl").endsWith("/notice.mp4"));
    }

    /**
     * Job 40: the collection requirements from the class tab; a 20 s video picked, uploaded and
     * rewarded, which the class tab reports; a 10 s video is refused.
     */
    @Test
    public void collectionVideo() throws IOException {
        logInWithClass(PHONE);
        MainActivity main = classTab();
        click(main.findViewById(R.id.iv_class_habit_collection));
        // Kept so that the result can later be delivered to the main screen as the answer to this
        // very intent.
        Intent opened = nextStarted(main);
        Activity collection = launch(opened);
        RecyclerView pictures = collection.findViewById(R.id.recyclerView);
        // Two items in the picture list show the requirements have loaded before the join button
        // is used.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        // video(10000) is 10 s, below the limit the toast states, so this pick must be refused
        // without an upload.
        Intent picked = new Intent().setData(Uri.fromFile(video(10000)));
        click(collection.findViewById(R.id.tv_join));
        // The picker is started for a result, so this chooser intent is answered twice below, once
        // per video.
        Intent chooser = shadowOf(collection).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(collection).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertEquals("视频时长需要15秒以上", ShadowToast.getTextOfLatestToast());

        // The same Intent gets new data: 20000 ms passes the length check and starts the upload.
        picked.setData(Uri.fromFile(video(20000)));
        shadowOf(collection).receiveResult(chooser, Activity.RESULT_OK, picked);
        // After a successful upload the screen finishes itself, and the wait depends on that.
        waitFor(collection::isFinishing);
        assertTrue(server.rows("collect_videos").get(0).get("URLS").toString().startsWith(server.baseUrl() + "/files/collection/"));
        Intent result = shadowOf(collection).getResultIntent();
        // For this 20 s video the returned DATA is expected to be "20".
        assertEquals("20", result.getStringExtra("DATA"));
        // Results are not passed between activities on their own here, so the result is handed to
        // the main screen, which must answer with its result dialog.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, result);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClassFragmentResultDialog);
    }

    /**
     * Job 41: the questionnaire page for the child, opened from the class tab; once the page has
     * recorded the answers, the class tab refuses another round.
     */
    @Test
    public void questionnaire() throws ReflectiveOperationException {
        Map<String, String> account = logInWithClass(PHONE);
        MainActivity main = classTab();
        click(main.findViewById(R.id.iv_class_questionnaire));
        Intent opened = nextStarted(main);
        Activity page = launch(opened);
        WebView webView = page.findViewById(R.id.webView);
        // The loaded address is the configured questionnaire base with the child's USER_ID
        // appended.
        assertEquals(AppConfig.QUESTIONNAIRE_URL + account.get("USER_ID"), shadowOf(webView).getLastLoadedUrl());
        // The page calls back through a JavaScript interface registered as "android"; the shadow
        // WebView runs no script, so the test invokes that method itself.
        Object js = shadowOf(webView).getJavascriptInterface("android");
        Method submitted = js.getClass().getMethod("submitSuccess");
        // setAccessible covers an interface class that is not public; getMethod already required
        // the method itself to be public.
        submitted.setAccessible(true);
        submitted.invoke(js);
        // settle lets whatever the callback posted run before the finishing check.
        settle();
        assertTrue(page.isFinishing());
        // The page's own result code is passed on, with no data, to the main screen.
        shadowOf(main).receiveResult(opened, shadowOf(page).getResultCode(), null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClassFragmentResultDialog);

        // An answer row for this child should make the server report the questionnaire as done, so
        // a second tap only gives a toast.
        server.insert("questionnaire_answers", row("USER_ID", account.get("USER_ID")));
        click(main.findViewById(R.id.iv_class_questionnaire));
        waitFor(() -> "您已经参加过问卷调查了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Job 42: a teacher's profile from the contacts, and a comment on the teacher with red
     * flowers paid in the child's points; more flowers than the points pay for are refused.
     */
    @Test
    public void teacherComment() {
        Map<String, String> account = logInWithClass(PHONE);
        // With 30 points, the choice at position 3 costs more and is refused, while position 1
        // ends as 2 flowers charged 20, that is 10 points per flower.
        setChild(account, "USER_INTEGRAL", "30");
        MainActivity main = classTab();
        click(main.findViewById(R.id.tv_class_tongxunlu));
        Activity contacts = launch(nextStarted(main));
        waitFor(() -> contacts.findViewById(R.id.iv_head) != null);
        // The avatar's parent is clicked, so the row that holds it opens the teacher's profile.
        click((View) contacts.findViewById(R.id.iv_head).getParent());
        Activity teacher = launch(nextStarted(contacts));
        waitFor(() -> "王老师".equals(((TextView) teacher.findViewById(R.id.tv_nick_name)).getText().toString()));
        assertEquals("小一班", ((TextView) teacher.findViewById(R.id.tv_banji)).getText().toString());
        assertEquals("0条", ((TextView) teacher.findViewById(R.id.num4)).getText().toString());

        click(teacher.findViewById(R.id.img));
        Activity comment = launch(nextStarted(teacher));
        assertEquals("教师点评", ((TextView) comment.findViewById(R.id.tv_title)).getText().toString());
        // The remaining points arrive asynchronously; the label only has to contain 30.
        waitFor(() -> ((TextView) comment.findViewById(R.id.tv_last_jifen)).getText().toString().contains("30"));
        RecyclerView flowers = comment.findViewById(R.id.rec);
        click(flowers.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img));
        // This toast uses its own layout, so its text is read from the R.id.text view of the toast
        // rather than through getTextOfLatestToast.
        assertEquals("您的习惯币不足", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        click(flowers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img));
        // The refused tap left nothing selected, so the label counts only the 2 flowers of
        // position 1.
        assertEquals("已选 2 朵", ((TextView) comment.findViewById(R.id.tv_flower_choose)).getText().toString());
        type(comment, R.id.tv_content_dongtai, "王老师辛苦了");
        click(comment.findViewById(R.id.tv_right));
        waitFor(comment::isFinishing);
        Map<String, Object> stored = server.rows("teacher_comments").get(0);
        // 2 flowers at 10 points each give the 20 checked as USER_INTEGRAL_USED below.
        assertEquals("2", stored.get("FLOWER"));
        assertEquals("1", stored.get("CLASS_ID"));
        assertEquals("20", child(account).get("USER_INTEGRAL_USED"));
    }

    /**
     * Job 43: the teachers' remarks on the child, opened from a remark message, and a reply to
     * one, which an empty text doesn't send.
     */
    @Test
    public void remarks() {
        Map<String, String> account = logInWithClass(PHONE);
        setChild(account, "USER_NICKNAME", "小明");
        // The stored evaluation's id is kept to check that the reply is attached to it.
        String id = evaluation(account, "1", "小明今天主动收拾玩具").get("HABIT_EVALUATION_ID").toString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the remarks are asked by the circle id that the class tab's reply sets
        waitFor(() -> "1".equals(AppConstant.CIECLE_ID));
        // A push payload with message type 11 and content type 1 goes straight to the click
        // handler, which is expected to start the remark list.
        JpushExtraBean message = new JpushExtraBean();
        message.setMessageType("11");
        message.setContentType("1");
        MyMessageClickUtil.handleMessage(main, message);
        Intent opened = nextStarted(main);
        Activity remarks = launch(opened);
        waitFor(() -> text(remarks, "小明今天主动收拾玩具") != null);
        assertNotNull(text(remarks, "王老师"));
        assertNotNull(text(remarks, "#按时作息#"));

        click(remarks.findViewById(R.id.noticeLine));
        Activity reply = launch(nextStarted(remarks));
        assertEquals("家长回复", ((TextView) reply.findViewById(R.id.tv_title)).getText().toString());
        // The first send has an empty field and must only give a toast; nothing is stored before
        // the typed retry.
        click(reply.findViewById(R.id.tv_right));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        type(reply, R.id.tv_content_dongtai, "谢谢老师");
        click(reply.findViewById(R.id.tv_right));
        waitFor(reply::isFinishing);
        assertEquals(id, server.rows("evaluation_comments").get(0).get("HABIT_EVALUATION_ID"));
        // Launching the same intent again reloads the list, which must now show the reply after
        // the child's nickname.
        Activity again = launch(opened);
        waitFor(() -> text(again, "小明：谢谢老师") != null);
    }

    /** Job 44: the habit review tab lists the evaluations of the child; a row opens its detail. */
    @Test
    public void reviewList() {
        Map<String, String> account = logInWithClass(PHONE);
        String id = evaluation(account, "1", "小明午睡很安静").get("HABIT_EVALUATION_ID").toString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openReview switches to the second bottom tab and returns the intent that the tapped row
        // started.
        Intent detail = openReview(main, "小明午睡很安静");
        // With one evaluation the empty view stays hidden, unlike in reviewsNeedAClass.
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(GYDPDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole review travels as a serializable DianPingBean, and its id must match the
        // stored evaluation.
        assertEquals(id, ((DianPingBean) detail.getSerializableExtra("DianPingBean")).HABIT_EVALUATION_ID);
    }

    /** Job 44: without a class the review tab asks to join one, and its button opens the class application. */
    @Test
    public void reviewsNeedAClass() {
        // The account is created and logged in through the login screen instead of through
        // logInWithClass, so it belongs to no class.
        server.addAccount(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        // The intent the login started is taken before the main screen is built here.
        nextStarted(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast appears during setup, before any tab is clicked.
        assertEquals("请先加入班级", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        click(main.findViewById(R.id.tv_join_class));
        assertEquals(ClassApplyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Job 45: a review's detail from the review tab: liked, commented on through the reply screen,
     * and the comment answered by the review's author (here the user, as the teacher screen
     * jrdp_xz stores a review), which an empty answer doesn't reach.
     */
    @Test
    public void reviewDetail() {
        Map<String, String> account = logInWithClass(PHONE);
        setChild(account, "USER_NICKNAME", "小明");
        evaluation(account, account.get("USER_ID"), "今天大家都按时午睡了");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built with a controller instead of launch, so pause and resume can be driven later to
        // make the detail reload.
        ActivityController<GYDPDetailActivity> controller = Robolectric.buildActivity(GYDPDetailActivity.class,
                openReview(main, "今天大家都按时午睡了")).setup();
        GYDPDetailActivity detail = controller.get();
        TextView likes = detail.findViewById(R.id.tv_xin);
        // Likes start at 0; the click must raise them to 1 and store a like under this user.
        waitFor(() -> "0".equals(likes.getText().toString()));
        click(likes);
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(account.get("USER_ID"), server.rows("evaluation_likes").get(0).get("USER_ID"));

        click(detail.findViewById(R.id.tv_pl));
        Activity reply = launch(nextStarted(detail));
        type(reply, R.id.tv_content_dongtai, "谢谢老师");
        click(reply.findViewById(R.id.tv_right));
        waitFor(reply::isFinishing);
        // Pausing and resuming the detail makes it fetch its comments again after the reply screen
        // has closed.
        controller.pause().resume();
        TextView comments = detail.findViewById(R.id.tv_pl);
        waitFor(() -> "1".equals(comments.getText().toString()));
        RecyclerView list = detail.findViewById(R.id.irv_remark);
        // atEnd scrolls as a side effect and returns true, so the text lookup runs after the last
        // comment row can be bound.
        waitFor(() -> atEnd(list) && text(detail, "谢谢老师") != null);

        // Tapping the answer link on the new comment reveals the inline comment bar.
        click(text(detail, "回复"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_habit_knowledage_comment_content, "不客气");
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        // The answer is shown as one name answering another; both are 小明 here because the user
        // wrote the review and the comment.
        waitFor(() -> atEnd(list) && text(detail, "小明回复小明:不客气") != null);
        assertEquals("不客气", server.rows("evaluation_returns").get(0).get("EVALUATION_COMMENT_CONTENT"));
    }

    /** Scrolls the list to its end (the review's header fills the screen); true. */
    private static boolean atEnd(RecyclerView list) {
        // scrollToPosition jumps without animation, so the last rows are bound on the next layout
        // pass.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    /** Opens the review tab of the main screen and taps the review that reads content. */
    private static Intent openReview(MainActivity main, String content) {
        // Child 1 of the bottom radio group is the review tab.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(1));
        waitFor(() -> text(main, content) != null);
        View row = text(main, content);
        // Climbs from the matched text view to the row that is a direct child of the RecyclerView,
        // so the click lands on the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        return nextStarted(main);
    }

    /** Stores an evaluation of the account's child by the teacher, as the teacher's app would. */
    private static Map<String, Object> evaluation(Map<String, String> account, String teacherId, String content) {
        // STUDENTS and EVALUATION_URL are lists: the only student is the account's child, and the
        // picture URL uses the server's base address.
        return server.insert("evaluations", row("TEACHER_ID", teacherId, "STUDENTS", Arrays.asList(account.get("USER_ID")),
                "TYPE", "2", "HABIT_ID", "1", "EVALUATION_TITLE", "本周表现", "EVALUATION_CONTENT", content,
                "EVALUATION_TIME", "2024-09-05 16:00:00", "EVALUATION_URL_TYPE", "1",
                "EVALUATION_URL", Arrays.asList(server.baseUrl() + "/files/media/evaluation.png")));
    }

    /** A video file of the given length in milliseconds. */
    private static File video(int duration) throws IOException {
        // The file content is four bytes; the length the app reads comes from the metadata given
        // to the shadow retriever for this exact path.
        File file = File.createTempFile("video", ".mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        // Durations are in milliseconds, as METADATA_KEY_DURATION reports them: 10000 is 10 s.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(duration));
        return file;
    }

    /** The stored row of the account's child. */
    private static Map<String, Object> child(Map<String, String> account) {
        // Matches on USER_ID; if no row matches, the test fails with an AssertionError instead of
        // getting null.
        for (Map<String, Object> user : server.rows("users")) {
            if (account.get("USER_ID").equals(user.get("USER_ID"))) {
                return user;
            }
        }
        throw new AssertionError("no child");
    }

    private static void setChild(Map<String, String> account, String column, String value) {
        Map<String, Object> child = child(account);
        // After the column is changed, the row is passed to insert again so that the server holds
        // the new value.
        child.put(column, value);
        server.insert("users", child);
    }
}
