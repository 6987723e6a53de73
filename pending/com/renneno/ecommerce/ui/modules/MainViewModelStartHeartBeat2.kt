/*
 * Heartbeat tick handler that ignores the tick value and tracks a heartbeat.
 */
package com.renneno.ecommerce.ui.modules

private class MainViewModelStartHeartBeat2(private val model: MainViewModel) : (Long) -> Unit {
	override fun invoke(it: Long) {
		model.analyticsProvider.trackHeartBeat()
	}
}
