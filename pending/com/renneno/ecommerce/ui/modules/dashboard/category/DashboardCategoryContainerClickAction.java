/*
 * Handles a click on a page container on the dashboard category screen. It asks the view model's
 * link navigator to open the container and passes the result to the view model's navigate. A
 * reference to navigateToUrl, bound to the view model, is passed to openContainer along with the
 * container.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category;

import com.renneno.ecommerce.data.api.models.PageContainer;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import links.QueryLinkNavigator;

public final class DashboardCategoryContainerClickAction implements Function0 {
    public final DashboardCategoryViewModel viewModel;
    public final PageContainer container;

    public DashboardCategoryContainerClickAction(DashboardCategoryViewModel viewModel, PageContainer container) {
        this.viewModel = viewModel;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        DashboardCategoryViewModel viewModel = this.viewModel;
        QueryLinkNavigator linkNavigator = viewModel.linkNavigator;
        // A new reference is built on each click and bound to this viewModel, so any URL it
        // receives goes to that instance's navigateToUrl.
        DashboardCategoryViewModel$onContainerClick$1$1 navigateToUrl = new DashboardCategoryViewModel$onContainerClick$1$1(1, viewModel,
                DashboardCategoryViewModel.class, "navigateToUrl", "navigateToUrl(Ljava/lang/String;)V", 0);
        // Here openContainer is called in static form with a trailing 4. The element click handler
        // instead calls openElement as an instance method with false.
        BaseViewModel.navigate(viewModel, QueryLinkNavigator.openContainer(linkNavigator, container, navigateToUrl, 4));
        return Unit.INSTANCE;
    }
}
