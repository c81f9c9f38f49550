/*
 * Lets a parent record one habit-training session: choose one of five options, write text, choose
 * who can see it, attach photos or one video, and publish it. Publishing reads the chosen pictures
 * with ReadImageFileAsyncTask, or takes a frame from the video with LocalVedioFrameTask. The files
 * are then uploaded with OSSUtil.uploadOssRecord, and the returned URLs are posted with the form
 * fields through RetrofitManager.ParentConfirm2. The ParentConfirmBean the server returns drives
 * showReward, which opens a score or commitment dialog, or posts an EventParentsConfirmBean and
 * closes the screen. arrayList and tempList hold the picture paths side by side, fileType switches
 * the screen between picture and video mode, and the activity stays registered on EventBus from
 * onCreate until onDestroy.
 */
package com.zenvitia.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.bumptech.glide.Glide;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PicAdapter;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.EventParentsConfirmDialogBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.fragment.CommitmentDialogFragment;
import com.zenvitia.habit.fragment.ParentConfirmDialogFragment;
import com.zenvitia.habit.fragment.PicSelectDialogFragment;
import com.zenvitia.habit.fragment.TrainScoreDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.LocalVedioFrameTask;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.ReadImageFileAsyncTask;
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnTouchListener only so the text box can scroll inside its scrolling parent.
 */
