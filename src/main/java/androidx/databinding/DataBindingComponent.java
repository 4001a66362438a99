package androidx.databinding;

/**
 * The binding component the data-binding compiler writes for an app; this app has no binding
 * adapters, so it holds no getters.
 */
public interface DataBindingComponent {
}
