/*
 * Binds a KaoqinChooseFamilyDialogFragment to its layout. The eight radio buttons and the row
 * layout are found by id and written into the fragment's fields. The eight buttons plus the save
 * and cancel views all get debounced listeners that call the fragment's one onViewClicked(View).
 * Each view with a listener is also kept in a field here so unbind() can detach it; after that the
 * target is null and a second unbind() throws.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class KaoqinChooseFamilyDialogFragment_ViewBinding<T extends KaoqinChooseFamilyDialogFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the bindings as cleared.
     */
    protected T target;

    /**
     * One field per view with a listener, because the fragment keeps no field for save and cancel
     * and unbind() must reach every listener.
     */
    private View rdoParentChoose1View;
    private View rdoParentChoose2View;
    private View rdoParentChoose3View;
    private View rdoParentChoose4View;
    private View rdoParentChoose5View;
    private View rdoParentChoose6View;
    private View rdoParentChoose7View;
    private View rdoParentChoose8View;
    private View saveView;
    private View cancelView;

    @UiThread
    public KaoqinChooseFamilyDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView checks only that the view exists; castView then checks its type, so a
        // missing view and a view that is not a RadioButton both fail.
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_1, "field 'rdo_parent_choose_1' and method 'onViewClicked'");
        target.rdo_parent_choose_1 = Utils.castView(view, R.id.rdo_parent_choose_1, "field 'rdo_parent_choose_1'", RadioButton.class);
        this.rdoParentChoose1View = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a rapid double tap calls onViewClicked once.
        rdoParentChoose1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not the field, so the listener
                // keeps calling the fragment it captured until unbind() removes it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_2, "field 'rdo_parent_choose_2' and method 'onViewClicked'");
        target.rdo_parent_choose_2 = Utils.castView(view, R.id.rdo_parent_choose_2, "field 'rdo_parent_choose_2'", RadioButton.class);
        this.rdoParentChoose2View = view;
        rdoParentChoose2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_3, "field 'rdo_parent_choose_3' and method 'onViewClicked'");
        target.rdo_parent_choose_3 = Utils.castView(view, R.id.rdo_parent_choose_3, "field 'rdo_parent_choose_3'", RadioButton.class);
        this.rdoParentChoose3View = view;
        rdoParentChoose3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_4, "field 'rdo_parent_choose_4' and method 'onViewClicked'");
        target.rdo_parent_choose_4 = Utils.castView(view, R.id.rdo_parent_choose_4, "field 'rdo_parent_choose_4'", RadioButton.class);
        this.rdoParentChoose4View = view;
        rdoParentChoose4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_5, "field 'rdo_parent_choose_5' and method 'onViewClicked'");
        target.rdo_parent_choose_5 = Utils.castView(view, R.id.rdo_parent_choose_5, "field 'rdo_parent_choose_5'", RadioButton.class);
        this.rdoParentChoose5View = view;
        rdoParentChoose5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_6, "field 'rdo_parent_choose_6' and method 'onViewClicked'");
        target.rdo_parent_choose_6 = Utils.castView(view, R.id.rdo_parent_choose_6, "field 'rdo_parent_choose_6'", RadioButton.class);
        this.rdoParentChoose6View = view;
        rdoParentChoose6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_7, "field 'rdo_parent_choose_7' and method 'onViewClicked'");
        // Buttons 7 and 8 are the two whose visibility init() checks to decide whether
        // ll_parent_choose_7 is hidden.
        target.rdo_parent_choose_7 = Utils.castView(view, R.id.rdo_parent_choose_7, "field 'rdo_parent_choose_7'", RadioButton.class);
        this.rdoParentChoose7View = view;
        // Setting a listener makes the view clickable, which is why init() can only disable a
        // button after this constructor has run.
        rdoParentChoose7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_parent_choose_8, "field 'rdo_parent_choose_8' and method 'onViewClicked'");
        target.rdo_parent_choose_8 = Utils.castView(view, R.id.rdo_parent_choose_8, "field 'rdo_parent_choose_8'", RadioButton.class);
        this.rdoParentChoose8View = view;
        rdoParentChoose8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound by type with no listener; the fragment only changes its visibility.
        target.ll_parent_choose_7 = Utils.findRequiredViewAsType(source, R.id.ll_parent_choose_7, "field 'll_parent_choose_7'", LinearLayout.class);
        // Save and cancel are click sources only: the quoted text names just the method, and no
        // fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_parent_choose_save, "method 'onViewClicked'");
        this.saveView = view;
        // Save leads to onViewClicked, which forwards roleId to the fragment's listener when one
        // is set.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parent_choose_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        // Cancel leads to onViewClicked, which dismisses the dialog.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The field is read into a local first so the null check and the clearing all use the same
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are nulled, init() must not run again, because it dereferences every one of
        // them.
        target.rdo_parent_choose_1 = null;
        target.rdo_parent_choose_2 = null;
        target.rdo_parent_choose_3 = null;
        target.rdo_parent_choose_4 = null;
        target.rdo_parent_choose_5 = null;
        target.rdo_parent_choose_6 = null;
        target.rdo_parent_choose_7 = null;
        target.rdo_parent_choose_8 = null;
        target.ll_parent_choose_7 = null;

        // Each listener holds the fragment, so removing the listeners and dropping the view
        // references leaves neither object holding the other.
        rdoParentChoose1View.setOnClickListener(null);
        rdoParentChoose1View = null;
        rdoParentChoose2View.setOnClickListener(null);
        rdoParentChoose2View = null;
        rdoParentChoose3View.setOnClickListener(null);
        rdoParentChoose3View = null;
        rdoParentChoose4View.setOnClickListener(null);
        rdoParentChoose4View = null;
        rdoParentChoose5View.setOnClickListener(null);
        rdoParentChoose5View = null;
        rdoParentChoose6View.setOnClickListener(null);
        rdoParentChoose6View = null;
        rdoParentChoose7View.setOnClickListener(null);
        rdoParentChoose7View = null;
        rdoParentChoose8View.setOnClickListener(null);
        rdoParentChoose8View = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // Done last, so a second unbind() finds null and throws before touching the already
        // cleared view fields.
        this.target = null;
    }
}
