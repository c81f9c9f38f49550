/*
 * Callbacks delivering campaign data as an ActivityDetailBean or a ChallengeActivityBean, or a
 * failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ActivityDetailBean;
import com.zenvitia.habit.bean.ChallengeActivityBean;

public interface CampaignView {

    void onFail(String msg);

    void onGetCampaign(ActivityDetailBean body);

    void onGetCampaign1(ChallengeActivityBean body);
}
