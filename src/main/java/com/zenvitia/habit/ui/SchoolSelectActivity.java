/*
 * Lets the user pick a school within an area. It reads areaId and areaName from the launching
 * Intent, asks SchoolsPresenter for that area's schools, and lists them in a RecyclerView grouped
 * under first-letter header rows, with a WaveSideBar to jump to a letter. onGetSchools keeps the
 * full list in dataAllTemp and passes it to flitData, which tags, sorts and groups it into data
 * and sets a new adapter; a search filters dataAllTemp by name and sends the result through
 * flitData again, so data holds the list currently shown. Changing the area uses AddressPicker and
 * needs Constants.province, which flitData loads from a raw resource on a background thread the
 * first time.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.SchoolSelectAdapter;
import com.zenvitia.habit.bean.ProviceData;
import com.zenvitia.habit.bean.SchoolsBean;
import com.zenvitia.habit.mvp.presenter.SchoolsPresenter;
import com.zenvitia.habit.mvp.view.SchoolsView;
import com.zenvitia.habit.picker.AddressPicker;
import com.zenvitia.habit.picker.City;
import com.zenvitia.habit.picker.County;
import com.zenvitia.habit.picker.OnLinkageListener;
import com.zenvitia.habit.picker.Province;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.PinYinUtils;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//选择学校
public class SchoolSelectActivity extends BaseActivity implements SchoolsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_school_select)
    RecyclerView rvSchoolSelect;
    @BindView(R.id.side_bar_school_select)
    WaveSideBar sideBarSchoolSelect;
    @BindView(R.id.et_school_select)
    EditText etSchoolSelect;
    @BindView(R.id.tv_school_select_select)
    TextView tvSchoolSelectSelect;
    @BindView(R.id.tv_Area)
    TextView tvArea;
    @BindView(R.id.tv_Area_change)
    TextView tv_Area_change;
    @BindView(R.id.recline)
    View recline;
    @BindView(R.id.noticeText)
    TextView noticeText;
    @BindView(R.id.noticeLine)
    TextView noticeLine;
    /**
     * Created in onCreate with this activity as its SchoolsView; query results come back through
     * onGetSchools.
     */
    private SchoolsPresenter schoolsPresenter;
    //所有学校数据
    private List<SchoolsBean> dataAllTemp;
    //选定地区
    private String areaId, areaName;
    /**
     * Rows handed to the adapter: school beans with a header bean ahead of each letter group. It
     * is null until flitData first runs with a non-null list, and the side bar scans it to find
     * scroll positions.
     */
    private List<SchoolsBean> data;

    /**
     * The extras and the presenter are set before super.onCreate(), so any of this class's
     * overrides reached from there already see them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        areaId = getIntent().getStringExtra("areaId");
        areaName = getIntent().getStringExtra("areaName");
        schoolsPresenter = new SchoolsPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_school_select);
    }

    /**
     * With no area id, no query is sent and the prompt set in initView stays on screen.
     */
    @Override
    protected void loadData() {
        //查询所有学校
        if (!TextUtils.isEmpty(areaId)) {
            schoolsPresenter.getSchoolsByArea(areaId);
        }
    }

    /**
     * Fills in the title, area label and list setup, wires the side bar and both search triggers,
     * and shows the list area only when an area was passed in.
     */
    @Override
    protected void initView() {
        tvTitle.setText("选择学校");
        tvArea.setText(areaName);
        rvSchoolSelect.setLayoutManager(new LinearLayoutManager(this));
        // 1 is the item type of the pinned letter headers
        rvSchoolSelect.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        ivRight.setVisibility(View.GONE);
        sideBarSchoolSelect.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Before the first result arrives there are no rows to scroll to.
                if (data == null) {
                    return;
                }
                // Scans from the top and moves the first row whose first character equals the
                // picked index to the top of the list, at offset 0. Header rows come just before
                // their group, so with rows [header A, one A school, header B, ...] picking "B"
                // scrolls position 2 to the top. The match is case-sensitive, and when no row
                // matches nothing moves.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getFirstLetter().substring(0, 1).equals(index)) {
                        LinearLayoutManager linearLayout = (LinearLayoutManager) rvSchoolSelect.getLayoutManager();
                        linearLayout.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        etSchoolSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action and IME_NULL, which an Enter key press
                // reports. Returning true consumes the event; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (dataAllTemp != null) {
                        List<SchoolsBean> newDataA = new ArrayList<>();
                        for (int i = 0; i < dataAllTemp.size(); i++) {
                            // Substring match on the trimmed input. An empty query matches every
                            // school, because String.contains("") is always true.
                            if (dataAllTemp.get(i).getSCHOOL_NAME().contains(etSchoolSelect.getText().toString().trim())) {
                                newDataA.add(dataAllTemp.get(i));
                            }
                        }
                        flitData(newDataA);
                    }
                    // The keyboard is hidden even when no results have been loaded yet.
                    DensityUtil.hideSoftInput(SchoolSelectActivity.this, etSchoolSelect);
                    return true;
                }
                return false;
            }
        });
        //搜索学校
        tvSchoolSelectSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same filter as the keyboard search. When dataAllTemp is still null there is
                // nothing to filter, so only the keyboard is hidden.
                if (dataAllTemp != null) {
                    List<SchoolsBean> newDataA = new ArrayList<>();
                    for (int i = 0; i < dataAllTemp.size(); i++) {
                        if (dataAllTemp.get(i).getSCHOOL_NAME().contains(etSchoolSelect.getText().toString().trim())) {
                            newDataA.add(dataAllTemp.get(i));
                        }
                    }
                    flitData(newDataA);
                }
                DensityUtil.hideSoftInput(SchoolSelectActivity.this, etSchoolSelect);
            }
        });
        // With no area, the list area is hidden and the notice asks the user to choose the
        // kindergarten's region first.
        if (!TextUtils.isEmpty(areaId)) {
            recline.setVisibility(View.VISIBLE);
        } else {
            recline.setVisibility(View.GONE);
            noticeText.setText("请先选择幼儿园所在地区");
        }
    }

    /**
     * Keeps the unfiltered list for later searches. flitData sorts this same list in place and
     * tags its beans, so dataAllTemp ends up sorted too.
     */
    @Override
    public void onGetSchools(List<SchoolsBean> schoolsBeanList) {
        dataAllTemp = schoolsBeanList;
        flitData(schoolsBeanList);

    }

    //处理得到的数据，（主要是分组）
    private void flitData(final List<SchoolsBean> landLordBeanList) {
        if (landLordBeanList != null) {
            data = new ArrayList<>();
            for (int i = 0; i < landLordBeanList.size(); i++) {
                // Stores each school's first spelling letters from PinYinUtils on the bean.
                // Sorting, grouping and the side bar all read this value.
                landLordBeanList.get(i).setFirstLetter(PinYinUtils.getFirstSpell(landLordBeanList.get(i).getSCHOOL_NAME()));
            }
            // Sorts the caller's list in place by the whole uppercased first-letter string, so
            // "BA" comes before "BJ". Collections.sort is stable, so schools with equal keys keep
            // their incoming order. A pair containing a null bean compares as equal.
            Collections.sort(landLordBeanList, new Comparator<SchoolsBean>() {
                @Override
                public int compare(SchoolsBean o1, SchoolsBean o2) {
                    if (o1 != null && o2 != null) {
                        String px1 = o1.getFirstLetter().toUpperCase();
                        String px2 = o2.getFirstLetter().toUpperCase();
                        if (px1 != null && px2 != null) {
                            return px1.compareTo(px2);
                        }
                    }
                    return 0;
                }
            });
            // word holds the first character of the group being built.
            String word = "";
            for (SchoolsBean landLordBean : landLordBeanList) {
                // A school whose first character differs from word opens a new group. For example,
                // sorted keys "AB", "AX", "BC" give rows [header A, AB, AX, header B, BC]. The
                // header gets the uppercased character, and the school is added right after it.
                if (!landLordBean.getFirstLetter().substring(0, 1).equals(word)) {
                    word = landLordBean.getFirstLetter().substring(0, 1);
                    SchoolsBean title = new SchoolsBean();
                    title.setHead(true);
                    title.setFirstLetter(word.toUpperCase());
                    data.add(title);
                    data.add(landLordBean);
                } else {
                    data.add(landLordBean);
                }
            }
            // Each call builds a new adapter over the new data, replacing whatever list was shown
            // before.
            SchoolSelectAdapter buildPlanAdapter = new SchoolSelectAdapter(this, data);
            rvSchoolSelect.setAdapter(buildPlanAdapter);
        }
        // An empty result hides the list area and shows the "kindergarten not found" notice and
        // line. Any non-empty result shows the list area again.
        if(data.size()==0){
            recline.setVisibility(View.GONE);
            noticeText.setText("没有找到该幼儿园");
            noticeLine.setVisibility(View.VISIBLE);
        }else {
            recline.setVisibility(View.VISIBLE);
        }
        //获取城市信息
        if (Constants.province == null) {
            // Runs only while Constants.province is null, so the city data is read at most until
            // one load succeeds. Reading the raw resource and parsing it with Gson run off the UI
            // thread, and the result goes into the shared Constants field.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder result = new StringBuilder();
                    try {
                        InputStream is = getResources().openRawResource(R.raw.city);
                        InputStreamReader streamReader = new InputStreamReader(is);
                        BufferedReader reader = new BufferedReader(streamReader);
                        String line;
                        // Lines are joined without separators, which is enough for Gson to parse
                        // JSON text.
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }
                        streamReader.close();
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Constants.province = new Gson().fromJson(result.toString(), ProviceData.class);
                }
            }).start();
        }
    }

    /**
     * Bound to the back view and the area-change view.
     */
    @OnClick({R.id.iv_back, R.id.tv_Area_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_Area_change:
                //选择地址
                if (Constants.province == null) {
                    // Until the background load has filled Constants.province, the tap does
                    // nothing.
                    return;
                }
                // Province, city and county wheels are all shown, and they are linked, so each
                // column follows the one before it.
                AddressPicker picker = new AddressPicker(this, Constants.province.getData());
                picker.setHideProvince(false);
                picker.setCanLoop(false);//不开启循环滚动
                picker.setWheelModeEnable(true);//开启联动
                picker.setHideCounty(false);
                picker.setOnLinkageListener(new OnLinkageListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Joins the three names with "-", so province "A", city "B" and county "C"
                        // give "A-B-C". The county's id becomes the new query key. The new results
                        // arrive through onGetSchools and replace dataAllTemp; the current search
                        // text is not applied to them.
                        areaName = province.getAREA_NAME() + "-" + city.getAREA_NAME() + "-" + county.getAREA_NAME();
                        areaId = county.getAREA_ID();
                        tvArea.setText(areaName);
                        schoolsPresenter.getSchoolsByArea(areaId);
                    }
                });
                picker.show();
                break;
        }
    }
}
