// Stand-in for the Xiaomi Mi push SDK: a message Mi push delivers.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * A pushed message (a notification or a pass-through message). Nothing here delivers one;
 * the app only names the type.
 */
public class MiPushMessage implements Serializable {
}
