/*
 * Shows one page of the app guide. The page index comes from the "DATA" argument and picks a
 * drawable from imageGuides. Only the last page shows btn_confirm, which opens WelcomeActivity and
 * finishes the hosting activity so the guide is not kept behind it.
 */
package com.zenvitia.habit.add.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.fragment.BaseFragment;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_fragment_guide)
    ImageView ivFragmentGuide;

    private int position;
    /**
     * Five pages, indices 0 to 4. The array length decides which index counts as the last page.
     */
    public static int[] imageGuides = new int[]{R.drawable.image_guide0, R.drawable.image_guide1, R.drawable.image_guide2, R.drawable.image_guide3, R.drawable.image_guide4};
    @BindView(R.id.btn_confirm)
    View btn_confirm;

    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_layout_guide, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        // getInt returns 0 when "DATA" is missing, so such a fragment shows the first image.
        position = getArguments().getInt("DATA");
        // An index past the end leaves the layout's default image instead of throwing.
        if (imageGuides.length > position) {
            ivFragmentGuide.setImageResource(imageGuides[position]);
        }
        // With five images only position 4 shows the confirm button.
        if (position == imageGuides.length - 1) {
            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(WelcomeActivity.class);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }
}
