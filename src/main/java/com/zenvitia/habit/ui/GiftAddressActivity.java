/*
 * Shows a gift for a habit and collects a delivery address, then submits a request to receive the
 * gift. initView reads the extras and draws an empty address row. loadData asks the server for the
 * user's address list and fills in a default only if none is chosen yet. Choosing a row starts
 * AddressListActivity for a result, and onActivityResult replaces the address. addressInfoBean is
 * the shared state that showAddress draws and receiveGift sends, so all three paths read and write
 * the same field.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ChildXiaogongjuBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.List;
import java.util.Map;

/**
 * 领取礼物: shows the gift won with a habit ("PIC", "NAME", "myHabitMainBean",
 * "parentConfirmBean") and the address it goes to. The default address is filled in; tapping the
 * address row picks another one. Submitting receives the gift.
 */
public class GiftAddressActivity extends BaseActivity {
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
    @BindView(R.id.habitName)
    TextView habitName;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_name)
    TextView iv_name;
    @BindView(R.id.line_addr)
    View line_addr;
    @BindView(R.id.iv_userName)
    TextView iv_userName;
    @BindView(R.id.iv_userName1)
    TextView iv_userName1;
    @BindView(R.id.iv_userName2)
    TextView iv_userName2;
    @BindView(R.id.submit)
    TextView submit;
    /** The "choose an address" hint inside line_addr, shown while no address is chosen. */
    @BindView(R.id.lineAddr)
    View lineAddr;

    /**
     * Tags the address-picker request so onActivityResult can match its reply.
     */
    private static final int REQUEST_ADDRESS = 100;

    private MyHabitMainBean myHabitMainBean;
    private ChildXiaogongjuBean parentConfirmBean;
    /**
     * Null until the list loads or the user picks one; while it is null, showAddress shows the
     * hint and receiveGift refuses to submit.
     */
    private AddressInfoBean addressInfoBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_gift_address);
    }

    @Override
    protected void initView() {
        tvTitle.setText("领取礼物");
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        // With no extras, both beans stay null and the name and picture are not set. The habit
        // title then stays as laid out, and the submit request leaves out the habit ids.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            myHabitMainBean = (MyHabitMainBean) bundle.getSerializable("myHabitMainBean");
            parentConfirmBean = (ChildXiaogongjuBean) bundle.getSerializable("parentConfirmBean");
            iv_name.setText(StrUtil.nullToStr(bundle.getString("NAME")));
            GlideUtils.loadingImgDefalteType(this, bundle.getString("PIC"), iv_pic);
        }
        if (myHabitMainBean != null) {
            // For example, a habit named Reading is shown as "#Reading#".
            habitName.setText(String.format("#%s#", StrUtil.nullToStr(myHabitMainBean.getHABIT_NAME())));
        }
        // This runs before any address is known, so the hint shows and the three text rows start
        // empty.
        showAddress();
    }

    /**
     * Fills the address row with the default address, or with the first one when none is marked.
     */
    @Override
    protected void loadData() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().addressList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<AddressInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<AddressInfoBean>> response) {
                List<AddressInfoBean> list = response.getData();
                // The early return keeps an address the user already picked through
                // onActivityResult when the list reply arrives later. An empty or missing list
                // leaves the hint showing.
                if (addressInfoBean != null || list == null || list.isEmpty()) {
                    return;
                }
                // The first entry is the fallback; the loop then takes the first one flagged "1".
                // For example, with flags [0, 1, 1] the second entry wins, and with [0, 0] the
                // first is kept.
                addressInfoBean = list.get(0);
                for (AddressInfoBean bean : list) {
                    if ("1".equals(bean.getIS_DEFAUT())) {
                        addressInfoBean = bean;
                        break;
                    }
                }
                showAddress();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void showAddress() {
        // The hint row and the filled address are shown one at a time: the hint when no address is
        // chosen, the three texts otherwise.
        if (addressInfoBean == null) {
            lineAddr.setVisibility(View.VISIBLE);
            iv_userName.setText("");
            iv_userName1.setText("");
            iv_userName2.setText("");
            return;
        }
        lineAddr.setVisibility(View.GONE);
        iv_userName.setText(String.format("收货人:%s", StrUtil.nullToStr(addressInfoBean.getUSER_NAME())));
        iv_userName1.setText(StrUtil.nullToStr(addressInfoBean.getUSER_PHONE()));
        // The text from Constants.getString is joined straight to the address detail, with no
        // separator between them.
        iv_userName2.setText(String.format("收货地址:%s%s", Constants.getString(addressInfoBean),
                StrUtil.nullToStr(addressInfoBean.getUSER_ADDRESS_DETAIL())));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.line_addr, R.id.submit})
    public void onClick(View view) {
        // One handler serves every listed id, and the switch picks the action by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.line_addr:
                // The picked address comes back through onActivityResult under REQUEST_ADDRESS.
                startActivityForResult(new Intent(this, AddressListActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.submit:
                receiveGift();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply leaves the current address alone. If extras exist but
        // have no "Address" entry, the field becomes null and the hint shows again.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            addressInfoBean = (AddressInfoBean) data.getExtras().getSerializable("Address");
            showAddress();
        }
    }

    private void receiveGift() {
        // An address without an id counts as not chosen, so no request is sent.
        if (addressInfoBean == null || TextUtils.isEmpty(addressInfoBean.getUSER_ADDRESS_ID())) {
            showToast("请选择收货地址");
            return;
        }
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_ADDRESS_ID", addressInfoBean.getUSER_ADDRESS_ID());
        // The habit id keys are added only when their beans arrived in the extras; otherwise the
        // request leaves them out.
        if (myHabitMainBean != null) {
            map.put("USER_HABIT_ID", StrUtil.nullToStr(myHabitMainBean.getUSER_HABIT_ID()));
        }
        if (parentConfirmBean != null) {
            map.put("HABIT_DEVELOP_ID", StrUtil.nullToStr(parentConfirmBean.getHABIT_DEVELOP_ID()));
        }
        // The dialog is stopped on both success and failure, so it never stays open after the
        // reply.
        startProgressDialog();
        RetrofitManager.getInstance().receiveGift(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                stopProgressDialog();
                showToast("领取成功");
                // Closing on success keeps a second submit from being sent for the same gift.
                finish();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
