/*
 * Immutable snapshot of the login consents screen. It holds a loading flag, the checked state of
 * the all, partners, newsletter, notifications and registration consents, and whether the
 * registration consent is visible. copy builds a new snapshot, taking each value either from its
 * argument or from an existing state as chosen by a bit mask. equals compares all seven flags and
 * hashCode mixes all seven, so equal states hash alike.
 */
package app.auth.consents;

import app.ui.avatar.ResourceUtils;

import pdfviewer.listener.StringUtils;

import app.parcel.lists.StringBuilderUtils;

public final class LoginConsentsUiState {
    public final boolean isLoading;
    public final boolean isAllChecked;
    public final boolean isPartnersChecked;
    public final boolean isNewsletterChecked;
    public final boolean isNotificationsChecked;
    public final boolean isRegistrationChecked;
    public final boolean isRegistrationVisible;

    public LoginConsentsUiState(boolean isLoading, boolean isAllChecked, boolean isPartnersChecked, boolean isNewsletterChecked, boolean isNotificationsChecked, boolean isRegistrationChecked, boolean isRegistrationVisible) {
        this.isLoading = isLoading;
        this.isAllChecked = isAllChecked;
        this.isPartnersChecked = isPartnersChecked;
        this.isNewsletterChecked = isNewsletterChecked;
        this.isNotificationsChecked = isNotificationsChecked;
        this.isRegistrationChecked = isRegistrationChecked;
        this.isRegistrationVisible = isRegistrationVisible;
    }

    // Each set bit in mask keeps the corresponding value of the given state instead of the argument.
    public static LoginConsentsUiState copy(LoginConsentsUiState state, boolean isLoading, boolean isAllChecked, boolean isPartnersChecked, boolean isNewsletterChecked, boolean isNotificationsChecked, boolean isRegistrationChecked, boolean isRegistrationVisible, int mask) {
        // Bits follow constructor order: 1 isLoading, 2 isAllChecked, 4 isPartnersChecked, 8
        // isNewsletterChecked, 16 isNotificationsChecked, 32 isRegistrationChecked, 64
        // isRegistrationVisible. Example: mask 127 returns a copy equal to state, and mask 125
        // keeps every field except isAllChecked, which comes from the argument. Mask 0 uses only
        // the arguments.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        boolean loading = isLoading;
        if ((mask & 2) != 0) {
            isAllChecked = state.isAllChecked;
        }
        boolean allChecked = isAllChecked;
        if ((mask & 4) != 0) {
            isPartnersChecked = state.isPartnersChecked;
        }
        boolean partnersChecked = isPartnersChecked;
        if ((mask & 8) != 0) {
            isNewsletterChecked = state.isNewsletterChecked;
        }
        boolean newsletterChecked = isNewsletterChecked;
        if ((mask & 16) != 0) {
            isNotificationsChecked = state.isNotificationsChecked;
        }
        boolean notificationsChecked = isNotificationsChecked;
        if ((mask & 32) != 0) {
            isRegistrationChecked = state.isRegistrationChecked;
        }
        boolean registrationChecked = isRegistrationChecked;
        if ((mask & 64) != 0) {
            isRegistrationVisible = state.isRegistrationVisible;
        }
        // state is dereferenced here even when mask is 0, so a null state always throws
        // NullPointerException.
        state.getClass();
        return new LoginConsentsUiState(loading, allChecked, partnersChecked, newsletterChecked, notificationsChecked, registrationChecked, isRegistrationVisible);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginConsentsUiState)) return false;
        LoginConsentsUiState that = (LoginConsentsUiState) other;
        if (this.isLoading != that.isLoading) return false;
        if (this.isAllChecked != that.isAllChecked) return false;
        if (this.isPartnersChecked != that.isPartnersChecked) return false;
        if (this.isNewsletterChecked != that.isNewsletterChecked) return false;
        if (this.isNotificationsChecked != that.isNotificationsChecked) return false;
        if (this.isRegistrationChecked != that.isRegistrationChecked) return false;
        return this.isRegistrationVisible == that.isRegistrationVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the first six flags through ResourceUtils.hashCombine with factor 31, starting
        // from the isLoading hash times 31, then adds the isRegistrationVisible hash at the end.
        return Boolean.hashCode(this.isRegistrationVisible) + ResourceUtils.hashCombine(ResourceUtils.hashCombine(ResourceUtils.hashCombine(ResourceUtils.hashCombine(ResourceUtils.hashCombine(Boolean.hashCode(this.isLoading) * 31, 31, this.isAllChecked), 31, this.isPartnersChecked), 31, this.isNewsletterChecked), 31, this.isNotificationsChecked), 31, this.isRegistrationChecked);
    }

    @Override
    public final String toString() {
        // The text lists all seven flags in constructor order, using the same labels as the field
        // names.
        StringBuilder builder = StringUtils.newBuilder("LoginConsentsUiState(isLoading=", this.isLoading, ", isAllChecked=", this.isAllChecked, ", isPartnersChecked=");
        StringBuilderUtils.appendBooleanPair(builder, this.isPartnersChecked, ", isNewsletterChecked=", this.isNewsletterChecked, ", isNotificationsChecked=");
        StringBuilderUtils.appendBooleanPair(builder, this.isNotificationsChecked, ", isRegistrationChecked=", this.isRegistrationChecked, ", isRegistrationVisible=");
        return StringUtils.finishBuilder(")", builder, this.isRegistrationVisible);
    }
}
