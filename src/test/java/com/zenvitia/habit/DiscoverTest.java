/*
 * Drives the discover tab and the screens it leads to under Robolectric against the server from
 * AppTestBase: articles, topics, paid videos, growth-video courses, picture books, collections,
 * web pages, and the class feed's media viewers. Most tests begin with openDiscover. It logs in,
 * builds the main screen, switches to the discover tab and waits until SpUtils holds both the
 * article page and the banners, then returns the discover fragment's view. It also fills the
 * account and main fields that later checks read. Helpers click banner pages, list rows and
 * fragment pages. buy marks a course as paid by inserting an order row, and surfaceCreated feeds
 * surface callbacks and media info to the shadows so the players can start.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.add.fragment.ClassFragment;
import com.zenvitia.habit.fragment.FindFragment;
import com.zenvitia.habit.pay.PayCenterActivity;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.ui.GrowActivity;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.ui.PictureBookStudyActivity;
import com.zenvitia.habit.ui.ScreenOffAdminReceiver;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.ui.VideoStudyActivity;
import com.zenvitia.habit.util.SpUtils;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 64–75: discover tab, articles, topics, videos, courses, picture books, collections, viewers. */
public class DiscoverTest extends AppTestBase {

    private static final String PHONE = "13800150001";

    /** The account and main screen openDiscover logged in and opened. */
    private Map<String, String> account;
    private MainActivity main;

