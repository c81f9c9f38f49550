/*
 * Feeds a RecyclerView of reward cards, each showing an image, a count and a click callback, then
 * has a worker thread swap in a personalised image. On bind the award URL is loaded at once, and a
 * thread looks for a cached file named from the first award entry's id plus the URL's last
 * segment. A hit is shown directly; a miss downloads the image and, for award types 1 to 3, draws
 * the user's details onto a copy saved under that name. The holder's pos field and the clear flag
 * decide whether a finished result may still be posted to the row.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.bean.RewardListBean;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.FileUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖励
 */

public class MyRewardAdapter extends RecyclerView.Adapter<MyRewardAdapter.MyRewardViewHolder>{
    /**
     * Receives the adapter position of a tapped row, as captured when that row was last bound.
     */
    public interface OnclickListener{
        void onClick(int postion);
    }

    private Context context;
    /**
     * Read by index on the UI thread and again from each worker thread started in
     * onBindViewHolder, so every lookup inside a thread uses the position captured at bind time.
     */
    private List<ClassRewardBean> data;
    private OnclickListener onclickListener;
    /**
     * While false, finished cache or download work may post its image to a row; when true, every
     * such post is skipped.
     */
    private boolean clear=false;

    public MyRewardAdapter(Context context, List<ClassRewardBean> data,OnclickListener onclickListener) {
        this.context=context;
        this.data=data;
        this.onclickListener=onclickListener;

    }

