package common

/** The older product selection's Compose base (declared nowhere): the older store search's base has its shape. */
typealias BaseFragment = rmastoresearch.BaseFragment
