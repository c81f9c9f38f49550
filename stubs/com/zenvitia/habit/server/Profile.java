/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the my tab and
 * its settings. The parent changes its password, phone and habit confirm password, sends
 * feedback or cancels its account; a child's messages are listed, read and cleared; a child's
 * posts are listed; children follow and praise one another.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Profile {

    private Profile() {
    }

    static void register(Routes routes) {
        routes.session("NewUser", "changePassword2", Profile::changePassword);
        routes.session("NewUser", "changePhone2", Profile::changePhone);
        routes.session("User", "feedback", Profile::feedback);
        routes.session("NewUser", "cancelParent", Profile::cancel);
        routes.session("Login", "setConfirmPwd", Profile::setConfirmPassword);
        routes.session("User", "messageList", Profile::messages);
        routes.session("User", "messageDelete", Profile::deleteMessages);
        routes.session("User", "pushmessageRead", Profile::readMessage);
        routes.session("Circle", "myDevelop", Profile::posts);
        routes.session("Circle", "followUser", Profile::follow);
        routes.session("Circle", "cancelFollow", Profile::unfollow);
        routes.session("User", "userLike", Profile::praise);
    }

    /** A new login password for the session's parent, given its old one. */
    private static Reply changePassword(Call call) {
        if (!Texts.checkPassword(call.get("OLD_PASSWORD"), call.parent.get("PASSWORD"))) {
            throw new Failure("原密码错误");
        }
        String password = call.require("USER_PASSWORD", "密码不能为空");
        if (!password.equals(call.get("USER_PASSWORD2"))) {
            throw new Failure("两次输入的密码不一致");
        }
        call.parent.put("PASSWORD", Texts.hashPassword(password));
        return Reply.ok("密码修改成功", null);
    }

    /** Moves the parent's account to USER_PHONE, a phone no account has, with the code sent to it. */
    private static Reply changePhone(Call call) {
        String phone = call.get("USER_PHONE");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        if (call.store.first("parents", "PARENT_PHONE", phone) != null) {
            throw new Failure("该手机号已注册");
        }
        Accounts.useSmsCode(call, phone);
        call.parent.put("PARENT_PHONE", phone);
        return Reply.ok("手机号更换成功", null);
    }

    private static Reply feedback(Call call) {
        call.store.insert("feedbacks", Views.map("USER_ID", Texts.str(call.child().get("USER_ID")),
                "PARENT_ID", call.parent.get("PARENT_ID"), "FEEDBACK_CONTENT", call.require("CONTENT", "请输入反馈内容"),
                "FEEDBACK_TIME", Texts.now()));
        return Reply.ok("感谢您的反馈", null);
    }

    /**
     * Ends the session parent's account, whose phone USER_PHONE is, with the code sent to it
     * (TYPE 7): the parent and its sessions go, and with its last parent the family and its
     * children.
     */
    private static Reply cancel(Call call) {
        Store store = call.store;
        String phone = Texts.str(call.parent.get("PARENT_PHONE"));
        if (!phone.equals(call.get("USER_PHONE"))) {
            throw new Failure("手机号与账号不符");
        }
        Accounts.useSmsCode(call, phone);
        String parentId = Texts.str(call.parent.get("PARENT_ID"));
        for (Map<String, Object> session : store.find("sessions", "PARENT_ID", parentId)) {
            store.remove("sessions", Texts.str(session.get("TOKEN")));
        }
        store.remove("parents", parentId);
        if (store.first("parents", "FAMILY_ID", call.familyId()) == null) {
            for (Map<String, Object> child : store.find("users", "FAMILY_ID", call.familyId(), "USER_TYPE", "1")) {
                store.remove("users", Texts.str(child.get("USER_ID")));
            }
            store.remove("families", call.familyId());
        }
        return Reply.ok("注销账号成功", null);
    }

    /**
     * The parent's habit confirm password: the gesture PASSWORD, drawn twice (PASSWORD2), set
     * with the login password PWD.
     */
    private static Reply setConfirmPassword(Call call) {
        String password = call.require("PASSWORD", "请绘制手势密码");
        if (!password.equals(call.get("PASSWORD2"))) {
            throw new Failure("两次绘制的手势不一致");
        }
        if (!Texts.checkPassword(call.require("PWD", "请输入登录密码"), call.parent.get("PASSWORD"))) {
            throw new Failure("登录密码错误");
        }
        call.parent.put("CONFIRM_PASSWORD", Texts.hashPassword(password));
        return Reply.ok("家长确认密码设置成功", null);
    }

    /** News of the child, one page, newest first; USER_MESSAGE_STATUS 1 unread, 2 read. */
    private static Reply messages(Call call) {
        List<Map<String, Object>> messages = call.store.find("messages", "USER_ID", Texts.str(call.child().get("USER_ID")));
        Collections.reverse(messages);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> message : Store.page(messages, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> item = Views.pick(message, "USER_MESSAGE_ID", "USER_ID");
            item.put("USER_MESSAGE_STATUS", "1".equals(Texts.str(message.get("IS_READ"))) ? "2" : "1");
            item.putAll(Views.pick(message, "MESSAGE_DESC", "MESSAGE_TYPE", "MESSAGE_TIME", "MESSAGE_CONTENT",
                    "CONTENT_TYPE", "CIRCLE_ID", "ACTIVITY_ID"));
            page.add(item);
        }
        return Reply.ok(page);
    }

    private static Reply deleteMessages(Call call) {
        for (Map<String, Object> message : call.store.find("messages", "USER_ID", Texts.str(call.child().get("USER_ID")))) {
            call.store.remove("messages", Texts.str(message.get("USER_MESSAGE_ID")));
        }
        return Reply.ok("消息已清空", null);
    }

    /** The message MESSAGE_ID of the child, now read, as a tapped push reports it. */
    private static Reply readMessage(Call call) {
        Map<String, Object> message = call.store.get("messages", call.require("MESSAGE_ID", "消息不存在"));
        if (message == null || !Texts.str(call.child().get("USER_ID")).equals(Texts.str(message.get("USER_ID")))) {
            throw new Failure("消息不存在");
        }
        message.put("IS_READ", "1");
        return Reply.ok(null);
    }

    /** The DEVELOPLISTBeans of the child OTHER_ID (the session's child without it), one page, newest first. */
    private static Reply posts(Call call) {
        String viewerId = Texts.str(call.child().get("USER_ID"));
        String userId = call.get("OTHER_ID").isEmpty() ? viewerId : call.get("OTHER_ID");
        List<Map<String, Object>> develops = Posts.newestFirst(call.store.find("develops", "USER_ID", userId));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> develop : Store.page(develops, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Classes.develop(call.store, develop, viewerId));
        }
        return Reply.ok(page);
    }

    /** The child USER_FOLLOW_PERSON, another child, who must exist. */
    private static String other(Call call, String viewerId) {
        Map<String, Object> other = call.store.get("users", call.require("USER_FOLLOW_PERSON", "用户不存在"));
        if (other == null) {
            throw new Failure("用户不存在");
        }
        if (viewerId.equals(Texts.str(other.get("USER_ID")))) {
            throw new Failure("不能关注自己");
        }
        return Texts.str(other.get("USER_ID"));
    }

    private static Reply follow(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        String otherId = other(call, userId);
        if (call.store.first("follows", "USER_ID", userId, "FOLLOW_USER_ID", otherId) != null) {
            throw new Failure("您已关注过了");
        }
        call.store.insert("follows", Views.map("USER_ID", userId, "FOLLOW_USER_ID", otherId, "FOLLOW_TIME", Texts.now()));
        return Reply.ok("关注成功", null);
    }

    private static Reply unfollow(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> follow = call.store.first("follows", "USER_ID", userId, "FOLLOW_USER_ID", other(call, userId));
        if (follow == null) {
            throw new Failure("您还没有关注");
        }
        call.store.remove("follows", Texts.str(follow.get("FOLLOW_ID")));
        return Reply.ok("已取消关注", null);
    }

    /** A praise of the child OTHER_ID, once. */
    private static Reply praise(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> other = call.store.get("users", call.require("OTHER_ID", "用户不存在"));
        if (other == null) {
            throw new Failure("用户不存在");
        }
        String otherId = Texts.str(other.get("USER_ID"));
        if (call.store.first("user_likes", "USER_ID", userId, "LIKE_USER_ID", otherId) != null) {
            throw new Failure("您已经赞过了");
        }
        call.store.insert("user_likes", Views.map("USER_ID", userId, "LIKE_USER_ID", otherId, "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }
}
