package com.renneno.ecommerce.ui.modules.account.help.faq

import com.renneno.ecommerce.data.api.models.FaqCategory

/** An entry of the FAQ's category menu: "All" first, then each category. */
sealed class FaqCategoryMenuItem {
    object All : FaqCategoryMenuItem()

    data class Category(val faqCategory: FaqCategory) : FaqCategoryMenuItem()

    fun isAll() = this is All
}
