/*
 * Category data with an optional name, a required query link and an optional analytics path.
 */
package app.wrappers

@ConsistentCopyVisibility
data class CategoryUiModel internal constructor(
    val name: String?,

    val queryLink: String,

    val analyticsCategoryPah: String?,
)
