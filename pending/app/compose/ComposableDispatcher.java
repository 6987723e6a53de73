/*
 * Re-runs one of twelve Compose functions that each take two Function0 callbacks, or draws a fixed
 * layout, depending on the kind set at construction. Instances are stored in a restart scope's d
 * field, as unavailableSizeDialog does with kind 0. invoke expects a composer and an Integer. Each
 * numbered case casts the composer to n_2, passes changedFlags | 1 through i_2.A, and calls its
 * function again with the same two callbacks. The three-argument constructor fixes kind at 12,
 * which reaches the default branch, where changedFlags is handed on as plain data.
 */
package app.compose;

import app.ui.compose.ScreenLambda;

import app.mail.nav.StudentMailScreenKt;
import app.ui.errors.ClickableCodeErrorComposables;
import app.donation3.DonationStartComposablesKt;
import account.rma.dialogs.ReturnDialogKt;
import app.availability5.AvailabilityNotifyDialogKt;
import app.availability6.AvailabilityNotifyConfirmDialogKt;
import app.ui.couponscanner.CouponScannerSuccessComposables;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesKt;
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogComposables;
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposablesKt;

import g6.l_2;
import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.layout.s4_2;

import r5.i_2;
import r5.n_2;
import r5.v0_2;

import t4.r1;
import t4.s1_2;

import app.ui.components2.UiComponents;

import app.ui.model.ProductComposablesKt;

// Restart lambda for several composables; kind selects which one is invoked again.
public final class ComposableDispatcher implements Function2 {
    /**
     * Becomes the first argument of whichever function kind selects; in the default branch it goes
     * to s4_2.e instead.
     */
    public final Function0 firstLambda;
    /**
     * In the default branch it is not passed directly but wrapped in ScreenLambda(13, ...) and
     * then z5.f_2.c before productLayout receives it.
     */
    public final Function0 secondLambda;
    /**
     * Cases 0 to 11 re-pass this with bit 0 set, while the default branch gives the raw value to
     * productLayout as its third argument.
     */
    public final int changedFlags;
    /**
     * Values 0 to 11 pick a named function; any other value, including the 12 set by the
     * three-argument constructor, reaches the default branch.
     */
    public final int kind;

    /**
     * Builds the kind 12 form; the argument order differs from the four-argument constructor, with
     * changedFlags first.
     */
    public ComposableDispatcher(int changedFlags, Function0 firstLambda, Function0 secondLambda) {
        this.kind = 12;

        this.firstLambda = firstLambda;
        this.changedFlags = changedFlags;
        this.secondLambda = secondLambda;
    }

