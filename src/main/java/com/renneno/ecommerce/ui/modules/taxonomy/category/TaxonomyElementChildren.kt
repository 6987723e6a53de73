package com.renneno.ecommerce.ui.modules.taxonomy.category

import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement

/** A category row with subcategories (TaxonomyCategoryViewModel): a tap expands it instead of opening its listing. */
val TaxonomyContainerElement.haveChildren: Boolean
    get() = childrenData.isNotEmpty()
