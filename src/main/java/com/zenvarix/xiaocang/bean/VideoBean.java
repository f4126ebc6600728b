package com.zenvarix.xiaocang.bean;

import java.io.Serializable;

/** A video of the search: its title and the link to its page. */
public class VideoBean implements Serializable {
    private final String title;
    private final String link;

    public VideoBean(String title, String link) {
        this.title = title;
        this.link = link;
    }

    /** Lists show the title. */
    @Override
    public String toString() {
        return title;
    }
}
