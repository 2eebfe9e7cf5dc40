package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates into an app. No binding adapter
 * of this app needs a component, so it declares no getters.
 */
public interface DataBindingComponent {
}
