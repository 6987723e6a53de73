/*
 * Returns the permission state's reset as a bound reference without calling it.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import permissions.PermissionRequestState

fun PushAgreementContentReset(
    permissionState: PermissionRequestState,
) = permissionState::reset