    /**
     * Called by restart scopes such as unavailableSizeDialog, which pass their own callbacks,
     * their incoming changed value and a case number.
     */
    public ComposableDispatcher(Function0 firstLambda, Function0 secondLambda, int changedFlags, int kind) {
        this.kind = kind;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch(this.kind) {
            case 0:
                n_2 composer = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                // Example: saved flags 4 become 5 before i_2.A sees them; the changed argument of
                // invoke plays no part.
                int synthetic$changed = i_2.A(this.changedFlags | 1);
                UnavailableSizeComposables.unavailableSizeDialog(this.firstLambda, this.secondLambda, composer, synthetic$changed);
                return Unit.INSTANCE;
            case 1:
                n_2 composerCase1 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_1 = i_2.A(this.changedFlags | 1);
                StudentMailScreenKt.studentMailScreen(this.firstLambda, this.secondLambda, composerCase1, synthetic$changed_1);
                return Unit.INSTANCE;
            case 2:
                n_2 composer2 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed2 = i_2.A(this.changedFlags | 1);
                DonationRulesKt.donationRules(this.firstLambda, this.secondLambda, composer2, synthetic$changed2);
                return Unit.INSTANCE;
            case 3:
                n_2 composerCase3 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_2 = i_2.A(this.changedFlags | 1);
                DonationStartComposablesKt.showConfirmSheet(this.firstLambda, this.secondLambda, composerCase3, synthetic$changed_2);
                return Unit.INSTANCE;
            case 4:
                n_2 composerCase4 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_3 = i_2.A(this.changedFlags | 1);
                DonationStartComposablesKt.showDonationPrompt(this.firstLambda, this.secondLambda, composerCase4, synthetic$changed_3);
                return Unit.INSTANCE;
            case 5:
                n_2 composerCase5 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_4 = i_2.A(this.changedFlags | 1);
                ReturnDialogKt.ReturnDialog(this.firstLambda, this.secondLambda, composerCase5, synthetic$changed_4);
                return Unit.INSTANCE;
            case 6:
                n_2 composerCase6 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_5 = i_2.A(this.changedFlags | 1);
                ClickableCodeErrorComposables.ClickableCodeErrorScreen(this.firstLambda, this.secondLambda, composerCase6, synthetic$changed_5);
                return Unit.INSTANCE;
            case 7:
                n_2 composerCase7 = (n_2)composerObj;
                ((Integer)changedObj).intValue();
                int synthetic$changed_6 = i_2.A(this.changedFlags | 1);
                PrileRaDialogComposables.RegulationSection(this.firstLambda, this.secondLambda, composerCase7, synthetic$changed_6);
                return Unit.INSTANCE;
            case 8:
                n_2 composerCase8 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_7 = i_2.A(this.changedFlags | 1);
                AvailabilityNotifyDialogKt.availabilityNotifyDialog(this.firstLambda, this.secondLambda, composerCase8, synthetic$changed_7);
                return Unit.INSTANCE;
            case 9:
                n_2 composerCase9 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_8 = i_2.A(this.changedFlags | 1);
                PrileRaInfoComposablesKt.prileRaInfo(this.firstLambda, this.secondLambda, composerCase9, synthetic$changed_8);
                return Unit.INSTANCE;
            case 10:
                n_2 composerCase10 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_9 = i_2.A(this.changedFlags | 1);
                AvailabilityNotifyConfirmDialogKt.availabilityNotifyConfirmDialog(this.firstLambda, this.secondLambda, composerCase10, synthetic$changed_9);
                return Unit.INSTANCE;
            case 11:
                n_2 composerCase11 = (n_2)composerObj;
                ((Integer)changedObj).getClass();
                int synthetic$changed_10 = i_2.A(this.changedFlags | 1);
                CouponScannerSuccessComposables.couponScannerSuccess(this.firstLambda, this.secondLambda, composerCase11, synthetic$changed_10);
                return Unit.INSTANCE;
            default:
                n_2 composer3 = (n_2)composerObj;
                int changedValue = (Integer)changedObj;
                // Here the Integer is read: for changedValue 2 the second argument to O is false,
                // for 3 it is true, and bit 0 is passed separately.
                if (composer3.O(changedValue & 1, (changedValue & 3) != 2)) {
                    // These four values are read before b0 and the node branch, then stored
                    // through the i_2 calls that follow.
                    s1_2 boxMeasureScope = r1.a(t4.i_2.a, g6.c_2.B0, composer3, 0);
                    int keyHash = Long.hashCode(composer3.T);
                    v0_2 compositionContext = composer3.l();
                    o_2 modifier = androidx.compose.ui.b_2.c(l_2.b, composer3);
                    h7.c_2.s.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                    composer3.b0();
                    // nodeFactory is handed to k only when composer3.S is true; otherwise l0 runs,
                    // and both paths continue to the same i_2 calls.
                    if (composer3.S) {
                        composer3.k(nodeFactory);
                    } else {
                        composer3.l0();
                    }

                    // Each call pairs a value read above with its own d_2 field; keyHash goes
                    // through i_2.q, and d_2.h is passed through i_2.u with no value.
                    i_2.x(boxMeasureScope, androidx.compose.ui.node.d_2.f, composer3);
                    i_2.x(compositionContext, androidx.compose.ui.node.d_2.e, composer3);
                    i_2.q(composer3, keyHash, androidx.compose.ui.node.d_2.g);
                    i_2.u(androidx.compose.ui.node.d_2.h, composer3);
                    i_2.x(modifier, androidx.compose.ui.node.d_2.d, composer3);

                    o_2 modifierD = t4.c_2.E(l_2.b, 4, 0.0F, 0.0F, 0.0F, 14);
                    androidx.compose.runtime.internal.a_2 messageLambda = UiComponents.messageLambda;
                    // firstLambda is not called here; it is handed to s4_2.e together with the
                    // padded modifier and UiComponents.messageLambda.
                    s4_2.e(firstLambda, modifierD, false, null, null, messageLambda, composer3, 1572912, 60);

                    // secondLambda reaches productLayout only through a ScreenLambda of kind 13
                    // wrapped by z5.f_2.c with key 36983904.
                    ProductComposablesKt.productLayout(null, null, changedFlags, false, z5.f_2.c(36983904, new ScreenLambda(13, secondLambda), composer3), composer3, 24576, 11);
                    composer3.p(true);
                } else {
                    composer3.R();
                }

                return Unit.INSTANCE;
        }
    }
}
