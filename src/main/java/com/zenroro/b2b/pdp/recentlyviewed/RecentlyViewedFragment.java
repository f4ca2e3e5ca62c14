/*
 * Shows the recently viewed row on a product page. While resumed, it listens for
 * PRODUCT_LOAD_EVENT, turns each loaded product's style id into a request and either asks the
 * presenter to load or hides the row. A logged-in user always triggers a load. A guest triggers
 * one only when the local recently viewed database has entries. The request field survives pause,
 * so resuming reruns the same check for the last product.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.MyAccountManager;

public class RecentlyViewedFragment
    extends MVPFragment<HorizontalProductList, RecentlyViewedPresenter> {

  /**
   * Null until the first product event; while it is null, onResume hides the row instead of
   * loading.
   */
  protected HorizontalListComponentRequest request;

  @Override
  public void onResume() {
    super.onResume();
    // onPause removes this listener, so product events are only handled while the fragment is
    // resumed.
    APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
    if (request != null) {
      checkAndLoad();
    } else {
      getview().hide();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
  }

  @Override
  public Class<HorizontalProductList> getViewClass() {
    return HorizontalProductList.class;
  }

  @Override
  public Class<RecentlyViewedPresenter> getPresenterClass() {
    return RecentlyViewedPresenter.class;
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    if (event.getType().equals("PRODUCT_LOAD_EVENT")) {
      // Events with this type string are cast to ProductLoadEvent, so any other event class sent
      // with the same string would fail here.
      handleProductEvent(((ProductLoadEvent) event).getResponse());
    }
  }

  protected void handleProductEvent(ProductVOTransform productVOTransform) {
    // Each product event replaces the previous request, so later resumes reload for the newest
    // style id.
    request = new HorizontalListComponentRequest(productVOTransform.getStyleId());
    checkAndLoad();
  }

  protected void checkAndLoad() {
    if (MyAccountManager.getInstance().isLoggedIn()) {
      presenter.load(request);
    } else {
      if (!RecentlyViewedDb.getInstance(getActivity()).isEmpty()) {
        presenter.load(request);
      } else {
        getview().hide();
      }
    }
  }

  @Override
  protected void onBindView() {
    super.onBindView();
    getview().getHeader().setText(R.string.recently_viewed);
  }

  @Override
  protected int getMenu() {
    return 0;
  }

  @Override
  protected boolean hasOptionMenu() {
    return false;
  }
}
