/*
 * Stores every argument untyped in six numbered slots plus a flag, and a private kind code set by
 * the public constructor that was used. invoke casts those slots, and the receiver, back to the
 * types that kind's branch needs. Because of this, each constructor's slot assignment must line up
 * with its branch's casts. A receiver of the wrong type fails with ClassCastException inside
 * invoke, not when the object is built. Kinds 1 and 2 both write into the receiver through
 * semantics.b, pairing a fixed key with a value.
 */
package app.coupon2

import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.f_2
import app.guestorder.ReturnsGuestConfirmLambda
import app.ui.DispatchingAction
import app.ui.SwitchedCallable
import app.ui.calendar.AccountEventsCalendarState
import app.ui.editable.EditableHolder
import app.ui.layout.ActionCallback
import app.ui.lambda.LambdaFunction
import com.renneno.ecommerce.ui.common.composables.FooterProductListDefault
import ia0.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import o7.t_2
import pl.com.renneno.ecommerce.R
import r5.t1_2
import w4.g_2

// One class backs three lambdas; kind selects the grid content, the editable field semantics or the bottom sheet semantics.
class CouponGroupsLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?
) : Function1<Any?, Unit> {

    /**
     * Kind 0 takes sixth first, but it is stored in slot six, so callers pass arguments by this
     * order while invoke reads them by slot.
     */
    constructor(
        sixth: Function0<*>,
        first: Function1<*, *>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function2<*, *, *>,
        fifth: AccountEventsCalendarState,
        flag: Boolean
    ) : this(0, flag, first, second, third, fourth, fifth, sixth)

    /**
     * Kind 1 keeps the tag in slot one. invoke compares it with "SecondaryEditable" and also
     * forwards it to SwitchedCallable.
     */
    constructor(
        first: String,
        flag: Boolean,
        second: String,
        third: String,
        fourth: String,
        fifth: ActionCallback,
        sixth: EditableHolder
    ) : this(1, flag, first, second, third, fourth, fifth, sixth)

    /**
     * Kind 2 keeps the sheet object in slot one and reads its d property. fifth and sixth are
     * swapped relative to the parameter order.
     */
    constructor(
        flag: Boolean,
        first: androidx.compose.material3.r_2,
        second: String,
        third: String,
        fourth: String,
        sixth: Function0<*>,
        fifth: z_2
    ) : this(2, flag, first, second, third, fourth, fifth, sixth)

    /**
     * Dispatches on kind; any kind other than 0 or 1 takes the else branch. Each branch returns
     * Unit after writing into the receiver.
     */
    override fun invoke(receiver: Any?): Unit {
        when (kind) {
            0 -> {
                val onLoyaltyClick = first as Function1<Any, Unit>
                val onReturnsCtaVisible = second as Function1<Any, Unit>
                val onLoyaltyCtaVisible = fourth as Function2<Any, Any, Unit>
                val onReturnsClick = third as Function1<Any, Unit>
                val calendarState = fifth as AccountEventsCalendarState
                val onShowGuestConfirmRequestDialog = sixth as Function0<Unit>
                val gridScope = receiver as g_2

                // The ReturnsGuestConfirmLambda content gets the dialog callback and this
                // instance's flag, and is emitted before the footer list.
                g_2.e(
                    gridScope,
                    LambdaFunction(29),
                    androidx.compose.runtime.internal.a_2(
                        ReturnsGuestConfirmLambda(onShowGuestConfirmRequestDialog, flag, 2),
                        95793457,
                        true
                    ),
                    1
                )

                // The callbacks go in slot order first, second, fourth, third. This differs from
                // storage order, and because the footer's parameters are positional, reordering
                // would swap the handlers.
                FooterProductListDefault(
                    gridScope,
                    onLoyaltyClick,
                    onReturnsCtaVisible,
                    onLoyaltyCtaVisible,
                    onReturnsClick,
                    R.string.coupon_groups_product_list_header,
                    calendarState
                )

                return Unit
            }

            1 -> {
                val tag = first as String
                val showErrorMessage = second as String
                val requestErrorMessage = third as String
                val secondaryActionTag = fourth as String
                val onSecondaryClick = fifth as ActionCallback
                val editableHolder = sixth as EditableHolder
                val semantics = receiver as t_2

                // Only the "SecondaryEditable" tag gets a description and the secondaryActionTag
                // value. Any other tag only passes 6 instead of 0.
                if (tag == "SecondaryEditable") {
                    f_2.i(semantics, 0)

                    // flag picks the text. For example, flag=true with tag "SecondaryEditable"
                    // stores showErrorMessage, and flag=false stores requestErrorMessage.
                    val description = if (!flag) requestErrorMessage else showErrorMessage
                    semantics.b(
                        androidx.compose.ui.semantics.d_2.b,
                        description
                    )

                    f_2.d(semantics, secondaryActionTag)
                } else {
                    f_2.i(semantics, 6)
                }

                // Built for every tag, so the action below is set whether or not the tag matched.
                val action = SwitchedCallable(
                    onSecondaryClick,
                    tag,
                    editableHolder,
                    8
                )

                // The action is stored with a null label, unlike the labelled sheet actions in
                // kind 2.
                semantics.b(androidx.compose.ui.semantics.a_2.b, o7.a_2(null, action))
                return Unit
            }

            else -> {
                val topSheet = first as androidx.compose.material3.r_2
                val sheetState = topSheet.d
                val showErrorMessage = second as String
                val requestErrorMessage = third as String
                val secondaryActionTag = fourth as String
                val onDismissCallback = sixth as Function0<Unit>
                val scope = fifth as z_2
                val semantics = receiver as t_2

                // When flag is false, no sheet actions are added at all.
                if (flag) {
                    val dismissAction = DispatchingAction(15, onDismissCallback)

                    // The dismiss action is always added first when flag is true, labelled with
                    // showErrorMessage.
                    semantics.b(
                        androidx.compose.ui.semantics.a_2.v,
                        o7.a_2(showErrorMessage, dismissAction)
                    )

                    val sheetValueState = sheetState.g as t1_2<*>
                    // The current SheetValue is read from the state holder at invocation time, so
                    // the actions reflect the sheet at that moment.
                    val currentValue = sheetValueState.value as SheetValue

                    // A partially expanded sheet gets only the collapseAction, labelled with
                    // requestErrorMessage.
                    if (currentValue == SheetValue.PartiallyExpanded) {
                        val collapseAction = androidx.compose.material3.l_2(
                            topSheet,
                            scope,
                            topSheet,
                            2
                        )

                        semantics.b(
                            androidx.compose.ui.semantics.a_2.t,
                            o7.a_2(requestErrorMessage, collapseAction)
                        )
                    } else {
                        // In any other state, the expandAction is added only when the map reached
                        // through sheetState.d().a has a PartiallyExpanded key. Otherwise nothing
                        // beyond dismiss is added.
                        if (sheetState.d().a.containsKey(SheetValue.PartiallyExpanded)) {
                            val expandAction = androidx.compose.material3.d_2(
                                topSheet,
                                scope
                            )

                            semantics.b(
                                androidx.compose.ui.semantics.a_2.u,
                                o7.a_2(secondaryActionTag, expandAction)
                            )
                        }
                    }

                    return Unit
                }
                return Unit
            }
        }
    }
}
