/*
 * Zero-argument callback that sends one fixed event to the donation start view model, picked by
 * the index given at construction, and returns Unit so it fits where a Kotlin () -> Unit is
 * expected.
 */
package app.donation3;

import com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel;
import donationstart.ConfirmSheetDismissed;
import donationstart.DonationPromptDismissed;
import donationstart.RetryClicked;
import donationstart.SendClothesClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DonationStartClickHandler implements Function0 {
    public final int index;
    public final DonationStartViewModel viewModel;

    @Override
    public final Object invoke() {
        // Index 0 sends the send-clothes click, 1 the confirm-sheet dismissal and 2 the prompt
        // dismissal; any other value, including a negative one, falls through to the retry event.
        switch (index) {
            case 0:
                viewModel.handleEvent(SendClothesClicked.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                viewModel.handleEvent(ConfirmSheetDismissed.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                viewModel.handleEvent(DonationPromptDismissed.INSTANCE);
                return Unit.INSTANCE;

            default:
                viewModel.handleEvent(RetryClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public DonationStartClickHandler(DonationStartViewModel donationStartViewModel, int i) {
        this.index = i;
        this.viewModel = donationStartViewModel;
    }
}
