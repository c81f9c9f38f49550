/*
 * Shows a two-page detail screen for the item named by the "faxian_id" intent extra, keeping a
 * radio group and a ViewPager in step, with a ZhuanTiBgFrament on page 0 and an AllPingLunFrament
 * on page 1, each given the id and the "format" extra. A floating button opens a comment overlay.
 * Send checks for non-blank text, disables itself, shows progress and calls
 * FindCommentPresenter.commentFind, and the presenter can read the id and the trimmed text through
 * getFindId and getCommentContent. onComment or onFail then re-enable the button and stop
 * progress. On success the overlay is also cleared and hidden, and both pages are told to refresh
 * through their own onComment.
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
import com.zenvitia.habit.util.DialogUtil;

@Deprecated
public class HabitSpecialActivity extends BaseActivity implements FindCommentView {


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
     * Cached page fragments. getItem fills them on first creation, and instantiateItem overwrites
     * them with whatever the FragmentManager actually attaches, so onComment reaches the live
     * instances.
     */
    private ZhuanTiBgFrament zhuanTiBgFrament;
    private AllPingLunFrament allPingLunFrament;

    /**
     * Built in onCreate with this activity as its FindCommentView, and used only by the send
     * button's handler.
     */
    private FindCommentPresenter presenter;

    /**
     * Id read from the intent. It is null when the extra is absent, and is then passed on as null
     * to both fragments and returned as null by getFindId.
     */
    private String faxian_id;
    /**
     * Page index set by the radio listener, 0 or 1. It keeps its previous value if some other id
     * is checked.
     */
    private int position = 0;
    private String format;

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
        // Must be read before setAdapter below, because getItem copies it into the fragment
        // arguments only when a fragment is first built.
        faxian_id = getIntent().getStringExtra("faxian_id");
        // Maps the checked radio id to a page index: rb_zhuanti gives 0 and rb_allpingluan gives
        // 1, then the pager is moved there.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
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
        // Called after the listener is attached, so the listener runs once and position starts at
        // 0.
        rg.check(R.id.rb_zhuanti);
        tvTitle.setText("育儿话题详情");
        // Read before setAdapter for the same reason as faxian_id: the arguments are fixed when
        // each fragment is constructed.
        format = getIntent().getStringExtra("format");

        vpSpecial.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        vpSpecial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group's child order matching the page order. Checking the
                // button re-enters the check listener, which asks the pager for the page it is
                // already on, so tab and page agree after a swipe.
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
                // An empty AppConstant.USER_ID is treated as logged out: the login prompt appears
                // and the overlay stays closed.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                // Clears the hint and any old draft, shows the overlay, then focuses the field
                // before asking for the keyboard so the keyboard attaches to it.
                etHabitKnowledageCommentContent.setHint("");
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(HabitSpecialActivity.this, etHabitKnowledageCommentContent);
            }
        });
        // Tapping the overlay dismisses it and keeps the typed text. The next open through the
        // comment button clears that text.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(HabitSpecialActivity.this, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);

            }
        });
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank check uses trimmed text, so a draft like "  " trims to "" and gets the
                // toast instead of being sent.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(getApplicationContext(), etHabitKnowledageCommentContent);
                // Stays disabled until onComment or onFail re-enables it, so another tap cannot
                // start a second request while one is pending.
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
                // Styles the send label by the untrimmed text. Empty text gives bold lighter gray
                // (#999999); anything else, even only spaces, gives normal darker gray (#666666),
                // although the send handler still rejects whitespace-only text.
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
     * Serves two pages. Because getCount is 2, only positions 0 and 1 reach getItem.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Built at most once while the field is null. Both pages get the same two
                    // arguments.
                    if (zhuanTiBgFrament == null) {
                        zhuanTiBgFrament = new ZhuanTiBgFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("faxian_id", faxian_id);
                        bundle.putString("format", format);
                        zhuanTiBgFrament.setArguments(bundle);
                    }
                    return zhuanTiBgFrament;
                case 1:
                    if (allPingLunFrament == null) {
                        allPingLunFrament = new AllPingLunFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("faxian_id", faxian_id);
                        bundle.putString("format", format);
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
            // After recreation the FragmentManager can return an existing fragment without calling
            // getItem, so the fields are replaced by the instance actually shown. The casts assume
            // the fragments at 0 and 1 have these types.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    zhuanTiBgFrament = (ZhuanTiBgFrament) fragment;
                    break;
                case 1:
                    allPingLunFrament = (AllPingLunFrament) fragment;
                    break;
            }
            return fragment;
        }
    }

    @Override
    public String getFindId() {
        return faxian_id;
    }

    @Override
    public String getCommentContent() {
        // Trimmed, matching the send handler's blank check, so leading and trailing spaces are not
        // sent.
        return etHabitKnowledageCommentContent.getText().toString().trim();
    }

    @Override
    public void onComment(String tips) {
        // A non-empty tips string is shown in a dialog. An empty or null one shows nothing.
        if (!TextUtils.isEmpty(tips)) {
            DialogUtil.showJF(tips, getSupportFragmentManager());
        }
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
        // Clearing the text also fires the TextWatcher, which returns the send label to its empty
        // style.
        etHabitKnowledageCommentContent.setText("");
        rlHabitKnowledgeComment.setVisibility(View.GONE);
        DensityUtil.hideSoftInput(this, etHabitKnowledageCommentContent);
        // Both fragment fields must already be set by instantiateItem. With two pages, the pager's
        // default offscreen limit of one builds both.
        zhuanTiBgFrament.onComment();
        allPingLunFrament.onComment();
    }

    @Override
    public void onFail(String msg) {
        // On failure the overlay and draft stay as they are, and only the button and progress are
        // reset, so the user can resend.
        showToast(msg);
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
    }

    private void openLoginTipsDialog() {
        // A new dialog is shown under the tag "loginTips" each time a logged-out user taps the
        // comment button.
        NoChildFragment fragment = new NoChildFragment();
        fragment.show(getSupportFragmentManager(), "loginTips");
    }
}
