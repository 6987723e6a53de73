/*
 * Holds the arguments of one PersonalizationHeader call. Each time it is invoked with a Composer,
 * it calls PersonalizationHeader again with those same values.
 */
package app.ui.personalization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationScreenKt;

public final class PersonalizationContentLambda implements Function2 {
    public final int $$default;
    public final int $$changed;
    public final String $title;
    public final String $subtitle;
    public final int $brileMexCount;
    public final float $ambassadorsCredit;
    public final Function0 $onSettingsClick;

    /**
     * The constructor arguments come in a different order from the fields: the click callback
     * first, and the two flag ints last.
     */
    public PersonalizationContentLambda(Function0 function0, String str, String str2, int i, float f, int i2, int i3) {
        this.$onSettingsClick = function0;
        this.$title = str;
        this.$subtitle = str2;
        this.$brileMexCount = i;
        this.$ambassadorsCredit = f;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        final Function0 onSettingsClick = this.$onSettingsClick;
        final String title = this.$title;
        final String subtitle = this.$subtitle;
        final int brileMexCount = this.$brileMexCount;
        final float ambassadorsCredit = this.$ambassadorsCredit;
        // Bit 1 is ORed in before the update. For example, a stored value of 6 becomes 7 before it
        // is passed to updateChangedFlags.
        final int changed = ComposeCompiled.updateChangedFlags(this.$$changed | 0x1);
        final int defaults = this.$$default;
        PersonalizationScreenKt.PersonalizationHeader(onSettingsClick, title, subtitle, brileMexCount, ambassadorsCredit, (Composer)composer, changed, defaults);
        // Unit is returned because the Function2 contract expects an object result.
        return Unit.INSTANCE;
    }
}
