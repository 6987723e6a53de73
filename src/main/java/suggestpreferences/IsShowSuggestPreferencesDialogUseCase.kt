package suggestpreferences

import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore

/** The suggested-preferences popup check, held by the dashboard's popup use case. */
class IsShowSuggestPreferencesDialogUseCase(
    private val preferences: AppPreferences,
    private val userDataPreferencesStore: UserDataPreferencesStore,
)
