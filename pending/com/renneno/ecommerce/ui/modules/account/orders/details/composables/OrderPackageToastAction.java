/*
 * Invoked as a click action, this builds a block from the package details, clipboard and toast and
 * passes it with the scope to a0.m. Nothing runs in the calling thread beyond creating the block.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.composables;

import android.widget.Toast;

import i7.l0_2;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import orders.PackageDetails;

public final class OrderPackageToastAction implements Function0 {
    public final z_2 scope;
    public final PackageDetails packageDetails;
    public final l0_2 clipboard;
    public final Toast toast;

    public OrderPackageToastAction(z_2 scope, PackageDetails packageDetails, l0_2 clipboard, Toast toast) {
        this.scope = scope;
        this.packageDetails = packageDetails;
        this.clipboard = clipboard;
        this.toast = toast;
    }

    @Override
    public final Object invoke() {
        // The trailing null fills the block's last constructor slot. The three objects are handed
        // over as they are, so the block sees the same clipboard and toast the screen holds.
        OrderDetailsPackageKt$OrderDetailsPackage$1$2$2$1$2$1$1 block = new OrderDetailsPackageKt$OrderDetailsPackage$1$2$2$1$2$1$1(packageDetails, clipboard, toast, null);
        a0.m(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
