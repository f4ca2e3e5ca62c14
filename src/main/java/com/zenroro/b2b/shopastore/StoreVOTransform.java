/*
 * Turns one Store into the display values for a list row and a map marker. These include the
 * distance text, a city:postcode pin, the 1-based index, a short address, the coordinates, a phone
 * number and a marker icon. Everything is computed once in the constructor. writeTextOnDrawable
 * tints the balloon drawable and draws the index on it, and BitmapDescriptorFactory wraps the
 * result as the marker icon.
 */
package com.zenroro.b2b.shopastore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.text.DecimalFormat;

public class StoreVOTransform {
    private final String distance;
    private final int index;
    private final String formattedIndex;
    private final String locationPin;
    private final String shortAddress;
    private final String info;
    final String phoneNumber;
    final LatLng location;
    final String fcId;
    public final String fcName;
    /**
     * Stays null when building the marker bitmap throws a NullPointerException, so readers must
     * allow for a missing icon.
     */
    public BitmapDescriptor balloonColor;
    int viewType;
    int color;
    Store raw;

    public StoreVOTransform(Store data, int position, int color, int viewType) {
        DecimalFormat format = new DecimalFormat("#.##");
        // Shows up to two decimals with trailing zeros dropped: 3.456 becomes "3.46 km" and 2.0
        // becomes "2 km".
        this.distance = format.format(data.getDistance()) + " km";
        // String concatenation turns a null city or postcode into the text "null".
        this.locationPin = data.getCity() + ":" + data.getPostCode();
        this.index = position;

        this.formattedIndex = position + "";
        this.shortAddress = getShortStoreAddress(data);
        this.info = data.getInfo();
        location = new LatLng(data.getLatitude(), data.getLongitude());
        this.fcId = data.getFcId();
        try {
            // The marker icon shows the same number as formattedIndex, tinted with this store's
            // color.
            balloonColor = BitmapDescriptorFactory
                    .fromBitmap(writeTextOnDrawable(R.drawable.shop_a_store_ballon, formattedIndex, color));
        } catch (NullPointerException ne) {
            // marker icon stays unset when the drawable cannot be loaded
        }
        this.viewType = viewType;
        this.fcName = data.getFcName();
        this.color = color;
        // Keeps only the first comma-separated number, so "111,222" gives "111". When no number is
        // set, the CRM number from AppFirebaseManager is used instead.
        if (data.getContactNo() != null) {
            phoneNumber = data.getContactNo().split(",")[0];
        } else {
            phoneNumber = AppFirebaseManager.getInstance().getCRMNumber();
        }
        this.raw = data;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 1.33, 12 dp gives 15.96
     * + 0.5 = 16.46, which becomes 16.
     */
    public static int convertToPixels(int dp) {
        return (int) (dp * APPNucleus.getDeviceDensity() + 0.5f);
    }

    private Bitmap writeTextOnDrawable(int drawableId, String text, int color) {
        Drawable bm = ContextCompat
                .getDrawable(APPNucleus.getAppContext(), drawableId);
        // On older platforms the drawable is wrapped and mutated, so the color filter applies to
        // this copy rather than to state shared with other users of the same resource.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bm = DrawableCompat.wrap(bm).mutate();
        }
        // MULTIPLY tints the balloon's pixels by the given color.
        bm.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // Builds a square bitmap whose side is the padding_32 dimension in pixels.
        Bitmap bitmap = Bitmap.createBitmap(
                (int) APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32)
                , (int) APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32)
                , Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(convertToPixels(12));
        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        Canvas canvas = new Canvas(bitmap);
        bm.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bm.draw(canvas);
        // When the text nearly fills the width, the size is scaled by the ratio of usable width to
        // measured width. For example, with a 64 px canvas and 70 px of text at size 24, the new
        // size is 24 × 60 / 71 ≈ 20.3.
        if (textRect.width() >= (canvas.getWidth() - 4)) //the padding on either sides is considered as 4
            paint.setTextSize(paint.getTextSize() * (canvas.getWidth() - 4) / (textRect.width() + 1));

        // Calculate the positions
        int xPos = (canvas.getWidth() / 2) - 2;
        // Subtracting half of (descent + ascent) moves the baseline so the glyphs sit centered
        // vertically. With height 64, ascent −18 and descent 5, this gives 32 + 6.5, truncated to
        // 38.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
        // With center alignment, the text's middle lands at xPos, 2 px left of center, and the
        // baseline is shifted 2 px down.
        canvas.drawText(text, xPos, yPos + 2, paint);
        return bitmap;
    }

    /**
     * With a street number, the address is "number, " followed by the street name, else the town,
     * else the city. Without one, it is an optional "street, " followed by the town or the city.
     * For example, number 12, no street name and town T give "12, T".
     */
    public static String getShortStoreAddress(Store data) {
        String address;
        if (data.getStreetNo() != null) {
            address = data.getStreetNo() + ", ";
            if (data.getStreetName() != null) {
                address += data.getStreetName();
            } else if (data.getTown() != null) {
                address += data.getTown();
            } else {
                address += data.getCity();
            }

        } else {
            address = "";
            if (data.getStreetName() != null) {
                address += data.getStreetName() + ", ";

            }
            if (data.getTown() != null) {
                address += data.getTown();


            } else {
                address += data.getCity();

            }
        }
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInfo() {
        return info;
    }

    public String getFcId() {
        return fcId;
    }

    public Store getRaw() {
        return raw;
    }

    public String getDistance() {
        return distance;
    }

    public int getIndex() {
        return index;
    }

    public String getFormattedIndex() {
        return formattedIndex;
    }

    public String getAddress() {
        return shortAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getFcName() {
        return fcName;
    }
}
