/*
 * Shows a two-page detail screen for the item named by the "faxian_id" intent extra, keeping a
 * radio group and a ViewPager in step, with a ZhuanTiBgFrament on page 0 and an AllPingLunFrament
 * on page 1, each given only that id. A floating button opens a comment overlay. Send rejects
 * blank text, disables itself, shows progress and calls FindCommentPresenter.commentFind, and the
 * presenter can read the id and trimmed text through getFindId and getCommentContent. onComment
 * re-enables the button, clears and hides the overlay and keyboard, and makes both pages refresh.
 * onFail only shows a toast and resets the button and progress.
 */
package com.zenvitia.habit.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.fragment.AllPingLunFrament;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.fragment.ZhuanTiBgFrament;
import com.zenvitia.habit.mvp.presenter.FindCommentPresenter;
import com.zenvitia.habit.mvp.view.FindCommentView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;

public class HabitSpecialActivity1 extends BaseActivity  implements FindCommentView{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_zhuanti)
    RadioButton rbZhuanti;
    @BindView(R.id.rb_allpingluan)
    RadioButton rbAllpingluan;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp_special)
    ViewPager vpSpecial;
    @BindView(R.id.iv_special_comment)
    ImageView ivSpecialComment;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;

    /**
     * Page fragments, filled by getItem on first build and replaced in instantiateItem by the
     * attached instances. onComment calls into both.
     */
    private ZhuanTiBgFrament zhuanTiBgFrament;
    private AllPingLunFrament allPingLunFrament;

    /**
     * Created in onCreate with this activity as its view, and called only from the send handler.
     */
    private FindCommentPresenter presenter;

    /**
     * Taken from the intent before the adapter is set. It is null if the extra is missing, and
     * that null is what the fragments and getFindId then see.
     */
    private String faxian_id;
    /**
     * Index of the page chosen by the radio listener: 0 for rb_zhuanti and 1 for rb_allpingluan.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FindCommentPresenter(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_special);
    }

    @Override
    protected void initView() {
        ivRight.setVisibility(View.GONE);
        // Has to be read before setAdapter, since getItem copies it into each fragment's arguments
        // only once, at construction.
        faxian_id = getIntent().getStringExtra("faxian_id");
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id other than the two buttons leaves position unchanged, so the pager is sent
                // to the last chosen page.
                switch (checkedId){
                    case R.id.rb_zhuanti:
                        position = 0;
                        break;
                    case R.id.rb_allpingluan:
                        position = 1;
                        break;
                }
                vpSpecial.setCurrentItem(position);
            }
        });
        // Done after the listener is attached, so the listener itself moves the pager to page 0.
        rg.check(R.id.rb_zhuanti);
        tvTitle.setText("育儿话题详情");


        vpSpecial.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        vpSpecial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The radio group's children must be in page order, with a RadioButton at each
                // index. Checking it calls the check listener again, which requests the current
                // page, so a swipe also updates the tab.
                RadioButton rb = (RadioButton) rg.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivSpecialComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AppConstant.USER_ID counts as not logged in. Only the login dialog is
                // shown.
                if (TextUtils.isEmpty(AppConstant.USER_ID)){
                    openLoginTipsDialog();
                    return;
                }
                // Resets the field, shows the overlay, and focuses the field before the keyboard
                // is requested, so typing goes into this field.
                etHabitKnowledageCommentContent.setHint("");
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(HabitSpecialActivity1.this,etHabitKnowledageCommentContent);
            }
        });
        // Tapping the overlay hides it and the keyboard and keeps the draft. Reopening through the
        // comment button wipes the draft.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(HabitSpecialActivity1.this,etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);

            }
        });
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked after trimming. For example, "   " becomes "", so whitespace-only input
                // gets the toast and no request is made.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())){
                    showToast("请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(getApplicationContext(),etHabitKnowledageCommentContent);
                // Kept disabled until onComment or onFail turns it back on, which blocks a
                // duplicate request from repeated taps.
                tvHabitKnowledageCommentSend.setEnabled(false);
                startProgressDialog();
                presenter.commentFind();
            }
        });
        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the raw text, so an empty field gives a bold #999999 label, while any
                // character, even a space, gives a normal #666666 label. The send handler trims
                // before deciding.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        this.finish();
    }



    /**
     * Two fixed pages. getCount returns 2, so getItem and instantiateItem see only positions 0 and
     * 1.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    // Created only while the field is null. The single argument is fixed at that
                    // point.
                    if (zhuanTiBgFrament == null){
                        zhuanTiBgFrament = new ZhuanTiBgFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("faxian_id",faxian_id);
                        zhuanTiBgFrament.setArguments(bundle);
                    }
                    return zhuanTiBgFrament;
                case 1:
                    if (allPingLunFrament == null){
                        allPingLunFrament = new AllPingLunFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("faxian_id",faxian_id);
                        allPingLunFrament.setArguments(bundle);
                    }
                    return allPingLunFrament;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments skip getItem, so the fields are taken from what is attached.
            Object item = super.instantiateItem(container, position);
            // The casts rely on page 0 holding a ZhuanTiBgFrament and page 1 an AllPingLunFrament
            // in the FragmentManager.
            if (position == 0) {
                zhuanTiBgFrament = (ZhuanTiBgFrament) item;
            } else if (position == 1) {
                allPingLunFrament = (AllPingLunFrament) item;
            }
            return item;
        }
    }

    @Override
    public String getFindId() {
        return faxian_id;
    }

    @Override
    public String getCommentContent() {
        // Trimmed like the blank check in the send handler, so the text checked and the text
        // returned agree.
        return etHabitKnowledageCommentContent.getText().toString().trim();
    }

    @Override
    public void onComment(String tips) {
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
        // Setting empty text fires the TextWatcher, restoring the label's empty style.
        etHabitKnowledageCommentContent.setText("");
        rlHabitKnowledgeComment.setVisibility(View.GONE);
        DensityUtil.hideSoftInput(this,etHabitKnowledageCommentContent);
        // Both fields must have been set through instantiateItem. The pager's default offscreen
        // limit of one instantiates both of the two pages.
        zhuanTiBgFrament.onComment();
        allPingLunFrament.onComment();
    }

    @Override
    public void onFail(String msg) {
        // Leaves the overlay open with its text, so the user can send again after the button is
        // re-enabled.
        showToast(msg);
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
    }
    private void openLoginTipsDialog() {
        // Shows a fresh dialog tagged "loginTips" on each logged-out tap of the comment button.
        NoChildFragment fragment = new NoChildFragment();
        fragment.show(getSupportFragmentManager(), "loginTips");
    }
}
