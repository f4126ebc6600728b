/*
 * Copies eight views from the inflated layout into MainActivity's fields by resource id, and
 * clears them again. bind does one lookup per field: findRequiredView fails with an error carrying
 * the given field description if the id is absent, and castView converts the found View to the
 * field's declared type. unbind sets all eight fields to null so the activity keeps no view
 * references afterwards.
 */
package com.zenvarix.xiaocang.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvarix.xiaocang.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout exists, because each lookup searches source for a view that is
   * already inflated; MainActivity reaches this through ButterKnife.bind right after
   * setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'fragmentContent'");
    target.fragmentContent = finder.castView(view, R.id.fragment_content, "field 'fragmentContent'");
    view = finder.findRequiredView(source, R.id.banner_adcontainer, "field 'bannerAdContainer'");
    target.bannerAdContainer = finder.castView(view, R.id.banner_adcontainer, "field 'bannerAdContainer'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
  }

  /**
   * Once this runs, the activity's view fields stay null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.fragmentContent = null;
    target.bannerAdContainer = null;
    target.searchView = null;
  }
}
