/*
 * Video tab page whose search query is 最新视频, stored by withSeries.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class LaoShiOneFragment extends VideoListFragment {
    public static LaoShiOneFragment newInstance() {
        return withSeries(new LaoShiOneFragment(), "最新视频");
    }
}
