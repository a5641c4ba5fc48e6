/*
 * Transition kinds; Scene parcels them by ordinal, so their order matters.
 */
package com.alvaza.models;

public enum TransitionType {
    TRANSITION_NULL, TRANSITION_BLINK_BLACK, TRANSITION_BLINK_WHITE
}
