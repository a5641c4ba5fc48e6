/*
 * Callbacks a dialog uses to report button presses and the chosen item index.
 */
package com.valratra.n18file.liveu.dialogs;

public interface CustomDialogListener {
    void doPositiveClick(int itemSelected);

    void doNegativeClick(int itemSelected);

    void setSingleChoiceItem(int requestCode, int itemSelected);
}
