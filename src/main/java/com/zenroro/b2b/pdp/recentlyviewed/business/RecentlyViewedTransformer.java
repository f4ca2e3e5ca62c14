/*
 * Turns a RecentlyViewedResponse into ProductVOTransform items appended to out, skipping the style
 * the request names and reusing item objects from the previous result. Each call takes cached
 * items from the front in order, then replaces the cache with a copy of the new output.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedTransformer
    extends AbstractTransformer<
        List<ProductVOTransform>, RecentlyViewedResponse, HorizontalListComponentRequest> {

  final ProductTransformer transformer = new ProductTransformer();
  private List<ProductVOTransform> cached = new ArrayList<>();

  @Override
  public void transform(
      List<ProductVOTransform> out, RecentlyViewedResponse in, HorizontalListComponentRequest qualifier) {
    // getData is cast through a raw List to StyleItem elements, so each element must actually be a
    // StyleItem.
    for (StyleItem styleItem : (List<StyleItem>) (List) in.getData()) {
      // When the request's style id is null or empty, nothing is skipped.
      if(qualifier.getStyleId() != null && !qualifier.getStyleId().isEmpty() && styleItem.getId().equals(qualifier.getStyleId())){
        //current style should never be in the list
        continue;
      }
      // Example: if the previous call produced 3 items and this one needs 5, the first 3 reuse
      // those objects and the last 2 are new.
      ProductVOTransform item = transformer.transform(getTransform(cached), styleItem);
      // Only recently viewed requests keep the real stock flag; every other kind marks its items
      // as in stock.
      if (qualifier.isRecentlyViewed()) {
        item.setInStock(styleItem.isInStock());
      } else {
        item.setInStock(true);
      }
      out.add(item);
    }
    if (out != null) {
      // A new list is used so the cache does not share storage with the caller's out list.
      cached = new ArrayList<>();
      cached.addAll(out);
    }
  }

  private ProductVOTransform getTransform(List<ProductVOTransform> cache) {
    if (cache != null && !cache.isEmpty()) {
      return cache.remove(0);
    }
    return new ProductVOTransform();
  }
}
