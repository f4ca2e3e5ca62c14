/*
 * Renders a list of mixed FAQ items in a RecyclerView. Each item reports its view type, createView
 * inflates the matching row layout into one of five holder classes, and updateView hands the item
 * to that holder, which casts it to its concrete class and shows the title. Main-body rows are
 * clickable and broadcast the tapped item as FAQ_CLICK_EVENT through the app dispatcher, which
 * FaqActivity turns into a pushed sub-list fragment. An item's view type must match its class,
 * since each holder's cast fails otherwise.
 */
package com.zenroro.b2b.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;
import com.zenroro.b2b.faq.transforms.FaqMainTitle;
import com.zenroro.b2b.faq.transforms.FaqSubListItem;
import com.zenroro.b2b.faq.transforms.FaqSubTitle;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder<IFaqBaseTransform>, IFaqBaseTransform>{
    /**
     * Package-private so that FaqActivity can register for, and switch on, the same event type
     * string.
     */
    static final String FAQ_CLICK_EVENT = "FAQ_CLICK_EVENT";

    public FaqAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder<IFaqBaseTransform> createView(ViewGroup parent, int viewType) {
        AbstractViewHolder<IFaqBaseTransform> viewHolder;

        switch (viewType) {
            case IFaqBaseTransform.MAIN_TITLE:
                viewHolder = new MainTitleViewHolder(getLayoutInflater().inflate(R.layout.faq_main_title_tile, parent, false));
                break;

            case IFaqBaseTransform.SUB_TITLE:
                viewHolder = new SubTitleViewHolder(getLayoutInflater().inflate(R.layout.faq_sub_title_tile, parent, false));
                break;

            case IFaqBaseTransform.MAIN_BODY:
                viewHolder = new MainBodyViewHolder(getLayoutInflater().inflate(R.layout.faq_main_body_tile, parent, false));
                break;

            case IFaqBaseTransform.SUB_BODY:
                viewHolder = new SubBodyViewHolder(getLayoutInflater().inflate(R.layout.faq_sub_body_tile, parent, false));
                break;

            case IFaqBaseTransform.EMPTY:
                viewHolder = new EmptyViewHolder(getLayoutInflater().inflate(R.layout.faq_empty_tile, parent, false));
                break;

            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own getViewType picks the holder; for example, an item returning MAIN_BODY
        // (2) gets a MainBodyViewHolder.
        return get(position).getViewType();
    }

    @Override
    protected void updateView(AbstractViewHolder<IFaqBaseTransform> holder, IFaqBaseTransform data, int position) {
        // Holders do their own casting and binding, so this method only forwards the item.
        holder.update(data);
    }

    public class MainTitleViewHolder extends AbstractViewHolder<IFaqBaseTransform> {
        @BindView(R.id.text_view) CustomTextView textView;

        public MainTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(IFaqBaseTransform data) {
            // Casts to FaqMainTitle, so the MAIN_TITLE view type must come only from that class,
            // or this line throws a ClassCastException.
            FaqMainTitle faqMainTitle = (FaqMainTitle)data;
            textView.setText(faqMainTitle.getTitle());
        }
    }

    public class SubTitleViewHolder extends AbstractViewHolder<IFaqBaseTransform> {
        @BindView(R.id.text_view) CustomTextView textView;

        public SubTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(IFaqBaseTransform data) {
            FaqSubTitle faqSubTitle = (FaqSubTitle)data;
            textView.setText(faqSubTitle.getTitle());
        }
    }

    public class MainBodyViewHolder extends AbstractViewHolder<IFaqBaseTransform> {
        @BindView(R.id.text_view) CustomTextView textView;

        public MainBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and looks up its item only at click time,
            // through getCurrentPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Items are Parcelable through IFaqBaseTransform, so the clicked item fits in
                    // the bundle under ARGUMENTS, which FaqActivity passes on as the sub
                    // fragment's parameters.
                    bundle.putParcelable("ARGUMENTS", get(getCurrentPosition()));
                    CoreEvent mCoreEvent = new CoreEvent(FAQ_CLICK_EVENT, bundle);
                    APPNucleus.getmDispatcher().dispatchEvent(mCoreEvent);
                }
            });
        }

        @Override
        public void update(IFaqBaseTransform data) {
            FaqMainListItem faqMainListItem = (FaqMainListItem)data;
            textView.setText(faqMainListItem.getTitle());
        }
    }

    public class SubBodyViewHolder extends AbstractViewHolder<IFaqBaseTransform> {
        @BindView(R.id.text_view) CustomTextView textView;

        public SubBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(IFaqBaseTransform data) {
            FaqSubListItem faqSubListItem = (FaqSubListItem)data;
            textView.setText(faqSubListItem.getTitle());
        }
    }

    /**
     * Serves the EMPTY view type: it binds no views and its update ignores the item.
     */
    public class EmptyViewHolder extends AbstractViewHolder<IFaqBaseTransform> {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(IFaqBaseTransform data) {}
    }
}
