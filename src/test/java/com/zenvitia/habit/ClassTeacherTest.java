package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.add.activity.clas.ContactsDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38–45: contacts and mails, notices, collection video, questionnaire, teachers, remarks, reviews. */
public class ClassTeacherTest extends AppTestBase {

    private static final String PHONE = "13800111001";

    /** Opens the class tab of a new main screen once its header has loaded. */
    private static MainActivity classTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(0);
        waitFor(() -> main.findViewById(R.id.tv_class_tongxunlu) != null);
        return main;
    }

    private static View text(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** Job 38: the class's teachers from the class tab; a mail thread read, answered and cleared. */
    @Test
    public void contactsAndMails() {
        Map<String, String> account = logInWithClass(PHONE);
        server.insert("mails", row("TID", "1", "PID", account.get("PARENT_ID"), "CID", account.get("USER_ID"),
                "SIGN", "1", "CONTENT", "明天记得带水杯", "MCTIME", "2024-09-03 10:00:00", "IS_READ", "0"));
        MainActivity main = classTab();
        click(main.findViewById(R.id.tv_class_tongxunlu));
        Activity contacts = launch(nextStarted(main));
        waitFor(() -> text(contacts, "王老师") != null);
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.iv_is_read).getVisibility());
        click(text(contacts, "电话"));
        assertEquals("暂无电话信息", ShadowToast.getTextOfLatestToast());

        click(text(contacts, "私信"));
        Activity detail = launch(nextStarted(contacts));
        assertEquals(ContactsDetailActivity.class, detail.getClass());
        assertEquals("王老师", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> text(detail, "明天记得带水杯") != null);
        assertEquals("1", server.rows("mails").get(0).get("IS_READ"));
        type(detail, R.id.et_input, "好的，谢谢老师");
        click(detail.findViewById(R.id.btn_send));
        waitFor(() -> ((TextView) detail.findViewById(R.id.et_input)).length() == 0 && text(detail, "好的，谢谢老师") != null);
        assertEquals("2", server.rows("mails").get(1).get("SIGN"));

        click(detail.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> server.rows("mails").isEmpty());
        waitFor(() -> text(detail, "好的，谢谢老师") == null);
    }
}
