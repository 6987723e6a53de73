/*
 * Serves as one of the success screen's callbacks, choosing its action by the action field. Value
 * 0 goes back with navigateUp on the fragment's nav controller; any other value opens the cart
 * through navigateSafely.
 */
package app.ui.compose3;

import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment;

import app.ui.lambda.NavigateAction;

import app.jalrinia.NavigationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationExtensions;

import pl.com.renneno.ecommerce.R;

public final class StudentSuccessCallback implements Function0 {
    /**
     * Only 0 is treated specially; every other value, negative ones included, takes the cart
     * branch.
     */
    public final int action;
    public final StudentSuccessFragment fragment;

    public StudentSuccessCallback(StudentSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        StudentSuccessFragment fragment = this.fragment;
        switch (action) {
            case 0:
                NavigationHelper.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            default:
                NavigationExtensions.navigateSafely(NavigationHelper.findNavController(fragment), new NavigateAction(R.id.action_student_success_to_cart), null);
                return Unit.INSTANCE;
        }
    }
}
