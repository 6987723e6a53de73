package com.renneno.ecommerce.ui.modules.account.prilera.result

/** A jump's rating as the game reports it (`rating`); a rating that matches none, or none at all, is MISSED. */
enum class JumpState(val value: String?) {
    MISSED("missed"),
}
