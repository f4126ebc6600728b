/*
 * No arguments are set, so the list shows empty and unsearched.
 */
package com.zenvarix.xiaocang.ui.fragments;

public class MyFavouritFragment extends VideoListFragment {
    public static MyFavouritFragment newInstance() {
        return new MyFavouritFragment();
    }
}
