/*
 * Uses AbstractSplashView's layout and retry behaviour unchanged.
 */
package com.zenroro.b2b.splash;

public class SplashView extends AbstractSplashView {

}
