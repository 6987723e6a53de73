package app.ui.pagecontainer

import app.ui.TagItemData
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product

// What a row's click hands on (written from the items' callbacks): a click opens a container's link, so a link, an
// anchor or a tile's input is the container to open (an element's click hands on the container retargeted to the
// element's link, withQueryLink) and the element clicked.

/** The shop link a banner opens: the container whose query link or address it follows. */
typealias VitrinaLink = PageContainer

/** The page anchor a button or "show all" leads to: the container whose link it follows. */
typealias PageAnchor = PageContainer

/** What a tile's click hands back: the container (or the element's link in it) to open. */
typealias ComposeImageInput = PageContainer

/** The element of a carousel that was clicked, when there is one. */
typealias Action = PageElement

/** An element of a gallery, feed or stories row. */
typealias PageContainerChildren = PageElement

/** One page of a "discover more" row. */
typealias DiscoverMoreItem = PageElement

/** One icon of a social media row. */
typealias SocialMediaIcon = PageElement

/** A tag chip's click. */
typealias TagClick = (TagItemData) -> Unit

/** A product's click in a frame slider. */
typealias ProductClickCallback = (Product) -> Unit

/** Whether a product of a frame slider is on the wishlist. */
typealias ProductFlowCallback = (Product) -> Boolean
