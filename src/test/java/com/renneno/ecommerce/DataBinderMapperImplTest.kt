/*
 * Inflates layouts through DataBindingUtil, which routes them to the generated
 * DataBinderMapperImpl, and also calls the mapper directly. A root tag resolves to its layout id,
 * an unknown layout gives no binder, and a root tagged for another layout is refused. The context
 * carries AppTheme so theme attributes in the layouts resolve during inflation.
 */
package com.renneno.ecommerce

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import android.view.View
import app.databinding.DashboardBinding
import app.databinding.DashboardBindingImpl
import app.databinding.ProductActionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun dataBindingUtilInflatesALayoutIntoItsBindingThroughTheMapper() {
        // general_topbar is inflated as ProductActionBinding with attachToParent false, so the
        // FrameLayout only supplies layout params.
        val binding = DataBindingUtil.inflate<ProductActionBinding>(
            LayoutInflater.from(context), R.layout.general_topbar, FrameLayout(context), false)
        binding.setTitle("Cart")
        // Binding expressions are applied lazily; executePendingBindings runs them now so the
        // title is on the view before it is read.
        binding.executePendingBindings()
        assertEquals("Cart", binding.titleView.text.toString())
        // getBinding on the root must return the very instance the inflation created.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }

    /** The dashboard's layout goes to its concrete binding with the views it casts, and the progress bar starts hidden. */
    @Test
    fun theDashboardLayoutInflatesIntoItsBinding() {
        // Inflated with a null parent; the class check shows that the mapper chose the concrete
        // Impl.
        val binding = DataBindingUtil.inflate<DashboardBinding>(LayoutInflater.from(context), R.layout.fragment_dashboard, null, false)
        assertEquals(DashboardBindingImpl::class.java, binding.javaClass)
        // Field names and view ids differ, so comparing ids confirms which view each field holds.
        assertEquals(listOf(R.id.dashboard_top_bar, R.id.dashboard_tab_layout, R.id.dashboard_view_pager),
            listOf(binding.composeView.id, binding.headerCompose.id, binding.pager.id))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun rootTagsResolveToTheirLayoutAndAForeignRootIsRejected() {
        val mapper = DataBinderMapperImpl()
        // Tags have the form "layout/<name>_0"; a name the mapper does not know gives 0.
        assertEquals(R.layout.general_topbar, mapper.getLayoutId("layout/general_topbar_0"))
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"))
        // A layout the mapper does not bind gives no binding, so another mapper may try it.
        assertNull(mapper.getDataBinder(null, FrameLayout(context), android.R.layout.simple_list_item_1))
        // The root is tagged as another layout, so asking for general_topbar with it must throw
        // IllegalArgumentException.
        val wrongRoot = FrameLayout(context).apply { tag = "layout/item_about_0" }
        val error = runCatching { mapper.getDataBinder(null, wrongRoot, R.layout.general_topbar) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
    }
}
