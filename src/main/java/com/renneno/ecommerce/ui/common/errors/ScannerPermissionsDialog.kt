/*
 * Asks for camera access for the scanner. Tapping the image opens this app's system details page,
 * and the button or a back press closes the dialog. Leaving for settings pauses the fragment, so
 * onResume checks the permission again on return and closes the dialog once access is granted.
 */
package com.renneno.ecommerce.ui.common.errors

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScannerPermissionsBindingBase
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
public class ScannerPermissionsDialog : Hilt_ScannerPermissionsDialog(R.layout.dialog_scanner_permissions) {

    /**
     * Casts the inherited binding to the scanner layout's binding type, and throws if it is of
     * another type.
     */
    private val imageBinding get() = binding as ScannerPermissionsBindingBase

    override fun onResume() {
        super.onResume()
        // The permission may have been granted in the system settings meanwhile.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) == PackageManager.PERMISSION_GRANTED) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageBinding.imageView.setOnClickListener {
            startActivity(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package URI with this app's package name selects its own details page.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
            )
        }
        imageBinding.button.setOnClickListener { dismiss() }
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(this, true) {
            // Tied to this fragment's lifecycle, so it is active only while the fragment is
            // started.
            dismiss()
        }
    }
}
