/*
 * Builds pages of the list template and checks the texts their components show. The home page must
 * show brand, collection, category and footer texts. Tapping Northwind on it must redirect to a
 * BrandActivity, whose page is then opened and checked. A category page is built from a category
 * id and address. A second test scrolls a brand page to its last row, the brand story, whose image
 * starts the YouTube player with the film's id.
 */
package com.zenroro.b2b.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.R;
import com.zenroro.basetemplate.mastertemplate.MasterTestBase;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The list template's home page, a brand page reached from it and a
 * category page; a brand story's film opens in the YouTube player.
 */
public class BrandPagesTest extends MasterTestBase {

    @Test
    public void homeBrandAndCategoryPagesShowTheirComponents() {
        BrandActivity home = page(BrandActivity.class, new BrandParams(true), null);
        // pageTexts gathers the page's texts into a set, so duplicates and order do not matter.
        Set<String> shown = pageTexts(home);
        // The set's text is the failure message, so a failing run lists what the page did show.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Shop by brand", "Acme", "Tessera", "Workwear, reworked",
                "Shop Northwind", "New arrivals", "Fresh this week", "Kids Sneakers", "Linen in motion", "Shop by category",
                "Men", "Privacy Policy", "Terms & Conditions")));

        // Northwind may lie below the first screen, so scrollTo brings it into view before it is
        // tapped.
        tap(scrollTo(home, "Northwind"), "Northwind");
        // The tap must target BrandActivity; next(home) then opens that page.
        assertEquals(BrandActivity.class.getName(), redirected(home).getComponent().getClassName());
        Activity brand = next(home);
        // The brand page counts as loaded once its list has an adapter with at least one item.
        waitFor("the brand page", () -> list(brand).getAdapter() != null && list(brand).getAdapter().getItemCount() > 0);
        shown = pageTexts(brand);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Northwind", "Northwind Official Store", "Shop all",
                "New from Northwind", "The latest from Northwind", "Slim Chinos", "Northwind on sale", "Marked down", "About Northwind")));

        // A category page is built from its id and address.
        BrandActivity category = page(BrandActivity.class, new BrandParams("c-men", "https://shop.example/men"), "Men");
        shown = pageTexts(category);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Men", "Curated for you", "Shop Men", "New in Men", "Oxford Shirt")));
    }

    @Test
    public void brandStoryFilmOpensInTheYoutubePlayer() {
        BrandActivity brand = page(BrandActivity.class, new BrandParams("b-tessera",
                new ArrayList<>(Arrays.asList("TESSERA", "TESSERA KIDS")), 20, "brandMasterTemplate"), "Tessera");
        RecyclerView rows = list(brand);
        // The last index is count − 1, read before scrolling.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        // The layout manager has no view for the position until the list has laid it out after the
        // scroll.
        waitFor("the brand story", () -> rows.getLayoutManager().findViewByPosition(last) != null);
        View story = rows.getLayoutManager().findViewByPosition(last);
        assertTrue(texts(story).contains("Shoes and bags made by hand."));
        assertEquals(View.VISIBLE, story.findViewById(R.id.video_play_button).getVisibility());
        click(story.findViewById(R.id.image_view));
        Intent video = Shadows.shadowOf(brand).getNextStartedActivity();
        assertEquals(AppYoutubeActivity.class.getName(), video.getComponent().getClassName());
        // The film's id travels in the videoid extra.
        assertEquals("abcdefghijk", video.getStringExtra("videoid"));
    }
}
