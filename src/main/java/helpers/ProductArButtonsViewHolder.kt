package helpers

import android.content.Context

/**
 * The taxonomy category list's layout helper (declared nowhere; written from TaxonomyCategoryAdapter, which makes
 * one on attaching with the list's context and reads nothing of it).
 */
class ProductArButtonsViewHolder(val context: Context)
