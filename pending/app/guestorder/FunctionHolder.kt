/*
 * Adapts many distinct lambda types into one androidx Observer that can still be compared by the
 * lambda it carries. Each secondary constructor stores a fixed kind code next to the lambda.
 * onChanged and delegateFunction switch on that code to cast the stored Function1<*, *> back to
 * its concrete type before invoking or returning it. Equality and hashing ignore kind and depend
 * only on the wrapped lambda, so two holders around the same lambda are equal whichever
 * constructor built them. The marker, marker2 and flag parameters carry no data; they only give
 * same-type overloads distinct signatures, and so distinct kind codes.
 */
package app.guestorder

import adapter.FunctionWrapper
import androidx.lifecycle.Observer
import batch.BatchErrorTransform
import callback.CallbackLambda
import app.cart.success.CartSuccessCallback
import app.ecommerce.ui.ComposeLambda
import app.cookies2.CookiesFragmentCallback
import app.cookies3.CookiesSummaryAction
import app.dispatch.LambdaDispatcher
import functions.FunctionType
import handler.ValueHandler
import app.generated.OrderPaymentLambda
import app.registration.RegistrationFragmentCallback
import app.store.MultiCaseLambda
import app.store.SwitchLambda

/**
 * Observer that forwards each value to a wrapped lambda. [kind] records which
 * constructor was used and therefore which lambda type [function] holds.
 */
