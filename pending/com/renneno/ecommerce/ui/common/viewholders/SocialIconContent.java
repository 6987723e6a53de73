/*
 * Function2 that, given a composer and an int of flags, passes the held SocialIcon's iconRes
 * (resolved through da_2.e) and contentDescription to n4.g_2.c, or calls R when the O check fails.
 */
package com.renneno.ecommerce.ui.common.viewholders;

import g6.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.n_2;

import t4.w1_2;

import app.util.da_2;

public final class SocialIconContent implements Function2 {

    public final SocialIcon icon;

    public SocialIconContent(SocialIcon icon) {
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return m(obj, obj2);
    }

    public final Object m(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        int intValue = (Integer) obj2;
        // For intValue = 2 the second argument is false; for any other value of the low two bits
        // it is true.
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            SocialIcon socialIcon = this.icon;
            n4.g_2.c(da_2.e(socialIcon.iconRes, 0, composer), socialIcon.contentDescription, w1_2.n(l_2.b, 24), null, null, 0.0F, null, composer, 392, 120);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
