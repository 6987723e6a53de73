/*
 * Clears the pendingRequest field of a DescriptionContent when a Compose disposable effect is
 * disposed, so a request held there does not outlive the effect. Every variant, the default branch
 * included, sets that same field to null.
 */
package permissions;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClearPendingRequestAction implements DisposableEffectResult {

    public final int variant;
    public final DescriptionContent content;

    public ClearPendingRequestAction(DescriptionContent descriptionContent, int variant) {
        this.variant = variant;
        this.content = descriptionContent;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.content.pendingRequest = null;
                return;
            default:
                this.content.pendingRequest = null;
                return;
        }
    }
}
