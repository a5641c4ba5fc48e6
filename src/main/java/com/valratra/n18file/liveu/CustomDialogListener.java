/*
 * Callbacks a dialog uses to report button presses and the chosen item index.
 */
package com.valratra.n18file.liveu;

public interface CustomDialogListener {
    void doPositiveClick(int itemSelected);

    void doNegativeClick(int itemSelected);

    void setSingleChoiceItem(int requestCode, int itemSelected);
}
