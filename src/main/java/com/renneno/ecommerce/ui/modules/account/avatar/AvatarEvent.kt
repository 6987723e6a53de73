package com.renneno.ecommerce.ui.modules.account.avatar

/** What the avatar dialog's content sends (AvatarDialogContent). */
enum class AvatarEvent { EDIT_AVATAR, ADD_ANOTHER, SAVE, CANCEL }
