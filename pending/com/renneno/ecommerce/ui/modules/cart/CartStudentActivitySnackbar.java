/*
 * Content lambda for the student-activity cart dialog. It picks the message and button texts
 * according to whether the user is a guest. It obtains a callback bound to the view model's
 * navigateToStudentActivity and a DispatchCallable built from the snackbar and fragment. Both are
 * reused from the composer unless their keys changed, and both are passed with the texts to
 * CartComposables.CartDialog.
 */
package com.renneno.ecommerce.ui.modules.cart;

import app.ui.DispatchCallable;

import app.ui.compose.CartComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.n_2;

import pl.com.renneno.ecommerce.R;

import r5.k_2;

import app.util.StringResources;

public final class CartStudentActivitySnackbar implements Function2 {
    public final Boolean isGuest;
    public final CartFragment fragment;
    public final n_2 snackbar;

    public CartStudentActivitySnackbar(Boolean isGuest, CartFragment fragment, n_2 snackbar) {
        this.isGuest = isGuest;
        this.fragment = fragment;
        this.snackbar = snackbar;
    }

    @Override
    public final Object invoke(Object obj, Object obj_2) {
        r5.n_2 it_2 = (r5.n_2) obj;
        int it = ((Number) obj_2).intValue();
        int changed = it & 1;
        if (it_2.O(changed, (it & 3) != 2)) {
            // Unboxing the Boolean field means a null isGuest throws NullPointerException here.
            boolean booleanValue = isGuest;
            // The guest flag chooses both strings. A guest sees the guest text with the login
            // button, anyone else sees the plain text with the check button.
            int text = booleanValue ? R.string.student_snackbar_text_guest : R.string.student_snackbar_text;
            String text2 = StringResources.stringResource(text, it_2);
            String text3 = StringResources.stringResource(booleanValue ? R.string.general_login : R.string.general_check, it_2);
            CartFragment fragment = this.fragment;
            CartViewModel vm = fragment.getViewModel();

            // The callback is rebuilt only when composer.h flags the view model or composer.L
            // returns the k_2.a marker. The 0 passed first matches the method's zero parameters.
            boolean changedKey1Invalid = it_2.h(vm);
            Object it_1 = it_2.L();
            r5.f_2 empty = k_2.a;
            if (changedKey1Invalid || it_1 == empty) {
                CartFragment$collectShowStudentActivityMessage$1$1$1$1$1 it_3 = new CartFragment$collectShowStudentActivityMessage$1$1$1$1$1(0, vm, CartViewModel.class, "navigateToStudentActivity", "navigateToStudentActivity()V", 0);
                it_2.i0(it_3);
                it_1 = it_3;
            }
            Function0 navigateToStudentActivity = (Function0) (q70.f_2) it_1;

            n_2 snackbar = this.snackbar;
            // The non-short-circuit | makes both h calls run every time, so each key is checked
            // even when the first already reports a change.
            boolean changedKey1Invalid_2 = it_2.h(snackbar) | it_2.h(fragment);
            Object it_1_2 = it_2.L();
            if (changedKey1Invalid_2 || it_1_2 == empty) {
                // The DispatchCallable is rebuilt from the current snackbar and fragment whenever
                // either key changed or nothing was stored yet.
                DispatchCallable it_4 = new DispatchCallable(24, snackbar, fragment);
                it_2.i0(it_4);
                it_1_2 = it_4;
            }
            CartComposables.CartDialog(text2, text3, navigateToStudentActivity, (Function0) it_1_2, it_2, 0);
        } else {
            it_2.R();
        }
        return Unit.INSTANCE;
    }
}
