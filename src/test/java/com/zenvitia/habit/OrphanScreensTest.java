package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenvitia.habit.adapter.MyAttationAdapter;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.activity.login.TestActivity;
import com.zenvitia.habit.add.bean.PARENTSBean;
import com.zenvitia.habit.add.bean.StudentInfo;
import com.zenvitia.habit.bean.ChildXiaogongjuBean;
import com.zenvitia.habit.bean.FansBean;
import com.zenvitia.habit.bean.FansResponseBean;
import com.zenvitia.habit.bean.HabitTree;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.bean.SchoolsBean;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.EveryDayPracticeFragment;
import com.zenvitia.habit.fragment.HabitBigGiftDialogFragment;
import com.zenvitia.habit.fragment.HabitBuyTreeFragment;
import com.zenvitia.habit.fragment.HabitTreeRewardDialogFragment;
import com.zenvitia.habit.fragment.HuodongFragment;
import com.zenvitia.habit.fragment.HuodongFragment2;
import com.zenvitia.habit.fragment.RewardDialogFragment;
import com.zenvitia.habit.fragment.ShopPayCodeComfirnFragment;
import com.zenvitia.habit.fragment.TablayoutFragment;
import com.zenvitia.habit.greendao.gen.DaoSession;
import com.zenvitia.habit.greendao.gen.StudentInfoDao;
import com.zenvitia.habit.mvp.presenter.MyFansPresenter;
import com.zenvitia.habit.mvp.view.MyFansView;
import com.zenvitia.habit.ui.ActivityRulelActivity;
import com.zenvitia.habit.ui.ChangeZFPwdActivity;
import com.zenvitia.habit.ui.GiftAddressActivity;
import com.zenvitia.habit.ui.JoinedActivity;
import com.zenvitia.habit.ui.MoreActivityActivity;
import com.zenvitia.habit.ui.MyClassRewardTecherActivity;
import com.zenvitia.habit.ui.MyFansActivity;
import com.zenvitia.habit.ui.MyScoreActivity;
import com.zenvitia.habit.ui.MyWalletActivity2;
import com.zenvitia.habit.ui.PayOutActivity;
import com.zenvitia.habit.ui.PersonerCenterActivity;
import com.zenvitia.habit.ui.SchoolSelectActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeAllActivity;
import com.zenvitia.habit.util.Constants;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 109–116: screens nothing in the app opens. Activities are started as the system would,
 * through their manifest entries; fragments and dialogs are shown by the screen their code names
 * or, where none, in a plain host activity.
 */
public class OrphanScreensTest extends AppTestBase {

    /** The child takes part in the activity, as signing up for it stores. */
    private static void join(String userId, String activityId, String classId) {
        server.insert("activity_members", row("ACTIVITY_ID", activityId, "ACTIVITY_CLASS_ID", classId, "USER_ID", userId,
                "HABIT_RECORD_ID", "", "JOIN_TIME", "2024-09-02 08:00:00"));
    }

