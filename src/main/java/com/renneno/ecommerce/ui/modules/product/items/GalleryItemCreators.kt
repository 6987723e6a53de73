package com.renneno.ecommerce.ui.modules.product.items

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Image

/** Reads back what [GalleryItem.Picture.writeToParcel] writes: its image, as Serializable (declared nowhere; written from GalleryItem). */
class PictureCreator : Parcelable.Creator<GalleryItem.Picture> {
    override fun createFromParcel(parcel: Parcel) = GalleryItem.Picture(parcel.readSerializable() as Image)

    override fun newArray(size: Int) = arrayOfNulls<GalleryItem.Picture>(size)
}

/** Reads back what [GalleryItem.Video.writeToParcel] writes: its video URL (declared nowhere; written from GalleryItem). */
class VideoCreator : Parcelable.Creator<GalleryItem.Video> {
    override fun createFromParcel(parcel: Parcel) = GalleryItem.Video(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<GalleryItem.Video>(size)
}
