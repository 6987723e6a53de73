package viewholders

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.ui.common.viewholders.ComposeCarouselState

/** ComposeCarouselState's CREATOR: reads back the one int (the index) that writeToParcel writes. */
class ComposeCarouselStateCreator : Parcelable.Creator<ComposeCarouselState> {
    override fun createFromParcel(source: Parcel): ComposeCarouselState = ComposeCarouselState(source.readInt())

    override fun newArray(size: Int): Array<ComposeCarouselState?> = arrayOfNulls(size)
}
