/*
 * Holds one product's display data: prices and images, offer and colour labels, the visibility
 * flags layouts bind to, and the size, quantity and colour choice kept in StyleInfo. It moves
 * between screens as a Parcelable. writeToParcel lets ProductAbstractVO write its fields first and
 * then appends this class's fields, and the Parcel constructor reads them back in the same order.
 * StyleInfo is nested inside as its own Parcelable. The four public visibility ints default to
 * View.GONE and have no accessors, so they are set directly.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenroro.b2b.model.fitguide.Cm;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.pdp.recentlyviewed.ProductAbstractVO;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the listing tiles, carousels and product page show it. The overview and the
 * measurement list are not parcelled and come back null.
 */
public class ProductVOTransform extends ProductAbstractVO {

    private String secondaryImage;
    private List<Image> images;
    /**
     * Defaults to true, so a product built without stock data counts as in stock; the Parcel
     * constructor overwrites this with the stored byte.
     */
    private boolean inStock = true;
    private int viewType;
    /**
     * Defaults to 1. Like the other field defaults, it holds only for the no-argument constructor,
     * because unparcelling reads every field back from the parcel.
     */
    private int layoutWeight = 1;
    /**
     * These four hold View constants such as GONE or VISIBLE and are parcelled as plain ints, so a
     * restored object keeps whatever visibility was set before it was written.
     */
    public int progressVivibility = View.GONE;
    public int offerVisibility = View.GONE;
    public int moreColorsVisibility = View.GONE;
    public int secondaryImageVisibility = View.GONE;
    /**
     * Null and empty stay distinct across a parcel: writeTypedList of null reads back as null, and
     * an empty list reads back as an empty list.
     */
    private List<OfferVOTransform> offers;
    private String offerText;
    private String moreColorsText;
    /**
     * Null until set, which hasStyleInfo tests; writeParcelable and readParcelable carry a null
     * through unchanged.
     */
    private StyleInfo styleInfo;
    private boolean sizeMappingEnabled;
    private String tenantSizeLabel;
    private String sizeChartId;
    private String sizeRecommendation;
    private String productURL;
    /**
     * The price bounds are boxed Doubles so that an absent bound stays null; writeValue and
     * readValue keep that null instead of turning it into 0.0.
     */
    private Double mrpMin;
    private Double mrpMax;
    private Double sellingPriceMin;
    private Double sellingPriceMax;
    private Double discountInPercentageMin;
    private Double discountInPercentageMax;
    private List<String> secondaryStyleIds;
    private String sectionIndex;
    private String storyIndex;
    private boolean som;
    private OverViewVOTransform overViewVOTransform;
    private List<List<Cm>> measurementList;

    /**
     * Starts with an empty price line, which the transformers fill in place.
     */
    public ProductVOTransform() {
        // Each instance gets its own builder, so filling one product's price text never changes
        // another's. The Parcel constructor calls super(in) instead and does not run this line.
        setPriceSpannable(new SpannableStringBuilder());
    }

