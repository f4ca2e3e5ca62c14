/*
 * Abstract base for screens that switch between a loading spinner, an error retry panel, an
 * empty-state panel and their real content. It keeps the current mode in a LoadingViewState so the
 * screen can be restored. createView inflates the subclass layout, binds the child views, asks the
 * subclass for the content view and wraps retryHolder in a RetryView. The show and hide methods
 * then set visibilities and record state 1, 2 or 3 plus the error type. Subclasses supply
 * getLayout and getContentView and may override the empty-state texts, image and retry handling.
 */
package com.zenroro.b2b.core.views.progressview;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.core.primitives.IProgressView;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.CustomTextView;

public abstract class ProgressView<CV extends View> extends ViewStateView<LoadingViewState> implements IProgressView {
    /**
     * Comes from getContentView during createView; hideProgress and a restored state 3 make it
     * visible.
     */
    protected CV contentView;
    @BindView(R.id.progress_layout)
    protected View progressLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_error_title)
    protected AppCompatTextView emptyErrorTitle;
    @BindView(R.id.empty_state_image)
    protected AppCompatImageView emptyStateImage;
    @BindView(R.id.empty_error_message)
    protected AppCompatTextView emptyErrorMessage;
    @BindView(R.id.empty_view_cta)
    protected CustomTextView emptyCTA;
    @BindView(R.id.retry_holder)
    View retryHolder;
    /**
     * Wraps retryHolder; it exists only between createView and onDestroyView.
     */
    protected RetryView retryView;

    private Unbinder unbinder;

    public View getProgressLayout() {
        return progressLayout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(getLayout(), container, false);
        // RetryView is built on retryHolder, which stays null until this bind runs.
        unbinder = ButterKnife.bind(this, view);
        contentView = getContentView();
        retryView = new RetryView(retryHolder);
        // Must follow the RetryView creation, since it edits that view's layout params.
        setRetryViewMargin();
    }

    @Override
    public void restoreState(LoadingViewState viewState) {
        super.restoreState(viewState);
        // If the super call left no state, the screen is treated as fresh and starts in loading
        // (state 1); otherwise the views are rebuilt to match the saved state.
        if (this.viewState == null) {
            this.viewState = new LoadingViewState(1);
        } else {
            restoreViewState();
        }
    }

    // States: 1 = loading, 2 = error, 3 = finished
    protected void restoreViewState() {
        switch (viewState.getState()) {
            case 1:
                progressLayout.setVisibility(View.VISIBLE);
                hideContentView();
                hideRetryView();
                showProgress();
                break;
            case 2:
                hideContentView();
                progressLayout.setVisibility(View.VISIBLE);
                hideProgressViews();
                // Same rule as showError: error type 2 shows the empty panel, and any other code
                // shows the retry view.
                if (viewState.getErrorType() == 2) {
                    showEmptyState(null);
                } else {
                    showRetryView();
                }
                break;
            case 3:
                progressLayout.setVisibility(View.GONE);
                showContentView();
                break;
            default:
                break;
        }

    }

    @Override
    public void showProgress(String message) {
        // Hides the content and clears the retry and empty panels so the spinner shows alone.
        hideContentView();
        showProgress();
        progressLayout.setVisibility(View.VISIBLE);
        viewState.setState(1);
        hideRetryView();
        hideEmptyStateViews();
    }

    public void showProgressWithoutMessage() {
        // Unlike showProgress(String), this leaves the content view's visibility as it is.
        showProgress();
        progressLayout.setVisibility(View.VISIBLE);
        viewState.setState(1);
        hideRetryView();
        hideEmptyStateViews();
    }

    @Override
    public void showError(String errorMessage, int errorCode) {
        // State and error code are stored first so restoreViewState can rebuild the screen. For
        // example, showError(msg, 2) saves state 2 and type 2, and a later restore shows the empty
        // panel.
        viewState.setState(2);
        viewState.setErrorType(errorCode);
        hideProgressViews();
        hideEmptyStateViews();
        // Error type 2 means no data: show the empty state instead of the retry view
        if (errorCode == 2) {
            showEmptyState(errorMessage);

        } else {
            retryView.setErrorMessage(errorMessage);
            showRetryView();
        }
    }

    public void showEmptyState(String message) {
        hideRetryView();
        hideProgressViews();
        // The no_network image is loaded through ImageRepository.loadGlobalImage; any other
        // resource is set directly.
        if (getEmptyImageRes() == R.drawable.no_network)
            ImageRepository.loadGlobalImage(getEmptyImageRes(), this.emptyStateImage);
        else emptyStateImage.setImageResource(getEmptyImageRes());

        emptyErrorTitle.setText(getEmptyTitle());
        emptyErrorMessage.setText(getEmptyMessage());
        emptyStateImage.setVisibility(View.VISIBLE);
        emptyErrorTitle.setVisibility(View.VISIBLE);
        emptyErrorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Override points that showEmptyState reads each time it runs.
     */
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    protected String getEmptyMessage() {
        return "This is empty";
    }

    protected String getEmptyTitle() {
        return "Nothing Found";
    }

    @Override
    public void hideProgress() {
        // Marks loading as finished (state 3) and reveals the content; the retry and empty panels
        // are not touched here.
        viewState.setState(3);
        progressLayout.setVisibility(View.GONE);
        showContentView();
    }

    @OnClick(R.id.retry_button)
    void onRetryClick() {
        // If a subclass returns true from onRetryButtonClick, it handles the retry itself;
        // otherwise a RETRY_BUTTON_CLICK event goes to the app-wide dispatcher.
        if (!onRetryButtonClick()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK",null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so no show or hide method may run after this. A second
        // onDestroyView would hit the null unbinder.
        unbinder.unbind();
        unbinder = null;
        retryView.onDestroyView();
        retryView = null;
    }

    protected abstract int getLayout();

    public abstract CV getContentView();

    protected boolean onRetryButtonClick() {
        return false;
    }

    protected void showRetryView() {
        retryView.show();
    }

    protected void hideRetryView() {
        retryView.hide();
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideEmptyStateViews() {
        // The image and title become INVISIBLE and keep their space, while the message becomes
        // GONE and collapses.
        emptyStateImage.setVisibility(View.INVISIBLE);
        emptyErrorTitle.setVisibility(View.INVISIBLE);
        emptyErrorMessage.setVisibility(View.GONE);
    }

    protected void hideProgressViews() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    protected void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    protected void hideContentView() {
        contentView.setVisibility(View.GONE);
    }

    @Override
    public LoadingViewState getViewState() {
        return super.getViewState();
    }

    // Uses the action bar height as the retry view's bottom margin
    protected void setRetryViewMargin() {
        int topMargin = 0;
        TypedValue tv = new TypedValue();
        // If the theme defines no actionBarSize, the margin stays 0. Otherwise the resolved
        // height, converted to pixels with the view's display metrics, becomes the retry view's
        // bottomMargin.
        if (APPNucleus.getAppContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            topMargin = TypedValue.complexToDimensionPixelSize(tv.data, getView().getResources().getDisplayMetrics());
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) retryView.getView().getLayoutParams());
        marginLayoutParams.bottomMargin = topMargin;
        retryView.getView().setLayoutParams(marginLayoutParams);
    }
}
