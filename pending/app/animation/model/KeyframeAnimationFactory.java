/*
 * Factory backed by a keyframe list, in which kind2 chooses which animation class createAnimation
 * builds from the list in the inherited value field.
 */
package app.animation.model;

import java.util.List;

import animation.AppsFlyerHelper;
import animation.ComponentBuilder;
import animation.LoyaltyCardRepository;
import animation.OpacityValue;

import app.annotations.CredentialData;

public final class KeyframeAnimationFactory extends CredentialData {
    public final int kind2;

    /**
     * The list goes to the superclass with the fixed 8, and kind2 is kept only for the switch in
     * createAnimation.
     */
    public KeyframeAnimationFactory(List list, int kind2) {
        super(8, list);
        this.kind2 = kind2;
    }

    @Override
    public final OpacityValue createAnimation() {
        // Kinds 0 and 2, and any unlisted value, build ComponentBuilder with second argument 0, 1
        // and 2. Kinds 1, 3 and 4 build AppsFlyerHelper with 0, 1 and 2, and kind 5 builds
        // LoyaltyCardRepository. For example, kind 7 falls to default and gives
        // ComponentBuilder(list, 2).
        switch (this.kind2) {
            case 0:
                return new ComponentBuilder((List) this.value, 0);
            case 1:
                return new AppsFlyerHelper((List) this.value, 0);
            case 2:
                return new ComponentBuilder((List) this.value, 1);
            case 3:
                return new AppsFlyerHelper((List) this.value, 1);
            case 4:
                return new AppsFlyerHelper((List) this.value, 2);
            case 5:
                return new LoyaltyCardRepository((List) this.value);
            default:
                return new ComponentBuilder((List) this.value, 2);
        }
    }
}