public class ParentsConfirmActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_1)
    ImageView ll1;
    @BindView(R.id.ll_2)
    ImageView ll2;
    @BindView(R.id.ll_3)
    ImageView ll3;
    @BindView(R.id.ll_4)
    ImageView ll4;
    @BindView(R.id.ll_5)
    ImageView ll5;
    @BindView(R.id.btn_1)
    ImageView btn1;
    @BindView(R.id.btn_2)
    ImageView btn2;
    @BindView(R.id.btn_3)
    ImageView btn3;
    @BindView(R.id.btn_4)
    ImageView btn4;
    @BindView(R.id.btn_5)
    ImageView btn5;
    @BindView(R.id.rv_publish_dynamic_pic)
    RecyclerView rvPublishDynamicPic;
    @BindView(R.id.vv_class_dynamic_publish)
    VideoView vvClassDynamicPublish;
    @BindView(R.id.banners)
    LMBanners banners;


    @BindView(R.id.tv_content_dongtai)
    EditText tvContentDongtai;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rabtn_gk)
    RadioButton rabtnGk;
    @BindView(R.id.rabtn_ys)
    RadioButton rabtnYs;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_gk_shuoming)
    TextView tvGkShuoming;
    @BindView(R.id.tv_habit_title)
    TextView tvHabitTitle;
    @BindView(R.id.line_video)
    View line_video;


    /**
     * Which of btn_1..btn_5 is chosen, from 1 to 5. It starts at 2, which is why initView shows
     * only ll2, and it is sent as HABIT_DEVELOP_MOOD.
     */
    private int select = 2;

    private PicAdapter picAdapter;
    /**
     * Paths shown by picAdapter, and at publish time the files that are read or framed before
     * upload. In video mode, publish puts filePath into it, so index 0 is then the video.
     */
    private ArrayList<String> arrayList;
    private final int REQUEST_CODE = 66;
    private final int SHOW_CODE = 67;
    /**
     * Kept index-for-index with arrayList and passed to the album picker as the current selection.
     * Deleting an item removes the same index from both lists.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    private MyHabitMainBean myHabitMainBean;
    private int type = 2;//1表示班级可见 2表示公开可见
    /**
     * Also decides the "type" extra sent to TakeVideoActivity in showPicSelectDialog.
     */
    private int selectType = 0;// 0表示没有选择，1表示选择图片
    private int activityType = 1;
    /**
     * Comes from the intent or is replaced by the server response. While it is null, showReward
     * only finishes the activity.
     */
    private ParentConfirmBean parentConfirmBean;
    private int fileType = 0; //0表示图片，1表示视频
    /**
     * Path of the recorded video, set from a camera result with resultCode 10001. An empty value
     * means no video is attached.
     */
    private String filePath = "";
    private String imgPath = "";
    /**
     * Sent as VIDEOTYPE only when it is not empty.
     */
    private String screenType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so both @Subscribe handlers receive events for the whole life of the
        // screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_parents_confirm);
    }

    @Override
    protected void initView() {
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        tvTitle.setText("记录童年");
        tvRight.setText("发布");

        tvRight.setTextColor(getResources().getColor(R.color.appColor));
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        // Only ll2 is shown, to match the default select value of 2.
        ll1.setVisibility(View.INVISIBLE);
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.INVISIBLE);
        ll4.setVisibility(View.INVISIBLE);
        ll5.setVisibility(View.INVISIBLE);

        arrayList = new ArrayList<>();
        // Pictures are laid out in a grid three columns wide.
        rvPublishDynamicPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                // Both lists drop the same index so tempList still mirrors arrayList. selectType
                // then falls back to 0 once nothing is left.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        });
        // Restores the preview for whatever filePath holds at this point: a picture is added to
        // both lists, and a video is handed to the VideoView.
        if (fileType == 0) {
            //图片
            if (!TextUtils.isEmpty(filePath)) {
                arrayList.add(filePath);
                tempList.add(filePath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        } else if (fileType == 1) {
            //视频
            if (!TextUtils.isEmpty(filePath)) {
                showSelectVideo();
            }
        }

        rvPublishDynamicPic.setAdapter(picAdapter);
        // Each button sets type and paints the checked button white and the other gray (#6a6a6a).
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rabtn_ys:
                        tvGkShuoming.setText("仅班级老师可见");
                        rabtnYs.setTextColor(Color.WHITE);
                        rabtnGk.setTextColor(Color.parseColor("#6a6a6a"));
                        type = 1;
                        break;
                    case R.id.rabtn_gk:
                        tvGkShuoming.setText("所有人可见");
                        type = 2;
                        rabtnGk.setTextColor(Color.WHITE);
                        rabtnYs.setTextColor(Color.parseColor("#6a6a6a"));
                        break;
                }
            }
        });

        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        parentConfirmBean = (ParentConfirmBean) getIntent().getSerializableExtra("parentConfirmBean");
        // Integer.parseInt throws NumberFormatException if CONFIRM_NUM is null or not a plain
        // integer, which would stop initView here.
        int confirmNum = Integer.parseInt(myHabitMainBean.getCONFIRM_NUM());
        // Class habits get green styling with the count after the name. Other habits get yellow
        // styling with the count first; for example, a count of 3 gives "第3次培养“name”".
        if ("1".equals(myHabitMainBean.getIS_CLASS())) {
            tvHabitTitle.setText(String.format(Locale.CHINA, "每日一习(%s)完成%d次", myHabitMainBean.getHABIT_NAME(), confirmNum));
            tvHabitTitle.setTextColor(getResources().getColor(R.color.appColor));
            tvHabitTitle.setBackgroundResource(R.drawable.confirm_green_circle_bg);
            Drawable drawable = getResources().getDrawable(R.mipmap.jltn_dui_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHabitTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvHabitTitle.setText(String.format(Locale.CHINA, "第%d次培养\u201c%s\u201d", confirmNum, myHabitMainBean.getHABIT_NAME()));
            tvHabitTitle.setTextColor(Color.parseColor("#FFF0CE16"));
            tvHabitTitle.setBackgroundResource(R.drawable.confirm_yellow_circle_bg);
            Drawable drawable = getResources().getDrawable(R.mipmap.jltn_huangdui_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHabitTitle.setCompoundDrawables(drawable, null, null, null);
        }
        // The listener is already attached, so this setChecked call fires onCheckedChanged, which
        // sets type and the button colors from USER_HABIT_STYLE.
        if ("1".equals(myHabitMainBean.getUSER_HABIT_STYLE())) {
            rabtnGk.setChecked(true);
        } else {
            rabtnYs.setChecked(true);
        }
        // Installs the same add and delete handling on picAdapter as the listener set above.
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        });
        tvContentDongtai.setOnTouchListener(this);

        // The banner cycles through two local drawables by resource id, with its page indicator
        // hidden.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.student_train_jiazhangqueren_banner1);
        list.add(R.drawable.student_train_jiazhangqueren_banner2);

        //设置Banner数据填充
        banners.setAdapter(new LocalImgAdapter(), list);
        banners.hideIndicatorLayout();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 解决scrollView中嵌套EditText导致不能上下滚动的问题
        if (v.getId() == R.id.tv_content_dongtai) {
            // While a finger is on the text box, the parent is asked not to take over the gesture.
            // On ACTION_UP it may intercept again. Masking with ACTION_MASK strips the pointer
            // index, so multi-touch actions still compare correctly.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }
        // Returning false lets the EditText still handle the touch itself, for cursor placement
        // and scrolling.
        return false;
    }

    /**
     * Switches back to picture mode, empties arrayList and filePath, and pauses playback.
     */
    public void delete(View v){
        showSelectPic();
        arrayList.clear();
        filePath = "";
        vvClassDynamicPublish.pause();
    }
    /**
     * Sets video mode and plays filePath in place of the picture grid. When playback ends it
     * restarts, and looping is then turned on.
     */
    private void showSelectVideo(){
        fileType = 1;
        line_video.setVisibility(View.VISIBLE);
        rvPublishDynamicPic.setVisibility(View.GONE);
        vvClassDynamicPublish.setVideoPath(filePath);
        vvClassDynamicPublish.start();
        vvClassDynamicPublish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }
    /**
     * Sets picture mode: hides the video area and shows the picture grid again.
     */
    private void showSelectPic(){
        fileType = 0;
        line_video.setVisibility(View.GONE);
        rvPublishDynamicPic.setVisibility(View.VISIBLE);
    }
    /**
     * The camera choice maps selectType to the "type" extra: 0 becomes 1 and 1 becomes 2. The
     * result comes back in onActivityResult, told apart by resultCode. The album choice uses
     * request code 100 and passes tempList as the current selection.
     */
    private void showPicSelectDialog() {
        PicSelectDialogFragment picSelectDialogFragment = new PicSelectDialogFragment();
        picSelectDialogFragment.setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {
            @Override
            public void onSelectCamera() {
                Intent intent = new Intent(ParentsConfirmActivity.this, TakeVideoActivity.class);
                int type = 0;
                if (selectType == 0) {
                    type = 1;
                } else if (selectType == 1) {
                    type = 2;
                } else {
                    type = 0;
                }
                intent.putExtra("type", type);
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbm() {
                PicUtils.openAblumToSelectPic(ParentsConfirmActivity.this, tempList, 100);

            }
        });
        picSelectDialogFragment.show(getSupportFragmentManager(), "picSelect");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album returns the full selection, so both lists are replaced rather than appended
        // to, and selectType follows whether the selection is empty.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> result = data.getStringArrayListExtra("select_result");
                arrayList.clear();
                arrayList.addAll(result);
                tempList.clear();
                tempList.addAll(result);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                if (result != null && result.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }

            }
        }
        // Camera results are told apart by resultCode, not requestCode: 10001 carries a video with
        // its image path and screen type, and 10002 carries one picture.
        if (resultCode == 10001) {
            //视频
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                //更新视频
                showSelectVideo();
            }
        } else if (resultCode == 10002) {
            //图片
            if (data != null) {
                String picPath = data.getStringExtra("path");
                // A camera picture is appended to both lists, so it joins any pictures already
                // chosen.
                arrayList.add(picPath);
                tempList.add(picPath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        }
    }

    /**
     * Builds one ImageView for each banner item and loads the drawable resource id into it with
     * Glide.
     */
    class LocalImgAdapter implements LBaseAdapter<Integer> {

        @Override
        public View getView(LMBanners banner, Context context, int position, Integer imgUrl) {
            ImageView iv = new ImageView(context);
            Glide.with(mActivity).load(imgUrl).into(iv);
            return iv;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back runs through showReward, the same as the system back key.
            case R.id.iv_back:
                showReward();
                break;
            case R.id.tv_right:
                // The video path goes into arrayList so the video branch below can read it as
                // arrayList.get(0). The contains check stops a second tap from adding it twice.
                if(!TextUtils.isEmpty(filePath) && !this.arrayList.contains(filePath)){
                    this.arrayList.add(filePath);
                }
                // With nothing attached and IS_ACTIVITY equal to "1", ParentConfirmDialogFragment
                // is shown instead of starting the upload.
                if(this.arrayList.size() == 0 && "1".equals(myHabitMainBean.getIS_ACTIVITY())){
                    new ParentConfirmDialogFragment().show(getSupportFragmentManager(),"ParentConfirmDialogFragment");
                }else{
                    startProgressDialog();
                    // Picture mode reads every path in arrayList in the background and uploads the
                    // result. Video mode takes a frame from the first path and uploads the video
                    // together with that frame.
                    if (fileType == 0) {
                        //图片
                        ReadImageFileAsyncTask readImageFileAsyncTask = new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void end(List<String> result) {
                                submitDataOOS(result);
                            }
                        });
                        readImageFileAsyncTask.execute(arrayList.toArray(new String[arrayList.size()]));
                    } else if (fileType == 1) {
                        //视频
                        LocalVedioFrameTask localVedioFrameTask = new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                            @Override
                            public void back(String vedioPic) {
                                // Working on a copy leaves arrayList unchanged, so tapping publish
                                // again does not add a second frame to it.
                                List<String> uploadList = new ArrayList<>(arrayList);
                                uploadList.add(vedioPic);
                                submitDataOOS(uploadList);
                            }
                        });
                        localVedioFrameTask.execute();
                    }
                }


                break;
            case R.id.btn_1:
                // Each btn_n sets select to n and shows only the matching ll_n; the other four are
                // hidden but keep their space.
                select = 1;
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.INVISIBLE);
                ll3.setVisibility(View.INVISIBLE);
                ll4.setVisibility(View.INVISIBLE);
                ll5.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_2:
                select = 2;
                ll1.setVisibility(View.INVISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.INVISIBLE);
                ll4.setVisibility(View.INVISIBLE);
                ll5.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_3:
                select = 3;
                ll1.setVisibility(View.INVISIBLE);
                ll2.setVisibility(View.INVISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.INVISIBLE);
                ll5.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_4:
                select = 4;
                ll1.setVisibility(View.INVISIBLE);
                ll2.setVisibility(View.INVISIBLE);
                ll3.setVisibility(View.INVISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_5:
                select = 5;
                ll1.setVisibility(View.INVISIBLE);
                ll2.setVisibility(View.INVISIBLE);
                ll3.setVisibility(View.INVISIBLE);
                ll4.setVisibility(View.INVISIBLE);
                ll5.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Uploads the local files first. On success, submitData posts the returned URLs. On failure,
     * the progress dialog is closed and a retry toast is shown. Progress callbacks are ignored.
     */
    private void submitDataOOS(final List<String> imgUrls) {
        OSSUtil.uploadOssRecord(imgUrls, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> uploadPicUrls) {
                submitData(uploadPicUrls);
            }

            @Override
            public void onFail() {
                stopProgressDialog();
                ToastUtil.show(mActivity,"文件上传错误，请重试");
            }

            @Override
            public void onProgress(long currentSize,long totalSize) {

            }
        });
    }

    /**
     * 上传保存数据到服务器
     */
    private void submitData(List<String> uploadPics) {
        try {
            // Builds the request map from the ids in AppConstant, the habit, select, type and the
            // trimmed text.
            final Map<String, Object> hashMap = RetrofitManager.getHashMap();
            hashMap.put("USER_ID", AppConstant.USER_ID);
            hashMap.put("PARENT_ID", AppConstant.PARENT_ID);
            hashMap.put("USER_HABIT_ID", myHabitMainBean.getUSER_HABIT_ID());
            hashMap.put("HABIT_DEVELOP_MOOD", String.valueOf(select));
            hashMap.put("HABIT_DEVELOP_TYPE", String.valueOf(type));
            hashMap.put("HABIT_DEVELOP_SHARE", tvContentDongtai.getText().toString().trim());
            if (uploadPics != null && uploadPics.size() > 0) {
                // fileType is shifted by one, so pictures are sent as 1 and a video as 2.
                hashMap.put("HABIT_DEVELOP_FILETYPE", String.valueOf(fileType + 1));
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < uploadPics.size(); i++) {
                    stringBuilder.append(uploadPics.get(i));
                    stringBuilder.append(",");
                }
                // The URLs are joined with commas and the trailing comma is cut off, so [a, b]
                // becomes "a,b". This only runs for a non-empty list, so the builder is never
                // empty here.
                hashMap.put("IMGS", stringBuilder.substring(0, stringBuilder.length() - 1));
            }
            if (!TextUtils.isEmpty(screenType)) {
                hashMap.put("VIDEOTYPE", String.valueOf(screenType));
            }
            // The map goes through RSAHandler.handleRSA before the call. On success the server's
            // bean replaces parentConfirmBean, and showReward decides what happens next.
            RetrofitManager.getInstance().ParentConfirm2(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<ParentConfirmBean>>() {
                @Override
                protected void onSuccess(BaseEntity<ParentConfirmBean> entity) {
                    stopProgressDialog();
                    parentConfirmBean = entity.getData();
                    showReward();
                }

                @Override
                public void onFail(String message) {
                    stopProgressDialog();
                    showToast(message);
                }
            });
        } catch (Exception e) {
            // Any exception while building the request still closes the progress dialog, so the
            // screen is not left blocked.
            e.printStackTrace();
            stopProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        showReward();
    }

    /**
     * Checks the fields in order: a non-empty INTEGRAL opens the score dialog, then a non-empty
     * PROMISE opens the commitment dialog. Both dialogs receive the habit and the response as
     * arguments. Otherwise an EventParentsConfirmBean carrying FIRST is posted and the activity
     * finishes.
     */
    private void showReward() {
        if (parentConfirmBean != null) {
            if(!TextUtils.isEmpty(parentConfirmBean.getINTEGRAL())){
                TrainScoreDialogFragment trainScoreDialogFragment = new TrainScoreDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("myHabitMainBean", myHabitMainBean);
                bundle.putSerializable("parentConfirmBean", parentConfirmBean);
                trainScoreDialogFragment.setArguments(bundle);
                trainScoreDialogFragment.show(getSupportFragmentManager(), "trainScore");
            }else if(!TextUtils.isEmpty(parentConfirmBean.getPROMISE())){
                CommitmentDialogFragment commitmentDialogFragment = new CommitmentDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("myHabitMainBean", myHabitMainBean);
                bundle.putSerializable("parentConfirmBean", parentConfirmBean);
                commitmentDialogFragment.setArguments(bundle);
                commitmentDialogFragment.show(getSupportFragmentManager(), "commitment");
            }else{
                EventParentsConfirmBean eventParentsConfirmBean = new EventParentsConfirmBean();
                eventParentsConfirmBean.setVipTipDay(parentConfirmBean.getFIRST());
                eventParentsConfirmBean.setParentConfirmBean(parentConfirmBean);
                // This activity is itself subscribed to EventParentsConfirmBean, so it also
                // receives the event it posts here.
                EventBus.getDefault().post(eventParentsConfirmBean);
                finish();
            }


        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends EventBus delivery to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventParentsConfirmBean posted on the bus closes this screen.
     */
    @Subscribe
    public void onParentsConfirm(EventParentsConfirmBean eventParentsConfirmBean) {
        finish();
    }

    @Subscribe
    public void onParentsConfirm(EventParentsConfirmDialogBean eventParentsConfirmBean) {
        // Starts the progress dialog. In picture mode it reads and uploads arrayList exactly as
        // the publish button does, without the empty-attachment check.
        startProgressDialog();
        if (fileType == 0) {
            //图片
            ReadImageFileAsyncTask readImageFileAsyncTask = new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                @Override
                public void start() {

                }

                @Override
                public void end(List<String> result) {
                    submitDataOOS(result);
                }
            });
            readImageFileAsyncTask.execute(arrayList.toArray(new String[arrayList.size()]));
        } else if (fileType == 1) {
            //视频
            LocalVedioFrameTask localVedioFrameTask = new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                @Override
                public void back(String vedioPic) {
                    arrayList.add(vedioPic);
                    submitDataOOS(arrayList);
                }
            });
        }
    }
}
