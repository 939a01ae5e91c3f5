package androidx.databinding;

/**
 * The component interface the data binding compiler generates for an app. The app declares no
 * binding adapters that need an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
