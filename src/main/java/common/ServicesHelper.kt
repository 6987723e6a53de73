package common

/** The services helper under another version's package (the old product screen's): the build's. */
typealias ServicesHelper = com.renneno.ecommerce.util.ServicesHelper
