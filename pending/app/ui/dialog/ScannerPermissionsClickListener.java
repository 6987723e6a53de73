/*
 * Handles clicks on the two buttons of the scanner permissions dialog, with kind choosing the
 * action. Kind 0 navigates through NavigationHelper with the action_pop_scanner action. Any other
 * kind builds an APPLICATION_DETAILS_SETTINGS intent for this app's package and hands it to the
 * dialog's Z.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.jalrinia.NavigationHelper;

import com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog;

import app.ui.lambda.a_2;

import pl.com.renneno.ecommerce.R;

import app.util.xc_2;

/**
 * kind is fixed at construction. 0 selects navigation, and every other value selects the settings
 * intent.
 */
public final class ScannerPermissionsClickListener implements View.OnClickListener { public final int kind;

    public final ScannerPermissionsDialog dialog;

    public ScannerPermissionsClickListener(ScannerPermissionsDialog scannerPermissionsDialog, int i) {
        this.kind = i;
        this.dialog = scannerPermissionsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ScannerPermissionsDialog scannerPermissionsDialog = dialog;
                    NavigationHelper.navigate(xc_2.b(scannerPermissionsDialog), new a_2(R.id.action_pop_scanner), null);
                    return;
                }
            default:
                {
                    // Opens the system settings page of this app.
                    ScannerPermissionsDialog scannerPermissionsDialog2 = dialog;
                    Intent e = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The data URI has the scheme "package" and the package name from the dialog's
                    // T() as its scheme-specific part. It has no fragment.
                    e.setData(Uri.fromParts("package", scannerPermissionsDialog2.T().getPackageName(), null));
                    scannerPermissionsDialog2.Z(e);
                    return;
                }
        }
    }
}
