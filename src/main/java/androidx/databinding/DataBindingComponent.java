package androidx.databinding;

/**
 * The interface data binding's annotation processor generates with one getter per instance binding
 * adapter. The app's bindings call only static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
