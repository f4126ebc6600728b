package com.zenvarix.xiaocang.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenvarix.xiaocang.R;
import com.zenvarix.xiaocang.ui.fragments.MyCachedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, with MainActivity started as Android starts it and the search stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final List<String> VIDEO_TABS = Arrays.asList("最新视频", "小莫解说", "苦笑学堂", "神探苍英雄百科");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startSearchStandIn() throws Exception {
        // Port 0 lets the system pick a free port. The proxy properties make HttpURLConnection
        // send every plain-http request to this server, whatever host the URL names.
        int port = search.SearchServer.start(0, "stubs/catalogue.txt").getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zenvarix.xiaocang");
        // Confirms the manifest's launcher entry is MainActivity, so the test starts the app as a
        // launcher would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create to resume and makes its window visible.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // The paused main looper runs posted work only when told to. This call runs everything
        // queued now, including Volley's deliveries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 400 times at 25 ms, about 10 s, idling the looper after each sleep. The
        // final assert fails if the condition never held.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.call());
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            titles.add(activity.tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private Object page(int position) {
        // FragmentPagerAdapter finds the page by a tag built from getItemId, so this returns the
        // attached fragment rather than a new one.
        return activity.viewPager.getAdapter().instantiateItem(activity.viewPager, position);
    }

    private ListView currentList() {
        return ((ListFragment) page(activity.viewPager.getCurrentItem())).getListView();
    }

    private void selectEntry(int index) {
        activity.getBottomNavigation().setSelectedIndex(index, false);
        // Idling after the selection lets any work it posted run before the checks.
        idle();
    }

    private AutoCompleteTextView openSearch() {
        // This runs the search item's click listener, installed by the search view's setMenuItem,
        // which opens the field.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        assertTrue(activity.searchView.isSearchOpen());
        // The search view gives its input the id android.R.id.edit.
        return (AutoCompleteTextView) activity.searchView.findViewById(android.R.id.edit);
    }

    @Test
    public void startsWithVideoTabsBannerAndBottomMenu() {
        assertEquals(VIDEO_TABS, tabTitles());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        // The one child expected is the banner placeholder.
        assertEquals(1, activity.bannerAdContainer.getChildCount());
        assertEquals(4, activity.getBottomNavigation().getMenuItemCount());
    }

    @Test
    public void tabsAndPagerStayInStep() {
        // Checks both directions: selecting a tab moves the pager, and moving the pager selects
        // the tab.
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(3);
        assertEquals(3, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void bottomMenuSwitchesSections() {
        selectEntry(1);
        assertEquals(Arrays.asList("已经缓存", "正在缓存"), tabTitles());
        assertTrue(page(0) instanceof MyCachedFragment);
        // The cached page has no series, so its list is empty and no request is made.
        assertEquals(0, currentList().getCount());
        selectEntry(2);
        assertEquals(Arrays.asList("观看历史", "我的收藏"), tabTitles());
        selectEntry(3);
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        // The About section hides pager and tabs and puts a single TextView in fragmentContent.
        assertEquals("小苍视频\n版本 1.0", ((TextView) activity.fragmentContent.getChildAt(0)).getText().toString());
        selectEntry(0);
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(VIDEO_TABS, tabTitles());
        assertEquals(activity.getSupportFragmentManager().getFragments().get(0), page(0));
    }

    @Test
    public void eachVideoTabListsItsSeries() throws Exception {
        for (int tab = 0; tab < 4; tab++) {
            activity.tabLayout.getTabAt(tab).select();
            idle();
            // Each series is expected to match two catalogue lines; the list must show their
            // titles.
            await(() -> currentList().getCount() == 2);
            assertTrue(currentList().getItemAtPosition(1).toString().startsWith(VIDEO_TABS.get(tab)));
        }
    }

    @Test
    public void searchOpensResultsOnlyWhenVideosAreFound() throws Exception {
        AutoCompleteTextView field = openSearch();
        assertEquals(4, field.getAdapter().getCount());
        // A query with no matches must start nothing, while 小莫 must open the results screen.
        field.setText("没有这个视频");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        field.setText("小莫");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("小莫", results.getStringExtra("title"));
        assertEquals(2, ((List<?>) results.getSerializableExtra("VideoBeans")).size());
        // The wait and second idle make sure the unmatched query's reply started no further
        // screen.
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The captured intent builds the results screen, whose title and two rows are then
        // checked.
        SearchVideoActivity screen = Robolectric.buildActivity(SearchVideoActivity.class, results).setup().get();
        assertEquals("小莫", screen.getTitle().toString());
        assertEquals(2, ((ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getCount());
    }

    @Test
    public void voiceResultFillsFieldWithoutSubmitting() {
        AutoCompleteTextView field = openSearch();
        // Passes a recogniser result as MaterialSearchView's request would receive it. The first
        // candidate fills the field, and the search stays open because nothing is submitted.
        activity.onActivityResult(MaterialSearchView.REQUEST_VOICE, MainActivity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("苦笑学堂", "苦笑"))));
        assertEquals("苦笑学堂", field.getText().toString());
        assertTrue(activity.searchView.isSearchOpen());
    }

    @Test
    public void backClosesSearchThenAsksAgain() {
        openSearch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back only closes the open search, with no toast; the second shows the exit
        // prompt.
        activity.dispatchKeyEvent(back);
        assertFalse(activity.searchView.isSearchOpen());
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyReleasesTheBanner() {
        // Destroying the activity must empty the banner container.
        controller.pause().stop().destroy();
        assertEquals(0, activity.bannerAdContainer.getChildCount());
    }
}
