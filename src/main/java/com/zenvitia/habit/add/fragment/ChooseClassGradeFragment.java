/*
 * Lists the classes of a ClassGradeBean, passed in the arguments under "DATA", in a vertical
 * IRecyclerView, and lets the parent read or reset the adapter's selection. The adapter is created
 * in initFindViewById. getSelectedItem and clearData therefore work only after the view is set up;
 * before that chooseClassGradeAdapter is null.
 */
package com.zenvitia.habit.add.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.ChooseClassGradeAdapter;
import com.zenvitia.habit.bean.ClassGradeBean;
import com.zenvitia.habit.fragment.BaseFragment;

import java.util.List;

public class ChooseClassGradeFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;
    private ChooseClassGradeAdapter chooseClassGradeAdapter;

    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_choose_class_grade, null);
    }

    @Override
    protected void initFindViewById(View view) {
        // The arguments must hold a ClassGradeBean under "DATA"; otherwise bean is null and
        // reading bean.classes throws.
        ClassGradeBean bean = (ClassGradeBean) getArguments().getSerializable("DATA");
        //设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        chooseClassGradeAdapter = new ChooseClassGradeAdapter(bean.classes);
        recyclerView.setIAdapter(chooseClassGradeAdapter);
    }



    @Override
    protected void initData() {

    }

    public ClassGradeBean.ClassesBean getSelectedItem(){
        return chooseClassGradeAdapter.getSelectedItem();
    }

    /**
     * Clears isSelected on every selected entry and sets lastSelectedPosition to -1 so the adapter
     * treats nothing as chosen. The list redraws once per selected entry found, and not at all
     * when none is selected.
     */
    public void clearData() {
        List<ClassGradeBean.ClassesBean> list = chooseClassGradeAdapter.getData();
        for (ClassGradeBean.ClassesBean bean : list) {
            if (bean.isSelected) {
                bean.isSelected = false;
                chooseClassGradeAdapter.lastSelectedPosition = -1;
                chooseClassGradeAdapter.notifyDataSetChanged();
            }
        }
    } 
}
