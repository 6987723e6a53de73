/*
 * Navigation directions to a license detail destination, passing the library name and license text
 * as strings and fixing showToolbar to false; equality and hashing use only the two strings.
 */
package licenses

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public class ActionLicensesToDetail(
    public val libraryName: String,
    public val licenseContent: String,
) : NavDirections {
    public override val actionId: Int = R.id.action_licenses_to_detail

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both strings go in under keys matching the property names; neither can be null since
            // the properties are non-null.
            result.putString("libraryName", this.libraryName)
            result.putString("licenseContent", this.licenseContent)
            result.putBoolean("showToolbar", false)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as ActionLicensesToDetail

        if (libraryName != other.libraryName) return false
        if (licenseContent != other.licenseContent) return false

        return true
    }

    public override fun hashCode(): Int {
        // A 31-multiplier hash over both strings, so equal instances always hash alike.
        var result = libraryName.hashCode()
        result = 31 * result + licenseContent.hashCode()
        // showToolbar is always false
        result = 31 * result + false.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionLicensesToDetail(libraryName=$libraryName, licenseContent=$licenseContent, showToolbar=false)"
}
