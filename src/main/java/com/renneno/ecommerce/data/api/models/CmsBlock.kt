/*
 * Holds a CMS block's content, identifier and title, read from JSON keys of the same names, and
 * can be passed on as Serializable or as Parcelable.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CmsBlock(

    @Json(name = "content")
    val content: String,

    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "title")
    val title: String

) : Serializable, Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(identifier)
        dest.writeString(title)
    }

    companion object CREATOR: Parcelable.Creator<CmsBlock>{
        override fun createFromParcel(parcel: Parcel): CmsBlock {
            // Reads the fields back in the order writeToParcel wrote them. The !! throws if a slot
            // holds null, which a non-null CmsBlock never writes.
            return CmsBlock(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CmsBlock?> {
            return arrayOfNulls<CmsBlock>(size)
        }

    }
}
