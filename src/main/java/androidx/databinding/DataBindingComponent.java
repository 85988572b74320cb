package androidx.databinding;

// Normally generated: the component type the binding classes take (no binding adapters here).
public interface DataBindingComponent {
}
