/*
 * Fills a grid of class reward cards and, for each card, prepares its picture on a new background
 * thread. onBindViewHolder sets the text fields and makes a click post the card's position on
 * EventBus. It then starts a worker that builds a cache file name from the first reward entry,
 * shows that file if it already exists, and otherwise downloads the picture. For award types "1"
 * to "3" the worker writes the reward's fields as text onto a copy of the picture and saves it as
 * PNG; other types are shown as downloaded. The holder's pos and the adapter-wide clear flag
 * decide whether a finished worker may still set its image.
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
import com.zenvitia.habit.bean.EventClassRewardItemClickBean;
import com.zenvitia.habit.bean.RewardListBean;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.FileUtils;
import com.zenvitia.habit.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each bind starts its own worker thread, and that thread reads data, holder and clear again
 * later, after the bind has returned.
 */
public class ClassRewardMyAdapter extends RecyclerView.Adapter<ClassRewardMyAdapter.ClassRewardMyViewHolder> {

    private Context context;
    private List<ClassRewardBean> data;

    /**
     * When true, workers that finish afterwards skip posting their image to the view; it does not
     * stop downloads or file writes already under way.
     */
    private boolean clear = false;

    /**
     * Keeps the caller's list itself, so getItemCount and the workers read whatever that list
     * holds at the time they run.
     */
    public ClassRewardMyAdapter(Context context, List<ClassRewardBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ClassRewardMyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_class_reward_my, parent, false);
        return new ClassRewardMyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassRewardMyViewHolder holder, final int position) {
        holder.habitTv.setText(data.get(position).getHABIT_NAME());
        // The award count is shown with a unit suffix appended to the number.
        holder.rewardNumTv.setText(data.get(position).getAWARD_NUM() + "张");
        holder.pariseNumTv.setText(data.get(position).getAWARD_LIKES());
        holder.commentNumTv.setText(data.get(position).getAWARD_COMMENTS());

        // The listener captures the position from this bind, so a click reports the index the
        // holder was bound with at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventClassRewardItemClickBean bean = new EventClassRewardItemClickBean();
                bean.setPosition(position);
                EventBus.getDefault().post(bean);
            }
        });

        // Recording the bound position lets a worker check later whether this holder still shows
        // the item it was started for.
        holder.pos = position;
        // The previous worker for this holder is sent an interrupt and the reference dropped, so
        // thr always names the newest worker; the pos check is what keeps an older worker's image
        // out of the view.
        if (holder.thr != null) {
            holder.thr.interrupt();
            holder.thr = null;
        }


        // File checks, the download and the bitmap work all run on this thread, off the main
        // thread.
        holder.thr = new Thread() {
            @Override
            public void run() {
                final String url = data.get(position).getAWARD_URL();
                // Takes everything after the last separator of the URL; for ".../img/a.png" format
                // is "a.png", and a URL with no separator gives lastIndexOf -1, so the whole URL
                // is used.
                final String format = url.substring(url.lastIndexOf(File.separator) + 1);
                ArrayList<RewardListBean> arrayList = data.get(position).getAWARD_LIST();
                // The cache name is the first reward entry's user award id followed by format,
                // e.g. id "57" gives "57a.png"; an empty AWARD_LIST throws here on the worker
                // thread and nothing is shown.
                final String name = arrayList.get(0).getUSER_AWARD_ID() + format;

                final File file = new File(HabitApplication.images, name);
                LogUtils.e("file name:" + name);
                // A file of zero or one byte counts as missing, so that item is downloaded again.
                if (file.exists() && file.length() > 1) {
                    LogUtils.e("exists");
                    // Skips the update if the holder has been rebound to another position or the
                    // adapter was cleared meanwhile.
                    if (holder.pos == position && !clear) {
                        // Glide and the ImageView must be used on the main thread, so the load is
                        // posted to a Handler on the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.imgIv != null) {
                                    Glide.with(context)
                                            .load(file)
                                            .into(holder.imgIv);
                                }
                            }
                        });
                    }
                    // Returning here means a cached picture never triggers a download or a second
                    // round of text drawing.
                    return;
                }
                LogUtils.e("not exists");
                // Maps "1", "2" and "3" to cases 0, 1 and 2, and any other value to case 3; a null
                // type makes the String switch throw NullPointerException.
                String type = data.get(position).getAWARD_TYPE();
                int i = -1;
                switch (type) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    default:
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        LogUtils.e("case1");
                        try {
                            // The download target comes from FileUtils.getImageCachePath(name),
                            // and the listener receives the path of the finished file.
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(final String path) {
                                    try {
                                        // The decoded picture is drawn 1:1 onto a new ARGB_8888
                                        // bitmap of the same size, because text is drawn through a
                                        // Canvas on that copy; src and dst both cover the full
                                        // picture.
                                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();

                                        Bitmap alteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(alteredBitmap);
                                        Paint paint = new Paint();
                                        // All stamped text uses a black 36-pixel font, and the
                                        // positions below are fixed pixel offsets on the picture.
                                        paint.setTextSize(36);
                                        paint.setColor(Color.BLACK);
                                        paint.setDither(true); //获取跟清晰的图像采样
                                        paint.setFilterBitmap(true);//过滤一些
                                        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                        Rect dst = new Rect(0, 0, width, height);
                                        canvas.drawBitmap(bitmap, src, dst, paint);
                                        Rect targetRect = new Rect();
                                        String text = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();

                                        // getTextBounds measures the name so it can be centred in
                                        // a 150-pixel slot starting at x=200: a 90-pixel-wide name
                                        // gives (150-90)/2+200 = 230; a name wider than 150 starts
                                        // left of 200.
                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        canvas.drawText(text, (150 - targetRect.width()) / 2 + 200, 320, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getHABIT_NAME();

                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        // Same centring for the habit name in a 180-pixel slot
                                        // from x=250: a 100-pixel text gives (180-100)/2+250 =
                                        // 290, on baseline 470.
                                        canvas.drawText(text, (180 - targetRect.width()) / 2 + 250, 470, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getSTAR_NUM();
                                        // The star count is drawn at a fixed spot with no
                                        // centring.
                                        canvas.drawText(text, 720, 470, paint);

                                        // USER_AWARD_TIME is cut into characters 0–3, 5–6 and 8–9,
                                        // each drawn at its own x; a string shorter than 10
                                        // characters throws StringIndexOutOfBoundsException, the
                                        // catch below swallows it, and no file is written.
                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4);
                                        canvas.drawText(text, 730, 770, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7);
                                        canvas.drawText(text, 870, 770, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10);
                                        canvas.drawText(text, 970, 770, paint);


                                        canvas.save();
                                        canvas.restore();
                                        // Writes the stamped picture to the cache file under
                                        // HabitApplication.images, the file the exists check reads
                                        // on later binds; PNG is lossless, so the quality 100 has
                                        // no effect.
                                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                                        alteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                                        // Same position and clear check as for a cached file, made
                                        // again because the download took time.
                                        if (holder.pos == position && !clear) {
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (holder.imgIv != null) {
                                                        Glide.with(context)
                                                                .load(file)
                                                                .into(holder.imgIv);
                                                    }
                                                }
                                            });
                                        }


                                    } catch (Exception e) {

                                    }
                                }

                                // Progress and failure are ignored; on failure no file is written
                                // and the image view keeps whatever it showed before.
                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } catch (Exception e) {
                            // Only exceptions thrown while starting the download reach this catch;
                            // failures inside the listener are caught there.
                            e.printStackTrace();
                        }
                        break;
                    // Type "2": the same steps as case 0, but the second text line is TIME_RANGE,
                    // there is no star count, and the three date-string pieces sit on baseline 760
                    // from x=740.
                    case 1:
                        LogUtils.e("case2");

                        try {
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String path) {
                                    try {
                                        //给原有图片中添加自己想要的文字
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();

                                        Bitmap alteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(alteredBitmap);
                                        Paint paint = new Paint();
                                        paint.setTextSize(36);
                                        paint.setColor(Color.BLACK);
                                        paint.setDither(true); //获取跟清晰的图像采样
                                        paint.setFilterBitmap(true);//过滤一些
                                        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                        Rect dst = new Rect(0, 0, width, height);
                                        canvas.drawBitmap(bitmap, src, dst, paint);
                                        Rect targetRect = new Rect();
                                        String text = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();

                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        canvas.drawText(text, (150 - targetRect.width()) / 2 + 200, 320, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getTIME_RANGE();

                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        // TIME_RANGE is centred in a 500-pixel slot starting at
                                        // x=320: a 300-pixel-wide text gives (500-300)/2+320 =
                                        // 420, on baseline 400.
                                        canvas.drawText(text, (500 - targetRect.width()) / 2 + 320, 400, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4);
                                        canvas.drawText(text, 740, 760, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7);
                                        canvas.drawText(text, 870, 760, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10);
                                        canvas.drawText(text, 970, 760, paint);


                                        canvas.save();
                                        canvas.restore();
                                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                                        alteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                                        // Posting only when the holder is still at this position
                                        // stops a recycled holder from showing another item's
                                        // picture.
                                        if (holder.pos == position && !clear) {
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    if (holder.imgIv != null) {
                                                        Glide.with(context)
                                                                .load(file)
                                                                .into(holder.imgIv);
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Type "3" uses the same text layout and coordinates as type "2".
                    case 2:
                        LogUtils.e("case3");

                        try {
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String path) {
                                    try {
                                //给原有图片中添加自己想要的文字


                                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();

                                        Bitmap alteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(alteredBitmap);
                                        Paint paint = new Paint();
                                        paint.setTextSize(36);
                                        paint.setColor(Color.BLACK);
                                        paint.setDither(true); //获取跟清晰的图像采样
                                        paint.setFilterBitmap(true);//过滤一些
                                        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                        Rect dst = new Rect(0, 0, width, height);
                                        canvas.drawBitmap(bitmap, src, dst, paint);
                                        Rect targetRect = new Rect();
                                        String text = "" + data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME();

                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        canvas.drawText(text, (150 - targetRect.width()) / 2 + 200, 320, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getTIME_RANGE();

                                        paint.getTextBounds(text, 0, text.length(), targetRect);
                                        canvas.drawText(text, (500 - targetRect.width()) / 2 + 320, 400, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4);
                                        canvas.drawText(text, 740, 760, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7);
                                        canvas.drawText(text, 870, 760, paint);

                                        text = "" + data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10);
                                        canvas.drawText(text, 970, 760, paint);


                                        canvas.save();
                                        canvas.restore();
                                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                                        alteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                                        if (holder.pos == position && !clear) {
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (holder.imgIv != null) {
                                                        Glide.with(context)
                                                                .load(file)
                                                                .into(holder.imgIv);
                                                    }
                                                }
                                            });
                                        }

                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // Any other type gets no text drawn; once the download finishes, the cache
                    // file is shown as is.
                    case 3:
                        LogUtils.e("case4");

                        try {
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(name), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String path) {
                                    // Without this check a slow download would overwrite the
                                    // picture of whatever item the holder shows now.
                                    if (holder.pos == position && !clear) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (holder.imgIv != null) {
                                                    Glide.with(context)
                                                            .load(file)
                                                            .into(holder.imgIv);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } catch (Exception e) {

                        }
                        break;
                }

            }
        };
        // A new thread is started on every bind, including rebinds of the same position.
        holder.thr.start();
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor.
        return data.size();
    }

    /**
     * Besides the views, each holder carries the state its worker threads compare against.
     */
    public class ClassRewardMyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;
        TextView habitTv;
        TextView rewardNumTv;
        TextView pariseNumTv;
        TextView commentNumTv;
        /**
         * Position from the most recent bind; workers compare it with the position they were
         * started for.
         */
        int pos;
        /**
         * Worker started by the most recent bind, or null before the first bind.
         */
        Thread thr;

        ClassRewardMyViewHolder(View view) {
            super(view);
            imgIv = (ImageView) view.findViewById(R.id.iv_item_class_reward_my_pic);
            habitTv = (TextView) view.findViewById(R.id.tv_item_class_reward_haibt);
            rewardNumTv = (TextView) view.findViewById(R.id.tv_item_class_reward_num);
            pariseNumTv = (TextView) view.findViewById(R.id.tv_item_class_reward_parise_num);
            commentNumTv = (TextView) view.findViewById(R.id.tv_item_class_reward_comment_num);
        }
    }

    public boolean isClear() {
        return clear;
    }

    /**
     * Setting true makes pending and later workers skip setting images; setting false again lets
     * later workers set them.
     */
    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
