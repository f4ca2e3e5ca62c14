/*
 * A bottom-sheet view with a header, a size grid, a fit-guide link and a recommendation note,
 * whose fields are filled from pdp_size_layout by SizeView_ViewBinding. init sets up a
 * GridLayoutManager whose span count is the usable screen width in pixels, so each item's span
 * size is its own width in pixels and labels pack into rows by measured width. Tapping the
 * fit-guide link dispatches SHOW_FIT_GUIDE_EVENT with no extras, and hideFitGuide lets the dialog
 * remove that link.
 */
package com.zenroro.b2b.pdp;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.views.BottomSheetView;

public class SizeView extends BottomSheetView {

    @BindView(R.id.header)
    AppCompatTextView sizeText;

    @BindView(R.id.size_list)
    RecyclerView sizeList;

    @BindView(R.id.fit_guide_cta)
    AppCompatTextView fitGuideCTA;

    @BindView(R.id.txt_message)
    AppCompatTextView message;

    @BindView(R.id.cl_message_note)
    ConstraintLayout clMessageNote;

    public static final String SHOW_FIT_GUIDE_EVENT = "SHOW_FIT_GUIDE_EVENT";
    /**
     * Public, and set only in init, so it stays null until init has run.
     */
    public GridLayoutManager sizeLayoutManager;

    @OnClick(R.id.fit_guide_cta)
    void onFitGuideCTA(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SHOW_FIT_GUIDE_EVENT,null));
    }

    public SizeView(View view) {
        super(view);
    }

    public SizeView() {
    }

    @Override
    public View getView() {
        return view;
    }

    public RecyclerView getSizeList() {
        return sizeList;
    }

    @Override
    protected void init() {
        super.init();
        // Minimum item width; every label is given at least this many pixels.
        final int size = view.getContext().getResources().getDimensionPixelSize(R.dimen.pdp_size_button_size);
        final int fontSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_14);
        // padding_24 is doubled to leave room for the sheet's left and right margins.
        final int extraHorizontalPadding =view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_24)*2;
        // Padding given to labels longer than one character: three times padding_16.
        int extraHorizontalSizeRequired =view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_16)*3;

        // Span count is the screen width minus both margins, e.g. a 1080 px screen with a 72 px
        // padding_24 gives 936 spans, one per pixel.
        sizeLayoutManager = new GridLayoutManager(view.getContext(),  APPNucleus.getScreenWidth()-extraHorizontalPadding);
        sizeList.setLayoutManager(sizeLayoutManager);
        // Span size is the measured pixel width of the size label plus padding
        sizeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int txtSize;
                int extrapadding;
                Rect rect = new Rect();
                // Assumes the attached adapter is a SizeAdapter; setting any other adapter type
                // makes this cast fail during layout.
                Sku sku = ((SizeAdapter) sizeList.getAdapter()).get(position).getSku();
                String tenantSize = sku.getTenantSize();
                // The tenant size label is preferred and the plain size is used only when it is
                // null.
                String s = tenantSize == null ? sku.getSize() : tenantSize;

                // Labels longer than one character are measured with a serif Paint at text_size_14
                // and kept at least as wide as the button, e.g. a 150 px text with a 120 px button
                // and 48 px padding_16 gives 150 + 144 = 294 spans; single characters get the
                // button width plus padding_32.
                if (s.length() > 1) {
                    extrapadding = extraHorizontalSizeRequired;
                    Paint p = new Paint();
                    p.setTypeface(Typeface.SERIF);
                    p.setTextSize(fontSize);
                    p.getTextBounds(s, 0, s.length(), rect);
                    txtSize = Math.max(rect.width(), size);
                } else {
                    txtSize = size;
                    extrapadding = view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_32);
                }
                return txtSize + extrapadding;
            }
        });
        // Caches the span index per position so the measured widths are not recalculated on every
        // layout pass.
        sizeLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
    }


    public void hideFitGuide() {
        fitGuideCTA.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_size_layout;
    }
}
