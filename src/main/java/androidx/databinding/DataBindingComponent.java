package androidx.databinding;

/** The app's binding component, which the data binding compiler generates for each app; this app's binding adapters need none. */
public interface DataBindingComponent {
}
