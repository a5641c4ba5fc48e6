/*
 * Load status values: finished, in progress or failed.
 */
package com.valratra.n18file.chatbox;

public enum State {
    DONE,
    LOADING,
    ERROR
}
