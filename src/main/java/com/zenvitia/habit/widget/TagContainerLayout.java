/*
 * Lays out habit tags in wrapping rows. setTags builds one TagView per bean, passing its list
 * index and the bean. The click listener is stored so later setTags calls pass it on, and
 * setOnTagClickListener also pushes it into the tags already shown. onMeasure and onLayout apply
 * the same wrapping rule with the same 8dp spacing between tags and between lines, so the measured
 * height matches where the tags end up.
 */
package com.zenvitia.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitia.habit.bean.HabitTag;

import java.util.List;

/**
 * Flow layout of habit tags: one TagView per habit, left to right, wrapping onto a new line when
 * the width runs out.
 */
public class TagContainerLayout extends ViewGroup {

    private final int spacing;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** Replaces the tags; a null list clears them. */
    public void setTags(List<HabitTag.HABITLISTBean> tags) {
        removeAllViews();
        // removeAllViews has already run, so a null list leaves the container empty.
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            TagView tag = new TagView(getContext(), i, tags.get(i));
            // The listener may still be null here; TagView then clears its click handlers.
            tag.setOnTagClickListener(onTagClickListener);
            addView(tag);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
        // The cast relies on every child being a TagView, which holds while children are added
        // only by setTags.
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, and all tags sit on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag is measured at most one line wide; Math.max keeps the size from going
            // negative when padding exceeds the given width.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // The lineWidth > 0 test keeps a tag wider than the line from leaving an empty line
            // above it. With maxWidth 300, spacing 24 and tags of 150 and 140, 150 + 24 + 140 =
            // 314 exceeds 300, so the second tag wraps.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line's height is added after the loop; with no tags the height is just the
        // padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap rule as onMeasure, with x past the left padding standing for a
            // non-empty line, but here it is checked against the laid-out width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
