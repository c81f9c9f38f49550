/*
 * Shows a bottom-docked dialog for picking one of six relationship options, each tied to a string
 * code from "1" to "6". onCreate reads the starting code from the "family" argument, and
 * onCreateView binds the six radio buttons into one list and checks the matching one.
 * onActivityCreated docks the window at the bottom at full screen width. Clicking a radio button
 * updates the code and clears the other buttons through setCheck, and save hands the current code
 * to the registered listener. Callers must supply an arguments Bundle before onCreate and set the
 * listener before the user presses save.
 */
package com.zenvitia.habit.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseFamilyDialogFragment extends DialogFragment {
    @BindView(R.id.rdo_parent_choose_ded)
    RadioButton rdo_ded;
    @BindView(R.id.rdo_parent_choose_mom)
    RadioButton rdo_mom;
    @BindView(R.id.rdo_parent_choose_yey)
    RadioButton rdo_yey;
    @BindView(R.id.rdo_parent_choose_nin)
    RadioButton rdo_nin;
    @BindView(R.id.rdo_parent_choose_lye)
    RadioButton rdo_lye;
    @BindView(R.id.rdo_parent_choose_ll)
    RadioButton rdo_ll;
    Unbinder unbinder;

    /**
     * Filled in onCreateView in the order ded, mom, yey, nin, lye, ll; setCheck walks this list to
     * keep exactly one button checked.
     */
    List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Current selection code, from "1" to "6"; it starts from the argument and is overwritten on
     * each radio click.
     */
    private String family;
    private ChooseFamilyDialogFragment.OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; a missing or empty "family" value falls back to "1".
        family = getArguments().getString("family");
        if (TextUtils.isEmpty(family)) {
            family = "1";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is added, so this comes
        // before the layout is inflated; the transparent background lets the layout's own drawing
        // show at the edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_layout_parent_choose_family, container, false);
        // The returned Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        radioButtons.add(rdo_ded);
        radioButtons.add(rdo_mom);
        radioButtons.add(rdo_yey);
        radioButtons.add(rdo_nin);
        radioButtons.add(rdo_lye);
        radioButtons.add(rdo_ll);

        // Maps the code to its button with the same mapping onViewClicked uses, so the two
        // switches must change together; a code outside "1" to "6" leaves every button unchecked.
        switch (family) {
            case "1":
                setCheck(R.id.rdo_parent_choose_ded);
                break;
            case "2":
                setCheck(R.id.rdo_parent_choose_mom);
                break;
            case "3":
                setCheck(R.id.rdo_parent_choose_yey);
                break;
            case "4":
                setCheck(R.id.rdo_parent_choose_nin);
                break;
            case "5":
                setCheck(R.id.rdo_parent_choose_lye);
                break;
            case "6":
                setCheck(R.id.rdo_parent_choose_ll);
                break;
        }


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window's attributes are changed here, after the view exists, to anchor it at
        // the bottom and stretch it to the width DensityUtil reports.
        Window win = this.getDialog().getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = DensityUtil.getScreenWith();
        win.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the binding throws if it is
        // unbound a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_parent_choose_save, R.id.tv_parent_choose_cancel, R.id.rdo_parent_choose_ded, R.id.rdo_parent_choose_mom, R.id.rdo_parent_choose_yey, R.id.rdo_parent_choose_nin, R.id.rdo_parent_choose_lye, R.id.rdo_parent_choose_ll})
    public void onViewClicked(View view) {
        // Save, cancel and all six radio buttons route through this single handler and are told
        // apart by view id.
        switch (view.getId()) {
            case R.id.tv_parent_choose_cancel:
                dismiss();
                break;
            case R.id.tv_parent_choose_save:
                // With no listener set, save does nothing: it neither reports the code nor
                // dismisses the dialog.
                if (onBottomClickListener != null) {
                    if (family != null) {
                        onBottomClickListener.onCircleOut(family);
                        dismiss();
                    } else {
                        Toast.makeText(HabitApplication.ctx, "请选择一个家庭关系", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each radio case checks its own button through setCheck and stores its code, for
            // example the mom button stores "2".
            case R.id.rdo_parent_choose_ded:
                setCheck(view.getId());
                family = "1";
                break;
            case R.id.rdo_parent_choose_mom:
                setCheck(view.getId());
                family = "2";
                break;
            case R.id.rdo_parent_choose_yey:
                setCheck(view.getId());
                family = "3";
                break;
            case R.id.rdo_parent_choose_nin:
                setCheck(view.getId());
                family = "4";
                break;
            case R.id.rdo_parent_choose_lye:
                setCheck(view.getId());
                family = "5";
                break;
            case R.id.rdo_parent_choose_ll:
                setCheck(view.getId());
                family = "6";
                break;

        }
    }

    /**
     * Checks the button whose id matches and unchecks every other button in radioButtons, so the
     * six buttons act as a single choice.
     */
    private void setCheck(int id) {
        for (RadioButton r : radioButtons) {
            if (r.getId() == id) {
                r.setChecked(true);
            } else {
                r.setChecked(false);
            }
        }
    }

    public void setOnBottomClickListener(ChooseFamilyDialogFragment.OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Receives the selected code, a string from "1" to "6", when the user presses save.
     */
    public interface OnBottomClickListener {
        void onCircleOut(String family);
    }
}
