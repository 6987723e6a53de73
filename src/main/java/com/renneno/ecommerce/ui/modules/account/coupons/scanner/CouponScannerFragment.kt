/*
 * Shows a camera preview that reads QR codes and passes each code it reads to the view model. If
 * the camera permission is missing, it asks for it first. The camera is set up from onViewCreated,
 * from the permission result, or from onResume when the preview still has no controller, so
 * granting access later still starts it. Each event from the view model shows a snackbar, which is
 * dismissed together with the view.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.scanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeScannerFactory
import com.renneno.ecommerce.util.analyzer.BarcodeType
import com.google.android.material.snackbar.Snackbar
import couponscanner.CouponScannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCouponScannerBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CouponScannerFragment :
    Hilt_CouponScannerFragment(R.layout.fragment_coupon_scanner) {

    override val viewModel: CouponScannerViewModel by viewModels()

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeScannerFactory

    /**
     * Holds only the most recent snackbar, so that onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onDestroyView() {
        // Dismissed and cleared so the field keeps no reference to the destroyed view.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        if (ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initializeCamera()
        } else {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
        // The event's value is not read, so every emission shows the same code-used message.
        viewModel.events.observe(viewLifecycleOwner) { eventsHandler() }
    }

    /** A code the stand-in refused as already used (403): told in a snackbar, and the camera goes on. */
    private fun eventsHandler() {
        snackbar = Snackbar.make(binding.root, R.string.coupon_scanner_code_used, Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun onResume() {
        super.onResume()

        if (ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // An existing controller means the camera is already bound, so it is not rebuilt on
            // every resume.
            if (binding.previewView.controller == null) {
                initializeCamera()
            }
        }
    }

    private fun initializeCamera() {
        val analyzer = barcodeAnalyzerFactory.createAnalyzer(BarcodeType.QR) {
            // Only react while the scanner is the current destination
            if (isAdded && findNavController().currentBackStackEntry?.destination?.id == R.id.coupon_scanner_fragment) {
                // A null result from the analyzer is ignored.
                it?.let { code -> viewModel.loadQrCode(code) }
            }
        }

        LifecycleCameraController(requireContext()).apply {
            // Bound to the view lifecycle, so the camera stops when the view is destroyed even if
            // the fragment instance stays.
            bindToLifecycle(viewLifecycleOwner)
            // The analyzer runs on the main executor, so its callback can check navigation and
            // call the view model without switching threads.
            setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(requireContext()),
                analyzer,
            )
        }.also {
            binding.previewView.controller = it
        }
    }

    /**
     * Created as a property initializer so it is registered before the fragment starts, as
     * registerForActivityResult requires. If access is refused, nothing is started and the preview
     * stays empty.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                initializeCamera()
            }
        }
}
