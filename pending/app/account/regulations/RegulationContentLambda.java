/*
 * Composable content for one regulation entry: it shows the element's title in a white, clickable
 * block, and a click hands the element to the adapter's onItemClick callback through
 * RegulationClickLambda. classId picks the body: 0 and 1 wrap a Scaffold around a new instance of
 * this class with classId 2 or 3, 2 lays the title out in a row beside a right-arrow icon, and any
 * other value draws the title alone. Each body applies the same gate on the passed flags and keeps
 * its click lambda in the composer between passes.
 */
package app.account.regulations;

import com.renneno.ecommerce.data.api.models.RegulationElement;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n6.h0_2;
import n6.i0_2;

import app.ui.layout.w6_2;
import app.ui.layout.y2;

import pl.com.renneno.ecommerce.R;

import q7.w0_2;

import r5.v0_2;

import t4.a1_2;
import t4.r1;
import t4.s1_2;
import t4.w1_2;

import theme.AppColors;
import theme.AppScaffold;
import theme.AppTextStyles;

import app.util.da_2;

import u7.p_2;

public final class RegulationContentLambda implements Function2 {
    public final int classId;
    public final RegulationElement element;
    public final RegulationsGroupAdapter onItemClick;

    public RegulationContentLambda(RegulationElement regulationElement, RegulationsGroupAdapter regulationsGroupAdapter, int i) {
        this.classId = i;
        this.element = regulationElement;
        this.onItemClick = regulationsGroupAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        r5.f_2 empty = r5.k_2.a;
        h0_2 shape = i0_2.a;
        RegulationsGroupAdapter regulationsGroupAdapter = this.onItemClick;
        RegulationElement regulationElement = this.element;
        switch (classId) {
            case 0:
                {
                    r5.n_2 composer = (r5.n_2) obj;
                    int intValue = (Integer) obj2;
                    // The flags reach O() as bit 0 plus whether the low two bits differ from 2;
                    // for flags 2 the second argument is false. When O() returns false the body is
                    // skipped and only R() runs.
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        // Built with the adapter-first constructor, which fills the same fields,
                        // so only classId 2 changes what is drawn.
                        AppScaffold.Scaffold(z5.f_2.c(-1408678069, new RegulationContentLambda(regulationsGroupAdapter, regulationElement, 2), composer), composer, 6);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    r5.n_2 composer = (r5.n_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        // Same wrapping as case 0 but targeting the title-only body with classId
                        // 3; the integer keys passed to c() differ between the two.
                        AppScaffold.Scaffold(z5.f_2.c(813264253, new RegulationContentLambda(regulationElement, regulationsGroupAdapter, 3), composer), composer, 6);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    r5.n_2 composer = (r5.n_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        g6.l_2 modifierCompanion = g6.l_2.b;
                        // One value of 8 feeds both the E() call on the modifier and the row
                        // arrangement below, so the two change together.
                        float spacing = 8;
                        o_2 background = n4.g_2.f(w1_2.d(t4.c_2.E(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7), 1.0F), AppColors.White, shape);
                        // The non-short-circuit | makes both h() and f() run on every pass, even
                        // when the first already returns true.
                        boolean changed = composer.h(regulationsGroupAdapter) | composer.f(regulationElement);
                        Object onClick = composer.L();
                        // The click lambda returned by L() is reused unless an input changed or
                        // the slot still holds the empty marker; in that case a new one is stored
                        // with i0() so later passes get it back.
                        if (changed || onClick == empty) {
                            onClick = new RegulationClickLambda(regulationsGroupAdapter, regulationElement, 0);
                            composer.i0(onClick);
                        }
                        // The cast to Function0 holds because RegulationClickLambda implements it;
                        // B() with 16 and 20 is applied on top of the clickable wrapper.
                        o_2 modifier = t4.c_2.B(n4.g_2.l(15, background, null, (Function0) onClick, false), 16, 20);
                        g6.i_2 verticalAlignment = g6.c_2.C0;
                        s1_2 measurePolicy = r1.a(t4.i_2.g(spacing), verticalAlignment, composer, 54);
                        int compoundHash = Long.hashCode(composer.T);
                        v0_2 locals = composer.l();
                        o_2 materialized = androidx.compose.ui.b_2.c(modifier, composer);
                        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                        composer.b0();
                        // S picks between k(nodeFactory) and l0(); either way the next five calls
                        // attach the measure policy, locals, hash and modifier, and p(true) after
                        // the icon closes what b0() opened, so the title and icon must stay
                        // between them.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer);
                        r5.i_2.x(locals, androidx.compose.ui.node.d_2.e, composer);
                        r5.i_2.q(composer, compoundHash, androidx.compose.ui.node.d_2.g);
                        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer);
                        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer);
                        String title = regulationElement.title;
                        w0_2 textStyle = w0_2.a(AppTextStyles.body, 0L, 0L, p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211);
                        long color = AppColors.Black;
                        if (!(1.0F > 0.0)) {
                            u4.a_2.a("invalid weight; must be greater than zero");
                        }
                        w6_2.b(title, new a1_2(1.0F, true), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, textStyle, composer, 384, 0, 131064);
                        // The arrow icon uses the same Black as the title.
                        y2.a(da_2.e(R.drawable.ic_arrow_right, 0, composer), null, null, color, composer, 3128, 4);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r5.n_2 composer = (r5.n_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        String title = regulationElement.title;
                        w0_2 textStyle = AppTextStyles.body;
                        long color = AppColors.Black;
                        // Same white background and E() call as case 2, but in the opposite order:
                        // full width first, then E().
                        o_2 background = n4.g_2.f(t4.c_2.E(w1_2.d(g6.l_2.b, 1.0F), 0.0F, 0.0F, 0.0F, 8, 7), AppColors.White, shape);
                        boolean changed = composer.h(regulationsGroupAdapter) | composer.f(regulationElement);
                        Object onClick = composer.L();
                        if (changed || onClick == empty) {
                            // Variant 1 of the click lambda takes the same action as variant 0, so
                            // both bodies report clicks the same way.
                            onClick = new RegulationClickLambda(regulationsGroupAdapter, regulationElement, 1);
                            composer.i0(onClick);
                        }
                        // With no row here, the clickable wrapper and A(..., 16) go straight onto
                        // the text.
                        w6_2.b(title, t4.c_2.A(n4.g_2.l(15, background, null, (Function0) onClick, false), 16), color, null, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 131064);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Adapter-first overload that fills the same three fields as the element-first one, so callers
     * can pass the pair in either order.
     */
    public RegulationContentLambda(RegulationsGroupAdapter regulationsGroupAdapter, RegulationElement regulationElement, int i) {
        this.classId = i;
        this.onItemClick = regulationsGroupAdapter;
        this.element = regulationElement;
    }
}
