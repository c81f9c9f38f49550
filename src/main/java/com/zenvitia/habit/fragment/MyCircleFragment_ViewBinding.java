/*
 * Generated ButterKnife binding for MyCircleFragment. It assigns the count label and the three
 * lists from the inflated view, and attaches click listeners that call the fragment's search and
 * three "more" methods. unbind undoes both: it clears the fields, detaches each listener and drops
 * the reference to the fragment, after which a second call throws.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.MyListView;

public class MyCircleFragment_ViewBinding<T extends MyCircleFragment> implements Unbinder {
	protected T target;

	/**
	 * These four fields keep the clicked views so that unbind can remove their listeners. Without
	 * them, the views would keep calling back into a fragment whose bindings are already cleared.
	 */
	private View view2131296921;
	private View view2131297915;
	private View view2131297914;
	private View view2131297913;

	@UiThread
	public MyCircleFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when an id is missing or has an unexpected type, so the
		// layout must contain every bound id.
		target.tv_wode_num = Utils.findRequiredViewAsType(source, R.id.tv_my_circle_wode_num, "field 'tv_wode_num'", TextView.class);
		target.list_wode= Utils.findRequiredViewAsType(source, R.id.list_my_circle_wode, "field 'list_wode'", MyListView.class);
		target.list_richang= Utils.findRequiredViewAsType(source, R.id.list_my_circle_richang, "field 'list_richang'", MyListView.class);
		target.list_huodong= Utils.findRequiredViewAsType(source, R.id.list_my_circle_huodong, "field 'list_huodong'", MyListView.class);
		view2131296921 = Utils.findRequiredView(source, R.id.lin_circle_my_search, "method 'search'");
		// DebouncingOnClickListener drops a rapid repeated click before handing the click to
		// doClick, so one tap starts only one screen.
		view2131296921.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.search();
			}
		});
		view2131297915 = Utils.findRequiredView(source, R.id.tv_my_circle_more_wode, "method 'moreWode'");
		view2131297915.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.moreWode();
			}
		});
		view2131297914 = Utils.findRequiredView(source, R.id.tv_my_circle_more_richang, "method 'moreRichang'");
		view2131297914.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.moreRichang();
			}
		});
		view2131297913 = Utils.findRequiredView(source, R.id.tv_my_circle_more_huodong, "method 'moreHuodong'");
		view2131297913.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.moreHuodong();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice, since target is cleared at the end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_wode_num=null;
		target.list_wode=null;
		target.list_richang=null;
		target.list_huodong=null;

		view2131296921.setOnClickListener(null);
		view2131296921 = null;
		view2131297915.setOnClickListener(null);
		view2131297915 = null;
		view2131297914.setOnClickListener(null);
		view2131297914 = null;
		view2131297913.setOnClickListener(null);
		view2131297913 = null;

		this.target = null;
	}
}
