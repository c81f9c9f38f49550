/*
 * Lets the user pick habits from the library and hand them back. loadData fetches the grouped list
 * into habitTags, which the adapter displays. A habit chosen in the adapter is appended to checked
 * unless its HABIT_ID is already there. showChecked redraws the tag row from checked after every
 * change, and the right-hand button returns checked as the result.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HabitTagItemAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.widget.TagContainerLayout;
import com.zenvitia.habit.widget.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择习惯: the habit library grouped by class. A tapped habit joins the chosen tags above the
 * list, a tapped chosen tag leaves it; "完成" returns the chosen ones as the serializable
 * "habit_tag" list with RESULT_OK.
 */
public class ChooseHabitActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvRight;
    private TagContainerLayout tagChooseHabitChecked;
    private ListView lvChooseHabit;

    /**
     * Passed to the adapter at creation and only changed in place, never replaced.
     */
    private List<HabitTag> habitTags = new ArrayList<>();
    /**
     * Declared as ArrayList because ArrayList, unlike List, is Serializable, which lets putExtra
     * take it directly. Taps are kept in the order they were made.
     */
    private ArrayList<HabitTag.HABITLISTBean> checked = new ArrayList<>();
    private HabitTagItemAdapter habitTagItemAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_choose_habit);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tagChooseHabitChecked = (TagContainerLayout) findViewById(R.id.tag_choose_habit_checked);
        lvChooseHabit = (ListView) findViewById(R.id.lv_choose_habit);
        tvTitle.setText("选择习惯");
        hideImageRight();
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever is chosen, which is an empty list when nothing was picked.
                setResult(RESULT_OK, new Intent().putExtra("habit_tag", checked));
                finish();
            }
        });
        habitTagItemAdapter = new HabitTagItemAdapter(mActivity, habitTags);
        habitTagItemAdapter.setOnTagSelect(new HabitTagItemAdapter.TagSelect() {
            @Override
            public void onSeletct(HabitTag.HABITLISTBean bean) {
                // Duplicates are matched by HABIT_ID with equals, so tapping habit "5" a second
                // time leaves a single entry and skips the redraw.
                for (HabitTag.HABITLISTBean b : checked) {
                    if (b.getHABIT_ID().equals(bean.getHABIT_ID())) {
                        return;
                    }
                }
                checked.add(bean);
                showChecked();
            }
        });
        lvChooseHabit.setAdapter(habitTagItemAdapter);
        tagChooseHabitChecked.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, HabitTag.HABITLISTBean bean) {
                // The position from the tag row is used as an index into checked, which relies on
                // the row listing the tags in the order setTags received them.
                checked.remove(position);
                showChecked();
            }

            @Override
            public void onTagLongClick(int position, HabitTag.HABITLISTBean bean) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        // Called once at start so that the empty tag row is hidden before any tap.
        showChecked();
    }

    private void showChecked() {
        tagChooseHabitChecked.setTags(checked);
        // Hidden while empty so no blank row takes space above the list.
        tagChooseHabitChecked.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().HabitList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<HabitTag>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<HabitTag>> response) {
                // Cleared before adding so a repeated load does not duplicate groups; a null data
                // field leaves the list empty.
                habitTags.clear();
                if (response.getData() != null) {
                    habitTags.addAll(response.getData());
                }
                habitTagItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // On failure the list keeps whatever it already held.
                showToast(msg);
            }
        });
    }
}
