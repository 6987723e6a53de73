/*
 * Wraps a one-argument function as an Observer and also exposes it as a FunctionAdapter. Every
 * branch on variant does the same thing, so the number passed in changes no behaviour. onChanged
 * calls the function, and getFunctionDelegate returns it. equals and hashCode both work only
 * through that delegate. As a result, any Observer that is also a FunctionAdapter equals this one
 * when their delegates are equal, whatever class or variant it has.
 */
package app.agreement

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
/**
 * Alias for any Kotlin function type, the return type that FunctionAdapter requires of
 * getFunctionDelegate.
 */
private typealias FunctionHolder = Function<*>

// Observer that forwards every value to the wrapped function; equality and hash follow the wrapped function.
class ObserverFunctionAdapter(val variant: Int, val function: Function1<Any?, Any?>) :
    Observer<Any?>,
    FunctionAdapter {
    // Returns the wrapped function for every variant, including values outside 1 to 26. equals and
    // hashCode read it through the functionDelegate property.
    override fun getFunctionDelegate(): FunctionHolder
        {
            // Each branch casts the same Function1 to Function<*>, which always succeeds, so the
            // result never depends on variant.
            return when (variant) {
                1 -> function as FunctionHolder
                2 -> function as FunctionHolder
                3 -> function as FunctionHolder
                4 -> function as FunctionHolder
                5 -> function as FunctionHolder
                6 -> function as FunctionHolder
                7 -> function as FunctionHolder
                8 -> function as FunctionHolder
                9 -> function as FunctionHolder
                10 -> function as FunctionHolder
                11 -> function as FunctionHolder
                12 -> function as FunctionHolder
                13 -> function as FunctionHolder
                14 -> function as FunctionHolder
                15 -> function as FunctionHolder
                16 -> function as FunctionHolder
                17 -> function as FunctionHolder
                18 -> function as FunctionHolder
                19 -> function as FunctionHolder
                20 -> function as FunctionHolder
                21 -> function as FunctionHolder
                22 -> function as FunctionHolder
                23 -> function as FunctionHolder
                24 -> function as FunctionHolder
                25 -> function as FunctionHolder
                26 -> function as FunctionHolder
                else -> function as FunctionHolder
            }
        }

    // Called with each new value. The function's result is discarded, and a null value is passed
    // straight through, since the parameter is Any?.
    override fun onChanged(value: Any?) {
        when (variant) {
            // Example: variant 3 and variant 99 both reach function(value), so any variant makes
            // the same call.
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            16 -> function(value)
            17 -> function(value)
            18 -> function(value)
            19 -> function(value)
            20 -> function(value)
            21 -> function(value)
            22 -> function(value)
            23 -> function(value)
            24 -> function(value)
            25 -> function(value)
            26 -> function(value)
            else -> function(value)
        }
    }

    // Two adapters with different variant values are still equal when their delegates are equal.
    // The other object must be both an Observer and a FunctionAdapter, so a plain Observer never
    // matches, and null gives false.
    override fun equals(other: Any?): Boolean {
        return when (variant) {
            // The && checks short-circuit, so other.functionDelegate is read only after other is
            // known to be a FunctionAdapter.
            1 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            2 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            3 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            4 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            5 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            6 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            7 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            8 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            9 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            10 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            11 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            12 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            13 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            14 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            15 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            16 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            17 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            18 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            19 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            20 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            21 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            22 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            23 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            24 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            25 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            26 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }
    }

    // Hashes the delegate alone, matching equals: adapters that are equal by delegate get the same
    // hash whatever their variant.
    override fun hashCode(): Int {
        return when (variant) {
            // Example: adapters with variant 1 and variant 20 wrapping the same function instance
            // both return that function's hashCode.
            1 -> functionDelegate.hashCode()
            2 -> functionDelegate.hashCode()
            3 -> functionDelegate.hashCode()
            4 -> functionDelegate.hashCode()
            5 -> functionDelegate.hashCode()
            6 -> functionDelegate.hashCode()
            7 -> functionDelegate.hashCode()
            8 -> functionDelegate.hashCode()
            9 -> functionDelegate.hashCode()
            10 -> functionDelegate.hashCode()
            11 -> functionDelegate.hashCode()
            12 -> functionDelegate.hashCode()
            13 -> functionDelegate.hashCode()
            14 -> functionDelegate.hashCode()
            15 -> functionDelegate.hashCode()
            16 -> functionDelegate.hashCode()
            17 -> functionDelegate.hashCode()
            18 -> functionDelegate.hashCode()
            19 -> functionDelegate.hashCode()
            20 -> functionDelegate.hashCode()
            21 -> functionDelegate.hashCode()
            22 -> functionDelegate.hashCode()
            23 -> functionDelegate.hashCode()
            24 -> functionDelegate.hashCode()
            25 -> functionDelegate.hashCode()
            26 -> functionDelegate.hashCode()
            else -> functionDelegate.hashCode()
        }
    }
}
