package com.pelvovik.adapter;

/**
 * The category list of a material panel; the animation panel declares one and never fills it.
 */
public class SortAdapter {
}
