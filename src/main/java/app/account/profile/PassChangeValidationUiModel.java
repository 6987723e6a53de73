/*
 * Immutable result of four yes-or-no checks on a password change, with value-based equality,
 * hashing and text. Each flag is set only through the constructor.
 */
package app.account.profile;

import app.ui.avatar.ResourceUtils;

import pdfviewer.listener.StringUtils;

public final class PassChangeValidationUiModel {

    public PassChangeValidationUiModel(boolean firstPassValidation, boolean secondPassValidation, boolean thirdPassValidation, boolean fourthPassValidation) {
        this.firstPassValidation = firstPassValidation;
        this.secondPassValidation = secondPassValidation;
        this.thirdPassValidation = thirdPassValidation;
        this.fourthPassValidation = fourthPassValidation;
    }

    @Override
    public final boolean equals(Object objS) {

        // Checks the flags in order and returns false at the first one that differs; the fourth
        // flag decides the result when the first three match.
        boolean flag = true;
        if (this != objS) {
            if (!(objS instanceof PassChangeValidationUiModel)) {

                return false;
            }

            PassChangeValidationUiModel res = (PassChangeValidationUiModel) objS;

            if (this.firstPassValidation != res.firstPassValidation) {
                return false;
            }

            if (this.secondPassValidation != res.secondPassValidation) {
                return false;
            }

            if (this.thirdPassValidation != res.thirdPassValidation) {
                return false;
            }

            flag = this.fourthPassValidation == res.fourthPassValidation;
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Starts from the first flag's hash times 31, folds in the second and third flags through
        // hashCombine with 31, and adds the fourth flag's hash at the end, so all four flags feed
        // the result.
        int hash = ResourceUtils.hashCombine(ResourceUtils.hashCombine(Boolean.hashCode(this.firstPassValidation) * 31, 31, this.secondPassValidation), 31, this.thirdPassValidation);
        return Boolean.hashCode(this.fourthPassValidation) + hash;
    }

    @Override
    public final String toString() {

        // The builder starts with the class name and the first two flags; the third and fourth are
        // appended after it. For all-false flags the text ends with ",
        // fourthPassValidation=false)".
        StringBuilder res = StringUtils.newBuilder("PassChangeValidationUiModel(firstPassValidation=", this.firstPassValidation, ", secondPassValidation=", this.secondPassValidation, ", thirdPassValidation=");
        res.append(this.thirdPassValidation);
        res.append(", fourthPassValidation=");
        res.append(this.fourthPassValidation);
        res.append(")");

        return res.toString();
    }

    public final boolean firstPassValidation;
    public final boolean secondPassValidation;
    public final boolean thirdPassValidation;
    public final boolean fourthPassValidation;
}
