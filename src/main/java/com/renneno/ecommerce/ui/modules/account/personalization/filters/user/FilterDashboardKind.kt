package com.renneno.ecommerce.ui.modules.account.personalization.filters.user

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/** Whose clothes the preferences are for (declared nowhere; written from the user filters' view model and chips). */
enum class FilterDashboardKind(@StringRes val titleRes: Int) {
    MALE(R.string.dashboard_kind_male),
    FEMALE(R.string.dashboard_kind_female),
    KIDS(R.string.dashboard_kind_kids),
}

/** For kids: a boy's or a girl's. */
enum class FilterDashboardKidsKind(@StringRes val titleRes: Int) {
    BOY(R.string.dashboard_kind_boy),
    GIRL(R.string.dashboard_kind_girl),
}
