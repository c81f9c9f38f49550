/*
 * Shows the family-reward reminder and plays its voice message. setArguments stores the reward
 * info and the current habit. onCreateView fills the views and starts audio: URL plays first, and
 * URL2 follows when it finishes. When DAY is 0 the completed layout shows a promise button that
 * opens FamilyRewardReachActivity; otherwise the day count is shown. A tap anywhere on the root
 * closes the dialog. Both dismiss and cancel call MediaPlayerUtil.killMediaPlayer, so audio stops
 * however the dialog closes.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.FamilyAwardInfo;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.ui.FamilyRewardReachActivity;
import com.zenvitia.habit.util.MediaPlayerUtil;
import com.zenvitia.habit.util.StrUtil;

/**
 * 家庭奖励提醒弹窗
 */

public class HabitRedPacketDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read under the key "family_reward_info"; when null, no audio plays and the views keep their
     * layout defaults.
     */
    private FamilyAwardInfo familyAwardInfo;
    /**
     * Read under the key "tree"; it is only passed on to FamilyRewardReachActivity.
     */
    private MyHabitMainBean myHabitMainBean;
    @BindView(R.id.iv_habit_time)
    ImageView iv_habit_time;
    @BindView(R.id.iv_home_reward_text)
    TextView iv_home_reward_text;
    @BindView(R.id.iv_home_reward)
    TextView iv_home_reward;
    @BindView(R.id.promise)
    View promise;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.habit_family_voice)
    View habit_family_voice;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout params are not applied;
        // onActivityCreated sets the window size instead.
        View view = inflater.inflate(R.layout.fagment_home_reward_notice, null);
        ButterKnife.bind(this, view);
        if (familyAwardInfo != null) {
            if (!TextUtils.isEmpty(familyAwardInfo.getURL())) {
                // URL2 is played only after URL completes, and only if URL2 is non-empty; an empty
                // URL skips both.
                MediaPlayerUtil.playAudio(familyAwardInfo.getURL(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (!TextUtils.isEmpty(familyAwardInfo.getURL2())){
                            MediaPlayerUtil.playAudio(familyAwardInfo.getURL2());
                        }
                    }
                });
            }
            // A DAY of 0 from StrUtil.nullToInt selects the completed layout: notice1 image, the
            // 21-times text, the promise button and line2. Any other value shows the day count
            // with line1.
            if (StrUtil.nullToInt(familyAwardInfo.getDAY()) == 0) {
                iv_habit_time.setImageResource(R.mipmap.home_reward_notice1);
                iv_home_reward.setText("恭喜！您已完成21次" + familyAwardInfo.getPRODUCT_NAME() + "习惯");
                promise.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                // dismiss here is the overridden one, so audio stops before the reward activity
                // opens; both objects go along as extras.
                promise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        startActivity(new Intent(getActivity(), FamilyRewardReachActivity.class)
                                .putExtra("current_habit", myHabitMainBean)
                                .putExtra("family_reward_info", familyAwardInfo));
                    }
                });
            } else {
                iv_habit_time.setImageResource(R.mipmap.home_reward_notice);
                iv_home_reward_text.setText("" + familyAwardInfo.getDAY());
                promise.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }

        // A tap on the root dismisses through onClick below.
        view.setOnClickListener(this);

        // Replays the same URL-then-URL2 sequence on request; it does nothing when there is no
        // reward info or URL.
        habit_family_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (familyAwardInfo != null && !TextUtils.isEmpty(familyAwardInfo.getURL())) {
                    MediaPlayerUtil.playAudio(familyAwardInfo.getURL(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (!TextUtils.isEmpty(familyAwardInfo.getURL2())){
                                MediaPlayerUtil.playAudio(familyAwardInfo.getURL2());
                            }
                        }
                    });
                }
            }
        });
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        familyAwardInfo = (FamilyAwardInfo) args.getSerializable("family_reward_info");
        myHabitMainBean = (MyHabitMainBean) args.getSerializable("tree");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Transparent and centred, full width and only as tall as the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MediaPlayerUtil.killMediaPlayer();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back button and outside touches close the dialog without dismiss, so stop playback here.
        MediaPlayerUtil.killMediaPlayer();
    }
}
