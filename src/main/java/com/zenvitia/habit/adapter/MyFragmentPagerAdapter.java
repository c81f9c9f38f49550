/*
 * A fragment pager over a list of fragments. UpdateList refills that list in place and notifies
 * the pager; because getItemPosition always returns POSITION_NONE, every page is then rebuilt.
 * setLists swaps the list reference without notifying.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> mList;
	private static final String TAG = MyFragmentPagerAdapter.class
			.getSimpleName();
	private Context mContext;

	public MyFragmentPagerAdapter(FragmentManager supportFragmentManager,
                                  Context applicationContext) {
		super(supportFragmentManager);
		this.mContext = applicationContext;
		mList = new ArrayList<Fragment>();
	}

	public void setLists(ArrayList<Fragment> aList) {
		// Adopts the caller's list itself, so a later UpdateList clears and refills that same list
		// object.
		this.mList = aList;
	}

	public void UpdateList(ArrayList<Fragment> alist) {
		mList.clear();
		mList.addAll(alist);
		this.notifyDataSetChanged();
	}
	@Override
	public Fragment getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	// Forces all pages to be recreated on notifyDataSetChanged
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
