/*
 * Hosts the exchange flow. On creation it hides the action bar, then copies the style, order,
 * consignment, brand, product, size-chart and size-mapping values and the exchangeable SKU list
 * out of the launching intent. It then pushes ExchangeFragment as the root fragment in the content
 * frame, passing those values under the same keys. The launching intent must carry extras, because
 * every read goes through getExtras().
 */
package com.zenroro.b2b.exchange_order;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.exchange_order.exchangewithsizes.ExchangeFragment;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.fitguide.FitGuideCallPressenter;

import java.util.ArrayList;

public class ExchangeActivity extends MVActivity<ExchangeView> {

   /**
    * These values are read from the intent only so that they can be forwarded to the fragment.
    */
   String brandName,productName, styleID,consignmentID, orderID,sizeChardId, tanantSizeLabel;
   FitGuideCallPressenter fitGuideCallPressenter = new FitGuideCallPressenter();
   boolean isSizeMapping;
   ArrayList<Sku> exchangeable;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getSupportActionBar() != null) {
         getSupportActionBar().hide();
      }
      styleID = getIntent().getExtras().getString("Style_Id");
      orderID = getIntent().getExtras().getString("Order_Id");
      brandName = getIntent().getExtras().getString("Brand");
      productName = getIntent().getExtras().getString("Product_Name");
      sizeChardId = getIntent().getExtras().getString("SIZE CHART ID");
      tanantSizeLabel = getIntent().getExtras().getString("SIZE MAPPING LABEL");
      // getBoolean yields false when SIZE_MAPPING is absent, so size mapping is off by default.
      isSizeMapping = getIntent().getExtras().getBoolean("SIZE_MAPPING");
      consignmentID = getIntent().getExtras().getString("CONSIGNMENT_ID");
      exchangeable = getIntent().getParcelableArrayListExtra("EXCHANGE_ITEM");
      getIntent().getParcelableArrayListExtra("EXCHANGE_ITEM");
      startExchangeFragment();
   }

   @Override
   protected void onBindView() {

   }

   /**
    * The argument keys here must match the ones ExchangeFragment reads in onCreate, so renaming a
    * key on one side needs the same change on the other.
    */
   private void startExchangeFragment() {
      Bundle param = new Bundle();
      param.putParcelableArrayList("EXCHANGE_ITEM",exchangeable);
      param.putString("Style_Id",styleID);
      param.putString("Order_Id", orderID);
      param.putString("SIZE MAPPING LABEL", tanantSizeLabel);
      param.putBoolean("SIZE_MAPPING", isSizeMapping);
      param.putString("Brand", brandName);
      param.putString("Product_Name", productName);
      param.putString("SIZE CHART ID", sizeChardId);
      param.putString("CONSIGNMENT_ID", consignmentID);
      FragmentTransaction transaction = new FragmentTransaction();
      transaction.mParameters = param;
      transaction.mFragmentClass = ExchangeFragment.class;
      transaction.mFrameId = R.id.content_frame;
      transaction.isRoot = true;
      getmFragmentManager().push(transaction);
   }

   @Override
   public Class<ExchangeView> getViewClass() {
      return ExchangeView.class;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

}
