/*
 * Lets the user tick students in a three-column grid and returns the ticked ones. Both intent
 * lists are read before super.onCreate. The adapter receives the full list together with yhlist,
 * and on confirm getchecks supplies the result. Backing out with the back icon finishes without a
 * result, so the caller gets RESULT_CANCELED.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.jrdp_xzyh_adapter;
import com.zenvitia.habit.bean.jrdpBean;

import java.util.ArrayList;

/**
 * Multiple-choice student picker opened by jrdp_xz with request code 98. It gets the class's
 * students under "datas" and the current choice under "yhlist", and returns the chosen students
 * under "yhlist".
 */
public class jrdp_xzyh extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lb)
    RecyclerView lb;
    jrdp_xzyh_adapter adapter;
    ArrayList<jrdpBean.yonghu> list;
    private ArrayList<jrdpBean.yonghu> yhlist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Unchecked casts: the caller must put ArrayList<jrdpBean.yonghu> under both keys, or the
        // error appears only when the lists are used.
        list = (ArrayList<jrdpBean.yonghu>) getIntent().getSerializableExtra("datas");
        yhlist = (ArrayList<jrdpBean.yonghu>) getIntent().getSerializableExtra("yhlist");
        // Nothing chosen yet arrives as null; the adapter edits this list in place.
        if (yhlist == null) {
            yhlist = new ArrayList<>();
        }
        // Both lists are set before super.onCreate, so any hook the base class runs during it sees
        // them.
        super.onCreate(savedInstanceState);
        if (list == null) {
            // Without the student list there is nothing to pick. initView still copes, because it
            // substitutes an empty list below.
            finish();
        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.jrdp_xzxg_layout);
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("选择学生");
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty choice is refused with a toast, so RESULT_OK always carries at least
                // one student.
                ArrayList<jrdpBean.yonghu> checks = adapter.getchecks();
                if (checks.size() > 0) {
                    // The ArrayList travels as a Serializable extra, matching how the caller's
                    // lists arrived here.
                    setResult(RESULT_OK, new Intent().putExtra("yhlist", checks));
                    finish();
                } else {
                    showToast("请选择学生");
                }
            }
        });

        lb.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new jrdp_xzyh_adapter(this, list == null ? new ArrayList<jrdpBean.yonghu>() : list, yhlist);
        lb.setAdapter(adapter);
    }

    /**
     * Nothing to load here, since all data arrives through the intent.
     */
    @Override
    protected void loadData() {

    }
}
