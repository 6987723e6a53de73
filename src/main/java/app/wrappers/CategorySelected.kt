/*
 * Observable record wrapping one category; its constructor and copy are internal.
 */
package app.wrappers

@ConsistentCopyVisibility
data class CategorySelected internal constructor(val category: CategoryUiModel) :
    ObservableRecord
