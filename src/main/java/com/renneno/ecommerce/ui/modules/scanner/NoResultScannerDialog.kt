/*
 * A dialog whose only wiring is giving its button a DismissOrAddReviewClickListener built with
 * this dialog.
 */
package com.renneno.ecommerce.ui.modules.scanner

import android.os.Bundle
import android.view.View
import listeners.DismissOrAddReviewClickListener
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import app.databinding.DialogNoResultScannerBinding

class NoResultScannerDialog : BaseDialogFragment<DialogNoResultScannerBinding>(
    R.layout.dialog_no_result_scanner
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(DismissOrAddReviewClickListener(this))
    }

    companion object {
        /**
         * Exposes DEFAULT_VALUE to Java as a static field on this class rather than through a
         * getter.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
