package app.navigation7;

import androidx.lifecycle.SavedStateHandle;
import app.basketball.BasketballProductsUseCase;
import app.dashboard.AppConfigPopupCondition;
import app.elite.EliteGateway;
import app.links.QueryLinkNavigator;
import adapters.GetPrefixFromPhoneNumberUseCase;
import app.webview.GetProductPricesUseCase;
import com.renneno.ecommerce.domain.account.LogoutUseCase;
import com.renneno.ecommerce.domain.address.IsPostalCodeValid;
import com.renneno.ecommerce.domain.cart.CartUseCases;
import com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase;
import com.renneno.ecommerce.domain.cart.delivery.SetShippingMethodWithSavedPointUseCase;
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase;
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase;
import com.renneno.ecommerce.domain.dashboard.GetNextDashboardPopupUseCase;
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase;
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase;
import com.renneno.ecommerce.domain.loyaltyprogram.ShouldShowLoyaltyProgramAdUseCase;
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase;
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase;
import com.renneno.ecommerce.domain.pushagreement.ShouldShowPushAgreementUseCase;
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase;
import gcm.UserDataPopupCondition;
import preferences.PreferencesHolder;

public final class UseCaseProvider implements app.di2.ViewModelEntryPoint, app.component.ViewModelFactory {
  public final app.navigation7.AppComponent appComponent;

  public final SavedStateHandle viewModelStoreOwner;

  public final app.camera.provider.SwitchingProvider provider0;

  public final app.camera.provider.SwitchingProvider provider1;

  public final app.camera.provider.SwitchingProvider provider2;

  public final app.camera.provider.SwitchingProvider provider3;

  public final app.camera.provider.SwitchingProvider provider4;

  public final app.camera.provider.SwitchingProvider provider5;

  public final app.camera.provider.SwitchingProvider provider6;

  public final app.camera.provider.SwitchingProvider provider7;

  public final app.camera.provider.SwitchingProvider provider8;

  public final app.camera.provider.SwitchingProvider provider9;

  public final app.camera.provider.SwitchingProvider provider10;

  public final app.camera.provider.SwitchingProvider provider11;

  public final app.camera.provider.SwitchingProvider provider12;

  public final app.camera.provider.SwitchingProvider provider13;

  public final app.camera.provider.SwitchingProvider provider14;

  public final app.camera.provider.SwitchingProvider provider15;

  public final app.camera.provider.SwitchingProvider provider16;

  public final app.camera.provider.SwitchingProvider provider17;

  public final app.camera.provider.SwitchingProvider provider18;

  public final app.camera.provider.SwitchingProvider provider19;

  public final app.camera.provider.SwitchingProvider provider20;

  public final app.camera.provider.SwitchingProvider provider21;

  public final app.camera.provider.SwitchingProvider provider22;

  public final app.camera.provider.SwitchingProvider provider23;

  public final app.camera.provider.SwitchingProvider provider24;

  public final app.camera.provider.SwitchingProvider provider25;

  public final app.camera.provider.SwitchingProvider provider26;

  public final app.camera.provider.SwitchingProvider provider27;

  public final app.camera.provider.SwitchingProvider provider28;

  public final app.camera.provider.SwitchingProvider provider29;

  public final app.camera.provider.SwitchingProvider provider30;

  public final app.camera.provider.SwitchingProvider provider31;

  public final app.camera.provider.SwitchingProvider provider32;

  public final app.camera.provider.SwitchingProvider provider33;

  public final app.camera.provider.SwitchingProvider provider34;

  public final app.camera.provider.SwitchingProvider provider35;

  public final app.camera.provider.SwitchingProvider provider36;

  public final app.camera.provider.SwitchingProvider provider37;

  public final app.camera.provider.SwitchingProvider provider38;

  public final app.camera.provider.SwitchingProvider provider39;

  public final app.camera.provider.SwitchingProvider provider40;

  public final app.camera.provider.SwitchingProvider provider41;

  public final app.camera.provider.SwitchingProvider provider42;

  public final app.camera.provider.SwitchingProvider provider43;

  public final app.camera.provider.SwitchingProvider provider44;

  public final app.camera.provider.SwitchingProvider provider45;

  public final app.camera.provider.SwitchingProvider provider46;

  public final app.camera.provider.SwitchingProvider provider47;

  public final app.camera.provider.SwitchingProvider provider48;

  public final app.camera.provider.SwitchingProvider provider49;

  public final app.camera.provider.SwitchingProvider provider50;

  public final app.camera.provider.SwitchingProvider provider51;

  public final app.camera.provider.SwitchingProvider provider52;

  public final app.camera.provider.SwitchingProvider provider53;

  public final app.camera.provider.SwitchingProvider provider54;

