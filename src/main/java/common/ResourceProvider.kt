package common

import javax.inject.Inject

/** The app's resources, injected into the older returns InPost screen (declared nowhere; the screen calls none of its members). */
class ResourceProvider @Inject constructor()
