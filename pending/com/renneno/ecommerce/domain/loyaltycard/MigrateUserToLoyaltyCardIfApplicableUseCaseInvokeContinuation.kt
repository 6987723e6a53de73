/*
 * Holds the state of a suspended MigrateUserToLoyaltyCardIfApplicableUseCase.invoke call between
 * resumptions; on resumption, invokeSuspend stores the outcome in result, flags label and
 * re-enters useCase.invoke with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.domain.loyaltycard

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
	c = "com.renneno.ecommerce.domain.loyaltycard.MigrateUserToLoyaltyCardIfApplicableUseCase",
	f = "MigrateUserToLoyaltyCardIfApplicableUseCase.kt",
	l = [17, 19],
	m = "invoke"
)
internal class MigrateUserToLoyaltyCardIfApplicableUseCaseInvokeContinuation(
	val useCase: MigrateUserToLoyaltyCardIfApplicableUseCase,
	completion: ContinuationImpl,
) : ContinuationImpl(completion) {

	var label: Int = 0
	var result: Any? = null
	var savedUseCase: MigrateUserToLoyaltyCardIfApplicableUseCase? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Sign bit marks the continuation as resumed for the state machine.
		this.label = this.label or Integer.MIN_VALUE
		// Passing this object back, rather than a new one, carries label, result and savedUseCase
		// into the resumed call.
		return useCase.invoke(this)
	}
}
