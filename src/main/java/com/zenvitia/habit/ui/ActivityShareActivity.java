/*
 * Runs a single share as soon as the blank screen starts, choosing the target from the "type"
 * intent extra, and closes itself when a result comes back. QQ and QZone results arrive through
 * onActivityResult, which passes them to Tencent.onActivityResultData and so to ShareListener.
 * WeChat success arrives as an EventShareWeChatSuccessBean on the default EventBus, which this
 * activity joins in setContentview and leaves in onDestroy.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityShareActivity extends BaseActivity {

    /**
     * Every outcome, whether complete, error or cancel, shows a toast and finishes the activity.
     */
    private ShareListener shareListener = new ShareListener();
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(ActivityShareActivity.this, "分享成功");
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(ActivityShareActivity.this, "分享失败");
            finish();
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(ActivityShareActivity.this, "已取消");
            finish();
        }
    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_blank);

        // The activity is registered here and unregistered in onDestroy, so it receives events
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent SDK reports QQ and QZone share results through the activity result; this
        // forwards them to shareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    @Override
    protected void initView() {

        // Type 0 and type 1 both share a WeChat web page and differ only in the boolean passed.
        // Type 2 shares to QZone and type 3 to QQ. Any other value shares nothing, and the blank
        // screen stays open. A missing extra makes type 0 and leaves url, title and content null.
        int shareType = getIntent().getIntExtra("type",0);
        String url=getIntent().getStringExtra("url");
        String title=getIntent().getStringExtra("title");
        String content=getIntent().getStringExtra("content");

        switch (shareType) {
            case 0:
                ShareUtil.shareToWeChatWeb(HabitApplication.xWXApi, title, content, url,false);
                break;
            case 1:
                ShareUtil.shareToWeChatWeb(HabitApplication.xWXApi, title, content, url,true);
                break;
            case 2:
                ShareUtil.shareToQZone(ActivityShareActivity.this,shareListener,HabitApplication.mTencent,title,content,url,"");
                break;
            case 3:
                ShareUtil.shareToQQWeb(ActivityShareActivity.this,shareListener,HabitApplication.mTencent,title,content,url,"");
                break;
            default:
                break;
        }
    }

    /**
     * 微信分享回调
     */
    @Subscribe
    public void getResult(EventShareWeChatSuccessBean bean){
        // Only WeChat success is handled here; no other WeChat outcome reaches this activity
        // through this method.
        ToastUtil.showToast(ActivityShareActivity.this, "分享成功");
        finish();
    }

}
