/*
 * Callback for EditTextBackEvent, given the view and the reported text.
 */
package com.pelvovik.inno.helper;

public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent ctrl, String text);
}
