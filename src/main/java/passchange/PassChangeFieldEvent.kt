package passchange

/** The other version's password fields' edits, as its PassChangeFieldsHandler takes them (declared nowhere; written from it). */
sealed interface PassChangeFieldEvent

data class CurrentPassChanged(val currentPassword: String) : PassChangeFieldEvent

data class NewPassChanged(val newPassword: String) : PassChangeFieldEvent

data class NewPassRepeatChanged(val newPassRepeat: String) : PassChangeFieldEvent
