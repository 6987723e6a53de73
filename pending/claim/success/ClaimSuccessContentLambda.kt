/*
 * Draws the claim success screen through one callback class that switches on index. Index 0 lays
 * out a column with a headline and a card, and gives the card a second instance built with index 1
 * and the same uiState and onClick. That instance fills the card with three numbered instructions,
 * an address text, spacers and one button. Both branches make the same calls on the composer: b0,
 * then k with nodeFactory or l0 depending on S, then five r5.i_2 calls that pass the measure
 * policy, locals, key hash and modifier, then the children, and p(true) at the end. When O returns
 * false, both call R instead. uiState.complaintId fills the instruction strings, and
 * uiState.isGuest picks the button label and the number given to ClickCallback.
 */
package claim.success

import app.util.StringResources
import callbacks.ClickCallback
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessComponents
import i70.l_2
import n6.s_2
import app.ui.layout.m_2
import app.ui.layout.s4_2
import app.ui.layout.w6_2
import pl.com.renneno.ecommerce.R
import q7.w0_2
import r5.n_2
import spacers.SpacerHelpers
import strings.SpacedStrings
import t4.l1_2
import t4.n1_2
import t4.u_2
import t4.w1_2
import t4.w_2
import theme.AppColors
import theme.AppTextStyles
import u7.p_2

/**
 * Composable content of the claim success screen.
 * Index 0 renders the scrollable page with the header and the card,
 * index 1 renders the inside of that card.
 */
