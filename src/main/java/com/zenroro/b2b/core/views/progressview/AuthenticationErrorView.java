package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;

/**
 * The panel that asks the user to log in; a tap on it sends LOGIN_EVENT.
 */
public class AuthenticationErrorView extends BaseView implements IToggleVisibility {

    public AuthenticationErrorView(View view) {
        super(view);
        view.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOGIN_EVENT", null)));
    }

    @Override
    protected int getLayout() {
        // 0 because this wraps the existing holder view instead of inflating a layout.
        return 0;
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }
}
