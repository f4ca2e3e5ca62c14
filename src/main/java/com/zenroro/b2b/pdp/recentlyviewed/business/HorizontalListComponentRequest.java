/*
 * Describes what a horizontal product list should load, chosen by which constructor is used: a
 * single style id, a list of style ids, an SKU page request or a style page request. The is
 * methods work out the kind from which nested request is non-null, so both plain style-id forms
 * count as recently viewed. The style-request form also copies its style id up, so getStyleId
 * answers for both style-based forms.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import java.util.List;

public class HorizontalListComponentRequest {

  private final String styleId;
  private final SKURequest skuRequest;
  private final StyleRequest styleRequest;

  public String getStyleId() {
    return styleId;
  }

  public SKURequest getSkuRequest() {
    return skuRequest;
  }

  public StyleRequest getStyleRequest() {
    return styleRequest;
  }

  /**
   * True for the String and List constructors, because both leave skuRequest and styleRequest
   * null.
   */
  public boolean isRecentlyViewed() {
    return skuRequest == null && styleRequest == null;
  }

  public boolean isSKU() {
    return skuRequest != null;
  }

  public boolean isStyleRequest() {
    return styleRequest != null;
  }

  public HorizontalListComponentRequest(String styleId) {
    this.styleId = styleId;
    this.skuRequest = null;
    this.styleRequest = null;
  }

  /**
   * styleId stays null here, so a style-id filter based on getStyleId has nothing to match.
   */
  public HorizontalListComponentRequest(List<String> styleIds) {
    this.styleIds = styleIds;
    this.styleId = null;
    this.skuRequest = null;
    this.styleRequest = null;
  }

  /**
   * styleIds stays null unless setStyleIds sets it later.
   */
  public HorizontalListComponentRequest(SKURequest skuRequest) {
    this.skuRequest = skuRequest;
    this.styleRequest = null;
    this.styleId = null;
  }

  public HorizontalListComponentRequest(StyleRequest styleRequest) {
    this.skuRequest = null;
    this.styleRequest = styleRequest;
    // styleRequest must be non-null, because its style id is read here.
    this.styleId = styleRequest.getStyleId();
  }

  private List<String> styleIds;

  public List<String> getStyleIds() {
    return styleIds;
  }

  public void setStyleIds(List<String> styleIds) {
    this.styleIds = styleIds;
  }

  /**
   * False for both a null list and an empty one; a list with one id gives true.
   */
  public boolean hasStyleIds() {
    return !(styleIds == null || styleIds.isEmpty());
  }

  /**
   * Holds an SKU id and paging values with no getters, so in this class only whether the object is
   * present is read.
   */
  public static class SKURequest {
    private final String skuId;
    private final int pageNumber;
    private final int pageSize;

    public SKURequest(String skuId, int pageNumber, int pageSize) {
      this.skuId = skuId;
      this.pageNumber = pageNumber;
      this.pageSize = pageSize;
    }
  }

  public static class StyleRequest {
    private final String styleId;
    private final int pageNumber;
    private final int pageSize;

    public String getStyleId() {
      return styleId;
    }

    public StyleRequest(String styleId, int pageNumber, int pageSize) {
      this.styleId = styleId;
      this.pageNumber = pageNumber;
      this.pageSize = pageSize;
    }
  }
}
