/*
 * Binds a flat list of master-template items to a RecyclerView. getItemViewType reads each item's
 * own view type, and createView turns that type into one of the inner holders with its layout.
 * updateView then hands the item to that holder's update. Holders store the bound item through
 * AbstractViewHolder.update, so click listeners set once in a constructor read whichever item was
 * bound last. The image tag given to the constructor is shared by every holder and by the nested
 * adapters they build. Story rows start and stop their video as they enter and leave the window,
 * and a story grid nests a second MasterAdapter inside a 12-column grid.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeTransform;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.view.BaseQuickLinkView;
import com.zenroro.basetemplate.mastertemplate.view.BlogHeadingView;
import com.zenroro.basetemplate.mastertemplate.view.CarousalAdapter;
import com.zenroro.basetemplate.mastertemplate.view.CarousalView;
import com.zenroro.basetemplate.mastertemplate.view.NavTreeView;
import com.zenroro.basetemplate.mastertemplate.view.SectionView;
import com.zenroro.basetemplate.mastertemplate.view.TitlesTextView;
import com.zenroro.basetemplate.mastertemplate.viewTwo.AbstractPresenterViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.AbstractViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

/**
 * Grid adapter of the master template. Each item picks its row through getViewType(), and its
 * width (out of 12 columns) is read by the grid's span lookup.
 */
public class MasterAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, BaseMasterItemTransform> {

    /**
     * Image-loading tag passed to every holder and to the nested MasterAdapter and
     * CarousalAdapter, so all images of this list load under one tag.
     */
    protected final String picassoTag;

    public MasterAdapter(Context context, String tag) {
        super(context);
        this.picassoTag = tag;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        AbstractViewHolder holder = null;
        // viewType is the value getItemViewType returned for the item at that position, so each
        // case pairs an item's view type with its holder class and layout.
        switch (viewType) {
            case BaseMasterItemTransform.BASE_SECTION_VIEW:
                holder = new SectionViewHolder(inflate(R.layout.bt_section_layout, parent));
                break;
            case BaseMasterItemTransform.BASE_TITLE_AND_SUBTITLE:
                holder = new TitlesViewHolder(inflate(R.layout.bt_titles_text_tile, parent));
                break;
            case BaseMasterItemTransform.BASE_QUICK_LINK_VIEW:
                holder = new QuickLinkViewHolder(inflate(R.layout.bt_quick_tile_layout, parent));
                break;
            // Paragraph and generic text share one layout and one holder; TextViewHolder tells
            // them apart by the item's class.
            case BaseMasterItemTransform.BASE_PARA_TEXT_VIEW:
            case BaseMasterItemTransform.BASE_GENERIC_TEXT_VIEW:
                holder = new TextViewHolder(inflate(R.layout.master_title_text_tile, parent));
                break;
            case BaseMasterItemTransform.BASE_BLOG_STORY_VIEW:
                holder = new BlogStoryViewHolder(inflate(R.layout.bt_master_story_tile, parent));
                break;
            case BaseMasterItemTransform.BASE_BLOG_HEADING_VIEW:
                holder = new BlogHeadingViewHolder(inflate(R.layout.bt_blog_heading_tile, parent));
                break;
            case BaseMasterItemTransform.PADDING_VIEW:
                holder = new PaddingViewHolder(inflate(R.layout.master_empty_space, parent));
                break;
            case BaseMasterItemTransform.BASE_PRODUCT_CAROUSEL_VIEW:
                holder = new ProductCarouselViewHolder(inflate(R.layout.bt_product_carousel_tile, parent));
                break;
            case BaseMasterItemTransform.CAROUSAL_VIEW:
                holder = new CarousalViewHolder(inflate(R.layout.bt_carousal_layout, parent));
                break;
            case BaseMasterItemTransform.BASE_STORY_GRID_VIEW:
                // A story grid reuses the section layout, which holds the R.id.list_view list that
                // StoryGridViewHolder fills with its own grid.
                holder = new StoryGridViewHolder(inflate(R.layout.bt_section_layout, parent));
                break;
            case BaseMasterItemTransform.NAV_TREE:
                holder = new NavTreeViewHolder(inflate(R.layout.bt_nav_tree_layout, parent));
                break;
        }
        return holder;
    }

    private View inflate(int layout, ViewGroup parent) {
        // Inflates without attaching, since RecyclerView adds the row to the parent itself; the
        // parent still supplies the layout params.
        return getLayoutInflater().inflate(layout, parent, false);
    }

