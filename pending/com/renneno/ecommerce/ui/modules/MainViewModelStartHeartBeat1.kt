/*
 * Heartbeat error handler that passes each throwable to the error logger.
 */
package com.renneno.ecommerce.ui.modules

import logging.ErrorLogger

private class MainViewModelStartHeartBeat1(private val errorLogger: ErrorLogger) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		errorLogger.e(e)
	}
}
