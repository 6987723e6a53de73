package snapping

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a horizontal list to one item (declared nowhere; written from the technology dialog, which attaches it). */
class ItemSnapHelper : LinearSnapHelper()
