/*
 * Handles announcement clicks by kind: kind 0 posts an empty "announcement_skipped" fragment
 * result, and any other kind opens the app's Play Store listing through a VIEW intent.
 */
package app.announcement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.renneno.ecommerce.ui.modules.announcement.AnnouncementFragment

class AnnouncementClickHandler(val fragment: AnnouncementFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument, and a value that is not Unit throws
                // ClassCastException.
                t as Unit
                val bundle = Bundle.EMPTY
                this.fragment.setFragmentResult("announcement_skipped", bundle)
            }
            else -> {
                t as Boolean
                // Opens the app's page in the Play Store app
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri
                // Pinning the package means startActivity throws ActivityNotFoundException when
                // the Play Store app is absent.
                intent.setPackage("com.android.vending")
                this.fragment.startActivity(intent)
            }
        }
    }
}