  public final app.camera.provider.SwitchingProvider provider55;

  public final app.camera.provider.SwitchingProvider provider56;

  public final app.camera.provider.SwitchingProvider provider57;

  public final app.camera.provider.SwitchingProvider provider58;

  public final app.camera.provider.SwitchingProvider provider59;

  public final app.camera.provider.SwitchingProvider provider60;

  public final app.camera.provider.SwitchingProvider provider61;

  public final app.camera.provider.SwitchingProvider provider62;

  public final app.camera.provider.SwitchingProvider provider63;

  public final app.camera.provider.SwitchingProvider provider64;

  public final app.camera.provider.SwitchingProvider provider65;

  public final app.camera.provider.SwitchingProvider provider66;

  public final app.camera.provider.SwitchingProvider provider67;

  public final app.camera.provider.SwitchingProvider provider68;

  public final app.camera.provider.SwitchingProvider provider69;

  public final app.camera.provider.SwitchingProvider provider70;

  public final app.camera.provider.SwitchingProvider provider71;

  public final app.camera.provider.SwitchingProvider provider72;

  public final app.camera.provider.SwitchingProvider provider73;

  public final app.camera.provider.SwitchingProvider provider74;

  public final app.camera.provider.SwitchingProvider provider75;

  public final app.camera.provider.SwitchingProvider provider76;

  public final app.camera.provider.SwitchingProvider provider77;

  public final app.camera.provider.SwitchingProvider provider78;

  public final app.camera.provider.SwitchingProvider provider79;

  public final app.camera.provider.SwitchingProvider provider80;

  public final app.camera.provider.SwitchingProvider provider81;

  public final app.camera.provider.SwitchingProvider provider82;

  public final app.camera.provider.SwitchingProvider provider83;

  public final app.camera.provider.SwitchingProvider provider84;

  public final app.camera.provider.SwitchingProvider provider85;

  public final app.camera.provider.SwitchingProvider provider86;

  public final app.camera.provider.SwitchingProvider provider87;

  public final app.camera.provider.SwitchingProvider provider88;

  public final app.camera.provider.SwitchingProvider provider89;

  public final app.camera.provider.SwitchingProvider provider90;

  public final app.camera.provider.SwitchingProvider provider91;

  public final app.camera.provider.SwitchingProvider provider92;

  public final app.camera.provider.SwitchingProvider provider93;

  public final app.camera.provider.SwitchingProvider provider94;

  public final app.camera.provider.SwitchingProvider provider95;

  public final app.camera.provider.SwitchingProvider provider96;

  public final app.camera.provider.SwitchingProvider provider97;

  public final app.camera.provider.SwitchingProvider provider98;

  public final app.camera.provider.SwitchingProvider provider99;

  public final app.camera.provider.SwitchingProvider provider100;

  public final app.camera.provider.SwitchingProvider provider101;

  public final app.camera.provider.SwitchingProvider provider102;

  public final app.camera.provider.SwitchingProvider provider103;

  public final app.camera.provider.SwitchingProvider provider104;

  public final app.camera.provider.SwitchingProvider provider105;

  public final app.camera.provider.SwitchingProvider provider106;

  public final app.camera.provider.SwitchingProvider provider107;

  public final app.camera.provider.SwitchingProvider provider108;

  public final app.camera.provider.SwitchingProvider provider109;

  public final app.camera.provider.SwitchingProvider provider110;

  public final app.camera.provider.SwitchingProvider provider111;

  public final app.camera.provider.SwitchingProvider provider112;

  public final app.camera.provider.SwitchingProvider provider113;

  public final app.camera.provider.SwitchingProvider provider114;

  public final app.camera.provider.SwitchingProvider provider115;

  public final app.camera.provider.SwitchingProvider provider116;

  public final app.camera.provider.SwitchingProvider provider117;

  public final app.camera.provider.SwitchingProvider provider118;

  public final app.camera.provider.SwitchingProvider provider119;

  public final app.camera.provider.SwitchingProvider provider120;

  public final app.camera.provider.SwitchingProvider provider121;

  public final app.camera.provider.SwitchingProvider provider122;

  public final app.camera.provider.SwitchingProvider provider123;

  public final app.camera.provider.SwitchingProvider provider124;

  public final app.camera.provider.SwitchingProvider provider125;

  public final app.camera.provider.SwitchingProvider provider126;

  public final app.camera.provider.SwitchingProvider provider127;

  public final app.camera.provider.SwitchingProvider provider128;

  public final app.camera.provider.SwitchingProvider provider129;

  public final app.camera.provider.SwitchingProvider provider130;

  public final app.camera.provider.SwitchingProvider provider131;

  public final app.camera.provider.SwitchingProvider provider132;

