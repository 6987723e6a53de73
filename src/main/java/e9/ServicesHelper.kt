package e9

/** The services helper under R8's name (the older size chooser's view model): the build's. */
typealias ServicesHelper = com.renneno.ecommerce.util.ServicesHelper
