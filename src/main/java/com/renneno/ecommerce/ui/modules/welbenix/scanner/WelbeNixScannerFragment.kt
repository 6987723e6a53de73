/*
 * Scans QR codes with the camera and hands their text to the view model, which emits navigation
 * targets that this fragment follows. The camera starts right away if permission is already
 * granted; otherwise the permission request starts it on approval. onResume also starts it when
 * permission became granted while no controller exists. Decoded frames come back through
 * processQrCodeResult, which ignores them unless this scanner is the current destination and no
 * load is running.
 */
package com.renneno.ecommerce.ui.modules.welbenix.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeScannerFactory as BarcodeAnalyzerFactory
import barcode.BarcodeHandler
import com.renneno.ecommerce.util.analyzer.BarcodeType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentClothesMachineScannerBinding
import fragment.BaseFragment
import javax.inject.Inject
import androidx.lifecycle.Observer as LiveDataObserverWrapper
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerViewModel as ClothesMachineScannerViewModel

@AndroidEntryPoint
class WelbeNixScannerFragment : BaseFragment<FragmentClothesMachineScannerBinding>(R.layout.fragment_clothes_machine_scanner) {

    override val viewModel: ClothesMachineScannerViewModel by viewModels()

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    private var barcodeHandler: BarcodeHandler? = null

    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment is created. If permission is denied, the camera is
     * simply never started.
     */
    private val scanRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            initializeCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        val permissionStatus = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        // Checking for a null controller stops a second controller from being created when
        // onViewCreated or the permission callback has already set one up.
        if (binding.id.controller == null && permissionStatus == PackageManager.PERMISSION_GRANTED) {
            initializeCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // initialize barcode scanner
        val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            initializeCamera()
        } else {
            // need to grant camera permissions
            scanRequest.launch(Manifest.permission.CAMERA)
        }

        viewModel.navigateAction.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper {
                // The view model decides the destination, and each emitted direction is followed
                // as is.
                findNavController().navigate(it)
            }
        )
    }

    override fun onDestroyView() {
        barcodeHandler?.cancel(3)
        barcodeHandler = null
        super.onDestroyView()
    }

    private fun initializeCamera() {
        // The analyzer reports each result to processQrCodeResult, passing null when the content
        // cannot be read.
        val barcodeAnalyzer = barcodeAnalyzerFactory.createAnalyzer(BarcodeType.QR, ::processQrCodeResult)
        LifecycleCameraController(requireContext()).apply {
            // Binding to the view lifecycle rather than the fragment lifecycle releases the camera
            // when the view is destroyed.
            bindToLifecycle(viewLifecycleOwner)
            setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(requireContext()),
                barcodeAnalyzer
            )

            binding.id.controller = this
        }
    }

    private fun processQrCodeResult(rawQr: String?) {
        // The camera keeps delivering frames after a navigation, so results are dropped once the
        // fragment is detached or another destination is on top. This prevents duplicate
        // navigations.
        if (isAdded && findNavController().currentBackStackEntry?.destination?.id in listOf(R.id.welbeNixScannerFragment)) {
            with(viewModel) {
                if (rawQr == null) {
                    rawQrCodeFormatError()
                } else {
                    // A null isLoading counts as idle. While a load is running, later frames of
                    // the same code are ignored instead of starting repeated loads.
                    if (isLoading.value != true) {
                        loadQrCode(rawQr)
                    }
                }
            }
        }
    }
}