  public final app.camera.provider.SwitchingProvider provider133;

  public final app.camera.provider.SwitchingProvider provider134;

  public final app.camera.provider.SwitchingProvider provider135;

  public final app.camera.provider.SwitchingProvider provider136;

  public final app.camera.provider.SwitchingProvider provider137;

  public final app.camera.provider.SwitchingProvider provider138;

  public final app.camera.provider.SwitchingProvider provider139;

  public final app.camera.provider.SwitchingProvider provider140;

  public final app.camera.provider.SwitchingProvider provider141;

  public final app.camera.provider.SwitchingProvider provider142;

  public final app.camera.provider.SwitchingProvider provider143;

  public final app.camera.provider.SwitchingProvider provider144;

  public final app.camera.provider.SwitchingProvider provider145;

  public final app.camera.provider.SwitchingProvider provider146;

  public final app.camera.provider.SwitchingProvider provider147;

  public final app.camera.provider.SwitchingProvider provider148;

  public final app.camera.provider.SwitchingProvider provider149;

  public final app.camera.provider.SwitchingProvider provider150;

  public final app.camera.provider.SwitchingProvider provider151;

  public final app.camera.provider.SwitchingProvider provider152;

  public final app.camera.provider.SwitchingProvider provider153;

  public final app.camera.provider.SwitchingProvider provider154;

  public final app.camera.provider.SwitchingProvider provider155;

  public final app.camera.provider.SwitchingProvider provider156;

  public final app.camera.provider.SwitchingProvider provider157;

  public final app.camera.provider.SwitchingProvider provider158;

  public final app.camera.provider.SwitchingProvider provider159;

  public final app.camera.provider.SwitchingProvider provider160;

  public final app.camera.provider.SwitchingProvider provider161;

  public final app.camera.provider.SwitchingProvider provider162;

  public final app.camera.provider.SwitchingProvider provider163;

  public final app.camera.provider.SwitchingProvider provider164;

  public final app.camera.provider.SwitchingProvider provider165;

  public final app.camera.provider.SwitchingProvider provider166;

  public final app.camera.provider.SwitchingProvider provider167;

  public final app.camera.provider.SwitchingProvider provider168;

  public final app.camera.provider.SwitchingProvider provider169;

  public final app.camera.provider.SwitchingProvider provider170;

  public final app.camera.provider.SwitchingProvider provider171;

  public final app.camera.provider.SwitchingProvider provider172;

  public final app.camera.provider.SwitchingProvider provider173;

  public final app.camera.provider.SwitchingProvider provider174;

  public final app.camera.provider.SwitchingProvider provider175;

  public final app.camera.provider.SwitchingProvider provider176;

  public final app.camera.provider.SwitchingProvider provider177;

