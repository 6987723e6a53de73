package com.renneno.ecommerce.ui.modules.account.welbenix.choose

/** What a [WelbeNixChooseAdapter] lists (written from its caller: the clothes machines). */
enum class ListMode {
    CLOTHES_MACHINE
}
