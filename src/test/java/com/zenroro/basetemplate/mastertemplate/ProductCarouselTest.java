/*
 * Checks the home page's product carousels. It waits for one carousel's products, then finds the
 * list that holds the carousel rows. It waits until that list is down to one carousel, then checks
 * that the remaining products show and the removed carousel's title does not.
 */
package com.zenroro.basetemplate.mastertemplate;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.mastertemplate.BrandParams;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A product carousel loads its products; one whose collection has none is taken
 * off the page.
 */
public class ProductCarouselTest extends MasterTestBase {

    @Test
    public void carouselShowsItsProductsAndAnEmptyOneIsRemoved() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        waitFor("the new arrivals", () -> shows(home, "Kids Sneakers"));
        // The parent of the tile holding the carousel title is the list whose item count drops
        // when a carousel is removed.
        RecyclerView carousels = (RecyclerView) tile(scrollTo(home, "New arrivals")).getParent();
        waitFor("the empty carousel to go", () -> carousels.getAdapter().getItemCount() == 1);
        // The list changed, so the products are awaited again before texts are read.
        waitFor("the new arrivals again", () -> shows(home, "Kids Sneakers"));
        assertTrue(texts(home).toString(), texts(home).containsAll(Arrays.asList("New arrivals", "Maxi Dress", "Leather Sneakers")));
        assertFalse(texts(home).contains("Winter layers"));
    }
}
