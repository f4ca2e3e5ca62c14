/*
 * A search bar whose done button is enabled only when the trimmed query reaches maxCharacter
 * characters. A tap on the button and the keyboard's Done action both go through dispatchSearch.
 * That method stores the query under "DATA" in one reused "DONE_EVENT" CoreEvent and sends it
 * through the APPNucleus dispatcher.
 */
package com.zenroro.b2b.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SearchableView extends BaseView {

    protected int getLayout() {
        return 0;
    }

    /**
     * One event instance is reused for every search. Each dispatch overwrites its DATA entry, so a
     * listener that keeps the event sees the latest query.
     */
    final CoreEvent coreEvent = new CoreEvent("DONE_EVENT", new Bundle());
    @BindView(R.id.search_edit_text)
    EditText searchField;

    public CoreEvent getCoreEvent() {
        return coreEvent;
    }

    public EditText getSearchField() {
        return searchField;
    }

    public AppCompatImageView getDoneButton() {
        return doneButton;
    }

    @BindView(R.id.search_go_button)
    AppCompatImageView doneButton;

    /**
     * Defines the minimum number of characters required to enable the done button
     */
    public int maxCharacter = 1;


    public SearchableView(View view) {
        super(view);
    }

    @OnTextChanged(R.id.search_edit_text)
    protected void onTextChanged() {
        // Called on each text change, so the button always reflects the current field text.
        doneButton.setEnabled(isDoneEnabled());
    }

    @OnClick(R.id.search_go_button)
    void onSearch() {
        dispatchSearch();
    }

    /**
     * Returns true when the query is too short, which consumes the editor action and sends
     * nothing. Returns false after sending, which lets default Done handling continue. The text is
     * sent untrimmed, although the length check trims.
     */
    protected boolean dispatchSearch() {
        if (isDoneEnabled()) {
            // toggleKeyboard is called only while the search field has focus.
            if(searchField.hasFocus())
                toggleKeyboard();

            coreEvent.getmExtra().putString("DATA", searchField.getText().toString());
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);

        } else {
            return true;
        }
        return false;
    }

    protected boolean isDoneEnabled() {
        boolean enabled = false;
        if (searchField != null) {
            String input = searchField.getText().toString().trim();
            enabled = input != null && input.length() >= maxCharacter;
        }
        return enabled;
    }

    @Override
    protected void init() {
        super.init();
        Typeface typeface = ResourcesCompat.getFont(getView().getContext(), R.font.avenir_heavy);
        searchField.setTypeface(typeface);
        searchField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return dispatchSearch();
            }
            return false;
        });
        doneButton.setEnabled(false);
    }

    public void clearFocus(){
        // Focus is requested on view; nothing is cleared on the search field itself.
        view.requestFocus();
    }

    public void requestFocus(){
        searchField.requestFocus();
    }
}
