/*
 * A single Function2 that, depending on variant, calls one of several composable functions with
 * the value captured in $point and the composer given as the first argument. Variants 0 and 2 to 5
 * forward $point with $$changed | 1 run through r5.i_2.A. Variant 1 passes $$changed itself as a
 * leading argument. Variants 6, 7 and the default treat $$changed as an item index into a list of
 * intervals and render the content of the interval that holds it. Each branch returns
 * Unit.INSTANCE.
 */
package app.deliverypoints2;

import app.callbacks.ProductComponents;
import app.navigation.ExtraPoints;
import app.navigation.NextTier;
import app.navigation.SegmentPromo;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingContent;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import ranking.RankingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryPointsLambda implements Function2 {
   /**
    * Selects the branch in invoke; the first constructor takes it from the caller and the second
    * fixes it at 1.
    */
   public final int variant;
   public final int $$changed;
   /**
    * Holds a different type for each variant, so each branch casts it; a stored object that does
    * not match the variant throws ClassCastException when invoke runs.
    */
   public final Object $point;

   public DeliveryPointsLambda(Object point, int changed, int variant) {
      this.variant = variant;
      this.$point = point;
      this.$$changed = changed;
   }

   /**
    * defaultFlags is not stored; only changed and text are kept.
    */
   public DeliveryPointsLambda(int changed, int defaultFlags, q7.g_2 text) {
      this.variant = 1;
      this.$$changed = changed;
      this.$point = text;
   }

   @Override
   public final Object invoke(Object object, Object flags) {
      switch (this.variant) {
         case 0: {
            DeliveryPointKind kind = (DeliveryPointKind)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            // ORing with 1 sets the lowest bit before conversion, e.g. a $$changed of 4 becomes 5.
            DeliveryPointsScreenKt.NearbyEmptyState(kind, composer, r5.i_2.A(this.$$changed | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            q7.g_2 text = (q7.g_2)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            // Here the flag value is the fixed 7 rather than one derived from $$changed, which is
            // instead handed to ProcedureItem as its first argument.
            int changedFlags = r5.i_2.A(7);
            RmaInfoScreenKt.ProcedureItem(this.$$changed, text, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            NextTier nextTier = (NextTier)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            ProductComponents.NextTierCard(nextTier, composer, r5.i_2.A(this.$$changed | 1));
            return Unit.INSTANCE;
         }
         case 3: {
            SegmentPromo promo = (SegmentPromo)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            ProductComponents.LoyaltyPromoSection(promo, composer, r5.i_2.A(this.$$changed | 1));
            return Unit.INSTANCE;
         }
         case 4: {
            ExtraPoints extraPoints = (ExtraPoints)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            ProductComponents.DashboardPromoCard(extraPoints, composer, r5.i_2.A(this.$$changed | 1));
            return Unit.INSTANCE;
         }
         case 5: {
            RankingItem rankingItem = (RankingItem)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            PrileRaRankingContent.renderRankingPlace(rankingItem, composer, r5.i_2.A(this.$$changed | 1));
            return Unit.INSTANCE;
         }
         case 6: {
            v4.g_2 items = (v4.g_2)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            // In these branches flags must be a boxed Integer; any other type fails the cast.
            int changed = (Integer)flags;
            // The second argument is false only when the two low bits of changed equal 2, e.g.
            // changed 2 gives false while 0 or 3 give true; the lowest bit alone goes as the first
            // argument.
            if (composer.O(changed & 1, (changed & 3) != 2)) {
               bb0.j_2 intervals = items.b.a;
               // In this branch $$changed is read as a list position, not as flags.
               int index = this.$$changed;
               x4.f_2 interval = intervals.g(index);
               // Subtracting interval.a makes the index relative to the interval found, e.g. index
               // 12 in an interval whose a is 10 gives 2.
               int localIndex = index - interval.a;
               ((v4.e_2)interval.c).c.j(items.c, localIndex, composer, 0);
            } else {
               // When composer.O returns false the item content is not called and composer.R runs
               // instead.
               composer.R();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            w4.h_2 items = (w4.h_2)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            int changed = (Integer)flags;
            if (composer.O(changed & 1, (changed & 3) != 2)) {
               bb0.j_2 intervals = items.b.b;
               int index = this.$$changed;
               x4.f_2 interval = intervals.g(index);
               int localIndex = index - interval.a;
               androidx.compose.runtime.internal.a_2 content = ((w4.f_2)interval.c).d;
               // The content call takes boxed arguments, so the local index and the fixed flag
               // value 6 are boxed first.
               Integer boxedIndex = localIndex;
               Integer boxedFlags = 6;
               content.j(w4.i_2.a, boxedIndex, composer, boxedFlags);
            } else {
               composer.R();
            }
            return Unit.INSTANCE;
         }
         default: {
            y4.l_2 items = (y4.l_2)this.$point;
            r5.n_2 composer = (r5.n_2)object;
            int changed = (Integer)flags;
            if (composer.O(changed & 1, (changed & 3) != 2)) {
               bb0.j_2 intervals = items.b.b();
               int index = this.$$changed;
               x4.f_2 interval = intervals.g(index);
               int localIndex = index - interval.a;
               i70.m_2 content = ((y4.j_2)interval.c).b;
               Integer boxedIndex = localIndex;
               // Unlike branch 7, the flags passed to the content here are 0.
               Integer boxedFlags = 0;
               content.j(y4.o_2.a, boxedIndex, composer, boxedFlags);
            } else {
               composer.R();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
