/*
 * Shows a share card with a circle's name, ID and picture, and shares a screenshot of that card to
 * WeChat or QQ. initView reads the extras and fills the card. Each share button captures
 * share_view at click time and passes the bitmap to ShareUtil. QQ outcomes return through
 * onActivityResult to ShareListener, a WeChat success arrives as an EventBus event, and either
 * success closes the screen. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenShotUtil;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleShareActivity extends BaseActivity {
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
    @BindView(R.id.sq_img)
    ImageView sq_img;
    @BindView(R.id.tv_circle_id)
    TextView tv_circle_id;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.share_view)
    View share_view;
    @BindView(R.id.esc)
    View esc;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;

    private String circleDetailBean;
    private String circleId;
    private String pic;

    /**
     * One listener instance serves both QQ share calls and the result dispatch in
     * onActivityResult, so all QQ outcomes reach the same callbacks.
     */
    private ShareListener shareListener=new ShareListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onGetShareResult(EventShareWeChatSuccessBean info){

         finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so a destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setContentview() {

        setContentView(R.layout.activity_circle_share);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes before any view is filled.
        if (extras==null){
                finish();
                return;
        }
        // The keys "circlrId", "circleDetail" and "pic" must match the sender's exactly;
        // circleDetail is a plain string shown as the circle name.
        circleId=extras.getString("circlrId");
        circleDetailBean= extras.getString("circleDetail");
        pic=extras.getString("pic");
        tv_circle_name.setText(circleDetailBean);
        tv_circle_id.setText("ID:" + circleId);
        tvTitle.setText("圈子分享");
        ivRight.setVisibility(View.GONE);
        GlideUtils.loadingImgDefalteType(this, pic, sq_img);

    }
    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.view1, R.id.view2, R.id.view3, R.id.view4,R.id.esc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回

                finish();
                break;
            case R.id.esc:
                finish();
                break;
            case R.id.view1://微信好友
                // The screenshot is taken at click time, so it shows the card as currently
                // rendered.
                ShareUtil.shareToWeChatImage( 0, "" + getString(R.string.app_name), "" + getString(R.string.app_name), ScreenShotUtil.getShot(share_view), HabitApplication.xWXApi);
                break;
            case R.id.view2:
                // Makes the same call as the view1 case, except that the first argument is 1
                // instead of 0.
                ShareUtil.shareToWeChatImage( 1, "" + getString(R.string.app_name), "" + getString(R.string.app_name), ScreenShotUtil.getShot(share_view), HabitApplication.xWXApi);
                break;

            case R.id.view3://qq好友
                // QQ shares pass shareListener, whose callbacks fire once onActivityResult
                // forwards the result to Tencent.
                ShareUtil.shareToQQImage(this, shareListener, HabitApplication.mTencent, "" + getString(R.string.app_name),
                        "" + getString(R.string.app_name),
                        "",ScreenShotUtil.getShot(share_view));
                break;
            case R.id.view4://qq空间
                ShareUtil.shareToQZone(this, shareListener, HabitApplication.mTencent, "" + getString(R.string.app_name),
                        "" + getString(R.string.app_name),
                        "", ScreenShotUtil.getShot(share_view));
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to Tencent.onActivityResultData along with
        // shareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    /**
     * Reacts to QQ share outcomes: success shows a toast and closes the screen, while error and
     * cancel only show a toast and leave the screen open for another try.
     */
    private class ShareListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(getApplicationContext(),"用户分享成功");
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(getApplicationContext(),"分享失败");
        }

        @Override
        public void onCancel() {


            ToastUtil.showToast(getApplicationContext(),"用户取消分享");
        }
    }
}
