package app.camera.provider;

import app.cart5.AppPreferences;
import app.cart5.UserDataPreferencesStore;
import com.renneno.ecommerce.data.repositories.ScreenRepository;
import com.renneno.ecommerce.data.repositories.SplashScreenRepository;
import com.renneno.ecommerce.domain.account.IsAuthTokenValidUseCase;
import com.renneno.ecommerce.domain.splash.GetDirectionFromSplashToNextCorrectViewUseCase;
import com.renneno.ecommerce.ui.modules.splash.SplashViewModel;
import com.renneno.ecommerce.util.RemoteConfigHelper;
import com.renneno.ecommerce.util.ServicesHelper;
import com.squareup.moshi.Moshi;
import app.navigation7.AppModule;
import app.navigation7.UseCaseProvider;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.data.repositories.AccountRepository;
import com.renneno.ecommerce.data.repositories.CartRepository;
import com.renneno.ecommerce.data.repositories.EasterEggRepository;
import com.renneno.ecommerce.data.repositories.ProductRepository;
import com.renneno.ecommerce.data.repositories.StoreRepository;
import com.renneno.ecommerce.ui.modules.main.MainViewModel;
import com.renneno.ecommerce.util.JallaVoHelper;
import com.renneno.ecommerce.util.PriledexHelper;
import dagger.internal.Provider;

/**
 * One view model provider of a view model's component (UseCaseProvider): [id] is its provider number and picks the
 * view model built, each time anew, from the app-wide graph. [kind] 3 is the view models' providers.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  public final AppModule appComponent;

  public final UseCaseProvider viewModelComponent;

  public final int id;

  public final int kind;

  public SwitchingProvider(AppModule appComponent, UseCaseProvider viewModelComponent, int id, int kind) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.id = id;
    this.kind = kind;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 89:
        return (T) new MainViewModel((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (PriledexHelper) appComponent.getDelayed43().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (EasterEggRepository) appComponent.getDelayed77().get());
      case 162:
        AppPreferences preferences = (AppPreferences) appComponent.getPreferencesRepositoryProvider().get();
        return (T) new SplashViewModel((ScreenRepository) appComponent.getDelayed51().get(), preferences,
            (ServicesHelper) appComponent.getFileHelperProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            viewModelComponent.provideCountryUseCase(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new GetDirectionFromSplashToNextCorrectViewUseCase(preferences, viewModelComponent.provideAccountUseCase(),
                new IsAuthTokenValidUseCase(preferences, (Moshi) appComponent.getMoshiProvider().get())),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), (RemoteConfigHelper) appComponent.getClientInfoProvider().get(),
            (SplashScreenRepository) appComponent.getDelayed85().get());
      default:
        throw new AssertionError(id);
    }
  }
}
