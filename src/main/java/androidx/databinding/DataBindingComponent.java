package androidx.databinding;

/**
 * The component that bindings get their binding-adapter instances from, which the data-binding
 * compiler writes for each app; the app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