class ClaimSuccessContentLambda(
    @JvmField val uiState: ClaimSuccessUiState,
    @JvmField val onClick: Function1<Boolean, Unit>,
    @JvmField val index: Int,
) : l_2 {

    /**
     * The types of the three arguments depend on index: branch 0 casts arg to l1_2, and every
     * other branch casts it to w_2. Both cast composerArg to n_2 and changedArg to Int, so a wrong
     * type throws ClassCastException. Every path returns Unit.
     */
    override fun e(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The same base value starts the header, spacer and card chains here and the column chain
        // in the other branch.
        val modifier = g6.l_2.b
        // Only 0 is matched, so 1 and any other index run the card-content branch.
        when (index) {
            0 -> {
                val innerPadding = arg as l1_2
                val composer = composerArg as n_2
                var changed = changedArg as Int
                // Bits 2 and 4 are filled only when both are clear, and the result of f on
                // innerPadding picks which one. For example, changed 0 becomes 4 if f returns true
                // and 2 if it returns false. A caller that already set either bit keeps its value.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(innerPadding)) 4 else 2)
                }
                // Worked numbers: changed 2 gives 2 and 0x13 = 2, which is not 18, so true is
                // passed. Changed 18 gives 18, so false is passed.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // innerPadding from arg is used only in this modifier chain.
                    val columnModifier = n4.g_2.t(t4.c_2.z(w1_2.c, innerPadding), n4.g_2.s(composer), true)
                    val measurePolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val currentLocals = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    // The b0 call, the S check and the five r5.i_2 calls set up the column before
                    // any child is emitted. The p(true) at the end of this branch follows them.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(currentLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, keyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    val header = StringResources.getString(R.string.claim_success_header, composer)
                    val headerStyle = w0_2.a(AppTextStyles.headline, 0L, 0L, p_2.C0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val textColor = AppColors.primaryText
                    val fullWidth = w1_2.d(modifier, 1.0f)
                    // The single 16f value is used in the header modifiers, the spacer and card
                    // chain, and is passed on to the card modifier.
                    val padding = 16f
                    w6_2.b(header, t4.c_2.E(t4.c_2.C(fullWidth, padding, 0.0f, 2), 0.0f, padding, 0.0f, 0.0f, 13), textColor, null, 0L, null,
                        null, null, 0L, null, b8.j_2(5), 0L, 0, false, 0, 0, headerStyle, composer, 432, 0, 130040)
                    val cardModifier = t4.c_2.C(SpacerHelpers.spacerThenFillMaxWidth(modifier, padding, composer, modifier, 1.0f), padding, 0.0f, 2)
                    val cardColors = s4_2.p(s_2.e, 0L, composer, 6, 14)
                    val noElevation = 0f
                    val cardElevation = s4_2.q(62, noElevation)
                    // The card's content is a new instance with index 1 that shares uiState and
                    // onClick, so the inside of the card runs the else branch of this same method.
                    s4_2.a(cardModifier, b5.e_2.a(noElevation), cardColors, cardElevation, null,
                        z5.f_2.c(1486763061, ClaimSuccessContentLambda(uiState, onClick, 1), composer), composer, 196614, 16)
                    composer.p(true)
                } else {
                    // On this path nothing is emitted and no node is opened, so no p call is
                    // needed.
                    composer.R()
                }
                return Unit
            }
            else -> {
                // columnScope is cast but not used afterwards. Unlike branch 0, changed is read as
                // given and never updated.
                val columnScope = arg as w_2
                val composer = composerArg as n_2
                val changed = changedArg as Int
                // Worked numbers: changed 16 gives 16 and 0x11 = 16, so false is passed and R
                // runs. Changed 0 gives true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val columnModifier = t4.c_2.A(modifier, padding)
                    val measurePolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val currentLocals = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(currentLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, keyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // A null complaintId is passed as an empty string to all three instruction
                    // strings.
                    val complaintId = uiState.complaintId
                    // The labels "1.", "2." and "3." are fixed. The address text and a spacer come
                    // between step 2 and step 3.
                    ClaimSuccessComponents.instructionStep("1.",
                        StringResources.getFormattedString(R.string.claim_success_instruction_1, arrayOf<Any>(complaintId ?: ""), composer), composer,
                        6)
                    ClaimSuccessComponents.instructionStep("2.",
                        StringResources.getFormattedString(R.string.claim_success_instruction_2, arrayOf<Any>(complaintId ?: ""), composer), composer,
                        6)
                    val address = SpacedStrings.spacerThenString(padding, R.string.claim_success_address, modifier, composer, composer)
                    val bodyStyle = AppTextStyles.body
                    w6_2.b(address, null, AppColors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        384, 0, 131066)
                    // The same spacer call sits between step 3 and the button.
                    t4.c_2.h(w1_2.e(modifier, padding), composer)
                    ClaimSuccessComponents.instructionStep("3.",
                        StringResources.getFormattedString(R.string.claim_success_instruction_3, arrayOf<Any>(complaintId ?: ""), composer), composer,
                        6)
                    t4.c_2.h(w1_2.e(modifier, padding), composer)
                    val isGuest = uiState.isGuest
                    val emptySlot = r5.k_2.a
                    // Both branches build identical colors, shape and contentPadding. They differ
                    // only in the X key, the ClickCallback number and the button content.
                    if (isGuest) {
                        composer.X(1273443089)
                        val buttonColors = m_2.a(s_2.b, 0L, 0L, 0L, composer, 14)
                        val shape = b5.e_2.a(80)
                        val verticalPadding = 8f
                        val contentPadding = n1_2(padding, verticalPadding, padding, verticalPadding)
                        // A new ClickCallback is built and handed to i0 only when f reports on
                        // onClick or when L returns the emptySlot marker. Otherwise the value from
                        // L is passed on as it is.
                        val callbackChanged = composer.f(onClick)
                        var callback = composer.L()
                        if (callbackChanged || callback === emptySlot) {
                            callback = ClickCallback(21, onClick)
                            composer.i0(callback)
                        }
                        androidx.compose.material3.a_2.a(callback as Function0<*>, null, false, shape, buttonColors, null, null, contentPadding, null,
                            ClaimSuccessButtonContent.guestButton, composer, 817889280, 358)
                        // Each X call is paired with the p(false) at the end of its branch.
                        composer.p(false)
                    } else {
                        composer.X(1274169667)
                        val buttonColors = m_2.a(s_2.b, 0L, 0L, 0L, composer, 14)
                        val shape = b5.e_2.a(80)
                        val verticalPadding = 8f
                        val contentPadding = n1_2(padding, verticalPadding, padding, verticalPadding)
                        val callbackChanged = composer.f(onClick)
                        var callback = composer.L()
                        if (callbackChanged || callback === emptySlot) {
                            callback = ClickCallback(22, onClick)
                            composer.i0(callback)
                        }
                        androidx.compose.material3.a_2.a(callback as Function0<*>, null, false, shape, buttonColors, null, null, contentPadding, null,
                            ClaimSuccessButtonContent.accountButton, composer, 817889280, 358)
                        composer.p(false)
                    }
                    // This call closes the column opened by b0 above, after the button branch.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
