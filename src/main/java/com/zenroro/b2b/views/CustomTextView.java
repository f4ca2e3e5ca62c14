/*
 * A text view that, below Lollipop, reads its own start, end, top and bottom drawable attributes
 * from XML and sets them as relative compound drawables. On Lollipop and later, init reads none of
 * these custom attributes. Constructors pass -1 as defStyleAttr and then call init.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.R;

public class CustomTextView extends AppCompatTextView implements Initializer {
    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);


    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Views created in code have null attrs, so there is nothing to read.
        if (attrs != null) {
            int drawableStartId, drawableEndId, drawableTopId, drawableBottomId;
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView,
                    0, 0);
            try {
                // Only versions before Lollipop use the *16 attributes. Newer versions go straight
                // to recycle.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // -1 marks an attribute that is not set. Each unset side gets a null drawable
                    // and stays empty.
                    drawableStartId = a.getResourceId(R.styleable.CustomTextView_drawableStart16, -1);
                    drawableEndId = a.getResourceId(R.styleable.CustomTextView_drawableEnd16, -1);
                    drawableTopId = a.getResourceId(R.styleable.CustomTextView_drawableTop16, -1);
                    drawableBottomId = a.getResourceId(R.styleable.CustomTextView_drawableBottom16, -1);
                    Drawable start = drawableStartId != -1 ? AppCompatResources.getDrawable(context, drawableStartId) : null;
                    Drawable top = drawableTopId != -1 ? AppCompatResources.getDrawable(context, drawableTopId) : null;
                    Drawable end = drawableEndId != -1 ? AppCompatResources.getDrawable(context, drawableEndId) : null;
                    Drawable bottom = drawableBottomId != -1 ? AppCompatResources.getDrawable(context, drawableBottomId) : null;

                    // With relative placement, start and end follow the layout direction.
                    // Intrinsic bounds give each drawable its own size.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
                }
            } finally {

                // This runs in finally, so the TypedArray is recycled even if a drawable lookup
                // throws.
                a.recycle();
            }
        }
    }

}
