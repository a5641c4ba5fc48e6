/*
 * Stand-in for androidx.databinding's runtime (not served by the registry). The project declares
 * no binding adapters of its own, so the component carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
