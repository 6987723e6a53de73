package app.binding;

/** The data-binding component a binding may be given (the bindings here take none). */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
