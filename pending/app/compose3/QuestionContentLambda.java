package app.compose3;

import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestionContentLambda implements Function2 {

    public final long questionId;
    public final int questionKind;
    public final String questionText;

    /**
     * The parameter i is accepted but never stored.
     */
    public QuestionContentLambda(final String questionText,
            final int questionKind, final int i, final long questionId) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.questionKind = questionKind;
    }

    @Override public final Object m(final Object repeatModeComposer,
            final Object changedInteger) {
        final r5.n_2 composer = (r5.n_2) repeatModeComposer;
        ((Integer) changedInteger).intValue();
        // The change value is always derived from 1, whatever the caller passed.
        final int changed = r5.i_2.A(1);
        SurveyQuestionComposables.labelText(questionId, questionText, questionKind, composer, changed);
        return Unit.a;
    }

}
