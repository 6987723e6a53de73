package com.renneno.ecommerce.data.api.models

/** A banner of the Categories tab (TaxonomyViewModel's scrollable banners); nothing reads a field of it. */
class Banner
