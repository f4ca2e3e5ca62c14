/*
 * Concrete splash on SplashView that reports media finished at once, so nothing waits on playback.
 */
package com.zenroro.b2b.splash;

public class SplashActivity extends AbstractSplashActivity<SplashView> {

    @Override
    public Class<SplashView> getViewClass() {
        return SplashView.class;
    }

    @Override
    protected boolean mediaPlayerFinished() {
        return true;
    }
}