  /**
   * Every provider receives this before the constructor finishes, so a provider must not be asked
   * for a value during construction: fields assigned after it would still be null.
   */
  public UseCaseProvider(app.navigation7.AppComponent appComponent,
      app.navigation7.ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle viewModelStoreOwner) {
    // The component is stored first because every provider below is built from it and every
    // provide method reads repositories from it.
    this.appComponent = appComponent;
    this.viewModelStoreOwner = viewModelStoreOwner;
    // Each provider gets its own index, matching its field number (provider0 gets 0, provider177
    // gets 177), and all share the trailing 3. Adding or reordering a provider means keeping the
    // index and field number in step, or two fields would produce the same thing.
    provider0 = new app.camera.provider.SwitchingProvider(appComponent, this, 0, 3);
    provider1 = new app.camera.provider.SwitchingProvider(appComponent, this, 1, 3);
    provider2 = new app.camera.provider.SwitchingProvider(appComponent, this, 2, 3);
    provider3 = new app.camera.provider.SwitchingProvider(appComponent, this, 3, 3);
    provider4 = new app.camera.provider.SwitchingProvider(appComponent, this, 4, 3);
    provider5 = new app.camera.provider.SwitchingProvider(appComponent, this, 5, 3);
    provider6 = new app.camera.provider.SwitchingProvider(appComponent, this, 6, 3);
    provider7 = new app.camera.provider.SwitchingProvider(appComponent, this, 7, 3);
    provider8 = new app.camera.provider.SwitchingProvider(appComponent, this, 8, 3);
    provider9 = new app.camera.provider.SwitchingProvider(appComponent, this, 9, 3);
    provider10 = new app.camera.provider.SwitchingProvider(appComponent, this, 10, 3);
    provider11 = new app.camera.provider.SwitchingProvider(appComponent, this, 11, 3);
    provider12 = new app.camera.provider.SwitchingProvider(appComponent, this, 12, 3);
    provider13 = new app.camera.provider.SwitchingProvider(appComponent, this, 13, 3);
    provider14 = new app.camera.provider.SwitchingProvider(appComponent, this, 14, 3);
    provider15 = new app.camera.provider.SwitchingProvider(appComponent, this, 15, 3);
    provider16 = new app.camera.provider.SwitchingProvider(appComponent, this, 16, 3);
    provider17 = new app.camera.provider.SwitchingProvider(appComponent, this, 17, 3);
    provider18 = new app.camera.provider.SwitchingProvider(appComponent, this, 18, 3);
    provider19 = new app.camera.provider.SwitchingProvider(appComponent, this, 19, 3);
    provider20 = new app.camera.provider.SwitchingProvider(appComponent, this, 20, 3);
    provider21 = new app.camera.provider.SwitchingProvider(appComponent, this, 21, 3);
    provider22 = new app.camera.provider.SwitchingProvider(appComponent, this, 22, 3);
    provider23 = new app.camera.provider.SwitchingProvider(appComponent, this, 23, 3);
    provider24 = new app.camera.provider.SwitchingProvider(appComponent, this, 24, 3);
    provider25 = new app.camera.provider.SwitchingProvider(appComponent, this, 25, 3);
    provider26 = new app.camera.provider.SwitchingProvider(appComponent, this, 26, 3);
    provider27 = new app.camera.provider.SwitchingProvider(appComponent, this, 27, 3);
    provider28 = new app.camera.provider.SwitchingProvider(appComponent, this, 28, 3);
    provider29 = new app.camera.provider.SwitchingProvider(appComponent, this, 29, 3);
    provider30 = new app.camera.provider.SwitchingProvider(appComponent, this, 30, 3);
    provider31 = new app.camera.provider.SwitchingProvider(appComponent, this, 31, 3);
    provider32 = new app.camera.provider.SwitchingProvider(appComponent, this, 32, 3);
    provider33 = new app.camera.provider.SwitchingProvider(appComponent, this, 33, 3);
    provider34 = new app.camera.provider.SwitchingProvider(appComponent, this, 34, 3);
    provider35 = new app.camera.provider.SwitchingProvider(appComponent, this, 35, 3);
    provider36 = new app.camera.provider.SwitchingProvider(appComponent, this, 36, 3);
    provider37 = new app.camera.provider.SwitchingProvider(appComponent, this, 37, 3);
    provider38 = new app.camera.provider.SwitchingProvider(appComponent, this, 38, 3);
    provider39 = new app.camera.provider.SwitchingProvider(appComponent, this, 39, 3);
    provider40 = new app.camera.provider.SwitchingProvider(appComponent, this, 40, 3);
    provider41 = new app.camera.provider.SwitchingProvider(appComponent, this, 41, 3);
    provider42 = new app.camera.provider.SwitchingProvider(appComponent, this, 42, 3);
    provider43 = new app.camera.provider.SwitchingProvider(appComponent, this, 43, 3);
    provider44 = new app.camera.provider.SwitchingProvider(appComponent, this, 44, 3);
    provider45 = new app.camera.provider.SwitchingProvider(appComponent, this, 45, 3);
    provider46 = new app.camera.provider.SwitchingProvider(appComponent, this, 46, 3);
    provider47 = new app.camera.provider.SwitchingProvider(appComponent, this, 47, 3);
    provider48 = new app.camera.provider.SwitchingProvider(appComponent, this, 48, 3);
    provider49 = new app.camera.provider.SwitchingProvider(appComponent, this, 49, 3);
    provider50 = new app.camera.provider.SwitchingProvider(appComponent, this, 50, 3);
    provider51 = new app.camera.provider.SwitchingProvider(appComponent, this, 51, 3);
    provider52 = new app.camera.provider.SwitchingProvider(appComponent, this, 52, 3);
    provider53 = new app.camera.provider.SwitchingProvider(appComponent, this, 53, 3);
    provider54 = new app.camera.provider.SwitchingProvider(appComponent, this, 54, 3);
    provider55 = new app.camera.provider.SwitchingProvider(appComponent, this, 55, 3);
    provider56 = new app.camera.provider.SwitchingProvider(appComponent, this, 56, 3);
    provider57 = new app.camera.provider.SwitchingProvider(appComponent, this, 57, 3);
    provider58 = new app.camera.provider.SwitchingProvider(appComponent, this, 58, 3);
    provider59 = new app.camera.provider.SwitchingProvider(appComponent, this, 59, 3);
    provider60 = new app.camera.provider.SwitchingProvider(appComponent, this, 60, 3);
    provider61 = new app.camera.provider.SwitchingProvider(appComponent, this, 61, 3);
    provider62 = new app.camera.provider.SwitchingProvider(appComponent, this, 62, 3);
    provider63 = new app.camera.provider.SwitchingProvider(appComponent, this, 63, 3);
    provider64 = new app.camera.provider.SwitchingProvider(appComponent, this, 64, 3);
    provider65 = new app.camera.provider.SwitchingProvider(appComponent, this, 65, 3);
    provider66 = new app.camera.provider.SwitchingProvider(appComponent, this, 66, 3);
    provider67 = new app.camera.provider.SwitchingProvider(appComponent, this, 67, 3);
    provider68 = new app.camera.provider.SwitchingProvider(appComponent, this, 68, 3);
    provider69 = new app.camera.provider.SwitchingProvider(appComponent, this, 69, 3);
    provider70 = new app.camera.provider.SwitchingProvider(appComponent, this, 70, 3);
    provider71 = new app.camera.provider.SwitchingProvider(appComponent, this, 71, 3);
    provider72 = new app.camera.provider.SwitchingProvider(appComponent, this, 72, 3);
    provider73 = new app.camera.provider.SwitchingProvider(appComponent, this, 73, 3);
    provider74 = new app.camera.provider.SwitchingProvider(appComponent, this, 74, 3);
    provider75 = new app.camera.provider.SwitchingProvider(appComponent, this, 75, 3);
    provider76 = new app.camera.provider.SwitchingProvider(appComponent, this, 76, 3);
    provider77 = new app.camera.provider.SwitchingProvider(appComponent, this, 77, 3);
    provider78 = new app.camera.provider.SwitchingProvider(appComponent, this, 78, 3);
    provider79 = new app.camera.provider.SwitchingProvider(appComponent, this, 79, 3);
    provider80 = new app.camera.provider.SwitchingProvider(appComponent, this, 80, 3);
    provider81 = new app.camera.provider.SwitchingProvider(appComponent, this, 81, 3);
    provider82 = new app.camera.provider.SwitchingProvider(appComponent, this, 82, 3);
    provider83 = new app.camera.provider.SwitchingProvider(appComponent, this, 83, 3);
    provider84 = new app.camera.provider.SwitchingProvider(appComponent, this, 84, 3);
    provider85 = new app.camera.provider.SwitchingProvider(appComponent, this, 85, 3);
    provider86 = new app.camera.provider.SwitchingProvider(appComponent, this, 86, 3);
    provider87 = new app.camera.provider.SwitchingProvider(appComponent, this, 87, 3);
    provider88 = new app.camera.provider.SwitchingProvider(appComponent, this, 88, 3);
    provider89 = new app.camera.provider.SwitchingProvider(appComponent, this, 89, 3);
    provider90 = new app.camera.provider.SwitchingProvider(appComponent, this, 90, 3);
    provider91 = new app.camera.provider.SwitchingProvider(appComponent, this, 91, 3);
    provider92 = new app.camera.provider.SwitchingProvider(appComponent, this, 92, 3);
    provider93 = new app.camera.provider.SwitchingProvider(appComponent, this, 93, 3);
    provider94 = new app.camera.provider.SwitchingProvider(appComponent, this, 94, 3);
    provider95 = new app.camera.provider.SwitchingProvider(appComponent, this, 95, 3);
    provider96 = new app.camera.provider.SwitchingProvider(appComponent, this, 96, 3);
    provider97 = new app.camera.provider.SwitchingProvider(appComponent, this, 97, 3);
    provider98 = new app.camera.provider.SwitchingProvider(appComponent, this, 98, 3);
    provider99 = new app.camera.provider.SwitchingProvider(appComponent, this, 99, 3);
    provider100 = new app.camera.provider.SwitchingProvider(appComponent, this, 100, 3);
    provider101 = new app.camera.provider.SwitchingProvider(appComponent, this, 101, 3);
    provider102 = new app.camera.provider.SwitchingProvider(appComponent, this, 102, 3);
    provider103 = new app.camera.provider.SwitchingProvider(appComponent, this, 103, 3);
    provider104 = new app.camera.provider.SwitchingProvider(appComponent, this, 104, 3);
    provider105 = new app.camera.provider.SwitchingProvider(appComponent, this, 105, 3);
    provider106 = new app.camera.provider.SwitchingProvider(appComponent, this, 106, 3);
    provider107 = new app.camera.provider.SwitchingProvider(appComponent, this, 107, 3);
    provider108 = new app.camera.provider.SwitchingProvider(appComponent, this, 108, 3);
    provider109 = new app.camera.provider.SwitchingProvider(appComponent, this, 109, 3);
    provider110 = new app.camera.provider.SwitchingProvider(appComponent, this, 110, 3);
    provider111 = new app.camera.provider.SwitchingProvider(appComponent, this, 111, 3);
    provider112 = new app.camera.provider.SwitchingProvider(appComponent, this, 112, 3);
    provider113 = new app.camera.provider.SwitchingProvider(appComponent, this, 113, 3);
    provider114 = new app.camera.provider.SwitchingProvider(appComponent, this, 114, 3);
    provider115 = new app.camera.provider.SwitchingProvider(appComponent, this, 115, 3);
    provider116 = new app.camera.provider.SwitchingProvider(appComponent, this, 116, 3);
    provider117 = new app.camera.provider.SwitchingProvider(appComponent, this, 117, 3);
    provider118 = new app.camera.provider.SwitchingProvider(appComponent, this, 118, 3);
    provider119 = new app.camera.provider.SwitchingProvider(appComponent, this, 119, 3);
    provider120 = new app.camera.provider.SwitchingProvider(appComponent, this, 120, 3);
    provider121 = new app.camera.provider.SwitchingProvider(appComponent, this, 121, 3);
    provider122 = new app.camera.provider.SwitchingProvider(appComponent, this, 122, 3);
    provider123 = new app.camera.provider.SwitchingProvider(appComponent, this, 123, 3);
    provider124 = new app.camera.provider.SwitchingProvider(appComponent, this, 124, 3);
    provider125 = new app.camera.provider.SwitchingProvider(appComponent, this, 125, 3);
    provider126 = new app.camera.provider.SwitchingProvider(appComponent, this, 126, 3);
    provider127 = new app.camera.provider.SwitchingProvider(appComponent, this, 127, 3);
    provider128 = new app.camera.provider.SwitchingProvider(appComponent, this, 128, 3);
    provider129 = new app.camera.provider.SwitchingProvider(appComponent, this, 129, 3);
    provider130 = new app.camera.provider.SwitchingProvider(appComponent, this, 130, 3);
    provider131 = new app.camera.provider.SwitchingProvider(appComponent, this, 131, 3);
    provider132 = new app.camera.provider.SwitchingProvider(appComponent, this, 132, 3);
    provider133 = new app.camera.provider.SwitchingProvider(appComponent, this, 133, 3);
    provider134 = new app.camera.provider.SwitchingProvider(appComponent, this, 134, 3);
    provider135 = new app.camera.provider.SwitchingProvider(appComponent, this, 135, 3);
    provider136 = new app.camera.provider.SwitchingProvider(appComponent, this, 136, 3);
    provider137 = new app.camera.provider.SwitchingProvider(appComponent, this, 137, 3);
    provider138 = new app.camera.provider.SwitchingProvider(appComponent, this, 138, 3);
    provider139 = new app.camera.provider.SwitchingProvider(appComponent, this, 139, 3);
    provider140 = new app.camera.provider.SwitchingProvider(appComponent, this, 140, 3);
    provider141 = new app.camera.provider.SwitchingProvider(appComponent, this, 141, 3);
    provider142 = new app.camera.provider.SwitchingProvider(appComponent, this, 142, 3);
    provider143 = new app.camera.provider.SwitchingProvider(appComponent, this, 143, 3);
    provider144 = new app.camera.provider.SwitchingProvider(appComponent, this, 144, 3);
    provider145 = new app.camera.provider.SwitchingProvider(appComponent, this, 145, 3);
    provider146 = new app.camera.provider.SwitchingProvider(appComponent, this, 146, 3);
    provider147 = new app.camera.provider.SwitchingProvider(appComponent, this, 147, 3);
    provider148 = new app.camera.provider.SwitchingProvider(appComponent, this, 148, 3);
    provider149 = new app.camera.provider.SwitchingProvider(appComponent, this, 149, 3);
    provider150 = new app.camera.provider.SwitchingProvider(appComponent, this, 150, 3);
    provider151 = new app.camera.provider.SwitchingProvider(appComponent, this, 151, 3);
    provider152 = new app.camera.provider.SwitchingProvider(appComponent, this, 152, 3);
    provider153 = new app.camera.provider.SwitchingProvider(appComponent, this, 153, 3);
    provider154 = new app.camera.provider.SwitchingProvider(appComponent, this, 154, 3);
    provider155 = new app.camera.provider.SwitchingProvider(appComponent, this, 155, 3);
    provider156 = new app.camera.provider.SwitchingProvider(appComponent, this, 156, 3);
    provider157 = new app.camera.provider.SwitchingProvider(appComponent, this, 157, 3);
    provider158 = new app.camera.provider.SwitchingProvider(appComponent, this, 158, 3);
    provider159 = new app.camera.provider.SwitchingProvider(appComponent, this, 159, 3);
    provider160 = new app.camera.provider.SwitchingProvider(appComponent, this, 160, 3);
    provider161 = new app.camera.provider.SwitchingProvider(appComponent, this, 161, 3);
    provider162 = new app.camera.provider.SwitchingProvider(appComponent, this, 162, 3);
    provider163 = new app.camera.provider.SwitchingProvider(appComponent, this, 163, 3);
    provider164 = new app.camera.provider.SwitchingProvider(appComponent, this, 164, 3);
    provider165 = new app.camera.provider.SwitchingProvider(appComponent, this, 165, 3);
    provider166 = new app.camera.provider.SwitchingProvider(appComponent, this, 166, 3);
    provider167 = new app.camera.provider.SwitchingProvider(appComponent, this, 167, 3);
    provider168 = new app.camera.provider.SwitchingProvider(appComponent, this, 168, 3);
    provider169 = new app.camera.provider.SwitchingProvider(appComponent, this, 169, 3);
    provider170 = new app.camera.provider.SwitchingProvider(appComponent, this, 170, 3);
    provider171 = new app.camera.provider.SwitchingProvider(appComponent, this, 171, 3);
    provider172 = new app.camera.provider.SwitchingProvider(appComponent, this, 172, 3);
    provider173 = new app.camera.provider.SwitchingProvider(appComponent, this, 173, 3);
    provider174 = new app.camera.provider.SwitchingProvider(appComponent, this, 174, 3);
    provider175 = new app.camera.provider.SwitchingProvider(appComponent, this, 175, 3);
    provider176 = new app.camera.provider.SwitchingProvider(appComponent, this, 176, 3);
    provider177 = new app.camera.provider.SwitchingProvider(appComponent, this, 177, 3);
  }

