package dialogs

/** The older quantity dialog's Compose base (declared nowhere): the older date dialog's base has its shape. */
typealias BaseQuantityDialogFragment = rmadate.RmaBaseDialogFragment
