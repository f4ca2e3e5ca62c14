/*
 * Wires a SearchableView to its layout. The search field and done button are required lookups,
 * cast to their types. Text changes call onTextChanged and clicks call onSearch. unbind removes
 * both listeners and clears the fields, and it throws if the binding was already cleared.
 */
package com.zenroro.b2b.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SearchableView_ViewBinding implements Unbinder {
  private SearchableView target;

  private View view2131362669;

  private TextWatcher view2131362669TextWatcher;

  private View view2131362671;

  public SearchableView_ViewBinding(final SearchableView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the text-change method. A missing view throws.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onTextChanged'");
    target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
    view2131362669 = view;
    // Only onTextChanged forwards to the target. The target method takes no arguments and rereads
    // the field itself.
    view2131362669TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362669TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_go_button, "field 'doneButton' and method 'onSearch'");
    target.doneButton = Utils.castView(view, R.id.search_go_button, "field 'doneButton'", AppCompatImageView.class);
    view2131362671 = view;
    // The debouncing listener collapses rapid repeated taps into a single onSearch call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
    target.doneButton = null;

    ((TextView) view2131362669).removeTextChangedListener(view2131362669TextWatcher);
    view2131362669TextWatcher = null;
    view2131362669 = null;

    view2131362671.setOnClickListener(null);
    view2131362671 = null;
  }
}
