/*
 * Displays a fixed score screen: initView titles the bar, hides the right icon, makes the back
 * icon finish the activity and fills a vertical list from a MyScoreAdapter built from the context
 * alone, while loadData fetches nothing.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.MyScoreAdapter;

public class MyScoreActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_my_score)
  RecyclerView rvMyScore;
  @BindView(R.id.iv_right)
  ImageView ivRight;

  @Override
  protected void setContentview() {
    setContentView(R.layout.activity_my_score);
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initView() {


    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });


    tvTitle.setText("我的成绩");
    ivRight.setVisibility(View.GONE);

    rvMyScore.setLayoutManager(new LinearLayoutManager(this));
    rvMyScore.setAdapter(new MyScoreAdapter(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the four @BindView fields from this activity's layout through
    // MyScoreActivity_ViewBinding.
    ButterKnife.bind(this);
  }
}
