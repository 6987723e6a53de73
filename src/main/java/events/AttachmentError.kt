package events

/** An attachment that failed (declared nowhere in the first commit; written from app/product/carousel/ValueDispatchLambda's case 28 and default). */
object AttachmentError
