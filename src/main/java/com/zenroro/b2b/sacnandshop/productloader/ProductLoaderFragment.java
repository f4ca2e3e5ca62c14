package com.zenroro.b2b.sacnandshop.productloader;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.fragments.AppFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Looks up the product of a scanned or typed code, given as the ProductArguments under "DATA",
 * and opens its product page, from which it goes in the bag; the scanner is there again on coming
 * back. A code that finds nothing is told through FAIL with its MESSAGE, and scanning starts again
 * (RELAUNCH_SCAN_EVENT).
 */
public class ProductLoaderFragment extends MVFragment<ProductLoaderView> {

    private ProductLoader loader;

    @Override
    public Class<ProductLoaderView> getViewClass() {
        return ProductLoaderView.class;
    }

    @Override
    protected void onBindView() {
        if (loader == null) {
            loader = new ProductLoader(getArguments().getParcelable("DATA"), Schedulers.io(), new Subscriber<ProductVOTransform>() {
                @Override
                public void onNext(ProductVOTransform product) {
                    AppFactory.getInstance().startPDPWithStyleId(product.getStyleId(), getActivity());
                }

                @Override
                public void onCompleted() {
                    getAtomicActivity().getmFragmentManager().pop();
                }

                @Override
                public void onError(Throwable e) {
                    Throwable cause = e instanceof InteractionException ? e : e.getCause();
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE", cause instanceof InteractionException ? cause.getMessage() : "Sorry! something went wrong. Please try again.");
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FAIL", bundle));
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RELAUNCH_SCAN_EVENT", null));
                }
            });
        }
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loader.cancel();
    }
}
