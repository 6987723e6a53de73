package common

import app.compose2.CouponEvent

/** The merge screen's MERGE button: the selected coupons go to the server as one. */
data object MergeClicked : CouponEvent
