/*
 * The table is built once in the static block, and a switch on SurveyQuestionKind indexes it by
 * ordinal.
 */
package app.compose3;

import com.renneno.ecommerce.data.api.models.SurveyQuestionKind;

// Maps each SurveyQuestionKind ordinal to its case number in switch statements.
public abstract class SurveyQuestionKindOrdinalMap {

    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$SurveyQuestionKind;

    static {
        // Sized from values(), so every ordinal has a slot. A kind with no entry keeps 0, which
        // matches none of the case labels 1 to 4.
        int[] cases = new int[SurveyQuestionKind.values().length];
        try {
            // Each lookup has its own try, so a constant missing at runtime leaves only its own
            // slot at 0 while the rest are still filled.
            cases[SurveyQuestionKind.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SurveyQuestionKind.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SurveyQuestionKind.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SurveyQuestionKind.IMAGE_WITH_TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$models$SurveyQuestionKind = cases;
    }

}
