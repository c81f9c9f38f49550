/*
 * Collects a written report, an optional contact and up to MaxSize pictures, then submits it
 * against either a circle or a single post, depending on which intent extra is present. Tapping
 * submit runs validateData, then postFaceBackOSS uploads the chosen local paths, then postFaceBack
 * builds a parameter map with circle-specific or post-specific keys, passes it through
 * RSAHandler.handleRSA and enqueues a Retrofit call. arrayList feeds the PicAdapter grid and
 * tempList is handed to the album picker as the current selection. Both lists are refilled
 * together from the picker result and trimmed together on delete, so they stay index-aligned.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PicAdapter;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 反馈
 */

public class CircleFaceBackActivity extends BaseActivity {


    @BindView(R.id.rv_circle_faceBack_pic)
    RecyclerView rvCircleFaceBackPic;
    @BindView(R.id.et_circle_faceBack_content)
    EditText etCircleFaceBackContent;
    @BindView(R.id.et_circle_faceBack_tel)
    EditText etCircleFaceBackTel;
    @BindView(R.id.tv_img_num)
    TextView tv_img_num;
    @BindView(R.id.tv_limit)
    TextView tv_limit;

    private PicAdapter picAdapter;
    /**
     * Local picture paths shown in the grid and later uploaded; the same instance is given to
     * PicAdapter, so edits appear after notifyDataSetChanged.
     */
    private ArrayList<String> arrayList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set from the "circleId" extra; when both this and id are non-empty, the circle branch wins
     * in the title and in postFaceBack.
     */
    private String circleId;
    private String id;
    /**
     * One cap drives the adapter, the album picker and the count label in onActivityResult.
     */
    private static final int MaxSize = 4;
    /**
     * Selection handed to the album picker on each open; kept at the same indices as arrayList so
     * one delete position fits both.
     */
    private ArrayList<String> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_face_back);
    }

    @Override
    protected void initView() {
        // Either extra may be absent; getStringExtra then gives null, which TextUtils.isEmpty
        // treats as empty.
        circleId = getIntent().getStringExtra("circleId");
        id = getIntent().getStringExtra("id");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.GONE);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        // With neither extra set, the title keeps its layout text.
        if (!TextUtils.isEmpty(circleId)) {
            tvTitle.setText("圈子举报");
        } else if (!TextUtils.isEmpty(id)) {
            tvTitle.setText("动态举报");
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateData()) {
                    // With neither id present, a valid form is silently ignored and nothing is
                    // uploaded.
                    if (!TextUtils.isEmpty(circleId) || !TextUtils.isEmpty(id)) {
                        postFaceBackOSS();
                    }
                }
            }
        });
        arrayList = new ArrayList<>();
        // Three columns, so four pictures take two rows.
        rvCircleFaceBackPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setMaxSize(MaxSize);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onItemDel(int pos) {
                // The same position is removed from both lists to keep them aligned; pos indexes
                // arrayList.
                arrayList.remove(pos);
                tempList.remove(pos);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyBtnClick() {
                // Request code 100 is the one onActivityResult checks; tempList lets the picker
                // start from what is already chosen.
                PicUtils.openAblumToSelectPic(CircleFaceBackActivity.this, tempList, 100, MaxSize);
            }
        });
        rvCircleFaceBackPic.setAdapter(picAdapter);
        etCircleFaceBackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after every edit, for example typing "hello" shows "5/500".
                tv_limit.setText(StrUtil.nullToStr(s.toString()).length() + "/500");
            }
        });
    }

    /**
     * Images are uploaded before the form is posted, and postFaceBack receives the uploaded names.
     * The dialog started here is stopped on a failed upload or in postFaceBack's request callbacks.
     */
    private void postFaceBackOSS() {
        startProgressDialog();
        // arrayList may be empty; the request is then posted with whatever list the upload
        // callback returns.
        OSSUtil.uploadOssRecord(arrayList, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> files) {
                // The dialog stays up here and is stopped in postFaceBack's request callbacks.
                postFaceBack(files);
            }

            @Override
            public void onFail() {
                stopProgressDialog();
                showToast("文件上传错误，请重试");
            }

            @Override
            public void onProgress(long current, long max) {

            }
        });
    }

    /**
     * Builds and sends one of two requests; the circle branch uses CIRCLE_* keys and IMAGES, the
     * post branch uses DEVELOP_* keys, HABIT_DEVELOP_ID and DEVELOP_FEEDBACK_PIC.
     */
    private void postFaceBack(List<String> list) {
        try {
            if (!TextUtils.isEmpty(circleId)) {
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("USER_ID", AppConstant.USER_ID);
                // Content is trimmed and was already checked non-empty by validateData; the
                // contact may be an empty string.
                map.put("CIRCLE_FEEDBACK_CONTENT", etCircleFaceBackContent.getText().toString().trim());
                map.put("CIRCLE_FEEDBACK_CONTACT", etCircleFaceBackTel.getText().toString().trim());
                map.put("CIRCLE_ID", circleId);
                // Uploaded names are joined with commas, e.g. ["a.jpg","b.jpg"] builds
                // "a.jpg,b.jpg," and the substring drops the last comma to give "a.jpg,b.jpg";
                // with no names the key is left out.
                if (list != null && !list.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for(int i=0;i<list.size();i++){
                        builder.append(list.get(i));
                        builder.append(",");
                    }
                    map.put("IMAGES", builder.substring(0, builder.length() - 1));
                }
                // On success the server message is shown and the screen closes; on failure the
                // form stays for another try.
                RetrofitManager.getInstance().postFeedBackCircle(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> result) {
                        stopProgressDialog();
                        showToast(result.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        stopProgressDialog();
                        showToast(msg);
                    }

                });
            } else if (!TextUtils.isEmpty(id)) {
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("DEVELOP_FEEDBACK_CONTENT", etCircleFaceBackContent.getText().toString().trim());
                map.put("DEVELOP_FEEDBACK_CONTACT", etCircleFaceBackTel.getText().toString().trim());
                map.put("HABIT_DEVELOP_ID", id);
                if (list != null && !list.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for(int i=0;i<list.size();i++){
                        builder.append(list.get(i));
                        builder.append(",");
                    }
                    map.put("DEVELOP_FEEDBACK_PIC", builder.substring(0, builder.length() - 1));
                }
                RetrofitManager.getInstance().feedbackDevelop(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> result) {
                        stopProgressDialog();
                        showToast(result.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        stopProgressDialog();
                        showToast(msg);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the content is required; contact and pictures are optional. An empty or all-space entry
     * shows a prompt and returns false.
     */
    private boolean validateData() {
        boolean flag = true;
        if (TextUtils.isEmpty(etCircleFaceBackContent.getText().toString().trim())) {
            showToast("请输入内容");
            return false;
        }
        return flag;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening the album from onEmptyBtnClick.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // "select_result" holds the picker's whole selection, so both lists are
                    // replaced rather than appended.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    arrayList.clear();
                    arrayList.addAll(list);
                    tempList.clear();
                    tempList.addAll(list);
                    picAdapter.notifyDataSetChanged();
                    // For example, three chosen pictures show "3/4".
                    tv_img_num.setText(arrayList.size() + "/" + MaxSize);
                }
            }
        }
    }
}
