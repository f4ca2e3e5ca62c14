/*
 * Lets the user pick a pincode from the stored recent list or type a new one. A tapped row and a
 * valid typed entry both end in onNewPinCode, which stores the pincode, records it in the app
 * preferences and returns it to the caller under both extras. An invalid typed entry only shows an
 * error and keeps the screen open.
 */
package com.zenroro.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.adapters.PINCodeRecyclerAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.db.PINCodeDataSourceDB;
import com.zenroro.b2b.utils.AppUtils;

/**
 * Pincode picker: the recent pincodes, and a box for a new six-digit one. The chosen pincode
 * becomes the recent one and goes back as "PIN_CODE", and as "RESULT" for the search sheet.
 */
public class SearchSuggestionsActivity extends AppCompatActivity implements PINCodeRecyclerAdapter.PinCodeListener {

    private EditText pincodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_suggestions);
        pincodeInput = findViewById(R.id.pincode_edittext);
        // Prefills the box with the pincode the caller passed, so the current choice can be
        // edited.
        pincodeInput.setText(getIntent().getStringExtra("PIN_CODE"));
        pincodeInput.setOnEditorActionListener((v, actionId, event) -> {
            onPinCodeEntered();
            // Every editor action checks the entry, but only Done is reported as consumed; other
            // actions still get the keyboard's default handling.
            return actionId == EditorInfo.IME_ACTION_DONE;
        });
        findViewById(R.id.search_go_button).setOnClickListener(v -> onPinCodeEntered());
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
        RecyclerView recentPinCodes = findViewById(R.id.recycler_view);
        recentPinCodes.setLayoutManager(new LinearLayoutManager(this));
        recentPinCodes.setAdapter(new PINCodeRecyclerAdapter(this, PINCodeDataSourceDB.getInstance().getAllEntry(), this));
    }

    private void onPinCodeEntered() {
        String pincode = pincodeInput.getText().toString().trim();
        if (AppUtils.isPinCodeValid(pincode)) {
            // -1 marks a typed pincode, which has no row position in the recent list.
            onNewPinCode(pincode, -1);
        } else {
            pincodeInput.setError(getString(R.string.invalid_pincode));
        }
    }

    @Override
    public void onNewPinCode(String pincode, int position) {
        // Deleting before adding keeps a pincode that is picked again from being stored twice.
        PINCodeDataSourceDB.getInstance().deleteEntry(pincode);
        PINCodeDataSourceDB.getInstance().addPincode(pincode);
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", pincode);
        Intent result = new Intent();
        result.putExtra("PIN_CODE", pincode);
        result.putExtra("RESULT", pincode);
        setResult(RESULT_OK, result);
        finish();
    }
}
