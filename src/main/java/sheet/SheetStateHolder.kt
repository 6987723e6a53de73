package sheet

/** The map sheet's state as observeSheetOffset reads it: a Compose state of a number. */
typealias SheetStateHolder = androidx.compose.runtime.State<Int>
