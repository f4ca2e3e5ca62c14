package com.zenroro.b2b.core.fragmentstack;

import android.os.Bundle;

import com.zenroro.b2b.core.fragment.AtomicFragment;

/**
 * What to push on the app's fragment stack: the fragment class (made with its no-argument
 * constructor), its arguments, the container it goes in, and whether it starts a new stack.
 */
public class FragmentTransaction {

    public Class<? extends AtomicFragment> mFragmentClass;
    public Bundle mParameters;
    public int mFrameId;
    /**
     * A root fragment clears the stack before it is pushed.
     */
    public boolean isRoot;
}
