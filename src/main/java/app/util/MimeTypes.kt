package app.util

import ai.priledex.obfs.model.MimeType

/** The MIME types of a file type: the one it is sent as, and the others it is known by. */
class MimeTypes(val primary: MimeType, val others: List<MimeType> = emptyList())
