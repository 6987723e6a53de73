/*
 * Packs the arguments of ten different composable calls into one Function2 so they can be held and
 * invoked later. A kind number picks the target, and four untyped slots plus a boolean flag carry
 * its arguments; invoke casts the slots back to the types that kind expects. Constructors either
 * take the kind explicitly or fix it (3, 4, 6 and 9), and each stores its values in the slots the
 * matching invoke branch reads. Kinds 1, 3 and 8 read changed bits from invoke's second argument
 * and test them before drawing; the others compute them from a constant and forward directly.
 */
package app.cart;

import androidx.compose.material3.u_2;

import app.ui5.ListItemKt;
import app.dialog.DialogButtonsSingletons;
import app.event2.EventItemUiModel;
import app.theme.ButtonColorSet;
import app.ui.TextLambda;
import app.wishlist.WishlistItemUiModel;

import com.renneno.ecommerce.data.api.models.Address;
import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt;
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogKt;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesScreenKt;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import g6.o_2;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import n6.m0;

import app.ui.layout.h6_2;
import app.ui.layout.s4_2;
import app.ui.layout.t_2;

import r5.n_2;
import r5.v0_2;

import t4.r1;
import t4.s1_2;

public final class ContentLambda
        implements Function2 {
    /**
     * Chooses the invoke branch; slot types depend on it, so a constructor and its branch must
     * agree, or invoke fails with ClassCastException.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Untyped argument slots. For example, kind 0 expects a Product, a List and two Function1
     * callbacks in first to fourth, and kind 5 expects two Strings, a ZonedDateTime and a
     * modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Generic form for callers that pass the slots in order with an explicit kind.
     */
    public ContentLambda(int kind, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same slot order as the generic constructor, with the first value typed as Serializable and
     * the kind given last.
     */
    public ContentLambda(Serializable serializable, Object second, boolean flag, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = serializable;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 6: the receiver goes in first, and invoke later calls its a method with the flag,
     * state, colors and style.
     */
    public ContentLambda(u_2 receiver, boolean flag, r4.j_2 state, h6_2 colors, m0 style, int changed) {
        this.kind = 6;
        u_2 defaultValue = u_2.a;
        u_2 sameDefaultValue = u_2.a;
        this.first = receiver;
        this.flag = flag;
        this.second = state;
        this.third = colors;
        this.fourth = style;
    }

    /**
     * Fixes kind 3 for a wishlist item; the three callbacks fill second to fourth in the order
     * given.
     */
    public ContentLambda(WishlistItemUiModel item, boolean flag, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback) {
        this.kind = 3;
        this.first = item;
        this.flag = flag;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = thirdCallback;
    }

    /**
     * Takes an explicit kind for layouts whose first value is followed by two callbacks and a
     * modifier, the order in which kinds 2 and 7 read them.
     */
    public ContentLambda(Object first, boolean flag, Function0 firstCallback, Function0 secondCallback, o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = modifier;
    }

    /**
     * Fixes kind 9, which the default branch handles. The slots are filled out of parameter order
     * (callback in fourth, list in second, onSelect in third), and the default branch reads them
     * from those same slots, so both must change together.
     */
    public ContentLambda(String text, Function0 callback, List list, Function1 onSelect, boolean flag, int changed) {
        this.kind = 9;
        this.first = text;
        this.fourth = callback;
        this.second = list;
        this.third = onSelect;
        this.flag = flag;
    }

    /**
     * Fixes kind 4; the flag is the first parameter here and is also passed first to the preview
     * dialog in invoke.
     */
    public ContentLambda(boolean flag, LoyaltyCardTemplateUiModel loyaltyCardTemplateUiModel, String text, Function0 firstCallback, Function0 secondCallback, int changed) {
        this.kind = 4;
        this.flag = flag;
        this.first = loyaltyCardTemplateUiModel;
        this.second = text;
        this.third = firstCallback;
        this.fourth = secondCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        boolean flag = this.flag;
        boolean skippedValue = false;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Product product = (Product)first;
                List list = (List)second;
                Function1 firstCallback = (Function1)third;
                Function1 secondCallback = (Function1)fourth;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(1);
                AddedToCartScreenKt.AddedToCartContent(product, list, this.flag, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClose = (Function0)first;
                String secondaryLabel = (String)second;
                Function0 onSecondary = (Function0)third;
                Function0 onPrimary = (Function0)fourth;
                n_2 composer = (n_2)object;
                int changed = (Integer)object2;
                // The second condition is false only when the low two bits equal 2. For example,
                // changed 3 gives (1, true), while changed 2 gives (0, false) and reaches
                // composer.R() in the else branch.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // With flag set, a row is built holding an optional secondary text button and
                    // a primary button; without it, only a single button calling onClose is drawn.
                    if (flag) {
                        composer.X(1343420244);
                        s1_2 measurePolicy = r1.a(t4.i_2.a, g6.c_2.B0, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        v0_2 localMap = composer.l();
                        o_2 modifier = androidx.compose.ui.b_2.c(g6.l_2.b, composer);
                        h7.c_2.s.getClass();
                        Function0 factory = androidx.compose.ui.node.d_2.b;
                        composer.b0();
                        // composer.S decides whether composer.k receives the node factory or
                        // composer.l0 is called; one of the two always runs before the calls
                        // below.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.l0();
                        }
                        // These five calls follow the k or l0 call and pass, in order, the measure
                        // policy, the local map, the hash of composer.T, the d_2.h entry and the
                        // modifier built above.
                        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer);
                        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer);
                        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g);
                        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer);
                        r5.i_2.x(modifier, androidx.compose.ui.node.d_2.d, composer);
                        // the secondary text button is only shown for a non-blank label
                        if (!StringsKt.K(secondaryLabel)) {
                            // Each branch calls composer.X with its own constant, and the single
                            // composer.p(false) after the if runs for either one.
                            composer.X(-232473651);
                            s4_2.e(onSecondary, null, false, null, null, DialogButtonsSingletons.textButtonContent, composer, 1572864, 62);
                        } else {
                            composer.X(-236973239);
                        }
                        composer.p(false);
                        // The primary button is emitted after the optional secondary one and is
                        // drawn whatever the label, calling onPrimary.
                        androidx.compose.material3.a_2.c(onPrimary, null, false, null, null,
                                t4.c_2.g(0.0F, 0.0F, 16, 0.0F, 11), DialogButtonsSingletons.buttonContent, composer, 817889280, 382);
                        // The flag branch ends with two p calls, one more than the else branch,
                        // which ends with a single p(false).
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.X(1344473624);
                        s4_2.e(onClose, null, false, null, null, DialogButtonsSingletons.singleButtonContent, composer, 1572864, 62);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Address address = (Address)first;
                Function0 firstCallback = (Function0)second;
                Function0 secondCallback = (Function0)third;
                o_2 modifier = (o_2)fourth;
                n_2 composer = (n_2)object;
                // Kinds 2 and 7 derive changed from 24577 instead of 1; like the other
                // constant-based branches, they ignore object2.
                int changed = r5.i_2.A(24577);
                CartOverviewAddressesScreenKt.AddressItem(address, this.flag, firstCallback, secondCallback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                WishlistItemUiModel item = (WishlistItemUiModel)first;
                Function0 firstCallback = (Function0)second;
                Function0 secondCallback = (Function0)third;
                Function0 thirdCallback = (Function0)fourth;
                n_2 composer = (n_2)object;
                int changed = (Integer)object2;
                // Same gating as kind 1: when the low bits equal 2, the wishlist item is not drawn
                // and composer.R() runs instead.
                if (composer.O(1 & changed, (changed & 3) != 2)) {
                    WishlistScreens.WishlistItem(item, this.flag, firstCallback, secondCallback, thirdCallback, null, composer, 0, 32);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LoyaltyCardTemplateUiModel model = (LoyaltyCardTemplateUiModel)first;
                String text = (String)second;
                Function0 firstCallback = (Function0)third;
                Function0 secondCallback = (Function0)fourth;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(1);
                LoyaltyTemplatePreviewDialogKt.LoyaltyTemplatePreviewDialog(this.flag, model, text, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                String title = (String)first;
                String description = (String)second;
                ZonedDateTime time = (ZonedDateTime)third;
                o_2 modifier = (o_2)fourth;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(1);
                CouponDetailsDialogKt.CouponDetailsContent(title, description, this.flag, time, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                u_2 receiver = (u_2)first;
                r4.j_2 state = (r4.j_2)second;
                h6_2 colors = (h6_2)third;
                m0 style = (m0)fourth;
                u_2 defaultValue = u_2.a;
                u_2 sameDefaultValue = u_2.a;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(114822145);
                // Forwards to the stored receiver's own a method rather than to a top-level
                // function, with the changed value derived from 114822145.
                receiver.a(this.flag, state, colors, style, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                EventItemUiModel event = (EventItemUiModel)first;
                Function0 firstCallback = (Function0)second;
                Function0 secondCallback = (Function0)third;
                o_2 modifier = (o_2)fourth;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(24577);
                ListItemKt.EventListItem(event, this.flag, firstCallback, secondCallback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                ButtonColorSet colorSet = (ButtonColorSet)first;
                Function0 onClick = (Function0)second;
                o_2 modifier = (o_2)third;
                String text = (String)fourth;
                n_2 composer = (n_2)object;
                int changed = (Integer)object2;
                // The ternary reduces to the same test as kinds 1 and 3, since skippedValue is
                // always false.
                if (composer.O(changed & 1, (changed & 3) != 2 ? true : skippedValue)) {
                    // The flag selects the color pair: true uses selectedContainer and
                    // selectedContent, false uses container and content, so one stored
                    // ButtonColorSet serves both states.
                    t_2 buttonColors = s4_2.p(flag ? colorSet.selectedContainer : colorSet.container, flag ? colorSet.selectedContent : colorSet.content, composer, 0, 12);
                    // The button label is a TextLambda over the stored text with kind 11, wrapped
                    // by z5.f_2.c with the key -1307583008.
                    s4_2.b(onClick, modifier, false, b5.e_2.a(4), buttonColors, null, null,
                            z5.f_2.c(-1307583008, new TextLambda(text, 11), composer), composer, 100663296, 228);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 9 and any kind without its own case, such as 10; the values are read
            // from the slots the kind-9 constructor filled.
            default: {
                String text = (String)first;
                Function0 callback = (Function0)fourth;
                List list = (List)second;
                Function1 onSelect = (Function1)third;
                n_2 composer = (n_2)object;
                int changed = r5.i_2.A(1);
                ContactScreenKt.ContactContent(text, callback, list, onSelect, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
