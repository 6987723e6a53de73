package util

import androidx.fragment.app.FragmentActivity
import picker.ShowroomPicker

/** The fitting room picker of [activity], handing each picked store's id to [onPicked] (the later store choice's). */
fun createShowroomPicker(activity: FragmentActivity, onPicked: (String, String) -> Unit) = ShowroomPicker(activity, onPicked)
