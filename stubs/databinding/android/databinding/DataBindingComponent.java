/*
 * Stand-in for the data binding runtime (android.databinding), which no registry serves with the
 * members that the app's bindings call. The component that bindings may be handed; none is needed.
 */
package android.databinding;

public interface DataBindingComponent {
}
