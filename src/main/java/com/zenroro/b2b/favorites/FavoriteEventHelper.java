/*
 * Runs the favourites screen's dialogs and navigation for the activity passed to the constructor.
 * It shows the size picker for a product and can dismiss it, shows the add-to-bag confirmation,
 * fills the tab labels, and opens login for a result. The size dialog is kept in a field so a
 * later pause can close it.
 */
package com.zenroro.b2b.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.favorites.adapters.FavouritesPagerAdapter;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.SizeSelectionDialog;
import com.zenroro.b2b.views.CustomTextView;

import java.util.ArrayList;

public class FavoriteEventHelper extends ProductEventHelper {
  /**
   * Holds the last size dialog shown, so cancelSizeDialogIfShowing can reach it. It is cleared
   * only when a visible dialog is dismissed.
   */
  SizeSelectionDialog dialog;

  public FavoriteEventHelper(AtomicActivity activity) {
    super(activity);
  }

  /**
   * The list position goes into the arguments under "RESULT_ACTION".
   * FavoritesActivity.doAfterSizeSelection reads that key from the SIZE_CLICKED_EVENT bundle to
   * find the product again.
   */
  public void showSizeDialog(ProductVOTransform product, int position) {
    dialog = new SizeSelectionDialog();
    dialog.setArguments(new Bundle());
    dialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList) product.getStyleInfo().getSizes());
    dialog.getArguments().putBoolean("SHOW_FIT_GUIDE", false);
    dialog.getArguments().putString("TYPE", "SIZE");
    // With size mapping on and a tenant label of "UK Size", the format gives "Which UK Size?".
    // Otherwise the title is the which_size string resource.
    String msg = product.isSizeMappingEnabled() ? String.format( "%s %s%s", "Which", product.getTenantSizeLabel(), "?" ) : APPNucleus.getAppContext().getString(R.string.which_size);
    dialog.getArguments().putString("TITLE", msg );
    String resultAction = "RESULT_ACTION";
    dialog.getArguments().putInt(resultAction, position);
    dialog.show(activity.getSupportFragmentManager(), SizeSelectionDialog.class.getName());
  }

  /**
   * A dialog that exists but is not visible stays referenced and is not dismissed.
   */
  public void cancelSizeDialogIfShowing() {
    if (dialog != null && dialog.isVisible()) {
      dialog.dismiss();
      dialog = null;

    }
  }
  public void showSuccessDialog( String message ) {

    // A final copy of activity is captured so the "Go to Bag" lambda opens checkout from this
    // activity.
    final Activity a = activity;
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
    dialogBuilder.setMessage(message);
    dialogBuilder.setPositiveButton("Ok", null);
    dialogBuilder.setNegativeButton("Go to Bag", (dialog, which) -> AppFactory.getInstance().startChekoutActivity(a, 1, null));
    dialogBuilder.show();
  }

  /**
   * Every tab gets a custom view labelled from FavouritesPagerAdapter.names at the same index.
   * That array therefore needs at least getTabCount() entries.
   */
  public void setUptabs( TabLayout tabLayout ) {
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      tab.setCustomView(getTabView( i ,activity.getLayoutInflater()));
    }
  }

  public View getTabView( int which, LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.favourite_tab_view, null);
    ((CustomTextView) view.findViewById(R.id.tab_text)).setText(FavouritesPagerAdapter.names[which]);
    return view;
  }
  /**
   * Uses request code 1. FavoritesActivity.onActivityResult closes the screen if the user is still
   * logged out when login returns.
   */
  public void startLoginActivityForResult() {
    LoginActivityArgument loginActivityArgument = new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL);
    final Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("ARGUMENTS", loginActivityArgument );
    activity.startActivityForResult(intent, 1);
  }

}
