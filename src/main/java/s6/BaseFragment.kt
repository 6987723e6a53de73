package s6

/** The older order success screen's base (R8's name, view model first): the build's data-binding base of another version's screens. */
typealias BaseFragment<VM, B> = base.BaseFragment<B, VM>
