/*
 * Scans discount codes with the camera: after camera permission is granted, a controller tied to
 * the view lifecycle feeds frames to an analyzer built by the injected factory. Each decoded code
 * goes to the view model, but only while this screen is still the current navigation destination.
 * Permission is requested in onViewCreated. onResume re-checks it and starts the camera only when
 * no controller is set yet, so a grant that arrives after the first check still starts the camera.
 */
package com.renneno.ecommerce.ui.modules.coupon.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EanAnalyzerFactory
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BindingFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentCouponScannerBinding

@AndroidEntryPoint
class CouponScannerFragment :
    BindingFragment<FragmentCouponScannerBinding, CouponScannerViewModel>(
        R.layout.fragment_coupon_scanner,
        29
    ) {

    override val viewModel: CouponScannerViewModel by viewModels()

    @Inject
    lateinit var eanAnalyzerFactory: EanAnalyzerFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Only the granted callback starts the camera; a denial leaves the preview without a
        // controller until a later resume finds the permission held.
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        initializeCamera()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) = Unit

                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // Continuing the token shows the system dialog again instead of a custom
                        // rationale; left uncalled, the request would stay pending and the camera
                        // would never start.
                        token?.continuePermissionRequest()
                    }
                }
            )
            .check()
    }

    override fun onResume() {
        super.onResume()
        val cameraAccessGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        // The null check stops each resume from replacing a controller that the permission
        // callback or an earlier resume already set.
        if (binding.cameraView.controller == null && cameraAccessGranted) {
            initializeCamera()
        }
    }

    /**
     * Binding to viewLifecycleOwner starts and stops the camera with the view. The analyzer runs
     * on the main executor, so processEanResult and the view model's LiveData writes happen on the
     * main thread.
     */
    fun initializeCamera() {
        val eanAnalyzer = eanAnalyzerFactory.create(::processEanResult)
        binding.cameraView.setController(
            LifecycleCameraController(requireContext()).apply {
                bindToLifecycle(viewLifecycleOwner)
                setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(requireContext()), eanAnalyzer)
            }
        )
    }

    private fun processEanResult(code: String) {
        // Only react while this screen is attached and is the current destination
        if (isAdded && findNavController().currentDestination?.id == R.id.couponScannerFragment) {
            viewModel.addDiscountCode(code)
        }
    }

    companion object
}
