/*
 * Shows one circle report with the reply to it. initView reads the "message_id" and "type" extras.
 * loadData depends on those two fields: it picks one of two server calls, sends a parameter map
 * passed through RSAHandler.handleRSA, and writes the circle name, report text and reply into
 * three labels. The progress dialog opened before the request is closed in both callbacks.
 */
package com.zenvitia.habit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NewsDetail;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 圈子举报回复: a report the user filed on a circle (CircleFaceBackActivity) and the reply to it.
 * "message_id" is a push message id when "type" is "1" (opened from a notification), otherwise
 * the id of the row in the message list.
 */
public class CircleSuggestActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;
    @BindView(R.id.tv_feedback_return)
    TextView tvFeedbackReturn;

    /**
     * Both extras are null when the intent lacks them; a null type takes the non-push branch in
     * loadData.
     */
    private String messageId;
    private String type;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_suggest);
    }

    @Override
    protected void initView() {
        tvTitle.setText("圈子举报");
        ivRight.setVisibility(View.GONE);
        messageId = getIntent().getStringExtra("message_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        Call<BaseEntity<NewsDetail>> call;
        // The constant is on the left of equals, so a null type doesn't throw and goes to the else
        // branch.
        if ("1".equals(type)) {
            // The push-message call sends the user id with the message id; the list call sends
            // only the row id under USER_MESSAGE_ID.
            map.put("USER_ID", AppConstant.USER_ID);
            map.put("MESSAGE_ID", messageId);
            call = RetrofitManager.getInstance().pushMessage(RSAHandler.handleRSA(map));
        } else {
            map.put("USER_MESSAGE_ID", messageId);
            call = RetrofitManager.getInstance().NewsDetail(RSAHandler.handleRSA(map));
        }
        call.enqueue(new MyCallback<BaseEntity<NewsDetail>>() {
            @Override
            protected void onSuccess(BaseEntity<NewsDetail> body) {
                stopProgressDialog();
                NewsDetail data = body.getData();
                // With no data the dialog is already closed and the labels keep their layout text.
                if (data == null) {
                    return;
                }
                // The circle name goes through TextUtil.URLdncode, as in CircleNewsActivity.
                tvCircleName.setText("圈子：" + TextUtil.URLdncode(data.getCIRCLE_NAME()));
                // Each label keeps its fixed prefix; only the part after it comes from the
                // response.
                tvFeedbackContent.setText("举报内容：" + StrUtil.nullToStr(data.getCIRCLE_FEEDBACK_CONTENT()));
                tvFeedbackReturn.setText("回复：" + StrUtil.nullToStr(data.getCIRCLE_FEEDBACK_RETURN_CONTENT()));
            }

            @Override
            public void onFail(String msg) {
                // A failed request also closes the dialog, then shows the callback's message.
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