  /**
   * Static accessor that reads the stored handle off a given instance without going through the
   * instance's own API.
   */
  public static SavedStateHandle getViewModelStoreOwner(UseCaseProvider useCaseProvider) {
    return useCaseProvider.viewModelStoreOwner;
  }

  /**
   * Each provide method builds a new use case on every call; nothing here caches the result, so
   * two calls give two distinct objects.
   */
  public final ActivateEliteStatusUseCase provideEliteUseCase() {
    return new ActivateEliteStatusUseCase(appComponent.loyaltyProgramRepository.get(),
        appComponent.appPreferences.get(), appComponent.filterState.get());
  }

  public final CartUseCases provideCartUseCase() {
    // The trailing 0 picks one CartUseCases constructor variant; other values would build it
    // differently.
    return new CartUseCases(appComponent.cartRepository.get(), 0);
  }

  /**
   * Uses the three-argument constructor, with the user data store. provideProductListUseCase below
   * builds the same type from only the wish list store and the product repository, so the two
   * results are not interchangeable.
   */
  public final ToggleProductOnWisListUseCase provideProductDetailUseCase() {
    return new ToggleProductOnWisListUseCase(appComponent.userDataPreferencesStore.get(),
        appComponent.productRepository.get(), appComponent.wishListStore.get());
  }

