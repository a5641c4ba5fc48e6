/*
 * Interface with no methods, holding only an empty Parameters class.
 */
package com.alvaza.recorder.api;

public interface RecorderAEFragmentCtrl {

    class Parameters {
    }
}
