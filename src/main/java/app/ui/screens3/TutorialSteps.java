/*
 * Immutable value for one tutorial step: its step number plus four int values named title,
 * description, buttonText and image. It is compared, hashed and printed field by field.
 */
package app.ui.screens3;

import app.ui.avatar.ResourceUtils;
import app.ui.MiscHelpers;

public final class TutorialSteps {
    public final int buttonText;
    public final int description;
    public final int image;
    public final int stepNumber;
    public final int title;

    public TutorialSteps(int stepNumber, int title, int description, int buttonText, int image) {
        this.stepNumber = stepNumber;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.image = image;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialSteps)) {
            return false;
        }
        TutorialSteps tutorialSteps = (TutorialSteps) obj;
        if (this.stepNumber != tutorialSteps.stepNumber || this.title != tutorialSteps.title || this.description != tutorialSteps.description || this.buttonText != tutorialSteps.buttonText || this.image != tutorialSteps.image) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nests ResourceUtils.hashCombine from stepNumber outward through title, description and
        // buttonText, each with 31, then adds the hash of image. It uses the same five fields as
        // equals, so equal steps hash alike.
        return Integer.hashCode(this.image) + ResourceUtils.hashCombine(this.buttonText, ResourceUtils.hashCombine(this.description, ResourceUtils.hashCombine(this.title, Integer.hashCode(this.stepNumber) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds text such as TutorialSteps(stepNumber=1, title=2, description=3, buttonText=4,
        // image=5). The builder starts with the first two fields, gains the next two, and ends
        // with image and ')'.
        StringBuilder builder = ResourceUtils.newStringBuilder(this.stepNumber, this.title, "TutorialSteps(stepNumber=", ", title=", ", description=");
        ResourceUtils.appendNumbers(builder, this.description, ", buttonText=", this.buttonText, ", image=");
        return MiscHelpers.appendIntAndString(this.image, ")", builder);
    }
}