  public final SetShippingMethodWithSavedPointUseCase provideCartDeliveryOptionsUseCase() {
    // The PreferencesHolder built here is created with 3, while the dashboard builds its own
    // holders with 0, 1 and 2. Each holder is a new instance wrapping the same preferences, told
    // apart only by that number.
    return new SetShippingMethodWithSavedPointUseCase(appComponent.cartRepository.get(),
        appComponent.appPreferences.get(), new PreferencesHolder(appComponent.appPreferences.get(), 3),
        appComponent.storeRepository.get());
  }

  public final UpdateUserPreferencesUseCase providePreferencesPanelUseCase() {
    return new UpdateUserPreferencesUseCase(appComponent.accountRepository.get(),
        appComponent.analytics.get());
  }

  /**
   * Logout touches every store that holds per-user state. A new store of that kind needs to be
   * passed here as well, or it would keep data after logout.
   */
  public final LogoutUseCase provideAccountUseCase() {
    return new LogoutUseCase(appComponent.appPreferences.get(), appComponent.cartRepository.get(),
        appComponent.sharedPrefsEventCache.get(), appComponent.accountRepository.get(),
        appComponent.jallaVoHelper.get(), appComponent.userDataPreferencesStore.get(),
        appComponent.priledexHelper.get(), appComponent.easterEggRepository.get(),
        appComponent.filterState.get());
  }

