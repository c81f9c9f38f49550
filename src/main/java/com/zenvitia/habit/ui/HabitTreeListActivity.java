/*
 * Hosts HabitTreeListFragment in the fl_habit_tree_list container; the fragment supplies the
 * page's content, and this activity has no views or requests of its own.
 */
package com.zenvitia.habit.ui;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.scroll.HabitTreeListFragment;

/**
 * 添加习惯: holds the habit library (HabitTreeListFragment), which brings its own title bar.
 */
public class HabitTreeListActivity extends BaseActivity {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_tree_list);
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_habit_tree_list, new HabitTreeListFragment())
                .commit();
    }

    @Override
    protected void loadData() {
    }
}
