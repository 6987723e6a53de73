/*
 * Navigation direction for the product personalization action, carrying two field length limits
 * and a request code that the destination reads from its argument bundle. The destination is
 * always opened as a dialog. equals, hashCode and toString follow all three fields.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.avatar.ResourceUtils;
import app.ui.MiscHelpers;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToProductPersonalization implements NavDirections {
    public final int firstFieldMaxLength;
    public final int secondFieldMaxLength;
    public final int requestCode;

    public ActionToProductPersonalization(int firstFieldMaxLength, int secondFieldMaxLength, int requestCode) {
        this.firstFieldMaxLength = firstFieldMaxLength;
        this.secondFieldMaxLength = secondFieldMaxLength;
        this.requestCode = requestCode;
    }

    @Override
    public final Bundle getArguments() {
        // isDialog is a fixed true, so it goes into the bundle but takes part in neither equals
        // nor hashCode.
        Bundle bundle = ContainerUtils.buildFlagBundle("isDialog", true);
        bundle.putInt("firstFieldMaxLength", this.firstFieldMaxLength);
        bundle.putInt("secondFieldMaxLength", this.secondFieldMaxLength);
        bundle.putInt("requestCode", this.requestCode);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_product_personalization;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ActionToProductPersonalization)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch ends the check.
        if(this.firstFieldMaxLength != ((ActionToProductPersonalization)other).firstFieldMaxLength) {
            return false;
        }
        if(this.secondFieldMaxLength != ((ActionToProductPersonalization)other).secondFieldMaxLength) {
            return false;
        }
        return this.requestCode == ((ActionToProductPersonalization)other).requestCode ? true : false;
    }

    @Override
    public final int hashCode() {
        // Starts from the first length's hash times 31, mixes in the second length and then the
        // fixed true flag through hashCombine, and adds the request code last, so equal field
        // triples always give equal hashes.
        return ResourceUtils.hashCombine(ResourceUtils.hashCombine(this.secondFieldMaxLength, Integer.hashCode(this.firstFieldMaxLength) * 0x1F, 0x1F), 0x1F, true) + Integer.hashCode(this.requestCode);
    }

    @Override
    public final String toString() {
        // The prefix strings carry both length labels and the constant isDialog=true text; the
        // request code and the closing parenthesis are appended last.
        StringBuilder stringBuilder = ResourceUtils.newStringBuilder(this.firstFieldMaxLength, this.secondFieldMaxLength, "ActionToProductPersonalization(firstFieldMaxLength=", ", secondFieldMaxLength=", ", isDialog=true, requestCode=");
        return MiscHelpers.appendIntAndString(this.requestCode, ")", stringBuilder);
    }
}
