/*
 * No arguments are set, so the list shows empty and unsearched.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class MyHistoryFragment extends VideoListFragment {
    public static MyHistoryFragment newInstance() {
        return new MyHistoryFragment();
    }
}