    @Override
    public MyRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_my_reward,null);
        MyRewardViewHolder viewHolder=new MyRewardViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyRewardViewHolder holder, final int position) {
        ClassRewardBean bean = data.get(position);
        // Shows the remote image with a placeholder right away; the worker thread below may later
        // replace it with the composed local file.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context,bean.getAWARD_URL(),holder.imgIv, R.drawable.img_defalte_images);
        // The count is the award's AWARD_NUM followed by a unit suffix.
        holder.numTv.setText(bean.getAWARD_NUM()+"张");

        // The listener captures the bind-time position, so a click reports where the row sat when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickListener!=null){
                    onclickListener.onClick(position);
                }
            }
        });


        // pos is volatile so worker threads see the newest bind; each finished thread compares it
        // with its own captured position before posting, which keeps a result for an older
        // position off a recycled holder.
        holder.pos=position;
       // Interrupts the thread left from this holder's previous bind before a new one replaces it;
       // whether or not that thread stops early, its result is still filtered by the pos check.
       if(holder.thr!=null){
           holder.thr.interrupt();
           holder.thr=null;
       }

        // Runs off the UI thread so the cache check, download and bitmap drawing do not block
        // scrolling; each path ends by posting to the main looper, because Glide must target the
        // ImageView from there.
        holder.thr=new Thread(){
            @Override
            public void run() {
                // Precondition: AWARD_URL is non-null and AWARD_LIST has at least one entry,
                // otherwise these lines throw on this worker thread before any file is touched.
                final String url = data.get(position).getAWARD_URL();
                // Keeps the part after the last separator, e.g. a URL ending in x/cert.png gives
                // cert.png; with no separator lastIndexOf returns -1 and the whole URL is kept.
                final String substring = url.substring(url.lastIndexOf(File.separator) + 1);
                final ArrayList<RewardListBean> list = data.get(position).getAWARD_LIST();
                // The cache name joins the first entry's USER_AWARD_ID to that segment, e.g. id 7
                // and cert.png give 7cert.png, so the same template is cached separately per user
                // award.
                final String name= list.get(0).getUSER_AWARD_ID()+substring;
                final File file=new File(HabitApplication.images,name);
                LogUtils.e("file name:"+name);
                // Any file longer than one byte counts as a finished image and skips the download
                // entirely.
                if(file.exists()&&file.length()>1){
                    LogUtils.e("exists");
                    // Posts only if the holder is still bound to this position and clear is false.
                    if(holder.pos==position && clear==false){
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if(holder.imgIv!=null){
                                    Glide.with(context).load(file).into(holder.imgIv);
                                }
                            }
                        });
                    }
                }else{
                    LogUtils.e("not exists");
                    // A null AWARD_TYPE throws from the string switch below; any value other than
                    // 1, 2 or 3 maps to -1 and takes the default branch, which downloads without
                    // drawing text.
                    String type = data.get(position).getAWARD_TYPE();
                    int caseIndex;
                    switch (type) {
                        case "1":
                            caseIndex = 1;
                            break;
                        case "2":
                            caseIndex = 2;
                            break;
                        case "3":
                            caseIndex = 3;
                            break;
                        default:
                            caseIndex = -1;
                            break;

                    }
                    switch (caseIndex) {
                        case 1:
                            LogUtils.e("case1");
                            try{
                                // Downloads to the path FileUtils builds from the same name; the
                                // composed result is then written to file under
                                // HabitApplication.images, which is what the cache check above
                                // reads.
                                DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        try{
                                            // If decoding fails, decodeFile returns null and
                                            // getWidth throws, which the surrounding catch
                                            // absorbs, leaving the row on its bind-time image.
                                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            // A bitmap decoded from a file is normally immutable,
                                            // so it is copied onto a new ARGB_8888 bitmap of the
                                            // same size that a Canvas can draw on.
                                            Bitmap bitmapNew = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmapNew);
                                            //创建画笔
                                            Paint paint = new Paint();
                                            // Text is 36 px black; every text coordinate below is
                                            // a fixed pixel position, not scaled to the bitmap's
                                            // width or height.
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true); //获取跟清晰的图像采样
                                            paint.setFilterBitmap(true);//过滤一些
                                            //根据图片的长和宽来画
                                            Rect dst = new Rect(0, 0, width, height);
                                            Rect docource = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                            canvas.drawBitmap(bitmap, docource, dst, paint);
                                            //画静态的底色文字
                                            Rect dstRect = new Rect();
                                            // The "" + prefix turns a null name into the text null
                                            // rather than throwing in getTextBounds.
                                            String userName = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();
                                            paint.getTextBounds(userName, 0, userName.length(), dstRect);
                                            // Centres the name in a 150 px box starting at x 200:
                                            // a 90 px wide name gives 200 + (150 - 90) / 2 = 230;
                                            // text wider than 150 px starts left of 200. The y of
                                            // 320 is the text baseline.
                                            canvas.drawText(userName, 200 + (150 - dstRect.width()) / 2, 320, paint);
                                            String habitName = "" + data.get(position).getAWARD_LIST().get(0).getHABIT_NAME();
                                            paint.getTextBounds(habitName, 0, habitName.length(), dstRect);
                                            // Same centring for the habit name in a 180 px box
                                            // from x 250 on baseline 470; the star count follows
                                            // left-aligned at x 720 on that line.
                                            canvas.drawText(habitName, 250 + (180 - dstRect.width()) / 2, 470, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getSTAR_NUM(), 720, 470, paint);
                                            // Cuts USER_AWARD_TIME at fixed offsets, so it needs
                                            // at least 10 characters laid out like yyyy-MM-dd:
                                            // characters 0–3 go to x 730, 5–6 to x 870 and 8–9 to
                                            // x 970, all on baseline 770; a shorter string throws
                                            // and nothing is saved.
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4), 730, 770, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7), 870, 770, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10), 970, 770, paint);
                                            canvas.save();
                                            canvas.restore();
                                            // Overwrites the cache file with the composed image;
                                            // PNG is lossless, so the quality of 100 has no
                                            // effect. Once written, later binds for this award
                                            // take the cache-hit branch.
                                            FileOutputStream out = new FileOutputStream(file);
                                            bitmapNew.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.close();
                                            // Checked again here because the download and drawing
                                            // take time and the holder may have been rebound to
                                            // another position meanwhile.
                                            if(holder.pos==position && clear==false){
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(holder.imgIv!=null){
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        }catch (Exception ex){

                                        }
                                    }

                                    // Failure and progress are ignored, so a failed download
                                    // leaves the row on the image loaded at bind time.
                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }catch (Exception e){
                                // Exceptions thrown while starting the download are only printed;
                                // the row keeps its bind-time image.
                                e.printStackTrace();
                            }
                            break;
                        // Types 2 and 3 draw the same layout: the user name as in type 1, then the
                        // time range in place of habit name and stars, with the date parts on
                        // baseline 760.
                        case 2:
                            LogUtils.e("case2");
                            try{
                                DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        try{
                                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            Bitmap bitmapNew = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmapNew);
                                            //创建画笔
                                            Paint paint = new Paint();
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true); //获取跟清晰的图像采样
                                            paint.setFilterBitmap(true);//过滤一些
                                            //根据图片的长和宽来画
                                            Rect dst = new Rect(0, 0, width, height);
                                            Rect docource = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                            canvas.drawBitmap(bitmap, docource, dst, paint);
                                            //画静态的底色文字
                                            Rect dstRect = new Rect();
                                            String userName = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();
                                            paint.getTextBounds(userName, 0, userName.length(), dstRect);
                                            canvas.drawText(userName, 200 + (150 - dstRect.width()) / 2, 320, paint);
                                            String timeRange = "" + data.get(position).getAWARD_LIST().get(0).getTIME_RANGE();
                                            paint.getTextBounds(timeRange, 0, timeRange.length(), dstRect);
                                            // Centres TIME_RANGE in a 500 px box from x 320 on
                                            // baseline 400: a 300 px wide range starts at 320 +
                                            // (500 - 300) / 2 = 420.
                                            canvas.drawText(timeRange, 320 + (500 - dstRect.width()) / 2, 400, paint);
                                            // Date parts use the same yyyy-MM-dd offsets as type 1
                                            // but sit at x 740, 870 and 970 on baseline 760.
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4), 740, 760, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7), 870, 760, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10), 970, 760, paint);
                                            canvas.save();
                                            canvas.restore();
                                            FileOutputStream out = new FileOutputStream(file);
                                            bitmapNew.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.close();
                                            if(holder.pos==position && clear==false){
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(holder.imgIv!=null){
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        }catch (Exception e){

                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            LogUtils.e("case3");
                            try{
                                DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        try{
                                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            Bitmap bitmapNew = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmapNew);
                                            //创建画笔
                                            Paint paint = new Paint();
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true); //获取跟清晰的图像采样
                                            paint.setFilterBitmap(true);//过滤一些
                                            //根据图片的长和宽来画
                                            Rect dst = new Rect(0, 0, width, height);
                                            Rect docource = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                            canvas.drawBitmap(bitmap, docource, dst, paint);
                                            //画静态的底色文字
                                            Rect dstRect = new Rect();
                                            String userName = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();
                                            paint.getTextBounds(userName, 0, userName.length(), dstRect);
                                            canvas.drawText(userName, 200 + (150 - dstRect.width()) / 2, 320, paint);
                                            String timeRange = "" + data.get(position).getAWARD_LIST().get(0).getTIME_RANGE();
                                            paint.getTextBounds(timeRange, 0, timeRange.length(), dstRect);
                                            canvas.drawText(timeRange, 320 + (500 - dstRect.width()) / 2, 400, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4), 740, 760, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7), 870, 760, paint);
                                            canvas.drawText("" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10), 970, 760, paint);
                                            canvas.save();
                                            canvas.restore();
                                            FileOutputStream out = new FileOutputStream(file);
                                            bitmapNew.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.close();
                                            if(holder.pos==position && clear==false){
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(holder.imgIv!=null){
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        }catch (Exception ex){

                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        // Other types get no text drawn: once the download finishes, the row is
                        // pointed at file directly, under the same pos and clear check.
                        default:
                            LogUtils.e("case4");
                            try{
                                DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        if(holder.pos==position && clear==false) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(holder.imgIv!=null){
                                                        Glide.with(context).load(file).into(holder.imgIv);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }catch (Exception e){

                            }
                            break;
                    }
                }
            }
        };
        // Started only after pos and thr are set, so every position check inside the thread
        // compares against this bind.
        holder.thr.start();

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list passed to the constructor must be non-null.
        return data.size();
    }

    /**
     * Besides its two views, each holder keeps the position it was last bound to and the worker
     * thread started for it, which lets a rebind interrupt the old work and reject its late
     * results.
     */
    public class MyRewardViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgIv;
        private TextView numTv;
        private volatile int pos;
        private Thread thr;
        public MyRewardViewHolder(View itemView) {
            super(itemView);
            imgIv=(ImageView)itemView.findViewById(R.id.iv_item_my_reward);
            numTv=(TextView)itemView.findViewById(R.id.tv_item_my_reward_num);
        }
    }
}
