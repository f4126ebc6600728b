/*
 * Fills a list page from the video search. withSeries stores a series name in the fragment's
 * arguments. onActivityCreated builds the search URL from that name and queues a StringRequest on
 * the shared Volley queue. On reply, ParseSearchUtils turns the page into VideoBeans, shown one
 * title per row. Without arguments, or after a request error, the list gets an empty adapter, so
 * the 暂无内容 empty text shows.
 */
package com.zenvarix.xiaocang.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.youku.player.util.URLContainer;
import com.zenvarix.xiaocang.bean.VideoBean;
import com.zenvarix.xiaocang.connection.VolleySingleton;
import com.zenvarix.xiaocang.utils.ParseSearchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list page of every tab. A video tab's page is given its series and lists what the video
 * search finds for it; a page without one (downloads, history) has nothing to list.
 */
public class VideoListFragment extends ListFragment {
    static <T extends VideoListFragment> T withSeries(T fragment, String series) {
        Bundle args = new Bundle();
        args.putString("series", series);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("暂无内容");
        if (getArguments() == null) {
            show(new ArrayList<VideoBean>());
            return;
        }
        // The series is URL-encoded and put after q_ in the search path.
        String url = "http://www.soku.com/search_video/q_" + URLContainer.getTextEncoder(getArguments().getString("series"));
        VolleySingleton.getInstance().addToRequestQueue(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                show(ParseSearchUtils.parseItems(response).getmItemList());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                show(new ArrayList<VideoBean>());
            }
        }));
    }

    /**
     * Volley delivers replies on the main thread later, possibly after the fragment has detached.
     * getActivity is null then, and the result is dropped.
     */
    private void show(List<VideoBean> videos) {
        if (getActivity() != null) {
            setListAdapter(new ArrayAdapter<VideoBean>(getActivity(), android.R.layout.simple_list_item_1, videos));
        }
    }
}
