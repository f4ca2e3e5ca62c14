package com.zenroro.basetemplate.mastertemplate.votransform;

/**
 * A section whose children are quick links. It lays out like any section but gets no outer
 * padding.
 */
public class QuickSectionTransform extends SectionTransform {

    public QuickSectionTransform(String type, String id) {
        super(type, id);
    }
}
