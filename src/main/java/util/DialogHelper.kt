package util

import javax.inject.Inject

/** The dialogs' helper that the other version's size instruction dialog injects (nothing of it is called). */
class DialogHelper @Inject constructor()
