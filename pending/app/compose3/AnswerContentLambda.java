/*
 * Draws one survey answer for a composer: the answer's number, its text and at most one status
 * icon, in that order, inside a node whose modifier comes from passing 24 and 16 to t4.c_2.B.
 * invoke receives the composer and an int of change flags. The drawing runs only when composer.O
 * returns true for values taken from those flags; otherwise R is called and nothing is drawn. The
 * icon choice combines answerState.submitted with the three booleans fixed at construction, so a
 * change to any of them needs a new instance.
 */
package app.compose3;

import com.renneno.ecommerce.data.api.models.SurveyAnswer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n6.i0_2;

import app.ui.layout.w6_2;
import app.ui.layout.y2;

import q7.w0_2;

import r5.v0_2;

import t4.a1_2;
import t4.r1;
import t4.s1_2;
import t4.w1_2;

import app.util.da_2;

import app.theme.AppTypography;

public final class AnswerContentLambda implements Function2 {

    public final SurveyAnswer answer;
    /**
     * Only its submitted flag is read, when the icon is chosen.
     */
    public final SurveyQuestionUiState answerState;
    public final boolean selected;
    public final boolean answered;
    public final boolean correct;

    public AnswerContentLambda(SurveyAnswer answer,
            SurveyQuestionUiState answerState,
            boolean selected,
            boolean answered,
            boolean correct) {
        this.answer = answer;
        this.answerState = answerState;
        this.selected = selected;
        this.answered = answered;
        this.correct = correct;
    }

    @Override public final Object invoke(Object repeatModeComposer, Object changedInteger) {
        r5.n_2 composer = (r5.n_2) repeatModeComposer;
        int changed = (Integer) changedInteger;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            g6.l_2 modifier = g6.l_2.b;
            g6.o_2 paddedModifier = t4.c_2.B(modifier, 24, 16);
            g6.i_2 alignment = g6.c_2.C0;
            s1_2 rowPolicy = r1.a(t4.i_2.a, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            v0_2 localMap = composer.l();
            g6.o_2 rowModifier = androidx.compose.ui.b_2.c(paddedModifier, composer);
            h7.c_2.s.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
            // Node set-up runs in a fixed order before any child is drawn. First b0 is called.
            // Then k receives nodeFactory when composer.S is set, and l0 is called otherwise. Last
            // come the five r5.i_2 calls that pass the policy, local map, key hash and modifier.
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            r5.i_2.x(rowPolicy, androidx.compose.ui.node.d_2.f, composer);
            r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer);
            r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g);
            r5.i_2.u(androidx.compose.ui.node.d_2.h, composer);
            r5.i_2.x(rowModifier, androidx.compose.ui.node.d_2.d, composer);
            SurveyAnswer answer = this.answer;
            String number = String.valueOf(answer.number);
            w0_2 textStyle = AppTypography.body;
            // The number uses a copy of AppTypography.body made by w0_2.a with u7.p_2.B0 passed
            // in, while the answer text uses body unchanged.
            w6_2.b(number, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    w0_2.a(textStyle, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211), composer, 0, 0,
                    131070);
            float spacing = 8;
            // The same value 8 is used for the calls on each side of the answer text.
            t4.c_2.h(w1_2.r(modifier, spacing), composer);
            String text = answer.text;
            if (!(1.0F > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero");
            }
            w6_2.b(text, new a1_2(1.0F, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 131068);
            t4.c_2.h(w1_2.r(modifier, spacing), composer);
            boolean submitted = answerState.submitted;
            boolean selected = this.selected;
            boolean answered = this.answered;
            // Example: submitted, selected and not answered shows ic_cancel labelled Invalid.
            // Submitted, answered and correct but not selected shows ic_check_circle labelled
            // Correct. Anything not yet submitted shows no icon.
            if (submitted && selected && !answered) {
                composer.X(822759483);
                y2.a(da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_cancel, 0, composer), "Invalid", null,
                        i0_2.d(4294315333L), composer, 3128, 4);
                composer.p(false);
            } else {
                if (submitted && answered && (selected || correct)) {
                    composer.X(823138613);
                    y2.a(da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_check_circle, 0, composer), "Correct", null,
                            i0_2.d(4278290236L), composer, 3128, 4);
                } else {
                    // Each branch opens with X and ends with p(false), the empty one included, so
                    // the calls stay paired whichever icon case runs.
                    composer.X(801710390);
                }
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

}
