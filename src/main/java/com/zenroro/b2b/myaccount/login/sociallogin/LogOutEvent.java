package com.zenroro.b2b.myaccount.login.sociallogin;

import com.zenroro.b2b.core.events.Event;

/**
 * Asks the social login screen to sign out of the provider whose token the server could not use:
 * 10 for Facebook, any other value for Google.
 */
public class LogOutEvent extends Event {

    private final int socialType;

    public LogOutEvent(int socialType) {
        super("SOCIAL_LOGIN");
        this.socialType = socialType;
    }

    public int getSocialType() {
        return socialType;
    }
}
