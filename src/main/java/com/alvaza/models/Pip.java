/*
 * Base class giving subclasses such as MediaObject a protected VisualM insertion point.
 */
package com.alvaza.models;

import com.alvaza.internal.editor.modal.VisualM;

public class Pip {
    protected VisualM insertAt;

    public VisualM getInsertAtImp() {
        return insertAt;
    }
}
