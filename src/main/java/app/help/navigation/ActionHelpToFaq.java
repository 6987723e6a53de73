/*
 * Navigation action from help to the FAQ screen. It carries a category id alongside showNavBar and
 * showToolbar, which are both always false. Equality, hashing and text form depend only on that
 * id.
 */
package app.help.navigation;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import app.parcel.lists.StringBuilderUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionHelpToFaq implements NavDirections {
    public final int faqCategoryId;

    public ActionHelpToFaq(int faqCategoryId) {
        this.faqCategoryId = faqCategoryId;
    }

    @Override
    public final Bundle getArguments() {
        // The two boolean flags go in first and the category id is added to the same bundle. The
        // receiving screen therefore reads three keys.
        Bundle _result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
        _result.putInt("faqCategoryId", this.faqCategoryId);
        return _result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_help_to_faq;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ActionHelpToFaq)) {
            ActionHelpToFaq other = (ActionHelpToFaq) obj;
            // Only the category id is compared, because the flags are constant. ActionHelpToFaq(3)
            // equals another ActionHelpToFaq(3) but not ActionHelpToFaq(4).
            return this.faqCategoryId == other.faqCategoryId;
        }
        return false;
    }

    public int hashCode() {
        // The flag terms are constant, so only faqCategoryId changes the hash.
        return ResourceUtils.hashCombine(Integer.hashCode(this.faqCategoryId) * 31, 31, false) + Boolean.hashCode(false);
    }

    public String toString() {
        return StringBuilderUtils.concatIntBetween(faqCategoryId, "ActionHelpToFaq(faqCategoryId=", ", showNavBar=false, showToolbar=false)");
    }
}
