/*
 * Shows the sender details of a circle message on a screen opened with a message id. initView sets
 * the title and reads the "message_id" intent extra. loadData sends that id, in a map passed
 * through RSAHandler, to the NewsDetail endpoint. On success setDataToView fills the avatar,
 * nickname, grade and class views; on failure the error string is shown as a toast. Clicks on
 * back, refuse and agree all arrive at onViewClicked.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import retrofit2.Response;

public class CircleMessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.civ_circle_message_head)
    CircleImageView civCircleMessageHead;
    @BindView(R.id.tv_circle_message_nick)
    TextView tvCircleMessageNick;
    @BindView(R.id.tv_circle_message_level)
    TextView tvCircleMessageLevel;
    @BindView(R.id.tv_circle_message_class)
    TextView tvCircleMessageClass;
    @BindView(R.id.tv_circle_message_circle_name)
    TextView tvCircleMessageCircleName;
    @BindView(R.id.tv_circle_message_content)
    TextView tvCircleMessageContent;
    @BindView(R.id.tv_circle_message_refuse)
    TextView tvCircleMessageRefuse;
    @BindView(R.id.tv_circle_message_agree)
    TextView tvCircleMessageAgree;
    @BindView(R.id.tv_circle_message_progress)
    TextView tvCircleMessageProgress;
    /**
     * Read from the intent in initView and sent as USER_MESSAGE_ID by loadData, so loadData
     * depends on initView having run first.
     */
    private String message_id;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_message);
    }

    @Override
    protected void loadData() {
        Api retrofit = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_MESSAGE_ID",message_id);
        // The request map goes through RSAHandler.handleRSA before it reaches the API. The
        // callback either calls onSuc with the response, whose body's data is rendered, or calls
        // onFail with an error string.
        retrofit.NewsDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<NewsDetail>>() {
            @Override
            public void onSuc(Response<BaseEntity<NewsDetail>> response) {
                NewsDetail data = response.body().getData();
                setDataToView(data);
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    /**
     * The photo URL is passed together with the default head drawable. The level label is the
     * grade with "lv" in front, so a grade of 3 shows "lv3".
     */
    private void setDataToView(NewsDetail data) {
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(this,data.getUSER_HEADPHOTO(),civCircleMessageHead,R.drawable.icon_defalt_head);
        tvCircleMessageNick.setText(data.getUSER_NICKNAME());
        tvCircleMessageLevel.setText("lv"+data.getUSER_GRADE());
        tvCircleMessageClass.setText(data.getCLASS_NAME());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText("圈子消息");
        message_id = getIntent().getStringExtra("message_id");
    }

    /**
     * One handler serves three ids and branches on the id of the clicked view; back closes the
     * screen with finish.
     */
    @OnClick({R.id.iv_back, R.id.tv_circle_message_refuse, R.id.tv_circle_message_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_circle_message_refuse:
                break;
            case R.id.tv_circle_message_agree:
                break;
        }
    }
}
