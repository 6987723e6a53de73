/*
 * Holds a second table with the same content as SurveyQuestionKindOrdinalMap, built once in the
 * static block: CLOSED 1, OPEN 2, IMAGE 3, IMAGE_WITH_TEXT 4.
 */
package app.compose3;

import com.renneno.ecommerce.data.api.models.SurveyQuestionKind;

// Maps each SurveyQuestionKind ordinal to its case number in switch statements.
public abstract class SurveyQuestionKindOrdinalMapCopy {

    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$SurveyQuestionKind;

    static {
        // Any ordinal not assigned below stays 0. A NoSuchFieldError on one constant leaves only
        // that slot at 0, and the later entries are still filled.
        int[] cases = new int[SurveyQuestionKind.values().length];
        try {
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
