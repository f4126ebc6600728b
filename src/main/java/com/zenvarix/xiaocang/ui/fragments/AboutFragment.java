/*
 * Builds the About page in code as one centred TextView. It holds the app label, a newline, then
 * 版本 and the versionName of the app's own package. For example, label 小苍视频 and version 1.0 give
 * "小苍视频\n版本 1.0".
 */
package com.zenvarix.xiaocang.ui.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The About page: the app's name and version. */
public class AboutFragment extends Fragment {
    public AboutFragment() {
    }

    /**
     * The context is unused; the activity is read only once the fragment is attached.
     */
    public AboutFragment(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView about = new TextView(getActivity());
        about.setGravity(Gravity.CENTER);
        PackageManager pm = getActivity().getPackageManager();
        // The running app's own package is expected to be found, so the checked exception is
        // rethrown unchecked.
        try {
            String version = pm.getPackageInfo(getActivity().getPackageName(), 0).versionName;
            about.setText(getActivity().getApplicationInfo().loadLabel(pm) + "\n版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return about;
    }
}
