package com.zenroro.b2b.core.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenroro.b2b.core.activity.AtomicActivity;

/**
 * A fragment on the app's fragment stack: when it is on top, AtomicActivity hands it back and key
 * presses first.
 */
public abstract class AtomicFragment extends Fragment {

    /**
     * True when the fragment consumed the back press; false lets the stack pop it.
     */
    public boolean onBackpressed() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public AtomicActivity getAtomicActivity() {
        return (AtomicActivity) getActivity();
    }
}