  /**
   * Two-argument variant, also used by provideContainerUseCase, so changing it changes both.
   */
  public final ToggleProductOnWisListUseCase provideProductListUseCase() {
    return new ToggleProductOnWisListUseCase(appComponent.wishListStore.get(),
        appComponent.productRepository.get());
  }

  /**
   * The arguments are positional, and several have the same type: four PreferencesHolder values
   * built with 1, 0 and 2, and appPreferences repeated many times. Swapping two of them still
   * compiles but changes behaviour. The survey use case and the link navigator are built fresh
   * through their own provide methods rather than shared.
   */
  public final GetNextDashboardPopupUseCase provideDashboardUseCase() {
    return new GetNextDashboardPopupUseCase(new PreferencesHolder(appComponent.appPreferences.get(), 1), new app.util2.PushPopupCondition(appComponent.appPreferences.get(), appComponent.jallaVoHelper.get()), new ShouldShowLoyaltyProgramAdUseCase(appComponent.appPreferences.get(), appComponent.loyaltyProgramRepository.get(), appComponent.regionConfig.get()), new PreferencesHolder(appComponent.appPreferences.get(), 0), new PreferencesHolder(appComponent.appPreferences.get(), 2), provideSurveyUseCase(), new BasketballProductsUseCase(new GetProductPricesUseCase(11), appComponent.appPreferences.get(), appComponent.basketballRepository.get()), new AppConfigPopupCondition(appComponent.appConfig.get(), appComponent.appPreferences.get()), new UserDataPopupCondition(appComponent.appPreferences.get(), appComponent.userDataPreferencesStore.get()), new ShouldShowPushAgreementUseCase(appComponent.appPreferences.get(), appComponent.loyaltyProgramRepository.get(), appComponent.regionConfig.get()), appComponent.regionConfig.get(), appComponent.appPreferences.get(), appComponent.screenRepository.get(), appComponent.surveyRepository.get(), appComponent.basketballRepository.get(), provideQueryLinkNavigator(), appComponent.storeRepository.get(), appComponent.accountRepository.get(), appComponent.loyaltyProgramRepository.get());
  }

