/*
 * Supplies the base application's three SDK set-up hooks: Facebook, MoEngage with Mi push
 * configured in the same builder, and AppsFlyer. Each is initialised from this application and the
 * constant keys below.
 */
package com.zenroro.b2b.application;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.moengage.core.MoEngage;

/**
 * The app's Application: sets up the Facebook, MoEngage (with Mi push) and AppsFlyer SDKs for the
 * base class.
 */
public class B2BApplication extends ZenroroApplication {

    private static final String MOENGAGE_APP_ID = "B2B_MOENGAGE_APP_ID";
    private static final String MI_APP_ID = "B2B_MI_APP_ID";
    private static final String MI_APP_KEY = "B2B_MI_APP_KEY";
    private static final String APPSFLYER_DEV_KEY = "B2B_APPSFLYER_DEV_KEY";

    @Override
    protected void setUpFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    @Override
    protected void setUpMoEngage() {
        MoEngage.initialise(new MoEngage.Builder(this, MOENGAGE_APP_ID)
                .configureMiPush(MI_APP_ID, MI_APP_KEY, true)
                .build());
    }

    @Override
    protected void setUpAppsFlyer() {
        // AppsFlyer is initialised with the dev key before tracking starts, because startTracking
        // works on the same singleton.
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }
}
