package com.zenroro.b2b.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A view made from a layout (createView inflates getLayout) or wrapped around an existing view
 * (the View constructor); either way its fields are bound with ButterKnife and init runs.
 */
public abstract class BaseView implements IView {

    protected View view;
    private Unbinder unbinder;

    public BaseView() {
    }

    public BaseView(View view) {
        this.view = view;
        bind();
    }

    /**
     * The layout createView inflates; views wrapped around an existing view may return 0.
     */
    protected abstract int getLayout();

    /**
     * Runs once the fields are bound.
     */
    protected void init() {
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(getLayout(), container, false);
        bind();
    }

    private void bind() {
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Opens the soft keyboard when it is closed and closes it when it is open.
     */
    protected void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }
}
