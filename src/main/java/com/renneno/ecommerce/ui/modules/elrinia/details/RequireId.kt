package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.data.api.models.PageContainer

/** The container's id; a container without one throws. */
internal fun PageContainer.requireId(): Int = requireNotNull(id)
