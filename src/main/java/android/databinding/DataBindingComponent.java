package android.databinding;

/**
 * What the data-binding annotation processor would generate: the component interface. The app's
 * layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
