/*
 * Holds the widgets of the exchange size dialog and turns user input into dispatcher events. The
 * close icon sends CLOSE_EVENT, and submit sends EXCHANGE_SUBMIT_EVENT only after the fragment has
 * marked a size as selected; otherwise it reveals the select-a-size hint. init also greets the
 * user by name and sets up a grid whose tiles are sized by the width of their labels. The fragment
 * drives progress visibility and selection state through the public methods.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.views.BaseView;

public class ExchangeFragmentView extends BaseView {

    public GridLayoutManager sizeLayoutManager;
    /**
     * Changed only through isSizeSelected; it decides whether submit sends or shows the hint.
     */
    private boolean isSizeSelected;

    @BindView(R.id.close_button)
    ImageView closeButton;

    @BindView(R.id.size_list)
    RecyclerView sizeList;

    @BindView(R.id.txv_greet_customer)
    TextView txvGreetCustomer;

    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.progress_bar_layout)
    RelativeLayout progressBar;

    @BindView(R.id.txv_size_select)
    TextView sizeSelect;

    @BindView(R.id.txv_select_size)
    AppCompatTextView sizeMessage;

    @Override
    protected int getLayout() {
        return R.layout.exchange_dialog_view_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    RecyclerView getSizeList() {
        return sizeList;
    }

    @Override
    protected void init() {
        super.init();
        progressBar.setVisibility(View.GONE);
        String userName = MyAccountManager.getInstance().getUserName();
        Resources resources = getView().getResources();
        if (!TextUtils.isEmpty(userName)) {
            txvGreetCustomer.setText(resources.getString(R.string.greeting_customer_name, userName));
        } else {
            // An empty or missing name still fills the greeting format, using an empty string.
            txvGreetCustomer.setText(resources.getString(R.string.greeting_customer_name, ""));
        }
        closeButton.setOnClickListener(view -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        submitButton.setOnClickListener(view -> {
            if (isSizeSelected) {
                // The progress stays visible until the fragment calls hideProgress.
                progressBar.setVisibility(View.VISIBLE);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EXCHANGE_SUBMIT_EVENT", null));
            } else {
                sizeSelect.setVisibility(View.VISIBLE);
            }
        });
        inflateSizeTile(resources);
    }

    private void inflateSizeTile(Resources resources) {
        final int sizeTileWidth = resources.getDimensionPixelSize(R.dimen.pdp_size_button_size);
        final int textSize = resources.getDimensionPixelSize(R.dimen.text_size_14);
        final int totalPadding = resources.getDimensionPixelSize(R.dimen.padding_24) * 2;
        final int padding = resources.getDimensionPixelSize(R.dimen.padding_16) * 3;
        // Usable width is the screen width minus 24dp of padding on each side; this number becomes
        // the span count.
        int totalSize = APPNucleus.getScreenWidth() - totalPadding;
        // One span per pixel, so each tile's span size is its width in pixels
        sizeLayoutManager = new GridLayoutManager(view.getContext(), totalSize);
        sizeList.setLayoutManager(sizeLayoutManager);
        sizeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int sizeWidth;
                int pad;
                Rect boundsOut = new Rect();
                String sLabel;
                // Requires the RecyclerView's adapter to be a SizeAdapter. The tenant size label
                // is used when present, otherwise the plain size.
                Sku sku = ((SizeAdapter) sizeList.getAdapter()).get(position).getSku();
                if (sku.getTenantSize( ) == null) {
                    sLabel = sku.getSize();
                } else {
                    sLabel = sku.getTenantSize();
                }
                // Labels longer than one character are measured with a serif paint at the 14 text
                // size and take at least the standard tile width plus three 16dp paddings.
                // Example: with a 100px tile and "XXL" measuring 80px, the span is 100 plus the
                // padding. Single characters take the standard tile plus 32dp padding.
                if (sLabel.length() > 1) {
                    Paint textPaint = new Paint();
                    textPaint.setTypeface(Typeface.SERIF);
                    textPaint.setTextSize(textSize);
                    textPaint.getTextBounds(sLabel, 0, sLabel.length(), boundsOut);
                    sizeWidth = Math.max(boundsOut.width(), sizeTileWidth);
                    pad = padding;
                } else {
                    sizeWidth = sizeTileWidth;
                    pad = resources.getDimensionPixelSize(R.dimen.padding_32);
                }
                return sizeWidth + pad;
            }
        });
        // Caches the computed span indexes, so a position's span is not recomputed on every layout
        // pass.
        sizeLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
    }

   public void hideProgress(){
      progressBar.setVisibility(View.GONE);
   }

   public void showProgress(){
      progressBar.setVisibility(View.VISIBLE);
   }

    /**
     * Selecting hides the hint. Deselecting leaves the hint's visibility unchanged and only blocks
     * submit.
     */
    public void isSizeSelected(boolean isSelected){
        if (isSelected) sizeSelect.setVisibility(View.GONE);
        isSizeSelected = isSelected;
    }
}
