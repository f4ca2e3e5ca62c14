/*
 * Holds the string keys and values shared by the master-template screens: bundle and event keys,
 * product carousel types, page and redirection type names, and layout sizes.
 */
package com.zenroro.basetemplate.mastertemplate;

public class Constants {

    public static class ProductCarouselTypes {
        public static final String COLLECTION = "collection";
        public static final String NEW_ARRIVALS = "newArrivals";
        public static final String ON_SALE = "onSale";

    }

    public static final String VALUE = "value";


    /**
     * The page types mix letter case. Every CMS_TYPE value is lowercase so that it matches the
     * lowercased type compared in the presenter's redirect.
     */
    public static class PageTypes {
        public static final String TYPE_COLLECTION = "Collection";
        public static final String TYPE_STYLE = "Style";
        /**
         * The same word as TYPE_STYLE in lowercase, so it matches a type after lowercasing.
         */
        public static final String TYPE_STYLE1 = "style";
        public static final String TYPE_BRAND = "Brand";
        public static final String BRAND_MASTER_TEMPLATE = "brandMasterTemplate";
        public static final String BRAND_MASTER_TEMPLATE_TWO = "BrandMasterTemplate2";
        public static final String BRAND_MASTER_TEMPLATE_THREE = "BrandMasterTemplate3";
        public static final String CATEGORY_MASTER_TEMPLATE = "collectionMasterTemplate";
        public static final String PRODUCT_LIST_BANNER = "ProductListBanner";

        public static final String blogPage1="BlogPageI/";
        public static final String blogPage2="BlogPageII/";
        public static final String blogPage3="BlogPageIII/";


        public static final String CMS_TYPE_PRODUCT = "product";
        public static final String CMS_TYPE_BRAND = "brand";
        public static final String CMS_TYPE_COLLECTION = "collection";
        public static final String CMS_TYPE_VIDEO = "video";
        public static final String CMS_TYPE_INTERNAL_BLOG = "internalblog";
        public static final String CMS_TYPE_EXTERNAL_URL = "externalurl";
        public static final String CMS_TYPE_YOUTUBE = "youtubeurl";
        public static final String CMS_TYPE_EXTERNAL_BLOG = "externalblog";
        public static final String CMS_TYPE_SOCIAL = "social";
        public static final String CMS_TYPE_NNNOW_URL = "nnnowurl";
        /**
         * No branch of the presenter's redirect handles this value.
         */
        public static final String CMS_TYPE_INLINE_VIDEO = "inline_video";
        public static final String CMS_TYPE_LINK = "link";


    }

    public static final int BLOGGER_IMAGE_SIZE = 60;
    public static final int PADDING_CONFIG_ONE = 24;
    public static final int PADDING_CONFIG_TWO = 40;

    public static final String TYPE = "TYPE";
    public static final String USER_TYPE = "END_USER";
    /**
     * Bundle key under which items and redirection arguments travel in events and intents.
     */
    public final static String ARGUMENTS = "ARGUMENTS";
    /**
     * Page size for collection-based listing requests; it equals the literal 20 used for
     * brand-based ones.
     */
    public static final int PAGINATION_PAGE_SIZE = 20;
    public final static String SOCIAL_USER = "SOCIAL_USER";
    /**
     * Event type that the presenter dispatches to request a URL redirection.
     */
    public static final String URL_REDIRECTION_EVENT = "URL_REDIRECTION_EVENT";
    public static final String PRODUCT_LISTING_ARGS = "PRODUCT_LISTING_ARGS";
}
