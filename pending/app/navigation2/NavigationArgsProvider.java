/*
 * Resolves one value on demand, choosing how to compute it from a numeric kind fixed at
 * construction. Most kinds read a fragment's Bundle field X and fail fast when it is null. Four
 * kinds look up an entry by a resource id through xc_2. The other kinds derive a color from scroll
 * offsets, group a list of entries by key, or build and configure a map camera state. The instance
 * never changes, so each invoke recomputes from the current state of target instead of caching.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.start.ReturnStartDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment;
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment;
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateFragment;
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment;
import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamFragment;
import com.renneno.ecommerce.ui.modules.cart.CartFragment;
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment;
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment;
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragment;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment;
import com.renneno.ecommerce.ui.modules.receipt.scanner.error.ReceiptErrorDialogFragment;

import i4.g0_2;
import i4.k0_2;
import i4.o0_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import l4.s_2;

import app.media.MapLambdaFunction;

import n6.i0_2;

import app.ui.layout.d7;
import app.ui.layout.h7_2;
import app.ui.layout.j4_2;
import app.ui.layout.k5_2;

import p70.k_2;

import pl.com.renneno.ecommerce.R;

import r5.j0_2;
import r5.u0_2;

import app.util.xc_2;

/**
 * Implements Function0 so it can be passed wherever an argument-free supplier is expected; invoke
 * returns Object, and callers must cast it to the type their kind produces.
 */
public final class NavigationArgsProvider implements Function0 {
    /**
     * Kinds 0 to 17 each have their own case, and every other value, including negatives, falls to
     * the CartFragment lookup.
     */
    public final int kind;
    /**
     * Its runtime class must match the type the chosen kind casts to, or invoke throws
     * ClassCastException; nothing checks this at construction.
     */
    public final Object target;

    public NavigationArgsProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Fragment fragment = (ReceiptErrorDialogFragment) target;
                // X is read on every call rather than captured, so a Bundle set after construction
                // is seen; a null value throws IllegalStateException naming the fragment instead
                // of returning null.
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 1: {
                k5_2 behavior = (k5_2) target;
                j4_2 scrollState = behavior.k;
                float zero = 0.0F;
                h7_2 offsets;
                float limit;
                float fraction;
                // Each link is checked before use, and a limit of exactly 0 is excluded so the
                // division by offsets.a below cannot divide by zero; any missing link gives
                // fraction 0.
                if (scrollState != null && (offsets = scrollState.a) != null && (limit = offsets.a) != 0.0F) {
                    fraction = 1 - k_2.b(limit - offsets.b.j(), offsets.a, 0.0F) / offsets.a;
                } else {
                    fraction = 0.0F;
                }
                d7 colors = behavior.j;
                // Snaps to two states instead of blending gradually: a fraction of 0.005 gives 0.0
                // and 0.02 gives 1.0, so only those two inputs ever reach s_2.b.a.
                float transition = fraction > 0.01F ? 1.0F : zero;
                long from = colors.a;
                long to = colors.b;
                long color = i0_2.p(s_2.b.a(transition), from, to);
                return new n6.s_2(color);
            }
            case 2: {
                Fragment fragment = (NoInternetFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 3: {
                Fragment fragment = (ProductAvailabilityDuplicateFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 4: {
                Fragment fragment = (ProductEasterEggDialogFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 5: {
                Fragment fragment = (ProductAvailabilitySuccessFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 6: {
                Fragment fragment = (NoAvailableWishListError) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 7: {
                // Groups the entries by key; entries sharing a key are collected into a list.
                ArrayList items = ((u0_2) target).a;
                int size = items.size();
                // Sized to the entry count, which is the most distinct keys the loop can produce.
                k0_2 map = new k0_2(size);
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    j0_2 entry = (j0_2) items.get(i);
                    Object value = entry;
                    Object data = entry.b;
                    int id = entry.a;
                    Object key;
                    // An entry with data is keyed by both id and data, so two entries with the
                    // same id but different data land in separate groups; an entry with null data
                    // is keyed by its boxed id alone.
                    if (data != null) {
                        key = new r5.i0_2(id, entry.b);
                    } else {
                        key = id;
                    }
                    // A negative result marks the key as absent, and its bitwise complement is the
                    // slot to insert at; a non-negative result is the slot holding the current
                    // value.
                    int index = map.f(key);
                    int absent;
                    if (index < 0) {
                        absent = 1;
                    } else {
                        absent = 0;
                    }
                    Object existing;
                    if (absent != 0) {
                        existing = null;
                    } else {
                        existing = map.c[index];
                    }
                    // A key's first entry is stored bare, the second replaces it with a g0_2 of
                    // capacity 2 holding both, and later ones are appended to that list. For ids
                    // 3, 3, 5 with null data, key 3 ends with a list of the first two entries and
                    // key 5 with the third entry alone.
                    if (existing != null) {
                        if (existing instanceof g0_2) {
                            g0_2 list = (g0_2) existing;
                            list.g(value);
                            value = list;
                        } else {
                            Object[] emptyArray = o0_2.a;
                            g0_2 list = new g0_2(2);
                            list.g(existing);
                            list.g(value);
                            value = list;
                        }
                    }
                    // For an absent key both the key and value arrays are written at the
                    // complemented slot; for a present key only the value is replaced, keeping the
                    // stored key.
                    if (absent != 0) {
                        int slot = ~index;
                        map.b[slot] = key;
                        map.c[slot] = value;
                    } else {
                        map.c[index] = value;
                    }
                }
                return new t5.a_2(map);
            }
            case 8:
                // Looks up R.id.product_card_fragment through the object xc_2.b returns for this
                // fragment; kinds 12 and 17 and the default branch follow the same pattern with
                // their own ids.
                return xc_2.b((ProductCardGalleryFragment) target).b.e(R.id.product_card_fragment);
            case 9: {
                Fragment fragment = (DashboardCategoryFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 10: {
                Fragment fragment = (ReturnStartDialogFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 11: {
                com.google.maps.android.compose.a_2 cameraPositionState = t30.a_2.a();
                ((MapLambdaFunction) target).invoke(cameraPositionState);
                return cameraPositionState;
            }
            case 12:
                return xc_2.b((TelnoBexFragment) target).b.e(R.id.telnoBexFragment);
            case 13: {
                Fragment fragment = (LandingPageFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 14: {
                Fragment fragment = (BasketballTeamFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 15: {
                Fragment fragment = (ReturnStoreSuccessFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 16: {
                Fragment fragment = (StickersErrorFragment) target;
                Bundle bundle = fragment.X;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 17:
                return xc_2.b((InboxFragment) target).b.e(R.id.inbox_fragment);
            default:
                // Reached for kind 18 and every value without its own case, so any such target
                // must be a CartFragment.
                return xc_2.b((CartFragment) target).b.e(R.id.cart_nav_graph);
        }
    }
}
