package u6

/** The older invoice address form's base (R8's name, view model only): the build's data-binding base, over the binding its layout makes. */
typealias BaseFragment<VM> = base.BaseFragment<androidx.databinding.ViewDataBinding, VM>
