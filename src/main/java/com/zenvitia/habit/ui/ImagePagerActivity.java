/*
 * Full-screen picture pager. startImagePagerActivity packs the URLs, the start index and the
 * thumbnail size into the intent, and initView reads them back and installs ImageAdapter. The
 * adapter builds a PhotoView loaded by Glide for each picture, or a VideoView for an mp4 URL.
 * setPrimaryItem starts the video on the page in view and pauses the one that was in view before.
 * A page-change listener keeps the "n/total" indicator in step with the pager.
 */
package com.zenvitia.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen pager over a list of picture URLs, opened at one of them; a URL of an mp4 plays as
 * a video. A tap on a picture closes the pager.
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * The extra keys are shared by the static starter and initView, so both sides must use the
     * same constants.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";
    private ViewPager vpImagePager;
    private TextView tvImagePagerIndicator;

    private List<String> imgUrls;
    private ImageSize imageSize;

    /**
     * @param imageSize the size of the tapped thumbnail; the picture is shown at that size until
     *                  the full one has loaded.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the caller's list, which may be any List,
        // is copied into one.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize is Serializable so it can travel as an extra; it may be null, which turns the
        // thumbnail step off.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_image_pager);
    }

    @Override
    protected void initView() {
        vpImagePager = (ViewPager) findViewById(R.id.vp_image_pager);
        tvImagePagerIndicator = (TextView) findViewById(R.id.tv_image_pager_indicator);
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // A missing URL list gives an empty pager rather than a null dereference in getCount.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        // The start index defaults to 0 when the extra is absent.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);

        vpImagePager.setAdapter(new ImageAdapter());
        vpImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // When the pager is already at that index, as with 0, no page change fires, so the
        // indicator is set directly once here.
        vpImagePager.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // A single picture needs no "1/1".
        tvImagePagerIndicator.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // For example, position 2 in a list of 5 shows "3/5".
        tvImagePagerIndicator.setText((position + 1) + "/" + imgUrls.size());
    }

    @Override
    protected void loadData() {
    }

    private class ImageAdapter extends PagerAdapter {
        /**
         * The page last made primary, remembered so its video can be paused when another page
         * takes its place.
         */
        private View primaryItem;

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the right
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = imgUrls.get(position);
            View page;
            // The check ignores case, so ".MP4" also plays as video. A null URL takes the picture
            // branch.
            if (url != null && url.toLowerCase().endsWith(".mp4")) {
                VideoView videoView = new VideoView(ImagePagerActivity.this);
                videoView.setVideoURI(Uri.parse(url));
                page = videoView;
            } else {
                PhotoView photoView = new PhotoView(ImagePagerActivity.this);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                DrawableRequestBuilder<String> request = Glide.with(ImagePagerActivity.this).load(url).dontAnimate();
                // The thumbnail request only runs when both dimensions are positive. For example,
                // a 0×120 size skips it and loads the full picture alone.
                if (imageSize != null && imageSize.width > 0 && imageSize.height > 0) {
                    request = request.thumbnail(Glide.with(ImagePagerActivity.this).load(url).dontAnimate()
                            .override(imageSize.width, imageSize.height));
                }
                request.into(photoView);
                page = photoView;
            }
            // The page must be added to the container and returned, because isViewFromObject
            // compares the two.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager calls this repeatedly for the same page, so the identity check keeps a
            // playing video from being restarted.
            if (object != primaryItem) {
                if (primaryItem instanceof VideoView) {
                    ((VideoView) primaryItem).pause();
                }
                primaryItem = (View) object;
                if (primaryItem instanceof VideoView) {
                    ((VideoView) primaryItem).start();
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view created in instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Width and height in pixels of the thumbnail the pager was opened from.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
