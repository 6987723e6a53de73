/*
 * Handles a click on a single element inside a page container on the dashboard category screen. It
 * gives the container, the element and a bound navigateToUrl reference to the view model's link
 * navigator, then passes the result to navigate. It matches the container click handler, except
 * that the element is also supplied.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.PageElement;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import links.QueryLinkNavigator;

public final class DashboardCategoryElementClickAction implements Function0 {
    public final DashboardCategoryViewModel viewModel;
    public final PageContainer container;
    public final PageElement element;

    public DashboardCategoryElementClickAction(DashboardCategoryViewModel viewModel, PageContainer container, PageElement element) {
        this.viewModel = viewModel;
        this.container = container;
        this.element = element;
    }

    @Override
    public final Object invoke() {
        DashboardCategoryViewModel viewModel = this.viewModel;
        QueryLinkNavigator linkNavigator = viewModel.linkNavigator;
        DashboardCategoryViewModel$onContainerElementClick$1$1 navigateToUrl = new DashboardCategoryViewModel$onContainerElementClick$1$1(1,
                viewModel, DashboardCategoryViewModel.class, "navigateToUrl", "navigateToUrl(Ljava/lang/String;)V", 0);
        // The result of openElement goes straight to BaseViewModel.navigate; it is not checked
        // here first.
        BaseViewModel.navigate(viewModel, linkNavigator.openElement(container, element, navigateToUrl, false));
        return Unit.INSTANCE;
    }
}
