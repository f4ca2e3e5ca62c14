/*
 * Shows the user's favourites in a tabbed pager and turns favourite interactions into redirects,
 * web views or add-to-bag requests. onStart creates the helpers and listens for load results, and
 * onResume loads data or sends a logged-out user to login. Product taps go through an optional
 * size dialog, then an async bag update. A successful update removes the product from favourites
 * and from the presenter's cached list. onPause and onStop undo the listeners in reverse, so every
 * helper call from onResume relies on onStart having run first.
 */
package com.zenroro.b2b.favorites;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.favorites.adapters.FavouritesPagerAdapter;
import com.zenroro.b2b.favorites.transform.BrandVOTransform;
import com.zenroro.b2b.favorites.transform.FavouritePresenter;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.favorites.transform.StoryVOTransform;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesActivity extends MViewStatePActivity<LoadingViewState, FavouriteActivityView, FavouritePresenter> {


  FavouritesPagerAdapter adapter;
  OffersEventHelper offerHelper;
  FavoriteEventHelper eventHelper;

  @Override
  public Class<FavouritePresenter> getPresenterClass() {

    return FavouritePresenter.class;
  }

  @Override
  public Class<FavouriteActivityView> getViewClass() {
    return FavouriteActivityView.class;
  }

  @Override
  protected void pageRefresh() {
  }


  @Override
  protected void onBindView() {
    // The adapter is created before any FAVOURITE_LOAD_FINISHED event arrives, so onEvent can
    // always call setTransform.
    adapter = new FavouritesPagerAdapter(getSupportFragmentManager());
    getview().favouritePager.setAdapter(adapter);
    getview().tabLayout.setupWithViewPager(getview().favouritePager);
    getview().getToolBarView().setTitle("My Favourites");

  }

  @Override
  protected void onStart() {
    super.onStart();
    // This listener is added in onStart rather than onResume, so a load that finishes while the
    // activity is paused but still started is still delivered.
    APPNucleus.getmDispatcher().addEventListener("FAVOURITE_LOAD_FINISHED", this);
    offerHelper = new OffersEventHelper(this);
    eventHelper = new FavoriteEventHelper(this);
  }


  @Override
  protected void onStop() {
    super.onStop();
    APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_LOAD_FINISHED", this);
    // The helpers are nulled after they are destroyed. Late network callbacks check eventHelper
    // for null for this reason.
    offerHelper.destroy();
    eventHelper.destroy();
    offerHelper = null;
    eventHelper = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    getview().getToolBarView().updateBagCount();
    offerHelper.addViewEvents();
    eventHelper.addEventListeners();
    APPNucleus.getmDispatcher().addEventListener("FAVOURITE_INTERACTION_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
    // A logged-out user is sent to login instead of loading, and onActivityResult finishes the
    // screen if login does not succeed.
    if (MyAccountManager.getInstance().isLoggedIn()) {
      presenter.load(null);
    } else {
      eventHelper.startLoginActivityForResult();
    }
  }


  /**
   * Setting POSITION to -1 after use means the same extras select a tab only once. A missing
   * POSITION key reads as 0 and selects the first tab.
   */
  private void setTabIndexFromParam(Bundle extras) {
    if (extras != null && extras.getInt("POSITION") != -1) {
      getview().favouritePager.setCurrentItem(extras.getInt("POSITION"));
      extras.putInt("POSITION", -1);
    }
  }

  @Override
  protected void onPause() {
    // The size dialog is dismissed before the activity pauses, so it is not left showing over a
    // paused screen.
    eventHelper.cancelSizeDialogIfShowing();
    super.onPause();
    offerHelper.removeViewEvents();
    eventHelper.removeEventListeners();
    APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_INTERACTION_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);

  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    // Tabs are labelled and the requested tab is selected only after data arrives, because the
    // pager has no pages until setTransform runs.
    if (event.getType().equals("FAVOURITE_LOAD_FINISHED")) {
      final Bundle bundle = ((CoreEvent) event).getmExtra();
      final FavouritesVOTransform transform = bundle.getParcelable("DATA");
      adapter.setTransform(transform);
      eventHelper.setUptabs(getview().tabLayout);
      setTabIndexFromParam(getIntent().getBundleExtra("DATA"));
    } else if (event.getType().equals("FAVOURITE_INTERACTION_EVENT")) {
      final FavouriteInteractionEvent interactionEvent = (FavouriteInteractionEvent) event;
      // With interaction type 2, an item of view type 1 is treated as a brand and opens its URL
      // through the redirection dialog. An item of view type 2 is treated as a story and opens a
      // web view with the item's ID.
      if (interactionEvent.getInteractionType() == 2) {

        if (interactionEvent.getItem().getViewType() == 1) {
          final UrlRedirectionArguments arg = new UrlRedirectionArguments(((BrandVOTransform) interactionEvent.getItem()).getUrl(),"");
          AppFactory.getInstance().startRedirectionDialog(arg, this);

        } else if (interactionEvent.getItem().getViewType() == 2) {
          AppFactory.getInstance().startWebView(interactionEvent.getItem().getID() , ((StoryVOTransform) interactionEvent.getItem()).getStoryTitle(), this);

        }
      } else if (interactionEvent.getInteractionType() == 3) {
        final ProductVOTransform product = (ProductVOTransform) interactionEvent.getItem();
        // When the remote one-size flag is on and a product has exactly one size, that size is
        // selected automatically, so the dialog is skipped if the size is in stock.
        if(AppFirebaseManager.getInstance().getIsOneSize() && product.getStyleInfo().getSizes().size() == 1 )
          product.getStyleInfo().setSelectedSize( product.getStyleInfo().getSizes().get(0));

        // A selected but unavailable size falls back to the dialog, just like having no selection.
        if (product.getStyleInfo().isSizeSelected()) {
          if (product.getStyleInfo().getSelectedSize().isAvailable())
            addToRemoteBag(product.getStyleInfo().getSelectedSize().getSku().skuId, interactionEvent.getPosition(), product.getStyleId());
          else
            eventHelper.showSizeDialog(product, interactionEvent.getPosition());
        } else {
          eventHelper.showSizeDialog(product, interactionEvent.getPosition());
        }
      }
    } else if (event.getType().equals("SIZE_CLICKED_EVENT")) {
      final Bundle bundle = ((CoreEvent) event).getmExtra();
      doAfterSizeSelection(bundle);
    }
  }

  /**
   * The position picked in showSizeDialog indexes the presenter's current product list. The list
   * must not have changed since the dialog opened, or a different product's styleId is used.
   */
  private void doAfterSizeSelection(Bundle bundle) {
    final FavouritesVOTransform transform = presenter.getResult();
    final int position = bundle.getInt("RESULT_ACTION");
    final ProductVOTransform product = transform.getFavouriteProducts().get(position);
    final SizeVOTransform size = bundle.getParcelable("RESULT");
    addToRemoteBag(size.getSku().skuId, position, product.getStyleId());
  }

  /**
   * Always adds a quantity of 1. Progress stays shown until one of the two callbacks hides it.
   */
  public void addToRemoteBag(String skuId, final int position, final String styleId){
    MyBagUpdateRequest request = new MyBagUpdateRequest( new UpdateProduct( skuId, Integer.valueOf(1) ) );
    getview().showProgressWithoutMessage();
    APPNucleus.getUiAPIClient().updateUserbag(request,false,"",false,false,false).enqueue(new Callback<MyBagResponse>() {
      @Override
      public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {

        handleAddToBagResponse( response, position , styleId );

      }

      @Override
      public void onFailure(Call<MyBagResponse> call, Throwable t) {
        APPNucleus.showToast( "Sorry! not able to connect to our servers. Please try after a bit.");
        if (presenter != null)
          getview().hideProgress();
      }
    });
  }
  /**
   * A successful response with an empty or null message only hides progress and changes nothing
   * else.
   */
  private void handleAddToBagResponse( Response<MyBagResponse> response, final int position, String styleId) {
    if (getview() != null)
      getview().hideProgress();
    if (response.isSuccessful()) {
      final String message = response.body().getData().getMessage();
      if (message != null  && !message.isEmpty()) {
        MyAccountManager.getInstance().setBagCount(response.body().getData().getBagTotalItemCount());
        // The product is removed from the favourites store as a "PRODUCT" entry once the bag
        // accepts it.
        APPNucleus.getFavouritesRepo().removeFromFavourites(styleId, "PRODUCT");
        if (presenter != null) {
          getview().getToolBarView().updateBagCount();
          if( eventHelper != null )
            eventHelper.showSuccessDialog( message );
          ( presenter.getResult()).getFavouriteProducts().remove(position);
          presenter.dispatchLoadCompleteEvent();
        }
      }
    } else if (response.code() == 401) {
      if( eventHelper != null )
        eventHelper.startLoginActivityForResult();
    } else {
      APPNucleus.showToast( "Sorry! something went wrong. Please try again.");
    }
  }
  /**
   * Runs on any request code and finishes the screen whenever the user is still logged out, for
   * example after backing out of login.
   */
  @Override
  protected void onActivityResult( int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (!MyAccountManager.getInstance().isLoggedIn())
      this.finish();
  }

  /**
   * A new intent can only change the selected tab. The loaded data stays as it is.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setTabIndexFromParam(intent.getBundleExtra("DATA"));
  }

}
