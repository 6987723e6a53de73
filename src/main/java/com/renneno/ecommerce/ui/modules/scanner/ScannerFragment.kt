/*
 * Shows a camera preview that reads EAN barcodes, sends each accepted code to the view model for a
 * product lookup, and shows the view model's messages in a snackbar. The camera can be set up in
 * three places: in onViewCreated when permission is already held, in the permission callback once
 * it is granted, or in onResume when the preview still has no controller. Each detected code goes
 * through processEanResult, which drops it while a snackbar is up or while this fragment is not
 * the resumed, current navigation destination. The message observer and that filter share the
 * snackbar field.
 */
package com.renneno.ecommerce.ui.modules.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.guestorder.EventObserver
import com.renneno.ecommerce.util.analyzer.BarcodeType
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import barcode.BarcodeScannerFactory
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentScannerBinding
import app.navigation3.ScannerViewModel
import app.navigation3.ScannerFragmentBase as BindingFragment

@AndroidEntryPoint
class ScannerFragment : BindingFragment<FragmentScannerBinding>(R.layout.fragment_scanner) {

    override val viewModel by viewModels<ScannerViewModel>()

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeScannerFactory

    /**
     * Holds the last message snackbar so scans can be ignored while it is visible or queued. It is
     * null before any message and after the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts. A denial does nothing and leaves the preview without a camera.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                initializeCamera()
            }
        }

    override fun onDestroyView() {
        // Dropping the reference keeps a snackbar tied to the old view from blocking scans or
        // leaking it.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        // A preview that already has a controller was set up earlier, so returning here avoids
        // binding a second camera controller on every resume.
        if (binding.previewView.controller != null) return
        if (permissionGranted) {
            initializeCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ScannerFragment.viewModel
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            initializeCamera()
        }

        // Each message is stored as well as shown, so processEanResult blocks scans until the
        // snackbar is gone.
        viewModel.liveData.observe(viewLifecycleOwner, EventObserver<String> { message ->
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { it.show() }
        })
    }

    private fun initializeCamera() {
        // The analyzer calls processEanResult once for each EAN it reports.
        val analyzer = barcodeAnalyzerFactory.createAnalyzer(
            barcodeType = BarcodeType.EAN,
            onBarcodeDetected = { ean -> processEanResult(ean) },
        )
        val cameraController = LifecycleCameraController(requireContext())
        // Bound to the view lifecycle so the camera stops with the view, not with the fragment
        // instance.
        cameraController.bindToLifecycle(viewLifecycleOwner)
        // Running the analyzer on the main executor means processEanResult runs on the main
        // thread, where it may read fragment state and the nav controller.
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            analyzer,
        )
        binding.previewView.controller = cameraController
    }

    private fun processEanResult(ean: String) {
        // results are ignored while a snackbar is shown or waiting to be shown
        if (snackbar?.isShownOrQueued == true) return
        // this fragment might be paused and it shouldn't process any result here. It doesn't mean that camera
        // analyze is already completely paused
        if (!isAdded || !isResumed) return
        val backStackEntry = findNavController().currentBackStackEntry
        // this fragment might be in background. It doesn't mean that camera analyze is already completely paused
        if (backStackEntry?.destination?.id != R.id.scanner_fragment) return

        viewModel.loadProductEan(ean)
    }
}