    /** Logs in and opens the discover tab of the main screen once its first page has come. */
    private View openDiscover() {
        // Fills the account field so tests can read the user id after opening the tab.
        account = logInWithClass(PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3));
        // The tab counts as ready only when both the first article page and the banner list are
        // cached in SpUtils.
        waitFor(() -> SpUtils.getFaXianMainArticalBean() != null && SpUtils.getFaxianBannerBeans() != null);
        // The discover fragment is found by type among the main screen's fragments, and its view
        // is what the tests search.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no discover tab");
    }

    /** The shown view with the id in the rows of a list (past its two header rows). */
    private static View shownIn(RecyclerView list, int id) {
        // Starts at position 2 to skip the two header rows and stops before the last position, so
        // the trailing row is never searched.
        for (int position = 2; position < rows(list) - 1; position++) {
            // shownView is expected to return only a view that is shown, so a row where the id is
            // hidden is passed over.
            View found = shownView(row(list, position), id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    private static int rows(View list) {
        // Counts every adapter item, extra rows included, which is why the expected counts below
        // are written as items plus 2 or 3.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Clicks a page of a banner strip. */
    private static void clickBanner(View banners, int page) {
        // The banner widget's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) banners).getChildAt(0);
        // Jumps without smooth scrolling, then idles the main looper so the pager lays out the
        // page.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; with
            // width w, page 2 sits at left 2w once scrollX is 2w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page " + page);
    }

    /** The view of the fragment a pager of fragments shows. */
    private static View page(ViewPager pager) {
        // instantiateItem returns the fragment the adapter holds for the current position, so this
        // reads the shown page's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The header of an IRecyclerView, which holds views its screen fills. */
    private static View header(Activity activity, int listId) {
        // The header container holds the detail views these screens fill, outside the adapter's
        // rows.
        return ((IRecyclerView) activity.findViewById(listId)).getHeaderContainer();
    }

    /** Job 64: banners, menu, today's picks, videos, goods and the latest articles; page 1 is kept. */
    @Test
    public void discoverTab() {
        View find = openDiscover();
        View list = find.findViewById(R.id.recyclerView);
        // More than 3 rows means article rows have arrived beyond the extra rows.
        waitFor(() -> rows(list) > 3);
        assertEquals(2, rows(find.findViewById(R.id.recyclerView_today)));
        assertEquals(5, rows(find.findViewById(R.id.recyclerView_menu)));
        assertEquals(2, rows(find.findViewById(R.id.recyclerView_grow)));
        assertEquals(2, rows(find.findViewById(R.id.recyclerView_goods)));
        // 8 articles of the first page plus the 3 extra rows.
        assertEquals(8 + 3, rows(list));
        // Only the first page is cached, with the same 8 articles the list shows.
        assertEquals(8, SpUtils.getFaXianMainArticalBean().getFINDLIST().size());
        assertEquals(6, SpUtils.getFaxianBannerBeans().size());
        // All 6 cached banners become pages of the banner pager.
        assertEquals(6, ((ViewPager) ((ViewGroup) find.findViewById(R.id.banners)).getChildAt(0)).getAdapter().getCount());
    }

    /** Job 65: an article from today's picks is read, liked, collected and commented on; its comment liked. */
    @Test
    public void article() {
        View find = openDiscover();
        // Row 0 of today's picks opens its article through the ll_zhishi area.
        click(row(find.findViewById(R.id.recyclerView_today), 0).findViewById(R.id.ll_zhishi));
        HabitKnowledgeActivity article = launch(nextStarted(main));
        // The article's title and counters live in the list's header, not in the activity layout.
        View head = header(article, R.id.rv_habit_knowledage);
        waitFor(() -> "如何帮孩子养成早睡早起的习惯".equals(text(head, R.id.tv_title_know)));
        assertEquals("习惯知识详情", text(article.getWindow().getDecorView(), R.id.tv_title));
        click(head.findViewById(R.id.tv_dz_know));
        // Each counter starts at 0 and must read 1 once the server has accepted the like, the
        // collection or the comment.
        waitFor(() -> "1".equals(text(head, R.id.tv_dz_know)));
        click(head.findViewById(R.id.tv_sc_know));
        waitFor(() -> "1".equals(text(head, R.id.tv_sc_know)));
        click(head.findViewById(R.id.tv_pl_know));
        // The comment counter opens the inline comment bar, which has to hide again after a send.
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        type(article, R.id.et_habit_knowledage_comment_content, "写得真好");
        click(article.findViewById(R.id.tv_habit_knowledage_comment_send));
        waitFor(() -> "1".equals(text(head, R.id.tv_pl_know)));
        assertEquals(View.GONE, article.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        // Row 2 is the first comment, after the two header rows.
        View comment = row(article.findViewById(R.id.rv_habit_knowledage), 2);
        assertEquals("写得真好", text(comment, R.id.tv_dt_content));
        click(comment.findViewById(R.id.tv_dianzan));
        // The row is fetched again inside the condition, since the list may rebind it after the
        // like.
        waitFor(() -> "1".equals(text(row(article.findViewById(R.id.rv_habit_knowledage), 2), R.id.tv_dianzan)));
        assertEquals("写得真好", server.rows("find_comments").get(0).get("FIND_COMMENT_VALUE"));
        // FIND_ID 1 is the article that today's first pick opened.
        assertEquals("1", server.rows("find_likes").get(0).get("FIND_ID"));
        assertEquals("1", server.rows("find_collections").get(0).get("FIND_ID"));
        assertEquals(1, server.rows("find_comment_likes").size());
    }

    /** Job 66: a topic from the banners, with its expert view, takes a comment (after a turn of the screen) that its comments tab lists. */
    @Test
    public void topic() {
        View find = openDiscover();
        clickBanner(find.findViewById(R.id.banners), 2);
        // Built with a controller so that recreate can stand for a screen rotation; the topic must
        // load again on the new instance.
        ActivityController<HabitSpecialActivity> opened = Robolectric.buildActivity(HabitSpecialActivity.class, nextStarted(main)).setup();
        waitFor(() -> viewWithText(opened.get().getWindow().getDecorView(), "话题：孩子做事磨蹭怎么办") != null);
        // recreate hands back the controller, and get() yields the new activity; the earlier
        // reference is not used after this.
        HabitSpecialActivity topic = opened.recreate().get();
        waitFor(() -> viewWithText(topic.getWindow().getDecorView(), "话题：孩子做事磨蹭怎么办") != null);
        click(topic.findViewById(R.id.iv_special_comment));
        type(topic, R.id.et_habit_knowledage_comment_content, "我们用计时器");
        click(topic.findViewById(R.id.tv_habit_knowledage_comment_send));
        // The comment bar hiding marks the comment as sent.
        waitFor(() -> topic.findViewById(R.id.rl_habit_knowledge_comment).getVisibility() == View.GONE);
        // This tab moves the pager to page 1, where the comment list lives.
        click(topic.findViewById(R.id.rb_allpingluan));
        assertEquals(1, ((ViewPager) topic.findViewById(R.id.vp_special)).getCurrentItem());
        // shownView picks the comment list that is shown, in case more than one view in the window
        // has this id.
        View comments = shownView(topic.getWindow().getDecorView(), R.id.rv_topic_comment);
        // 4 rows are one comment plus 3 extra rows, and the comment sits at row 2.
        waitFor(() -> rows(comments) == 4);
        assertEquals("我们用计时器", text(row((RecyclerView) comments, 2), R.id.tv_dt_content));
        // The topic is FIND_ID 5, the same id opened again in emptyCommentsAreNotSent.
        assertEquals("5", server.rows("find_comments").get(0).get("FIND_ID"));
    }

    /** Job 67: a paid habit video from the banners stays locked until bought, then plays. */
    @Test
    public void habitVideo() {
        View find = openDiscover();
        clickBanner(find.findViewById(R.id.banners), 3);
        HabitVideoActivity video = launch(nextStarted(main));
        View head = video.getWindow().getDecorView();
        waitFor(() -> "习惯课堂：陪孩子读绘本".equals(text(head, R.id.tv_title_content)));
        // A shown price and a visible lock notice mean the video is not yet paid.
        assertEquals("9.90元", text(head, R.id.textprice));
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_vedio_notice).getVisibility());
        click(head.findViewById(R.id.tv_dz_know));
        waitFor(() -> "1".equals(text(head, R.id.tv_dz_know)));
        assertEquals("6", server.rows("find_likes").get(0).get("FIND_ID"));

        click(head.findViewById(R.id.tv_fufei));
        // Confirming the join dialog starts the payment centre with a PayInfo under DATA.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_takpart_confirm));
        Intent pay = nextStarted(video);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        PayUtil.PayInfo info = (PayUtil.PayInfo) pay.getSerializableExtra("DATA");
        // Joined into one string so that a single assertion checks type 5, method 1, amount 9.90
        // and remarks 6, the FIND_ID liked above.
        assertEquals("5 1 9.90 6", info.getPAY_TYPE() + " " + info.getPAY_METHOD() + " " + info.getPAY_MONEY() + " " + info.getPAY_REMARKS());
        launch(pay);
        // The payment is expected to come back cancelled, so the order stays at status 0 and the
        // video stays locked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_vedio_notice).getVisibility());
        // what the payment centre posts once a payment went through
        info.setPAYRESULT_CODE(1);
        // With result code 1 set, the video screen must pick up this EventBus post and mark itself
        // paid.
        EventBus.getDefault().post(info);
        // Idling the main looper delivers the event and shows the success dialog.
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        assertEquals(View.GONE, video.findViewById(R.id.tv_vedio_notice).getVisibility());
        assertEquals("已付费", text(head, R.id.tv_fufei));
        click(head.findViewById(R.id.tv_fufei));
        // Tapping the paid button again must not open the join dialog, which is looked up by its
        // tag.
        assertEquals(null, video.getSupportFragmentManager().findFragmentByTag("takpart"));
        // The player's title now carries the video title, so the player has taken this video.
        assertEquals("习惯课堂：陪孩子读绘本", text(head, R.id.uvv_title));
    }

    /** Job 68: the hot topics of the discover menu, one page of them, open as articles. */
    @Test
    public void hotTopics() {
        View find = openDiscover();
        click(row(find.findViewById(R.id.recyclerView_menu), 0));
        Activity hot = launch(nextStarted(main));
        View list = hot.findViewById(R.id.irv_faxian);
        // 2 articles plus 3 extra rows.
        waitFor(() -> rows(list) == 2 + 3);
        assertEquals("成长热点", text(hot.getWindow().getDecorView(), R.id.tv_title));
        click(row((RecyclerView) list, 2).findViewById(R.id.ll_zhishi));
        Intent next = nextStarted(hot);
        assertEquals(HabitKnowledgeActivity.class.getName(), next.getComponent().getClassName());
        // faxian_id 7 and type 4 tell the article screen what to open.
        assertEquals("7", next.getStringExtra("faxian_id"));
        assertEquals(4, next.getIntExtra("type", 0));
    }

    /** Job 69: the growth videos of the discover menu: banners, album classes as tabs, albums that open their study screens. */
    @Test
    public void growthVideos() {
        View find = openDiscover();
        click(row(find.findViewById(R.id.recyclerView_menu), 1));
        Activity grow = launch(nextStarted(main));
        TabLayout tabs = grow.findViewById(R.id.tablayout);
        // Waits for three tabs before the pages are read.
        waitFor(() -> tabs.getTabCount() == 3);
        ViewPager pager = grow.findViewById(R.id.viewpager);
        View hot = page(pager);
        // The hot page's main list holds 2 items plus 3 extra rows.
        waitFor(() -> rows(hot.findViewById(R.id.recyclerView)) == 2 + 3);
        assertEquals("热门推荐 习惯儿歌 亲子绘本", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // rv_grow_1 is a separate list on the hot page, and its row 0 opens course 1.
        click(row(hot.findViewById(R.id.rv_grow_1), 0));
        Intent course = nextStarted(grow);
        assertEquals(VideoStudyActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("DATA"));

        // Selecting tab 2 makes the pager show the picture-book page, which page then reads.
        tabs.getTabAt(2).select();
        View books = page(pager);
        // One book plus 3 extra rows; row 2 is that book, id 2.
        waitFor(() -> rows(books.findViewById(R.id.recyclerView)) == 1 + 3);
        click(row(books.findViewById(R.id.recyclerView), 2));
        Intent book = nextStarted(grow);
        assertEquals(PictureBookStudyActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2", book.getStringExtra("DATA"));
    }

    /** The window's surface comes up, as the display makes it for a shown video view. */
    private static void surfaceCreated(View videoView, String... playable) {
        // The fake holder keeps the callbacks the video view registered; calling surfaceCreated on
        // each lets the player attach as it would on a device.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) videoView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // ShadowMediaPlayer only plays data sources it knows, so each URL the test will play is
        // registered with a 60 s duration and no preparation delay.
        for (String url : playable) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Job 70: a bought course from the growth videos: a chapter played and its place recorded, the course collected, a question asked and liked. */
    @Test
    public void videoCourse() {
        // An order of type 8 for album 1 with status 1 makes the course bought before any screen
        // opens.
        buy(logInWithClass(PHONE).get("USER_ID"), "8", "1");
        Activity grow = Robolectric.buildActivity(GrowActivity.class).setup().get();
        waitFor(() -> ((TabLayout) grow.findViewById(R.id.tablayout)).getTabCount() == 3);
        View hot = page(grow.findViewById(R.id.viewpager));
        waitFor(() -> rows(hot.findViewById(R.id.rv_grow_1)) == 1);
        click(row(hot.findViewById(R.id.rv_grow_1), 0));
        VideoStudyActivity course = launch(nextStarted(grow));
        View root = course.getWindow().getDecorView();
        waitFor(() -> "好习惯儿歌".equals(text(root, R.id.tv_video_title)));
        assertEquals("已开课2节 | 共3节", text(root, R.id.tv_video_count));
        // Only chapter_2.mp4 is registered, the chapter clicked below.
        surfaceCreated(course.findViewById(R.id.videoView), server.baseUrl() + "/files/media/chapter_2.mp4");

        ViewPager pager = course.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Row 1 of the chapter page is chapter 2.
        click(row(page(pager).findViewById(R.id.recyclerView), 1));
        // Thirty seconds of main-looper time let playback run long enough for the screen to send
        // its play record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> server.rows("play_records").size() == 1);
        assertEquals("2", server.rows("play_records").get(0).get("CHAPTER_ID"));

        click(course.findViewById(R.id.ll_video_collection));
        waitFor(() -> server.rows("album_collections").size() == 1);
        // Once collected, the button switches to its cancel wording.
        assertEquals("取消收藏", text(root, R.id.tv_video_collection));

        // Page 2 holds the questions, and the bottom button opens the question bar.
        pager.setCurrentItem(2);
        click(course.findViewById(R.id.btn_video_bottom));
        type(course, R.id.et_habit_knowledage_comment_content, "孩子不爱唱怎么办？");
        click(course.findViewById(R.id.tv_habit_knowledage_comment_send));
        View questions = page(pager).findViewById(R.id.recyclerView);
        // 1 question plus 3 extra rows.
        waitFor(() -> rows(questions) == 1 + 3);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        click(row((RecyclerView) questions, 2).findViewById(R.id.tv_dianzan));
        waitFor(() -> server.rows("qa_likes").size() == 1);
    }

    /** Job 71: a picture book from the growth videos: a free chapter read along and recorded, the screen-off admin asked for, the book collected. */
    @Test
    public void pictureBook() throws PackageManager.NameNotFoundException {
        logInWithClass(PHONE);
        Activity grow = Robolectric.buildActivity(GrowActivity.class).setup().get();
        TabLayout tabs = grow.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        View books = page(grow.findViewById(R.id.viewpager));
        waitFor(() -> rows(books.findViewById(R.id.recyclerView)) == 1 + 3);
        click(row(books.findViewById(R.id.recyclerView), 2));
        PictureBookStudyActivity book = launch(nextStarted(grow));
        View root = book.getWindow().getDecorView();
        // The chapter count appears once the book has loaded.
        waitFor(() -> "(共2集)".equals(text(root, R.id.tv_video_chapter_count)));
        assertEquals("￥12.00 立即订阅", text(root, R.id.btn_video_bottom1));
        surfaceCreated(book.findViewById(R.id.videoView), server.baseUrl() + "/files/media/chapter_4.mp4");
        // Row 0 is chapter 4, the free chapter registered as playable.
        click(row(book.findViewById(R.id.recyclerView), 0));
        assertEquals(View.VISIBLE, book.findViewById(R.id.video_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> server.rows("play_records").size() == 1);
        assertEquals("4", server.rows("play_records").get(0).get("CHAPTER_ID"));

        // The earphone button asks for device-admin rights for ScreenOffAdminReceiver and must
        // hide the video layout.
        click(book.findViewById(R.id.iv_video_play_menu_earphone));
        Intent admin = shadowOf(book).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
        ComponentName receiver = new ComponentName(book, ScreenOffAdminReceiver.class);
        assertEquals(receiver, admin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // Android refuses an admin request unless the receiver is declared with BIND_DEVICE_ADMIN
        // and the device-admin metadata, so the manifest is checked for both.
        ActivityInfo declared = book.getPackageManager().getReceiverInfo(receiver, PackageManager.GET_META_DATA);
        assertEquals(Manifest.permission.BIND_DEVICE_ADMIN, declared.permission);
        assertTrue(declared.metaData.containsKey(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));
        assertEquals("绘本学习时需要锁屏权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, book.findViewById(R.id.video_layout).getVisibility());

        click(book.findViewById(R.id.ll_video_collection));
        waitFor(() -> server.rows("album_collections").size() == 1);
        assertEquals("取消收藏", text(root, R.id.tv_video_collection));
    }

    /** Job 72: buying a picture book: the paper book goes to its shop page, the course to the payment centre. */
    @Test
    public void buyCourse() {
        logInWithClass(PHONE);
        // Opened directly with DATA 2, the book id, without going through the discover tab.
        PictureBookStudyActivity book = launch(new Intent(RuntimeEnvironment.getApplication(), PictureBookStudyActivity.class).putExtra("DATA", "2"));
        waitFor(() -> "￥12.00 立即订阅".equals(text(book.getWindow().getDecorView(), R.id.btn_video_bottom1)));
        click(book.findViewById(R.id.btn_video_bottom1));
        Activity pay = launch(nextStarted(book));
        View root = pay.getWindow().getDecorView();
        assertEquals("亲子绘本共读", text(root, R.id.tv_video_pay_fee_video_title));
        assertEquals("12.00元", text(root, R.id.tv_video_chapter_count));
        // Choosing the paper book raises the shown price from 12.00 to 15.00, and choosing the
        // video below brings it back.
        click(pay.findViewById(R.id.rb_video_pay_fee_book));
        assertEquals("15.00元", text(root, R.id.tv_video_chapter_count));
        click(pay.findViewById(R.id.btn_video_bottom));
        Intent shop = nextStarted(pay);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen receives product 2, the same id as the book.
        assertEquals("2", shop.getStringExtra("shpo_productid"));

        click(pay.findViewById(R.id.rb_video_pay_fee_video));
        assertEquals("12.00元", text(root, R.id.tv_video_chapter_count));
        click(pay.findViewById(R.id.btn_video_bottom));
        Intent center = nextStarted(pay);
        assertEquals(PayCenterActivity.class.getName(), center.getComponent().getClassName());
        PayUtil.PayInfo info = (PayUtil.PayInfo) center.getSerializableExtra("DATA");
        // Type 8, price 12.00 and book id 2 as remarks; buy() uses the same type 8 for bought
        // albums.
        assertEquals("8 12.00 2", info.getPAY_TYPE() + " " + info.getPAY_MONEY() + " " + info.getPAY_REMARKS());
        launch(center);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = server.rows("orders").get(0);
        // The cancelled payment leaves the type-8 order for book 2 at status 0.
        assertEquals("8 2 0", order.get("TYPE") + " " + order.get("REMARKS") + " " + order.get("ORDER_STATUS"));
        // The purchase screen stays open after the cancel.
        assertTrue(!pay.isFinishing());
    }

    /** Job 73: my collections from the discover menu: the collected articles and videos, counted in the tabs, open again. */
    @Test
    public void collections() {
        View find = openDiscover();
        String userId = account.get("USER_ID");
        // These rows are added after openDiscover but before the collections screen loads, so its
        // first load sees them.
        Map<String, Object> article = new HashMap<>();
        article.put("FIND_ID", "2");
        article.put("USER_ID", userId);
        server.insert("find_collections", article);
        Map<String, Object> album = new HashMap<>();
        album.put("ALBUM_ID", "1");
        album.put("USER_ID", userId);
        server.insert("album_collections", album);
        // Menu row 4 opens the collections.
        click(row(find.findViewById(R.id.recyclerView_menu), 4));
        Activity collections = launch(nextStarted(main));
        TabLayout tabs = collections.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        // The tab labels carry the counts, one of each.
        assertEquals("文章 (1) 视频 (1)", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        ViewPager pager = collections.findViewById(R.id.viewpager);
        View articles = page(pager).findViewById(R.id.recyclerView);
        waitFor(() -> rows(articles) == 1 + 3);
        // Row 2 is the collected article, which opens with faxian_id 2.
        click(row((RecyclerView) articles, 2).findViewById(R.id.ll_zhishi));
        assertEquals("2", nextStarted(collections).getStringExtra("faxian_id"));

        tabs.getTabAt(1).select();
        View videos = page(pager).findViewById(R.id.recyclerView);
        waitFor(() -> rows(videos) == 1 + 3);
        click(row((RecyclerView) videos, 2));
        Intent course = nextStarted(collections);
        assertEquals(VideoStudyActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("DATA"));
    }

    /** Job 74: web content from the discover banners: a text in HTML, and a page by its address. */
    @Test
    public void webContent() {
        View banners = openDiscover().findViewById(R.id.banners);
        // Banner 4 carries HTML text loaded with loadDataWithBaseURL, while banner 5 carries an
        // address loaded by loadUrl.
        clickBanner(banners, 4);
        Activity text = launch(nextStarted(main));
        assertEquals("<h3>使用说明</h3><p>每天打卡，坚持二十一天。</p>",
                shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        clickBanner(banners, 5);
        Activity page = launch(nextStarted(main));
        assertEquals(server.baseUrl() + "/files/media/poster.png", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Builds a class-feed row; mediaViewers passes fileType 1 with picture URLs, and 2 with a
     * video followed by its cover.
     */
    private static Map<String, Object> post(String fileType, String... urls) {
        Map<String, Object> develop = new HashMap<>();
        develop.put("CLASS_ID", "1");
        develop.put("HTYPE", "1");
        develop.put("USER_ID", "1");
        develop.put("HABIT_DEVELOP_TITLE", "今天的手工课");
        develop.put("HABIT_DEVELOP_FILETYPE", fileType);
        develop.put("HABIT_DEVELOP_VIDEOTYPE", "1");
        develop.put("HABIT_DEVELOP_URL", Arrays.asList(urls));
        develop.put("HABIT_DEVELOP_TIME", "2024-09-20 10:00:00");
        return develop;
    }

    /**
     * Job 75: from the class feed, a video post plays once downloaded and is saved on a long
     * press; a picture post's pictures are swiped.
     */
    @Test
    public void mediaViewers() {
        logInWithClass(PHONE);
        String media = server.baseUrl() + "/files/media/";
        server.insert("develops", post("1", media + "craft_1.png", media + "craft_2.png"));
        server.insert("develops", post("2", media + "craft.mp4", media + "craft_cover.png"));
        // main is set here without openDiscover, so the account field stays unset in this test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                feed = fragment.getView();
            }
        }
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // Two posts plus the extra rows make 7; shownIn searches them from position 2.
        waitFor(() -> rows(list) == 2 + 2 + 3);
        // The video post is found by its shown video area, not by position.
        click(shownIn(list, R.id.rl_item_class_video));
        VideoSmallPlayActivity video = launch(nextStarted(main));
        // The play shortcut hides once the video is downloaded and playing, and by then the file
        // exists under HabitApplication.videoFile.
        waitFor(() -> video.findViewById(R.id.iv_video_small_play_shortcut).getVisibility() == View.GONE);
        assertTrue(new File(HabitApplication.videoFile, "craft.mp4").exists());
        video.findViewById(R.id.rl_root).performLongClick();
        // Saving is expected to write a non-empty copy under HabitApplication.downloadFile.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_save_pic));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(HabitApplication.downloadFile, "craft.mp4").length() > 0);

        View pictures = shownIn(list, R.id.rv_item_class_pic);
        click(row((RecyclerView) pictures, 0));
        Activity pager = launch(nextStarted(main));
        // The indicator reads position over count, starting at 1/2 for the first of two pictures.
        assertEquals("1/2", text(pager.getWindow().getDecorView(), R.id.tv_image_pager_indicator));
        ((ViewPager) pager.findViewById(R.id.vp_image_pager)).setCurrentItem(1);
        assertEquals("2/2", text(pager.getWindow().getDecorView(), R.id.tv_image_pager_indicator));
    }

    /**
     * Inserts a paid order, status 1, for the user; TYPE and the REMARKS id name what was bought,
     * as the payment screens store them.
     */
    private static void buy(String userId, String type, String id) {
        Map<String, Object> order = new HashMap<>();
        order.put("USER_ID", userId);
        order.put("TYPE", type);
        order.put("REMARKS", id);
        order.put("ORDER_STATUS", "1");
        server.insert("orders", order);
    }

    /**
     * Extras come in key, value pairs: open(VideoStudyActivity.class, "DATA", "1") puts DATA=1.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(intent);
    }

    /**
     * After checking the empty-text toast, resets the toast shadow so the next screen's check
     * cannot pass on this toast.
     */
    private static void sendEmpty(Activity screen) {
        click(screen.findViewById(R.id.tv_habit_knowledage_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Jobs 65–67 and 70: an empty comment or question is not sent. */
    @Test
    public void emptyCommentsAreNotSent() {
        buy(logInWithClass(PHONE).get("USER_ID"), "8", "1");
        HabitKnowledgeActivity article = open(HabitKnowledgeActivity.class, "faxian_id", "1", "format", "1");
        View head = header(article, R.id.rv_habit_knowledage);
        // The counter gets its listener only after the article loads, and a click before that
        // would do nothing.
        waitFor(() -> head.findViewById(R.id.tv_pl_know).hasOnClickListeners());
        click(head.findViewById(R.id.tv_pl_know));
        // Two spaces must count as empty too.
        type(article, R.id.et_habit_knowledage_comment_content, "  ");
        sendEmpty(article);

        HabitSpecialActivity topic = open(HabitSpecialActivity.class, "faxian_id", "5", "format", "3");
        click(topic.findViewById(R.id.iv_special_comment));
        sendEmpty(topic);

        HabitVideoActivity video = open(HabitVideoActivity.class, "faxian_id", "6", "format", "2");
        waitFor(() -> video.findViewById(R.id.tv_pl_know).hasOnClickListeners());
        click(video.findViewById(R.id.tv_pl_know));
        sendEmpty(video);

        VideoStudyActivity course = open(VideoStudyActivity.class, "DATA", "1");
        // ll_root becomes visible once the course has loaded.
        waitFor(() -> course.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        ((ViewPager) course.findViewById(R.id.viewpager)).setCurrentItem(2);
        click(course.findViewById(R.id.btn_video_bottom));
        sendEmpty(course);
        // None of the four attempts may leave a comment or a question row.
        assertTrue(server.rows("find_comments").isEmpty());
        assertTrue(server.rows("album_questions").isEmpty());
    }

    /** Jobs 70 and 71: a paid chapter waits for the purchase, an unreleased one for its day. */
    @Test
    public void lockedChaptersDoNotPlay() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        VideoStudyActivity course = open(VideoStudyActivity.class, "DATA", "1");
        waitFor(() -> course.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        ViewPager pager = course.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Chapter 2 of course 1 while the course is not bought is refused with the subscribe
        // toast.
        click(row(page(pager).findViewById(R.id.recyclerView), 1));
        assertEquals("请订阅后观看", ShadowToast.getTextOfLatestToast());

        PictureBookStudyActivity book = open(PictureBookStudyActivity.class, "DATA", "2");
        // Two chapters plus one extra row; row 1 is the second chapter.
        waitFor(() -> rows(book.findViewById(R.id.recyclerView)) == 2 + 1);
        click(row(book.findViewById(R.id.recyclerView), 1));
        assertEquals("请订阅后观看", ShadowToast.getTextOfLatestToast());

        // Course 1 is bought now, yet row 2 is a chapter whose time has not come, so it still must
        // not play.
        buy(userId, "8", "1");
        VideoStudyActivity bought = open(VideoStudyActivity.class, "DATA", "1");
        waitFor(() -> bought.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        ViewPager chapters = bought.findViewById(R.id.viewpager);
        chapters.setCurrentItem(1);
        click(row(page(chapters).findViewById(R.id.recyclerView), 2));
        assertEquals("播放时间未到", ShadowToast.getTextOfLatestToast());
        // None of the three refused taps may leave a play record.
        assertTrue(server.rows("play_records").isEmpty());
    }
}
