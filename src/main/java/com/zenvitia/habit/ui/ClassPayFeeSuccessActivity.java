/*
 * Shows the details of a completed class service payment. setContentview supplies the layout and
 * initView sets the title and back arrow. loadData asks the server for the user's order and fills
 * six text views from the reply. The request is built from the shared parameter map plus the user
 * id, passed through RSAHandler and queued on the Retrofit client, with a progress dialog shown
 * for the length of the call. Both the toolbar arrow and the system back key restart the main
 * screen instead of simply finishing this activity.
 */
package com.zenvitia.habit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassPaySuccessInfo;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;

import java.util.Map;

/**
 * 支付成功界面
 */

public class ClassPayFeeSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_class_pay_fee_success_name)
    TextView tvClassPayFeeSuccessName;
    @BindView(R.id.tv_class_pay_fee_success_class)
    TextView tvClassPayFeeSuccessClass;
    @BindView(R.id.tv_class_pay_fee_success_service_time)
    TextView tvClassPayFeeSuccessServiceTime;
    @BindView(R.id.tv_class_pay_fee_success_money)
    TextView tvClassPayFeeSuccessMoney;
    @BindView(R.id.tv_class_pay_fee_success_pay_method)
    TextView tvClassPayFeeSuccessPayMethod;
    @BindView(R.id.tv_class_pay_fee_success_order_no)
    TextView tvClassPayFeeSuccessOrderNo;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_pay_fee_success);
    }

    @Override
    protected void initView() {
        setTitle("开通班级服务详情");
        hideImageRight();

        // The arrow takes the same path as onBackPressed, restarting the main screen rather than
        // finishing.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartMainActivity();
            }
        });
    }

    @Override
    protected void loadData() {
        getOrderInfo();
    }


    private void getOrderInfo() {
        // The dialog is stopped on every outcome of the callback: success with data, success with
        // null data, and failure.
        startProgressDialog();
        Map<String, Object> params = RetrofitManager.getHashMap();
        // Only the user id is added on top of what getHashMap supplies, so no order number is part
        // of the request.
        params.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().payInfo(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<ClassPaySuccessInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassPaySuccessInfo> result) {
                ClassPaySuccessInfo data = result.getData();
                // A reply without data is reported as a data error instead of leaving the views
                // blank with no message.
                if (data != null) {
                    showData(data);
                    stopProgressDialog();
                } else {
                    stopProgressDialog();
                    showToast("数据错误");
                }
            }

            @Override
            public void onFail(String error) {
                showToast(error);
                stopProgressDialog();
            }
        });
    }


    /**
     * Anything thrown while filling the views, for example by PayUtil.parsePayType, is caught and
     * reported with the same toast used for missing data.
     */
    private void showData(ClassPaySuccessInfo data) {
        try {
            if (data == null) {
                showToast("数据错误");
                return;
            }

            tvClassPayFeeSuccessName.setText(data.getUSER_NICKNAME());
            tvClassPayFeeSuccessClass.setText(data.getCLASS_NAME());

            tvClassPayFeeSuccessServiceTime.setText(data.getORDER_TIME());
            // Appends the yuan sign to the amount, so an ORDER_MONEY of 99.00 becomes "99.00元",
            // and a null amount renders as "null元".
            tvClassPayFeeSuccessMoney.setText(String.format("%s元", data.getORDER_MONEY()));
            tvClassPayFeeSuccessPayMethod.setText(PayUtil.parsePayType(data.getORDER_PAY_TYPE()));
            tvClassPayFeeSuccessOrderNo.setText(data.getORDER_NO());

        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据错误");
        }
    }

    // 重写回退键
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished here and leaving
        // always goes through the main screen restart.
        restartMainActivity();
    }

    /**
     * 重启主界面
     */
    private void restartMainActivity() {
        HabitApplication.reStartMainActivity(mActivity, 2);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class cleanup.
        super.onDestroy();
    }

}
