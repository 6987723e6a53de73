package com.renneno.ecommerce.databinding

import app.databinding.FlaggedBinding
import databinding.LayoutBinding
import pl.com.renneno.ecommerce.R

/** The carousel's show-all tile's binding by its layout's name (DataBinderMapperImpl makes a FlaggedBinding for it). */
object SubitemPageContainerShowAllBinding : LayoutBinding<FlaggedBinding>(R.layout.subitem_page_container_show_all)
