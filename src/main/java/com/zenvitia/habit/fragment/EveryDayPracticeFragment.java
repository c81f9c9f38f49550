/*
 * Runs the daily-practice tab. On each resume it checks whether the user is in a class. If so, it
 * fetches today's status from the server and shows a done marker when the status is "1"; if not,
 * it shows an empty state with a join-class button. A tap on the practice row opens the practice
 * screen only while today's practice is not finished.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EveryDayPracticeResultBean;
import com.zenvitia.habit.net.MyCommonCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeAllActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;

import java.util.Map;

public class EveryDayPracticeFragment extends BaseFragment{

    /**
     * Limits the progress indicator to the first resume that finds the user in a class; later
     * resumes refresh without it.
     */
    private boolean isFristLoadData = true;
    /**
     * Starts false and is updated only by a successful response, so before the first reply arrives
     * a tap still opens the practice screen.
     */
    private boolean isFinished;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_join_class)
    TextView tv_join_class;
    @BindView(R.id.iv_habit_status)
    ImageView iv_habit_status;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_every_day_practice, null);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {
        // Called when the view is set up; the right-hand title action is not set here, because
        // onResume decides it each time.
        setTitle("\u6bcf\u65e5\u4e00\u4e60");
        hideImageLeft();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(DialogUtil.isJoinClass(mActivity)){
            // The flag is cleared before showProgress, so later resumes skip the indicator but
            // still call getData.
            if(isFristLoadData){
                isFristLoadData = false;
                showProgress();
            }
            // The data is fetched again on every resume, so the status stays current after the
            // user returns from the practice screen.
            getData();
            ll_empty.setVisibility(View.GONE);
            // The right-hand text is set again on each resume, because the not-in-class branch
            // below hides it.
            setRightText("\u57f9\u517b\u6c47\u603b", view -> startActivity(EveryDayPracticeAllActivity.class));
        }else{
            ll_empty.setVisibility(View.VISIBLE);
            tv_join_class.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, ClassApplyActivity.class);
                mActivity.startActivity(intent);
            });
            hideRightText();
        }
    }

    private void getData() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        // The user id is added to the parameters, and the map goes through RSAHandler.handleRSA
        // before the developIndex request is sent.
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance()
                .developIndex(RSAHandler.handleRSA(map))
                .enqueue(new MyCommonCallback<BaseEntity<EveryDayPracticeResultBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<EveryDayPracticeResultBean> baseEntity) {
                        String status = baseEntity.getData().STATUS;
                        // Only the exact string "1" counts as finished; any other status,
                        // including null, leaves the practice open.
                        isFinished = "1".equals(status)?true:false;
                        if(isFinished){
                            iv_habit_status.setVisibility(View.VISIBLE);
                        }else{
                            // INVISIBLE rather than GONE keeps the icon's space in the layout, so
                            // the row does not shift when the status changes.
                            iv_habit_status.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_every_day_practice)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_every_day_practice:
                // Taps are ignored while the user is not in a class; the empty state and its join
                // button cover that case.
                if(!DialogUtil.isJoinClass(mActivity)){
                    return;
                }
                // Today's practice can only be opened while it is not finished yet
                if(!isFinished){
                    Intent intent = new Intent(mActivity, EveryDayPracticeActivity.class);
                    // The current habit comes from MainActivity.getCurrentTree(), so this fragment
                    // has to be hosted by MainActivity or the cast fails.
                    intent.putExtra("current_habit", ((MainActivity)getActivity()).getCurrentTree());
                    // 100 is the request code for this launch.
                    startActivityForResult(intent,100);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass runs here; the status is refreshed by onResume when the user
        // returns.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
