package app.toggle

/** What the blog push settings' content sends (declared nowhere; written from its calls). */
interface BlogPushSettingsAction

data class ChangeAllBlogTogglesState(val isChecked: Boolean) : BlogPushSettingsAction

data class ChangeBlogToggleState(val categoryId: Int, val isChecked: Boolean) : BlogPushSettingsAction

data object SaveNotificationsAction : BlogPushSettingsAction
