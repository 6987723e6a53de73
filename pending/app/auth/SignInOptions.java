/*
 * Holds an offline-access flag and an account name read from a TaggedHolder, and compares
 * instances by those two values; a shared default instance sets the flag false.
 */
package app.auth;

import java.util.Arrays;

import app.core2.TaggedHolder;

import qx.v_2;

import ox.b_2;

public final class SignInOptions implements b_2 {
    public static final SignInOptions DEFAULT_OPTIONS;
    public final boolean offlineAccess;
    public final String accountName;

    static {
        TaggedHolder taggedHolder = new TaggedHolder(12, false);
        taggedHolder.first = Boolean.FALSE;
        DEFAULT_OPTIONS = new SignInOptions(taggedHolder);
    }

    public SignInOptions(TaggedHolder taggedHolder) {
        // Unboxing throws NullPointerException when first is null, and either cast throws
        // ClassCastException on a value of the wrong type.
        this.offlineAccess = (Boolean) taggedHolder.first;
        this.accountName = (String) taggedHolder.second;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) object;
        return v_2.l(null, null) && this.offlineAccess == signInOptions.offlineAccess && v_2.l(this.accountName, signInOptions.accountName);
    }

    @Override
    public final int hashCode() {
        // Hashes the two fields equals compares, next to a fixed null slot that adds the same term
        // to every instance.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.offlineAccess), this.accountName});
    }
}
