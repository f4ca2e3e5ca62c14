package com.zenroro.b2b.model.style;

/**
 * The composition-and-care block of a style's details; nothing in the app reads its entries yet.
 */
public class CompositionAndCare {
}
