/*
 * Ignores its Unit argument and passes the write and read external storage permissions together,
 * in one array, to the fragment's requestStoragePermissions.
 */
package ai.priledex.chat.controller

import android.Manifest
import app.chat2.ChatFragment

class StoragePermissionRequester(
    private val fragment: ChatFragment
) : (Unit) -> Unit {

    override fun invoke(arg: Unit) {
        val requiredPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        fragment.requestStoragePermissions(requiredPermissions)
    }
}
