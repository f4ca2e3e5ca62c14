/*
 * Hosts the login flow and hands the choice and launch of the requested module to a
 * LoginActivityNavigator that lives from onStart to onStop. A new intent that arrives while the
 * activity is stopped is remembered in hasNewIntent and replayed on the next onStart.
 */
package com.zenroro.b2b.myaccount.login;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.activity.MVActivity;

public class LoginActivity extends MVActivity<LoginActivityView> {

  LoginActivityNavigator navigator;

  boolean hasNewIntent;

  LoginActivityArgument argument;

  @Override
  public Class<LoginActivityView> getViewClass() {
    return LoginActivityView.class;
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Created before super.onCreate because onBindView uses the navigator, so it must exist
    // whenever the view is bound.
    navigator =  new LoginActivityNavigator(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onBindView() {
    // Skipped on restore, so the module is launched only on a fresh start; the progress view is
    // hidden in both cases.
    if(!isRestored) {
      argument = getIntent().getParcelableExtra("ARGUMENTS");
      if(argument.getModuleRequestd() == LoginActivityArgument.CHANGE_PASSWORD){
       // 0xFFFFFF has a zero alpha byte, so this makes the background fully transparent rather
       // than white.
       getview().getView().setBackgroundColor(0xFFFFFF);
      }
      navigator.resolveModuleAndLaunch();
    }
      getview().hideProgress();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    hasNewIntent = true ;
    LoginActivityArgument argumentNew = intent.getParcelableExtra("ARGUMENTS");
    // The new argument replaces the extra on the activity's own intent, so later getIntent() reads
    // return it.
    getIntent().putExtra("ARGUMENTS",argumentNew);
    // While the activity is stopped the navigator is null, so the launch waits for onStart and the
    // flag stays set.
    if(navigator!=null) {
      navigator.resolveModuleAndLaunch();
      hasNewIntent = false ;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if(navigator == null) {
      navigator = new LoginActivityNavigator(this);
    }
    navigator.addEventListeners();
    if(hasNewIntent){
      navigator.resolveModuleAndLaunch();
      hasNewIntent = false;

    }

  }

  @Override
  protected void onStop() {
    super.onStop();
    navigator.removeEventListeners();
    // The navigator is discarded on every stop and rebuilt in onStart.
    navigator.destroy();
    navigator=null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppsFlyerManager.trackEvents("af_login",null);
    AppsFlyerManager.logEvent("login_clicked");
  }
}
