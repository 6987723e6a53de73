/*
 * Gives ScreenContent's compiled cases one static, plain-typed entry per screen composable, so
 * each case only forwards its view model or state, the Composer and the caller's change flags.
 * Every method passes changed through untouched, except renderContent, which reorders it, and
 * rememberScrollState, which supplies its own flags. Screens built from a view model and the
 * reviews content built from a ready state are both routed here, alongside screen tracking,
 * rendering a hosted dialog or fragment, and remembering a scroll position.
 */
package app.returns2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import com.renneno.ecommerce.analytics.AnalyticsScreenName;
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqComposablesKt;
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogKtKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchViewModel;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersViewModel;
import com.renneno.ecommerce.ui.modules.blog.BlogComposablesKt;
import com.renneno.ecommerce.ui.modules.blog.BlogViewModel;
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogKtKt;
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageViewModel;
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsComposablesKt;
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultScreenKt;
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartScreenKtKt;
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartViewModel;

import app.reviews.ProductReviewsViewModel;
import app.survey.SurveyResultViewModel;
import reviews.ProductReviewsContentState;

/**
 * The compiled calls of {@link ScreenContent}'s cases (composer and flags given): the screens' composables, which take
 * their view models, the reviews' content, the screen tracking, a dialog's or fragment's {@code renderContent}, and
 * Compose's {@code rememberScrollState}.
 */
public final class ScreenContentCalls {
    /**
     * Only static forwarders; never instantiated.
     */
    private ScreenContentCalls() {}

    /**
     * Each screen method hands its view model straight to the screen's composable, which reads its
     * state and events from it.
     */
    public static void ReturnStoreSearchScreen(ReturnStoreSearchViewModel viewModel, Composer composer, int changed) { ReturnStoreSearchScreenKt.ReturnStoreSearchScreen(viewModel, composer, changed); }

    public static void StickersScreen(StickersViewModel viewModel, Composer composer, int changed) { StickersScreenKt.StickersScreen(viewModel, composer, changed); }

    /**
     * Takes the whole reviews view model; ProductReviewsContent below is for callers that already
     * hold the unpacked state.
     */
    public static void ProductReviewsScreen(ProductReviewsViewModel viewModel, Composer composer, int changed) { ProductReviewsComposablesKt.ProductReviewsScreen(viewModel, composer, changed); }

    public static void ProductReviewsContent(ProductReviewsContentState content, Composer composer, int changed) {
        // Unpacks the content holder into the composable's five parameters in its declaration
        // order: state, reviews, navigateToSource, getNavigateToRalbeLio's callback, then the
        // pagination error handler.
        ProductReviewsComposablesKt.ProductReviewsScreenContent(content.getState(), content.getReviews(), content.getNavigateToSource(), content.getNavigateToRalbeLio(), content.getOnPaginationError(), composer, changed);
    }

    public static void SurveyResultScreen(SurveyResultViewModel viewModel, Composer composer, int changed) { SurveyResultScreenKt.SurveyResultScreen(viewModel, composer, changed); }

    public static void FaqScreen(FaqViewModel viewModel, Composer composer, int changed) { FaqComposablesKt.FaqScreen(viewModel, composer, changed); }

    public static void ClaimShippingMethodScreen(ClaimShippingMethodViewModel viewModel, Composer composer, int changed) { ClaimShippingMethodScreenKt.ClaimShippingMethodScreen(viewModel, composer, changed); }

    public static void DeeplinkLanguageDialog(DeeplinkLanguageViewModel viewModel, Composer composer, int changed) { DeeplinkLanguageDialogKtKt.DeeplinkLanguageDialog(viewModel, composer, changed); }

    public static void SurveyStartScreen(SurveyStartViewModel viewModel, Composer composer, int changed) { SurveyStartScreenKtKt.SurveyStartScreen(viewModel, composer, changed); }

    public static void ClaimSolutionDialog(ClaimSolutionViewModel viewModel, Composer composer, int changed) { ClaimSolutionDialogKtKt.ClaimSolutionDialog(viewModel, composer, changed); }

    public static void BlogScreen(BlogViewModel viewModel, Composer composer, int changed) { BlogComposablesKt.BlogScreen(viewModel, composer, changed); }

    /**
     * Forwards the screen name to trackScreen so the case records the screen as viewed.
     */
    public static void TrackScreen(AnalyticsScreenName screenName, Composer composer, int changed) { app.config4.ScreenTrackingKt.trackScreen(screenName, composer, changed); }

    /**
     * The caller passes changed before the composer, but renderContent takes the composer first,
     * so the two are swapped here; the fragment overload below does the same.
     */
    public static void renderContent(app.ui.fragment.ComposeDialogFragment dialog, int changed, Composer composer) { dialog.renderContent(composer, changed); }

    public static void renderContent(app.ui.fragment.ComposeFragment fragment, int changed, Composer composer) { fragment.renderContent(composer, changed); }

    /**
     * Compose's compiled signature adds changed and default masks after the composer: changed 0,
     * and default 1 marks the initial position as defaulted, so the scroll starts at 0.
     */
    public static ScrollState rememberScrollState(Composer composer) { return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1); }
}
