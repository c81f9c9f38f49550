/*
 * Puts playback controls over a UniversalVideoView. The player registers itself through
 * setMediaPlayer and reports back through onPlayStateChanged, onFullscreenChanged, showLoading and
 * setBufferPercent. Two runnables run on this view: hideRunnable hides the bars, and
 * progressRunnable refreshes the times and seek bar every 500 ms while playing. The seek bar uses
 * a 0..1000 scale converted to milliseconds as duration times progress over 1000. The dragging
 * flag keeps updateProgress and hide from interfering while the user drags the seek bar.
 */
package com.zenvitia.habit.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvitia.habit.R;

import java.util.Locale;

/**
 * Controls laid over a UniversalVideoView: a title bar (back, title, extra views) and a bottom bar
 * (play/pause, position, seek bar, duration, full screen). A tap on the video shows the bars;
 * while playing they hide again after three seconds. The title bar can be turned off altogether
 * with hideTitleBar().
 */
public class UniversalMediaController extends FrameLayout {

    private static final long HIDE_DELAY = 3000;
    private static final long PROGRESS_INTERVAL = 500;

    private UniversalVideoView player;
    private OnFullListener onFullListener;
    private OnPlayListener onPlayListener;
    private final View titleBar;
    private final View bottomBar;
    private final TextView title;
    private final ViewGroup titleExtra;
    private final View loading;
    private final ImageButton playButton;
    private final TextView currentTime;
    private final TextView totalTime;
    private final SeekBar seekBar;
    private final TextView fullButton;
    private boolean titleBarEnabled = true;
    /**
     * showing starts true because the bars are visible as inflated.
     */
    private boolean showing = true;
    private boolean dragging;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * The runnable reposts itself only while the player is playing. After a pause the loop ends
     * until show posts it again.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player != null && player.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_universal_media_controller, this);
        titleBar = findViewById(R.id.uvv_title_bar);
        bottomBar = findViewById(R.id.uvv_bottom_bar);
        title = findViewById(R.id.uvv_title);
        titleExtra = findViewById(R.id.uvv_title_extra);
        loading = findViewById(R.id.uvv_loading);
        playButton = findViewById(R.id.uvv_play);
        currentTime = findViewById(R.id.uvv_time_current);
        totalTime = findViewById(R.id.uvv_time_total);
        seekBar = findViewById(R.id.uvv_seek);
        fullButton = findViewById(R.id.uvv_full);
        // A 1000-step scale gives 0.1% precision: progress 250 on a 200,000 ms video is 50,000 ms.
        seekBar.setMax(1000);

        findViewById(R.id.uvv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, back first leaves full screen; only outside it is back passed to
                // the listener.
                if (player != null && player.isFullscreen()) {
                    player.setFullscreen(false);
                } else if (onFullListener != null) {
                    onFullListener.back();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // show also restarts the hide timer, so the bars stay after a tap on play or
                // pause.
                show();
            }
        });
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setFullscreen(!player.isFullscreen());
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // The long cast avoids int overflow: a 3,600,000 ms duration times 1000
                    // exceeds Integer.MAX_VALUE. While dragging only the label changes; the player
                    // seeks on release.
                    currentTime.setText(format((int) ((long) player.getDuration() * progress / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // The pending hide is cancelled, and hide also returns early while dragging, so
                // the bars stay up during a drag.
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    player.seekTo((int) ((long) player.getDuration() * bar.getProgress() / 1000));
                }
                show();
            }
        });
    }

    // A tap anywhere off the buttons shows or hides the bars.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            toggle();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the ACTION_UP
        // that toggles the bars.
        return true;
    }

    public void setOnFullListener(OnFullListener onFullListener) {
        this.onFullListener = onFullListener;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Turns the title bar off; it stays hidden until showTitleBar(). */
    public void hideTitleBar() {
        titleBarEnabled = false;
        titleBar.setVisibility(GONE);
    }

    public void showTitleBar() {
        titleBarEnabled = true;
        // Re-enabling respects the current state, so the title bar only appears if the bottom bar
        // is showing.
        titleBar.setVisibility(showing ? VISIBLE : GONE);
    }

    /** Clears the progress of the previous video: position, duration and seek bar back to zero. */
    public void reset() {
        // The progress loop is stopped first so it cannot overwrite the zeros with the old player
        // position.
        removeCallbacks(progressRunnable);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        currentTime.setText(format(0));
        totalTime.setText(format(0));
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Adds a view at the right end of the title bar. */
    public void addTitleLayoutView(View view) {
        titleExtra.addView(view);
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }

    /** Shows the bars, and hides them again after a while if the video plays. */
    void show() {
        showing = true;
        titleBar.setVisibility(titleBarEnabled ? VISIBLE : GONE);
        bottomBar.setVisibility(VISIBLE);
        updateProgress();
        // Removing before posting keeps a single progress loop running however often show is
        // called.
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        // A paused video keeps its bars visible until tapped.
        if (player != null && player.isPlaying()) {
            postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    void hide() {
        // A hide during a seek drag is ignored, which also covers a timer that fires mid-drag.
        if (dragging) return;
        showing = false;
        titleBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
    }

    void toggle() {
        if (showing) {
            hide();
        } else {
            show();
        }
    }

    void onPlayStateChanged(boolean playing) {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (onPlayListener != null) {
            onPlayListener.setIsPlaying(playing);
        }
        show();
    }

    void onFullscreenChanged(boolean fullscreen) {
        fullButton.setText(fullscreen ? "退出全屏" : "全屏");
        if (onFullListener != null) {
            if (fullscreen) {
                onFullListener.onFullscreen();
            } else {
                onFullListener.disFullScreen();
            }
        }
    }

    void showLoading(boolean show) {
        loading.setVisibility(show ? VISIBLE : GONE);
    }

    void setBufferPercent(int percent) {
        // Buffer percent 0..100 is scaled to the 1000-step bar: 45% becomes 450.
        seekBar.setSecondaryProgress(percent * 10);
    }

    private void updateProgress() {
        if (player == null || dragging) return;
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // With an unknown duration of 0 or less the seek bar keeps its value, while the labels
        // still update.
        if (duration > 0) {
            seekBar.setProgress((int) (1000L * position / duration));
        }
        currentTime.setText(format(position));
        totalTime.setText(format(duration));
    }

    private static String format(int millis) {
        // Negative times show as zero. 3,725,000 ms gives 3725 s, shown as 1:02:05; 65,000 ms
        // gives 01:05. Locale.US keeps ASCII digits.
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnFullListener {
        void onFullscreen();

        void disFullScreen();

        /** The back button was tapped outside full screen. */
        void back();
    }

    public interface OnPlayListener {
        void setIsPlaying(boolean isPlaying);
    }
}
