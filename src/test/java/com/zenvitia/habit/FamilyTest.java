/*
 * Robolectric tests that drive the class-application, follow-a-family, child-profile,
 * parent-profile and family-list screens with the base class's click and type helpers. They then
 * check the rows the test server holds and the static values in AppConstant. Each test registers
 * its accounts on the server before logging in, because logIn only submits the form. The helpers
 * find rows by phone or family id, so the three phone constants keep each test's parents apart.
 * Dialogs are read through ShadowDialog's latest dialog, so a dialog that opens another must be
 * kept in a variable first.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jzxiang.pickerview.wheel.WheelView;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.activity.login.HabitServiceChooseActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.ui.AddChildACtivity;
import com.zenvitia.habit.ui.CompleteMyInfoActivity;
import com.zenvitia.habit.ui.MyFamilyListActivity;
import com.zenvitia.habit.ui.ParentMyInfoActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.PicUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12–16: class application, following a family, child and parent profiles, family members. */
public class FamilyTest extends AppTestBase {

    /**
     * Three distinct numbers let one test create up to three accounts, since parent() returns only
     * the first row whose phone matches.
     */
    private static final String PHONE = "13800090001";
    private static final String OTHER_PHONE = "13800090002";
    private static final String THIRD_PHONE = "13800090003";

