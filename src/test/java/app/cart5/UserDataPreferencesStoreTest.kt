/*
 * Round-trips UserDataPreferences through UserDataPreferencesStore, which is built on a Moshi
 * instance and a private SharedPreferences file of the Robolectric application. An empty store and
 * a null write both read back as the default UserDataPreferences(), while a filled value reads
 * back equal.
 */
package app.cart5

import android.content.Context
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDataPreferencesStoreTest {
    private val store = UserDataPreferencesStore(
        Moshi.Builder().build(),
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data_test", Context.MODE_PRIVATE),
    )

    @Test
    fun storedPreferencesComeBackAndClearingGivesTheDefault() {
        assertEquals(UserDataPreferences(), store.getUserDataPreferences())
        val saved = UserDataPreferences(nickname = "Ola", kind = DashboardKind.FEMALE, birthday = "05-03-1990")
        store.setUserDataPreferences(saved)
        assertEquals(saved, store.getUserDataPreferences())
        // Writing null clears the stored value; it is not a no-op.
        store.setUserDataPreferences(null)
        assertEquals(UserDataPreferences(), store.getUserDataPreferences())
    }
}
