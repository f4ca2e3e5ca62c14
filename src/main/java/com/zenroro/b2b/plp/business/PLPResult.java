/*
 * Holds one listing response for the screen: the product rows, sort options, filters, page number,
 * and item and page totals. clear empties it for reuse and resets everything except the page
 * number.
 */
package com.zenroro.b2b.plp.business;

import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.SortItem;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class PLPResult {
    private int pageNumber;
    /**
     * The lists start empty rather than null, so callers can add to them directly; setProducts or
     * setSorts can replace them.
     */
    private List<ProductVOTransform> products = new ArrayList<>();
    private int totalItems;
    private int totalPages;
    List<SortItem> sorts = new ArrayList<>();
    Filter filters;

    public List<ProductVOTransform> getProducts() {
        return products;
    }


    public int getTotalItems() {
        return totalItems;
    }

    public void setProducts(List<ProductVOTransform> products) {
        this.products = products;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<SortItem> getSorts() {
        return sorts;
    }

    public Filter getFilters() {
        return filters;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setSorts(List<SortItem> sorts) {
        this.sorts = sorts;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Null-safe: returns false for both a null and an empty product list.
     */
    public boolean hasItems() {
        return products != null && !products.isEmpty();
    }


    public int getTotalPages() {
        return totalPages;
    }


    /**
     * The lists are emptied in place, so any caller holding them sees the change; pageNumber keeps
     * its value.
     */
    public void clear() {
        products.clear();
        sorts.clear();
        filters = null;
        totalItems = 0;
        totalPages = 0;
    }
}
