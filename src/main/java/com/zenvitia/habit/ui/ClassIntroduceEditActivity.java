/*
 * Edits a class's introduction text. It reads the circle id and class name from the launching
 * intent and sends the typed text through ClassChangeInfoPresenter. On success it returns the
 * trimmed text to the caller in the introduceContent extra and closes.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.mvp.presenter.ClassChangeInfoPresenter;
import com.zenvitia.habit.mvp.view.ClassChangeInfoView;

public class ClassIntroduceEditActivity extends BaseActivity implements ClassChangeInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_class_introduce_edit_name)
    TextView tvClassIntroduceEditName;
    @BindView(R.id.et_class_introduce_edit)
    EditText etClassIntroduceEdit;
    @BindView(R.id.btn_class_introduce_edit_save)
    Button btnClassIntroduceEditSave;
    private String circleId;
    private String className;
    private ClassChangeInfoPresenter classChangeInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so both values are already set before any base-class setup,
        // and initView shows className as the heading.
        circleId= getIntent().getStringExtra("circleid");
        className= getIntent().getStringExtra("className");
        super.onCreate(savedInstanceState);
        classChangeInfoPresenter = new ClassChangeInfoPresenter(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_introduce_edit);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("班级简介");
        ivRight.setVisibility(View.GONE);
        tvClassIntroduceEditName.setText(className);
    }

    @OnClick({R.id.iv_back, R.id.btn_class_introduce_edit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_class_introduce_edit_save:
                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // sent; only the description argument is filled.
                if (TextUtils.isEmpty(etClassIntroduceEdit.getText().toString().trim())) {
                    showToast("请输入编辑内容");
                } else {
                    classChangeInfoPresenter.changeClassInfo("", etClassIntroduceEdit.getText().toString(), circleId, "");
                }
                break;
        }
    }

    @Override
    public void changeClassInfo() {
        showToast("修改成功");
        Intent intent=new Intent();
        intent.putExtra("introduceContent",etClassIntroduceEdit.getText().toString().trim());
        // Result code 100 is set along with the text; ClassIntroduceActivity reads the extra under
        // its request code 100 without checking this code.
        setResult(100,intent);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // On failure the screen stays open and the typed text is kept for another try.
        showToast(msg);
    }
}
