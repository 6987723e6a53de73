package Z8

/** What a [A9.CategoryListAdapter] lists (written from its caller: the clothes machines). */
enum class ListMode {
    CLOTHES_MACHINE
}
