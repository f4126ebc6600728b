/*
 * Video tab page whose search query is 小莫解说, stored by withSeries.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class LaoShiFourFragment extends VideoListFragment {
    public static LaoShiFourFragment newInstance() {
        return withSeries(new LaoShiFourFragment(), "小莫解说");
    }
}
