package com.renneno.ecommerce.ui.modules.product

import com.renneno.ecommerce.data.api.models.FabricContent
import com.renneno.ecommerce.data.api.models.FabricType
import com.renneno.ecommerce.data.api.models.Image
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductColor
import com.renneno.ecommerce.data.api.models.ProductDescription
import com.renneno.ecommerce.data.api.models.ProductEnhancement
import com.renneno.ecommerce.data.api.models.ProductInformation
import com.renneno.ecommerce.data.api.models.ProductPrice
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute
import com.renneno.ecommerce.data.api.models.TechnologyContent
import com.renneno.ecommerce.ui.modules.product.viewholders.FabricListString

/*
 * The members that ProductAdapter (a third version's product page) reads under other names than the build's Product
 * and its parts have: each is the build's field of that meaning. The build's Product has no hot, on-web, expected-stock
 * or configurator field (the API sends none): those read as absent.
 */
internal val Product.images: List<Image>? get() = mediaGallery?.map { Image(it.url) }
internal val Product.badges get() = badgeV2 ?: badge
internal val Product.otherColors get() = colorVariants
internal val Product.rating: Float? get() = averageReviewValue?.toFloatOrNull()
internal val Product.modelSize get() = modelDimensions?.modelSize
internal val Product.modelHeight get() = modelDimensions?.modelHeight
internal val Product.information get() = detailedInformation
internal val Product.isHot: Boolean? get() = null
internal val Product.isOnWeb: Boolean? get() = null
internal val Product.expectedStock: Boolean get() = false
internal val Product.configurator: Any? get() = null
internal val ProductEnhancement.videoUrl get() = movieLink ?: mp4
internal val ProductDescription.content get() = html
internal val ProductColor.name get() = label
internal val ProductVariantAttribute.name get() = code
internal val ProductVariantAttribute.value get() = valueIndex
internal val ProductInformation.technology get() = technologies
internal val TechnologyContent.types get() = data
internal val ProductInformation.fabric get() = fabricContent
internal val FabricContent.types get() = data
internal val FabricType.name get() = section
internal val FabricType.components get() = items.map(FabricListString)
/** Whether the price is for delivery at once: the build's prices carry no such flag. */
internal val ProductPrice.immediateDelivery: Boolean? get() = null
