/*
 * Screen-level view for the loyalty activity, built from loyalty_content_layout. The title and the
 * no-loyalty text are both filled with the loyalty nomenclature from AppFirebaseManager. A tap on
 * close becomes a CLOSE_EVENT on the dispatcher, which MyLoyaltyActivity answers by finishing.
 * Callers switch the progress overlay and the error panel; nothing here hides the error panel once
 * shown.
 */
package com.zenroro.b2b.myloyalty;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.views.BaseView;

public class MyLoyaltyActivityView extends BaseView {

    @BindView(R.id.txvTitleLoyalty)
    AppCompatTextView txvTitleLoyalty;
    @BindView(R.id.txvErrorLoyaltyText2)
    AppCompatTextView txvErrorLoyaltyText2;
    @BindView(R.id.imvClose)
    ImageView close;
    @BindView(R.id.progress_layout)
    View progressBar;
    @BindView(R.id.error_loyalty_view)
    View errorView;

    @Override
    protected void init() {
        super.init();
        // The event carries a null extra, since closing needs no data.
        close.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        txvTitleLoyalty.setText(getView().getResources().getString(R.string.my_rewards,
                AppFirebaseManager.getInstance().getLoyaltyNomencalture()));
        txvErrorLoyaltyText2.setText(getView().getResources().getString(R.string.no_loyalty,
                AppFirebaseManager.getInstance().getLoyaltyNomencalture()));
    }

    void showErrorScreen() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.loyalty_content_layout;
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // bringToFront lifts the overlay above its siblings in the same parent so it covers the
        // content while loading.
        progressBar.bringToFront();
    }
}
