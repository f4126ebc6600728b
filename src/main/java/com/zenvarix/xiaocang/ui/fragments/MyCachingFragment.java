/*
 * No arguments are set, so the list shows empty and unsearched.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class MyCachingFragment extends VideoListFragment {
    public static MyCachingFragment newInstance() {
        return new MyCachingFragment();
    }
}
