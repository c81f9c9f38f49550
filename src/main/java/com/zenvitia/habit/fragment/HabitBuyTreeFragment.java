/*
 * Shows one sapling for sale, with its ripe-tree picture and its Android price per tree, taken
 * from a HabitTree passed in the arguments. onCreate reads the bean, onCreateView binds the views
 * to the view that BaseFragment builds, and onDestroyView releases that binding.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitTree;
import com.zenvitia.habit.util.GlideUtils;

/**
 * Description：园圃，购买苗木Fragment
 * **/


public class HabitBuyTreeFragment extends BaseFragment {
    @BindView(R.id.iv_item_buy_tree)
    ImageView ivItemBuyTree;
    @BindView(R.id.tv_item_buy_tree)
    TextView tvItemBuyTree;
    private HabitTree habitTree;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry a HabitTree under "habitTree"; the bean is used later in
        // initFindViewById.
        habitTree = (HabitTree) getArguments().getSerializable("habitTree");
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vp_item_buy_tree, null);
        return view;
    }

    @Override
    protected void initFindViewById(View view) {
        GlideUtils.loadingImgDefalteTypeCrossFade(getActivity(), habitTree.getTREE_RIPE_PIC(), ivItemBuyTree);
        // Price gets a per-tree suffix, so a money value of 12 shows as "12元/棵".
        tvItemBuyTree.setText(habitTree.getANDROID_MONEY() + "元/棵");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
