package ambassadors

/** What the ambassadors' screen sends to its view model (written from AmbassadorsViewModel.onEvent). */
interface AmbassadorsEvent
