package com.moengage.mi.internal;

/**
 * Kinds of Mi push message that listeners are told of.
 */
public enum NotifyType {
    NOTIFICATION_CLICK,
    PASS_THROUGH_MESSAGE
}
