/*
 * Loads one feedback message and shows the user's text and the reply to it. initView reads the two
 * intent extras, and loadData picks the request from them and fills the two text views on success.
 * A progress dialog covers the request and is stopped both on success and on failure.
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

import java.util.HashMap;

import retrofit2.Call;

/**
 * 反馈回复: the user's feedback and the reply to it. "message_id" is a push message id when
 * "type" is "1" (opened from a notification), otherwise the id of the row in the message list.
 */
public class ReplyFeedBackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;
    @BindView(R.id.tv_feedback_return)
    TextView tvFeedbackReturn;

    private String messageId;
    private String type;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_reply_feedback);
    }

    @Override
    protected void initView() {
        tvTitle.setText("反馈回复");
        ivRight.setVisibility(View.GONE);
        messageId = getIntent().getStringExtra("message_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        Call<BaseEntity<NewsDetail>> call;
        // With type "1" the message is fetched by push message id together with the current user
        // id. Any other type, null included, looks it up by the user-message row id instead.
        if ("1".equals(type)) {
            map.put("USER_ID", AppConstant.USER_ID);
            map.put("MESSAGE_ID", messageId);
            // Both branches pass the parameter map through RSAHandler before the call is built, so
            // the server always receives parameters in that handled form.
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
                // An answer without data leaves both views as laid out; the dialog has already
                // been stopped.
                if (data == null) {
                    return;
                }
                tvFeedbackContent.setText("我的反馈：" + StrUtil.nullToStr(data.getFEEDBACK_CONTENT()));
                tvFeedbackReturn.setText("回复：" + StrUtil.nullToStr(data.getFEEDBACK_RETURN_CONTENT()));
            }

            @Override
            public void onFail(String msg) {
                // A failure leaves the views untouched and only shows the message.
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
