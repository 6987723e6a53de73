package com.renneno.ecommerce.ui.modules.account.coupons.groups

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coupongroups.CouponGroupsEvent
import pl.com.renneno.ecommerce.R

/** The coupon groups' top bar: the screen's title (none of the screen's events comes from it). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CouponGroupsTopBar(onEvent: (CouponGroupsEvent) -> Unit) =
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.coupon_groups_title)) })
