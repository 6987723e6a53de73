/*
 * Navigation arguments for the FAQ screen: a required category id plus two optional flags that
 * default to false. Instances are read from a Bundle or from a SavedStateHandle. Both readers fall
 * back to false for an absent flag and throw IllegalArgumentException when faqCategoryId is
 * missing. equals, hashCode and toString cover all three fields.
 */
package app.faq;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.ui.MiscHelpers;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavArgs;



public final class FaqFragmentArgs implements NavArgs {
    public final int faqCategoryId;
    public final boolean showNavBar;
    public final boolean showToolbar;

    public FaqFragmentArgs(int faqCategoryId, boolean showNavBar, boolean showToolbar) {
        this.faqCategoryId = faqCategoryId;
        this.showNavBar = showNavBar;
        this.showToolbar = showToolbar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqFragmentArgs)) {
            return false;
        }
        FaqFragmentArgs faqFragmentArgs = (FaqFragmentArgs) obj;
        if (this.faqCategoryId != faqFragmentArgs.faqCategoryId) {
            return false;
        }
        if (this.showNavBar != faqFragmentArgs.showNavBar) {
            return false;
        }
        if (this.showToolbar == faqFragmentArgs.showToolbar) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The id's hash times 31 and showNavBar go through ResourceUtils.hashCombine, and
        // showToolbar's hash is added to that result.
        return Boolean.hashCode(this.showToolbar) + ResourceUtils.hashCombine(Integer.hashCode(this.faqCategoryId) * 31, 31, this.showNavBar);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FaqFragmentArgs(faqCategoryId=");
        sb.append(this.faqCategoryId);
        sb.append(", showNavBar=");
        sb.append(this.showNavBar);
        sb.append(", showToolbar=");
        return sb.append(this.showToolbar).append(")").toString();
    }

    /**
     * For example, a bundle holding only faqCategoryId = 7 gives FaqFragmentArgs(7, false, false).
     */
    public static final FaqFragmentArgs fromBundle(Bundle bundle) {
        boolean showNavBar;
        // showNavBar is read only when MiscHelpers.hasBundleKey reports the key; otherwise it
        // stays false.
        if (MiscHelpers.hasBundleKey(bundle, "bundle", FaqFragmentArgs.class, "showNavBar")) {
            showNavBar = bundle.getBoolean("showNavBar");
        } else {
            showNavBar = false;
        }
        boolean showToolbar = false;
        if (bundle.containsKey("showToolbar")) {
            showToolbar = bundle.getBoolean("showToolbar");
        }
        // faqCategoryId has no default, so when it is absent the method throws instead of
        // returning.
        if (bundle.containsKey("faqCategoryId")) {
            int i = bundle.getInt("faqCategoryId");
            return new FaqFragmentArgs(i, showNavBar, showToolbar);
        }
        throw new IllegalArgumentException("Required argument \"faqCategoryId\" is missing and does not have an android:defaultValue");
    }

    public static final FaqFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        boolean showNavBar = handle.contains("showNavBar") ? handle.<Boolean>get("showNavBar") : false;
        boolean showToolbar = handle.contains("showToolbar") ? handle.<Boolean>get("showToolbar") : false;
        if (!handle.contains("faqCategoryId")) {
            throw new IllegalArgumentException("Required argument \"faqCategoryId\" is missing and does not have an android:defaultValue");
        }
        // The id is read only after the contains check, so a missing key raises
        // IllegalArgumentException and never reaches unboxing.
        return new FaqFragmentArgs(handle.<Integer>get("faqCategoryId"), showNavBar, showToolbar);
    }
}
