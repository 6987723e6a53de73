/*
 * Factory for one animated value: it passes both arguments to the superclass, and createAnimation
 * wraps the stored value in a new AppComponent, so that value must be a List.
 */
package app.animation.model;

import java.util.List;

import animation.AppComponent;

import app.annotations.CredentialData;

public final class SingleValueAnimatableFactory extends CredentialData {
    public SingleValueAnimatableFactory(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final AppComponent createAnimation() {
        return new AppComponent((List) this.value);
    }
}
