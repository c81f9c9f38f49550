/*
 * Shows one habit's tips in a simple list, with an empty notice when there are none, and titles
 * the page with the habit name. It can also show a "培养" button that opens HabitSettingActivity for
 * this habit. All state is read from the launching intent in initView, and loadData has no work.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;

import java.util.ArrayList;

/**
 * 习惯小贴士: the tips of one habit ("habitTips", with "habitId" and "habitName"). For a habit the
 * child does not train yet ("isJoin" other than "1") in a class that can be trained ("type", true
 * unless told otherwise), "培养" opens the habit settings to join it; "isHidetvRight" hides it.
 */
public class HabitTipsActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvRight;
    private ListView lvHabitTips;
    private TextView tvHabitTipsEmpty;

    private String habitId;
    private String habitName;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_tips);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        lvHabitTips = (ListView) findViewById(R.id.lv_habit_tips);
        tvHabitTipsEmpty = (TextView) findViewById(R.id.tv_habit_tips_empty);
        hideImageRight();
        habitId = getIntent().getStringExtra("habitId");
        habitName = getIntent().getStringExtra("habitName");
        // A missing or empty habit name falls back to the generic title.
        tvTitle.setText(TextUtils.isEmpty(habitName) ? "习惯小贴士" : habitName);

        ArrayList<String> tips = getIntent().getStringArrayListExtra("habitTips");
        // An absent extra gives null, so an empty list stands in; the adapter then gets a valid
        // list and the empty notice shows.
        if (tips == null) {
            tips = new ArrayList<>();
        }
        lvHabitTips.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tips));
        tvHabitTipsEmpty.setVisibility(tips.isEmpty() ? View.VISIBLE : View.GONE);

        // All four checks must pass. For example, "isJoin" of "1" hides the button, and so does a
        // missing habitId, since the settings page would get no id.
        boolean canJoin = !getIntent().getBooleanExtra("isHidetvRight", false)
                && getIntent().getBooleanExtra("type", true)
                && !"1".equals(getIntent().getStringExtra("isJoin"))
                && !TextUtils.isEmpty(habitId);
        tvRight.setText("培养");
        tvRight.setVisibility(canJoin ? View.VISIBLE : View.GONE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras sent on are keyed "HabitId" and "HabitName", capitalized unlike the
                // keys this page reads.
                startActivity(new Intent(mActivity, HabitSettingActivity.class)
                        .putExtra("HabitId", habitId)
                        .putExtra("HabitName", habitName));
            }
        });
    }

    /**
     * The tips arrive in the intent, so there is no request to make.
     */
    @Override
    protected void loadData() {
    }
}
