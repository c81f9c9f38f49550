/*
 * Takes a class id typed by the user, sends it to ClassScanPresenter and routes on the result that
 * comes back through the ClassScanView callbacks. initView wires the search button and creates the
 * presenter. searchContent checks the input and starts the scan. scanClass then opens either the
 * circle detail screen or the class application screen and closes this one, while onFail only
 * shows the message.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.bean.ClassScanBean;
import com.zenvitia.habit.mvp.presenter.ClassScanPresenter;
import com.zenvitia.habit.mvp.view.ClassScanView;
import com.zenvitia.habit.util.DensityUtil;

public class ClassApplySearchActivity extends BaseActivity implements ClassScanView {

    @BindView(R.id.et_class_id)
    EditText etClassId;
    @BindView(R.id.ibtn_class_id_search)
    ImageButton ibtnClassIdSearch;
    private ClassScanPresenter classScanPresenter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_join);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setTitle("加入班级");
        hideImageRight();
        ibtnClassIdSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContent();

            }
        });

        classScanPresenter = new ClassScanPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard for the id field is requested again whenever the
        // user comes back here; 500 is passed to DensityUtil as the delay value.
        DensityUtil.showSoftInputDelay(mActivity, etClassId, 500);
    }

    private void searchContent() {
        String circldId = etClassId.getText().toString().trim();

        // Blank or all-space input is never sent; the toast puts 请 before the field's hint, so the
        // prompt follows whatever hint the layout sets.
        if (TextUtils.isEmpty(circldId)) {
            showToast("请" + etClassId.getHint().toString());
        } else {
            classScanPresenter.scanClass(circldId, "");
        }

    }

    @Override
    public void scanClass(ClassScanBean classScanBean) {
        // Types "1", "2" and "3" open CircleDeatilActivity with the circle id; type "4" opens
        // ClassApplyActivity with the whole bean unless IS_JOIN is "1".
        if ("1".equals(classScanBean.getCIRCLE_TYPE()) || "2".equals(classScanBean.getCIRCLE_TYPE()) || "3".equals(classScanBean.getCIRCLE_TYPE())) {
            Intent intent = new Intent(mActivity, CircleDeatilActivity.class);
            intent.putExtra("circleid", classScanBean.getCIRCLE_ID());
            startActivity(intent);
        } else if ("4".equals(classScanBean.getCIRCLE_TYPE())) {
            if (!"1".equals(classScanBean.getIS_JOIN())) {
                Intent intent = new Intent(this, ClassApplyActivity.class);
                intent.putExtra("classApply", classScanBean);
                startActivity(intent);
            } else {
                showToast("已经加入班级");
            }

        }
        // Reached for every successful result, including an already joined class or an unmatched
        // type, so this screen closes after each scan reply.
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Concatenating with "" turns a null message into the text null instead of passing null to
        // showToast.
        showToast("" + msg);
    }
}
