/*
 * Header-based screen where the user types a barcode by hand. init styles the toolbar, builds a
 * SearchableView over the layout, limits its field to one line of digits, and marks the manual
 * option as selected in the scan-option strip. The help icon first drops focus and toggles the
 * keyboard if the field is focused, then fires HELP_CTA_EVENT after a short delay. The camera
 * option and the back action both dispatch CLOSE_EVENT.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.res.ColorStateList;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.sacnandshop.HeaderView;
import com.zenroro.b2b.views.SearchableView;

public class BarcodeManualEntryView extends HeaderView {

    @BindView(R.id.tool_bar_back_button)
    protected AppCompatImageButton backButton;
    @BindView(R.id.scan_option_holder)
    View scanHolder;
    SearchableView barCodeEntryView;
    ScanOptionView scanOptionView;

    @BindView(R.id.help_cta_secondary)
    AppCompatImageView helpIcon;

    @BindView(R.id.tool_bar_title)
    AppCompatTextView toolBarTitle;

    @OnClick(R.id.help_cta_secondary)
    protected void onHelp() {
        handleHelpCTA();
    }

    /**
     * True while a delayed help event is pending; it blocks repeated help taps.
     */
    boolean isWaitingToCloseKeyBoard = false;

    /**
     * Taps during the 100 ms window are ignored. The flag is cleared just before the event is
     * dispatched, so the next tap after that can schedule another one. The delay applies even when
     * the field had no focus.
     */
    void handleHelpCTA() {
        if (!isWaitingToCloseKeyBoard) {
            boolean isFocusOnSearchField = barCodeEntryView.getSearchField().hasFocus();
            // Focus is cleared and the keyboard toggled only when the field currently has focus.
            if (isFocusOnSearchField) {
                barCodeEntryView.clearFocus();
                toggleKeyboard();
            }
            isWaitingToCloseKeyBoard = true;
            view.postDelayed(() -> {
                isWaitingToCloseKeyBoard = false;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("HELP_CTA_EVENT", null));
            }, 100);
        }
    }

    @OnClick(R.id.scan_camera)
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    protected void init() {
        super.init();
        ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.scan_shop_back_button)));
        title.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        scanOptionView = new ScanOptionView(scanHolder);
        barCodeEntryView = new SearchableView(view);
        // The field is configured here in code rather than taken from the layout.
        barCodeEntryView.getSearchField().setHint("Please enter barcode number");
        barCodeEntryView.getSearchField().setSingleLine(true);
        barCodeEntryView.getSearchField().setInputType(InputType.TYPE_CLASS_PHONE);
        barCodeEntryView.getSearchField().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Accepts only the characters 0 through 9, narrowing the phone input type, which would
        // otherwise also let the keyboard enter symbols such as + and *.
        barCodeEntryView.getSearchField().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Camera option deselected and manual option selected, so the strip shows manual mode as
        // active.
        scanOptionView.cameraImage.setSelected(false);
        scanOptionView.cameraText.setSelected(false);
        scanOptionView.manualImage.setSelected(true);
        scanOptionView.manualText.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the child views built in init, after the header's own teardown.
        barCodeEntryView.onDestroyView();
        scanOptionView.onDestroyView();
    }

    @Override
    protected String getBackActionEvent() {
        return "CLOSE_EVENT";
    }

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_manual_entry_layout;
    }
}
