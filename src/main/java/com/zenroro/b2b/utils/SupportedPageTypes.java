package com.zenroro.b2b.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The CMS page types the app can open.
 */
public class SupportedPageTypes {

    /**
     * Redirection types a brand page story may carry: the ones BrandPresenter.redirect opens.
     */
    public static class BrandSupportedTypes {
        private static final Set<String> PRIMARY_STORY_TYPES = new HashSet<>(Arrays.asList(
                "externalblog", "internalblog", "externalurl", "video", "link", "social",
                "nnnowurl", "product", "brand", "collection", "youtubeurl"));

        /**
         * Matched in lowercase, as redirect matches; null is not supported.
         */
        public static boolean isSupportedBrandPrimaryStories(String type) {
            return type != null && PRIMARY_STORY_TYPES.contains(type.toLowerCase());
        }
    }
}
