/*
 * Routes a blog error to the view model's handleError2 function.
 */
package com.renneno.ecommerce.ui.modules.blog

internal fun BlogViewModel.handleBlogError(error: Throwable) = handleError2(error)
