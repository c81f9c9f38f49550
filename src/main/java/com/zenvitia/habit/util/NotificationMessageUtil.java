/*
 * Turns the extras of a tapped push notification into screen launches. handleMessage may first
 * report the click, then picks a handler by messageType, and each handler picks a branch by
 * contentType. Most branches pass messageContent as an id, URL or markup extra, and start
 * MainActivity plus a detail screen in one startActivities call, so Back from the detail returns
 * to the main screen. Several handlers write the static MainActivity.currentPage or
 * CircleFragment.currentPosition before launching, and the messageType "4" path also registers
 * push tags. All methods are static and the class keeps no state of its own.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.add.activity.clas.ClassDongtaiDetailActivity;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.bean.EventChangeClassDataBean;
import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.fragment.CircleFragment;
import com.zenvitia.habit.mvp.presenter.PushMessageDetailPresenter;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.ChallActivity;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleSuggestActivity;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.ui.MyNewsActivity;
import com.zenvitia.habit.ui.RemarkActivity;
import com.zenvitia.habit.ui.ReplyFeedBackActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.ui.banji.HDDetailActivity;
import com.zenvitia.habit.ui.kaoqin.KaoqinDetailActicity;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NotificationMessageUtil {
    /**
     * The click is reported before any routing, and only when the message id is above zero. The id
     * becomes a string by concatenation, so 57 is sent as "57". A zero or negative id skips the
     * report, and routing still runs either way.
     */
    public static void handleMessage(final Context context, JpushExtraBean extraBean) {
        //上传点击状态
        if (extraBean.getMessageId() > 0)
            new PushMessageDetailPresenter().getPushMessageDetail1(extraBean.getMessageId() + "");
        // Each comparison puts the literal on the left, so a null messageType matches no branch
        // and nothing opens. Example: messageType "9" with contentType "2" goes to handleMessage9
        // and opens ChallActivity. "13" and any value outside "0" to "17" open nothing, and "12"
        // reaches a handler with no body.
        String messageType = extraBean.getMessageType();
        if ("0".equals(messageType)) {
            handleMessage0(context, extraBean);
        } else if ("1".equals(messageType)) {
            handleMessage1(context, extraBean);
        } else if ("2".equals(messageType)) {
            handleMessage2(context, extraBean);
        } else if ("3".equals(messageType)) {
            handleMessage3(context, extraBean);
        } else if ("4".equals(messageType)) {
            handleMessage4(context, extraBean);
        } else if ("5".equals(messageType)) {
            handleMessage5(context, extraBean);
        } else if ("6".equals(messageType)) {
            handleMessage6(context, extraBean);
        } else if ("7".equals(messageType)) {
            handleMessage7(context, extraBean);
        } else if ("8".equals(messageType)) {
            handleMessage8(context, extraBean);
        } else if ("9".equals(messageType)) {
            handleMessage9(context, extraBean);
        } else if ("10".equals(messageType)) {
            handleMessage10(context, extraBean);
        } else if ("11".equals(messageType)) {
            handleMessage11(context, extraBean);
        } else if ("12".equals(messageType)) {
            handleMessage12(context, extraBean);
        } else if ("13".equals(messageType)) {
            //类型13不处理
        } else if ("14".equals(messageType)) {
            handleMessage14(context, extraBean);
        } else if ("15".equals(messageType)) {
            handleMessage15(context, extraBean);
        } else if ("16".equals(messageType)) {
            handleMessage16(context, extraBean);
        } else if ("17".equals(messageType)) {
            handleMessage17(context, extraBean);
        }
    }

    /**
     * Acts only for contentType "0". It calls HabitApplication.closeAllActivity first and then
     * starts a single MainActivity that carries messageContent as the HabitId extra.
     */
    public static void handleMessage0(Context context, JpushExtraBean extraBean) {
        if ("0".equals(extraBean.getContentType())) {
            HabitApplication.closeAllActivity();
            Intent intent0 = new Intent(context, MainActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity, such as an application or receiver context, so every launch
            // in this class sets it on its first intent.
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("HabitId", extraBean.getMessageContent());
            context.startActivity(intent0);
        }
    }

    /**
     * contentType "1" opens the message list above MainActivity. "2" and "3" both open
     * WebViewContentActivity with the same title and differ only in the int type extra, 0 or 1, so
     * the same messageContent is handed over in one of two forms. Any other content type opens
     * nothing.
     */
    public static void handleMessage1(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//消息
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, MyNewsActivity.class);
            // The array order builds the back stack: MainActivity sits below MyNewsActivity, so
            // Back from the list lands on the main screen instead of leaving the app. Only the
            // first intent carries NEW_TASK, and the later intents join the same task.
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("2".equals(extraBean.getContentType())) {//系统通知
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, WebViewContentActivity.class);
            intent1.putExtra("type", 0);//type  0 内容为URL 1 内容为富文本
            intent1.putExtra("title", "系统通知");
            intent1.putExtra("data", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("3".equals(extraBean.getContentType())) {//使用说明
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, WebViewContentActivity.class);
            intent1.putExtra("type", 1);//type  0 内容为URL 1 内容为富文本
            intent1.putExtra("title", "系统通知");
            intent1.putExtra("data", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }


    /**
     * Content types "1" to "13" each open one screen above MainActivity. messageContent is passed
     * under the key that screen reads, such as circleid, activity_id, faxian_id or shpo_productid.
     * Example: contentType "11" opens HabitKnowledgeActivity with int type 6 and the content as
     * faxian_id. Unlisted content types do nothing.
     */
    public static void handleMessage2(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) { //我的消息
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, MyNewsActivity.class);
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("2".equals(extraBean.getContentType())) { //今日推荐
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, WebViewContentActivity.class);
            // Here title is put before type, which is the reverse of handleMessage1. The order of
            // putExtra calls has no effect, because extras are read back by key.
            intent1.putExtra("title", "今日推荐");
            intent1.putExtra("type", 0);//type  0 内容为URL 1 内容为富文本
            intent1.putExtra("data", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("3".equals(extraBean.getContentType())) {//使用说明
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, WebViewContentActivity.class);
            intent1.putExtra("type", 1);//type  0 内容为URL 1 内容为富文本
            intent1.putExtra("title", "今日推荐");
            intent1.putExtra("data", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("4".equals(extraBean.getContentType())) { //跳转圈子详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, CircleDeatilActivity.class);
            intent1.putExtra("circleid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("5".equals(extraBean.getContentType())) { //跳转活动详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, CampaignActivity.class);
            intent1.putExtra("activity_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("6".equals(extraBean.getContentType())) { //跳转到经典阅读
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, HabitKnowledgeActivity.class);
            // Content types "6", "9" and "11" all open HabitKnowledgeActivity. They differ only in
            // this int type extra, which is 1, 4 and 6, so the one screen receives a different
            // type for each content type.
            intent1.putExtra("type", 1);//type  0 经典阅读视频   1 纸质阅读  2 家长故事  3 问题回复 4  体系课程 5  师长推介 6爸爸训练营
            intent1.putExtra("faxian_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("7".equals(extraBean.getContentType())) { //跳转到经典视频
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, HabitVideoActivity.class);
            intent1.putExtra("faxian_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("8".equals(extraBean.getContentType())) { //跳转习惯专题
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, HabitSpecialActivity.class);
            intent1.putExtra("faxian_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("9".equals(extraBean.getContentType())) {  //跳转到体系阅读
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, HabitKnowledgeActivity.class);
            intent1.putExtra("type", 4);//type  0 经典阅读视频   1 纸质阅读  2 家长故事  3 问题回复 4  体系课程 5  师长推介 6爸爸训练营
            intent1.putExtra("faxian_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("10".equals(extraBean.getContentType())) { //跳转到好物详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, ShopDetailActivity.class);
            // Content types "10" and "12" build identical intents, so both open the same product
            // screen with the same shpo_productid extra.
            intent1.putExtra("shpo_productid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("11".equals(extraBean.getContentType())) { //爸爸训练营
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, HabitKnowledgeActivity.class);
            intent1.putExtra("type", 6);//type  0 经典阅读视频   1 纸质阅读  2 家长故事  3 问题回复 4  体系课程 5  师长推介 6爸爸训练营
            intent1.putExtra("faxian_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("12".equals(extraBean.getContentType())) { //跳转到好物详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, ShopDetailActivity.class);
            intent1.putExtra("shpo_productid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("13".equals(extraBean.getContentType())) { //跳转挑战活动
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, ChallActivity.class);
            // Uses the same ChallActivity and activity_id key as contentType "2" in
            // handleMessage9, so both message types reach the same screen.
            intent1.putExtra("activity_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    /**
     * contentType is never checked. Every message of this type opens a rich-text page, with type 1
     * and an empty title, that shows messageContent above MainActivity.
     */
    public static void handleMessage3(Context context, JpushExtraBean extraBean) {
        Intent intent0 = new Intent(context, MainActivity.class);
        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent1 = new Intent(context, WebViewContentActivity.class);
        intent1.putExtra("type", 1);//type  0 内容为URL 1 内容为富文本
        intent1.putExtra("title", "");
        intent1.putExtra("data", extraBean.getMessageContent());
        context.startActivities(new Intent[]{intent0, intent1});
    }

    /**
     * contentType "1" and "2" run identical steps. Each starts WelcomeActivity on its own rather
     * than MainActivity, presets the static page fields, and then re-registers the class push
     * tags. contentType "3" opens the circle detail above MainActivity.
     */
    public static void handleMessage4(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//授权审核通过
            Intent intent0 = new Intent(context, WelcomeActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The static fields are written before startActivity, so the values are already in
            // place when the launched screens start.
            MainActivity.currentPage = 2;
            CircleFragment.currentPosition = 0;
            context.startActivity(intent0);

            //刷新班级JPush
            Set<String> tagSet = new HashSet<>();
            if (!TextUtils.isEmpty(AppConstant.CLASS_ID)) {
                tagSet.add(AppConstant.CLASS_ID);
                tagSet.add("class");
            }
            // In JPush's addTags, 100 is the sequence number that identifies this request in its
            // callback. When AppConstant.CLASS_ID is null or empty the set stays empty and the
            // call is still made. With CLASS_ID "37" the tags are "37" and "class".
            JPushInterface.addTags(context, 100, tagSet);
        } else if ("2".equals(extraBean.getContentType())) {//授权审核失败
            Intent intent0 = new Intent(context, WelcomeActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.currentPage = 2;
            CircleFragment.currentPosition = 0;
            context.startActivity(intent0);

            //刷新班级JPush
            Set<String> tagSet = new HashSet<>();
            if (!TextUtils.isEmpty(AppConstant.CLASS_ID)) {
                tagSet.add(AppConstant.CLASS_ID);
                tagSet.add("class");
            }
            JPushInterface.addTags(context, 100, tagSet);
        } else if ("3".equals(extraBean.getContentType())) {//圈子审核通过跳详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, CircleDeatilActivity.class);
            intent1.putExtra("circleid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    /**
     * Passes messageId rather than messageContent, turned into a string, and passes type as the
     * string "1". The target must read both with getStringExtra, because an int read of these keys
     * returns its default value.
     */
    public static void handleMessage5(Context context, JpushExtraBean extraBean) {
        Intent intent0 = new Intent(context, MainActivity.class);
        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent1 = new Intent(context, CircleSuggestActivity.class);
        intent1.putExtra("type", "1");
        intent1.putExtra("message_id", extraBean.getMessageId()+"");
        context.startActivities(new Intent[]{intent0, intent1});
    }

    /**
     * Same pattern as handleMessage5, with both extras as strings. For example, message id 57
     * arrives as message_id "57", and contentType is not checked.
     */
    public static void handleMessage6(Context context, JpushExtraBean extraBean) {
        Intent intent0 = new Intent(context, MainActivity.class);
        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent1 = new Intent(context, ReplyFeedBackActivity.class);
        intent1.putExtra("message_id", extraBean.getMessageId()+"");
        intent1.putExtra("type", "1");
        context.startActivities(new Intent[]{intent0, intent1});
    }

    public static void handleMessage7(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) { //跳转到圈子
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, CircleDeatilActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The circle id comes from messageContent, the same key that handleMessage2 and
            // handleMessage4 use for CircleDeatilActivity.
            intent1.putExtra("circleid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("2".equals(extraBean.getContentType())) { //跳转到奖品详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, WebViewContentActivity.class);
            intent1.putExtra("type", 1);//type  0 内容为URL 1 内容为富文本
            intent1.putExtra("title", "奖品通知");
            // The content is wrapped in a span that sets an 18px font. For example, "You won"
            // becomes "<span style='font-size: 18px;'>You won</span>". This is sent with type 1,
            // so the page receives it as rich text rather than as a URL.
            String style = "<span style='font-size: 18px;'>";
            intent1.putExtra("data", style + extraBean.getMessageContent() + "</span>");
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    //习惯训练营关闭
    public static void handleMessage8(Context context, JpushExtraBean extraBean) {
        // contentType is not checked. Every message of this type opens the same 18px-wrapped
        // rich-text page with the title 习惯奖励.
        Intent intent0 = new Intent(context, MainActivity.class);
        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent1 = new Intent(context, WebViewContentActivity.class);
        intent1.putExtra("type", 1);//type  0 内容为URL 1 内容为富文本
        intent1.putExtra("title", "习惯奖励");
        String style = "<span style='font-size: 18px;'>";
        intent1.putExtra("data", style + extraBean.getMessageContent() + "</span>");
        context.startActivities(new Intent[]{intent0, intent1});
    }

    /**
     * "1" opens CampaignActivity and "2" opens ChallActivity, both with messageContent as
     * activity_id. These match content types "5" and "13" in handleMessage2.
     */
    public static void handleMessage9(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//活动详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, CampaignActivity.class);
            intent1.putExtra("activity_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("2".equals(extraBean.getContentType())) { //挑战活动
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, ChallActivity.class);
            intent1.putExtra("activity_id", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    /**
     * Both branches open ClassDongtaiDetailActivity with messageContent as dongtaiid. "1" also
     * sets currentPage to 2 and adds int type1 = 1 to the MainActivity intent. "4" starts
     * MainActivity without extras.
     */
    public static void handleMessage10(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//1 班级动态审核通过
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.currentPage = 2;
            intent0.putExtra("type1", 1);
            Intent intent1 = new Intent(context, ClassDongtaiDetailActivity.class);
            intent1.putExtra("dongtaiid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("4".equals(extraBean.getContentType())) {// 4 班级动态分钟没有说赞 没有评论
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, ClassDongtaiDetailActivity.class);
            intent1.putExtra("dongtaiid", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
        // The event is posted on the default EventBus after either launch and for every content
        // type, including those that open nothing. Subscribers to EventChangeClassDataBean are
        // therefore notified for each message of this type.
        EventBus.getDefault().post(new EventChangeClassDataBean());
    }

    /**
     * "1" opens RemarkActivity without extras, above a MainActivity that carries int type 3 and
     * type1 1 and has currentPage preset to 2. "4" passes messageContent as dongtaiid plus the
     * current user id.
     */
    public static void handleMessage11(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//1 评论审核通过
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("type", 3);
            intent0.putExtra("type1", 1);
            MainActivity.currentPage = 2;
            Intent intent1 = new Intent(context, RemarkActivity.class);
            context.startActivities(new Intent[]{intent0, intent1});
        } else if ("4".equals(extraBean.getContentType())) {// 4 没有说赞 没有评论
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent1 = new Intent(context, RemarkActivity.class);
            intent1.putExtra("dongtaiid", extraBean.getMessageContent());
            // AppConstant.USER_ID is read when the notification is tapped, so the extra holds
            // whatever static value this process has at that moment.
            intent1.putExtra("dongtaiuserid", AppConstant.USER_ID);
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    public static void handleMessage12(Context context, JpushExtraBean extraBean) {
    }

    /**
     * Only contentType "1" acts. It presets currentPage to 2 and then starts MainActivity on its
     * own, with int extras type 3 and type1 1. The "1" branch of handleMessage16 does the same.
     */
    public static void handleMessage14(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("type", 3);
            intent0.putExtra("type1", 1);
            MainActivity.currentPage = 2;
            context.startActivity(intent0);
        }
    }

    /**
     * Uses the same MainActivity setup as handleMessage14, with HDDetailActivity placed above it
     * and messageContent passed as hdID.
     */
    public static void handleMessage15(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//1 活动详情页
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("type", 3);
            intent0.putExtra("type1", 1);
            MainActivity.currentPage = 2;
            Intent intent1 = new Intent(context, HDDetailActivity.class);
            intent1.putExtra("hdID", extraBean.getMessageContent());
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    public static void handleMessage16(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("type", 3);
            intent0.putExtra("type1", 1);
            MainActivity.currentPage = 2;
            context.startActivity(intent0);
        } else if ("2".equals(extraBean.getContentType())) {

        }
    }

    /**
     * 启动考勤详情
     */
    public static void handleMessage17(Context context, JpushExtraBean extraBean) {
        if ("1".equals(extraBean.getContentType())) {//1 启动考勤详情
            Intent intent0 = new Intent(context, MainActivity.class);
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("type", 3);
            intent0.putExtra("type1", 1);
            MainActivity.currentPage = 2;
            Intent intent1 = new Intent(context, KaoqinDetailActicity.class);
            // messageContent is handed to KaoqinDetailActicity under the key time, not dongtaiid,
            // so the target must read that key.
            String dongtaiid = extraBean.getMessageContent();
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("time", dongtaiid);
            context.startActivities(new Intent[]{intent0, intent1});
        }
    }

    //判断用户当前状态
    public static void initJoinedClass(final Context context, JpushExtraBean extraBean) {
        String messageType = extraBean.getMessageType();
        extraBean.getContentType();
        // Acts only when AppConstant.CLASS_STATE_CODE is "1", "6" or "7" and messageType is "4".
        // In that case LoginUtil.getUserInfoThenFinish runs with a null second argument, and every
        // other combination returns without effect.
        if ("1".equals(AppConstant.CLASS_STATE_CODE) || "6".equals(AppConstant.CLASS_STATE_CODE) || "7".equals(AppConstant.CLASS_STATE_CODE)) {
            if ("4".equals(messageType)) {
                LoginUtil.getUserInfoThenFinish(context, null);
            }
        }
    }


    //刷新MainActivity的数据 && 重启页面
    private static void refreshMainActivityData(final Context context) {
        Set<String> tagSet = new HashSet<>();
        if (!TextUtils.isEmpty(AppConstant.CLASS_ID)) {
            tagSet.add(AppConstant.CLASS_ID);
            tagSet.add("class");
        }

        // Presets currentPage to 2 and CircleFragment.currentPosition to 0, then starts
        // MainActivity on its own. This is the same launch used by the first two branches of
        // handleMessage4.
        Intent intent0 = new Intent(context, MainActivity.class);
        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.currentPage = 2;
        CircleFragment.currentPosition = 0;
        context.startActivity(intent0);
    }
}
