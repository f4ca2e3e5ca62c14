/*
 * Builds the favourites screen's lists from one getNewFavourites call on the UI client. The answer
 * first refreshes FavouritesRepo's cache. Every product, brand and story is then kept only if the
 * repo still reports its id as a favourite, so the screen and the cache agree. Products come
 * through getProduct, which adds their sizes; brands and stories are filled inline, with the large
 * image.
 */
package com.zenroro.b2b.favorites.transform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;

import java.util.ArrayList;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads the account's favourites for the favourites screen. The answer also updates
 * FavouritesRepo's cache, and an item the repo is about to remove is left out.
 */
public class FavouritesLoadInteractor extends AbstractProcessor<FavouritesVOTransform, Object> {

    public FavouritesLoadInteractor(Object param, Scheduler scheduler, Subscriber<FavouritesVOTransform> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected FavouritesVOTransform process(Object param) throws InteractionException {
        Response<AccFavourites> response = execute(APPNucleus.getUiAPIClient().getNewFavourites());
        FavouritesRepo repo = APPNucleus.getFavouritesRepo();
        // The cache is updated before the filtering below, so isFavourite reads the state this
        // answer just wrote.
        repo.updateFavouritesCache(response.body());
        MobFavourites favourites = response.body() != null ? response.body().getData() : null;
        FavouritesVOTransform transform = new FavouritesVOTransform();
        // All three lists are set before the null check, so a caller always gets lists, empty when
        // the answer has no data.
        transform.setFavouriteProducts(new ArrayList<ProductVOTransform>());
        transform.setFavouriteBrands(new ArrayList<BrandVOTransform>());
        transform.setFavouriteStories(new ArrayList<StoryVOTransform>());
        if (favourites == null) {
            return transform;
        }
        for (MobFavourites.ProductFavourite favourite : favourites.products) {
            // Keyed by style id; e.g. with products A and B in the answer and only A reported as
            // favourite, only A is shown.
            if (repo.isFavourite(favourite.getId())) {
                transform.getFavouriteProducts().add(getProduct(favourite));
            }
        }
        for (Brand favourite : favourites.brands) {
            if (repo.isFavourite(favourite.getBrandId())) {
                BrandVOTransform brand = new BrandVOTransform();
                brand.setId(favourite.getBrandId());
                // A missing image leaves the brand image null rather than failing; stories below
                // do the same.
                brand.setBrandImage(favourite.getImage() != null ? favourite.getImage().getLarge() : null);
                brand.setUrl(favourite.getUrl());
                transform.getFavouriteBrands().add(brand);
            }
        }
        for (Blog favourite : favourites.blogs) {
            if (repo.isFavourite(favourite.getBlogId())) {
                StoryVOTransform story = new StoryVOTransform();
                story.setId(favourite.getBlogId());
                story.setStoryImage(favourite.getImage() != null ? favourite.getImage().getLarge() : null);
                story.setStoryTitle(favourite.getTitle());
                story.setStoryDescription(favourite.getDescription());
                transform.getFavouriteStories().add(story);
            }
        }
        return transform;
    }

    /**
     * The product with its sizes; the size of the favourite's sku, when it has one, is chosen.
     */
    private ProductVOTransform getProduct(MobFavourites.ProductFavourite favourite) {
        ProductVOTransform product = new ProductVOTransform();
        // The transformer fills the product from the favourite first; the lines below then set
        // stock, URL and size labelling from the favourite itself.
        new ProductTransformer().fill(product, favourite);
        product.setInStock(favourite.isInStock());
        product.setProductURL(favourite.getUrl());
        product.setSizeMappingEnabled(favourite.sizeMappingEnabled);
        product.setTenantSizeLabel(favourite.tenantSizeLabel);
        ProductVOTransform.StyleInfo styleInfo = new ProductVOTransform.StyleInfo();
        // Without skus the product gets no sizes and no chosen size.
        if (favourite.getSkus() != null) {
            for (Sku sku : favourite.getSkus()) {
                SizeVOTransform size = new SizeVOTransform(sku);
                styleInfo.getSizes().add(size);
                // Every sku becomes a size, in order, and the one whose id equals the favourite's
                // sku id is chosen. E.g. skus s1, s2 and s3 with favourite sku s2 give sizes [s1,
                // s2, s3] with s2 selected; if no sku matches, none is selected.
                if (sku.getSkuId().equals(favourite.getSkuId())) {
                    styleInfo.setSelectedSize(size);
                }
            }
        }
        product.setStyleInfo(styleInfo);
        return product;
    }
}
