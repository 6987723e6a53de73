/*
 * Composable lambda that draws a survey question label by calling
 * SurveyQuestionComposables.labelText with the id, text and kind fixed at construction. The change
 * flags passed to invoke are unboxed and then dropped, so a null argument throws. labelText always
 * receives updateChangedFlags(1) instead of the caller's flags.
 */
package app.compose3;

import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestionContentLambda implements Function2 {

    public final long questionId;
    public final int questionKind;
    public final String questionText;

    public QuestionContentLambda(final String questionText,
            final int questionKind, final int i, final long questionId) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.questionKind = questionKind;
    }

    @Override public final Object invoke(final Object repeatModeComposer,
            final Object changedInteger) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) repeatModeComposer;
        ((Integer) changedInteger).intValue();
        final int changed = app.compose.ComposeCompiled.updateChangedFlags(1);
        SurveyQuestionComposables.labelText(questionId, questionText, questionKind, composer, changed);
        return Unit.INSTANCE;
    }

}
