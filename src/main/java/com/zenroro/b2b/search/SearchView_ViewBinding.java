/*
 * Connects SearchView's annotated fields and handlers to the inflated layout. Each required view
 * is looked up by id and cast to the field's type. The edit text gets an editor-action listener
 * and a TextWatcher that forward to the view, and the go and close buttons get debounced click
 * listeners. unbind reverses all of it, nulling the fields and detaching the listeners from the
 * views kept here.
 */
package com.zenroro.b2b.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  /**
   * Kept so that unbind can still detach listeners after the target's own fields have been nulled.
   */
  private View editTextView;
  private TextWatcher editTextWatcher;
  private View goButtonView;
  private View closeButtonView;

  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception that carries this
    // description; castView also throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText', method 'onEditorAction', and method 'onTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", AppCompatEditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged forwards to the view; the before and after callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_go_button, "field 'searchGoButton' and method 'onSearchGoClick'");
    target.searchGoButton = Utils.castView(view, R.id.search_go_button, "field 'searchGoButton'", ImageView.class);
    goButtonView = view;
    // Debounced listener from ButterKnife; it calls onSearchGoClick, which still checks whether
    // the button is enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchGoClick();
      }
    });
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerLayout'", LinearLayout.class);
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerLayout2 = Utils.findRequiredViewAsType(source, R.id.recycler_container2, "field 'recyclerLayout2'", LinearLayout.class);
    target.recyclerTitle2 = Utils.findRequiredViewAsType(source, R.id.recycler_title2, "field 'recyclerTitle2'", AppCompatTextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // The close button has no field on SearchView; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchGoButton = null;
    target.recyclerLayout = null;
    target.recyclerTitle = null;
    target.recyclerView = null;
    target.recyclerLayout2 = null;
    target.recyclerTitle2 = null;
    target.recyclerView2 = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    // The watcher is removed before it is nulled, so the edit text stops calling into the released
    // view.
    editTextWatcher = null;
    editTextView = null;
    goButtonView.setOnClickListener(null);
    goButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
