package com.zenroro.b2b.model.header;

import java.util.List;

/**
 * Answer of the deprecated header call: the top level of the navigation tree.
 */
@Deprecated
public class Header {

    public boolean status;
    public List<HeaderItem> data;
}
