/*
 * Shows a product's color choices in a grid whose column count is fitted to the screen width,
 * along with a label for the selected color and an optional "more colors" link. Clicking that link
 * does nothing locally; it broadcasts MORE_COLORS_CLICK_EVENT through the app dispatcher for other
 * code to handle. Callers can show or hide the whole view, or toggle only the link.
 */
package com.zenroro.b2b.pdp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;

public class ColorView extends BaseView implements IToggleVisibility {
    @BindView(R.id.color_text)
    AppCompatTextView colorText;
    @BindView(R.id.color_list)
    RecyclerView colorList;
    @BindView(R.id.more_colors)
    AppCompatTextView moreColors;
    @BindView(R.id.color_holder)
    RelativeLayout colorHolder;
    /**
     * One event instance is reused for every click. It can name the constant declared below
     * because a static final String is a compile-time constant.
     */
    final CoreEvent moreClickEvent = new CoreEvent(MORE_COLORS_CLICK_EVENT, null);
    public static final String MORE_COLORS_CLICK_EVENT = "MORE_COLORS_CLICK_EVENT";
    GridLayoutManager colorLayoutManager;

    @Override
    public boolean onBackPressed() {
        // Returns false, so back presses are not consumed here.
        return false;
    }

    public ColorView() {
    }

    public ColorView(View view) {
        super(view);
    }

    public void setColorSelected(String color) {
        // The label reads as the localized "color" string, then " : ", then the given color.
        this.colorText.setText(view.getResources().getString(R.string.color) + " : " + color);

    }

    public RecyclerView getColorList() {
        return colorList;
    }

    public AppCompatTextView getMoreColors() {
        return moreColors;
    }

    @OnClick(R.id.more_colors)
    @Optional
    void onMoreClick() {
        APPNucleus.getmDispatcher().dispatchEvent(moreClickEvent);
    }

    @Override
    protected void init() {
        super.init();
        // The grid manager is created here, and onDestroyView later dereferences it.
        calculateSpanSize();
    }

    protected void calculateSpanSize() {
        colorLayoutManager = new GridLayoutManager(view.getContext(), getSpanCountRelative());
        this.colorList.setLayoutManager(colorLayoutManager);
    }

    public int getSpanCountRelative() {
        int singleElementWidth = view.getContext().getResources().getDimensionPixelSize(R.dimen.pdp_size_button_with_padding);
        // Counts how many columns fit after reserving the margins and one extra element width,
        // using integer division. For example, with a screen of 1080, an element of 120 and
        // margins of 2×24=48, the result is (1080−168)/120 = 7.
        return (APPNucleus.getScreenWidth() - (getMargin() + singleElementWidth)) / singleElementWidth;
    }

    protected int getMargin() {
        // The margin dimension is counted twice.
        return view.getContext().getResources().getDimensionPixelSize(R.dimen.plp_color_margin) * 2;
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_color_selection_layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the span size lookup on the grid manager when the view is destroyed.
        colorLayoutManager.setSpanSizeLookup(null);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE removes the view from layout, not just from sight.
        view.setVisibility(View.GONE);
    }

    public void hideMoreColors() {
        moreColors.setVisibility(View.GONE);
    }


    public void showMoreColors() {
        moreColors.setVisibility(View.VISIBLE);
    }
}
