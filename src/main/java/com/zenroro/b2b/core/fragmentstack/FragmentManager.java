package com.zenroro.b2b.core.fragmentstack;

import androidx.fragment.app.Fragment;

import com.zenroro.b2b.core.fragment.AtomicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's fragment stack on top of androidx's FragmentManager: each push replaces the fragment
 * in its container and adds one back-stack entry, so position i here is back-stack entry i. A
 * re-created activity gets the stack back from the restored back stack.
 */
public class FragmentManager {

    private androidx.fragment.app.FragmentManager manager;
    private final List<AtomicFragment> fragments = new ArrayList<>();

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(i).getName());
            if (fragment instanceof AtomicFragment) {
                fragments.add((AtomicFragment) fragment);
            }
        }
    }

    public void push(FragmentTransaction transaction) {
        push(transaction, true);
    }

    /**
     * With animate, the fragment comes in with the standard open transition.
     */
    public void push(FragmentTransaction transaction, boolean animate) {
        if (transaction.isRoot) {
            clearFragmentStack();
        }
        AtomicFragment fragment;
        try {
            fragment = transaction.mFragmentClass.newInstance();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        fragment.setArguments(transaction.mParameters);
        String tag = transaction.mFragmentClass.getName() + "#" + fragments.size();
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        if (animate) {
            ft.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.replace(transaction.mFrameId, fragment, tag).addToBackStack(tag).commit();
        fragments.add(fragment);
    }

    /**
     * Pops the top fragment; false when the stack is empty.
     */
    public boolean pop() {
        if (fragments.isEmpty()) {
            return false;
        }
        fragments.remove(fragments.size() - 1);
        manager.popBackStack();
        return true;
    }

    public void clearFragmentStack() {
        if (!fragments.isEmpty()) {
            fragments.clear();
            manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public AtomicFragment getFragmentAt(int index) {
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }

    public AtomicFragment getCurrentFragment() {
        return getFragmentAt(fragments.size() - 1);
    }

    public int getNumFragments() {
        return fragments.size();
    }

    /**
     * Lets go of the stack and androidx's manager when the activity goes.
     */
    public void dumb() {
        fragments.clear();
        manager = null;
    }
}
