package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A custom widget that reads its own XML attributes once it is constructed.
 */
public interface Initializer {

    void init(Context context, AttributeSet attrs);
}
