package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.localsearch.ISearchBase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row of a brand list: the brand, where it leads, its legal names and the A-Z section it
 * falls in ("#" for names that do not start with a letter). Searched and sorted by name.
 */
public class BrandListVOTranform implements ISearchBase {
    private final String brandName;
    private final String url;
    private final ArrayList<String> legalBrandNames;
    private final int viewType;
    private int sectionIndex;

    public BrandListVOTranform(String brandName, String url, ArrayList<String> legalBrandNames, int viewType) {
        this.brandName = brandName;
        this.url = url;
        this.legalBrandNames = legalBrandNames;
        this.viewType = viewType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    /**
     * 32 for the all-brands list, 33 for the brand picker; each has its own row layout.
     */
    public int getViewType() {
        return viewType;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getSectionKey() {
        char first = brandName.charAt(0);
        return Character.isLetter(first) ? brandName.substring(0, 1).toUpperCase(Locale.US) : "#";
    }

    @Override
    public String getSearchableValue() {
        return brandName;
    }

    @Override
    public int compareTo(ISearchBase other) {
        return brandName.compareToIgnoreCase(other.getSearchableValue());
    }
}
