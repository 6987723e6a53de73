package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import filters.ComponentBuilder

/** The size screen's top bar event (declared nowhere; written from the screen): its handler, of another version, takes none. */
interface FiltersSizeEvent : ComponentBuilder {
    object OnBackClick : FiltersSizeEvent
}
