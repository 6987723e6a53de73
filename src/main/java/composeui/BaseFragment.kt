package composeui

/** Another version's Compose base of the checkout's address form (declared nowhere): the build's Hilt Compose base, drawing `Content()`. */
typealias BaseFragment = common.BaseComposeFragment
