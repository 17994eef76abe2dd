package android.databinding;

/**
 * Supplies binding adapters to generated bindings. The app's bindings use no adapter instances, so
 * this has no members; DataBindingUtil passes it through to DataBinderMapperImpl.
 */
public interface DataBindingComponent {
}
