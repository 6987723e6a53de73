package com.renneno.ecommerce.ui.modules.account.coupons.merge

/** The merge screen's events (declared nowhere; written from the screen's calls): its top bar's back, and the merge's own (app.compose2.CouponEvent). */
interface ObdeRioEvent {
    data object BackClicked : ObdeRioEvent
}
