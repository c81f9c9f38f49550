package com.zenvitia.habit.scroll.tools;

/**
 * for fragment notify hold up manager to handle observer
 * 
 */
public interface ScrollableFragmentListener {

    /**
     * register the {@link ScrollableListener} of a fragment
     * 
     * @param listener
     *            the {@link ScrollableListener} from the fragment.
     * @param scrollIndex
     *            current scroll position
     */
    void onFragmentAttached(ScrollableListener listener, int scrollIndex);

    /**
     * unregister the {@link ScrollableListener} of a fragment
     * 
     * 
     * @param listener
     *            the {@link ScrollableListener} from the fragment
     * @param scrollIndex
     *            current scroll position
     */
    void onFragmentDetached(ScrollableListener listener, int scrollIndex);
}