    private static Intent start(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Sets a column of a stored child, as another area's route would have. */
    private static void setUser(String userId, String column, String value) {
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put(column, value);
                server.insert("users", user);
            }
        }
    }

    /** Whether a text shows anywhere under the view. */
    private static boolean shows(View view, String text) {
        return viewWithText(view, text) != null;
    }

    /** The wallet of the child, with the nickname its caller hands on. */
    private static MyWalletActivity2 wallet() {
        PersonCenter me = new PersonCenter();
        me.setUSER_NICKNAME("小明");
        return launch(start(MyWalletActivity2.class).putExtra("personCenter", me));
    }

    /** Sets the pay password through the screen a pay-password prompt of the activity opens. */
    private static void setPayPassword(FragmentActivity from) {
        waitFor(() -> from.getSupportFragmentManager().findFragmentByTag("setPayPwd") != null);
        CommonConfirmDialogFragment prompt = (CommonConfirmDialogFragment) from.getSupportFragmentManager().findFragmentByTag("setPayPwd");
        click(prompt.getView().findViewById(R.id.tv_dialog_common_confirm_confirm));
        setPayPassword(nextStarted(from));
    }

    /** Sets the pay password 123456 on the pay password screen. */
    private static void setPayPassword(Intent toScreen) {
        ChangeZFPwdActivity password = launch(toScreen);
        type(password, R.id.et_zf_pwd_login, "secret1");
        type(password, R.id.et_zf_pwd_new, "123456");
        type(password, R.id.et_zf_pwd_confirm, "123456");
        click(password.findViewById(R.id.tv_zf_pwd_submit));
        waitFor(password::isFinishing);
    }

    /** Fills the withdrawal form and confirms it; the pay password dialog opens. */
    private static void withdraw(PayOutActivity payOut, String money, String account, String again) {
        type(payOut, R.id.et_pay_out_money_num, money);
        type(payOut, R.id.et_pay_out_account, account);
        type(payOut, R.id.et_pay_out_account_again, again);
        click(payOut.findViewById(R.id.btn_pay_out_confirm));
    }

    /** A plain activity, the host of fragments and dialogs no screen of the app shows. */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A fragment no screen shows, in a plain host activity. */
    private static <T extends Fragment> T hosted(T fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A shipping address the family saved earlier, made its default. */
    private static void addAddress(String userId) {
        server.insert("addresses", row("USER_ID", userId, "USER_NAME", "张三", "USER_PHONE", "13800182000",
                "PROVINCE_ID", "110000", "CITY_ID", "110100", "AREA_ID", "110105", "USER_ADDRESS_DETAIL", "光华路8号",
                "IS_DEFAUT", "1"));
    }

    /** The big gift dialog of a check-in whose tree reached its gift, as the habit tab's tool answer carries it. */
    private static HabitBigGiftDialogFragment bigGift(FragmentActivity host, String checkInId) {
        MyHabitMainBean tree = new MyHabitMainBean();
        tree.setHABIT_NAME("按时作息");
        tree.setUSER_HABIT_ID("1");
        ChildXiaogongjuBean tool = new ChildXiaogongjuBean();
        tool.setGIFT_NAME("绘本一套");
        tool.setGIFT(server.baseUrl() + "/files/media/gift.png");
        tool.setHABIT_DEVELOP_ID(checkInId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("myHabitMainBean", tree);
        bundle.putSerializable("parentConfirmBean", tool);
        HabitBigGiftDialogFragment gift = new HabitBigGiftDialogFragment();
        gift.setArguments(bundle);
        gift.show(host.getSupportFragmentManager(), "HabitBigGiftDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return gift;
    }

    /** A check-in of the child's habit, as the habit tab's confirmation stores it. */
    private static String checkIn(String userId, String date) {
        return (String) server.insert("develops", row("USER_ID", userId, "HABIT_ID", "1", "USER_HABIT_ID", "1",
                "HTYPE", "1", "DEVELOP_DATE", date, "HABIT_DEVELOP_TIME", date + " 20:00:00",
                "HABIT_DEVELOP_TITLE", "按时睡觉")).get("HABIT_DEVELOP_ID");
    }

    private static void typePayPassword(FragmentActivity screen, String password) {
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("Pay").getView();
        ((EditText) dialog.findViewById(R.id.pay_pwd_view)).setText(password);
    }

    /**
     * Job 109: the activity home by class opens a class's more page, whose tabs list its
     * activities by status; it opens the activities the child took part in, by class.
     */
    @Test
    public void moreActivities() {
        Map<String, String> account = logInWithClass("13800182001");
        join(account.get("USER_ID"), "1", "1");
        View home = hosted(new HuodongFragment2(), null).getView();
        View list = home.findViewById(R.id.rv_fragment_activity_home);
        waitFor(() -> shows(list, "挑战活动"));
        assertTrue(shows(list, "征集活动") && shows(list, "暑假读书征集"));
        click((View) viewWithText(list, "更多").getParent());
        Intent toMore = nextStarted((Activity) home.getContext());
        assertEquals("1", toMore.getStringExtra("activity_classify_id"));
        MoreActivityActivity more = launch(toMore);
        assertEquals("征集活动", text(more, R.id.tv_title));
        View pages = more.findViewById(R.id.vp_more_activity_list);
        waitFor(() -> shows(pages, "二十一天早睡挑战") && shows(pages, "暑假读书征集"));
        assertTrue(!shows(pages, "每天运动半小时"));
        click(viewWithText(more.getWindow().getDecorView(), "我的参与"));
        JoinedActivity joined = launch(nextStarted(more));
        View mine = joined.findViewById(R.id.rv_partake);
        waitFor(() -> shows(mine, "二十一天早睡挑战"));
        assertTrue(shows(mine, "征集活动") && !shows(mine, "暑假读书征集"));
    }

    /**
     * Job 109: the older activity home lists the classes' activities and, when its host refreshes
     * it, reminds the child of an ended activity's result, which closed is read; another class's
     * more page lists only that class's activities.
     */
    @Test
    public void activityHomeChecks() {
        Map<String, String> account = logInWithClass("13800182001");
        join(account.get("USER_ID"), "5", "1");
        HuodongFragment home = hosted(new HuodongFragment(), null);
        waitFor(() -> shows(home.getView(), "征集活动"));
        assertTrue(shows(home.getView(), "进行中"));
        home.onRefresh();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_close));
        waitFor(() -> "1".equals(server.rows("activity_members").get(0).get("REMIND_READ")));

        MoreActivityActivity more = launch(start(MoreActivityActivity.class).putExtra("activity_classify_id", "2")
                .putExtra("activity_classify_name", "挑战活动"));
        View pages = more.findViewById(R.id.vp_more_activity_list);
        waitFor(() -> shows(pages, "每天运动半小时"));
        assertTrue(!shows(pages, "二十一天早睡挑战"));
    }

    /** Job 110: the rules page shows the rules document. */
    @Test
    public void activityRules() {
        logInWithClass("13800182001");
        ActivityRulelActivity rules = launch(start(ActivityRulelActivity.class));
        WebView web = rules.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("活动规则"));
        assertEquals("活动规则", text(rules, R.id.tv_title));
    }

    /**
     * Job 111: the cash wallet asks for a pay password, which is set; 20 of its 50 yuan are
     * withdrawn to Alipay with it; the wallet then shows the rest and the withdrawal applying.
     */
    @Test
    public void cashWallet() {
        Map<String, String> account = logInWithClass("13800182002");
        setUser(account.get("USER_ID"), "USER_MONEY", "50.00");
        MyWalletActivity2 wallet = wallet();
        waitFor(() -> "50.00".equals(text(wallet, R.id.tv_my_wallet_text_noney)));
        assertEquals("小明", text(wallet, R.id.tv_nick_name));
        setPayPassword(wallet);
        click(wallet.findViewById(R.id.img_my_wallet_pay_out));
        PayOutActivity payOut = launch(nextStarted(wallet));
        assertEquals("￥50.00", text(payOut, R.id.tv_pay_out_money_all));
        click(payOut.findViewById(R.id.ll_pay_out_to_zfb));
        withdraw(payOut, "20", "pay@example.com", "pay@example.com");
        typePayPassword(payOut, "123456");
        waitFor(payOut::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        Map<String, Object> trade = server.rows("trades").get(0);
        assertEquals("pay@example.com", trade.get("TRADE_ACCOUNT"));
        assertEquals("0", trade.get("TRADE_WAY"));
        View list = wallet.findViewById(R.id.rv_my_wallet_pay);
        waitFor(() -> "30.00".equals(text(wallet, R.id.tv_my_wallet_text_noney)) && shows(list, "申请中"));
        assertTrue(shows(list, "提现到支付宝"));
        assertTrue(shows(list, "-￥20.00"));
    }

    /**
     * Job 111: a refused withdrawal opens the reason; under 10 yuan can't be withdrawn; the
     * account must be typed twice alike; a wrong pay password is refused.
     */
    @Test
    public void cashWalletChecks() {
        Map<String, String> account = logInWithClass("13800182002");
        setUser(account.get("USER_ID"), "USER_MONEY", "9.00");
        server.insert("trades", row("USER_ID", account.get("USER_ID"), "TRADE_TYPE", "8", "TRADE_TITLE", "提现到微信",
                "TRADE_MONEY", "15.00", "TRADE_INCOME", "2", "TRADE_STATUS", "3", "TRADE_TIME", "2024-10-01 09:00:00",
                "CHECK_TIME", "2024-10-02 09:00:00", "TRADE_REASON", "账号不存在"));
        MyWalletActivity2 wallet = wallet();
        View list = wallet.findViewById(R.id.rv_my_wallet_pay);
        waitFor(() -> shows(list, "拒绝"));
        click((View) viewWithText(list, "提现到微信").getParent().getParent());
        View reason = wallet.getSupportFragmentManager().findFragmentByTag("PayoutResultDialogFragment").getView();
        assertTrue(shows(reason, "未通过原因：账号不存在"));
        click(wallet.findViewById(R.id.img_my_wallet_pay_out));
        assertEquals("金额超过10元可提现", ShadowToast.getTextOfLatestToast());

        setPayPassword(wallet);
        PayOutActivity payOut = launch(start(PayOutActivity.class).putExtra("myMoney", "9.00"));
        withdraw(payOut, "5", "wx001", "wx002");
        assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());
        withdraw(payOut, "5", "wx001", "wx001");
        typePayPassword(payOut, "654321");
        waitFor(() -> "支付密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.rows("trades").size());
    }

    /**
     * Job 112: the big gift is opened and shared to WeChat; once WeChat answers, the gift is
     * claimed to the default address.
     */
    @Test
    public void bigGift() {
        Map<String, String> account = logInWithClass("13800182003");
        addAddress(account.get("USER_ID"));
        String checkInId = checkIn(account.get("USER_ID"), "2024-10-01");
        FragmentActivity host = host();
        // Gifts closed unshared, and closed while the share is being captured, do nothing later.
        click(bigGift(host, checkInId).getView().findViewById(R.id.close1));
        HabitBigGiftDialogFragment closed = bigGift(host, checkInId);
        click(closed.getView().findViewById(R.id.iv_habit_gitf));
        click(closed.getView().findViewById(R.id.share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view1));
        click(closed.getView().findViewById(R.id.iv_habit_gitf1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(host).getNextStartedActivity());
        HabitBigGiftDialogFragment gift = bigGift(host, checkInId);
        assertEquals(View.GONE, gift.getView().findViewById(R.id.share).getVisibility());
        click(gift.getView().findViewById(R.id.iv_habit_gitf));
        click(gift.getView().findViewById(R.id.share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Activity share = launch(nextStarted(host));
        launch(weChatAnswer(BaseResp.ErrCode.ERR_OK));
        assertTrue(share.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent toAddress = nextStarted(host);
        assertEquals("绘本一套", toAddress.getStringExtra("NAME"));
        GiftAddressActivity address = launch(toAddress);
        waitFor(() -> "收货人:张三".equals(text(address, R.id.iv_userName)));
        assertEquals("#按时作息#", text(address, R.id.habitName));
        click(address.findViewById(R.id.submit));
        waitFor(address::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> claim = server.rows("gift_claims").get(0);
        assertEquals(checkInId, claim.get("HABIT_DEVELOP_ID"));
        assertEquals("光华路8号", claim.get("USER_ADDRESS_DETAIL"));
    }

    /** Job 112: a gift needs an address, and is claimed once. */
    @Test
    public void bigGiftChecks() {
        Map<String, String> account = logInWithClass("13800182003");
        String checkInId = checkIn(account.get("USER_ID"), "2024-10-01");
        ChildXiaogongjuBean tool = new ChildXiaogongjuBean();
        tool.setHABIT_DEVELOP_ID(checkInId);
        Intent toAddress = start(GiftAddressActivity.class).putExtra("parentConfirmBean", tool);
        GiftAddressActivity address = launch(toAddress);
        settle();
        click(address.findViewById(R.id.submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        addAddress(account.get("USER_ID"));
        GiftAddressActivity first = launch(toAddress);
        waitFor(() -> "收货人:张三".equals(text(first, R.id.iv_userName)));
        click(first.findViewById(R.id.submit));
        waitFor(first::isFinishing);
        GiftAddressActivity again = launch(toAddress);
        waitFor(() -> "收货人:张三".equals(text(again, R.id.iv_userName)));
        click(again.findViewById(R.id.submit));
        waitFor(() -> "礼物已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Another family's child with a nickname, who follows the first child or is followed by it. */
    private static String otherChild(String phone, String nickname) {
        String userId = server.addAccount(phone, "secret1").get("USER_ID");
        setUser(userId, "USER_NICKNAME", nickname);
        return userId;
    }

    private static void follow(String userId, String followed) {
        server.insert("follows", row("USER_ID", userId, "FOLLOW_USER_ID", followed, "FOLLOW_TIME", "2024-10-01 09:00:00"));
    }

    /**
     * The follow list in a plain host, as MyAttationAdapter would show it: filled by the
     * presenter's follow request.
     */
    private static RecyclerView followList() {
        FragmentActivity host = host();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        List<FansBean> data = new ArrayList<>();
        MyAttationAdapter adapter = new MyAttationAdapter(host, data);
        list.setAdapter(adapter);
        new MyFansPresenter(new MyFansView() {
            @Override
            public void onGetFans(FansResponseBean body) {
                data.addAll(body.getFOLLOW_LIST());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
            }
        }).getFollow(1, 10);
        return list;
    }

    /**
     * Job 113: a fan is followed back from the fans list; in the follow list one followed is
     * unfollowed and followed again.
     */
    @Test
    public void fansAndFollows() {
        String me = logInWithClass("13800182004").get("USER_ID");
        String fan = otherChild("13800182005", "小红");
        String star = otherChild("13800182006", "小刚");
        follow(fan, me);
        follow(me, star);
        MyFansActivity fans = launch(start(MyFansActivity.class));
        View list = fans.findViewById(R.id.rv_my_fans);
        waitFor(() -> shows(list, "小红"));
        assertEquals("1人", text(fans, R.id.tv_right));
        click(viewWithText(list, "关注"));
        waitFor(() -> shows(list, "取消关注"));
        assertEquals(2, server.rows("follows").stream().filter(row -> me.equals(row.get("USER_ID"))).count());

        RecyclerView follows = followList();
        waitFor(() -> shows(follows, "小刚") && shows(follows, "小红"));
        click(((View) viewWithText(follows, "小刚").getParent().getParent().getParent()).findViewById(R.id.tv_item_my_fans_attation));
        waitFor(() -> shows(follows, "关注"));
        assertTrue(server.rows("follows").stream().noneMatch(row -> star.equals(row.get("FOLLOW_USER_ID"))));
        click(viewWithText(follows, "关注"));
        waitFor(() -> server.rows("follows").stream().anyMatch(row -> star.equals(row.get("FOLLOW_USER_ID"))));
    }

    /** Job 113: a fan followed meanwhile elsewhere can't be followed twice. */
    @Test
    public void fansChecks() {
        String me = logInWithClass("13800182004").get("USER_ID");
        String fan = otherChild("13800182005", "小红");
        follow(fan, me);
        MyFansActivity fans = launch(start(MyFansActivity.class));
        View list = fans.findViewById(R.id.rv_my_fans);
        waitFor(() -> shows(list, "关注"));
        follow(me, fan);
        click(viewWithText(list, "关注"));
        waitFor(() -> "您已关注过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SchoolSelectActivity schools(String areaId) {
        return launch(start(SchoolSelectActivity.class).putExtra("areaId", areaId).putExtra("areaName", "北京市-北京市-朝阳区"));
    }

    /**
     * Job 114: the schools of an area grouped by initial and searched by name; the area changed
     * with the area picker, and a school of it picked: it is handed back to the caller.
     */
    @Test
    public void schoolPicker() {
        logInWithClass("13800182005");
        server.insert("schools", row("SCHOOL_NAME", "蓝天幼儿园", "AREA_ID", "110105"));
        server.insert("schools", row("SCHOOL_NAME", "白云幼儿园", "AREA_ID", "110105"));
        server.insert("schools", row("SCHOOL_NAME", "东城幼儿园", "AREA_ID", "110101"));
        SchoolSelectActivity select = schools("110105");
        RecyclerView list = select.findViewById(R.id.rv_school_select);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        settle();
        assertTrue(shows(list, "L") && shows(list, "阳光幼儿园"));
        type(select, R.id.et_school_select, "蓝天");
        click(select.findViewById(R.id.tv_school_select_select));
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor(() -> Constants.province != null);
        click(select.findViewById(R.id.tv_Area_change));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市-北京市-东城区", text(select, R.id.tv_Area));
        waitFor(() -> shows(list, "东城幼儿园"));
        click(viewWithText(list, "东城幼儿园"));
        assertEquals(200, shadowOf(select).getResultCode());
        assertEquals("东城幼儿园", ((SchoolsBean) shadowOf(select).getResultIntent().getSerializableExtra("schoolBean")).getSCHOOL_NAME());
    }

    /** Job 114: without an area the picker asks for one; a name no school has is not found. */
    @Test
    public void schoolPickerChecks() {
        logInWithClass("13800182005");
        SchoolSelectActivity noArea = launch(start(SchoolSelectActivity.class));
        assertEquals("请先选择幼儿园所在地区", text(noArea, R.id.noticeText));
        SchoolSelectActivity select = schools("110105");
        RecyclerView list = select.findViewById(R.id.rv_school_select);
        waitFor(() -> list.getAdapter() != null);
        type(select, R.id.et_school_select, "星星");
        click(select.findViewById(R.id.tv_school_select_select));
        assertEquals("没有找到该幼儿园", text(select, R.id.noticeText));
        assertEquals(View.GONE, select.findViewById(R.id.recline).getVisibility());
    }

    /** The old daily-practice tab, shown in the main screen its code casts its host to. */
    private static EveryDayPracticeFragment practiceTab(MainActivity main) {
        EveryDayPracticeFragment practice = new EveryDayPracticeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, practice).commitNow();
        return practice;
    }

    /**
     * Job 115: the old daily-practice tab of a class member not done today opens today's practice;
     * back from it done, the tab shows it done; it opens the summary of the thirty days up to
     * yesterday.
     */
    @Test
    public void dailyPractice() {
        Map<String, String> account = logInWithClass("13800182006");
        checkIn(account.get("USER_ID"), LocalDate.now().minusDays(1).toString());
        checkIn(account.get("USER_ID"), LocalDate.now().minusDays(40).toString());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = practiceTab(main).getView();
        settle();
        click(tab.findViewById(R.id.rl_every_day_practice));
        assertEquals(EveryDayPracticeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        checkIn(account.get("USER_ID"), LocalDate.now().toString());
        controller.pause().resume();
        waitFor(() -> tab.findViewById(R.id.iv_habit_status).getVisibility() == View.VISIBLE);
        click(viewWithText(tab, "培养汇总"));
        EveryDayPracticeAllActivity summary = launch(nextStarted(main));
        waitFor(() -> "已完成（1次）".equals(text(summary, R.id.tv_times)));
        RecyclerView days = summary.findViewById(R.id.recyclerView);
        assertEquals(30, days.getAdapter().getItemCount());
        String yesterday = LocalDate.now().minusDays(1).toString().replace('-', '.');
        assertTrue(text(summary, R.id.tv_date).endsWith("-" + yesterday));
    }

    /** Job 115: without a class the tab asks the user to join one, and opens the class search. */
    @Test
    public void dailyPracticeChecks() {
        server.addAccount("13800182007", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800182007");
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        nextStarted(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = practiceTab(main).getView();
        assertEquals("请先加入班级", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_empty).getVisibility());
        click(tab.findViewById(R.id.tv_join_class));
        assertEquals(ClassApplyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Job 116: the old static screens: the marquee test page, the personal centre, a tree on sale. */
    @Test
    public void oldScreens() {
        logInWithClass("13800182008");
        TestActivity test = launch(start(TestActivity.class));
        assertTrue(text(test, R.id.tvMarqueeView).startsWith("测试内容"));
        PersonerCenterActivity centre = launch(start(PersonerCenterActivity.class));
        assertTrue(shows(centre.getWindow().getDecorView(), "我的钱包"));
        HabitTree tree = new HabitTree();
        tree.setANDROID_MONEY("9.9");
        Bundle bundle = new Bundle();
        bundle.putSerializable("habitTree", tree);
        HabitBuyTreeFragment onSale = hosted(new HabitBuyTreeFragment(), bundle);
        assertTrue(shows(onSale.getView(), "9.9元/棵"));
    }

    /**
     * Job 116: the monthly leaderboard of a circle's habit: this month's days with the children's
     * check-ins, the last month's before it.
     */
    @Test
    public void monthLeaderboard() {
        Map<String, String> account = logInWithClass("13800182008");
        server.insert("circle_members", row("CIRCLE_ID", "1", "USER_ID", account.get("USER_ID"), "CIRCLE_ROLE", "3"));
        checkIn(account.get("USER_ID"), LocalDate.now().toString());
        Bundle bundle = new Bundle();
        bundle.putString("circleid", "1");
        bundle.putString("habit_id", "1");
        View board = hosted(new TablayoutFragment(), bundle).getView();
        Calendar now = Calendar.getInstance();
        assertTrue(shows(board, now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"));
        View panel = board.findViewById(R.id.scrollable_panel);
        waitFor(() -> shows(panel, LocalDate.now().getDayOfMonth() + "日"));
        assertEquals("1", ((TextView) panel.findViewById(R.id.tv_num)).getText().toString());
        click(board.findViewById(R.id.tv_left_time));
        waitFor(() -> shows(panel, LocalDate.now().minusMonths(1).lengthOfMonth() + "日"));
        assertEquals("0", ((TextView) panel.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Job 116: the pay code dialog pays an order with the pay password; a wrong one leaves it
     * open and the order unpaid (its code 22 reaches no branch that tells it: BaseCallback hands
     * codes other than 1 and 99 to onFail(Response), which the dialog doesn't take).
     */
    @Test
    public void payCode() {
        Map<String, String> account = logInWithClass("13800182009");
        setUser(account.get("USER_ID"), "USER_MONEY", "50.00");
        setPayPassword(start(ChangeZFPwdActivity.class));
        server.insert("orders", row("TYPE", "4", "USER_ID", account.get("USER_ID"), "ORDER_NO", "2024100100009",
                "ORDER_MONEY", "9.90", "ORDER_STATUS", "0", "TITLE", "习惯课程"));
        Bundle bundle = new Bundle();
        bundle.putString("Orderid", "2024100100009");
        bundle.putString("money", "9.9");
        ShopPayCodeComfirnFragment payCode = new ShopPayCodeComfirnFragment();
        payCode.setArguments(bundle);
        boolean[] paid = new boolean[1];
        payCode.setDataback(() -> paid[0] = true);
        payCode.show(host().getSupportFragmentManager(), "payCode");
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = payCode.getView().findViewById(R.id.pet_pwd);
        assertTrue(shows(payCode.getView(), "¥9.90"));
        password.setText("654321");
        settle();
        assertTrue(payCode.isAdded());
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
        password.setText("");
        password.setText("123456");
        waitFor(() -> paid[0]);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertEquals("40.10", server.rows("users").stream()
                .filter(user -> account.get("USER_ID").equals(user.get("USER_ID"))).findFirst().get().get("USER_MONEY"));
    }

    /**
     * Job 116: the ripe tree's reward dialog, and the activity reward dialog inside the dialog
     * that shows it, which opens the scores and closes its parent with it.
     */
    @Test
    public void rewardDialogs() {
        logInWithClass("13800182008");
        FragmentActivity host = host();
        MyHabitMainBean tree = new MyHabitMainBean();
        tree.setUSER_HABIT_DOTIME("89");
        ParentConfirmBean confirm = new ParentConfirmBean();
        confirm.setINTEGRAL("5");
        confirm.setGIFT_NAME("绘本一套");
        confirm.setACTIVITY_NAME("二十一天早睡挑战");
        confirm.setHABIT_NAME("按时作息");
        confirm.setMONEY("2.00");
        Bundle bundle = new Bundle();
        bundle.putSerializable("myHabitMainBean", tree);
        bundle.putSerializable("parentConfirmBean", confirm);
        HabitTreeRewardDialogFragment ripe = new HabitTreeRewardDialogFragment();
        ripe.setArguments(bundle);
        ripe.show(host.getSupportFragmentManager(), "ripe");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ripe.getView(), "+5") && shows(ripe.getView(), "分享后领取奖励"));

        DialogFragment parent = new DialogFragment();
        parent.show(host.getSupportFragmentManager(), "parent");
        shadowOf(Looper.getMainLooper()).idle();
        RewardDialogFragment reward = new RewardDialogFragment();
        reward.setArguments(bundle);
        reward.show(parent.getChildFragmentManager(), "reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(reward.getView(), "#按时作息#") && shows(reward.getView(), "+2.00"));
        click(reward.getView().findViewById(R.id.tv_dialog_reward_detail));
        MyScoreActivity scores = launch(nextStarted(host));
        assertEquals(10, ((RecyclerView) scores.findViewById(R.id.rv_my_score)).getAdapter().getItemCount());
        reward.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!parent.isAdded());
    }

    /** Job 116: the teacher's list of a circle's rewards, with the stars the child was awarded. */
    @Test
    public void teacherRewards() {
        Map<String, String> account = logInWithClass("13800182008");
        for (String stars : new String[]{"5", "2"}) {
            server.insert("awards", row("USER_ID", account.get("USER_ID"), "CIRCLE_ID", "1", "AWARD_TYPE", "1", "HABIT_ID", "1",
                    "HABIT_NAME", "按时作息", "AWARD_URL", "", "STAR_NUM", stars, "USER_AWARD_TIME", "2024-09-02 10:00:00"));
        }
        MyClassRewardTecherActivity rewards = launch(start(MyClassRewardTecherActivity.class).putExtra("circleid", "1"));
        View list = rewards.findViewById(R.id.rv_my_class_reward_techer);
        waitFor(() -> shows(list, "2个"));
        assertTrue(shows(list, "小一班") && shows(list, "7颗"));
    }

    /** Job 116: greenDAO's table of students keeps a student with its parents. */
    @Test
    public void studentInfoDao() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        StudentInfoDao.createTable(db, false);
        StudentInfoDao dao = new StudentInfoDao(new DaoConfig(db, StudentInfoDao.class), new DaoSession(db));
        PARENTSBean mother = new PARENTSBean();
        mother.setFAMILY_ROLE_NAME("妈妈");
        mother.setSURRO_PIC("mother.png");
        dao.insert(new StudentInfo("C001", "1", "小一班", "", "5", "小明", "1", Collections.singletonList(mother)));
        StudentInfo student = dao.loadAll().get(0);
        assertEquals("小明", student.getUSER_NICKNAME());
        assertEquals("妈妈", student.getPARENTS().get(0).getFAMILY_ROLE_NAME());
    }
}
