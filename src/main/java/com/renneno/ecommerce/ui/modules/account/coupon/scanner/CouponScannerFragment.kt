/*
 * Scans EAN barcodes with the camera and sends each detected code to the view model as a discount
 * code. The camera can start from two places: the Dexter permission callback after the view is
 * created, or onResume when permission is already granted. Both paths first check that the camera
 * view has no controller, so only one controller is bound per view. Detected codes are dropped
 * unless the fragment is still attached, still the current destination and not loading, and the
 * code is not blank.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeScannerFactory as BarcodeAnalyzerFactory
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.analyzer.BarcodeType
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import couponscanner.CouponScannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponScannerBinding
import javax.inject.Inject

@AndroidEntryPoint
class CouponScannerFragment : Hilt_CouponScannerFragment() {

    private val viewModelDelegate: CouponScannerViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = viewModelDelegate

    override fun onResume() {
        super.onResume()
        // This covers permission that was granted while the fragment was paused, when the Dexter
        // check in onViewCreated had not started the camera.
        val cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (binding.cameraView.controller == null && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            initializeCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelDelegate
        }

        // If permission is already granted, Dexter calls onPermissionGranted directly, so this
        // also starts the camera on a freshly created view.
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // onResume may already have installed a controller for this view.
                    if (binding.cameraView.controller == null) {
                        initializeCamera()
                    }
                }

                // When permission is denied, the camera stays off and no message is shown.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Hilt fills this field during attach, so it is set before initializeCamera can run from
     * either path.
     */
    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    private fun initializeCamera() = with(binding) {
        val barcodeAnalyzer = barcodeAnalyzerFactory.createAnalyzer(
            barcodeType = BarcodeType.EAN,
            onBarcodeDetected = ::processEanResult
        )

        val cameraController =
            LifecycleCameraController(requireContext()).apply {
                // Bound to the view lifecycle, so the camera stops when the view is destroyed, and
                // a recreated view starts with a null controller and gets a new one.
                bindToLifecycle(viewLifecycleOwner)

                // The main executor runs the analyzer and processEanResult on the main thread,
                // where navigation and view model calls are made.
                setImageAnalysisAnalyzer(
                    ContextCompat.getMainExecutor(requireContext()),
                    barcodeAnalyzer
                )
            }
        binding.cameraView.controller = cameraController
    }

    private fun processEanResult(code: String) {
        // Detection can arrive after the fragment is detached, when findNavController would throw.
        if (isAdded) {
            val currentDestination = findNavController().currentDestination
            currentDestination?.let { destination ->
                if (destination.id == R.id.coupon_scanner_fragment) {
                    // A null isLoading counts as not loading, and while a request runs, further
                    // detections are dropped.
                    viewModelDelegate.takeIf { it.isLoading.value != true && code.isNotBlank() }
                        ?.addDiscountCode(code)
                }
            }
        }
    }
}
