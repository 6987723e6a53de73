package app.ui3

/**
 * An event of the new-address form: a field's new text (StringValueOne..Fourteen) or the VIES skip
 * toggle.
 */
interface ToggleType
