package app.navigation7

import com.renneno.ecommerce.ECommerceApplication

/** The application's injector, implemented by the app-wide graph (AppModule). */
interface AppGraph {
    fun injectECommerceApplication(application: ECommerceApplication)
}