    /** Logs in an existing account through the login screen. */
    private static LoginActivity logIn(String phone) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        // The intent started by the login click is fetched here and not returned; callers get the
        // login activity itself.
        nextStarted(login);
        return login;
    }

    /** Logs in an account whose child has no class and opens the service choice, as the app does. */
    private static Activity logInWithoutClass(String phone) {
        // The account is added with the same fixed password that logIn types, or the login would
        // fail.
        server.addAccount(phone, "secret1");
        LoginActivity login = logIn(phone);
        // The user-info step is called directly with the login activity as context; for a child
        // without a class the test requires it to start the service choice.
        LoginUtil.getUserInfoThenFinish(login, null);
        Intent choice = nextStarted(login);
        assertEquals(HabitServiceChooseActivity.class.getName(), choice.getComponent().getClassName());
        return launch(choice);
    }

    /** The invitation code of the account's family. */
    private static String invitationCode(Map<String, String> account) {
        // Linear scan over the families table, comparing the account's FAMILY_ID with each row's
        // value through equals, so both must be the same type to match.
        for (Map<String, Object> family : server.rows("families")) {
            if (account.get("FAMILY_ID").equals(family.get("FAMILY_ID"))) {
                return (String) family.get("INVITATION_CODE");
            }
        }
        // Throwing AssertionError fails the calling test at once instead of passing null on.
        throw new AssertionError("no family");
    }

    private static Map<String, Object> parent(String phone) {
        // Each call rescans the parents table, which lets waitFor lambdas see server updates as
        // they happen.
        for (Map<String, Object> parent : server.rows("parents")) {
            if (phone.equals(parent.get("PARENT_PHONE"))) {
                return parent;
            }
        }
        throw new AssertionError("no parent");
    }

    /** The text view of the latest dialog. */
    private static TextView inDialog(int id) {
        // The generic findViewById result is cast to TextView on return, so an id of a view that
        // is not a TextView throws ClassCastException; callers narrow further to EditText where
        // needed.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Answers the photo picker the activity opened with one picked picture. */
    private static void pickPhoto(Activity activity) throws IOException {
        Intent picker = nextStarted(activity);
        assertEquals(PicUtils.SelectActivity.class.getName(), picker.getComponent().getClassName());
        // The picture is created in the app's cache directory so it sits in app storage.
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the four-byte start of the PNG signature is written, not a full image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The result is delivered against the same picker intent, with the chosen path under the
        // "select_result" extra, and settle() then runs the work the activity queues.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
    }

    /**
     * Job 12: from the service choice, a class is found by its number, the child's name, the
     * relationship and both photos are given, and the application is filed; the class tab then
     * shows it under review.
     */
    @Test
    public void appliesToClass() throws IOException {
        Activity choose = logInWithoutClass(PHONE);
        click(choose.findViewById(R.id.stv_input_class_id));
        Intent opened = nextStarted(choose);
        assertEquals(ClassApplyActivity.class.getName(), opened.getComponent().getClassName());
        Activity apply = launch(opened);

        // Class number 1002 is searched, and the test waits until the info view is shown, because
        // the lookup completes asynchronously.
        type(apply, R.id.et_class_id_search, "1002");
        click(apply.findViewById(R.id.iv_class_search));
        TextView classInfo = apply.findViewById(R.id.stv_class_info);
        waitFor(classInfo::isShown);
        // The found class is shown as class name and school on two lines.
        assertEquals("小二班\n阳光幼儿园", classInfo.getText().toString());
        // A number without a class leaves the class found before chosen.
        type(apply, R.id.et_class_id_search, "9999");
        click(apply.findViewById(R.id.iv_class_search));
        waitFor(() -> "没有找到该班级，请核对班级编号".equals(ShadowToast.getTextOfLatestToast()));

        click(apply.findViewById(R.id.tv_class_child_name));
        ((EditText) inDialog(R.id.et_input)).setText("小明");
        click(inDialog(R.id.tv_save));
        click(apply.findViewById(R.id.tv_class_relationship));
        // The relationship wheel opens in a dialog of its own that appears later, so the test
        // waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheelview) != null);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).setCurrentItem(1);
        click(inDialog(R.id.tv_save));
        assertEquals("妈妈", ((TextView) apply.findViewById(R.id.tv_class_relationship)).getText().toString());
        // The child photo and the parent photo go through the same steps: the photo-source dialog,
        // its centre option, then the picker answered by pickPhoto.
        for (int head : new int[]{R.id.iv_child_head, R.id.iv_parent_head}) {
            click(apply.findViewById(head));
            click(inDialog(R.id.tv_bottom_center));
            pickPhoto(apply);
        }

        click(apply.findViewById(R.id.btn_class_apply));
        assertEquals(MainActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
        // The application is read as the first row of the table.
        Map<String, Object> application = server.rows("class_applications").get(0);
        // The filed CLASS_ID is "2" while CLASS_NO keeps the searched number 1002.
        assertEquals("2", application.get("CLASS_ID"));
        assertEquals("1002", application.get("CLASS_NO"));
        assertEquals("小明", application.get("USER_NAME"));
        assertEquals("2", application.get("PARENT_ROLE"));
        assertTrue(((String) application.get("USER_PIC")).startsWith(server.baseUrl() + "/files/head/"));
        assertTrue(((String) application.get("PARENT_PIC")).startsWith(server.baseUrl() + "/files/head/"));
        // The static state stays "7" after the apply screen, and the MainActivity built next shows
        // the join button as 申请中 and disabled.
        assertEquals("7", AppConstant.CLASS_STATE_CODE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView join = main.findViewById(R.id.btn_class_join);
        assertEquals("申请中", join.getText().toString());
        assertFalse(join.isEnabled());
    }

    /**
     * Job 13: a parent follows another family's child with the family's invitation code, from
     * the service choice once a relationship is chosen, and from the follow screen; the followed
     * child becomes the active one.
     */
    @Test
    public void followsChildByCode() {
        // The PHONE account is the family whose invitation code gets followed; OTHER_PHONE is a
        // second, class-less account.
        Map<String, String> family = server.addAccount(PHONE, "secret1");
        Activity choose = logInWithoutClass(OTHER_PHONE);
        click(choose.findViewById(R.id.stv_order_family));
        Activity order = launch(nextStarted(choose));
        click(order.findViewById(R.id.btn_start_order_family));
        // The invite dialog is kept in a variable because the relationship wheel later becomes the
        // latest dialog, and later clicks must reach the invite dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_invite_code)).setText(invitationCode(family));
        click(dialog.findViewById(R.id.btn_start_order_family));
        // Submitting before a relationship is chosen is refused with a toast.
        assertEquals("请选择与孩子的关系", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.tv_class_relationship));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheelview) != null);
        // Saving the wheel unchanged keeps its default item, which is filed as PARENT_ROLE "1".
        click(inDialog(R.id.tv_save));
        click(dialog.findViewById(R.id.btn_start_order_family));
        // The follow screen finishing marks success; AppConstant.USER_ID then holds the followed
        // child.
        waitFor(order::isFinishing);
        assertEquals(family.get("USER_ID"), AppConstant.USER_ID);
        assertEquals(family.get("FAMILY_ID"), parent(OTHER_PHONE).get("FAMILY_ID"));
        assertEquals("1", parent(OTHER_PHONE).get("PARENT_ROLE"));

        // The third account already has a class, so it follows through AddChildACtivity instead of
        // the service choice.
        logInWithClass(THIRD_PHONE);
        Activity follow = launch(new Intent(RuntimeEnvironment.getApplication(), AddChildACtivity.class));
        // settle() lets the screen's start-up work finish before the code is typed.
        settle();
        type(follow, R.id.edit_add_child, invitationCode(family));
        click(follow.findViewById(R.id.tv_go));
        assertEquals(MainActivity.class.getName(), nextStarted(follow).getComponent().getClassName());
        assertEquals("关注宝宝成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(family.get("USER_ID"), AppConstant.USER_ID);
        assertEquals(family.get("FAMILY_ID"), parent(THIRD_PHONE).get("FAMILY_ID"));
    }

    /**
     * Job 14: from the my tab's avatar the child's photo, name, gender and birthday are changed
     * and saved; opened in the first-time mode, back goes on to the main screen.
     */
    @Test
    public void editsChildProfile() throws IOException {
        Map<String, String> account = logInWithClass(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_change_head));
        Activity profile = launch(nextStarted(main));
        TextView school = profile.findViewById(R.id.tv_school);
        // The school is filled in by a server load, so the test waits for it before reading the
        // class.
        waitFor(() -> "阳光幼儿园".equals(school.getText().toString()));
        assertEquals("小一班", ((TextView) profile.findViewById(R.id.tv_nianji)).getText().toString());

        click(profile.findViewById(R.id.ll_change_head));
        click(inDialog(R.id.tv_dialog_slect_pic_album));
        pickPhoto(profile);
        click(profile.findViewById(R.id.ll_change_name));
        ((EditText) inDialog(R.id.et_nick)).setText("小红");
        click(inDialog(R.id.tv_save));
        // The gender dialog's cb_nan box is saved as 男 on the server.
        click(profile.findViewById(R.id.ll_change_xingbie));
        click(inDialog(R.id.cb_nan));
        click(inDialog(R.id.tv_save));
        click(profile.findViewById(R.id.ll_change_shengri));
        // The date dialog is confirmed by finding its 确定 button by text; the date shown by default
        // is kept.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The birthday is read back from the form instead of being fixed, and then only its
        // yyyy-MM-dd shape and its match with the server row are checked.
        String birthday = ((TextView) profile.findViewById(R.id.tv_shengri)).getText().toString();
        // tv_right saves the profile, and the screen then opens MainActivity.
        click(profile.findViewById(R.id.tv_right));
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        Map<String, Object> child = server.rows("users").stream()
                .filter(user -> account.get("USER_ID").equals(user.get("USER_ID"))).findFirst().get();
        assertEquals("小红", child.get("USER_NICKNAME"));
        assertEquals("男", child.get("USER_GENDER"));
        assertTrue(birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(birthday, child.get("USER_BIRTHDAY"));
        assertTrue(((String) child.get("USER_HEADPHOTO")).startsWith(server.baseUrl() + "/files/head/"));
        assertEquals("小红", AppConstant.USER_NAME);

        // The form_activity extra "completeInfo" selects first-time mode, in which back goes on to
        // MainActivity.
        Activity firstTime = launch(new Intent(RuntimeEnvironment.getApplication(), CompleteMyInfoActivity.class)
                .putExtra("form_activity", "completeInfo").putExtra("userId", account.get("USER_ID")));
        firstTime.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(firstTime).getComponent().getClassName());
    }

    /** The main screen, once the my tab shows the family. */
    private static MainActivity mainWithFamily() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView members = main.findViewById(R.id.tv_my_fragment_family_num);
        // The family counter text is filled once the my tab loads the family, so its 家庭成员 prefix
        // marks that the loading is done.
        waitFor(() -> members.getText().toString().startsWith("家庭成员"));
        return main;
    }

    /** Job 15: from the my tab's parent row the parent's photo, name and role are changed and saved. */
    @Test
    public void editsParentProfile() throws IOException {
        logInWithClass(PHONE);
        MainActivity main = mainWithFamily();
        click(main.findViewById(R.id.tv_my_fragment_family_edit));
        Activity profile = launch(nextStarted(main));
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.tv_parent_my_phone)).getText().toString());

        click(profile.findViewById(R.id.lin_parent_my_photo));
        click(inDialog(R.id.tv_dialog_slect_pic_album));
        pickPhoto(profile);
        click(profile.findViewById(R.id.lin_parent_my_name));
        ((EditText) inDialog(R.id.et_nick)).setText("王芳");
        click(inDialog(R.id.tv_save));
        click(profile.findViewById(R.id.lin_parent_my_family));
        // The mom radio shows 妈妈 and is saved as PARENT_ROLE "2", the same role code the class
        // application used.
        click(inDialog(R.id.rdo_parent_choose_mom));
        click(inDialog(R.id.tv_parent_choose_save));
        assertEquals("妈妈", ((TextView) profile.findViewById(R.id.tv_parent_my_family)).getText().toString());
        click(profile.findViewById(R.id.tv_right));
        // The screen finishes after its save succeeds, so the server row is read only after that.
        waitFor(profile::isFinishing);
        Map<String, Object> parent = parent(PHONE);
        assertEquals("王芳", parent.get("PARENT_NAME"));
        assertEquals("2", parent.get("PARENT_ROLE"));
        assertTrue(((String) parent.get("PARENT_PIC")).startsWith(server.baseUrl() + "/files/head/"));
    }

    /**
     * A family with a class child, its first parent 张三 and the second parent 李四 (OTHER_PHONE),
     * who followed it; returns the first parent's account.
     */
    private static Map<String, String> familyOfTwo() {
        Map<String, String> account = server.addAccount(PHONE, "secret1");
        // The child is given a class, so the main screen works with a class child.
        joinSeededClass(account.get("USER_ID"));
        Map<String, String> other = server.addAccount(OTHER_PHONE, "secret1");
        Map<String, Object> first = parent(PHONE);
        // The parent row is changed and written back with insert.
        first.put("PARENT_NAME", "张三");
        first.put("PARENT_ROLE", "1");
        server.insert("parents", first);
        Map<String, Object> second = parent(OTHER_PHONE);
        second.put("PARENT_NAME", "李四");
        second.put("PARENT_ROLE", "2");
        // PARENT_TYPE "2", with FAMILY_ID set to the first account's family, marks the second
        // parent as a follower. HOME_FAMILY_ID keeps her own family, and the leave check below
        // expects her to return to it with type "1".
        second.put("PARENT_TYPE", "2");
        second.put("FAMILY_ID", account.get("FAMILY_ID"));
        second.put("HOME_FAMILY_ID", other.get("FAMILY_ID"));
        server.insert("parents", second);
        return account;
    }

    /**
     * Job 16: from the my tab the second parent sees the family's child and parents, copies the
     * invitation code, opens the child's and its own profile from their rows, and leaves the
     * family after confirming, which the reloaded list then shows without her.
     */
    @Test
    public void listsAndLeavesFamily() {
        Map<String, String> account = familyOfTwo();
        // The test logs in as the follower, not as the family's first parent.
        logIn(OTHER_PHONE);
        MainActivity main = mainWithFamily();
        click(main.findViewById(R.id.tv_my_fragment_family_other));
        Activity family = launch(nextStarted(main));
        RecyclerView parents = family.findViewById(R.id.rv_my_family_list_parents);
        RecyclerView children = family.findViewById(R.id.rv_my_family_list_childs);
        // Both lists bind asynchronously, so the test waits for two parent rows and one child row.
        waitFor(() -> parents.getChildCount() == 2 && children.getChildCount() == 1);
        String code = invitationCode(account);
        assertEquals(code, ((TextView) family.findViewById(R.id.tv_my_family_list_invitation_code)).getText().toString());
        click(family.findViewById(R.id.tv_my_family_list_add_copy));
        assertEquals(code, ((ClipboardManager) family.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // The child row's edit icon opens CompleteMyInfoActivity for the child's user id.
        click(children.getChildAt(0).findViewById(R.id.img_my_family_list_item_update));
        Intent child = nextStarted(family);
        assertEquals(CompleteMyInfoActivity.class.getName(), child.getComponent().getClassName());
        assertEquals(account.get("USER_ID"), child.getStringExtra("userId"));
        // Row 1 of the parents list is the follower 李四.
        View own = parents.getChildAt(1);
        assertEquals("李四", ((TextView) own.findViewById(R.id.tv_item_family_list_child1_name)).getText().toString());
        // The leave icon is hidden on the first parent's row, so only the follower's own row
        // offers leaving.
        assertFalse(parents.getChildAt(0).findViewById(R.id.img_my_family_list_child1_guanlian).isShown());
        click(own.findViewById(R.id.img_my_family_list_child1_update));
        assertEquals(ParentMyInfoActivity.class.getName(), nextStarted(family).getComponent().getClassName());

        click(own.findViewById(R.id.img_my_family_list_child1_guanlian));
        // The test confirms leaving in the dialog's first button.
        click(inDialog(R.id.tv_dialog_update_user_btn_one));
        // The follower's FAMILY_ID moving away from the followed family shows the server handled
        // the leave.
        waitFor(() -> !account.get("FAMILY_ID").equals(parent(OTHER_PHONE).get("FAMILY_ID")));
        assertEquals("1", parent(OTHER_PHONE).get("PARENT_TYPE"));
        // The list reloads without her, leaving only 张三.
        waitFor(() -> parents.getChildCount() == 1);
        assertEquals("张三", ((TextView) parents.getChildAt(0).findViewById(R.id.tv_item_family_list_child1_name)).getText().toString());
    }

    /**
     * Jobs 12–16: applying before a class is found, following without a code, an empty child
     * name, a one-character parent name and opening a child under review are each refused with
     * the screen's message.
     */
    @Test
    public void formsRefuseMistakes() {
        Map<String, String> account = logInWithClass(PHONE);
        // The isAddChild extra opens the apply screen directly, so applying with no class searched
        // gives a toast.
        Activity apply = launch(new Intent(RuntimeEnvironment.getApplication(), ClassApplyActivity.class)
                .putExtra("isAddChild", true));
        click(apply.findViewById(R.id.btn_class_apply));
        assertEquals("请选择班级信息", ShadowToast.getTextOfLatestToast());

        Activity follow = launch(new Intent(RuntimeEnvironment.getApplication(), AddChildACtivity.class));
        // Submitting an empty invitation code is refused.
        click(follow.findViewById(R.id.tv_go));
        assertEquals("请输入家庭邀请码", ShadowToast.getTextOfLatestToast());

        Activity child = launch(new Intent(RuntimeEnvironment.getApplication(), CompleteMyInfoActivity.class)
                .putExtra("type", "update").putExtra("userId", account.get("USER_ID")));
        click(child.findViewById(R.id.ll_change_name));
        // Saving the name dialog untouched is refused as an empty name.
        click(inDialog(R.id.tv_save));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        MainActivity main = mainWithFamily();
        click(main.findViewById(R.id.tv_my_fragment_family_edit));
        Activity parent = launch(nextStarted(main));
        click(parent.findViewById(R.id.lin_parent_my_name));
        ((EditText) inDialog(R.id.et_nick)).setText("王");
        click(inDialog(R.id.tv_save));
        assertEquals("输入的姓名不合法", ShadowToast.getTextOfLatestToast());

        // A second child under review is added, so the list shows two children with that child at
        // index 1.
        childUnderReview(account);
        Activity family = launch(new Intent(RuntimeEnvironment.getApplication(), MyFamilyListActivity.class));
        RecyclerView children = family.findViewById(R.id.rv_my_family_list_childs);
        waitFor(() -> children.getChildCount() == 2);
        assertEquals("审核中", ((TextView) children.getChildAt(1).findViewById(R.id.tv_states_item)).getText().toString());
        click(children.getChildAt(1).findViewById(R.id.img_my_family_list_item_update));
        // Opening a child that is under review is refused with a toast.
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
    }
}
