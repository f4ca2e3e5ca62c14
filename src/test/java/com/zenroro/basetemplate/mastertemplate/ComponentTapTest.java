/*
 * Taps components of a home page built from BrandParams(true) and checks the intent each one
 * starts. A product tile opens the product page, a menu tile opens navigation, a View all link
 * opens a listing, and a video tile opens the video player. A blog's share icon opens a share
 * chooser. Tiles further down are first brought into view through scrollTo and tile.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** A tapped component of the home page opens what it points at; a blog story shares. */
public class ComponentTapTest extends MasterTestBase {

    @Test
    public void tappedComponentsOpenTheirProductMenuListingAndVideo() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);

        tap(home.getWindow().getDecorView(), "Sneaker season");
        Intent product = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PDPActivity.class.getName(), product.getComponent().getClassName());
        // The product tile passes its style id in ProductArguments under ARGUMENTS.
        assertEquals("1006", ((ProductArguments) product.getParcelableExtra("ARGUMENTS")).getStyleID());

        click(tile(scrollTo(home, "Men")));
        Intent menu = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), menu.getComponent().getClassName());
        // The navigation screen gets the tapped menu node, whose title is the tile's text.
        assertEquals("Men", ((NavTreeItemTransform) menu.getParcelableExtra("ARGUMENTS")).getTitle().getText());

        // The new arrivals tile fills in later, so View all is tapped only once its products show.
        waitFor("the new arrivals", () -> shows(home, "Kids Sneakers"));
        tap(tile(scrollTo(home, "New arrivals")), "View all");
        // The View all link goes through the app's redirection step, and redirected yields the
        // listing intent it ended in.
        Intent listing = redirected(home);
        // The tap also left an intent in the started queue; it is taken out so it does not remain
        // there for the video tap's check.
        Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PLPActivity.class.getName(), listing.getComponent().getClassName());
        ProductListingArgument newArrivals = listing.getParcelableExtra("PRODUCT_LISTING_ARGS");
        assertEquals("New arrivals", newArrivals.getTitle());
        assertEquals("https://shop.example/products?newArrivals=true", newArrivals.getUrl());

        click(tile(scrollTo(home, "On YouTube")));
        Activity video = next(home);
        assertEquals(AppYoutubeActivity.class, video.getClass());
        // The player's web view loads the video's embed address with autoplay=1 added.
        assertEquals("https://www.youtube.com/embed/abcdefghijk?autoplay=1",
                Shadows.shadowOf((WebView) video.findViewById(R.id.youtube_player)).getLastLoadedUrl());
    }

    @Test
    public void blogShareIconSharesTheStory() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        click(tile(scrollTo(home, "Linen guide")).findViewById(R.id.share_image_view));
        Intent chooser = Shadows.shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser, and the share intent itself travels as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Linen guide", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the story's title, a newline, then the story's link.
        assertEquals("Linen guide\nhttps://shop.example/blog/linen", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
