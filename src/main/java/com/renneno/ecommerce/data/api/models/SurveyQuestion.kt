/*
 * Holds one survey question as parsed from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the fields in exactly
 * the same order and encoding, because a Parcel carries no field names. The answers are written as
 * a count followed by each answer's own parcel data, and read back through SurveyAnswer's creator.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SurveyQuestion(
  @Json(name = "id") val id: Int,
  @Json(name = "title") val title: String,
  @Json(name = "gradient_color_top") val gradientColorTop: String?,
  @Json(name = "gradient_color_bottom") val gradientColorBottom: String?,
  @Json(name = "header") val header: String,
  @Json(name = "text_color") val textColor: String?,
  @Json(name = "kind") val kind: SurveyQuestionKind?,
  @Json(name = "email_required") val emailRequired: Boolean,
  @Json(name = "phone_number_required") val phoneNumberRequired: Boolean = false,
  @Json(name = "answers") val answers: List<SurveyAnswer>,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(id)
      writeString(title)
      writeString(gradientColorTop)
      writeString(gradientColorBottom)
      writeString(header)
      writeString(textColor)
      // The enum is stored as a 0/1 presence flag followed by the constant name, for example
      // IMAGE_WITH_TEXT rather than its JSON name image_with_text.
      if (kind == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(kind.name)
      }
      writeInt(if (emailRequired) 1 else 0)
      writeInt(if (phoneNumberRequired) 1 else 0)
      // The count comes first so the reader knows how many answers to rebuild; a count of zero
      // means nothing follows it.
      writeInt(answers.size)
      answers.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SurveyQuestion> = object : Parcelable.Creator<SurveyQuestion> {

      override fun createFromParcel(parcel: Parcel): SurveyQuestion {
        with(parcel) {
          val id = readInt()
          // title and header are non-null, so a null read here throws IllegalArgumentException
          // instead of building an invalid object.
          val title = requireNotNull(readString())
          val gradientColorTop = readString()
          val gradientColorBottom = readString()
          val header = requireNotNull(readString())
          val textColor = readString()
          val kind = if (readInt() == 1) {
            // valueOf throws if the name that was written is no longer a constant of the enum.
            SurveyQuestionKind.valueOf(requireNotNull(readString()))
          } else null
          val emailRequired = readInt() == 1
          val phoneNumberRequired = readInt() == 1
          val answersSize = readInt()
          val answers = (0 until answersSize).map { SurveyAnswer.CREATOR.createFromParcel(this) }
          return SurveyQuestion(
            id = id,
            title = title,
            gradientColorTop = gradientColorTop,
            gradientColorBottom = gradientColorBottom,
            header = header,
            textColor = textColor,
            kind = kind,
            emailRequired = emailRequired,
            phoneNumberRequired = phoneNumberRequired,
            answers = answers,
          )
        }
      }

      override fun newArray(size: Int): Array<SurveyQuestion?> {
        return arrayOfNulls(size)
      }
    }
  }
}
