/*
 * Acts as an error callback, passing each throwable to the held SplashViewModel's handleError.
 */
package com.renneno.ecommerce.ui.modules.splash

class LoadSplashImageErrorHandler(private val viewModel: SplashViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
