/*
 * Draws one of many small composables, each of which takes a single click callback, chosen by a
 * number fixed at construction. The Compose runtime calls it with the composer and the
 * changed-flag bits, and it switches on kind. Most cases hand the callback to a named screen
 * composable together with a fresh changed value. A few build a button in place and read the flags
 * to skip work when nothing changed. Every case returns Unit, and any kind outside 0 to 28 draws
 * the survey photo picker.
 */
package app.guestorder;

import androidx.compose.ui.graphics.Shape;
import app.guestorder.ComposeLambdaCalls.CornerShapes;

import androidx.compose.ui.Modifier;
import app.guestorder.ComposeLambdaCalls.ModifierCompanion;

import theme.AppColors;

import app.ui.compose4.TitleBarAndButtonKt;
import app.guestorder.ComposeLambdaCalls.ButtonsKt;

import app.compose.lambdas.AccountComponents;

import app.navigation.IconLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.layout.AppButtonColors;
import app.ui.layout.AppButtonDefaults;
import androidx.compose.material3.ButtonColors;
import app.guestorder.ComposeLambdaCalls.ButtonDefaults;
import app.guestorder.ComposeLambdaCalls.IconButtons;

import app.guestorder.ComposeLambdaCalls.ComposerUtils;
import androidx.compose.runtime.Composer;

import app.guestorder.PaddingValues2;
import app.guestorder.ComposeLambdaCalls.SizeModifiers;

import app.util.ComponentUtils;
import app.util.CouponScreens;
import app.util.StringResources;

import app.ui5.BasketballStartScreen;
import app.ui5.EmptyResultsView;
import app.ui5.FilterSuccessView;
import app.ui5.GameIntroScreen;

import app.loyalty.qr.QrCodeComposables;

import app.guestorder.ComposeLambdaCalls.ComposableSingletons;

import app.guestorder.ComposeLambdaCalls.Destinations;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKtKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoBarsKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.end.PrileRaEndScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoKtKt;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionScreenKtKt;

/**
 * Composable content taking a single click callback; {@code kind} selects what is drawn.
 */
public final class ComposeLambdaDispatcher implements Function2 {

    /**
     * Selects what is drawn. Read on every invocation and never changed.
     */
    public final int kind;
    /**
     * The click callback passed to whatever is drawn. Only case 14 checks it for null; every other
     * case passes it straight on.
     */
    public final Function0 content;

