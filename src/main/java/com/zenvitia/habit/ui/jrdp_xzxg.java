/*
 * Lets the user pick one habit from a list passed in the intent and returns it to the caller. The
 * list arrives as "datas" and any earlier choice as "xglist", and both go to jrdp_xzxg_adapter,
 * which shows the habits in a three-column grid. The confirm button asks the adapter for the
 * checked habit and returns it under "xglist" with RESULT_OK; with nothing checked it shows a
 * toast and stays open. loadData does nothing because all data comes from the intent.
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
import com.zenvitia.habit.adapter.jrdp_xzxg_adapter;
import com.zenvitia.habit.bean.jrdpBean;

import java.util.ArrayList;

public class jrdp_xzxg extends BaseActivity {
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
    jrdp_xzxg_adapter adapter;
    ArrayList<jrdpBean.xiguan> list;
    private jrdpBean.xiguan xglist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The habit list must come with the intent, or the screen closes right after base setup. xglist
        // may be null when nothing was chosen yet.
        list = (ArrayList<jrdpBean.xiguan>) getIntent().getSerializableExtra("datas");
        xglist = (jrdpBean.xiguan) getIntent().getSerializableExtra("xglist");
        if (list == null) {
            // list is never null after this branch, even on a screen that is finishing.
            list = new ArrayList<>();
            super.onCreate(savedInstanceState);
            finish();
        } else {
            super.onCreate(savedInstanceState);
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
        tv_title.setText("选择习惯");
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result from the adapter means no habit is checked.
                jrdpBean.xiguan xg = adapter.getchecks();
                if (xg != null) {
                    // The "xglist" key is the one jrdp_xz reads when it handles request code 99.
                    setResult(RESULT_OK, new Intent().putExtra("xglist", xg));
                    finish();
                } else {
                    showToast("请选择习惯");
                }
            }
        });

        lb.setLayoutManager(new GridLayoutManager(this, 3));
        // The earlier choice goes to the adapter together with the list.
        adapter = new jrdp_xzxg_adapter(this, list, xglist);
        lb.setAdapter(adapter);

    }

    @Override
    protected void loadData() {

    }
}
