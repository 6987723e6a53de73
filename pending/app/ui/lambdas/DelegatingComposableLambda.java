/*
 * Restart lambda for three composables sharing the signature list, string, Function1: classId 0
 * calls TileDropdown, 1 calls renderTabs and any other value calls StoreList. Each branch hands
 * the captured arguments back with the composer from obj.
 */
package app.ui.lambdas;

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialogKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingContent;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by three list composables; classId picks the one to call again.
public final class DelegatingComposableLambda implements Function2 {
    public final int classId;

    public final List $items;

    public final String $label;

    public final Function1 $onClick;

    /**
     * classId comes from the last parameter, so one class serves all three callers.
     */
    public DelegatingComposableLambda(List list, String str, Function1 function1, int i, int classId) {
        this.classId = classId;
        this.$items = list;
        this.$label = str;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        switch (classId) {
            case 0: {
                // Every branch passes updateChangedFlags(1) rather than captured flags, so each
                // callee receives the same flag value.
                int updateRegistry = ComposerUtils.updateChangedFlags(1);
                ReturnTimeDialogKt.TileDropdown(this.$items, this.$label, this.$onClick, composer, updateRegistry);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateRegistry = ComposerUtils.updateChangedFlags(1);
                PrileRaRankingContent.renderTabs(this.$items, this.$label, this.$onClick, composer, updateRegistry);
                return Unit.INSTANCE;
            }
            // The default branch catches every classId other than 0 and 1, not only 2.
            default: {
                int updateRegistry = ComposerUtils.updateChangedFlags(1);
                ReturnStoreViewsKt.StoreList(this.$items, this.$label, this.$onClick, composer, updateRegistry);
                return Unit.INSTANCE;
            }
        }
    }
}
