/*
 * Shows a request to join a circle and lets the user accept or refuse it. initView sets the title,
 * hides the right icon and reads the "message_id" extra. loadData fetches that message's detail
 * and fills the applicant's avatar, grade, class, decoded circle name and reason. It also stores
 * the apply id and uses the apply status to choose between the action row and the status label. A
 * tap on refuse or agree posts CheckApply with the current user's id, the stored apply id and
 * status "3" or "2". On success it toasts the server message and closes the screen.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NewsDetail;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CircleNewsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_banji)
    TextView tvBanji;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_jujue)
    TextView tvJujue;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_circle_message_progress)
    TextView tvCircleMessageProgress;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_circle_news_no)
    LinearLayout llCircleNewsNo;
    /**
     * Set from the intent in initView and sent by loadData as USER_MESSAGE_ID, so it must be read
     * before loadData runs.
     */
    private String message_id;
    /**
     * Filled from the detail response. The refuse and agree requests send whatever value it holds
     * at click time, so a click before the detail arrives sends this initial value.
     */
    private String apply_id = "";

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_news);
    }

    @Override
    protected void loadData() {
        Api retrofit = RetrofitManager.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_MESSAGE_ID", message_id);
        // The map is typed String to Object and reaches handleRSA through a raw Map cast; the only
        // value put in it is a string.
        retrofit.NewsDetail(RSAHandler.handleRSA((Map) map)).enqueue(new BaseCallback<BaseEntity<NewsDetail>>() {
            @Override
            public void onSuc(Response<BaseEntity<NewsDetail>> response) {
                NewsDetail data = response.body().getData();
                GlideUtils.loadingImgDefalteTypeErrorNoAnim(CircleNewsActivity.this,
                        data.getUSER_HEADPHOTO() , civHead, R.drawable.icon_defalt_head);
                tvDengji.setText(data.getUSER_GRADE());
                tvBanji.setText(data.getCLASS_NAME());
                // The circle name and the reason are URL-decoded through TextUtil before display,
                // while nickname, grade and class are shown exactly as received.
                tvApply.setText(TextUtil.URLdncode(data.getCIRCLE_NAME()));
                tvContent.setText(TextUtil.URLdncode(data.getUSER_APPLY_REASON()));
                tvName.setText(data.getUSER_NICKNAME());
                apply_id = data.getUSER_APPLY_ID();
//                1-待处理，2-同意，3-拒绝
                if("1".equals(data.getUSER_APPLY_STATUS())){
                    llCircleNewsNo.setVisibility(View.VISIBLE);
                    tvCircleMessageProgress.setVisibility(View.GONE);
                    tvCircleMessageProgress.setText("待审核");
                }else if("2".equals(data.getUSER_APPLY_STATUS())){
                    llCircleNewsNo.setVisibility(View.GONE);
                    tvCircleMessageProgress.setVisibility(View.VISIBLE);
                    tvCircleMessageProgress.setText("已同意");
                }else if("3".equals(data.getUSER_APPLY_STATUS())){
                    llCircleNewsNo.setVisibility(View.GONE);
                    tvCircleMessageProgress.setVisibility(View.VISIBLE);
                    tvCircleMessageProgress.setText("被拒绝");
                }
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText("圈子消息");
        ivRight.setVisibility(View.GONE);
        message_id = getIntent().getStringExtra("message_id");
    }

    @OnClick({R.id.iv_back, R.id.tv_jujue, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jujue:
                // Refuse and agree build the same request and differ only in STATUS, "3" here and
                // "2" in the agree branch, which match the status codes checked in loadData.
                Api retrofit = RetrofitManager.getInstance();
                HashMap<String, String> map = new HashMap<>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("USER_APPLY_ID", apply_id);
                map.put("STATUS", "3");
                retrofit.CheckApply(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // On success the toast shows the message from the response body and the
                        // screen closes. On failure the error string is toasted and the screen
                        // stays open.
                        showToast(response.body().getMsg());
                        CircleNewsActivity.this.finish();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                    }
                });
                break;
            case R.id.tv_agree:
                Api retrofit1 = RetrofitManager.getInstance();
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("USER_ID", AppConstant.USER_ID);
                map1.put("USER_APPLY_ID", apply_id);
                map1.put("STATUS", "2");
                retrofit1.CheckApply(RSAHandler.handleRSA(map1)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        showToast(response.body().getMsg());
                        CircleNewsActivity.this.finish();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                    }
                });
                break;
        }
    }
}
