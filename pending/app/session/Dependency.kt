/*
 * Pairs a mutex with an optional subscriber that can be replaced later.
 */
package app.session

import app.crashlytics.AppsFlyerHelper
import kotlinx.coroutines.sync.Mutex

internal data class Dependency(val mutex: Mutex, var subscriber: AppsFlyerHelper? = null)
