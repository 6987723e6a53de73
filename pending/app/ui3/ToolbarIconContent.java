/*
 * Two-argument composition callback that, on each invoke, takes a composer and an int bit set and,
 * depending on caseIndex, passes either a close-icon variant or one of six chevron-down variants
 * to y2.a. The only instance state is the z1_2 value onClick. The default case turns it into a
 * tint through SurveyQuestionScreenKt.unwrapColor, while cases 0 to 5 hand it to a cached
 * DrawLambda whose selector differs per case (3, 4, 12, 13, 17, 18). When composer.O returns
 * false, the case calls composer.R instead and passes nothing to y2.a. Every path returns Unit.
 */
package app.ui3;

import theme.AppColors;
import app.ui.DrawLambda;

import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.layout.y2;

import r5.z1_2;

import t4.w1_2;

import app.util.da_2;
import app.util.ea;

public final class ToolbarIconContent implements Function2 {
    /**
     * Picks the variant. Values 0 to 5 select a chevron variant, and any other value selects the
     * close-icon default.
     */
    public final int caseIndex;
    /**
     * Shared by every variant: read for the tint in the default case, and both compared through
     * composer.f and captured by DrawLambda in cases 0 to 5.
     */
    public final z1_2 onClick;

    public ToolbarIconContent(z1_2 composeState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = composeState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 1 to 5 have cases with bodies, 0 falls out of the switch to the shared code at the
        // end, and every other value takes default.
        switch (this.caseIndex) {
            default: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                // The first argument is the low bit of changed, and the second is false only when
                // the low two bits equal 2. For example, changed 2 gives (0, false), changed 3
                // gives (1, true) and changed 0 gives (0, true).
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // The default variant is the only one that uses ic_close and a text
                    // description from general_back; the chevron variants pass null instead.
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_close, 0, composer);
                    String description = ea.d(pl.com.renneno.ecommerce.R.string.general_back, composer);
                    // Unlike the chevron cases, which use the fixed AppColors.Black, this tint is
                    // derived from onClick on every invoke.
                    long tint = SurveyQuestionScreenKt.unwrapColor(this.onClick);
                    // The sized modifier goes to y2.a directly, with no DrawLambda layer, and this
                    // call passes 392 where the chevron cases pass 3128.
                    y2.a(icon, description, w1_2.n(g6.l_2.b, 24), tint, composer, 392, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Case 5 is the only chevron variant that wraps the 24-sized modifier; cases 0 to 4
            // wrap the bare g6.l_2.b.
            case 5: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(1 & changed, (changed & 3) != 2)) {
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
                    long tint = AppColors.Black;
                    g6.o_2 modifier = w1_2.n(g6.l_2.b, 24);
                    // A new DrawLambda is built and stored through i0 only when f reports true for
                    // onClick or L returns r5.k_2.a. Otherwise the object returned by L is reused
                    // across invokes.
                    boolean stateChanged = composer.f(this.onClick);
                    Object layerBlock = composer.L();
                    if (stateChanged || layerBlock == r5.k_2.a) {
                        layerBlock = new DrawLambda(this.onClick, 18);
                        composer.i0(layerBlock);
                    }
                    y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(modifier, (Function1) layerBlock), tint, composer, 3128, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Cases 4, 3, 2, 1 and 0 run the same steps and differ only in the DrawLambda selector
            // (17, 13, 12, 4, 3).
            case 4: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
                    long tint = AppColors.Black;
                    boolean stateChanged = composer.f(this.onClick);
                    Object layerBlock = composer.L();
                    if (stateChanged || layerBlock == r5.k_2.a) {
                        layerBlock = new DrawLambda(this.onClick, 17);
                        composer.i0(layerBlock);
                    }
                    y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(g6.l_2.b, (Function1) layerBlock), tint, composer, 3128, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
                    long tint = AppColors.Black;
                    boolean stateChanged = composer.f(this.onClick);
                    Object layerBlock = composer.L();
                    if (stateChanged || layerBlock == r5.k_2.a) {
                        layerBlock = new DrawLambda(this.onClick, 13);
                        composer.i0(layerBlock);
                    }
                    y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(g6.l_2.b, (Function1) layerBlock), tint, composer, 3128, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
                    long tint = AppColors.Black;
                    boolean stateChanged = composer.f(this.onClick);
                    Object layerBlock = composer.L();
                    if (stateChanged || layerBlock == r5.k_2.a) {
                        layerBlock = new DrawLambda(this.onClick, 12);
                        composer.i0(layerBlock);
                    }
                    y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(g6.l_2.b, (Function1) layerBlock), tint, composer, 3128, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
                    long tint = AppColors.Black;
                    boolean stateChanged = composer.f(this.onClick);
                    Object layerBlock = composer.L();
                    if (stateChanged || layerBlock == r5.k_2.a) {
                        layerBlock = new DrawLambda(this.onClick, 4);
                        composer.i0(layerBlock);
                    }
                    y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(g6.l_2.b, (Function1) layerBlock), tint, composer, 3128, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so control continues into the code after the switch, which
            // builds DrawLambda selector 3.
            case 0:
        }
        r5.n_2 composer = (r5.n_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            s6.c_2 icon = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_chevron_down, 0, composer);
            long tint = AppColors.Black;
            boolean stateChanged = composer.f(this.onClick);
            Object layerBlock = composer.L();
            if (stateChanged || layerBlock == r5.k_2.a) {
                layerBlock = new DrawLambda(this.onClick, 3);
                composer.i0(layerBlock);
            }
            y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(g6.l_2.b, (Function1) layerBlock), tint, composer, 3128, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
