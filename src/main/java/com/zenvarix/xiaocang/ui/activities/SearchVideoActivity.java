/*
 * Shows search results passed in the launching intent. launch copies a Bundle into the intent's
 * extras. onCreate sets the screen title from "title" and fills a plain ListView from the
 * "VideoBeans" list, one VideoBean.toString per row.
 */
package com.zenvarix.xiaocang.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvarix.xiaocang.bean.VideoBean;

import java.util.List;

/** The search results: the query as title over the list of videos found. */
public class SearchVideoActivity extends AppCompatActivity {
    public static void launch(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, SearchVideoActivity.class).putExtras(bundle));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras, as launch gives it, or getExtras is null here.
        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("title"));
        ListView list = new ListView(this);
        // A "VideoBeans" value that is not a List fails with ClassCastException.
        list.setAdapter(new ArrayAdapter<VideoBean>(this, android.R.layout.simple_list_item_1,
                (List<VideoBean>) bundle.getSerializable("VideoBeans")));
        setContentView(list);
    }
}
