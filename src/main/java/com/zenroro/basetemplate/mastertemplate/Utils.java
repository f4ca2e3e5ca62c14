package com.zenroro.basetemplate.mastertemplate;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Static helpers of the master template: empty checks, dp and colour conversion, text alignment,
 * click dispatch, and the auth header and Base64 values the connectors and MoEngage use.
 */
public class Utils {

    public static boolean checkEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * A coloured text counts as empty when it is null or its text is empty.
     */
    public static boolean checkEmpty(TextWithColor text) {
        return text == null || checkEmpty(text.getText());
    }

    public static boolean checkEmpty(ColoredText text) {
        return text == null || checkEmpty(text.getText());
    }

    public static boolean isValid(List list) {
        return list != null && !list.isEmpty();
    }

    public static int dpToPx(long dp) {
        return (int) (dp * APPNucleus.getDeviceDensity());
    }

    /**
     * Placeholder colour resource for images still loading.
     */
    public static int getColor() {
        return R.color.p_l1;
    }

    /**
     * Parses a "#RRGGBB" or "#AARRGGBB" colour, falling back to the colour resource.
     */
    public static int getColor(String color, int colorRes) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return ContextCompat.getColor(APPNucleus.getAppContext(), colorRes);
        }
    }

    /**
     * Text colour; a missing or bad value gives black.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Background colour; a missing or bad value gives transparent.
     */
    public static int parseBackgroundColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Maps "left", "center" or "right" to a horizontal gravity, keeping the view's vertical
     * gravity. Anything else gives start.
     */
    public static int getAlignmentGravity(String align, CustomTextView textView) {
        int horizontal;
        if ("center".equalsIgnoreCase(align)) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        } else if ("right".equalsIgnoreCase(align)) {
            horizontal = Gravity.END;
        } else {
            horizontal = Gravity.START;
        }
        return (textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | horizontal;
    }

    /**
     * Sends MASTER_CLICK_EVENT with the item under ARGUMENTS and the redirection index under
     * MASTER_CLICK_EVENT, as BaseBrandPresenter reads them.
     */
    public static void dispatchClickEvent(int index, BaseMasterItemTransform item) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", index);
        bundle.putParcelable(Constants.ARGUMENTS, item);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MASTER_CLICK_EVENT", bundle));
    }

    public static String getBase64EncodedValue(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * "Bearer " and the access token when signed in, otherwise null so that no header is sent.
     */
    public static String getAuthorizationIfNotNull() {
        String token = AuthenticationManager.getInstance().getAccessToken();
        return token == null ? null : "Bearer " + token;
    }
}
