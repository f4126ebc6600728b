/*
 * Gives activities three layout helpers. One is the status bar's pixel height, read from the
 * platform dimen resource, which is 0 when that resource is missing. The others report the
 * translucent-status window flag and return the bottom navigation view.
 */
package com.zenvarix.xiaocang.ui.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.zenvarix.xiaocang.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class BaseActivity extends AppCompatActivity {
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean hasTranslucentStatusBar() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public BottomNavigation getBottomNavigation() {
        // This is null if the current layout has no view with that id.
        return (BottomNavigation) findViewById(R.id.BottomNavigation);
    }
}
