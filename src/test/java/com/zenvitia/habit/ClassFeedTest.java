package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.add.fragment.ClassFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 30–37: the class feed, its posts, reports, official posts, introduction, album and ranking. */
public class ClassFeedTest extends AppTestBase {

    private static final String PHONE = "13800110001";

    /** A post of the user to class 1, written at the given time, as Circle/sendTopic stores it. */
    private static Map<String, Object> post(String userId, String text, String time) {
        Map<String, Object> post = new HashMap<>();
        post.put("USER_ID", userId);
        post.put("CLASS_ID", "1");
        post.put("HTYPE", "1");
        post.put("HABIT_DEVELOP_SHARE", text);
        post.put("HABIT_DEVELOP_FILETYPE", "");
        post.put("HABIT_DEVELOP_URL", new ArrayList<String>());
        post.put("HABIT_DEVELOP_TIME", time);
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

    /** The view of a list's row, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class tab of a main screen, opened by its button. */
    private static View classTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no class tab");
    }

    /**
     * Job 30: the class tab shows the class's name, newest notice and habits over its posts,
     * newest first, ten at a time, the official posts among them.
     */
    @Test
    public void classFeed() {
        String userId = logInWithClass(PHONE).get("USER_ID");
        for (int i = 1; i <= 11; i++) {
            post(userId, "第" + i + "条", String.format("2024-10-%02d 08:00:00", i));
        }
        View tab = classTab();
        IRecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        assertEquals("小一班", ((android.widget.TextView) tab.findViewById(R.id.tv_left)).getText().toString());
        assertNotNull(viewWithText(tab, "本周五上午九点举行亲子运动会，请家长准时参加。"));
        assertEquals(13, list.getAdapter().getItemCount());
        View newest = row(list, 2);
        assertNotNull(viewWithText(newest, "第11条"));
        list.smoothScrollToPosition(12);
        settle();
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertNotNull(viewWithText(row(list, 12), "第1条"));
        assertNotNull(viewWithText(row(list, 14), "官方小喇叭"));
    }
}
