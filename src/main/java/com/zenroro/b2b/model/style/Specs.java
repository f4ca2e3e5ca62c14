package com.zenroro.b2b.model.style;

/**
 * The specification block of a style's details; nothing in the app reads its entries yet.
 */
public class Specs {
}