class FunctionHolder private constructor(
    val kind: Int,
    val function: Function1<*, *>
) : Observer<Any?>, FunctionWrapper {

    /**
     * Runs for each emitted value: o, which may be null, is passed unchanged to the wrapped
     * lambda, and any result is discarded. For example, FunctionHolder(someSwitchLambda,
     * 3.toShort()) gets kind 9, so its emissions take the SwitchLambda branch.
     */
    override fun onChanged(o: Any?) {
        // The cast is needed because a Function1<*, *> cannot be called with an arbitrary
        // argument. The primary constructor is private and each secondary constructor pairs its
        // kind with the matching lambda type, so the cast chosen here fits the stored object. The
        // else branch serves kind 29, which only the BatchErrorTransform constructor with a Byte
        // marker produces.
        when (kind) {
            0 -> (function as LambdaDispatcher)(o)
            1 -> (function as LambdaDispatcher)(o)
            2 -> (function as LambdaDispatcher)(o)
            3 -> (function as LambdaDispatcher)(o)
            4 -> (function as SwitchLambda)(o)
            5 -> (function as OrderPaymentLambda)(o)
            6 -> (function as SwitchLambda)(o)
            7 -> (function as SwitchLambda)(o)
            8 -> (function as SwitchLambda)(o)
            9 -> (function as SwitchLambda)(o)
            10 -> (function as RegistrationFragmentCallback)(o)
            11 -> (function as SwitchLambda)(o)
            12 -> (function as MultiCaseLambda)(o)
            13 -> (function as SwitchLambda)(o)
            14 -> (function as SwitchLambda)(o)
            15 -> (function as SwitchLambda)(o)
            16 -> (function as CallbackLambda)(o)
            17 -> (function as CallbackLambda)(o)
            18 -> (function as CallbackLambda)(o)
            19 -> (function as CallbackLambda)(o)
            20 -> (function as CallbackLambda)(o)
            21 -> (function as CallbackLambda)(o)
            22 -> (function as CartSuccessCallback)(o)
            23 -> (function as ComposeLambda)(o)
            24 -> (function as ValueHandler)(o)
            25 -> (function as CookiesFragmentCallback)(o)
            26 -> (function as CookiesSummaryAction)(o)
            27 -> (function as ValueHandler)(o)
            28 -> (function as BatchErrorTransform)(o)
            else -> (function as BatchErrorTransform)(o)
        }
    }

    /**
     * Kind 0 is the plain LambdaDispatcher form. Kinds 1, 2 and 3 wrap the same type and differ
     * only by the type of an unused marker argument: Byte, Char or Int.
     */
    constructor(function: LambdaDispatcher) : this(0,function)

    constructor(function: LambdaDispatcher, marker: Byte) : this(1,function)

    constructor(function: CookiesFragmentCallback) : this(25,function)

    constructor(function: ComposeLambda) : this(23,function)

    /**
     * CallbackLambda has six overloads, kinds 16 to 21. They are told apart only by marker
     * parameter types, and all six take the same invoke and cast path.
     */
    constructor(function: CallbackLambda) : this(16,function)

    /**
     * A Byte marker together with a Boolean flag selects kind 21; neither value is stored or read.
     */
    constructor(function: CallbackLambda, marker: Byte, flag: Boolean) : this(21,function)

    constructor(function: MultiCaseLambda) : this(12,function)

    /**
     * SwitchLambda has nine overloads: kinds 4, 6 to 9, 11 and 13 to 15. This Byte-plus-Char form
     * maps to 14. Picking a different SwitchLambda overload changes only the stored kind, since
     * every SwitchLambda branch behaves the same.
     */
    constructor(function: SwitchLambda, marker: Byte, marker2: Char) : this(14,function)

    constructor(function: CallbackLambda, marker: Int) : this(19,function)

    constructor(function: SwitchLambda) : this(4,function)

    constructor(function: ValueHandler) : this(24,function)

    constructor(function: LambdaDispatcher, marker: Char) : this(2,function)

    constructor(function: SwitchLambda, marker: Char) : this(7,function)

    constructor(function: SwitchLambda, marker: Byte, marker2: Int) : this(15,function)

    constructor(function: LambdaDispatcher, marker: Int) : this(3,function)

    constructor(function: CallbackLambda, marker: Char) : this(18,function)

    constructor(function: SwitchLambda, marker: Byte) : this(6,function)

    constructor(function: CallbackLambda, marker: Byte) : this(17,function)

    /**
     * Returns the stored lambda itself, typed as FunctionType for the FunctionWrapper contract.
     * equals reads this value on both sides, so it is what decides whether two wrappers match.
     */
    override val delegateFunction: FunctionType
        get() {
            // Every branch yields the very object held in function. The casts only fix the static
            // type, and the else branch again covers kind 29.
            return when (kind) {
                0 -> function as LambdaDispatcher
                1 -> function as LambdaDispatcher
                2 -> function as LambdaDispatcher
                3 -> function as LambdaDispatcher
                4 -> function as SwitchLambda
                5 -> function as OrderPaymentLambda
                6 -> function as SwitchLambda
                7 -> function as SwitchLambda
                8 -> function as SwitchLambda
                9 -> function as SwitchLambda
                10 -> function as RegistrationFragmentCallback
                11 -> function as SwitchLambda
                12 -> function as MultiCaseLambda
                13 -> function as SwitchLambda
                14 -> function as SwitchLambda
                15 -> function as SwitchLambda
                16 -> function as CallbackLambda
                17 -> function as CallbackLambda
                18 -> function as CallbackLambda
                19 -> function as CallbackLambda
                20 -> function as CallbackLambda
                21 -> function as CallbackLambda
                22 -> function as CartSuccessCallback
                23 -> function as ComposeLambda
                24 -> function as ValueHandler
                25 -> function as CookiesFragmentCallback
                26 -> function as CookiesSummaryAction
                27 -> function as ValueHandler
                28 -> function as BatchErrorTransform
                else -> function as BatchErrorTransform
            }
        }

    /**
     * Treats any object that is both an Observer and a FunctionWrapper as equal when its delegate
     * equals this one's. So a new holder around an already wrapped lambda matches the existing
     * wrapper even if the two were built with different kinds. A null argument, or one that is not
     * such a wrapper, gives false.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // All thirty branches run this same test, so kind has no effect on equality.
            0 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            1 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            2 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            3 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            4 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            5 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            6 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            7 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            8 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            9 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            10 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            11 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            12 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            13 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            14 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            15 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            16 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            17 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            18 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            19 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            20 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            21 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            22 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            23 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            24 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            25 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            26 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            27 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            28 -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
            else -> other is Observer<*> && other is FunctionWrapper && this.delegateFunction == other.delegateFunction
        }

    }

    constructor(function: SwitchLambda, marker: Int) : this(8,function)

    /**
     * Hashes the wrapped lambda alone, which keeps it consistent with equals. Because
     * delegateFunction is the same object as function, holders that compare equal through it also
     * share this hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            10 -> function.hashCode()
            11 -> function.hashCode()
            12 -> function.hashCode()
            13 -> function.hashCode()
            14 -> function.hashCode()
            15 -> function.hashCode()
            16 -> function.hashCode()
            17 -> function.hashCode()
            18 -> function.hashCode()
            19 -> function.hashCode()
            20 -> function.hashCode()
            21 -> function.hashCode()
            22 -> function.hashCode()
            23 -> function.hashCode()
            24 -> function.hashCode()
            25 -> function.hashCode()
            26 -> function.hashCode()
            27 -> function.hashCode()
            28 -> function.hashCode()
            else -> function.hashCode()
        }

    }

    constructor(function: CookiesSummaryAction) : this(26,function)

    /**
     * ValueHandler has two forms: kind 24 plain and kind 27 with an unused Byte marker.
     */
    constructor(function: ValueHandler, marker: Byte) : this(27,function)

    constructor(function: RegistrationFragmentCallback) : this(10,function)

    constructor(function: SwitchLambda, marker: Short) : this(9,function)

    /**
     * Kind 29 has no branch of its own in the when expressions. It reaches them through else,
     * which handles it as a BatchErrorTransform, the same as kind 28.
     */
    constructor(function: BatchErrorTransform, marker: Byte) : this(29,function)

    constructor(function: SwitchLambda, marker: Byte, marker2: Byte) : this(13,function)

    constructor(function: CallbackLambda, marker: Short) : this(20,function)

    /**
     * OrderPaymentLambda, RegistrationFragmentCallback, MultiCaseLambda, CartSuccessCallback,
     * ComposeLambda, CookiesFragmentCallback and CookiesSummaryAction each have exactly one
     * constructor, and so one kind each: 5, 10, 12, 22, 23, 25 and 26.
     */
    constructor(function: OrderPaymentLambda) : this(5,function)

    constructor(function: SwitchLambda, marker: Byte, flag: Boolean) : this(11,function)

    constructor(function: CartSuccessCallback) : this(22,function)

    constructor(function: BatchErrorTransform) : this(28,function)

}