    /**
     * Reads in the order writeToParcel writes, after the fields of ProductAbstractVO.
     */
    protected ProductVOTransform(Parcel in) {
        // super(in) must come first because the superclass fields sit at the front of the parcel.
        // Each read below must match the write at the same position in writeToParcel. Adding a
        // field means adding it at the same place in both methods, or every later field is read
        // from the wrong bytes.
        super(in);
        secondaryImage = in.readString();
        // readArrayList pairs with writeList in writeToParcel; the Image class loader lets it
        // rebuild the list's elements.
        images = in.readArrayList(Image.class.getClassLoader());
        // Booleans travel as one byte, 1 for true, and any non-zero byte reads back as true.
        inStock = in.readByte() != 0;
        viewType = in.readInt();
        layoutWeight = in.readInt();
        progressVivibility = in.readInt();
        offerVisibility = in.readInt();
        moreColorsVisibility = in.readInt();
        secondaryImageVisibility = in.readInt();
        // The OfferVOTransform CREATOR rebuilds each element. This must pair with writeTypedList,
        // which writes no class names.
        offers = in.createTypedArrayList(OfferVOTransform.CREATOR);
        offerText = in.readString();
        moreColorsText = in.readString();
        styleInfo = in.readParcelable(StyleInfo.class.getClassLoader());
        sizeMappingEnabled = in.readByte() != 0;
        tenantSizeLabel = in.readString();
        sizeChartId = in.readString();
        sizeRecommendation = in.readString();
        productURL = in.readString();
        // readValue returns Object, so the cast to Double is needed; a bound written as null comes
        // back as null here.
        mrpMin = (Double) in.readValue(Double.class.getClassLoader());
        mrpMax = (Double) in.readValue(Double.class.getClassLoader());
        sellingPriceMin = (Double) in.readValue(Double.class.getClassLoader());
        sellingPriceMax = (Double) in.readValue(Double.class.getClassLoader());
        discountInPercentageMin = (Double) in.readValue(Double.class.getClassLoader());
        discountInPercentageMax = (Double) in.readValue(Double.class.getClassLoader());
        secondaryStyleIds = in.createStringArrayList();
        sectionIndex = in.readString();
        storyIndex = in.readString();
        // This is the last field read, so som must stay the last field written in writeToParcel.
        som = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, which the Parcel constructor depends on when it
        // calls super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeString(secondaryImage);
        dest.writeList(images);
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeInt(viewType);
        dest.writeInt(layoutWeight);
        dest.writeInt(progressVivibility);
        dest.writeInt(offerVisibility);
        dest.writeInt(moreColorsVisibility);
        dest.writeInt(secondaryImageVisibility);
        dest.writeTypedList(offers);
        dest.writeString(offerText);
        dest.writeString(moreColorsText);
        // The nested StyleInfo is written with its class name so readParcelable can find its
        // CREATOR; flags are passed on unchanged.
        dest.writeParcelable(styleInfo, flags);
        dest.writeByte((byte) (sizeMappingEnabled ? 1 : 0));
        dest.writeString(tenantSizeLabel);
        dest.writeString(sizeChartId);
        dest.writeString(sizeRecommendation);
        dest.writeString(productURL);
        // writeValue tags each Double with its type, or with a null marker, so missing bounds
        // survive the round trip.
        dest.writeValue(mrpMin);
        dest.writeValue(mrpMax);
        dest.writeValue(sellingPriceMin);
        dest.writeValue(sellingPriceMax);
        dest.writeValue(discountInPercentageMin);
        dest.writeValue(discountInPercentageMax);
        dest.writeStringList(secondaryStyleIds);
        dest.writeString(sectionIndex);
        dest.writeString(storyIndex);
        dest.writeByte((byte) (som ? 1 : 0));
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the object from a parcel;
     * without it, unparcelling fails.
     */
    public static final Parcelable.Creator<ProductVOTransform> CREATOR = new Parcelable.Creator<ProductVOTransform>() {
        @Override
        public ProductVOTransform createFromParcel(Parcel source) {
            return new ProductVOTransform(source);
        }

        @Override
        public ProductVOTransform[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator's newArray
            // expects.
            return new ProductVOTransform[size];
        }
    };

    public String getSecondaryImage() {
        return secondaryImage;
    }

    public void setSecondaryImage(String secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    /**
     * Returns false for both a null list and an empty one, so callers need not check for null
     * first.
     */
    public boolean hasImages() {
        return images != null && !images.isEmpty();
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getLayoutWeight() {
        return layoutWeight;
    }

    public void setLayoutWeight(int layoutWeight) {
        this.layoutWeight = layoutWeight;
    }

    public List<OfferVOTransform> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferVOTransform> offers) {
        this.offers = offers;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public String getMoreColorsText() {
        return moreColorsText;
    }

    public void setMoreColorsText(String moreColorsText) {
        this.moreColorsText = moreColorsText;
    }

    public StyleInfo getStyleInfo() {
        return styleInfo;
    }

    public void setStyleInfo(StyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }

    public boolean hasStyleInfo() {
        return styleInfo != null;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    /** The bag row's separate size and colour fields show only when size mapping is on. */
    public int getSizeMappingVisiblity() {
        return sizeMappingEnabled ? View.VISIBLE : View.GONE;
    }

    public void setSizeMappingEnabled(boolean sizeMappingEnabled) {
        this.sizeMappingEnabled = sizeMappingEnabled;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }

    public void setTenantSizeLabel(String tenantSizeLabel) {
        this.tenantSizeLabel = tenantSizeLabel;
    }

    public String getSizeChartId() {
        return sizeChartId;
    }

    public void setSizeChartId(String sizeChartId) {
        this.sizeChartId = sizeChartId;
    }

    public String getSizeRecommendation() {
        return sizeRecommendation;
    }

    public void setSizeRecommendation(String sizeRecommendation) {
        this.sizeRecommendation = sizeRecommendation;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public Double getMrpMin() {
        return mrpMin;
    }

    public Double getMrpMax() {
        return mrpMax;
    }

    public Double getSellingPriceMin() {
        return sellingPriceMin;
    }

    public Double getSellingPriceMax() {
        return sellingPriceMax;
    }

    public Double getDiscountInPercentageMin() {
        return discountInPercentageMin;
    }

    public Double getDiscountInPercentageMax() {
        return discountInPercentageMax;
    }

    /**
     * Each bound is the map's "min" or "max" entry; a null map leaves both bounds null.
     */
    public void setPriceRanges(java.util.Map<String, Double> mrp, java.util.Map<String, Double> sellingPrice, java.util.Map<String, Double> discount) {
        // Only the "min" and "max" keys of each map are read. For example, mrp {min=499.0,
        // max=1299.0} with a null sellingPrice gives mrpMin 499.0, mrpMax 1299.0 and both selling
        // bounds null. A map that lacks a key leaves just that bound null. Each call overwrites
        // all six bounds.
        mrpMin = mrp == null ? null : mrp.get("min");
        mrpMax = mrp == null ? null : mrp.get("max");
        sellingPriceMin = sellingPrice == null ? null : sellingPrice.get("min");
        sellingPriceMax = sellingPrice == null ? null : sellingPrice.get("max");
        discountInPercentageMin = discount == null ? null : discount.get("min");
        discountInPercentageMax = discount == null ? null : discount.get("max");
    }

    public List<String> getSecondaryStyleIds() {
        return secondaryStyleIds;
    }

    public void setSecondaryStyleIds(List<String> secondaryStyleIds) {
        this.secondaryStyleIds = secondaryStyleIds;
    }

    /**
     * Same null-or-empty test as hasImages.
     */
    public boolean hasSecondaryStyleIds() {
        return secondaryStyleIds != null && !secondaryStyleIds.isEmpty();
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    /**
     * True for a product sold only in stores, which the app does not open.
     */
    public boolean isSOM() {
        return som;
    }

    public void setSOM(boolean som) {
        this.som = som;
    }

    public OverViewVOTransform getOverViewVOTransform() {
        return overViewVOTransform;
    }

    public void setOverViewVOTransform(OverViewVOTransform overViewVOTransform) {
        this.overViewVOTransform = overViewVOTransform;
    }

    public List<List<Cm>> getMeasurementList() {
        return measurementList;
    }

    public void setMeasurementList(List<List<Cm>> measurementList) {
        this.measurementList = measurementList;
    }

    /**
     * The sizes, quantities and colours of a product page and what is chosen among them.
     */
    public static class StyleInfo implements Parcelable {
        /**
         * A new StyleInfo starts with empty lists rather than null, so getTotalColors can iterate
         * at once. sizes and colors have no setters, so they are filled through the list their
         * getters return.
         */
        private ArrayList<SizeVOTransform> sizes = new ArrayList<>();
        private ArrayList<SizeVOTransform> quantities = new ArrayList<>();
        /**
         * Null means nothing has been picked yet; isSizeSelected and isQuanltitySelected test
         * exactly that.
         */
        private SizeVOTransform selectedSize;
        private SizeVOTransform selectedQuantity;
        private ArrayList<ColorSectionVoTransform> colors = new ArrayList<>();
        private ColorSectionVoTransform selectedColor;
        private String gender;
        private String pcmArticleType;

        public StyleInfo() {
        }

        /**
         * Reads in the order writeToParcel below writes, so the two methods must change together.
         */
        protected StyleInfo(Parcel in) {
            sizes = in.createTypedArrayList(SizeVOTransform.CREATOR);
            quantities = in.createTypedArrayList(SizeVOTransform.CREATOR);
            // readParcelable uses the class loader to find SizeVOTransform. A null written by
            // writeParcelable reads back as null, so an unselected size stays unselected.
            selectedSize = in.readParcelable(SizeVOTransform.class.getClassLoader());
            selectedQuantity = in.readParcelable(SizeVOTransform.class.getClassLoader());
            colors = in.createTypedArrayList(ColorSectionVoTransform.CREATOR);
            selectedColor = in.readParcelable(ColorSectionVoTransform.class.getClassLoader());
            gender = in.readString();
            pcmArticleType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(sizes);
            dest.writeTypedList(quantities);
            dest.writeParcelable(selectedSize, flags);
            dest.writeParcelable(selectedQuantity, flags);
            dest.writeTypedList(colors);
            dest.writeParcelable(selectedColor, flags);
            dest.writeString(gender);
            dest.writeString(pcmArticleType);
        }

        @Override
        public int describeContents() {
            // 0 means the contents carry no file descriptors.
            return 0;
        }

        public static final Creator<StyleInfo> CREATOR = new Creator<StyleInfo>() {
            @Override
            public StyleInfo createFromParcel(Parcel in) {
                return new StyleInfo(in);
            }

            @Override
            public StyleInfo[] newArray(int size) {
                return new StyleInfo[size];
            }
        };

        public ArrayList<SizeVOTransform> getSizes() {
            return sizes;
        }

        public ArrayList<SizeVOTransform> getQuantities() {
            return quantities;
        }

        public void setQuantities(ArrayList<SizeVOTransform> quantities) {
            this.quantities = quantities;
        }

        public SizeVOTransform getSelectedSize() {
            return selectedSize;
        }

        public void setSelectedSize(SizeVOTransform selectedSize) {
            this.selectedSize = selectedSize;
        }

        public boolean isSizeSelected() {
            return selectedSize != null;
        }

        public SizeVOTransform getSelectedQuantity() {
            return selectedQuantity;
        }

        public void setSelectedQuantity(SizeVOTransform selectedQuantity) {
            this.selectedQuantity = selectedQuantity;
        }

        public boolean isQuanltitySelected() {
            return selectedQuantity != null;
        }

        /**
         * The colour sections; the one holding this style's colour is the selected one.
         */
        public ArrayList<ColorSectionVoTransform> getColors() {
            return colors;
        }

        public ColorSectionVoTransform getSelectedColor() {
            return selectedColor;
        }

        public void setSelectedColor(ColorSectionVoTransform selectedColor) {
            this.selectedColor = selectedColor;
        }

        public boolean hasColors() {
            // Looks only at the selected section, not the colors list. It is true when a section
            // is selected and that section holds at least one colour.
            return selectedColor != null && !selectedColor.getColors().isEmpty();
        }

        public boolean isColorSelected() {
            // A colour counts as selected only when both a section and a colour inside it are
            // chosen; if either is null, the result is false.
            return selectedColor != null && selectedColor.getSelectedColor() != null;
        }

        public int getTotalColors() {
            // Sums the colours across every section. For example, sections of 3 and 2 colours give
            // 5, and an empty list gives 0.
            int total = 0;
            for (ColorSectionVoTransform section : colors) {
                total += section.getColors().size();
            }
            return total;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public boolean hasGender() {
            // An empty string counts as no gender, the same as null; hasPCMArticleType below
            // applies the same rule.
            return gender != null && !gender.isEmpty();
        }

        public String getPcmArticleType() {
            return pcmArticleType;
        }

        public void setPcmArticleType(String pcmArticleType) {
            this.pcmArticleType = pcmArticleType;
        }

        public boolean hasPCMArticleType() {
            return pcmArticleType != null && !pcmArticleType.isEmpty();
        }
    }
}
