/*
 * Shows the detail of one class notice, fetched by the id in the launching intent. The read count,
 * reader names, URL-decoded content, creation time and sender are filled in, followed by either an
 * image grid or a video cover. loadData sends the request, and each of its callbacks resets the
 * XScrollView's refresh state; on success it stores the notice and calls setData to redraw.
 * initView sets up pull-to-refresh, so each refresh calls loadData again. Tapping the video cover
 * opens VideoSmallPlayActivity with the paths and screen type captured when the notice was drawn.
 */
package com.zenvitia.habit.ui.banji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CirclePicListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassNoticeBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;
import com.zenvitia.habit.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HDDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_persons)
    TextView tv_persons;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_item_class_pic)
    RecyclerView photos;
    @BindView(R.id.iv_item_class_video)
    ImageView videoIv;
    @BindView(R.id.rl_item_class_video)
    View videoRl;
    @BindView(R.id.scroll)
    XScrollView scroll;

    /**
     * Latest notice returned by the server. It is null until the first successful load, and
     * setData does nothing while it is null.
     */
    private ClassNoticeBean noticeInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_hddetail);
    }

    @Override
    protected void loadData() {
        // The blocking progress dialog appears only on the first load. Once the flag is cleared,
        // pull-to-refresh reloads run without it and rely on the scroll view's own refresh
        // indicator.
        if(isFirstLoadData) {
            startProgressDialog();
            isFirstLoadData=false;
        }
        // The notice id comes from the intent under hdID. It, the current user and the class id
        // are the request parameters, and the map goes through RSAHandler.handleRSA before being
        // sent.
        String id = getIntent().getStringExtra("hdID");
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID",AppConstant.CLASS_ID);
        map.put("NOTICE_ID", id);
        Call<BaseEntity<ClassNoticeBean>> call = api.noticeDetail(RSAHandler.handleRSA(map));
        // Every outcome ends the same way: load-more is switched off and stopped, any refresh is
        // stopped, and the view scrolls back to the top. This keeps the refresh header from
        // staying open after a failed request.
        call.enqueue(new BaseCallback<BaseEntity<ClassNoticeBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ClassNoticeBean>> response) {
                stopProgressDialog();
                // The new notice replaces the previous one before setData redraws, so a refresh
                // shows the current server state.
                noticeInfo = response.body().getData();
                setData();
                scroll.setMore(false);
                scroll.stopLoadMore();
                scroll.stopRefresh();
                scroll.smoothScrollTo(0, 0);

            }

            @Override
            public void onFail(Response<BaseEntity<ClassNoticeBean>> response) {
                super.onFail(response);
                stopProgressDialog();
                scroll.setMore(false);
                scroll.stopLoadMore();
                scroll.stopRefresh();
                scroll.smoothScrollTo(0, 0);

            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
                scroll.setMore(false);
                scroll.stopLoadMore();
                scroll.stopRefresh();
                scroll.smoothScrollTo(0, 0);

            }
        });
    }

    private void setData() {
        if (noticeInfo != null) {
            tv_num.setText("已读"+noticeInfo.getNOTICE_READ_NUM()+"人");
            tv_persons.setText(noticeInfo.getNOTICE_READ_NAME());
            tv_content.setText(TextUtil.URLdncode(noticeInfo.getNOTICE_CONTENT()));
            tv_name.setText(StrUtil.nullToStr(noticeInfo.getNOTICE_CREATETIME()) + "    " + StrUtil.nullToStr(noticeInfo.getSEND_USER()));


            // NOTICE_FILETYPE picks the media block: 1 shows an image grid, 2 shows a video cover,
            // and any other value hides both.
            List<String> urls = noticeInfo.getNOTICE_URL();
            if ("1".equals(noticeInfo.getNOTICE_FILETYPE())) {
                photos.setVisibility(View.VISIBLE);
                videoRl.setVisibility(View.GONE);
                List<String> pics = new ArrayList<>();
                // At most the first nine URLs are shown; for example, 12 URLs give 9 thumbnails.
                for (int i = 0; i < Math.min(urls.size(), 9); i++) {
                    pics.add(urls.get(i));
                }
                int spanCount = 2;
                // The column count uses the full URL list, not the trimmed one: 1 or 2 URLs give 2
                // columns, and 3 or more give 3.
                if (noticeInfo.getNOTICE_URL().size() > 2) {
                    spanCount = 3;

                }

                // An empty URL list hides the grid, even though this branch made it visible above.
                if (pics.size() == 0) {
                    photos.setVisibility(View.GONE);
                } else {
                    photos.setVisibility(View.VISIBLE);

                }
                GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
                photos.setLayoutManager(layoutManager);
                CirclePicListAdapter adapter = new CirclePicListAdapter(this, pics);
                photos.setAdapter(adapter);
                // Nested scrolling is turned off so the grid moves with the outer XScrollView
                // instead of scrolling on its own.
                photos.setNestedScrollingEnabled(false);
                photos.setFocusableInTouchMode(false);
                photos.requestFocus();
            }else if("2".equals(noticeInfo.getNOTICE_FILETYPE())){
                photos.setVisibility(View.GONE);
                videoRl.setVisibility(View.VISIBLE);

                String videoPath = "";
                String picPath = "";
                // A URL ending in .mp4 becomes the video path and any other URL becomes the cover.
                // When several match, the last one wins: [a.jpg, b.mp4, c.jpg] gives video b.mp4
                // and cover c.jpg. A path stays empty when no URL of its kind exists.
                for (int i = 0; i < urls.size(); i++) {
                    String temp = urls.get(i);
                    if (temp.endsWith(".mp4")) {
                        videoPath = temp;
                    }else {
                        picPath = temp;
                    }
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoIv.getLayoutParams();
                // NOTICE_VIDEOTYPE 1 stretches the cover to full width, and 2 fixes it at 165dp
                // converted to pixels. Any other value keeps the width from the layout.
                if ("1".equals(noticeInfo.getNOTICE_VIDEOTYPE())) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if ("2".equals(noticeInfo.getNOTICE_VIDEOTYPE())) {
                    layoutParams.width= DensityUtil.dip2px(this, 165);
                }
                videoIv.setLayoutParams(layoutParams);
                GlideUtils.loadingImgDefalteTypeError(this,picPath,videoIv,R.drawable.img_defalte_images);
                // These effectively final copies let the anonymous click listener capture the
                // values.
                String finalVideoPath = videoPath;
                String finalPicPath = picPath;
                String finalScreenType = noticeInfo.getNOTICE_VIDEOTYPE();
                videoRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HDDetailActivity.this, VideoSmallPlayActivity.class);
                        intent.putExtra("videoUrl", finalVideoPath);
                        intent.putExtra("imgUrl", finalPicPath);
                        // The screen type is taken when the view is bound, so a refresh in between
                        // does not change the value that is passed.
                        intent.putExtra("screenType", finalScreenType);
                        startActivity(intent);
                    }
                });
            } else {
                photos.setVisibility(View.GONE);
                videoRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("班级通知详情");
        ivRight.setVisibility(View.GONE);
        // Only pull-to-refresh is used: load-more is disabled here, and onLoadMore is empty.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the full request and redraw.
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
