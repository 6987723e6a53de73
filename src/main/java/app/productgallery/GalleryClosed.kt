package app.productgallery

/** The product gallery's close (declared nowhere in the first commit; written from app/navigation/ScreenEventInvoker's case 12). */
object GalleryClosed
