/*
 * Builds and sends one review post for a circle. loadData fetches the circle's data, which holds a
 * date, a habit list and a user list. The user then picks one habit and one or more users in two
 * child screens, attaches either pictures or one video, sets two flags and types text. Each choice
 * comes back through onActivityResult into fields that the send branch of onClick checks and turns
 * into a multipart upload. The picker buttons only open once datas is loaded, and a successful
 * upload returns RESULT_OK and closes the screen.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PicSpAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.jrdpBean;
import com.zenvitia.habit.custom.view.FullScreenVideoView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.PicSelectDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.PicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class jrdp_xz extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.line_check1)
    LinearLayout line_check1;
    @BindView(R.id.line_check2)
    LinearLayout line_check2;
    @BindView(R.id.checkbox1)
    ImageView checkbox1;
    @BindView(R.id.checkbox2)
    ImageView checkbox2;
    //选取的视频视图
    @BindView(R.id.vv_class_dynamic_publish)
    FullScreenVideoView vv_class_dynamic_publish;
    //选取的图片视图
    @BindView(R.id.rv_publish_dynamic_pic)
    RecyclerView rv_publish_dynamic_pic;
    @BindView(R.id.xzxgbut)
    Button xzxgbut;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.xzxsbut)
    Button xzxsbut;
    @BindView(R.id.xzdxs)
    RelativeLayout xzdxs;
    @BindView(R.id.xzdxsxm)
    TextView xzdxsxm;
    @BindView(R.id.tv_content)
    EditText tv_content;
    @BindView(R.id.xzdxgtex)
    TextView xzdxgtex;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Two 0/1 toggles for the check rows; on send, 0 becomes "2" and 1 becomes "1" in IS_PUNISH
     * and IS_RECOMMEND_FIND.
     */
    int check1, check2;
    /**
     * Kept index for index with arrayList: it is handed to the album picker as the current
     * selection, and a delete removes the same position from both lists.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * Backing list of the picture grid's adapter; these paths are uploaded only when no video is
     * set.
     */
    private ArrayList<String> arrayList;
    private PicSpAdapter picAdapter;
    private String circleId;
    /**
     * Null until loadData succeeds; while null, the habit and user pickers only show a toast.
     */
    jrdpBean datas;
    /**
     * A non-empty filePath means a video was chosen: FILESTYPE becomes "2" and the video plus
     * imgPath are uploaded; a non-empty screenType adds VIDEOTYPE.
     */
    private String filePath = "", imgPath = "", screenType = "";
    /**
     * Holds the users returned by the user picker; it starts empty so the send check on its size
     * works before any pick.
     */
    private ArrayList<jrdpBean.yonghu> yhlist;
    /**
     * The habit returned by the habit picker; sending is refused while it is null.
     */
    private jrdpBean.xiguan xglist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing or empty circleId closes the screen and skips loading its data.
        check1 = 0;
        check2 = 0;
        // loadData repeats this empty check and returns early, so a screen that is finishing sends
        // no request.
        circleId = getIntent().getStringExtra("circleId");
        yhlist = new ArrayList<>();
        if (TextUtils.isEmpty(circleId)) {
            finish();
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.jrdp_xz_layout);
    }

    @Override
    protected void loadData() {
        // Without a circleId there is nothing to ask the server for.
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        // A loading layout fills line_root while the request runs; both the success and the
        // failure callback clear line_root again.
        line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LoadingDialog.showDialogForLoading(this);
        Api retrofit = RetrofitManager.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        // The request parameters go through RSAHandler.handleRSA, and the map it returns is what
        // getjrdpdata receives.
        Map<String, Object> str = RSAHandler.handleRSA(map);
        Call<BaseEntity<jrdpBean>> call = retrofit.getjrdpdata(str);
        call.enqueue(new BaseCallback<BaseEntity<jrdpBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<jrdpBean>> response) {
                jrdpBean res = response.body().getData();
                // The loading view and dialog are removed even when the data is null; only
                // non-null data is stored and its TODAY shown.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                if (res != null) {
                    datas = res;
                    time.setText("" + datas.TODAY);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // On failure an error layout replaces the loading view, and tapping it calls
                // loadData again, which shows the loading view and resends the request.
                View view = LayoutInflater.from(jrdp_xz.this).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view);
            }
        });
    }

    @Override
    protected void initView() {
        tv_title.setText("今日点评");
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发送");
        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        line_check1.setOnClickListener(this);
        line_check2.setOnClickListener(this);

        xzxgbut.setOnClickListener(this);
        xzxsbut.setOnClickListener(this);
        xzdxs.setOnClickListener(this);
        xzdxgtex.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // Selected pictures are shown four to a row.
        rv_publish_dynamic_pic.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PicSpAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicSpAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                // The adapter's empty slot opens the picture or video source dialog.
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                // Removing the same position from both lists keeps tempList aligned with what the
                // grid shows.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
            }
        });
        rv_publish_dynamic_pic.setAdapter(picAdapter);
    }


    /**
     * 设置视频控件，并播放视频
     */
    private void showSelectVideo() {
        // Showing a video hides the picture grid, and showSelectPic does the reverse, so only one
        // kind of media is visible at a time.
        vv_class_dynamic_publish.setVisibility(View.VISIBLE);
        rv_publish_dynamic_pic.setVisibility(View.GONE);
        vv_class_dynamic_publish.setVideoPath(filePath);
        vv_class_dynamic_publish.start();
        // When playback ends it restarts with looping turned on, so the preview keeps repeating.
        vv_class_dynamic_publish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });
    }

    /**
     * 显示选取图片的弹窗
     */
    private void showPicSelectDialog() {
        PicSelectDialogFragment dialogFragment = new PicSelectDialogFragment();
        dialogFragment.setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {
            @Override
            public void onSelectCamera() {
                // Camera results are matched in onActivityResult by result code: 10001 carries a
                // video and 10002 carries one photo.
                Intent intent = new Intent(jrdp_xz.this, TakeVideoActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbm() {
                // tempList is passed as the current selection; onActivityResult reads the returned
                // "select_result" list under request code 100.
                PicUtils.openAblumToSelectPic(jrdp_xz.this, tempList, 100);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "picSelect");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> selectPicPathList = data.getStringArrayListExtra("select_result");
                // An album result replaces both lists wholesale with the returned selection
                // instead of appending to them.
                arrayList.clear();
                arrayList.addAll(selectPicPathList);
                tempList.clear();
                tempList.addAll(selectPicPathList);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
            }
        }
        // Camera results are told apart by resultCode, not requestCode: 10001 brings a video path,
        // its image path imgPath and screenType, then the video preview is shown.
        if (resultCode == 10001) {
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }
        } else if (resultCode == 10002) {
            if (data != null) {
                // This local filePath hides the field, so adding a photo leaves the video state
                // unchanged.
                String filePath = data.getStringExtra("path");
                arrayList.add(filePath);
                tempList.add(filePath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
            }
        }
        if (resultCode == RESULT_OK) {
            // Results from the two child screens use request codes 99 (habit) and 98 (users), and
            // only RESULT_OK is handled.
            if (requestCode == 99) {//选择习惯
                xglist = (jrdpBean.xiguan) data.getSerializableExtra("xglist");
                if (xglist != null) {
                    // Once a habit is picked, the text showing its name replaces the button;
                    // onClick treats both views alike, so tapping the name reopens the picker.
                    xzxgbut.setVisibility(View.GONE);
                    xzdxgtex.setText("" + xglist.HABIT_NAME);
                    xzdxgtex.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 98) {//选择学生
                yhlist = (ArrayList<jrdpBean.yonghu>) data.getSerializableExtra("yhlist");
                if (yhlist != null && yhlist.size() > 0) {
                    // The picked users' names replace the button, coloured by createbuilder;
                    // tapping them reopens the user picker.
                    xzdxs.setVisibility(View.VISIBLE);
                    xzxsbut.setVisibility(View.GONE);
                    xzdxsxm.setText(createbuilder());
                }

            }
        }

    }


    /**
     * 显示选取图片
     */
    private void showSelectPic() {
        vv_class_dynamic_publish.setVisibility(View.GONE);
        rv_publish_dynamic_pic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.line_check1:
                // Each row flips its flag between 0 and 1 and swaps the checkbox image to match.
                if (check1 == 0) {
                    check1 = 1;
                    checkbox1.setImageResource(R.drawable.fxk_yes);
                } else {
                    check1 = 0;
                    checkbox1.setImageResource(R.drawable.fxk_no);
                }
                break;
            case R.id.line_check2:
                if (check2 == 0) {
                    check2 = 1;
                    checkbox2.setImageResource(R.drawable.fxk_yes);
                } else {
                    check2 = 0;
                    checkbox2.setImageResource(R.drawable.fxk_no);
                }
                break;
            case R.id.xzxgbut:
            case R.id.xzdxgtex:
                if (datas != null) {
                    // The current habit is sent along so the picker starts from the earlier
                    // choice.
                    startActivityForResult(new Intent(this, jrdp_xzxg.class)
                            .putExtra("datas", datas.HABITLIST)
                            .putExtra("xglist", xglist), 99);
                } else {
                    showToast("加载中……");
                }
                break;
            case R.id.xzxsbut:
            case R.id.xzdxs:
                if (datas != null) {
                    // The current user list goes back to the picker as the earlier selection.
                    startActivityForResult(new Intent(this, jrdp_xzyh.class)
                            .putExtra("datas", datas.USERLIST)
                            .putExtra("yhlist", yhlist), 98);
                } else {
                    showToast("加载中……");
                }
                break;
            case R.id.tv_right:
                // Checks run in order (habit, users, text, media); the first one that fails shows
                // a toast and returns before any request is built.
                if (xglist == null) {
                    showToast("请选择习惯");
                    return;
                }
                if (yhlist.size() == 0) {
                    showToast("请选择学生");
                    return;
                }
                if (TextUtils.isEmpty(tv_content.getText())) {
                    showToast("请输入这一刻的想法");
                    return;
                }
                if (TextUtils.isEmpty(filePath) && arrayList.size() == 0) {
                    showToast("请添加图片或视频");
                    return;
                }
                StringBuffer userid = new StringBuffer();
                // IDs are joined with a trailing comma that the substring below drops: users 7 and
                // 9 give "7,9," and then "7,9"; the size check above ensures at least one entry.
                for (jrdpBean.yonghu data : yhlist) {
                    userid.append(data.USER_ID).append(",");
                }
                startProgressDialog();
                Api retrofit = RetrofitManager.getInstance();
                // Form fields carry the user, circle, habit, text, both flags and the
                // comma-separated reviewed user IDs.
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("USER_ID", AppConstant.USER_ID)
                        .addFormDataPart("CIRCLE_ID", circleId)
                        .addFormDataPart("HABIT_ID", xglist.HABIT_ID)
                        .addFormDataPart("CONTENT", tv_content.getText() + "")
                        .addFormDataPart("IS_PUNISH", check1 == 0 ? "2" : "1")
                        .addFormDataPart("IS_RECOMMEND_FIND", check2 == 0 ? "2" : "1")
                        .addFormDataPart("EVALUATION_USER_ID", userid.substring(0, userid.length() - 1));
                if (!TextUtils.isEmpty(screenType)) {
                    //如果是视频，则添加视频横竖屏类型
                    bodyBuilder.addFormDataPart("VIDEOTYPE", screenType);
                }
                ArrayList<String> fileList = new ArrayList<>();
                // With no video, FILESTYPE is "1" and every picture is uploaded; with a video,
                // FILESTYPE is "2" and exactly two files go, the video first and then imgPath.
                if (TextUtils.isEmpty(filePath)) {
                    bodyBuilder.addFormDataPart("FILESTYPE", "1");
                    fileList.addAll(arrayList);
                } else {
                    bodyBuilder.addFormDataPart("FILESTYPE", "2");
                    fileList.add(filePath);
                    fileList.add(imgPath);
                }

                //处理文件数据
                RequestBody[] requestBodies = new RequestBody[fileList.size()];
                // File parts are named FILES1, FILES2 and so on in list order, each with the
                // file's own name; a video upload gives FILES1 as the video and FILES2 as the
                // image.
                for (int i = 0; i < fileList.size(); i++) {
                    File file = new File(fileList.get(i));
                    requestBodies[i] = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    bodyBuilder.addFormDataPart("FILES" + (i + 1), file.getName(), requestBodies[i]);
                }

                // The parts of the built form body, not the body itself, are handed to addjrdp.
                Call<BaseEntity> call = retrofit.addjrdp(bodyBuilder.build().parts());
                call.enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {
                        // Success returns RESULT_OK to the caller and closes the screen; failure
                        // keeps all input and only shows the message.
                        stopProgressDialog();
                        showToast("点评成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        stopProgressDialog();
                        showToast(msg);
                    }
                });
                break;
        }
    }

    /**
     * SpannableStringBuilder生成builder
     */
    private SpannableStringBuilder createbuilder() {
        // Joins the picked users' real names with "、" (none after the last one) and colours each
        // name with one of six colours drawn at random. points[i] records name i's start and end,
        // including its separator; for names "A" and "B" the text is "A、B" with ranges (0,2) and
        // (2,3). Users with an empty real name add no text and no range.
        int k = 0;
        ForegroundColorSpan[] colors = new ForegroundColorSpan[6];
        colors[0] = new ForegroundColorSpan(Color.parseColor("#a0a0a5"));
        colors[1] = new ForegroundColorSpan(Color.parseColor("#beb766"));
        colors[2] = new ForegroundColorSpan(Color.parseColor("#8b62a4"));
        colors[3] = new ForegroundColorSpan(Color.parseColor("#f7d31b"));
        colors[4] = new ForegroundColorSpan(Color.parseColor("#ff6666"));
        colors[5] = new ForegroundColorSpan(Color.parseColor("#93c542"));
        // One slot per user; slots stay null for users whose name was skipped.
        Point[] points = new Point[yhlist.size()];
        StringBuffer nickName = new StringBuffer();
        for (int i = 0; i < yhlist.size(); i++) {
            if (!TextUtils.isEmpty(yhlist.get(i).USER_REALNAME)) {
                int len = nickName.length();
                if (i == yhlist.size() - 1) {
                    nickName.append(yhlist.get(i).USER_REALNAME);
                } else {
                    nickName.append(yhlist.get(i).USER_REALNAME).append("、");
                }
                points[i] = new Point(len, nickName.length());
            }
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(nickName);
        while (k < points.length) {
            // users without a real name have no span range
            if (points[k] != null) {
                // Each name gets its own random pick from the six colours, so repeats and changes
                // between calls can happen.
                ssb.setSpan(colors[new Random().nextInt(6)], points[k].x, points[k].y, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            k++;
        }
        return ssb;
    }
}
