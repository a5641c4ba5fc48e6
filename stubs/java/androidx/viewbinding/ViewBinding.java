/*
 * Stand-in for androidx.viewbinding (not served by the registry): the one member that the
 * project's binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
