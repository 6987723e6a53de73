/*
 * Produces a view model for a requested class in one of three ways, chosen by kind, with delegate
 * holding whatever input that way needs. Kind 0 wires a UseCaseProvider from a component builder
 * and the extras, resolves the class either by name in a table of 178 providers or through a
 * creation callback, and then hooks a fresh ViewModelLifecycle to the result through a
 * ResourceCloser. Kind 1 ignores the requested class and returns an ActivityViewModel built from
 * the application's entry point and the wrapped extras. Any other kind, including the 2 set by the
 * array constructor, searches an initializer array for the class and runs the matching initializer
 * with the extras.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.h1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.k_2
import androidx.lifecycle.y0_2
import app.lottie.ResponseAdapter
import app.navigation6.BaseMainActivity
import app.navigation7.ActivityComponent
import app.navigation7.AppModule
import app.navigation7.UseCaseProvider
import app.navigation7.ViewModelComponentBuilder
import app.registry.ViewModelRegistry
import app.request2.ResourceCloser
import app.ui5.ClassUtils
import app.ui5.findApplication
import app.viewmodel.ActivityViewModel
import app.viewmodel.ViewModelEntryPoint
import com.google.common.collect.ImmutableMap
import com.google.common.collect.m_2
import app.elrinia.ui.EventComposables
import java.util.Arrays
import app.util.td_2
import wa.d_2
import wa.e_2
import xa.b_2

/** A {@link ViewModelProvider.Factory} for generating {@link androidx.lifecycle.ViewModel}s. */
class HiltViewModelFactory(val kind: Int, val delegate: Any) :
  j1_2 {

  /**
   * Each call re-reads delegate and casts it to the type its branch expects, so a factory built
   * with a mismatched kind and delegate fails with ClassCastException on the first create rather
   * than at construction.
   */
  override fun c(modelClass: Class<*>, extras: d_2): h1_2 {
    // Only 0 and 1 are matched explicitly, so every other value, negative ones included, falls
    // into the initializer search.
    when (this.kind) {
      // View models provided through the injected multi-bindings
      0 -> {
        // A new ViewModelLifecycle is made on every call and is reachable afterwards only through
        // the ResourceCloser registered on the resulting view model.
        val lifecycle = ViewModelLifecycle()
        // This local shadows the delegate property; the builder is shared by every kind-0 create
        // on this factory, so its savedStateHandle field is overwritten on each call.
        val delegate = this.delegate as ViewModelComponentBuilder
        // This must come before the UseCaseProvider constructor below, which reads
        // savedStateHandle with a non-null cast, so a null field at that point would throw.
        delegate.savedStateHandle = k_2.e(extras)
        // All three arguments are cast to non-null types, so any unset field on the builder makes
        // this construction fail.
        val useCaseProvider = UseCaseProvider(
          delegate.appModule as AppModule,
          delegate.activityComponent as ActivityComponent,
          delegate.savedStateHandle as y0_2,
        )
        // The returned object is cast through AccountViewModel to UseCaseProvider; its provider0
        // through provider177 fields fill the name table below.
        val delegate2 = td_2.a(
          AccountViewModel::class.java,
          useCaseProvider,
        ) as AccountViewModel as UseCaseProvider
        // 178 is the number of entries added to the builder below (provider0 through provider177),
        // and the same count is passed to m_2 on the next line.
        y00.e_2.d(178, "expectedSize")
        // The lambda's last expression, builder.a(true), becomes viewModelProviders, so the table
        // is complete before the lookup by class name.
        val viewModelProviders = m_2(178).let { builder ->
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.about.b",
            delegate2.provider0,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.benefits.b",
            delegate2.provider1,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.d",
            delegate2.provider2,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.addreview.c",
            delegate2.provider3,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.addedtocart.c",
            delegate2.provider4,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.profile.address.b",
            delegate2.provider5,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.auth.consents.registration.a",
            delegate2.provider6,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.c",
            delegate2.provider7,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.c",
            delegate2.provider8,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.b",
            delegate2.provider9,
          )
          // Short keys like this one are still complete class names: a requested class whose name
          // is "cr.h" resolves to provider10, the eleventh entry.
          builder.b(
            "cr.h",
            delegate2.provider10,
          )
          builder.b(
            "ir.o",
            delegate2.provider11,
          )
          builder.b(
            "lr.e",
            delegate2.provider12,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.availability.showroom.b",
            delegate2.provider13,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.avatar.b",
            delegate2.provider14,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.basketball.b",
            delegate2.provider15,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.basketball.matches.a",
            delegate2.provider16,
          )
          builder.b(
            "ur.d",
            delegate2.provider17,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.basketball.team.b",
            delegate2.provider18,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.b",
            delegate2.provider19,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.blog.c",
            delegate2.provider20,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.payment.bank.a",
            delegate2.provider21,
          )
          builder.b(
            "bs.d",
            delegate2.provider22,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.b",
            delegate2.provider23,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.newaddress.b",
            delegate2.provider24,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.overview.addresses.b",
            delegate2.provider25,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.overview.coupons.b",
            delegate2.provider26,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.overview.c",
            delegate2.provider27,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.success.b",
            delegate2.provider28,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cart.f",
            delegate2.provider29,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.claim.bank.b",
            delegate2.provider30,
          )
          builder.b(
            "to.c",
            delegate2.provider31,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.claim.reason.b",
            delegate2.provider32,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.b",
            delegate2.provider33,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.b",
            delegate2.provider34,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.claim.solution.b",
            delegate2.provider35,
          )
          builder.b(
            "zo.i",
            delegate2.provider36,
          )
          builder.b(
            "ps.e",
            delegate2.provider37,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.help.contact.b",
            delegate2.provider38,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cookies.summary.b",
            delegate2.provider39,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.cookies.details.a",
            delegate2.provider40,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.country.b",
            delegate2.provider41,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.coupons.details.b",
            delegate2.provider42,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.coupons.groups.c",
            delegate2.provider43,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.coupons.list.c",
            delegate2.provider44,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.coupons.merge.b",
            delegate2.provider45,
          )
          builder.b(
            "sm.d",
            delegate2.provider46,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.dashboard.category.e",
            delegate2.provider47,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.dashboard.d",
            delegate2.provider48,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.debug.containers.a",
            delegate2.provider49,
          )
          builder.b(
            "gq.k",
            delegate2.provider50,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.deeplinklanguage.b",
            delegate2.provider51,
          )
          builder.b(
            "no.h",
            delegate2.provider52,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.deliverypoints.map.b",
            delegate2.provider53,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.deliverypoints.search.b",
            delegate2.provider54,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.donation.address.b",
            delegate2.provider55,
          )
          builder.b(
            "dt.n",
            delegate2.provider56,
          )
          builder.b(
            "ft.f",
            delegate2.provider57,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.donation.start.a",
            delegate2.provider58,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.donation.summary.b",
            delegate2.provider59,
          )
          builder.b(
            "oo.i",
            delegate2.provider60,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.help.faq.h",
            delegate2.provider61,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.b",
            delegate2.provider62,
          )
          builder.b(
            "wn.m",
            delegate2.provider63,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.filters.category.b",
            delegate2.provider64,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.filters.color.b",
            delegate2.provider65,
          )
          builder.b(
            "eo.i",
            delegate2.provider66,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.filters.size.b",
            delegate2.provider67,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.filters.success.a",
            delegate2.provider68,
          )
          builder.b(
            "io.k",
            delegate2.provider69,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.elrinia.details.d",
            delegate2.provider70,
          )
          val zeroIndex = EventComposables.ZeroIndex
          // The entries after this line continue in the same order, so this key pairs with
          // provider71.
          builder.b(
            "com.renneno.ecommerce.ui.modules.elrinia.b",
            delegate2.provider71,
          )
          builder.b(
            "nt.f",
            delegate2.provider72,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.giftcardlocator.b",
            delegate2.provider73,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.help.b",
            delegate2.provider74,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.inbox.b",
            delegate2.provider75,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.landingpage.c",
            delegate2.provider76,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.licenses.a",
            delegate2.provider77,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.auth.consents.login.b",
            delegate2.provider78,
          )
          builder.b(
            "tv.d",
            delegate2.provider79,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.auth.login.c",
            delegate2.provider80,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.ad.b",
            delegate2.provider81,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.b",
            delegate2.provider82,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.c",
            delegate2.provider83,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.history.a",
            delegate2.provider84,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.info.e",
            delegate2.provider85,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.loyalty.join.b",
            delegate2.provider86,
          )
          builder.b(
            "kn.d",
            delegate2.provider87,
          )
          builder.b(
            "ln.f",
            delegate2.provider88,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.main.a",
            delegate2.provider89,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.activities.military.b",
            delegate2.provider90,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.b",
            delegate2.provider91,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.newsletter.confirmed.a",
            delegate2.provider92,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.newsletter.a",
            delegate2.provider93,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.notificationbenefits.b",
            delegate2.provider94,
          )
          builder.b(
            "cu.m",
            delegate2.provider95,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.onboard.b",
            delegate2.provider96,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.cancel.a",
            delegate2.provider97,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.details.c",
            delegate2.provider98,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.list.e",
            delegate2.provider99,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.orderpayment.a",
            delegate2.provider100,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.products.b",
            delegate2.provider101,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.orders.b",
            delegate2.provider102,
          )
          builder.b(
            "pt.e",
            delegate2.provider103,
          )
          builder.b(
            "po.l",
            delegate2.provider104,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.passresetform.b",
            delegate2.provider105,
          )
          builder.b(
            "fu.f",
            delegate2.provider106,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.personalization.b",
            delegate2.provider107,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.privacypolicy.a",
            delegate2.provider108,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.availabilityV2.b",
            delegate2.provider109,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.d",
            delegate2.provider110,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.productcarousel.b",
            delegate2.provider111,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.details.d",
            delegate2.provider112,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.influencer.c",
            delegate2.provider113,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.instruction.b",
            delegate2.provider114,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.listing.e",
            delegate2.provider115,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.personalization.b",
            delegate2.provider116,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.returninfo.b",
            delegate2.provider117,
          )
          builder.b(
            "wu.i",
            delegate2.provider118,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.shippinginfo.b",
            delegate2.provider119,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.sizechooser.a",
            delegate2.provider120,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.product.card.stores.map.c",
            delegate2.provider121,
          )
          builder.b(
            "av.u",
            delegate2.provider122,
          )
          builder.b(
            "jo.n",
            delegate2.provider123,
          )
          builder.b(
            "jv.g",
            delegate2.provider124,
          )
          builder.b(
            "kv.c",
            delegate2.provider125,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.ratings.a",
            delegate2.provider126,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.receipt.scanner.b",
            delegate2.provider127,
          )
          builder.b(
            "pv.e",
            delegate2.provider128,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.auth.registration.b",
            delegate2.provider129,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.regulationelement.b",
            delegate2.provider130,
          )
          builder.b(
            "lq.n",
            delegate2.provider131,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.settings.regulations.a",
            delegate2.provider132,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.b",
            delegate2.provider133,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.bank.b",
            delegate2.provider134,
          )
          builder.b(
            "jp.d",
            delegate2.provider135,
          )
          builder.b(
            "rp.d",
            delegate2.provider136,
          )
          builder.b(
            "kp.l",
            delegate2.provider137,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.b",
            delegate2.provider138,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.b",
            delegate2.provider139,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.b",
            delegate2.provider140,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.b",
            delegate2.provider141,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.b",
            delegate2.provider142,
          )
          builder.b(
            "vp.m",
            delegate2.provider143,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.returns.success.a",
            delegate2.provider144,
          )
          builder.b(
            "sp.f",
            delegate2.provider145,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.history.details.b",
            delegate2.provider146,
          )
          builder.b(
            "ap.h",
            delegate2.provider147,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.guest.form.b",
            delegate2.provider148,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.history.d",
            delegate2.provider149,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.history.info.b",
            delegate2.provider150,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.rma.history.products.b",
            delegate2.provider151,
          )
          builder.b(
            "rv.f",
            delegate2.provider152,
          )
          builder.b(
            "zp.v",
            delegate2.provider153,
          )
          builder.b(
            "oq.c",
            delegate2.provider154,
          )
          builder.b(
            "pq.d",
            delegate2.provider155,
          )
          builder.b(
            "qq.i",
            delegate2.provider156,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.prilera.ranking.b",
            delegate2.provider157,
          )
          builder.b(
            "tq.r",
            delegate2.provider158,
          )
          builder.b(
            "uq.j",
            delegate2.provider159,
          )
          builder.b(
            "vq.h",
            delegate2.provider160,
          )
          builder.b(
            "nq.h",
            delegate2.provider161,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.splash.c",
            delegate2.provider162,
          )
          builder.b(
            "yq.d",
            delegate2.provider163,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.stickers.scanner.b",
            delegate2.provider164,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.stickers.d",
            delegate2.provider165,
          )
          builder.b(
            "vs.j",
            delegate2.provider166,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.dashboard.store.visited.a",
            delegate2.provider167,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.activities.student.success.a",
            delegate2.provider168,
          )
          builder.b(
            "em.i",
            delegate2.provider169,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.survey.question.b",
            delegate2.provider170,
          )
          builder.b(
            "wv.g",
            delegate2.provider171,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.survey.start.b",
            delegate2.provider172,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.taxonomy.category.a",
            delegate2.provider173,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.taxonomy.b",
            delegate2.provider174,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.terms.a",
            delegate2.provider175,
          )
          builder.b(
            "com.renneno.ecommerce.ui.modules.account.wardrobe.b",
            delegate2.provider176,
          )
          // The final entry uses provider177, which makes 178 entries in all and matches the count
          // checked before the builder was created.
          builder.b(
            "com.renneno.ecommerce.ui.modules.wishlist.d",
            delegate2.provider177,
          )
          builder.a(true)
        }
        // modelClass.name uses the JVM binary name, so nested classes carry a '$' separator and
        // only match a key written the same way; an unknown name gives null.
        val obj = viewModelProviders.get(modelClass.name)
        // The cast is nullable, so a missing key stays null here and is reported below, but a
        // value of another type throws ClassCastException.
        val delegate3 = obj as ViewModelRegistry?
        val get = extras.a(
          ComponentBuilder.creationCallbackKey,
        ) as Function1<Any?, Any?>?
        td_2.a(
          AccountViewModel::class.java,
          useCaseProvider,
        ) as AccountViewModel as UseCaseProvider
        // The map is built with no entries, so this lookup yields null and the provider-table
        // branch handles the request.
        val assistedViewModelFactory = ImmutableMap.of<Class<*>, Any>().get(modelClass)
        // Declared without a value so that each branch of the if below assigns it exactly once.
        val viewModel: h1_2
        // With no assisted factory, the class must come from the name table and no creation
        // callback may be present.
        if (assistedViewModelFactory == null) {
          if (get != null) {
            // A callback in the extras with no assisted factory counts as a configuration error,
            // even when the name table has a provider for the class.
            throw IllegalStateException(
              "Found creation callback but class " + modelClass.name +
                " does not have an assisted factory specified in @HiltViewModel."
            )
          }
          // Reached when the requested class name is not among the 178 keys.
          if (delegate3 == null) {
            throw IllegalStateException(
              "Expected the @HiltViewModel-annotated class " + modelClass.name +
                " to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
          }
          // get() is called once per create, and the result must be an h1_2, otherwise the cast
          // throws.
          viewModel = delegate3.get() as h1_2
        } else {
          // A class listed both by name and as an assisted factory is rejected with AssertionError
          // rather than IllegalStateException.
          if (delegate3 != null) {
            throw AssertionError(
              "Found the @HiltViewModel-annotated class " + modelClass.name +
                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
            )
          }
          // The assisted path requires a callback from the extras to turn the factory into a view
          // model.
          if (get == null) {
            throw IllegalStateException(
              "Found @HiltViewModel-annotated class " + modelClass.name +
                " using @AssistedInject but no creation callback was provided in CreationExtras."
            )
          }
          // The callback receives the assisted factory object and its result must be an h1_2.
          viewModel = get.invoke(assistedViewModelFactory) as h1_2
        }
        // Registers the closer on the view model, closing it at once if it is already cleared
        val closer = ResourceCloser(1, lifecycle)
        // The registration below only runs when this field is non-null; otherwise the closer is
        // never attached and nothing is done with it.
        val closeables = viewModel.a
        if (closeables != null) {
          // When d is set, b_2.a is called with the closer right away and it is not added to c.
          if (closeables.d) {
            b_2.a(closer)
          } else {
            // Additions to c happen only while holding the monitor of closeables.a, so concurrent
            // creates that add to the same view model's list do not interleave.
            synchronized(closeables.a) {
              closeables.c.add(closer)
            }
          }
        }
        // The same instance obtained from the provider or the callback is returned, with the
        // closer already registered on it.
        return viewModel
      }

      // Activity view model built from the application component
      1 -> {
        // The extras are wrapped together with the arguments 4 and false, and the wrapper is
        // handed to the ActivityViewModel.
        val extrasAdapter = ResponseAdapter(extras, 4, false)
        // In this branch delegate must be a BaseMainActivity; it is used only as a Context to
        // reach the application.
        val context: Context = this.delegate as BaseMainActivity
        // findApplication receives the application context, and the entry point looked up for it
        // is cast to AppModule so that its instance can be read.
        val appModule = (td_2.a(
          ViewModelEntryPoint::class.java,
          findApplication(context.applicationContext),
        ) as ViewModelEntryPoint as AppModule).instance
        // A new ActivityComponent is built on every call, so two creates do not share component
        // state.
        val activityComponent = ActivityComponent(appModule)
        // modelClass is not consulted here: kind 1 always returns an ActivityViewModel, whatever
        // class was requested.
        return ActivityViewModel(activityComponent, extrasAdapter)
      }

      // View models created by the registered initializers
      else -> {
        // The requested Class is converted first because initializers are matched against the
        // converted value, and that value also names the class in the error below.
        val preconditionViewModelClass = ClassUtils.kotlinClassOf(modelClass)
        // Unchecked cast to an array of e_2, which holds for factories built with the array
        // constructor.
        val viewModelInitializers = this.delegate as Array<out e_2>
        // The search runs over a copy of the array, so it uses the initializers as they stood when
        // this call started.
        val viewModelInitializerArray =
          Arrays.copyOf(viewModelInitializers, viewModelInitializers.size)
        // Stays null when the array is empty or no initializer matches.
        var found = null as e_2?
        for (viewModelInitializer in viewModelInitializerArray) {
          // The match is made with equals on the converted class. With initializers [A, B, C]
          // where both B and C match, the loop breaks on B, so the first match in array order
          // wins.
          if (viewModelInitializer.a == preconditionViewModelClass) {
            found = viewModelInitializer
            break
          }
        }
        // The matched initializer's b is called with the extras. A missing initializer, a null b
        // or a null result all end in the IllegalArgumentException, and a non-h1_2 result fails
        // the cast.
        return found?.b?.invoke(extras) as h1_2?
          ?: throw IllegalArgumentException("No initializer set for given class " + preconditionViewModelClass.b())
      }
    }
  }

  /**
   * Fixes kind to 2, so every create from a factory built this way takes the initializer search
   * branch.
   */
  constructor(initializers: Array<e_2>) : this(2, initializers)
}
