/*
 * An immutable set of four flags for the personalization screen. equals compares all four flags,
 * and hashCode is built from the same four. A static copy uses a bitmask to choose which flags
 * come from an existing state and which come from the passed values.
 */
package app.ui.personalization;

import app.ui.avatar.ResourceUtils;

public final class PersonalizationUiState {
    public final boolean isAmbassadorsEnabled;
    public final boolean isBrileMexEnabled;
    public final boolean isGuest;
    public final boolean isLoading;

    /**
     * The parameter order differs from the order the fields are declared in, and callers pass the
     * values by position.
     */
    public PersonalizationUiState(final boolean isLoading, final boolean isGuest, final boolean isBrileMexEnabled, final boolean isAmbassadorsEnabled) {
        this.isLoading = isLoading;
        this.isGuest = isGuest;
        this.isBrileMexEnabled = isBrileMexEnabled;
        this.isAmbassadorsEnabled = isAmbassadorsEnabled;
    }

    /**
     * Each set bit in n keeps the current field instead of the passed value: 1 is isLoading, 2
     * isGuest, 4 isBrileMexEnabled and 8 isAmbassadorsEnabled. For example, n=0xE replaces only
     * isLoading.
     */
    public static PersonalizationUiState copy(final PersonalizationUiState personalizationUiState, boolean isLoading, boolean isGuest, boolean isBrileMexEnabled, boolean isAmbassadorsEnabled, final int n) {
        // With n=0, every passed value is used. With n=0xF, all four are copied from the existing
        // state.
        if ((n & 0x1) != 0x0) {
            isLoading = personalizationUiState.isLoading;
        }
        if ((n & 0x2) != 0x0) {
            isGuest = personalizationUiState.isGuest;
        }
        if ((n & 0x4) != 0x0) {
            isBrileMexEnabled = personalizationUiState.isBrileMexEnabled;
        }
        if ((n & 0x8) != 0x0) {
            isAmbassadorsEnabled = personalizationUiState.isAmbassadorsEnabled;
        }
        // A new instance is returned every time, even when every flag was kept.
        return new PersonalizationUiState(isLoading, isGuest, isBrileMexEnabled, isAmbassadorsEnabled);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalizationUiState)) {
            return false;
        }
        final PersonalizationUiState personalizationUiState = (PersonalizationUiState)o;
        // Every flag is compared, so two states are equal only when all four flags match.
        return this.isLoading == personalizationUiState.isLoading && this.isGuest == personalizationUiState.isGuest && this.isBrileMexEnabled == personalizationUiState.isBrileMexEnabled && this.isAmbassadorsEnabled == personalizationUiState.isAmbassadorsEnabled;
    }

    @Override
    public final int hashCode() {
        // The first three flags are combined in order through hashCombine, and then
        // isAmbassadorsEnabled is added. Because every field that equals compares is included,
        // equal states hash the same.
        return Boolean.hashCode(this.isAmbassadorsEnabled) + ResourceUtils.hashCombine(ResourceUtils.hashCombine(Boolean.hashCode(this.isLoading) * 31, 31, this.isGuest), 31, this.isBrileMexEnabled);
    }

    @Override
    public final String toString() {
        // An example of the output is PersonalizationUiState(isLoading=true, isGuest=false,
        // isBrileMexEnabled=false, isAmbassadorsEnabled=true).
        final StringBuilder sb = new StringBuilder("PersonalizationUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isGuest=");
        sb.append(this.isGuest);
        sb.append(", isBrileMexEnabled=");
        sb.append(this.isBrileMexEnabled);
        sb.append(", isAmbassadorsEnabled=");
        sb.append(this.isAmbassadorsEnabled);
        sb.append(')');
        return sb.toString();
    }
}
