package com.renneno.ecommerce.ui.modules.wishlist
