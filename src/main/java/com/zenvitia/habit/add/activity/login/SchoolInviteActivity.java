/*
 * Lets a user propose a school by entering its name, picking province, city and county from a
 * wheel picker, and typing a street address. The picker callback fills the address label and
 * stores the county's id in area_id, which is the state shared between picking and submitting.
 * Submitting validates the three inputs and sends the name, area_id, address and current USER_ID
 * through RSAHandler. The screen closes when the request succeeds.
 */
package com.zenvitia.habit.add.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.picker.AddressPicker;
import com.zenvitia.habit.picker.City;
import com.zenvitia.habit.picker.County;
import com.zenvitia.habit.picker.OnLinkageListener;
import com.zenvitia.habit.picker.Province;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.Constants;

import java.util.Map;

public class SchoolInviteActivity extends BaseActivity {

    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_school_detail_address)
    EditText etSchoolDetailAddress;
    /**
     * County id from the last address pick; it stays null until the picker reports a choice.
     */
    private String area_id;
    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_invite_school;
    }

    @Override
    protected void initView() {
        setTitle("邀请学校");
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.tv_school_address, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_school_address:
                showAddressDialog();
                break;
            case R.id.btn_submit:
                requestRelationship();
                break;
        }
    }

    private void showAddressDialog() {
        // Region data in Constants.province is filled elsewhere; until it exists, tapping the
        // address label does nothing.
        if (Constants.province == null)
            return;

        AddressPicker picker = new AddressPicker(this, Constants.province.getData());
        picker.setHideProvince(false);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setHideCounty(false);
        picker.setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The label gets the three names joined with no separator, but only the county id
                // is kept for the request.
                tvSchoolAddress.setText(province.getAREA_NAME() + city.getAREA_NAME() + county.getAREA_NAME());
                area_id = county.getAREA_ID();
            }
        });
        picker.show();
    }

    private void requestRelationship() {
        String schoolName = etSchoolName.getText().toString().trim();
        String schoolAddress = tvSchoolAddress.getText().toString().trim();
        String detailAddress = etSchoolDetailAddress.getText().toString().trim();
        // Inputs are trimmed and checked in form order, so whitespace-only entries count as empty
        // and only the first empty field is reported.
        if (TextUtils.isEmpty(schoolName)) {
            showToast("请输入学校名称");
            return;
        }
        if (TextUtils.isEmpty(schoolAddress)) {
            showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址");
            return;
        }
        // The progress indicator stays up until one of the callbacks cancels it. On failure the
        // screen stays open with its inputs, so the user can resubmit.
        showProgress();
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("SCHOOL_NAME", schoolName);
        hashMap.put("AREA_ID", area_id);
        hashMap.put("ADDRESS", detailAddress);
        hashMap.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().inviteSchool(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> baseEntity) {
                cancleProgress();
                showToast(getMsg());
                finish();
            }

            @Override
            public void onFail(String msg) {
                cancleProgress();
                showToast(msg);
            }
        });
    }
}
