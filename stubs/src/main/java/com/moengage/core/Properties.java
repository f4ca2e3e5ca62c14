// Stand-in for MoEngage: the attributes of a tracked event.
package com.moengage.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Event attributes by name.
 */
public class Properties {

    private final Map<String, Object> attributes = new HashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Map<String, Object> getAttributes() {
        return new HashMap<>(attributes);
    }
}
