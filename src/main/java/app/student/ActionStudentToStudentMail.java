/*
 * Navigation action to the student mail destination that always passes showNavBar and showToolbar
 * as false. It holds no state, so every instance equals every other, and hashCode and toString are
 * fixed to match those two false flags.
 */
package app.student;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionStudentToStudentMail implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_student_to_student_mail;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionStudentToStudentMail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public final String toString() {
        return "ActionStudentToStudentMail(showNavBar=" + false + ", showToolbar=" + false + ')';
    }
}
