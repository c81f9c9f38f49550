/*
 * Shows a class leaderboard grid in a ScrollablePanel, with dates as columns and people as rows,
 * for one month at a time. The first grid comes from the ClassBillboardBean passed in the
 * arguments. Tapping the left or right month label moves the Calendar, refreshes the three labels
 * and riqi, and asks ClassBillboardPresenter for that month. The presenter calls back
 * onGetClassBillboard, which replaces the bean and redraws when the view still exists, or onFail,
 * which shows a toast. updateData resets everything to the current month and fetches again.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassBillboardScrollablePanelAdapter;
import com.zenvitia.habit.bean.ClassBillboardBean;
import com.zenvitia.habit.bean.ClassBillboardDateBean;
import com.zenvitia.habit.bean.ClassBillboardUserBean;
import com.zenvitia.habit.mvp.presenter.ClassBillboardPresenter;
import com.zenvitia.habit.mvp.view.ClassBillboardView;
import com.zenvitia.habit.util.CalendarUtils;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassBillboardFragment extends Fragment implements ClassBillboardView {
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.tv_class_billboard_left_time)
    TextView tvClassBillboardLeftTime;
    @BindView(R.id.ll_class_billboard_left_time)
    LinearLayout llClassBillboardLeftTime;
    @BindView(R.id.tv_class_billboard_mid_time)
    TextView tvClassBillboardMidTime;
    @BindView(R.id.tv_class_billboard_right_time)
    TextView tvClassBillboardRightTime;
    @BindView(R.id.ll_class_billboard_right_time)
    LinearLayout llClassBillboardRightTime;
    Unbinder unbinder;
    private ClassBillboardBean classBillboardBean;
    private ClassBillboardScrollablePanelAdapter classBillboardScrollablePanelAdapter;
    /**
     * Holds the month being displayed. setDateTime derives all three labels and riqi from it, so
     * every change to it must be followed by setDateTime.
     */
    private Calendar instance;
    private String circleId;
    private ClassBillboardPresenter classBillboardPresenter;
    private String habitId;
    /**
     * Filled by setDateTime from the displayed month and sent as the month parameter of each
     * leaderboard request.
     */
    private String riqi="";
    /**
     * The request always asks for page 1 with up to 100 rows. No later page is ever requested.
     */
    private int page=1;
    private int pageSize=100;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        classBillboardBean = (ClassBillboardBean) arguments.getSerializable("classBillboardBean");
        circleId = arguments.getString("circleid");
        habitId = arguments.getString("habitId");
        // The presenter gets this view at creation and reports results through onGetClassBillboard
        // or onFail.
        classBillboardPresenter = new ClassBillboardPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_billboard,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before setDataToView, which fills it. A fresh adapter is made for
        // each new view.
        classBillboardScrollablePanelAdapter = new ClassBillboardScrollablePanelAdapter();
        super.onViewCreated(view, savedInstanceState);
        // The first grid uses the bean from the arguments. No request is sent until the user
        // changes month or calls updateData.
        setDataToView();
        instance = Calendar.getInstance();
        setDateTime();

    }

    private void setDataToView() {
        // The adapter receives dates for the columns, people for the rows, and one list of cells
        // per person.
        List<ClassBillboardDateBean> dateBeanList = classBillboardBean.getDatelist();
        classBillboardScrollablePanelAdapter.setDateInfoList(dateBeanList);
        List<ClassBillboardUserBean> roomBeanList = classBillboardBean.getPerson();
        classBillboardScrollablePanelAdapter.setRoomInfoList(roomBeanList);
        List<List<String>> ordersList =new ArrayList();
        // Row i of ordersList is person i's own list, so rows line up with roomBeanList by index.
        // An empty person list gives an empty grid.
        for (int i = 0; i < roomBeanList.size(); i++) {
            List<String> stringList = roomBeanList.get(i).getList();
            ordersList.add(stringList);
        }
        classBillboardScrollablePanelAdapter.setOrdersList(ordersList);
        scrollablePanel.setPanelAdapter(classBillboardScrollablePanelAdapter);
    }

    private void setDateTime() {
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March is read as 2 and shown as 3.
        int month = instance.get(Calendar.MONTH)+1;
        tvClassBillboardMidTime.setText(year+"年"+month+"月");
        // The side labels show the neighbouring months and are computed from the same instance as
        // the middle label.
        tvClassBillboardLeftTime.setText(CalendarUtils.getLastMonth(instance));
        tvClassBillboardRightTime.setText(CalendarUtils.getNextMonth(instance));
        riqi = CalendarUtils.getYM(instance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_class_billboard_left_time, R.id.ll_class_billboard_right_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class_billboard_left_time:
                // From January this moves back to December of the previous year. add() clamps the
                // day of month to the length of the new month.
                instance.add(Calendar.MONTH,-1);
                setDateTime();
                getBillBoard();
                break;
            case R.id.ll_class_billboard_right_time:
                // When isEccxedMonth returns true for the displayed month, the tap is ignored,
                // with no date change and no request.
                if (CalendarUtils.isEccxedMonth(instance)) return;
                // Setting the month to 12 from December relies on the lenient Calendar rolling
                // into January of the next year.
                instance.set(Calendar.MONTH,instance.get(Calendar.MONTH)+1);
                setDateTime();
                getBillBoard();
                break;
        }
    }
    private void getBillBoard(){
        classBillboardPresenter.getClassBillboard(circleId,habitId,riqi,page,pageSize);
    }
    @Override
    public void onGetClassBillboard(ClassBillboardBean classBillboardBean) {
        this.classBillboardBean = classBillboardBean;
        // A response that arrives after the view is destroyed is still stored, so the next
        // onViewCreated draws it. The UI update is skipped because the bound fields are null.
        if (scrollablePanel == null) return;
        setDataToView();
    }

    @Override
    public void onFail(String fail) {
        // Without an attached activity there is no context for the toast, so the message is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Redraws from the stored bean, jumps back to the current month, and then requests fresh data
     * for that month.
     */
    public void updateData() {
        setDataToView();
        instance = Calendar.getInstance();
        setDateTime();
        getBillBoard();
    }
}
