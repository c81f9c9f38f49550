/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: children and
 * family members. A parent applies to a class for its child (or for a new child) and the
 * application waits for the class's teachers; a parent follows another family by its invitation
 * code and may leave it again; child and parent profiles are read and saved.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Map;

final class Family {

    private Family() {
    }

    static void register(Routes routes) {
        routes.session("Student", "searchClass", Family::searchClass);
        routes.session("Student", "joinClass2", Family::applyClass);
        routes.session("NewUser", "followBaby", Family::follow);
        routes.session("NewUser", "deleteParent", Family::leave);
        routes.session("User", "personInfo", Family::childInfo);
        routes.session("NewUser", "childrenInfo", Family::saveChild);
        routes.session("NewUser", "parentInfo", Family::saveParent);
    }

    /** A child of the family without a class, as Login/register makes one. */
    static Map<String, Object> newChild(Store store, Object familyId) {
        return store.insert("users", Views.map(
                "FAMILY_ID", familyId, "USER_TYPE", "1", "USER_NICKNAME", "", "USER_HEADPHOTO", "",
                "USER_GENDER", "", "USER_BIRTHDAY", "", "USER_AREA", "", "USER_ADDRESS", "", "CLASS_ID", "",
                "USER_INTEGRAL", "0", "USER_MONEY", "0.00", "USER_STAR_NUM", "0", "USER_MEMBER_STATUS", "0",
                "USER_MEMBER_DATE", "", "USER_CHARACTER_LABEL", new ArrayList<String>(),
                "USER_REGISTER_TIME", Texts.now()));
    }

