package app.selection

/** One of three options picked (declared nowhere in the first commit; written from app/navigation/ScreenEventInvoker's cases 25 to 27). */
@Suppress("EnumEntryName")
enum class SelectionOption { first, second, third }
