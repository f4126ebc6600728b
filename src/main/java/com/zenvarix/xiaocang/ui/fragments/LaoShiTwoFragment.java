/*
 * Video tab page whose search query is 苦笑学堂, stored by withSeries.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class LaoShiTwoFragment extends VideoListFragment {
    public static LaoShiTwoFragment newInstance() {
        return withSeries(new LaoShiTwoFragment(), "苦笑学堂");
    }
}
