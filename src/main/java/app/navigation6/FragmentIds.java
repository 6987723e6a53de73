/*
 * Two fixed lists of navigation destination ids, built once at class load: six top-level screens
 * in one and four cart and login screens in the other.
 */
package app.navigation6;

import java.util.List;

import kotlin.collections.CollectionsKt;

import pl.com.renneno.ecommerce.R;

public abstract class FragmentIds {
    /**
     * Order follows the listOf arguments, and listOf with several elements gives a fixed-size
     * list, so ids cannot be added later.
     */
    public static final List topLevelFragmentIds = CollectionsKt.listOf(Integer.valueOf(R.id.onboard_fragment), Integer.valueOf(R.id.dashboard_fragment), Integer.valueOf(R.id.account_fragment), Integer.valueOf(R.id.taxonomy_fragment), Integer.valueOf(R.id.renneno_events_fragment), Integer.valueOf(R.id.cart_fragment));
    public static final List checkoutFragmentIds = CollectionsKt.listOf(Integer.valueOf(R.id.login_consents_fragment), Integer.valueOf(R.id.availability_size_chooser_fragment), Integer.valueOf(R.id.cart_new_address_fragment), Integer.valueOf(R.id.cart_invoice_address_fragment));
}
