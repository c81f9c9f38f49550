/*
 * Lets a user write a text reply plus a number of red flowers, then posts it either as a parent
 * reply to a habit evaluation (type 0) or as a comment on a teacher (type 1). Launch extras set
 * the target id, class id, initial flower count and mode. loadData fetches the coin balance and
 * per-flower price into pageinfo, which the flower grid's choice callback checks before it accepts
 * a count. The send button validates the text, then calls HF or HF1 by type; both post an
 * EventParentBackBean and close the screen on success, and going back with unsent text asks for
 * confirmation first.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.RedFlowerChoiceAdapter;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventParentBackBean;
import com.zenvitia.habit.bean.ParentReturnPage;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.ClickFilter;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ParentBackActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content_dongtai)
    EditText tvContentDongtai;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_flower_choose)
    TextView tv_flower_choose;
    @BindView(R.id.rec)
    RecyclerView rec;


    private RedFlowerChoiceAdapter adapter;
    /**
     * Used only by HF1; HF takes the class id from AppConstant instead.
     */
    private String classId;
    /**
     * Target record id: sent as HABIT_EVALUATION_ID in mode 0 and as TEACHER_ID in mode 1.
     */
    private String id;
    /**
     * Selected flower count. It is seeded from the "number" extra, set to position + 1 whenever
     * the grid accepts a choice, and sent as FLOWER.
     */
    private int number = 0;
    @BindView(R.id.tv_flower_price)
    TextView tv_flower_price;
    @BindView(R.id.tv_last_jifen)
    TextView tv_last_jifen;

    /**
     * Null until the parentReturnPage request succeeds; while it is null, the choice callback
     * rejects every selection.
     */
    private ParentReturnPage pageinfo;
    private int type = 0;//0:家长点评，1：老师点评



    @Override
    protected void setContentview() {
        // Extras are read into fields that initView, loadData and the submit methods use; missing
        // ints default to 0, meaning parent-reply mode with no flowers.
        setContentView(R.layout.activity_parentback);
        id = getIntent().getStringExtra("id");
        classId = getIntent().getStringExtra("classId");
        number = getIntent().getIntExtra("number", 0);
        type = getIntent().getIntExtra("type", 0);


    }

    @Override
    protected void loadData() {
        // The request carries only USER_ID, wrapped by RSAHandler.handleRSA like every request on
        // this screen.
        Api instance = RetrofitManager.getInstance();

        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        instance.parentReturnPage(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<ParentReturnPage>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ParentReturnPage> tBaseEntity) {
                        pageinfo = tBaseEntity.getData();
                        // The balance is built as HTML so Html.fromHtml can colour the number
                        // through the font tag.
                        String s = String.format("剩余 <font color='#3Fd6c9'>%s</font> 习惯币",
                                pageinfo.USER_INTEGRAL);
                        tv_last_jifen.setText(Html.fromHtml(s));


                        int flowerIntegral = StrUtil.nullToInt(pageinfo.FLOWER_INTEGRAL);
                        int userIntegral = StrUtil.nullToInt(pageinfo.USER_INTEGRAL);
                        // Only teacher comments (type 1) warn up front when the balance cannot pay
                        // for even one flower, for example a price of 10 with a balance of 8.
                        if (type == 1 && userIntegral < flowerIntegral) {
                            ToastUtil.show(mActivity, "您的习惯币不足");
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }


    @Override
    protected void initView() {

        // Any other type value leaves the title unset.
        if (type == 0) {
            tvTitle.setText("家长回复");
        } else if (type == 1) {
            tvTitle.setText("教师点评");
        }

        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);
        // Renders the count taken from the extra before any grid selection happens.
        setChoosedFlower();

        ivRight.setVisibility(View.GONE);
        // Five flower cells per grid row.
        rec.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new RedFlowerChoiceAdapter(this, number, new RedFlowerChoiceAdapter.IChoiceFlower() {
            @Override
            public boolean choice(int position) {
                // Without price data no count is accepted.
                if (pageinfo == null) return false;
                int flowerIntegral = StrUtil.nullToInt(pageinfo.FLOWER_INTEGRAL);
                int userIntegral = StrUtil.nullToInt(pageinfo.USER_INTEGRAL);
                // position is zero-based, so tapping it asks for position + 1 flowers. With a
                // price of 10 and a balance of 25, position 2 costs 30 and is rejected, while
                // position 1 costs 20 and sets number to 2.
                if (flowerIntegral * (position + 1) > userIntegral) {
                    Toast toast = new Toast(ParentBackActivity.this);
                    View view = View.inflate(ParentBackActivity.this, R.layout.dialog_text, null);
                    toast.setView(view);
                    TextView text = view.findViewById(R.id.text);
                    text.setText("您的习惯币不足");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    return false;
                } else {
                    number = position + 1;
                    setChoosedFlower();
                    return true;
                }
            }
        });

        rec.setAdapter(adapter);

        // Routing the toolbar arrow through onBackPressed gives it the same unsent-text
        // confirmation as the system back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvContentDongtai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter only reports length against 1000; it does not cut the input.
                tv_limit.setText(editable.length() + "/1000");
            }
        });

    }

    private void setChoosedFlower() {

        // %d formats the int count inside the coloured span.
        String s = String.format("已选 <font color='#3Fd6c9'>%d</font> 朵", number);
        tv_flower_choose.setText(Html.fromHtml(s));
    }


    @OnClick({R.id.tv_right})
    public void click(View v) {
        if (v.getId() == R.id.tv_right) {
            // Empty or whitespace-only text is rejected before ClickFilter runs, so this message
            // appears on every such tap.
            if (TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
                showToast("请输入回复内容");
                return;
            }
            // Returns early when ClickFilter.filter() returns true; the keyboard is hidden only
            // for sends that go ahead.
            if (ClickFilter.filter()) return;
            DensityUtil.hideSoftInput(this, tvContentDongtai);
            if (type == 0) {
                HF();
            } else if (type == 1) {
                HF1();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Whitespace-only text counts as empty, so back exits without a prompt.
        if (!TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
            final AppDialog appDialog = new AppDialog(mActivity, "内容还未发布，是否退出编辑？");
            appDialog.setOnClickListener(new AppDialog.OnClickListener() {
                @Override
                public void onLeftClick() {
                    // The left button only dismisses the dialog and keeps the draft; the right
                    // button discards it by finishing.
                    appDialog.cancel();
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });
            appDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Mode 0 submission: sends the content and flower count against the evaluation id, with class
     * and parent ids from AppConstant. The progress dialog started here is stopped in each of the
     * three callbacks.
     */
    private void HF() {
        startProgressDialog();
        Api da = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_EVALUATION_ID", id);
        map.put("CONTENT", tvContentDongtai.getText().toString().trim());
        map.put("FLOWER", number + "");
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        map.put("PARENT_ID", AppConstant.PARENT_ID);

        da.parentReturnEvaluation(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // Posted before finishing so that subscribers elsewhere can react to the
                        // new reply.
                        EventBus.getDefault().post(new EventParentBackBean());
                        showToast(response.body().getMsg());
                        stopProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        // Runs the base failure handling first, then shows the server's message
                        // from the response body.
                        super.onFail(response);
                        showToast(response.body().getMsg());
                        stopProgressDialog();
                    }

                    @Override
                    public void onFail(String s) {
                        showToast(s);
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Mode 1 submission. Unlike HF, it refuses a zero flower count and shows the same centred
     * toast as an unaffordable grid choice; it sends the class id from the intent.
     */
    private void HF1() {
        if (number <= 0) {

            Toast toast = new Toast(ParentBackActivity.this);
            View view = View.inflate(ParentBackActivity.this, R.layout.dialog_text, null);
            toast.setView(view);
            TextView text = view.findViewById(R.id.text);
            text.setText("您的习惯币不足");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        startProgressDialog();
        Api da = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TEACHER_ID", id);///老师id
        map.put("CONTENT", tvContentDongtai.getText().toString().trim());
        map.put("FLOWER", number + "");
        map.put("CLASS_ID", classId);

        da.commentTeacher(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // Same completion path as HF: post the event, show the server message,
                        // dismiss the progress dialog, finish.
                        EventBus.getDefault().post(new EventParentBackBean());
                        showToast(response.body().getMsg());
                        stopProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        super.onFail(response);
                        showToast(response.body().getMsg());
                        stopProgressDialog();
                    }

                    @Override
                    public void onFail(String s) {
                        showToast(s);
                        stopProgressDialog();
                    }
                });

    }

}
