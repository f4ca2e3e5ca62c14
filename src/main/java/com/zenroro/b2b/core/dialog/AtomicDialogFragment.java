package com.zenroro.b2b.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom-sheet dialog that offers the back key to onBackPressed first; returning true keeps the
 * dialog open.
 */
public abstract class AtomicDialogFragment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && onBackPressed());
        return dialog;
    }

    public boolean onBackPressed() {
        return false;
    }
}
