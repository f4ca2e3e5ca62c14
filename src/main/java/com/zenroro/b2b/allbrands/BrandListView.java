/*
 * Shows every brand under a toolbar titled All Brands, reusing the search and filtering behaviour
 * of BrandListBaseView. Its search styling walks the SearchView's view tree and restyles each
 * TextView it finds with the all-brands colours and style.
 */
package com.zenroro.b2b.allbrands;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolbarStandAlone;

/**
 * Page to show all the brands & keep search functionality
 */
public class BrandListView extends BrandListBaseView {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public static final String MORE_MENU_CLICK = "MORE_MENU_CLICK";

    private ToolbarStandAlone toolbarStandAlone;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // The toolbar field must already be bound here, so this step comes after super.createView.
        toolbarStandAlone = new ToolbarStandAlone(toolbar);
        toolbarStandAlone.setTitle("All Brands");
    }

    /**
     * function to change search view component styling
     */
    @Override
    void changeSearchViewTextColor(View view) {
        // Depth-first walk: a TextView is styled and not descended into, a ViewGroup passes each
        // child back into this method, and any other view or null is left alone.
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // setTextAppearance runs after this call, so a text colour defined in the style
                // would replace this one.
                textView.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.all_brands_search_icon_color, null));
                // The single-argument setTextAppearance exists only from API 23, so older devices
                // need the Context overload.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.all_brand_search);
                }else {
                    textView.setTextAppearance(view.getContext(), R.style.all_brand_search);
                }
                textView.setHintTextColor(ResourcesCompat.getColor(view.getResources(), R.color.all_brands_search_hint_color, null));
                // Padding is cleared on each styled TextView.
                view.setPadding(0, 0, 0, 0);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_all_brands;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Defers to the base class, which returns false.
        return super.onBackPressed();
    }
}
