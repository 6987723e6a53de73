package w8

/** The older size chooser's sheet base under R8's name: the build's data-binding sheet with its own view model type. */
typealias BaseBottomDialog<B, VM> = com.renneno.ecommerce.ui.base.BaseBottomSheetDialogFragment<B, VM>
