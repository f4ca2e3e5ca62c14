// Stand-in for MoEngage: the attributes of a tracked event.
package com.moengage.core;

/**
 * Takes event attributes by name; nothing keeps them.
 */
public class Properties {

    public Properties addAttribute(String name, Object value) {
        return this;
    }
}