    public ComposeLambdaDispatcher(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Behaves like the two-argument constructor. The first int is not stored.
     */
    public ComposeLambdaDispatcher(int ignored, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        // The second argument is unboxed, so it must be an Integer. Its bits are read only by the
        // cases that draw in place.
        int $changed = (Integer) o2;
        switch (kind) {
            case 0:
                // Low bits equal to 2 mean the caller reports no change, so shouldExecute may
                // decline and the group is skipped. Values 0, 1 or 3 in those bits mark the
                // parameters as changed, so the button is drawn.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The label is read from string resources inside composition, through the
                    // composer.
                    String title = StringResources.stringResource(pl.com.renneno.ecommerce.R.string.returns_guest_confirm_title, $composer);
                    TitleBarAndButtonKt.AppButton(content, title, null, 0, false, null, null, null, $composer, 0, 252);
                } else {
                    // Skipping leaves the previously drawn button in place instead of drawing it
                    // again.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Delegating cases pass updateChangedFlags(1) instead of forwarding $changed, so
                // the callee makes its own skip decision.
                AccountScreenKt.SignInButton(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AccountScreenKt.SignUpButton(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                AccountScreenKt.GuestOrderButton(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                RmaHistoryScreenKt.RmaHistoryTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                LoyaltyCardPreviewScreenKt.LoyaltyCardPreviewTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                CartOverviewComposables.CartOverviewTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The icon button gets a fixed size of 24 on the base Modifier and draws the
                    // QR code icon content.
                    Modifier modifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 24);
                    IconButtons.IconButton(content, modifier, false, null, null, QrCodeComposables.iconContent, $composer, 1572912, 60);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                RmaInfoBarsKt.RmaInfoTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                RmaInfoBarsKt.RmaInfoCloseButton(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String title = StringResources.stringResource(pl.com.renneno.ecommerce.R.string.clothes_giving_away_start_title_without, $composer);
                    float minHeight = AppButtonDefaults.minHeight;
                    long color;
                    // The colors call gets white as its first color argument and 0L as its second.
                    // The color local passes black as both the third and the fourth.
                    AppButtonColors colors = AppButtonDefaults.colors(AppColors.white(), 0L, color = AppColors.black(), color, $composer, 50);
                    // Unlike case 0, this button passes the custom colors built just above.
                    TitleBarAndButtonKt.AppButton(content, title, null, 0, false, null, colors, null, $composer, 24576, 172);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                FilterSuccessView.showFilterSuccess(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                EmptyResultsView.showEmptyResults(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    PaddingValues2 contentPadding = ButtonDefaults.a;
                    // The button has a black container and white content. The two 0L arguments are
                    // passed unchanged.
                    ButtonColors colors = ButtonDefaults.buttonColors(AppColors.black(), AppColors.white(), 0L, 0L, $composer, 12);
                    Shape shape = CornerShapes.square;
                    float horizontal = 16;
                    float vertical = 8;
                    // The horizontal value 16 goes in the first and third slots, and the vertical
                    // value 8 in the second and fourth.
                    PaddingValues2 padding = new PaddingValues2(horizontal, vertical, horizontal, vertical);
                    // Uses the square corner shape and the colors above, with its label taken from
                    // ComposableSingletons.buttonContent.
                    androidx.compose.material3.ButtonKt.Button(content, null, false, shape, colors, null, null, padding, null,
                            ComposableSingletons.buttonContent, $composer, 817889280, 358);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Function0 onClick = content;
                    // A null callback draws no close button. Each branch opens a replace group
                    // with its own key, so the composer can tell the two layouts apart when the
                    // callback switches between null and non-null.
                    if (onClick != null) {
                        $composer.startReplaceGroup(1781928796);
                        IconButtons.IconButton(onClick, null, false, null, null, ButtonsKt.closeIcon, $composer, 1572864, 62);
                    } else {
                        $composer.startReplaceGroup(1779614429);
                    }
                    // Closes whichever replace group was opened above. Both branches open one, so
                    // this call is always balanced.
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                AccountComponents.AccountTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                GameIntroScreen.showGameIntro(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Same icon button call as case 14 but with the navigation icon content and no
                    // null check on the callback.
                    IconButtons.IconButton(content, null, false, null, null, IconLambdas.iconContent, $composer, 1572864, 62);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                AddressScreenKtKt.EmptyState(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                ReturnReasonScreenKt.ReturnReasonTopBar(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                ComponentUtils.BackButton(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 21:
                CouponScreens.INSTANCE.GuestCouponDialog(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String title = StringResources.stringResource(pl.com.renneno.ecommerce.R.string.order_details_cancel_order, $composer);
                    // A plain app button labelled with the order cancel string and default colors.
                    TitleBarAndButtonKt.AppButton(content, title, null, 0, false, null, null, null, $composer, 24576, 236);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                PrileRaEndScreenKt.GameOverContent(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                // Identical to case 10: the same title resource and the same white and black
                // colors.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String title = StringResources.stringResource(pl.com.renneno.ecommerce.R.string.clothes_giving_away_start_title_without, $composer);
                    float minHeight = AppButtonDefaults.minHeight;
                    long color;
                    AppButtonColors colors = AppButtonDefaults.colors(AppColors.white(), 0L, color = AppColors.black(), color, $composer, 50);
                    TitleBarAndButtonKt.AppButton(content, title, null, 0, false, null, colors, null, $composer, 24576, 172);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                BasketballStartScreen.showBasketballStart(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    float horizontal = 16;
                    float vertical = 8;
                    PaddingValues2 padding = new PaddingValues2(horizontal, vertical, horizontal, vertical);
                    // Same 16 and 8 padding as case 13, but shape and colors are passed as null
                    // here, and the label comes from Destinations.buttonContent.
                    androidx.compose.material3.ButtonKt.Button(content, null, false, null, null, null, null, padding, null,
                            Destinations.buttonContent, $composer, 817889280, 382);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ProductReturnInfoKtKt.ReturnInfoBody(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                ProductReturnInfoKtKt.ReturnsProcedure(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached by any kind outside 0 to 28, for example 29 or -1.
                SurveyQuestionScreenKtKt.imagePickerAddPhoto(content, $composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
