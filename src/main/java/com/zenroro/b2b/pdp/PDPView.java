/*
 * Provides the product detail screen's view: it binds the primary image and the content container
 * from pdp_activity_layout, uses a standalone toolbar, and restyles the inherited empty and error
 * state with black text, a fixed-size image and custom wording. The progress layout background is
 * switched between white for the empty state and transparent while loading.
 */
package com.zenroro.b2b.pdp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;

public class PDPView extends ToolBarProgressView<View, ToolbarStandAlone> {

    @BindView(R.id.primary_image)
    AppCompatImageView imageView;
    @BindView(R.id.pdp_container)
    View container;

    @Override
    public View getContentView() {
        // The bound pdp_container is what the base class treats as the main content.
        return container;
    }

    @Override
    protected ToolbarStandAlone createToolBarView(Toolbar toolBar) {
        return new ToolbarStandAlone(toolBar);
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_activity_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        emptyErrorMessage.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        emptyErrorTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        // Sets the empty-state image to the same dimension in both width and height so it is
        // square.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyStateImage.getLayoutParams();
        params.width = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        params.height = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        emptyStateImage.setLayoutParams(params);
        emptyErrorTitle.setTextSize(36);
        emptyErrorMessage.setTextSize(14);
        retryView.removeBottomPadding();
    }

    @Override
    public void showEmptyState(String message) {
        super.showEmptyState(message);
        // A white background hides the content behind the empty message.
        progressLayout.setBackgroundResource(R.color.white);
    }

    @Override
    public void showProgressWithoutMessage() {
        super.showProgressWithoutMessage();
        // A transparent background keeps the content visible under the spinner.
        progressLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.scan_and_shop_smilet_sad;
    }

    @Override
    protected String getEmptyMessage() {
        return "Could not find it.";
    }

    @Override
    protected String getEmptyTitle() {
        return "OOOPS!";
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the activity.
        return false;
    }
}
