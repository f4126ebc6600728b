/*
 * Runs the main screen: a toolbar with a search view, a tab strip over a view pager, a frame for
 * one standalone fragment, and banner and interstitial ads. onCreate binds the views, and initView
 * builds a single pager adapter plus three static pairs of tab titles and fragments. Choosing a
 * bottom-navigation item swaps which pair the adapter shows, or hides the pager and puts an about
 * fragment in the frame. A submitted query becomes a GET request whose parsed results open
 * SearchVideoActivity, and the back key closes the search first, then needs a second press to
 * exit.
 */
package com.zenvarix.xiaocang.ui.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.IdRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenvarix.xiaocang.R;
import com.zenvarix.xiaocang.bean.VideoBean;
import com.zenvarix.xiaocang.connection.VolleySingleton;
import com.zenvarix.xiaocang.responses.ItemResponse;
import com.zenvarix.xiaocang.ui.adapter.TabFragmentAdapter;
import com.zenvarix.xiaocang.ui.fragments.AboutFragment;
import com.zenvarix.xiaocang.ui.fragments.LaoShiFourFragment;
import com.zenvarix.xiaocang.ui.fragments.LaoShiOneFragment;
import com.zenvarix.xiaocang.ui.fragments.LaoShiThreeFragment;
import com.zenvarix.xiaocang.ui.fragments.LaoShiTwoFragment;
import com.zenvarix.xiaocang.ui.fragments.MyCachedFragment;
import com.zenvarix.xiaocang.ui.fragments.MyCachingFragment;
import com.zenvarix.xiaocang.ui.fragments.MyFavouritFragment;
import com.zenvarix.xiaocang.ui.fragments.MyHistoryFragment;
import com.zenvarix.xiaocang.utils.ParseSearchUtils;
import com.youku.player.util.URLContainer;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;
import it.sephiroth.android.library.bottomnavigation.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the bottom-navigation listener in initializeBottomNavigation, so onMenuItemSelect
 * drives which content is visible.
 */
