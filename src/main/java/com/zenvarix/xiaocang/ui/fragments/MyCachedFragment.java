/*
 * No arguments are set, so the list shows empty and unsearched.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class MyCachedFragment extends VideoListFragment {
    public static MyCachedFragment newInstance() {
        return new MyCachedFragment();
    }
}
