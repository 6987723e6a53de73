/*
 * Runs one of four small state updates on the object held in repository, picked by the action code
 * it was built with. Code 0 lowers a loading counter by one, 1 sets a loading flag to false, 2
 * stores an empty cart id, and every other code sets a subscribed flag to false.
 */
package app.account.change;

import androidx.lifecycle.n0_2;

import com.renneno.ecommerce.data.repositories.CartRepository;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel;
import com.renneno.ecommerce.ui.modules.availability.showroom.AvailabilityShowroomViewModel;
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterViewModel;

public final class ActionRunnable implements d60.a_2 {
    public final int action;
    /**
     * Typed as Object, so run() casts it to the class its action code expects; a mismatched pair
     * throws ClassCastException.
     */
    public final Object repository;

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.repository = obj;
    }

    @Override
    public final void run() {
        n0_2 loadingCounter;
        switch (this.action) {
            case 0:
                NewAddressViewModel newAddressViewModel = (NewAddressViewModel) this.repository;
                loadingCounter = newAddressViewModel.loadingCounter;
                Integer num = (Integer) loadingCounter.d();
                // A null count stays null rather than becoming a number; otherwise a count of 3 is
                // passed on as 2.
                loadingCounter.j(num != null ? Integer.valueOf(num.intValue() - 1) : null);
                return;
            case 1:
                AvailabilityShowroomViewModel availabilityShowroomViewModel = (AvailabilityShowroomViewModel) this.repository;
                availabilityShowroomViewModel.loading.j(Boolean.FALSE);
                return;
            case 2:
                ((CartRepository) this.repository).storage.setCartId("");
                return;
            // Any code outside 0 to 2 lands here.
            default:
                NewsletterViewModel newsletterViewModel = (NewsletterViewModel) this.repository;
                newsletterViewModel.subscribedMutable.j(Boolean.FALSE);
                return;
        }
    }
}
