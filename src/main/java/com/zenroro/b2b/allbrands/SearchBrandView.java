/*
 * Brand search screen built on BrandListBaseView, with its own layout and a close button. The
 * close button dispatches a BACK_PRESS event rather than closing anything itself. The search
 * styling applies the search_hint colour and the avenir_roman_14 style to each TextView in the
 * SearchView.
 */
package com.zenroro.b2b.allbrands;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SearchBrandView extends BrandListBaseView {

    @OnClick(R.id.close_button)
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("BACK_PRESS", null));
    }

    /**
     * Same walk as on the list page: TextViews are styled, ViewGroups are recursed into and other
     * views are ignored, but here the text and the hint get the same colour.
     */
    @Override
    void changeSearchViewTextColor(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.search_hint, null));
                // The Context overload covers devices below API 23.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.avenir_roman_14);
                }else {
                    textView.setTextAppearance(view.getContext(), R.style.avenir_roman_14);
                }
                textView.setHintTextColor(ResourcesCompat.getColor(view.getResources(), R.color.search_hint, null));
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
        return R.layout.activity_search_brands;
    }

}
