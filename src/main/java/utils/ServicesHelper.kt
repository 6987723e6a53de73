package utils

/** The services helper under another version's package (the newer size chooser's view model): the build's. */
typealias ServicesHelper = com.renneno.ecommerce.util.ServicesHelper
