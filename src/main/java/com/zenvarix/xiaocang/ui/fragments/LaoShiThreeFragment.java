/*
 * Video tab page whose search query is 神探苍英雄百科, stored by withSeries.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class LaoShiThreeFragment extends VideoListFragment {
    public static LaoShiThreeFragment newInstance() {
        return withSeries(new LaoShiThreeFragment(), "神探苍英雄百科");
    }
}
