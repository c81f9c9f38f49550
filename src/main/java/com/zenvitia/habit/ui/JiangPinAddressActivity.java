/*
 * Edits a delivery address: name, phone, a province/city/county choice and a detail line, either
 * creating a new record or updating the one passed in under the "Address" extra. initView fills
 * the form from that bean and resolves its area ids to names through Constants.province. The area
 * row opens an AddressPicker over the same province data, and its callback overwrites the three
 * stored ids. Save checks the fields, builds a parameter map, passes it through
 * RSAHandler.handleRSA and calls either addressCreate or addressEdit. On success the screen
 * returns RESULT_OK to its caller.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.picker.AddressPicker;
import com.zenvitia.habit.picker.City;
import com.zenvitia.habit.picker.County;
import com.zenvitia.habit.picker.OnLinkageListener;
import com.zenvitia.habit.picker.Province;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.StrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class JiangPinAddressActivity extends BaseActivity {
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
    @BindView(R.id.et_circle_name)
    EditText etCircleName;
    @BindView(R.id.et_your_phone)
    EditText etYourPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_change_area)
    LinearLayout llChangeArea;
    @BindView(R.id.et_address_xiangxi)
    EditText etAddressXiangxi;
    @BindView(R.id.et_address_xiangxiline)
    View etAddressXiangxiline;
    @BindView(R.id.et_circle_nameline)
    View etCircleNameline;
    @BindView(R.id.et_your_phoneline)
    View etYourPhoneline;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Record being edited, or null until save creates an empty one; its USER_ADDRESS_ID decides
     * between create and edit.
     */
    private AddressInfoBean addressInfoBean;
    /**
     * County id of the chosen area, despite its name; an empty string means no area has been
     * chosen yet and blocks saving.
     */
    private String address_id = "";
    private String privenceid = "";
    private String cityId = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_jiang_pin_address);
    }

    /**
     * Turns the bean's three area ids into "Province-City-County" by walking the cached province
     * tree, stopping at the first match at each level. When a deeper level has no match, the text
     * is cut short but keeps its trailing dash. For example, if the province and city match but no
     * county does, the break leads to the return below and gives "Province-City-".
     */
    private String getString(AddressInfoBean bean) {
        if (Constants.province != null) {
            List<Province> provinces = Constants.province.getData();
            for (Province province : provinces) {
                if (province.getAREA_ID().equals(bean.getPROVINCE_ID())) {
                    String str = province.getAREA_NAME() + "-";
                    List<City> cities = province.getCities();
                    for (City city : cities) {
                        if (city.getAREA_ID().equals(bean.getCITY_ID())) {
                            str = str + city.getAREA_NAME() + "-";
                            List<County> countys = city.getArea();
                            for (County county : countys) {
                                if (county.getAREA_ID().equals(bean.getAREA_ID())) {
                                    str = str + county.getAREA_NAME();
                                    return str;
                                }
                            }
                            // The city matched but none of its counties did, so the city loop
                            // stops here and the partial text is returned.
                            break;
                        }
                    }
                    return str;
                }
            }
        }
        // Returned when the province data has not been loaded or no province id matches; the area
        // label is then blank.
        return "";
    }

    @Override
    protected void initView() {
        // Placeholder label that stays visible only when no bean was passed in or its area could
        // not be resolved.
        tvArea.setText("省-市-区");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            addressInfoBean = (AddressInfoBean) bundle.getSerializable("Address");
            if (addressInfoBean != null) {
                etAddressXiangxi.setText(StrUtil.nullToStr(addressInfoBean.getUSER_ADDRESS_DETAIL()));
                etYourPhone.setText(StrUtil.nullToStr(addressInfoBean.getUSER_PHONE()));
                etCircleName.setText(StrUtil.nullToStr(addressInfoBean.getUSER_NAME()));
                tvArea.setText(getString(addressInfoBean));
                // Copying the ids lets an unchanged existing address be saved without reopening
                // the picker.
                address_id = addressInfoBean.getAREA_ID();
                privenceid = addressInfoBean.getPROVINCE_ID();
                cityId = addressInfoBean.getCITY_ID();
            }
        }
        tvTitle.setText("收货地址");
        ivRight.setVisibility(View.GONE);
        // Each of the three input fields swaps its underline view to the focused drawable while it
        // has focus and back to the plain one when it loses focus.
        etAddressXiangxi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etAddressXiangxiline.setBackgroundResource(R.drawable.rectangle_bg_f);
                } else {
                    etAddressXiangxiline.setBackgroundResource(R.drawable.rectangle_bg);
                }
            }
        });
        etCircleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCircleNameline.setBackgroundResource(R.drawable.rectangle_bg_f);
                } else {
                    etCircleNameline.setBackgroundResource(R.drawable.rectangle_bg);
                }
            }
        });
        etYourPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etYourPhoneline.setBackgroundResource(R.drawable.rectangle_bg_f);
                } else {
                    etYourPhoneline.setBackgroundResource(R.drawable.rectangle_bg);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_change_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                final String strdetail = etAddressXiangxi.getText().toString().trim();
                String strphone = etYourPhone.getText().toString().trim();
                String strname = etCircleName.getText().toString().trim();
                // The checks run in form order and stop at the first empty value with one toast.
                // The area is judged only by the county id, so the province and city ids are not
                // checked separately.
                if (TextUtils.isEmpty(strname)){
                    showToast("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(strphone)){
                    showToast("请填写收货人电话");
                    return;
                }
                if (TextUtils.isEmpty(address_id)) {
                    showToast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(strdetail)){
                    showToast("请填写详细地址");
                    return;
                }
                Api api = RetrofitManager.getInstance();
                Map<String, String> params = new HashMap<>();
                // An empty bean lets the id check below run without a separate null test for new
                // addresses.
                if (addressInfoBean == null) {
                    addressInfoBean = new AddressInfoBean();
                }
                Call<BaseEntity<Object>> call;
                params.put("USERNAME", strname);
                params.put("USER_ID", AppConstant.USER_ID);
                params.put("PHONE", strphone);
                params.put("PROVINCE_ID", privenceid);
                params.put("CITY_ID", cityId);
                params.put("AREA_ID", address_id);
                params.put("ADDRESS", strdetail);
                // With no address id the request creates a record; otherwise the id is added to
                // the map and the request edits that record instead.
                if (TextUtils.isEmpty(addressInfoBean.getUSER_ADDRESS_ID())) {
                    call = api.addressCreate(RSAHandler.handleRSA(params));
                } else {
                    params.put("USER_ADDRESS_ID", addressInfoBean.getUSER_ADDRESS_ID());
                    call = api.addressEdit(RSAHandler.handleRSA(params));
                }
                // The request runs asynchronously, so a second tap on save before it finishes can
                // enqueue another request.
                call.enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // The caller gets RESULT_OK only after the server call succeeds; a failure
                        // leaves the screen open with the returned message.
                        setResult(RESULT_OK);
                        finish();
                    }
                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.ll_change_area:
                // If province data is not loaded yet, tapping the area row does nothing and shows
                // no message.
                if (Constants.province == null) {
                    return;
                }
                AddressPicker picker = new AddressPicker(this, Constants.province.getData());
                picker.setHideProvince(false);
                picker.setCanLoop(false);
                picker.setWheelModeEnable(true);
                picker.setHideCounty(false);
                picker.setOnLinkageListener(new OnLinkageListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // The names are joined with no separator here, unlike the dashed text
                        // built for an existing address. Only the picker's result updates the
                        // three ids.
                        tvArea.setText(province.getAREA_NAME() + city.getAREA_NAME() + county.getAREA_NAME());
                        address_id = county.getAREA_ID();
                        privenceid = province.getAREA_ID();
                        cityId = city.getAREA_ID();
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * Nothing is fetched when the screen starts; all data comes from the intent extras and
     * Constants.province.
     */
    @Override
    protected void loadData() {
    }
}