@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class MainActivity extends BaseActivity implements BottomNavigation.OnMenuItemSelectionListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.fragment_content)
    FrameLayout fragmentContent;
    @Bind(R.id.banner_adcontainer)
    RelativeLayout bannerAdContainer;
    @Bind(R.id.search_view)
    MaterialSearchView searchView;
    /**
     * Set in initView and used both by the pager adapter and by the transaction that places the
     * about fragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the last exit-hint toast; 0 until the first back press.
     */
    private long firstTime=0;
    /**
     * One adapter serves all three tabbed sections, and setDatas switches its titles and fragments
     * in place.
     */
    private TabFragmentAdapter adapter;

    private IMvBannerAd bannerad = null;
    /**
     * These lists are static, so every instance of the activity shares them, and each run of
     * initView replaces them with new fragments.
     */
    private static List<Fragment> videoFragments;
    private static List<String> videoTitles;
    private static List<Fragment> downloadFragments;
    private static List<String> downloadTitles;
    private static List<Fragment> historyFragments;
    private static List<String> historyTitles;
    public static final String UPDATE_ACTION = "com.zenvarix.update";
    public static final String UPDATE_ACTION_CACHED = "com.zenvarix.update_cached";
    /**
     * Stays null until initView creates it, which is why onMenuItemSelect checks it before
     * showing.
     */
    private IMvInterstitialAd interstitialAd = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and the toolbar field is
        // null until bound, so setSupportActionBar has to come after.
        super.onCreate(savedInstanceState);
        BottomNavigation.DEBUG = false;
        setContentView(getActivityLayoutResId());
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final float density = getResources().getDisplayMetrics().density;
        MiscUtils.log(TAG, Log.INFO, "screen density: %g", density);
        int statusbarHeight = getStatusBarHeight();
        boolean translucentStatus = hasTranslucentStatusBar();
        // With a translucent status bar the coordinator is pulled up under the bar and the toolbar
        // pushed back down by the same amount; for a 72 px bar the margins become -72 and +72.
        if (translucentStatus) {
            Log.d(TAG, "hasTranslucentStatusBar");
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                params.topMargin = -statusbarHeight;
            }
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                params.topMargin = statusbarHeight;
            }
        }
        initializeBottomNavigation(savedInstanceState);
        // initView uses the bound views and the bottom navigation, so it has to run last.
        initView();
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        Mvad.activityDestroy(this);
    }
    
    private void initView() {
    	// The adapter must be attached before setupWithViewPager, because the tab layout builds
    	// its tabs from the pager's adapter.
    	fragmentManager = getSupportFragmentManager();
    	adapter = new TabFragmentAdapter(fragmentManager,this);
    	viewPager.setAdapter(adapter);
    	tabLayout.setupWithViewPager(viewPager);
    	// The banner is placed into bannerAdContainer straight away, while the interstitial is
    	// only created here and shown later from onMenuItemSelect.
    	bannerad = Mvad.showBanner(bannerAdContainer,this, "BANNER_AD_ID", false);
        bannerad.showAds(this);

        interstitialAd = Mvad.showInterstitial(this, "INTERSTITIAL_AD_ID", false);
        // Every callback is empty, so ad events never change the screen.
        interstitialAd.setAdEventListener(new IMvAdEventListener() {
            public void onAdviewGotAdSucceed() {

            }
            public void onAdviewGotAdFail() {

            }
            public void onAdviewIntoLandpage() {
            }
            public void onAdviewDismissedLandpage() {
            }

            public void onAdviewClicked() {
            }
            public void onAdviewClosed() {

            }

            public void onAdviewDestroyed() {
            }
        });
    	
    	
        // New lists are built on each call, so fragments from an earlier run of initView are
        // dropped.
        videoFragments= new ArrayList<Fragment>();
        downloadFragments= new ArrayList<Fragment>();
        historyFragments= new ArrayList<Fragment>();
        
        videoFragments.add(LaoShiOneFragment.newInstance());
        videoFragments.add(LaoShiFourFragment.newInstance());
        videoFragments.add(LaoShiTwoFragment.newInstance());
        videoFragments.add(LaoShiThreeFragment.newInstance());
        
        videoTitles = new ArrayList<String>();
        // Titles pair with fragments by index, so title i labels fragment i and both lists must
        // stay in the same order.
        videoTitles.add("最新视频");
        videoTitles.add("小莫解说");
        videoTitles.add("苦笑学堂");
        videoTitles.add("神探苍英雄百科");
		tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.grey_1000));
		tabLayout.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.VISIBLE);
		// The first content shown is the video section, matching the bottom navigation's default
		// index 0.
		adapter.setDatas(videoTitles, videoFragments);
		
        downloadTitles = new ArrayList<String>();
        downloadTitles.add("已经缓存");
        downloadTitles.add("正在缓存");
        downloadFragments.add(MyCachedFragment.newInstance());
        downloadFragments.add(MyCachingFragment.newInstance());
        
        historyTitles = new ArrayList<String>();
        historyTitles.add("观看历史");
        historyTitles.add("我的收藏");
        historyFragments.add(MyHistoryFragment.newInstance());
        historyFragments.add(MyFavouritFragment.newInstance());
        
        // This listener moves the pager when a tab is picked, and the page listener added below
        // moves the tab when the pager is swiped, so the two stay in step.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        // Only submitting a query starts a search; text changes while typing do nothing.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getSearchVideo(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A voice result places its first match into the search field without submitting it; empty
        // or missing matches are ignored, and other requests go to the superclass.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected int getActivityLayoutResId() {
        return R.layout.activity_main;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initializeBottomNavigation(final Bundle savedInstanceState) {
        // The default index is set only on a fresh start, so a selection restored from saved state
        // is not overwritten.
        if (savedInstanceState == null) {
            getBottomNavigation().setDefaultSelectedIndex(0);
        }
        getBottomNavigation().setOnMenuItemClickListener(this);
    }

    @Override
    public void onMenuItemSelect(@IdRes int itemId, int position, boolean fromUser) {
    	Log.i(TAG, "onMenuItemSelect(" + itemId + ", " + position + ")");
    	// Removes any badge shown on the item the user just selected.
    	getBottomNavigation().getBadgeProvider().remove(itemId);
        Log.i(TAG, "onMenuItemReselect(" + itemId + ", " + position + ")");
		// show the interstitial ad on roughly one in three selections
		int randomNum = (int)(1+Math.random()*500);
		if(randomNum % 3 == 0) {
			if(interstitialAd != null) {
				interstitialAd.showAds(this);
			}
		}
    	// Positions 0 to 2 show the tabbed pager with a different title and fragment pair;
    	// position 3 hides the pager and uses the frame; any other position changes nothing.
    	switch(position) {
    		case 0:
    			tabLayout.setVisibility(View.VISIBLE);
    			// The four video tabs scroll, while the two-tab sections below use fixed tabs that
    			// share the width.
    			tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    			viewPager.setVisibility(View.VISIBLE);
    			fragmentContent.setVisibility(View.GONE);
    			adapter.setDatas(videoTitles, videoFragments);
    			break;
    		case 1:
    			tabLayout.setVisibility(View.VISIBLE);
    			tabLayout.setTabMode(TabLayout.MODE_FIXED);
    			viewPager.setVisibility(View.VISIBLE);
    			fragmentContent.setVisibility(View.GONE);
    			adapter.setDatas(downloadTitles, downloadFragments);
    			break;
    		case 2:
    			tabLayout.setVisibility(View.VISIBLE);
    			tabLayout.setTabMode(TabLayout.MODE_FIXED);
    			viewPager.setVisibility(View.VISIBLE);
    			fragmentContent.setVisibility(View.GONE);
    			adapter.setDatas(historyTitles, historyFragments);
    			break;
    		case 3:
    			tabLayout.setVisibility(View.GONE);
    			viewPager.setVisibility(View.GONE);
    			fragmentContent.setVisibility(View.VISIBLE);
    			// A new AboutFragment is created on every selection and replaces whatever is in
    			// the frame.
    			FragmentTransaction transaction = fragmentManager.beginTransaction();
    			AboutFragment aboutFragment = new AboutFragment(this);
    			transaction.replace(R.id.fragment_content, aboutFragment).commit();
    			break;
    	}
    }

    @Override
    public void onMenuItemReselect(@IdRes int itemId, int position, boolean fromUser) {
    }

    @Override
    public void onBackPressed() {
        // While the search view is open, back only closes it and the activity stays.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
    }
        }
    
    private void getSearchVideo(final String query) {
    	// The query is encoded before it goes into the URL path, so spaces and non-ASCII text do
    	// not break the request.
    	String encodedQuery = URLContainer.getTextEncoder(query);
    	String url = "http://www.soku.com/search_video/q_"+encodedQuery;
    	StringRequest stringRequest = new StringRequest(Request.Method.GET,
				url,new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A parse with no videos opens nothing and shows no message; only a
						// network or HTTP error shows the failure toast.
						if(null != response){
							ItemResponse itemResponse = ParseSearchUtils.parseItems(response);
							// The cast requires the parser's list to be an ArrayList, which
							// putSerializable accepts because ArrayList is Serializable.
							ArrayList<VideoBean> videoBeens = (ArrayList<VideoBean>) itemResponse.getmItemList();
							if (videoBeens != null && videoBeens.size() > 0) {
								Bundle bundle = new Bundle();
								bundle.putSerializable("VideoBeans",videoBeens);
								// SearchVideoActivity receives the results under the key
								// "VideoBeans" and the raw query under "title".
								bundle.putString("title", query);
								SearchVideoActivity.launch(MainActivity.this,bundle);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Toast.makeText(MainActivity.this, "搜索失败", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<>();
				headers.put("Accept","application/json, text/javascript, */*; q=0.01");
				headers.put("User-Agent","Mozilla/5.0 (Windows NT 10.0; WOW64; rv:44.0) Gecko/20100101 Firefox/44.0");
				headers.put("Connection","keep-alive");
				return headers;
			}
		};
		// Volley runs the request in the background and delivers onResponse or onErrorResponse on
		// the main thread.
		VolleySingleton.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Links the toolbar's search action to the search view, which opens when the item is
        // tapped.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a move, the pager asks its parents not to intercept the gesture; returning true marks
        // every touch that reaches the activity as handled.
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE: {
        	viewPager.requestDisallowInterceptTouchEvent(true);
        	getBottomNavigation().requestDisallowInterceptTouchEvent(false);
        }
        break;
        }
        return true;
    }
    
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so super.onKeyUp never handles it, and an open
			// search is closed before the exit logic runs.
			if (searchView.isSearchOpen()) { onBackPressed(); return true; }
			long secondTime = System.currentTimeMillis();
			// firstTime starts at 0, so the first press always shows the toast. A second press
			// within 2000 ms of the last toast exits, while a later press shows the toast
			// again and restarts the window.
			if (secondTime - firstTime > 2000) {
				// 提示用户再按一次,退出
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;
			} else {
				// Ends the whole process at once rather than finishing the activity.
				System.exit(0);
				return true;
			}
		}
		// Keys other than back get the default handling.
		return super.onKeyUp(keyCode, event);
	}
}
