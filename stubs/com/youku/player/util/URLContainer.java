// Replacement for the player SDK's URLContainer, which isn't served: the URL encoding of a query.
package com.youku.player.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLContainer {
    public static String getTextEncoder(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
