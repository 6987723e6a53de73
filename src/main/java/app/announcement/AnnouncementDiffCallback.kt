/*
 * Tells DiffUtil that two announcements are the same row when their ids match, and unchanged only
 * when they compare equal, so a change to any compared field rebinds the row.
 */
package app.announcement

import androidx.recyclerview.widget.DiffUtil

import com.renneno.ecommerce.data.api.models.Announcement

object AnnouncementDiffCallback : DiffUtil.ItemCallback<Announcement>() {

    override fun areItemsTheSame(oldItem: Announcement, newItem: Announcement): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Announcement, newItem: Announcement): Boolean =
        oldItem == newItem
}