  /**
   * Both this method and provideEliteGateway take the phone number utility from the component, so
   * both parse numbers the same way.
   */
  public final GetPrefixFromPhoneNumberUseCase provideEliteWrapper() {
    return new GetPrefixFromPhoneNumberUseCase(appComponent.getPhoneNumberUtil());
  }

  public final AttachAdditionalDataUseCase provideContainerUseCase() {
    // The nested toggle use case comes from provideProductListUseCase, so it is a new instance
    // built with the two-argument constructor.
    return new AttachAdditionalDataUseCase(appComponent.productRepository.get(), appComponent.wishListStore.get(), provideProductListUseCase(), appComponent.screenRepository.get(), appComponent.analytics.get(), appComponent.filterState.get());
  }

  public final GetCurrentSurveyIfAvailableUseCase provideSurveyUseCase() {
    return new GetCurrentSurveyIfAvailableUseCase(appComponent.surveyRepository.get(), appComponent.appPreferences.get());
  }

  public final ChangeCountryUseCase provideCountryUseCase() {
    // Changing country rebuilds a loyalty card use case through provideLoyaltyCardUseCase on each
    // call. Its arguments are positional and mostly repositories, so their order must match the
    // constructor.
    return new ChangeCountryUseCase(appComponent.appPreferences.get(), appComponent.analytics.get(), appComponent.cartRepository.get(), appComponent.jallaVoHelper.get(), appComponent.productRepository.get(), appComponent.accountRepository.get(), appComponent.regionConfig.get(), appComponent.appConfig.get(), provideLoyaltyCardUseCase(), appComponent.appsFlyerManager.get(), appComponent.loyaltyProgramRepository.get(), appComponent.loyaltyCardRepository.get(), appComponent.priledexHelper.get(), appComponent.easterEggRepository.get(), appComponent.tokenRefreshInterceptor.get());
  }

  public final IsPostalCodeValid provideAddressUseCase() {
    // Postal code checks need the store repository, preferences and moshi together, and
    // provideCartDeliveryUseCase builds its validator through this method.
    return new IsPostalCodeValid(appComponent.storeRepository.get(), appComponent.appPreferences.get(), appComponent.moshi.get());
  }

  public final CreateLoyaltyCardUseCase provideLoyaltyCardUseCase() {
    return new CreateLoyaltyCardUseCase(appComponent.appPreferences.get(), appComponent.loyaltyCardRepository.get(), appComponent.regionConfig.get());
  }

  public final QueryLinkNavigator provideQueryLinkNavigator() {
    return new QueryLinkNavigator(appComponent.appPreferences.get(), appComponent.analytics.get(), appComponent.regionConfig.get());
  }

  public final EliteGateway provideEliteGateway() {
    return new EliteGateway(appComponent.getPhoneNumberUtil());
  }

  public final GetCitiesByPostcodeUseCase provideCartDeliveryUseCase() {
    // The validator passed here is a new IsPostalCodeValid from provideAddressUseCase, not one
    // shared with other callers.
    return new GetCitiesByPostcodeUseCase(provideAddressUseCase(), appComponent.storeRepository.get());
  }
}
