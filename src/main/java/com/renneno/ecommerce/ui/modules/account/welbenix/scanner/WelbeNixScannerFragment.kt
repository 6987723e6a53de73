/*
 * Runs a camera preview that decodes QR codes, passes each decoded string to the scanner view
 * model, and leaves the screen when the view model emits a scanEvent. The camera starts in
 * onViewCreated when permission is already granted; otherwise it starts after the permission
 * launcher returns true. onResume also starts it if no controller is attached yet. The
 * controller's analyzer calls processQrCodeResult, which passes the value on only while this
 * fragment is attached and navigation is on an allowed destination. onDestroyView stops the active
 * scan and clears it.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.scanner

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeScannerFactory as BarcodeAnalyzerFactory
import screens.ClothesMachineScannerViewModel as WelbeNixScannerViewModel
import com.renneno.ecommerce.R
import com.renneno.ecommerce.util.analyzer.BarcodeType
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineScannerBinding
import fragment.BaseFragment
import javax.inject.Inject
import app.events.EventObserver
import scan.ScanController

@AndroidEntryPoint
class WelbeNixScannerFragment :
    BaseFragment<ClothesMachineScannerBinding>(R.layout.clothes_machine_scanner) {

    override val viewModel by viewModels<WelbeNixScannerViewModel>()

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment is created. A denial leaves the camera off with no further action.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            initializeCamera()
        }
    }

    private var activeScan: ScanController? = null

    override fun onDestroyView() {
        activeScan?.stop(3)
        activeScan = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val permission = ContextCompat.checkSelfPermission(requireContext(), CAMERA)
        // The camera may already be running from onViewCreated
        if (binding.barcodeView.controller != null) {
            return
        }
        if (permission == PackageManager.PERMISSION_GRANTED) {
            initializeCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixScannerFragment.viewModel
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(), CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initializeCamera()
        } else {
            cameraPermissionLauncher.launch(CAMERA)
        }

        viewModel.scanEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    private fun initializeCamera() {
        val analyzer = barcodeAnalyzerFactory.createAnalyzer(BarcodeType.QR, ::processQrCodeResult)
        val builder = LifecycleCameraController(requireContext())
        // Binding to the view lifecycle lets the camera stop and release along with the view.
        builder.bindToLifecycle(viewLifecycleOwner)
        // Results arrive on the main thread, so processQrCodeResult can use the nav controller and
        // view model directly.
        builder.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(requireContext()), analyzer
        )
        binding.barcodeView.controller = builder
    }

    private fun processQrCodeResult(rawValue: String) {
        val allowedFragments = listOf(
            R.id.welbeNixScannerFragment,
            R.id.welbeNixHomeFragment,
        )
        // Frames analysed after navigation leaves these destinations are dropped, so a code cannot
        // trigger loadQrCode from another screen.
        if (isAdded && findNavController().currentDestination?.id in allowedFragments) {
            viewModel.loadQrCode(rawValue)
        }
    }
}
