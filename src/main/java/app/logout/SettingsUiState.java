/*
 * An immutable value for the settings screen holding three flags: guest status, update
 * availability and debug visibility. Equality and hashing depend only on those flags.
 */
package app.logout;

import app.ui.avatar.ResourceUtils;
import pdfviewer.listener.StringUtils;

public final class SettingsUiState {

    public final boolean isGuest;

    public final boolean isUpdateAvailable;

    public final boolean isDebugVisible;

    public SettingsUiState(boolean isGuest, boolean isUpdateAvailable, boolean isDebugVisible) {
        this.isGuest = isGuest;
        this.isUpdateAvailable = isUpdateAvailable;
        this.isDebugVisible = isDebugVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState other = (SettingsUiState) obj;
        // The flags are compared in declaration order, and the first mismatch returns false.
        if(this.isGuest != other.isGuest) {
            return false;
        }
        if(this.isUpdateAvailable != other.isUpdateAvailable) {
            return false;
        }
        if(this.isDebugVisible != other.isDebugVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The isGuest hash is multiplied by 31 and passed with 31 and isUpdateAvailable to
        // ResourceUtils.hashCombine. The isDebugVisible hash is then added, so equal states always
        // hash alike.
        int result = ResourceUtils.hashCombine(Boolean.hashCode(this.isGuest) * 31, 31, this.isUpdateAvailable);
        return Boolean.hashCode(this.isDebugVisible) + result;
    }

    @Override
    public final String toString() {
        // The text opens with "SettingsUiState(isGuest=", lists the three flags in field order and
        // closes with ")".
        return StringUtils.finishBuilder(")", StringUtils.newBuilder("SettingsUiState(isGuest=", isGuest, ", isUpdateAvailable=", isUpdateAvailable, ", isDebugVisible="), isDebugVisible);
    }
}
