package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvitia.habit.ui.kaoqin.KaoqinCenterActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinDetailActicity;
import com.zenvitia.habit.util.AppConstant;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 46–50: attendance calendar, a day's detail, leave requests, pick-up persons, attendance cards. */
public class AttendanceTest extends AppTestBase {

    /** The card whose punches seed.json holds for the school of class 1 (September 2024). */
    private static final String CARD = "1000200030";

    /** Binds the card to the account's child as the card screen would. */
    private static void bindCard(Map<String, String> account) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("USER_ID", account.get("USER_ID"));
        card.put("CARD_NO", CARD);
        card.put("BIND_TIME", "2024-09-01 10:00:00");
        server.insert("cards", card);
    }

    /** The calendar cell of a day of the month shown. */
    private static View day(KaoqinCenterActicity center, String day) {
        RecyclerView days = center.findViewById(R.id.rv_kaoqin_calendar);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (day.equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString()) && cell.findViewById(R.id.tv_day).isShown()) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Job 46: the class tab's attendance tile opens the calendar of this month; going back to
     * September 2024 shows the days the card punched, and a day opens its detail.
     */
    @Test
    public void calendar() {
        Map<String, String> account = logInWithClass("13800120001");
        bindCard(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(0));
        waitFor(() -> "1".equals(AppConstant.CLASS_ID) && main.findViewById(R.id.tv_class_kaoqin) != null);
        click(main.findViewById(R.id.tv_class_kaoqin));
        Intent opened = nextStarted(main);
        assertEquals(KaoqinCenterActicity.class.getName(), opened.getComponent().getClassName());

        KaoqinCenterActicity center = launch(opened);
        TextView month = center.findViewById(R.id.tv_kaoqin_month);
        TextView days = center.findViewById(R.id.tv_kaoqin_days);
        waitFor(() -> days.getText().length() > 0);
        while (!"2024年09月".equals(month.getText().toString())) {
            days.setText("");
            click(center.findViewById(R.id.iv_kaoqin_month_left));
            waitFor(() -> days.getText().length() > 0);
        }
        assertEquals("5", days.getText().toString());
        assertTrue(center.findViewById(R.id.ll_kaoqin_center_hint).isShown());
        View monday = day(center, "2");
        assertTrue(monday.findViewById(R.id.iv_kaoqin_left).isShown());
        assertTrue(monday.findViewById(R.id.iv_kaoqin_right).isShown());
        assertTrue(!day(center, "9").findViewById(R.id.iv_kaoqin_left).isShown());

        click(monday);
        Intent detail = nextStarted(center);
        assertEquals(KaoqinDetailActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024-09-02", detail.getStringExtra("time"));
    }
}
