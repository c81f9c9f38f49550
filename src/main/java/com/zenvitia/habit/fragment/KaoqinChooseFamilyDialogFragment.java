/*
 * Shows a dialog anchored to the bottom of the screen with up to eight radio buttons, one per role
 * in the "data" argument list, and hands the chosen role id to an OnBottomClickListener on save.
 * onCreate reads the list and a preselected "roleId". onCreateView binds the views and calls
 * init(), which labels the buttons, disables roles whose HAVE is "1", hides unused buttons and
 * checks the preselected role. Taps go through setCheck(View), which updates roleId and unchecks
 * the other buttons, and onActivityCreated then sizes the window.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.ui.kaoqin.KaoqinReceiverSettingActicity;
import com.zenvitia.habit.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤接收人的家庭关系选择弹窗
 */

public class KaoqinChooseFamilyDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView; calling unbind a second time throws.
     */
    Unbinder unbinder;

    @BindView(R.id.rdo_parent_choose_1)
    RadioButton rdo_parent_choose_1;
    @BindView(R.id.rdo_parent_choose_2)
    RadioButton rdo_parent_choose_2;
    @BindView(R.id.rdo_parent_choose_3)
    RadioButton rdo_parent_choose_3;
    @BindView(R.id.rdo_parent_choose_4)
    RadioButton rdo_parent_choose_4;
    @BindView(R.id.rdo_parent_choose_5)
    RadioButton rdo_parent_choose_5;
    @BindView(R.id.rdo_parent_choose_6)
    RadioButton rdo_parent_choose_6;
    @BindView(R.id.rdo_parent_choose_7)
    RadioButton rdo_parent_choose_7;
    @BindView(R.id.rdo_parent_choose_8)
    RadioButton rdo_parent_choose_8;
    @BindView(R.id.ll_parent_choose_7)
    LinearLayout ll_parent_choose_7;

    private OnBottomClickListener onBottomClickListener;
    /**
     * Filled by init() in the fixed order 1 to 8, so button index i is paired with roleInfoList
     * index i.
     */
    List<RadioButton> radioButtons = new ArrayList<>();
    private ArrayList<KaoqinReceiverSettingActicity.RoleInfo> roleInfoList;
    /**
     * Starts as the preselected role from the arguments, possibly null, and is replaced whenever a
     * tagged button is tapped; save sends whatever this holds.
     */
    private String roleId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must be non-null here; either key may be absent, which leaves the list or
        // roleId null.
        roleInfoList = arguments.getParcelableArrayList("data");
        roleId = arguments.getString("roleId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns; the transparent background lets the
        // layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View inflate = inflater.inflate(R.layout.dialog_layout_kaoqin_choose_family_relationship, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }
    /**
     * Maps ROLE_ID to its button; it stays null if roleInfoList is null, because init() returns
     * before creating it. With a duplicate ROLE_ID the later button overwrites the earlier one.
     */
    private Map<String,RadioButton> roleIdButtonMap;
    private void init(){
        radioButtons.add(rdo_parent_choose_1);
        radioButtons.add(rdo_parent_choose_2);
        radioButtons.add(rdo_parent_choose_3);
        radioButtons.add(rdo_parent_choose_4);
        radioButtons.add(rdo_parent_choose_5);
        radioButtons.add(rdo_parent_choose_6);
        radioButtons.add(rdo_parent_choose_7);
        radioButtons.add(rdo_parent_choose_8);
        // With no list, no button gets a tag, so setCheck(View) ignores every tap and save can
        // only send a roleId taken from the arguments.
        if(roleInfoList == null){
            return;
        }
        final int size = roleInfoList.size();
        roleIdButtonMap = new HashMap<>();
        // 设置tag信息
        for(int i=0;i<radioButtons.size();i++){
            RadioButton radioButton = radioButtons.get(i);
            // Example: with 5 roles, buttons 1 to 5 show them and buttons 6 to 8 become INVISIBLE,
            // which still takes up their space; roles past the eighth get no button.
            if(i<size) {
                KaoqinReceiverSettingActicity.RoleInfo roleInfo = roleInfoList.get(i);
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(roleInfo);
                String roleName = roleInfo.getROLE_NAME();
                String have = roleInfo.getHAVE();
                String roleId = roleInfo.getROLE_ID();
                radioButton.setText(roleName);
                if("1".equals(have)){
                    // This runs after ButterKnife.bind has attached the listeners, since
                    // setOnClickListener would make the button clickable again. The button then
                    // stops taking touch clicks, but it is still tagged and mapped, so it can
                    // still be preselected.
                    radioButton.setClickable(false);
                    radioButton.setTextColor(getResources().getColor(R.color._c7c7c7));
                }
                roleIdButtonMap.put(roleId,radioButton);
            }else{
                radioButton.setVisibility(View.INVISIBLE);
            }
        }
        // Example: with 7 roles, button 7 stays visible and the row is kept; with 6 or fewer, both
        // are INVISIBLE and ll_parent_choose_7 is taken out of the layout with GONE.
        if(rdo_parent_choose_7.getVisibility() == View.INVISIBLE
                && rdo_parent_choose_8.getVisibility() == View.INVISIBLE){
            ll_parent_choose_7.setVisibility(View.GONE);
        }
        // roleId may be null here; a HashMap lookup with a null key just returns false.
        if(roleIdButtonMap.containsKey(roleId)){
            RadioButton radioButton = roleIdButtonMap.get(roleId);
            int id = radioButton.getId();
            setCheck(id);
        }
    }

    /**
     * 设置window属性，设置弹窗的宽高可以在此设置。(注意，若设置背景色等属性需要在onCreateView中设置)
     */
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // super.onActivityCreated has already given the dialog its content. Only gravity and width
        // change here: the width comes from DensityUtil.getScreenWith(), and the height keeps the
        // window's current value.
        attributes.gravity = Gravity.BOTTOM;

        attributes.width =  DensityUtil.getScreenWith();
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_parent_choose_save, R.id.tv_parent_choose_cancel, R.id.rdo_parent_choose_1, R.id.rdo_parent_choose_2, R.id.rdo_parent_choose_3, R.id.rdo_parent_choose_4, R.id.rdo_parent_choose_5, R.id.rdo_parent_choose_6, R.id.rdo_parent_choose_7, R.id.rdo_parent_choose_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rdo_parent_choose_1:
            case R.id.rdo_parent_choose_2:
            case R.id.rdo_parent_choose_3:
            case R.id.rdo_parent_choose_4:
            case R.id.rdo_parent_choose_5:
            case R.id.rdo_parent_choose_6:
            case R.id.rdo_parent_choose_7:
            case R.id.rdo_parent_choose_8:
                // Only taps on clickable buttons get here; setCheck(View) decides from the tag
                // whether anything changes.
                setCheck(view);
                break;
            case R.id.tv_parent_choose_cancel:
                dismiss();
                break;
            case R.id.tv_parent_choose_save:
                // With no listener set, save does nothing and the dialog stays open.
                if (onBottomClickListener != null) {
                    // roleId can be non-null without any tap when it came from the arguments, so
                    // save may send the preselected role unchanged.
                    if(roleId != null){
                        onBottomClickListener.onCircleOut(roleId);
                        dismiss();
                    }else{
                        Toast.makeText(getActivity(),"请选择一个家庭关系",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Only buttons that got a role in init() carry a tag, so taps on untagged buttons leave roleId
     * and the checked state unchanged.
     */
    private void setCheck(View view){
        Object tag = view.getTag();
        if(tag != null){
            KaoqinReceiverSettingActicity.RoleInfo roleInfo = (KaoqinReceiverSettingActicity.RoleInfo) tag;
            roleId = roleInfo.getROLE_ID();
            setCheck(view.getId());
        }
    }

    /**
     * Checks only the button with this id and unchecks the other seven, so the list enforces a
     * single selection by itself.
     */
    private void setCheck(int id){
        for(RadioButton button :radioButtons){
            if(button.getId() == id){
                button.setChecked(true);
            }else{
                button.setChecked(false);
            }
        }
    }
    public interface OnBottomClickListener {
        void onCircleOut(String logo_ID);
    }

    /**
     * Must be called before save is tapped for the choice to be delivered.
     */
    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }
}
