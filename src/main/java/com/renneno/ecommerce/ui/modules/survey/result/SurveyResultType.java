/*
 * Gives each of the three survey outcomes a fixed title id and message id.
 */
package com.renneno.ecommerce.ui.modules.survey.result;

public enum SurveyResultType {
    SUCCESS(2132018522, 2132018521),
    FAILURE(2132018516, 2132018515),
    WAIT(2132018524, 2132018523);

    // String resource ids
    public final int titleRes;

    public final int messageRes;

    /**
     * Each constant passes the title id first and the message id second.
     */
    SurveyResultType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
