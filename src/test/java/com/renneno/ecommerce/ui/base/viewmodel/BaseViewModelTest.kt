/*
 * Checks how BaseViewModel.handleError sorts failures. HTTP 503 opens the generic error and 401
 * opens login, both as commands with no message. A wrapped connectivity failure raises the errors
 * event, other exceptions post their message as text, and the maintenance exception opens the
 * maintenance screen.
 */
package com.renneno.ecommerce.ui.base.viewmodel

import app.navigation7.ActionGlobalToGenericError
import app.navigation7.ActionGlobalToLogin
import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import com.renneno.ecommerce.ui.common.utils.TextSource
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private class ScreenViewModel : BaseViewModel()

    /**
     * Builds an HttpException carrying only the status code, with an empty body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun serverErrorOpensGenericErrorAndUnauthorizedOpensLogin() {
        val vm = ScreenViewModel()
        vm.handleError(http(503))
        assertEquals(ActionGlobalToGenericError(), vm.commands.value?.direction)
        vm.handleError(http(401))
        assertEquals(ActionGlobalToLogin(), vm.commands.value?.direction)
        assertNull(vm.messages.value)
    }

    @Test
    fun connectivityErrorRaisesErrorsEventOtherErrorsShowTheirMessage() {
        val vm = ScreenViewModel()
        // The UnknownHostException is the cause, not the thrown exception, yet it still counts as
        // a connectivity error.
        vm.handleError(RuntimeException(UnknownHostException()))
        assertEquals(Unit, vm.errors.value)
        assertNull(vm.messages.value)
        vm.handleError(IllegalStateException("Out of stock"))
        // The message is posted and appears only after the main looper is idled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(TextSource.StringValue("Out of stock"), vm.messages.value)
    }

    @Test
    fun maintenanceOpensMaintenanceScreen() {
        val vm = ScreenViewModel()
        vm.handleError(OtcfMaintenanceException())
        // Compared by simple class name only.
        assertEquals("ActionToMaintenanceError", vm.commands.value?.direction?.javaClass?.simpleName)
    }
}