    /** SearchClassInfo of the class numbered CLASS_NO. */
    private static Reply searchClass(Call call) {
        Map<String, Object> clazz = call.store.first("classes", "CLASS_NO", call.require("CLASS_NO", "请输入班级编号"));
        if (clazz == null) {
            throw new Failure("没有找到该班级，请核对班级编号");
        }
        Map<String, Object> school = call.store.get("schools", Texts.str(clazz.get("SCHOOL_ID")));
        Map<String, Object> data = Views.pick(clazz, "CIRCLE_ID", "CLASS_NAME");
        data.put("CIRCLE_PIC", Texts.str(clazz.get("CLASS_PIC")));
        data.put("SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")));
        data.put("CLASS_ID", Texts.str(clazz.get("CLASS_ID")));
        return Reply.ok(data);
    }

    /**
     * Files an application (STATUS 0) of the child UID, or of a new child of the family when
     * there is no UID, to the class of CIRCLE_ID. The child takes the name and photo, the parent
     * the role and photo given.
     */
    private static Reply applyClass(Call call) {
        Store store = call.store;
        Map<String, Object> clazz = store.first("classes", "CIRCLE_ID", call.require("CIRCLE_ID", "请选择班级信息"));
        if (clazz == null) {
            throw new Failure("班级不存在");
        }
        String name = call.require("USER_NAME", "请输入孩子姓名");
        String photo = call.require("USER_PIC", "请选择孩子头像");
        String role = call.require("PARENT_ROLE", "请选择与孩子的关系");
        Map<String, Object> child;
        if (call.get("UID").isEmpty()) {
            child = newChild(store, call.familyId());
        } else {
            child = store.get("users", call.get("UID"));
            if (child == null || !call.familyId().equals(Texts.str(child.get("FAMILY_ID")))) {
                throw new Failure("不是您家庭的孩子");
            }
            if (!Texts.str(child.get("CLASS_ID")).isEmpty()) {
                throw new Failure("孩子已经加入班级");
            }
            if ("4".equals(Accounts.classStatus(store, child))) {
                throw new Failure("班级申请审核中，请耐心等待");
            }
        }
        child.put("USER_NICKNAME", name);
        child.put("USER_HEADPHOTO", photo);
        call.parent.put("PARENT_ROLE", role);
        if (!call.get("PARENT_PIC").isEmpty()) {
            call.parent.put("PARENT_PIC", call.get("PARENT_PIC"));
        }
        store.insert("class_applications", Views.map("USER_ID", child.get("USER_ID"),
                "CLASS_ID", clazz.get("CLASS_ID"), "CIRCLE_ID", clazz.get("CIRCLE_ID"), "CLASS_NO", call.get("CLASS_NO"),
                "PARENT_ID", call.parent.get("PARENT_ID"), "USER_NAME", name, "USER_PIC", photo,
                "PARENT_ROLE", role, "PARENT_PIC", call.get("PARENT_PIC"), "STATUS", "0", "APPLY_TIME", Texts.now()));
        return Reply.ok("申请已提交，请等待老师审核", null);
    }

    /** AddChildBean: the child and its family. */
    private static Map<String, Object> addChildBean(Map<String, Object> child) {
        return Views.pick(child, "USER_BIRTHDAY", "USER_GENDER", "USER_HEADPHOTO", "USER_NICKNAME", "USER_ID",
                "FAMILY_ID");
    }

    /**
     * The parent joins the family whose INVITATION_CODE is CODE as a further parent (PARENT_TYPE
     * 2) with the role PARENT_ROLE; the family it leaves is kept as its home (HOME_FAMILY_ID).
     * Answers the family's first child, which becomes the parent's current one.
     */
    private static Reply follow(Call call) {
        Store store = call.store;
        Map<String, Object> family = store.first("families", "INVITATION_CODE",
                call.require("CODE", "请输入家庭邀请码"));
        if (family == null) {
            throw new Failure("家庭邀请码不存在");
        }
        String familyId = Texts.str(family.get("FAMILY_ID"));
        if (familyId.equals(call.familyId())) {
            throw new Failure("您已是该家庭的成员");
        }
        Map<String, Object> child = store.first("users", "FAMILY_ID", familyId, "USER_TYPE", "1");
        if (child == null) {
            throw new Failure("该家庭还没有孩子");
        }
        if (Texts.str(call.parent.get("HOME_FAMILY_ID")).isEmpty()) {
            call.parent.put("HOME_FAMILY_ID", call.familyId());
        }
        call.parent.put("FAMILY_ID", familyId);
        call.parent.put("PARENT_TYPE", "2");
        if (!call.get("PARENT_ROLE").isEmpty()) {
            call.parent.put("PARENT_ROLE", call.get("PARENT_ROLE"));
        }
        call.parent.put("CURRENT_USER_ID", child.get("USER_ID"));
        return Reply.ok("关注成功", addChildBean(child));
    }

    /**
     * Ends the family membership of OTHER_ID, a further parent of the session's family: the
     * session's parent itself (TYPE 1) or another parent (TYPE 2), which only the family's first
     * parent (PARENT_TYPE 1) may remove. The parent goes back to its home family.
     */
    private static Reply leave(Call call) {
        Map<String, Object> other = call.store.get("parents", call.require("OTHER_ID", "请选择家庭成员"));
        if (other == null || !call.familyId().equals(Texts.str(other.get("FAMILY_ID")))) {
            throw new Failure("不是您的家庭成员");
        }
        boolean self = other == call.parent;
        if ("1".equals(Texts.str(other.get("PARENT_TYPE")))) {
            throw new Failure("创建家庭的家长不能解除绑定");
        }
        if (!self && !"1".equals(Texts.str(call.parent.get("PARENT_TYPE")))) {
            throw new Failure("只有创建家庭的家长可以解除其他成员");
        }
        other.put("FAMILY_ID", other.get("HOME_FAMILY_ID"));
        other.put("PARENT_TYPE", "1");
        other.put("HOME_FAMILY_ID", "");
        return Reply.ok("解除绑定成功", null);
    }

    /** KidInfo of the child USER_ID (the current child without it), with its class and school. */
    private static Reply childInfo(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = Views.classOf(call.store, child);
        Map<String, Object> school = clazz == null ? null : call.store.get("schools", Texts.str(clazz.get("SCHOOL_ID")));
        Map<String, Object> data = Views.pick(child, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER",
                "USER_BIRTHDAY", "USER_AREA", "USER_AREA_NAME");
        data.put("USER_SCHOOL_ID", clazz == null ? "" : Texts.str(clazz.get("SCHOOL_ID")));
        data.put("USER_CLASS_ID", Texts.str(child.get("CLASS_ID")));
        data.put("SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")));
        data.put("CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
        data.put("USER_CHARACTER_LABEL", Texts.list(child.get("USER_CHARACTER_LABEL")));
        return Reply.ok(data);
    }

    /**
     * Saves the child USER_ID, or a new child of the family without it: the fields the request
     * carries of nickname, gender, birthday and photo. Answers AddChildBean.
     */
    private static Reply saveChild(Call call) {
        Map<String, Object> child = call.get("USER_ID").isEmpty() ? newChild(call.store, call.familyId()) : call.child();
        for (String column : new String[]{"USER_NICKNAME", "USER_GENDER", "USER_BIRTHDAY", "USER_HEADPHOTO"}) {
            if (call.params.containsKey(column)) {
                child.put(column, call.get(column));
            }
        }
        return Reply.ok("保存成功", addChildBean(child));
    }

    /** Saves the session parent's name, role and (when sent) photo; answers it. */
    private static Reply saveParent(Call call) {
        if (!call.get("PARENT_ID").isEmpty() && !call.get("PARENT_ID").equals(Texts.str(call.parent.get("PARENT_ID")))) {
            throw new Failure("只能修改自己的信息");
        }
        for (String column : new String[]{"PARENT_NAME", "PARENT_ROLE", "PARENT_PIC"}) {
            if (call.params.containsKey(column)) {
                call.parent.put(column, call.get(column));
            }
        }
        return Reply.ok("保存成功", Views.pick(call.parent, "PARENT_PIC", "FAMILY_ID", "PARENT_ID", "PARENT_NAME",
                "PARENT_PHONE", "PARENT_ROLE", "PARENT_TYPE"));
    }
}
