/*
 * Acts as the body of a Compose disposable effect. Given the effect scope, it asks the player
 * factory to build a media source from the url, stores that source in the shared state, and
 * returns a StateDisposableResult holding the same state and a tag. The three branches differ only
 * in the tag they pass on.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.core.PlayerFactory

class DisposableEffectCallback(
    val url: String?,
    val playerFactory: PlayerFactory?,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any {


    override fun invoke(input: Any?): Any {

        // The cast throws ClassCastException for any input that is not a DisposableEffectScope.
        // The scope is not used after the cast.
        input as DisposableEffectScope

        // The kind only selects the tag: kind 0 gives 0, kind 1 gives 1, and any other value, such
        // as 7, gives 2.
        when (kind) {


            0 -> {

                // A null or blank url returns before the state is written, so whatever source the
                // state already holds stays in place.
                if (url.isNullOrBlank()
                ) {
                    return StateDisposableResult(
                        state,
                        0
                    )

                }

                // If playerFactory is null, the safe call yields null and the next line clears the
                // state to null.
                val createSource = playerFactory?.createMediaSource2(url)


                state.value = createSource

                return StateDisposableResult(
                    state,
                    0
                )


            }

            1 -> {

                if (url.isNullOrBlank()
                ) {
                    return StateDisposableResult(
                        state,
                        1
                    )

                }

                val createSource = playerFactory?.createMediaSource2(url)

                state.value = createSource

                return StateDisposableResult(
                    state,
                    1
                )


            }


            else -> {

                if (url.isNullOrBlank()
                ) {
                    return StateDisposableResult(
                        state,
                        2
                    )

                }

                val createSource = playerFactory?.createMediaSource2(url)

                state.value = createSource

                return StateDisposableResult(
                    state,
                    2
                )

            }

        }

    }


}
