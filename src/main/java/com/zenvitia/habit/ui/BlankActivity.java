/*
 * Opens a share target for a card image, waits for the result and, if asked, claims a red packet
 * before closing. initView picks the channel from the "type" extra. QQ and QZone report back
 * through onActivityResult into ShareListener, while WeChat reports through an
 * EventShareWeChatSuccessBean on EventBus. Both success paths meet in onShareSuccess. The EventBus
 * registration made in setContentview has to last until onDestroy, or the WeChat result never
 * reaches getResult.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventShareSuccessBean;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * A blank screen that shares a captured card image ("img", a local file) to the target picked in
 * ShareDialogFragment ("type": 0 WeChat friends, 1 moments, 2 QZone, 3 QQ). A completed share
 * posts EventShareSuccessBean, which closes the dialog that opened this screen; when "isNeed" is
 * set, the red packet of the record "habit_develop_id" is received first.
 */
public class BlankActivity extends BaseActivity {

    /**
     * Read from the intent in initView but used only later in onShareSuccess, because the share
     * result arrives asynchronously.
     */
    private boolean isNeed;
    private String habitDevelopId;

    /**
     * One instance is given both to the share call and to Tencent.onActivityResultData, so the QQ
     * or QZone result lands in the listener the share was started with.
     */
    private ShareListener shareListener = new ShareListener();
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            onShareSuccess();
        }

        @Override
        public void onError(UiError uiError) {
            // Error and cancel both close the screen without posting EventShareSuccessBean, so the
            // dialog that opened this screen stays open.
            ToastUtil.showToast(BlankActivity.this, "分享失败");
            finish();
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(BlankActivity.this, "已取消");
            finish();
        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_blank);
        // Pairs with the unregister in onDestroy; without this registration getResult is never
        // called for WeChat shares.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // An absent "type" falls back to 0, a share to WeChat friends.
        int shareType = getIntent().getIntExtra("type", 0);
        String img = getIntent().getStringExtra("img");
        // The encoded share link of the gift or red packet; empty means the default page.
        String shareUrl = getIntent().getStringExtra("shareId");
        isNeed = getIntent().getBooleanExtra("isNeed", false);
        habitDevelopId = getIntent().getStringExtra("habit_develop_id");
        String name = getString(R.string.app_name);

        switch (shareType) {
            case 0:
            case 1:
                // The type value 0 or 1 is passed through unchanged to choose friends or moments;
                // the WeChat answer comes back as an EventBus event, not through shareListener.
                ShareUtil.shareToWeChatImage(shareType, name, name, img, HabitApplication.xWXApi);
                break;
            case 2:
                ShareUtil.shareToQZone(this, shareListener, HabitApplication.mTencent, name, name, shareUrl, img);
                break;
            case 3:
                ShareUtil.shareToQQImage(this, shareListener, HabitApplication.mTencent, name, name, shareUrl, img);
                break;
            // Any other type shares nothing and closes at once, without a success event.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and QZone answer through onActivityResult.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    /**
     * 微信分享回调
     */
    @Subscribe
    public void getResult(EventShareWeChatSuccessBean bean) {
        onShareSuccess();
    }

    /**
     * With isNeed set, the red-packet request is sent and shareDone runs whether it succeeds or
     * fails, so the opening dialog closes either way; a failure only adds the server message as a
     * toast.
     */
    private void onShareSuccess() {
        ToastUtil.showToast(this, "分享成功");
        if (isNeed) {
            Map<String, Object> map = new HashMap<>();
            map.put("USER_ID", AppConstant.USER_ID);
            map.put("HABIT_DEVELOP_ID", habitDevelopId);
            // The parameter map goes through RSAHandler.handleRSA before sending, as the other
            // requests in these screens do.
            RetrofitManager.getInstance().getRedPackage(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity>() {
                @Override
                protected void onSuccess(BaseEntity response) {
                    shareDone();
                }

                @Override
                public void onFail(String msg) {
                    showToast(msg);
                    shareDone();
                }
            });
        } else {
            shareDone();
        }
    }

    /**
     * Posting before finish lets the opening dialog close itself; this is the only place here that
     * posts EventShareSuccessBean.
     */
    private void shareDone() {
        EventBus.getDefault().post(new EventShareSuccessBean());
        finish();
    }
}
