/*
 * Inflates the search screen, keeps the query text in a SearchViewState, and turns user actions
 * into SEARCH_VIEW_EVENT dispatches whose "TYPE" string names the action: query change, go or
 * close. SearchPresenter reads its bound views and slide animations to fill and toggle the two
 * suggestion rows. Views are bound in createView and unbound in onDestroyView. A tap on any view
 * without its own click listener hides the keyboard.
 */
package com.zenroro.b2b.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public class SearchView extends ViewStateView<SearchViewState> {

    public static final String SEARCH_QUERY_EVENT = "SEARCH_QUERY_EVENT";
    public static final String SEARCH_CLOSE_CLICK_EVENT = "SEARCH_CLOSE_CLICK_EVENT";
    public static final String SEARCH_GO_CLICK_EVENT = "SEARCH_GO_CLICK_EVENT";
    public static final String SEARCH_VIEW_EVENT = "SEARCH_VIEW_EVENT";
    /**
     * viewType values for SearchVO; the presenter routes clicks and results by them.
     */
    public static final int TYPE_RECENT = 67;
    public static final int TYPE_FILTER = 68;
    @BindView(R.id.search_edit_text)
    AppCompatEditText searchEditText;
    @BindView(R.id.search_go_button)
    ImageView searchGoButton;
    @BindView(R.id.recycler_container)
    LinearLayout recyclerLayout;
    @BindView(R.id.recycler_title)
    AppCompatTextView recyclerTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_container2)
    LinearLayout recyclerLayout2;
    @BindView(R.id.recycler_title2)
    AppCompatTextView recyclerTitle2;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;

    private Unbinder unbinder;
    /**
     * Set up in initView: inAnim slides in over 250 ms and outAnim slides out over 100 ms, both
     * with an overshoot tension of 0.8.
     */
    Animation inAnim, outAnim;

    @OnClick(R.id.search_go_button)
    void onSearchGoClick() {
        // The button is disabled while the trimmed text is empty, and then both taps and the
        // keyboard search action are ignored.
        if (searchGoButton.isEnabled())
            dispatchEvent(SEARCH_GO_CLICK_EVENT);
    }

    @OnClick(R.id.close_button)
    void onCloseClick() {
        dispatchEvent(SEARCH_CLOSE_CLICK_EVENT);
    }

    @OnTextChanged(R.id.search_edit_text)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        // Query again when typing starts on an empty query or when the text is cleared
        if (getViewState().searchQuery == null || getViewState().searchQuery.isEmpty()) {
            if (searchEditText.getText().toString().trim().length() > 0) {
                dispatchEvent(SEARCH_QUERY_EVENT);
            }
        } else if (searchEditText.getText().toString().trim().length() == 0) {
            dispatchEvent(SEARCH_QUERY_EVENT);
        }
        // The stored query is updated only after the comparison, so the check above always sees
        // the previous text.
        getViewState().searchQuery = searchEditText.getText().toString();
        updateGoButton(searchEditText.getText().toString().trim().length() > 0);
    }

    @OnEditorAction(R.id.search_edit_text)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchGoClick();
            return true;
        }
        return false;
    }

    private void updateGoButton(boolean visible) {
        searchGoButton.setEnabled(visible);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.search_layout, viewGroup);
        initView();
    }

    @Override
    public void restoreState(SearchViewState searchViewState) {
        super.restoreState(searchViewState);
        // Guarantees a non-null state after a restore, since onTextChanged reads
        // getViewState().searchQuery directly.
        if (getViewState() == null) {
            viewState = new SearchViewState();
        }
    }

    @Override
    public SearchViewState saveState() {
        // Can run before any restore, so the state is created on demand; the query is taken from
        // the live text, not from the last stored value.
        if (viewState == null) {
            viewState = new SearchViewState();
        }
        getViewState().searchQuery = searchEditText.getText().toString();
        return viewState;
    }

    private void initView() {
        // Binding runs before addClickListener, so the go and close buttons already have listeners
        // and are skipped by it.
        unbinder = ButterKnife.bind(this, view);
        updateGoButton(false);
        inAnim = AnimationUtils.loadAnimation(getView().getContext(), R.anim.slide_in_right);
        inAnim.setDuration(250);
        inAnim.setInterpolator(new OvershootInterpolator(0.8f));
        outAnim = AnimationUtils.loadAnimation(getView().getContext(), R.anim.slide_out_left);
        outAnim.setDuration(100);
        outAnim.setInterpolator(new OvershootInterpolator(0.8f));
        addClickListener(getView());
    }

    private void addClickListener(View view) {
        // Visits the children first and then the view itself, so the root and every nested view
        // are covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                addClickListener(child);
            }
        }
        // The edit text is left out so that tapping it does not hide the keyboard; views that
        // already have a listener keep it.
        if (!view.hasOnClickListeners() && view.getId() != R.id.search_edit_text) {
            view.setOnClickListener(mOutClickListener);
        }
    }

    private View.OnClickListener mOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissKeyboard();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and detaches their listeners; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void dispatchEvent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        CoreEvent event = new CoreEvent(SEARCH_VIEW_EVENT, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    public void dismissKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token to hide the soft keyboard.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
