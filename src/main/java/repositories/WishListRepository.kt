package repositories

/** The wish list under another version's name (the old product screen's): the build's store of it. */
typealias WishListRepository = app.cart5.WishListStore
