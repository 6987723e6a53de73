/*
 * Supplies one of two splash-screen helpers built from the repository's own context or Moshi
 * instance, as a Kotlin no-argument function whose kind field chooses which.
 */
package app.cart5;

import app.ui5.DataStoreFactory;

import com.renneno.ecommerce.data.api.models.SplashScreenResponseJsonAdapter;
import com.renneno.ecommerce.data.repositories.SplashScreenRepository;

import kotlin.jvm.functions.Function0;

public final class SplashScreenProvider implements Function0 {
    public final int kind;
    public final SplashScreenRepository repository;

    public SplashScreenProvider(SplashScreenRepository repository, int i) {
        this.kind = i;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 always asks for the store named "splash_screen_datastore"; any other kind
                // yields a new JSON adapter for splash screen responses.
                return DataStoreFactory.create(this.repository.context, "splash_screen_datastore");
            default:
                return new SplashScreenResponseJsonAdapter(this.repository.moshi);
        }
    }
}
