/*
 * Fetches one of two brand lists, chosen by the type argument, on the scheduler it is given.
 * process wraps each entry as a BrandListVOTranform, sorts the rows by name ignoring case, then
 * gives each row the index of its section key among the distinct keys sorted.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads the brands for a list: every brand for the all-brands page (type 32), the store
 * locator's brands for the brand picker (type 33). The rows come sorted A-Z, each with the index
 * of its letter among the letters present, "#" first.
 */
public class BrandListInteractor extends AbstractProcessor<List<BrandListVOTranform>, Integer> {

    static final int BRAND_PICKER = 33;

    public BrandListInteractor(Integer type, Scheduler scheduler, Subscriber<List<BrandListVOTranform>> subscriber) {
        super(type, scheduler, subscriber);
    }

    @Override
    protected List<BrandListVOTranform> process(Integer type) throws InteractionException {
        List<BrandListVOTranform> brands = new ArrayList<>();
        // Any type other than 33 fetches the all-brands list.
        if (type == BRAND_PICKER) {
            BrandSearchResponse response = (BrandSearchResponse) execute(APPNucleus.getUiAPIClient().getBrandsForStoreLocator()).body();
            for (BrandSearchItem item : response.getData()) {
                brands.add(new BrandListVOTranform(item.getParentBrand(), null, item.getLegalBrands(), type));
            }
        } else {
            BrandList response = (BrandList) execute(APPNucleus.getUiAPIClient().getAllBrands()).body();
            for (BrandDetails brand : response.getData().getBrands()) {
                brands.add(new BrandListVOTranform(brand.getBrandName(), brand.getUrl(), null, type));
            }
        }
        // Sorts through BrandListVOTranform.compareTo, which compares names ignoring case.
        Collections.sort(brands);
        // Collects each distinct section key once. For example, "3M", "adidas" and "Bata" give
        // "#", "A" and "B". '#' sorts before every uppercase letter, so after sorting they take
        // indexes 0, 1 and 2.
        List<String> sections = new ArrayList<>();
        for (BrandListVOTranform brand : brands) {
            if (!sections.contains(brand.getSectionKey())) {
                sections.add(brand.getSectionKey());
            }
        }
        Collections.sort(sections);
        // Needs a second pass because a key's index is known only after all the keys are collected
        // and sorted.
        for (BrandListVOTranform brand : brands) {
            brand.setSectionIndex(sections.indexOf(brand.getSectionKey()));
        }
        return brands;
    }
}
