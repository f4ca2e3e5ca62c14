/*
 * Runs a dialog fragment as a full-height bottom sheet whose content comes from a view object of
 * type V, created by reflection from getViewClass(). onCreateView creates that view and has it
 * build its widgets, then onViewCreated calls the subclass hook onBindView. onDestroyView tears
 * the view down, clears the field and then calls onUnbindView. onStart runs after the content
 * exists, forces the sheet open and turns a collapse into dismissal.
 */
package com.zenroro.b2b.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MViewDialog<V extends IView> extends AtomicDialogFragment implements IViewPrimitive<V> {

    protected V view;
    /**
     * Built from the creation time in nanoseconds, so it stays fixed for the life of the instance;
     * getPicassoTag returns it.
     */
    final String tag = "" + System.nanoTime();
    private BottomSheetBehavior mBehavior;

    @Override
    public V getview() {
        return view;
    }


    protected abstract void onBindView();

    protected abstract void onUnbindView();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Must run before createView below, because view is null until this sets it; a
            // reflection failure is rethrown as an Error that keeps only the message.
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        view.createView(inflater, container);
        // The fragment's content is the view object's own root, not the superclass result.
        super.onCreateView(inflater, container, savedInstanceState);
        return view.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed and the field cleared before onUnbindView runs, so view is already
        // null inside that hook.
        this.view.onDestroyView();
        this.view = null;
        onUnbindView();
    }

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        Class<V> clazz = getViewClass();
        this.view = clazz.newInstance();
    }

    @Override
    public boolean onBackPressed() {
        return view.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent of the root view must carry a BottomSheetBehavior; otherwise from() throws
        // IllegalArgumentException.
        mBehavior = BottomSheetBehavior.from((View) getView().getParent());
        // With a peek height of 0 the collapsed state shows nothing, so dragging down to collapsed
        // is handled as closing, and the callback dismisses the dialog.
        mBehavior.setPeekHeight(0);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Passes drag progress to onBottomSheetSlid, which does nothing unless a subclass
                // overrides it.
                onBottomSheetSlid(slideOffset);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected final String getPicassoTag() {
        return tag;
    }

    protected void onBottomSheetSlid(float slideOffset) {

    }
}
