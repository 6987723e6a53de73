/*
 * Checks the arguments two global error directions carry. The generic error passes exactly
 * showNavBar and showToolbar, both false, and the maintenance error opens as a dialog.
 */
package app.navigation7

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalErrorDirectionsTest {
    @Test
    fun errorScreensHideBothBarsAndMaintenanceOpensAsDialog() {
        val args = ActionGlobalToGenericError().arguments
        assertEquals(setOf("showNavBar", "showToolbar"), args.keySet())
        // A default of true makes a missing key fail the check, so false must really be stored in
        // the bundle.
        assertFalse(args.getBoolean("showNavBar", true))
        assertFalse(args.getBoolean("showToolbar", true))
        assertTrue(ActionToMaintenanceError().arguments.getBoolean("isDialog"))
    }
}
