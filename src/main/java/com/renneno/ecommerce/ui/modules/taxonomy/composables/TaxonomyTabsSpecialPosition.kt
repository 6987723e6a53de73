package com.renneno.ecommerce.ui.modules.taxonomy.composables

/** Where TaxonomyTabs puts the tab that groups two main categories: before the others or after them. */
enum class TaxonomyTabsSpecialPosition { START, END }
