package recycler

/** The app's view holder base (`app.ui.base.BaseViewHolder`) under the R8 package that the list holders import. */
typealias BaseViewHolder = app.ui.base.BaseViewHolder
