package navigation

import androidx.navigation.NavDirections
import app.navigation7.ActionToLandingPage
import app.navigation7.ActionToProductCategory

/** The screen of a shop link to content (written from its caller, UrlClickUseCase): a blog post's slug or a landing page's id, both shown by the landing page; [kind] names which. */
fun newLinkModel(@Suppress("UNUSED_PARAMETER") kind: Int, landingPageId: String?, blogPostSlug: String?): NavDirections =
    ActionToLandingPage(landingPageId, blogPostSlug, false)

/** The products of a query link (written from its caller, UrlClickUseCase). */
fun newPromotionModel(queryLink: String): NavDirections =
    ActionToProductCategory(true, true, false, queryLink, null, null, null, null, 0)

/** The products of a category (written from its callers, the back-in-stock confirmations), under [brandName] as the title. */
fun newPromotionModel(categoryId: Int, brandName: String?): NavDirections =
    ActionToProductCategory(true, true, false, null, null, null, brandName, null, categoryId)

/** The products of a query link under [title] (written from its caller, the favourite showroom's "show products"). */
fun newPromotionModel(query: String, title: String?): NavDirections =
    ActionToProductCategory(true, true, false, query, null, null, title, null, 0)
