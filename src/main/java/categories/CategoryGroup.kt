package categories

/** A main category of the category filters with its choosable children (declared nowhere; written from the view model). */
data class CategoryGroup(val categoryName: String, val categories: List<CategoryChild>)

/** A category the customer can choose. */
data class CategoryChild(val name: String, val categoryId: Int)
