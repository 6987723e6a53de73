/*
 * Bottom sheet dialog built on the coupons-merge layout. Once the base class has created the view,
 * it attaches a CouponsMergeClickListener to the binding's action button. The listener gets this
 * dialog and the number 22.
 */
package com.renneno.ecommerce.ui.modules.welbenix.coupons.merge;

import android.os.Bundle;
import android.view.View;


import bottomsheet.BaseBottomSheetDialog;

import databinding.BottomDialogClothesMachineCouponsMergeBinding;

import pl.com.renneno.ecommerce.R;

public final class WelbeNixCouponsMergeDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;

    public WelbeNixCouponsMergeDialog() {
        super(R.layout.bottom_dialog_clothes_machine_coupons_merge, 1);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the base class inflated the layout passed to its constructor. This runs
        // after super.onViewCreated, so it follows the base's own setup.
        BottomDialogClothesMachineCouponsMergeBinding binding =
                (BottomDialogClothesMachineCouponsMergeBinding) requireBinding();
        binding.actionButton.setOnClickListener(new CouponsMergeClickListener(this, 22));
    }
}
