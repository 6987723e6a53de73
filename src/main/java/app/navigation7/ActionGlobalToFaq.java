/*
 * Describes a navigation to the FAQ screen for one category id, with both bar flags false. The id
 * is the only varying value: getArguments writes it next to the fixed flags and equals compares it
 * alone. hashCode starts from the id, so different ids usually hash apart.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToFaq implements NavDirections {
    /**
     * Any int is accepted; no range is checked here.
     */
    public final int faqCategoryId;

    public ActionGlobalToFaq(int faqCategoryId) {
        this.faqCategoryId = faqCategoryId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_to_faq;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                false, false);
        int value = this.faqCategoryId;
        String key = "faqCategoryId";
        result.putInt(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionGlobalToFaq) {
                ActionGlobalToFaq that = (ActionGlobalToFaq) other;
                if (this.faqCategoryId == that.faqCategoryId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Unlike most siblings, the id is hashed first, then the two false flags, in the same
        // order as toString. For id 5: 5, then 31*5+1237=1392, then 31*1392+1237=44389.
        int result = Integer.hashCode(this.faqCategoryId);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToFaq(faqCategoryId=" + this.faqCategoryId + ", showNavBar=" + false
                + ", showToolbar="
                + false + ')';
    }
}
