/*
 * Shows promotional offers in a RecyclerView in which adapter position 0 is always a title row and
 * every later position is an offer row. All offer rows share one tnc popup that is built in the
 * constructor. Tapping a row's tnc link fills that popup with the offer's text and shows it next
 * to the link. Tapping the eligible-products link dispatches an offer event through the app
 * dispatcher. Each offer row's count badge is tinted from a fixed seven-colour cycle, and the
 * title row shows the adapter's title with the configured gravity.
 */
package com.zenroro.b2b.offers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.utils.AppUtils;

/**
 * Custom adapter to show promotional offer lists
 */
public class OffersAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder, OfferVOTransform> {
    public static final int OFFER = 1;
    static final int TITLE = 2;
    /**
     * Badge colours for offer rows, cycled by offer index through getColor.
     */
    static final int[] colors = {R.color.offer_1, R.color.offer_2, R.color.offer_3, R.color.offer_4, R.color.offer_5
            , R.color.offer_6, R.color.offer_7};
    protected final PopupWindow window;
    protected final int titleGravity;

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public OffersAdapter(Context context, String title, int titleGravity) {
        super(context);
        View tnc = getLayoutInflater().inflate(R.layout.tnc_layout, null, false);
        // One popup is created per adapter and handed to every offer holder, so only one tnc popup
        // can be on screen at a time.
        window = new PopupWindow(tnc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView contentText = tnc.findViewById(R.id.tnc_text);
        contentText.setMovementMethod(new ScrollingMovementMethod());
        // The popup is focusable and outside-touchable and has a transparent background, so a
        // touch outside it closes it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.title = title;
        this.titleGravity = titleGravity;
    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, OfferVOTransform offer, int position) {
        holder.update(offer);
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        if (viewType == OFFER) {
            return new OfferViewHolder(getLayoutInflater().inflate(getLayout(), parent, false), window
                    , titleGravity);

        }
        // Any view type other than OFFER produces a header row. The title is read when the holder
        // is created, so a later setTitle only affects headers created after that call.
        return new OfferHeaderViewHolder(getLayoutInflater().inflate(R.layout.offer_header_layout, parent
                , false), title, titleGravity);
    }

    @Override
    public int getItemViewType(int position) {
        // The data list is expected to hold a placeholder at index 0 for the title row; that
        // object is passed to the header's update, which does not read it.
        return (position == 0) ? TITLE : OFFER;
    }

    protected int getLayout() {
        return R.layout.offer_layout_item;
    }

    public static class OfferViewHolder extends PLPAdapter.AbstractViewHolder<OfferVOTransform> {
        /**
         * One event instance is reused for every tap, and its offer is replaced before each
         * dispatch.
         */
        final OfferEvent event = new OfferEvent(null);
        final PopupWindow window;
        final int gravity;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.offer_text)
        AppCompatTextView offerText;
        @BindView(R.id.offer_code)
        AppCompatTextView offerCode;
        @BindView(R.id.tnc_cta)
        AppCompatTextView tnc;
        @BindView(R.id.other_eligible_products)
        AppCompatTextView offerEligibleText;


        @BindView(R.id.offer_count)
        AppCompatTextView offerCount;
        @BindView(R.id.count_holder)
        AppCompatImageView offerHolder;
        protected OfferVOTransform vo;

        public OfferViewHolder(View itemView, PopupWindow window, int gravity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.window = window;
            this.gravity = gravity;
        }

        @OnClick(R.id.tnc_cta)
        void onTnCClick(View baseView) {
            // The shared popup is dismissed first so it can be shown again at this row's link,
            // even if another row opened it.
            window.dismiss();
            AppCompatTextView contentText = window.getContentView().findViewById(R.id.tnc_text);
            // Scrolled back to the top so that a new offer's text does not open at the previous
            // scroll offset.
            contentText.scrollTo(0, 0);
            contentText.setText(vo.getTnc());
            Rect pos = AppUtils.locateView(baseView);
            // Vertical offset: with CENTER gravity the popup goes 30 px below the link's top
            // (pos.top + 30); with any other gravity it goes 30 px above it (pos.top - 30).
            window.showAtLocation(baseView.getRootView(), Gravity.TOP | Gravity.LEFT, pos.left
                    , pos.top - ((gravity == Gravity.CENTER) ? -30 : 30));
        }

        @OnClick(R.id.other_eligible_products)
        @Optional
        void onOtherEligibleTextClick() {
            event.setOffer(vo);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }


        @Override
        public void update(OfferVOTransform vo) {
            // The offer is stored before the setters run, because getOfferCode, updateColorView
            // and both click handlers read it from the field.
            this.vo = vo;
            offerCode.setText(getOfferCode());
            offerText.setText(this.vo.getDisplayName());
            updateColorView();
            divider.setVisibility(this.vo.dividerVisible);
            tnc.setVisibility(this.vo.tncVisibility);
            offerEligibleText.setVisibility(vo.getShowEligibleProductVisibility());
        }

        protected String getOfferCode() {
            return vo.getName();
        }

        protected void updateColorView() {
            offerCount.setText(vo.getCountText());
            GradientDrawable drawable = (GradientDrawable) offerHolder.getBackground();
            // One is subtracted to allow for the title row at position 0, so the first offer row
            // uses colors[0].
            int color = getColor(getCurrentPosition() - 1);
            drawable.setStroke(0, 0);
            drawable.setColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        protected int getColor(int position) {
            // Wraps around the seven colours; for example, index 8 gives 8 % 7 = 1, the second
            // colour.
            return colors[(position % colors.length)];
        }
    }

    public static final class OfferHeaderViewHolder extends PLPAdapter.AbstractViewHolder<OfferVOTransform> {
        private final String title;
        private final int titleGravity;
        @BindView(R.id.promotion_title)
        AppCompatTextView titleView;

        public OfferHeaderViewHolder(View itemView, String title, int titleGravity) {
            super(itemView);
            this.title = title;
            this.titleGravity = titleGravity;
            ButterKnife.bind(this, itemView);
            // Centre-aligned headers get a separate text style; headers with other gravities keep
            // the layout's default.
            if (titleGravity == Gravity.CENTER) {
                titleView.setTextAppearance(itemView.getContext(), R.style.pdp_offer_header_style);
            }
        }

        @Override
        public void update(OfferVOTransform vo) {
            titleView.setText(title);
            titleView.setGravity(titleGravity);

        }
    }
}
