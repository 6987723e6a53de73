package app.nav.reviews

/** An event of the add-review screen (ReviewContentChanged, ReviewNicknameChanged ...), handled by AddReviewEventHandler. */
interface AddReviewEvent
