/*
 * Describes a parameterless navigation to the login screen that builds its Bundle directly instead
 * of through ContainerUtils. It hides the toolbar and passes acceptId 0, a null acceptKey and
 * isSkipToCard false. It sets no showNavBar key at all, and all instances are equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToLogin implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_login;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        boolean flag = false;
        String key = "showToolbar";
        result.putBoolean(key, flag);
        int acceptId = 0;
        key = "acceptId";
        result.putInt(key, acceptId);
        // A null String is stored under acceptKey, so the key is present but reading it as a
        // String yields null.
        String acceptKey = null;
        String acceptKeyName = "acceptKey";
        result.putString(acceptKeyName, acceptKey);
        flag = false;
        key = "isSkipToCard";
        result.putBoolean(key, flag);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToLogin;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds false, 0, the null key as 0, then false: 1237, 38347, 1188757, then
        // 31*1188757+1237=36852704.
        result = Boolean.hashCode(false);
        result = 31 * result + 0;
        result = 31 * result + 0;
        return 31 * result + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToLogin(showToolbar=" + false + ", acceptId=0, acceptKey=null, "
                + "isSkipToCard=" + false + ')';
    }
}
