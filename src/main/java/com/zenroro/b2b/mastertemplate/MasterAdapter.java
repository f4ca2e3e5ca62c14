/*
 * Renders a mixed list of IMasterVOTransform items in a RecyclerView. Each item reports its own
 * view type. createView maps that type to a layout and a holder, and the holder wraps the layout
 * in a view helper. When a row is bound, the base holder stores the item and then calls the typed
 * update. Clicks become CoreEvents whose Bundle carries a click type and either the item or a
 * position, and they are sent through the dispatcher from APPNucleus. The tag given to the
 * constructor is passed on to the image-showing holders and helpers.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.mastertemplate.view.BrandStoryView;
import com.zenroro.b2b.mastertemplate.view.BrandTopBarView;
import com.zenroro.b2b.mastertemplate.view.CarousalAdapter;
import com.zenroro.b2b.mastertemplate.view.CarousalView;
import com.zenroro.b2b.mastertemplate.view.EmptySpaceView;
import com.zenroro.b2b.mastertemplate.view.FooterView;
import com.zenroro.b2b.mastertemplate.view.MasterNewArrivalView;
import com.zenroro.b2b.mastertemplate.view.NavTreeView;
import com.zenroro.b2b.mastertemplate.view.QuickLinkView;
import com.zenroro.b2b.mastertemplate.view.StoryView;
import com.zenroro.b2b.mastertemplate.view.TitleTextView;
import com.zenroro.b2b.mastertemplate.votransform.BrandStoryTransform;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransformMaster;
import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.mastertemplate.votransform.EmptySpaceTransform;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.mastertemplate.votransform.IMasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeTransform;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.mastertemplate.votransform.TopBarVOTransform;

public class MasterAdapter extends AILAdapter.RecyclerAdapter<MasterAdapter.AbstractViewHolder, IMasterVOTransform> {


    public static final String MASTER_CLICK_POSITION = "MASTER_CLICK_EVENT";
    /**
     * Event name for the top bar's favourite toggle. Its bundle carries DATA, the new selected
     * state, and POSITION.
     */
    public static final String MASTER_BRAND_FAV_CLICK = "MASTER_BRAND_FAV_CLICK";
    /**
     * Serves both as the CoreEvent name and as the bundle key under which dispatchClickEvent
     * stores the click type.
     */
    public static final String MASTER_CLICK_EVENT = "MASTER_CLICK_EVENT";


    /**
     * Passed unchanged to the holders, view helpers and carousel adapter that take a tag.
     */
    protected final String picassoTag;


    public MasterAdapter(Context context, String tag) {
        super(context);
        this.picassoTag = tag;
    }

    @Override
    protected AbstractViewHolder createView(final ViewGroup parent, final int viewType) {

        AbstractViewHolder holder = null;
        switch (viewType) {
            case 292:
                holder = new NavTreeViewHolder(getLayoutInflater().inflate(R.layout.master_nav_tree_layout, parent, false));
                break;
            case 295:
                holder = new TopBarViewHolder(getLayoutInflater().inflate(R.layout.master_top_bar_tile, parent, false));
                break;
            case 296:
                holder = new BrandStoryViewHolder(getLayoutInflater().inflate(R.layout.master_brand_story_tile, parent, false), picassoTag);
                break;
            case 294:
                holder = new TitleViewHolder(getLayoutInflater().inflate(R.layout.master_title_text_tile, parent, false));
                break;
            case 308:
                holder = new TitleViewHolder(getLayoutInflater().inflate(R.layout.master_sub_title_text_tile, parent, false));
                break;
            case 304:
                holder = new NewArrivalViewHolder(getLayoutInflater().inflate(R.layout.master_new_arrivals_tile, parent, false), picassoTag);
                break;
            case 297:
                holder = new EmptySpaceViewHolder(getLayoutInflater().inflate(R.layout.master_empty_space, parent, false));
                break;
            case 306:
                holder = new QuickLinkViewHolder(getLayoutInflater().inflate(R.layout.quick_tile_layout, parent, false));
                break;
            case 305:
                holder = new FooterViewHolder(getLayoutInflater().inflate(R.layout.master_footer_layout, parent, false));
                break;
            case 293:
                holder = new StoryViewHolder(getLayoutInflater().inflate(R.layout.master_story_tile, parent, false));
                break;
            case 307:
                holder = new CarousalViewHolder(getLayoutInflater().inflate(R.layout.carousal_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void updateView(AbstractViewHolder holder, IMasterVOTransform item, int position) {
        holder.updateView(item);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    /**
     * Row with a body and two call-to-action buttons, dispatched as click types 0, 1 and 2
     * respectively.
     */
    public class StoryViewHolder extends AbstractViewHolder<StoryTransform> {
        StoryView storyView;

        public StoryViewHolder(View view) {
            super(view);
            storyView = new StoryView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the click happens, not captured in the
                    // constructor, which runs only once for each holder.
                    dispatchClickEvent(0, get(getCurrentPosition()));
                }
            });
            storyView.getCta().setOnClickListener(v -> {
                dispatchClickEvent(1, get(getCurrentPosition()));
            });

            storyView.getCta2().setOnClickListener(v -> {
                dispatchClickEvent(2, get(getCurrentPosition()));
            });

        }

        @Override
        public void update(StoryTransform item) {
            storyView.updateView(item, picassoTag);
        }
    }

    public class CarousalViewHolder extends AbstractViewHolder<CarousalTransformMaster> {

        CarousalView carousalView;
        CarousalAdapter carousalAdapter;

        /**
         * Each holder owns one CarousalAdapter, created here once and refilled on every update.
         */
        public CarousalViewHolder(View view) {
            super(view);
            carousalView = new CarousalView(view);
            carousalAdapter = new CarousalAdapter(getLayoutInflater(), picassoTag);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(CarousalTransformMaster item) {
            // The items are set before updateView receives the adapter, so the carousel view is
            // handed an adapter that is already filled.
            carousalAdapter.setItems(item.getCarousalTransforms());
            carousalView.updateView(item, picassoTag, carousalAdapter);
        }
    }

    public class TitleViewHolder extends AbstractViewHolder<ColoredText> {

        TitleTextView titleTextView;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = new TitleTextView(view);
        }

        @Override
        public void update(ColoredText item) {
            titleTextView.updateView(item);
        }
    }

    public class EmptySpaceViewHolder extends AbstractViewHolder<EmptySpaceTransform> {

        EmptySpaceView emptySpaceView;

        public EmptySpaceViewHolder(View view) {
            super(view);
            emptySpaceView = new EmptySpaceView(view);
        }

        @Override
        public void update(EmptySpaceTransform item) {

        }
    }

    public class BrandStoryViewHolder extends AbstractViewHolder<BrandStoryTransform> {

        BrandStoryView brandStoryView;

        /**
         * Holds the same tag as the adapter's field and shadows it inside this holder.
         */
        final String picassoTag;

        public BrandStoryViewHolder(View view, String picassoTag) {
            super(view);
            this.picassoTag = picassoTag;
            brandStoryView = new BrandStoryView(view);

            // Only the image is clickable in this row, and it sends click type 0.
            brandStoryView.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClickEvent(0, get(getCurrentPosition()));
                }
            });
        }


        @Override
        public void update(BrandStoryTransform item) {
            brandStoryView.updateView(item, picassoTag);
        }
    }

    public class TopBarViewHolder extends AbstractViewHolder<TopBarVOTransform> {

        BrandTopBarView topBarView;

        public TopBarViewHolder(View view) {
            super(view);
            topBarView = new BrandTopBarView(view);
            topBarView.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is flipped on the view before the bundle is built, so DATA holds
                    // the new state. For example, tapping an unselected heart sends true. This
                    // event carries the position instead of the item.
                    topBarView.favorite.setSelected(!topBarView.favorite.isSelected());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DATA", topBarView.favorite.isSelected());
                    bundle.putInt("POSITION", getCurrentPosition());
                    CoreEvent coreEvent = new CoreEvent(MASTER_BRAND_FAV_CLICK, bundle);
                    APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
                }
            });


        }

        @Override
        public void update(TopBarVOTransform item) {
            topBarView.updateView(item);
        }

    }

    public class NewArrivalViewHolder extends AbstractViewHolder<MasterNewArrivalTransform> {

        private MasterNewArrivalView newArrivalView;

        NewArrivalViewHolder(View view, String tag) {

            super(view);
            newArrivalView = new MasterNewArrivalView(view, tag);
            // Only the view-all link dispatches from this row, as click type 0.
            newArrivalView.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClickEvent(0, get(getCurrentPosition()));
                }
            });

        }


        @Override
        public void update(MasterNewArrivalTransform item) {
            newArrivalView.updateView(item);
        }
    }

    public class QuickLinkViewHolder extends AbstractViewHolder<QuickLinkTransform> {

        QuickLinkView quickLinkView;

        public QuickLinkViewHolder(View view) {
            super(view);
            quickLinkView = new QuickLinkView(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target and sends click type 0.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClickEvent(0, get(getCurrentPosition()));
                }
            });
        }

        @Override
        public void update(QuickLinkTransform item) {
            quickLinkView.updateView(item, picassoTag);
        }
    }

    public class FooterViewHolder extends AbstractViewHolder<FooterTransform> {

        FooterView footerView;

        public FooterViewHolder(View view) {
            super(view);
            footerView = new FooterView(view);

            // Connects the @OnClick methods below through the footer's binding class.
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(FooterTransform item) {
            footerView.updateView(item);
        }

        @OnClick(R.id.privacy)
        protected void onPrivacyClick() {
            // Uses the item stored by updateView instead of a position lookup, so it sends null if
            // the footer is clicked before it was ever bound. The terms link below works the same
            // way with click type 1.
            dispatchClickEvent(0, getItem());
        }

        @OnClick(R.id.tAndCText)
        protected void onTermsClick() {
            dispatchClickEvent(1, getItem());
        }
    }

    public class NavTreeViewHolder extends AbstractViewHolder<NavTreeTransform> {

        NavTreeView navTreeView;

        public NavTreeViewHolder(View view) {
            super(view);
            navTreeView = new NavTreeView(view);
        }

        @Override
        public void update(NavTreeTransform item) {
            navTreeView.updateView(item);
        }
    }

    /**
     * Puts the click type under MASTER_CLICK_EVENT and the item, as a Parcelable, under ARGUMENTS,
     * then sends one CoreEvent named MASTER_CLICK_EVENT. For example, tapping a story's second
     * button sends click type 2 together with that story's transform.
     */
    private void dispatchClickEvent(int clickType, IMasterVOTransform item) {
        Bundle b = new Bundle();
        b.putInt(MASTER_CLICK_EVENT, clickType);
        b.putParcelable("ARGUMENTS", item);


        CoreEvent coreEvent = new CoreEvent(MASTER_CLICK_EVENT, b);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Base for every holder in this adapter, typed by the transform it renders.
     */
    public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

        T item;

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }


        protected void clear() {

        }

        /**
         * Final, so every bind records the item before the subclass's update runs, and getItem
         * always returns the item last bound.
         */
        protected final void updateView(T item) {
            this.item = item;
            update(item);
        }

        public final T getItem() {
            return item;

        }

        /**
         * Renders the item in the row. It receives the same object that getItem later returns.
         */
        public abstract void update(T item);

    }


}
