// Stand-in for android.databinding.DataBindingComponent (data-binding runtime): the component type handed to bindings.
package android.databinding;

public interface DataBindingComponent {
}
