/*
 * Renders the student mail dialog as a composable. StudentMailScreen opens an inset-padded layout
 * node and fills it with DialogComposables.dialogWithIconButton, passing three resource strings,
 * both callbacks and the shared icon lambda. Change bits for the two callbacks are gathered from
 * the caller's int and shifted into the dialog call's slots.
 */
package app.mail.nav;

import app.compose.ComposableDispatcher;

import app.ui.dialog.DialogComposables;

import f7.f0_2;

import g6.l_2;
import g6.o_2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.i_2;
import r5.n_2;
import r5.v0_2;
import r5.z0_2;

import t4.j2_2;

import app.util.ea;

import app.ui2.LoyaltyLambda;

public abstract class StudentMailScreenKt {

    // Icon content shown inside the student mail dialog
    public static final androidx.compose.runtime.internal.a_2 StudentMailScreenLambda = new androidx.compose.runtime.internal.a_2(new LoyaltyLambda(21), 1117056618, false);

    public static final void StudentMailScreen(Function0 function0, Function0 function02, n_2 composer, int i) {
        int i2;
        composer.Z(-390486184);
        // When the caller left the first callback's bits (mask 6) at zero, they become 4 or 2 from
        // composer.h(function0); mask 48 below does the same for function02 with 32 or 16.
        if ((i & 6) == 0) {
            i2 = (composer.h(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(function02) ? 32 : 16;
        }
        // Example: with both slots at their low values i2 = 2 | 16 = 18, so (18 & 19) == 18 and
        // the second argument is false; a 4, a 32 or bit 1 makes it true.
        if (composer.O(i2 & 1, (i2 & 19) != 18)) {
            WeakHashMap weakHashMap = j2_2.w;
            t4.a_2 insets = t4.b_2.e(composer).g;
            o_2 modifierMaterializeModifier = t4.c_2.p(l_2.b, insets);
            f0_2 measurePolicyRememberBoxMeasurePolicy = t4.o_2.d(g6.c_2.d, false);
            int iHashCode = Long.hashCode(composer.T);
            v0_2 compositionContext = composer.l();
            o_2 modifierMaterialize = androidx.compose.ui.b_2.c(modifierMaterializeModifier, composer);
            h7.c_2.s.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            i_2.x(measurePolicyRememberBoxMeasurePolicy, androidx.compose.ui.node.d_2.f, composer);
            i_2.x(compositionContext, androidx.compose.ui.node.d_2.e, composer);
            i_2.q(composer, iHashCode, androidx.compose.ui.node.d_2.g);
            i_2.u(androidx.compose.ui.node.d_2.h, composer);
            i_2.x(modifierMaterialize, androidx.compose.ui.node.d_2.d, composer);
            // The call below passes string3 as the second argument and string2 as the fifth, not
            // in load order.
            String string = ea.d(R.string.student_mail_title, composer);
            String string2 = ea.d(R.string.student_mail_description, composer);
            String string3 = ea.d(R.string.general_mail_box, composer);
            // i2 << 6 moves function0's bits 2 and 4 to 128 and 256 (mask 896) and function02's 16
            // and 32 to 1024 and 2048 (mask 7168); 196608 is a fixed value added for the static
            // lambda's slot.
            DialogComposables.dialogWithIconButton(string, string3, function0, function02, string2, StudentMailScreenLambda, composer, (i2 << 6) & 7168 | 196608 | (i2 << 6) & 896, 0);
            composer.p(true);
        } else {
            composer.R();
        }
        z0_2 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            // The dispatcher receives the caller's original i, not the widened i2.
            recomposeScopeEndRestartGroup.d = new ComposableDispatcher(function0, function02, i, 1);
        }
    }
}
