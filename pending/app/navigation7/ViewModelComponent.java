package app.navigation7;

import app.core2.TaggedHolder;

import app.di2.ActivityEntryPoint;

import com.google.common.collect.ImmutableMap;

import com.google.common.collect.m_2;

import app.elrinia.ui.EventComposables;

import components.HiltViewModelComponent;

import markers.GeneratedMarker;

import providers.ComponentBuilder;

import entrypoints.EntryPointMarker;

import checks.ArgumentChecks;

/**
 * View-model-scoped component holding the application and activity components it was created
 * under.
 */
public final class ViewModelComponent implements EntryPointMarker, ActivityEntryPoint, HiltViewModelComponent, GeneratedMarker {

    public final AppModule applicationComponent;

    public final ActivityComponent activityComponent;

    public final ViewModelComponent selfRef;

    public ViewModelComponent(AppModule applicationComponent, ActivityComponent activityComponent) {
        // selfRef always points at this instance, set before any other field.
        this.selfRef = this;

        this.applicationComponent = applicationComponent;

        this.activityComponent = activityComponent;
    }

    /**
     * Builds a map keyed by view model class name, every value true, and wraps it with a child
     * component for a new factory holder.
     */
    public final TaggedHolder createViewModelFactory() {
        // The same size of 178 is passed to the builder below; this check rejects a negative
        // capacity before the builder is made.
        ArgumentChecks.checkNonNegative(178, "expectedSize");
        // Capacity matches the expected entry count; adding keys here means this number and the
        // check above should change too.
        m_2 builder = new m_2(178);
        // Keys are fully qualified class-name strings, so renaming or moving a class needs the
        // matching string changed here.
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.about.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.benefits.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.addreview.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.addedtocart.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.profile.address.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.auth.consents.registration.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.b", true);
        // Short names are kept exactly as they stand; they must match the runtime class names for
        // lookups to hit.
        builder.b("cr.h", true);
        builder.b("ir.o", true);
        builder.b("lr.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.availability.showroom.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.avatar.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.basketball.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.basketball.matches.a", true);
        builder.b("ur.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.basketball.team.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.blog.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.payment.bank.a", true);
        builder.b("bs.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.newaddress.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.overview.addresses.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.overview.coupons.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.overview.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.success.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cart.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.claim.bank.b", true);
        builder.b("to.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.claim.reason.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.claim.solution.b", true);
        builder.b("zo.i", true);
        builder.b("ps.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.help.contact.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cookies.summary.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.cookies.details.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.country.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.coupons.details.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.coupons.groups.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.coupons.list.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.coupons.merge.b", true);
        builder.b("sm.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.dashboard.category.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.dashboard.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.debug.containers.a", true);
        builder.b("gq.k", true);
        builder.b("com.renneno.ecommerce.ui.modules.deeplinklanguage.b", true);
        builder.b("no.h", true);
        builder.b("com.renneno.ecommerce.ui.modules.deliverypoints.map.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.deliverypoints.search.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.donation.address.b", true);
        builder.b("dt.n", true);
        builder.b("ft.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.donation.start.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.donation.summary.b", true);
        builder.b("oo.i", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.help.faq.h", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.b", true);
        builder.b("wn.m", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.filters.category.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.filters.color.b", true);
        builder.b("eo.i", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.filters.size.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.filters.success.a", true);
        builder.b("io.k", true);
        builder.b("com.renneno.ecommerce.ui.modules.elrinia.details.d", true);
        // Touches EventComposables; the value itself is not used.
        int eventsValue = EventComposables.ZeroIndex;
        // Entry order follows the listing here; lookups go by key, so order only matters for
        // iteration.
        builder.b("com.renneno.ecommerce.ui.modules.elrinia.b", true);
        builder.b("nt.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.giftcardlocator.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.help.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.inbox.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.landingpage.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.licenses.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.auth.consents.login.b", true);
        builder.b("tv.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.auth.login.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.ad.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.history.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.info.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.loyalty.join.b", true);
        builder.b("kn.d", true);
        builder.b("ln.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.main.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.activities.military.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.newsletter.confirmed.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.newsletter.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.notificationbenefits.b", true);
        builder.b("cu.m", true);
        builder.b("com.renneno.ecommerce.ui.modules.onboard.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.cancel.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.details.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.list.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.orderpayment.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.products.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.orders.b", true);
        builder.b("pt.e", true);
        builder.b("po.l", true);
        builder.b("com.renneno.ecommerce.ui.modules.passresetform.b", true);
        builder.b("fu.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.personalization.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.privacypolicy.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.availabilityV2.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.productcarousel.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.details.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.influencer.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.instruction.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.listing.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.personalization.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.returninfo.b", true);
        builder.b("wu.i", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.shippinginfo.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.sizechooser.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.product.card.stores.map.c", true);
        builder.b("av.u", true);
        builder.b("jo.n", true);
        builder.b("jv.g", true);
        builder.b("kv.c", true);
        builder.b("com.renneno.ecommerce.ui.modules.ratings.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.receipt.scanner.b", true);
        builder.b("pv.e", true);
        builder.b("com.renneno.ecommerce.ui.modules.auth.registration.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.regulationelement.b", true);
        builder.b("lq.n", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.settings.regulations.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.bank.b", true);
        builder.b("jp.d", true);
        builder.b("rp.d", true);
        builder.b("kp.l", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.b", true);
        builder.b("vp.m", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.returns.success.a", true);
        builder.b("sp.f", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.history.details.b", true);
        builder.b("ap.h", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.guest.form.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.history.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.history.info.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.rma.history.products.b", true);
        builder.b("rv.f", true);
        builder.b("zp.v", true);
        builder.b("oq.c", true);
        builder.b("pq.d", true);
        builder.b("qq.i", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.prilera.ranking.b", true);
        builder.b("tq.r", true);
        builder.b("uq.j", true);
        builder.b("vq.h", true);
        builder.b("nq.h", true);
        builder.b("com.renneno.ecommerce.ui.modules.splash.c", true);
        builder.b("yq.d", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.stickers.scanner.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.stickers.d", true);
        builder.b("vs.j", true);
        builder.b("com.renneno.ecommerce.ui.modules.dashboard.store.visited.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.activities.student.success.a", true);
        builder.b("em.i", true);
        builder.b("com.renneno.ecommerce.ui.modules.survey.question.b", true);
        builder.b("wv.g", true);
        builder.b("com.renneno.ecommerce.ui.modules.survey.start.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.taxonomy.category.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.taxonomy.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.terms.a", true);
        builder.b("com.renneno.ecommerce.ui.modules.account.wardrobe.b", true);
        builder.b("com.renneno.ecommerce.ui.modules.wishlist.d", true);
        // Finalizes the builder into an immutable map; duplicate keys and the flag passed here are
        // handled inside the builder.
        ImmutableMap map = builder.a(true);
        // The child component gets this component's application and activity components, so both
        // share the same parents.
        return new TaggedHolder(13, new ComponentBuilder(map), new ViewModelComponent2(applicationComponent, this.activityComponent));
    }
}
