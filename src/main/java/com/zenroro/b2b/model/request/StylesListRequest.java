/*
 * Describes a paged product-listing query: page size and number, price ranges, filters, sort
 * order, collections and search text, plus optional pincode-based delivery and store lookups and
 * similar-product, session and brand context. The constructors set defaults such as page 1 of 20
 * and source "listing" or "globalSearch". The object is parceled field by field, so the parcel
 * constructor must read in exactly the order writeToParcel writes. Equality, hashing and clone all
 * rest on the filters object alone.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class StylesListRequest implements Parcelable {

    public static final Creator<StylesListRequest> CREATOR = new Creator<StylesListRequest>() {
        @Override
        public StylesListRequest createFromParcel(Parcel in) {
            return new StylesListRequest(in);
        }

        @Override
        public StylesListRequest[] newArray(int size) {
            return new StylesListRequest[size];
        }
    };
    private int pageSize;
    /**
     * Defaults to 1 in the no-arg and search constructors; the other constructors take it from the
     * caller.
     */
    private int pageNumber;
    private List<PriceRange> currentPriceRanges;
    private Filters filters;
    /**
     * Every constructor shown sets this to true; the parcel stores it as a byte, 1 or 0.
     */
    private Boolean isFiltersRequired;
    /**
     * "listing" for the browsing constructors and "globalSearch" for the free-text one; setSource
     * can override either.
     */
    private String source;
    private String sortBy;
    private List<String> collections;
    private String queryApplied;
    private String freeText;


    /**
     * May be null; writeParcelable and readParcelable carry a null through the parcel.
     */
    @Nullable
    private PinCodeRequest deliveryOptionsRequest;
    @Nullable
    private PinCodeRequest storeRequest;

    private SimilarProductRequest similarProductsRequest;
    private UserDetails userDetails;
    private BrandJourneyDetails brandDetails;

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    private PriceRange customRangeSelected;

    public void setBrandDetails(BrandJourneyDetails brandDetails) {
        this.brandDetails = brandDetails;
    }

    /**
     * Default browsing request: 20 items on page 1, empty price ranges and collections, and a
     * fresh Filters.
     */
    public StylesListRequest() {
        pageSize = 20;
        pageNumber = 1;
        currentPriceRanges = new ArrayList<>();
        filters = new Filters();
        isFiltersRequired = true;
        source = "listing";
        collections = new ArrayList<>();
    }

    /**
     * Same defaults as the no-arg constructor except for the caller-supplied paging and filters;
     * collections stays empty.
     */
    public StylesListRequest(int pageSize, int pageNumber, Filters filters) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        currentPriceRanges = new ArrayList<>();
        this.filters = filters;
        isFiltersRequired = true;
        source = "listing";
        collections = new ArrayList<>();
    }

    /**
     * Uses a fresh Filters and stores the given collections list by reference.
     */
    public StylesListRequest(int pageSize, int pageNumber, List<String> collections) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        currentPriceRanges = new ArrayList<>();
        filters = new Filters();
        isFiltersRequired = true;
        this.collections = collections;
        source = "listing";
    }

    /**
     * Like the collections constructor, but also attaches a similar-product lookup.
     */
    public StylesListRequest(int pageSize, int pageNumber, List<String> collections, SimilarProductRequest similarProductRequest) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        currentPriceRanges = new ArrayList<>();
        filters = new Filters();
        isFiltersRequired = true;
        this.collections = collections;
        source = "listing";
        this.similarProductsRequest = similarProductRequest;
    }

    /**
     * Reads in the same order writeToParcel writes, so adding or moving a field in one method
     * without the other shifts every later read.
     */
    protected StylesListRequest(Parcel in) {
        pageSize = in.readInt();
        pageNumber = in.readInt();
        // createTypedArrayList builds a new list through PriceRange.CREATOR, matching
        // writeTypedList in writeToParcel.
        currentPriceRanges = in.createTypedArrayList(PriceRange.CREATOR);
        filters = in.readParcelable(Filters.class.getClassLoader());
        // Any nonzero byte restores true.
        isFiltersRequired = in.readByte() != 0;
        source = in.readString();
        sortBy = in.readString();
        collections = in.createStringArrayList();
        queryApplied = in.readString();
        freeText = in.readString();
        deliveryOptionsRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        storeRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        similarProductsRequest = in.readParcelable(SimilarProductRequest.class.getClassLoader());
        userDetails = in.readParcelable(UserDetails.class.getClassLoader());
        brandDetails = in.readParcelable(BrandJourneyDetails.class.getClassLoader());
        customRangeSelected = in.readParcelable(PriceRange.class.getClassLoader());
        isStandardPriceFilterApplied = in.readByte() != 0;
        isCustomPriceFilterApplied = in.readByte() != 0;
    }

    /**
     * Free-text search request: page 1 of 20, source "globalSearch", and an empty applied query.
     */
    public StylesListRequest(Filters filters, String freeText) {
        pageSize = 20;
        pageNumber = 1;
        currentPriceRanges = new ArrayList<>();
        this.filters = filters;
        isFiltersRequired = true;
        source = "globalSearch";
        collections = new ArrayList<>();
        this.freeText = freeText;
        queryApplied = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(pageNumber);
        dest.writeTypedList(currentPriceRanges);
        dest.writeParcelable(filters, flags);
        dest.writeByte((byte) (isFiltersRequired ? 1 : 0));
        dest.writeString(source);
        dest.writeString(sortBy);
        dest.writeStringList(collections);
        dest.writeString(queryApplied);
        dest.writeString(freeText);
        // writeParcelable writes a null marker when a field is null, so the optional requests need
        // no guard.
        dest.writeParcelable(deliveryOptionsRequest, flags);
        dest.writeParcelable(storeRequest, flags);
        dest.writeParcelable(similarProductsRequest, flags);
        dest.writeParcelable(userDetails, flags);
        dest.writeParcelable(brandDetails, flags);
        dest.writeParcelable(customRangeSelected, flags);
        // These two flags are the last values written, so the parcel constructor reads them last.
        dest.writeByte((byte) (isStandardPriceFilterApplied ? 1 : 0));
        dest.writeByte((byte) (isCustomPriceFilterApplied ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PriceRange getCustomRangeSelected() {
        return customRangeSelected;
    }

    public void setCustomRangeSelected(PriceRange customRangeSelected) {
        this.customRangeSelected = customRangeSelected;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<PriceRange> getCurrentPriceRanges() {
        return currentPriceRanges;
    }

    public void setCurrentPriceRanges(List<PriceRange> currentPriceRanges) {
        this.currentPriceRanges = currentPriceRanges;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public void setQueryApplied(String queryApplied) {
        this.queryApplied = queryApplied;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Two independent price-filter flags that default to false and travel through the parcel as
     * bytes.
     */
    private boolean isStandardPriceFilterApplied;
    private boolean isCustomPriceFilterApplied;

    public void setStandardPriceFilterApplied(boolean standardPriceFilterApplied) {
        isStandardPriceFilterApplied = standardPriceFilterApplied;
    }

    public boolean isStandardPriceFilterApplied() {
        return isStandardPriceFilterApplied;
    }

    public boolean isCustomPriceFilterApplied() {
        return isCustomPriceFilterApplied;
    }

    public void setCustomPriceFilterApplied(boolean customPriceFilterApplied) {
        isCustomPriceFilterApplied = customPriceFilterApplied;
    }

    @Override
    public StylesListRequest clone() {
        // Starts from the no-arg defaults (20 per page, page 1, source "listing") and carries over
        // only a clone of filters; paging, sort, text, collections and the optional requests take
        // their defaults.
        StylesListRequest stylesListRequest = new StylesListRequest();
        // Calls clone directly on filters, so a null filters field throws here.
        stylesListRequest.setFilters(filters.clone());
        return stylesListRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals a plain
        // StylesListRequest.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        StylesListRequest stylesListRequest = (StylesListRequest) obj;
        return this.filters.equals(stylesListRequest.filters);
    }

    @Override
    public int hashCode() {
        // Delegates to filters so that equal requests hash alike; a null filters field throws
        // here.
        return filters.hashCode();
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    @Nullable
    public PinCodeRequest getDeliveryOptionsRequest() {
        return deliveryOptionsRequest;
    }

    public void setDeliveryOptionsRequest(@Nullable PinCodeRequest deliveryOptionsRequest) {
        this.deliveryOptionsRequest = deliveryOptionsRequest;
    }

    @Nullable
    public PinCodeRequest getStoreRequest() {
        return storeRequest;
    }

    public void setStoreRequest(@Nullable PinCodeRequest storeRequest) {
        this.storeRequest = storeRequest;
    }

    /**
     * Identifies the style and SKU for a similar-products query; both fields are final and set
     * once by either constructor.
     */
    public static final class SimilarProductRequest implements Parcelable {

        public static final Creator<SimilarProductRequest> CREATOR = new Creator<SimilarProductRequest>() {
            @Override
            public SimilarProductRequest createFromParcel(Parcel in) {
                return new SimilarProductRequest(in);
            }

            @Override
            public SimilarProductRequest[] newArray(int size) {
                return new SimilarProductRequest[size];
            }
        };

        private final String styleId, skuId;

        protected SimilarProductRequest(Parcel in) {
            styleId = in.readString();
            skuId = in.readString();
        }

        public SimilarProductRequest(String styleId, String skuId) {
            this.styleId = styleId;
            this.skuId = skuId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(styleId);
            dest.writeString(skuId);
        }
    }

    /**
     * Carries a session id with the request; unlike SimilarProductRequest, its id can be changed
     * after construction.
     */
    public static final class UserDetails implements Parcelable {

        public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
            @Override
            public UserDetails createFromParcel(Parcel in) {
                return new UserDetails(in);
            }

            @Override
            public UserDetails[] newArray(int size) {
                return new UserDetails[size];
            }
        };
        private String sessionId;

        protected UserDetails(Parcel in) {
            sessionId = in.readString();
        }

        public UserDetails(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sessionId);
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