    @Override
    protected void updateView(AbstractViewHolder holder, BaseMasterItemTransform item, int position) {
        // Dispatches to the holder's own update; its parameter type fits the item because
        // createView chose the holder from this same item's view type.
        holder.update(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item states its own row kind, so a single list can mix sections, texts, stories,
        // carousels and spacers.
        return get(position).getViewType();
    }

    /**
     * A story that asks for autoplay starts its video when it comes on screen and stops it when
     * it leaves.
     */
    @Override
    public void onViewAttachedToWindow(AbstractViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The instanceof test runs before the cast, so other holder types skip the video check
        // entirely.
        if (holder instanceof BlogStoryViewHolder && ((BlogStoryViewHolder) holder).blogStoryView.isEnableAutoVideoPlay()) {
            ((BlogStoryViewHolder) holder).blogStoryView.playVideo();
        }
    }

    @Override
    public void onViewDetachedFromWindow(AbstractViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Mirrors the attach check, so a video started when its row came on screen is stopped when
        // the row leaves it.
        if (holder instanceof BlogStoryViewHolder && ((BlogStoryViewHolder) holder).blogStoryView.isEnableAutoVideoPlay()) {
            ((BlogStoryViewHolder) holder).blogStoryView.stopVideo();
        }
    }

    class SectionViewHolder extends AbstractViewHolder<SectionTransform> {
        final SectionView sectionView;

        SectionViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            // SectionView gets the root view and image tag once; each later update only rebinds
            // data.
            sectionView = new SectionView(view, picassoTag);
        }

        @Override
        public void update(SectionTransform item) {
            super.update(item);
            sectionView.updateView(item);
        }
    }

    /**
     * Lays the stories of a grid side by side; each story is already as wide as one column.
     */
    class StoryGridViewHolder extends AbstractViewHolder<StoryGridTransform> {
        /**
         * Nested list of the grid's stories, fed by its own MasterAdapter so they go through the
         * same view-type switch as the outer list.
         */
        final RecyclerView recyclerView;
        final MasterAdapter adapter;

        StoryGridViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            recyclerView = view.findViewById(R.id.list_view);
            // Nested scrolling is off so the grid does not scroll on its own and drags move the
            // outer page instead.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MasterAdapter(view.getContext(), picassoTag);
            // Twelve spans match the 12-column widths the items carry.
            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 12);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span size is the item's width in columns: widths of 4 give three stories a
                    // row, widths of 6 give two, and a width of 12 fills the row.
                    return adapter.get(position).getWidthAsInt();
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The decoration comes from SectionView, so the grid spaces its tiles the same way
            // sections do.
            recyclerView.addItemDecoration(SectionView.getItemDecorator());
        }

        @Override
        public void update(StoryGridTransform item) {
            super.update(item);
            // Replacing the data provider on each bind lets a recycled holder show another grid's
            // stories without rebuilding the layout manager.
            adapter.setDataprovider(item.getStoryTransforms());
        }
    }

    class TitlesViewHolder extends AbstractViewHolder<BaseTitleAndSubTitle> {
        final TitlesTextView titlesTextView;

        TitlesViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            titlesTextView = new TitlesTextView(view);
        }

        @Override
        public void update(BaseTitleAndSubTitle item) {
            super.update(item);
            titlesTextView.updateView(item);
        }
    }

    class QuickLinkViewHolder extends AbstractViewHolder<BaseQuickLinkTransform> {
        final BaseQuickLinkView quickLinkView;

        QuickLinkViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            quickLinkView = new BaseQuickLinkView(view);
        }

        @Override
        public void update(BaseQuickLinkTransform item) {
            super.update(item);
            quickLinkView.updateView(item);
        }
    }

    /**
     * Shows a paragraph (HTML) or a generic text band in one text view.
     */
    class TextViewHolder extends AbstractViewHolder<BaseMasterItemTransform> {
        final CustomTextView textView;

        TextViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            textView = view.findViewById(R.id.title_text);
        }

        @Override
        public void update(BaseMasterItemTransform item) {
            super.update(item);
            // Paragraphs are HTML, so their markup is rendered through Html.fromHtml; a bad colour
            // falls back to black, and the align string changes only the horizontal gravity.
            if (item instanceof ParaTextTransform) {
                ParaTextTransform paraText = (ParaTextTransform) item;
                textView.setText(Html.fromHtml(paraText.getHtml()));
                textView.setTextColor(Utils.parseColor(paraText.getColor()));
                textView.setGravity(Utils.getAlignmentGravity(paraText.getAlign(), textView));
            } else {
                // Every item that is not a paragraph is cast to GenericTextTransform, the only
                // other type createView sends to this holder.
                GenericTextTransform genericText = (GenericTextTransform) item;
                textView.setText(genericText.getText());
                textView.setTextColor(Utils.parseColor(genericText.getForegroundColor()));
                // The background goes on the whole row, not just the text, and a missing or bad
                // colour leaves it transparent.
                itemView.setBackgroundColor(Utils.parseBackgroundColor(genericText.getBackgroundColor()));
            }
        }
    }

    class BlogStoryViewHolder extends AbstractViewHolder<BlogStoryTransform> {
        final BlogStoryView blogStoryView;

        BlogStoryViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            blogStoryView = new BlogStoryView(view);
            // The listeners read the holder's item field when tapped, not when set, so they send
            // whichever story was bound last; index 1 marks the first CTA and 2 the second.
            blogStoryView.getCta().setOnClickListener(v -> Utils.dispatchClickEvent(1, item));
            blogStoryView.getCta2().setOnClickListener(v -> Utils.dispatchClickEvent(2, item));
        }

        @Override
        public void update(BlogStoryTransform item) {
            super.update(item);
            blogStoryView.updateView(item, picassoTag);
        }
    }

    class BlogHeadingViewHolder extends AbstractViewHolder<BlogHeadingTransform> {
        final BlogHeadingView blogHeadingView;

        BlogHeadingViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            blogHeadingView = new BlogHeadingView(view);
        }

        @Override
        public void update(BlogHeadingTransform item) {
            super.update(item);
            blogHeadingView.updateView(item, picassoTag);
        }
    }

    class PaddingViewHolder extends AbstractViewHolder<PaddingTransform> {

        PaddingViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
        }

        @Override
        public void update(PaddingTransform item) {
            super.update(item);
            // The height is already in pixels, since PaddingMapper converts the dp value before it
            // gets here.
            itemView.getLayoutParams().height = item.getHeight();
            itemView.setBackgroundColor(Utils.parseBackgroundColor(item.getBackgroundColor()));
            // Changing the params object alone does not re-measure the row; this call asks for a
            // new layout pass so the new height shows.
            itemView.requestLayout();
        }
    }

    /**
     * A product carousel row; its presenter loads the products and hides the row until they
     * arrive. The view-all link goes through MASTER_CLICK_EVENT like every other link.
     */
    class ProductCarouselViewHolder extends AbstractPresenterViewHolder {
        final HorizontalProductList productList;

        ProductCarouselViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            productList = new HorizontalProductList(view);
            // Binds the holder's presenter to this product list once, when the holder is created.
            getPresenter().bindView(productList);
            // Like the story CTAs, this reads item at tap time; index 0 marks the view-all link.
            view.findViewById(R.id.view_all_button).setOnClickListener(v -> Utils.dispatchClickEvent(0, item));
        }

        @Override
        public void update(ProductCarouselTransform transform) {
            // Header visibility comes straight from the transform as a View constant, while
            // view-all shows only when its visibility is exactly View.VISIBLE, so INVISIBLE and
            // GONE both hide it.
            productList.getHeader().setText(transform.getTitle().getText());
            productList.getHeader().setTextColor(Utils.parseColor(transform.getTitle().getColor()));
            productList.getHeader().setVisibility(transform.getTitleVisibility());
            if (transform.getViewAllTransform().getViewAllVisibility() == View.VISIBLE) {
                productList.showViewAll();
            } else {
                productList.hideViewAll();
            }
            // super.update runs after the header and view-all link have been set from the
            // transform.
            super.update(transform);
        }
    }

    class CarousalViewHolder extends AbstractViewHolder<CarousalTransformList> {
        final CarousalView carousalView;
        final CarousalAdapter carousalAdapter;

        CarousalViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            carousalView = new CarousalView(view);
            // Each row owns one CarousalAdapter built on the outer adapter's inflater; update
            // refills it rather than creating a new one.
            carousalAdapter = new CarousalAdapter(getLayoutInflater(), picassoTag);
        }

        @Override
        public void update(CarousalTransformList item) {
            super.update(item);
            // Items are set before updateView receives the adapter, so the view is handed an
            // adapter that already holds the new pages.
            carousalAdapter.setItems(item.getCarousalTransforms());
            carousalView.updateView(item, picassoTag, carousalAdapter);
        }
    }

    class NavTreeViewHolder extends AbstractViewHolder<NavTreeTransform> {
        final NavTreeView navTreeView;

        NavTreeViewHolder(View view) {
            super(view, MasterAdapter.this.picassoTag);
            // NavTreeView keeps the image tag from creation; update passes only the transform.
            navTreeView = new NavTreeView(view, picassoTag);
        }

        @Override
        public void update(NavTreeTransform item) {
            super.update(item);
            navTreeView.updateView(item);
        }
    }
}
