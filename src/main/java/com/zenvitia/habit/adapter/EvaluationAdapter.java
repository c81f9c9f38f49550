/*
 * Holds a list of tag strings for a BaseAdapter and reports one item per tag. It also keeps a
 * TagSelect callback registered through setOnTagSelect.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
	private Context ctx;
	private List<String> allTag;

	private TagSelect tagSelect;

	
	public EvaluationAdapter(Context ctx,List<String> allTag) {
		super();
		this.ctx = ctx;
		this.allTag = allTag;
	}
	@Override
	public int getCount() {
		return allTag.size();
	}
	/**
	 * Replaces any callback stored earlier; passing null clears it.
	 */
	public void setOnTagSelect(TagSelect tagSelect) {
		this.tagSelect=tagSelect;


	}
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return null;
	}
	public interface TagSelect{
		void onSeletct(String tag);

	}

	
}
