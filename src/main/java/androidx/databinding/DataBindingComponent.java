package androidx.databinding;

/**
 * The component that binding adapters are looked up on. All of this app's adapters are static
 * (BindingAdaptersKt), so it declares no getters.
 */
public interface DataBindingComponent {
}
