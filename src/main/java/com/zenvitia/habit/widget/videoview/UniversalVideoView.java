/*
 * Plays one video source on its own surface and answers the MediaPlayerControl calls a
 * UniversalMediaController makes. Two fields drive it: currentState mirrors the MediaPlayer, and
 * targetState keeps what the caller last asked for. This lets start(), pause() and seekTo() made
 * before preparation be applied by the prepared listener. openVideo() only proceeds once both a
 * uri and a surface holder exist, which is why both setVideoPath and surfaceCreated call it. The
 * MediaPlayer listener fields feed size, buffering, completion and error events back into these
 * fields and on to the controller.
 */
package com.zenvitia.habit.widget.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.MediaController;

/**
 * Video player on a SurfaceView, driven through UniversalMediaController. It follows VideoView's
 * life cycle: the source is opened once both a path and a surface exist, and start() asked for
 * before that takes effect when the player is prepared. Full screen turns the activity to
 * landscape without the status bar and tells the controller, whose OnFullListener resizes the
 * layout.
 */
public class UniversalVideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    /**
     * isInPlaybackState() treats every state except ERROR, IDLE and PREPARING as one where the
     * MediaPlayer may be asked to play, pause, seek or report its position.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private Uri uri;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private UniversalMediaController controller;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * targetState holds only PLAYING, PAUSED, COMPLETED, ERROR or IDLE; onPrepared reads it to
     * decide whether to start playing or just show the controls.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Position in ms to apply once prepared; 0 means none, so a seek to 0 asked for before
     * preparation just leaves the player at its start.
     */
    private int seekWhenPrepared;
    /**
     * Last percentage from the buffering listener, set back to 0 for each newly opened source.
     */
    private int bufferPercent;
    /**
     * Pixel size of the video, 0 until the player reports it; onMeasure only fits the aspect ratio
     * when both values are positive.
     */
    private int videoWidth;
    private int videoHeight;
    private boolean fullscreen;
    /**
     * With false, setVideoPath only stores the uri, and the source is opened when start() finds no
     * player.
     */
    private boolean preparedBeforeStart = true;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Whichever of the surface and the uri arrives last gets through openVideo's
                // check; the earlier call has already returned early.
                surfaceHolder = holder;
                openVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The surface goes with the activity's window; the source is opened again when a
                // new one is created.
                surfaceHolder = null;
                // Passing true also forgets a pending start, so the recreated surface prepares the
                // source but then shows the controls instead of playing.
                release(true);
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        // The link runs both ways: the controller calls back into this view's control methods.
        controller.setMediaPlayer(this);
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        // Drops the player of any previous source but keeps targetState, so a start() already
        // asked for plays the new source once it is prepared.
        release(false);
        if (preparedBeforeStart) {
            openVideo();
        }
        // videoWidth and videoHeight still hold the previous video's size until the new source
        // reports its own.
        requestLayout();
        invalidate();
    }

    /**
     * Whether a source is prepared as soon as its path is set (the default), or only once start()
     * is called.
     */
    public void setPreparedBeforeStart(boolean preparedBeforeStart) {
        this.preparedBeforeStart = preparedBeforeStart;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        // Returning on no change keeps repeated calls from re-requesting orientation or notifying
        // the controller twice.
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        // activity() is null when no Activity wraps the view's context; then only the controller
        // is told.
        Activity activity = activity();
        if (activity != null) {
            // Sensor landscape allows either landscape side; leaving full screen always pins
            // portrait rather than restoring an earlier orientation.
            activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fullscreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (controller != null) {
            controller.onFullscreenChanged(fullscreen);
        }
    }

    @Override
    public void start() {
        // Playing right away needs a prepared player. If none exists, one is opened. While it is
        // still preparing, only targetState changes, and onPrepared calls start() again.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (controller != null) {
                controller.onPlayStateChanged(true);
            }
        } else if (mediaPlayer == null) {
            openVideo();
        }
        // Set after the branches so onPrepared sees PLAYING even when this call only began opening
        // the source.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // A player that isn't playing is left alone, but targetState still becomes PAUSED, which
        // cancels a start asked for before preparation ended.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (controller != null) {
                controller.onPlayStateChanged(false);
            }
        }
        targetState = STATE_PAUSED;
    }

    /** Length in ms; 0 until the source is prepared. */
    @Override
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Seeks now, or, before the source is prepared, once it is. */
    @Override
    public void seekTo(int msec) {
        // Example: seekTo(30000) while preparing stores 30000; onPrepared calls seekTo again,
        // which now reaches the player and clears the stored value.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports the stored percentage as soon as a player object exists, even before it is
        // prepared.
        return mediaPlayer != null ? bufferPercent : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, so one tap toggles once. Returning true for every event claims
        // the gesture, so the UP is delivered at all.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && controller != null) {
            controller.toggle();
        }
        return true;
    }

    // Keeps the video's aspect ratio inside the space given, like VideoView.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size under EXACTLY or AT_MOST, and the video size only
        // when the spec is UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // The ratios are compared by cross-multiplying. Example: a 1920×1080 video given
            // 1080×1920 gives 1920·1920 > 1080·1080, so height becomes 1080·1080/1920 = 607.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                // Here the space is wider than the video, so the width is shrunk; equal ratios
                // leave both sizes as measured.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    private void openVideo() {
        if (uri == null || surfaceHolder == null) return;
        // Releases any earlier player so only one MediaPlayer is held at a time, keeping
        // targetState for the new one.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            // Every listener is attached before prepareAsync, so the prepared and error events of
            // this source reach this view.
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            bufferPercent = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; the state only becomes PREPARED in preparedListener,
            // which then applies a pending seek and start.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            if (controller != null) {
                controller.showLoading(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure, such as in setDataSource, frees the half-built player and goes
            // through the same error listener with a null player, which sets both states to ERROR.
            release(false);
            errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Only surfaceDestroyed passes true; the other callers keep the caller's request so it applies
     * to the next source.
     */
    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
        // The loading indicator is hidden even when there was no player to release.
        if (controller != null) {
            controller.showLoading(false);
        }
    }

    private boolean isInPlaybackState() {
        // COMPLETED counts as a playback state, so start() after the end reaches the player again.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    private Activity activity() {
        // Steps through base contexts because a view's context can be a wrapper around the
        // activity; null when no wrapper in the chain is an Activity.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            currentState = STATE_PREPARED;
            // The size read here is what onMeasure fits to once requestLayout below runs.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (controller != null) {
                controller.showLoading(false);
            }
            if (seekWhenPrepared != 0) {
                // Goes through this view's seekTo, which now reaches the player because
                // currentState is PREPARED, and clears the stored position.
                seekTo(seekWhenPrepared);
            }
            requestLayout();
            // A start() made while preparing plays now; otherwise the controls are shown so the
            // user can start it.
            if (targetState == STATE_PLAYING) {
                start();
            } else if (controller != null) {
                controller.show();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentState = STATE_COMPLETED;
            // targetState COMPLETED drops any pending start; the controller shows the paused look
            // before the outside listener runs.
            targetState = STATE_COMPLETED;
            if (controller != null) {
                controller.onPlayStateChanged(false);
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (controller != null) {
                controller.showLoading(false);
                controller.onPlayStateChanged(false);
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (controller != null) {
                // Buffering start and end during playback toggle the loading indicator; other info
                // codes are ignored, and false is returned for all of them.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    controller.showLoading(true);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    controller.showLoading(false);
                }
            }
            return false;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercent = percent;
            if (controller != null) {
                controller.setBufferPercent(percent);
            }
        }
    };

    /**
     * Player events as HabitVideoActivity receives them; the view itself does not call it.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
