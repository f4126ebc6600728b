package com.zenvarix.xiaocang.utils;

import com.zenvarix.xiaocang.bean.VideoBean;
import com.zenvarix.xiaocang.responses.ItemResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class ParseSearchUtils {
    /** One VideoBean per video block (div.v) of the search page: its link's title and address. */
    public static ItemResponse parseItems(String html) {
        ArrayList<VideoBean> videos = new ArrayList<VideoBean>();
        for (Element link : Jsoup.parse(html).select("div.v a[href]")) {
            videos.add(new VideoBean(link.attr("title"), link.attr("href")));
        }
        ItemResponse itemResponse = new ItemResponse();
        itemResponse.setmItemList(videos);
        return itemResponse;
    }
}
