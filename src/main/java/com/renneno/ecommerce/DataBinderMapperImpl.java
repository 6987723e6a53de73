/*
 * Maps inflated layout roots to their binding objects for the androidx data binding runtime. A
 * static SparseIntArray turns each registered R.layout id into a small internal id. getDataBinder
 * reads that id, requires the root to carry a plain tag, and then picks a builder: internal ids 1
 * to 50 go to createBindingInFirstGroup, and every other id goes to the switch inside
 * getDataBinder. Each case accepts only its own "layout/<name>_0" tag and builds the binding in
 * one of two ways: a one-argument constructor, or mapping tagged child views into an array and
 * then setting flags and tags and requesting a rebind. getLayoutId runs the lookup the other way,
 * from a tag string, through reflection on R.layout.
 */
package com.renneno.ecommerce;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.AbstractBinding;

import ademar.bnindicator.indicator.BottomNavigationViewIndicator;
import ademar.bnindicator.indicator.ListenableBottomNavigationView;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.renneno.ecommerce.ui.widgets.MarqueeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

import pl.com.renneno.ecommerce.R;

import app.databinding.AnnouncementBinding;
import app.databinding.DashboardCategoryBinding;
import app.databinding.BasketballStartBinding;
import app.databinding.BottomDialogBinding;
import app.databinding.CartItemDeliveryInfoBinding;
import app.databinding.CartPaymentBankBinding;
import app.databinding.ChipLabelBinding;
import app.databinding.ColorOptionBinding;
import app.databinding.ColorSwatchBinding;
import app.databinding.ColoredButtonBinding;
import app.databinding.ComposeHostBinding;
import app.databinding.ComposeCartBindingImpl;
import app.databinding.ConfirmPassResetBinding;
import app.databinding.CookieSettingsFragmentBinding;
import app.databinding.ConfirmPassResetFormBinding;
import app.databinding.ContainerItemBinding;
import app.databinding.CountBadgeBinding;
import app.databinding.CountryConfirmDialogBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ExpandableTextBinding;
import app.databinding.FilterItemRangeBinding;
import app.databinding.FlaggedBinding;
import app.databinding.FlexboxBinding;
import app.databinding.FontLabelBinding;
import app.databinding.FontTextBinding;
import app.databinding.ProductActionBinding;
import app.databinding.GenericErrorBinding;
import app.databinding.IntegerTextBinding;
import app.databinding.LabelAmountBinding;
import app.databinding.LoadStateBinding;
import app.databinding.LoginBinding;
import app.databinding.MainActivityBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.OfflineBannerBinding;
import app.databinding.MarqueeRowBinding;
import app.databinding.NewsletterConfirmBinding;
import app.databinding.PageBackgroundBinding;
import app.databinding.PageButtonBinding;
import app.databinding.PageContainerBinding;
import app.databinding.PhotoBannerMediumBinding;
import app.databinding.ProductCarouselBindingImpl;
import app.databinding.PageListBindingImpl;
import app.databinding.ExternalLinkBinding;
import app.databinding.PageContainerButtonBinding;
import app.databinding.PageContainerItemBinding2;
import app.databinding.PageContainerTextBannerBinding;
import app.databinding.PageElementBinding;
import app.databinding.PageElementImageBinding;
import app.databinding.DiscountBannerBinding;
import app.databinding.SubitemPageContainerTextBannerSlimImageBinding;
import app.databinding.PageInfoBinding;
import app.databinding.PageTitleBinding;
import app.databinding.PriceBinding;
import app.databinding.ProductImageBinding;
import app.databinding.FrameBannerBinding;
import app.databinding.ProductInfoBinding;
import app.databinding.ProductLabelBinding;
import app.databinding.ProductVariantItemBinding;
import app.databinding.PushReminderBinding;
import app.databinding.RatingBottomDialogBinding;
import app.databinding.RecommendationBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RegulationWebBinding;
import app.databinding.RegulationsBinding;
import app.databinding.ScannerPermissionsBinding;
import app.databinding.ShipmentAddressItemBinding;
import app.databinding.ShippingToggleBinding;
import app.databinding.ShowroomAvailabilityBinding;
import app.databinding.ShowroomSearchItemBinding;
import app.databinding.SizeChooserBindingImpl;
import app.databinding.SimpleBinding;
import app.databinding.SwitchLabelBinding;
import app.databinding.TaxonomyCardBinding;
import app.databinding.TaxonomyEmptyItemBinding;
import app.databinding.TaxonomyHistoryTitleItemBinding;
import app.databinding.TaxonomyImageTitleBinding;
import app.databinding.TaxonomyItemBinding;
import app.databinding.TaxonomySearchCarouselBinding;
import app.databinding.CountBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitledCarouselItemBindingImpl;
import app.databinding.UpsellCartBinding;
import app.databinding.VariantAttributeBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.FragmentTaxonomyCategoryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are the values stored in INTERNAL_LAYOUT_ID_LOOKUP and matched by the switch
   * cases. Each must be positive, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as not registered. Each must also be distinct, because two equal
   * constants used as labels in one switch fail to compile. Values 1 to 50 are dispatched through
   * createBindingInFirstGroup, and values from 51 up are matched in getDataBinder's own switch, so
   * a new constant's value decides which method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMDIALOGCONFIRM = 2;

  private static final int LAYOUT_BOTTOMDIALOGNEWSLETTER = 3;

  private static final int LAYOUT_BOTTOMDIALOGPRODUCTCAROUSEL = 4;

  private static final int LAYOUT_BOTTOMDIALOGPUSHREMINDER = 5;

  private static final int LAYOUT_BOTTOMDIALOGRATING = 6;

  private static final int LAYOUT_BOTTOMDIALOGTHANKSFORRATING = 7;

  private static final int LAYOUT_BOTTOMDIALOGUACOUNTRYCHANGES = 8;

  private static final int LAYOUT_BOTTOMDIALOGUACOUNTRYCONFIRM = 9;

  private static final int LAYOUT_DIALOGBASKETBALLSTART = 10;

  private static final int LAYOUT_DIALOGCARTSUMMARYERROR = 11;

  private static final int LAYOUT_DIALOGCONFIRMPASSRESET = 12;

  private static final int LAYOUT_DIALOGCONFIRMPASSRESETFORM = 13;

  private static final int LAYOUT_DIALOGFILTER = 14;

  private static final int LAYOUT_DIALOGNEWSLETTERCONFIRMREQUEST = 15;

  private static final int LAYOUT_DIALOGNEWSLETTERCONFIRMED = 16;

  private static final int LAYOUT_DIALOGPRODUCTSIZECHOOSER = 17;

  private static final int LAYOUT_DIALOGSCANNERPERMISSIONS = 18;

  private static final int LAYOUT_DIALOGSORT = 19;

  private static final int LAYOUT_DIALOGVISITEDSHOWROOM = 20;

  private static final int LAYOUT_FRAGMENTAGREEMENTPRIVACY = 21;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 22;

  private static final int LAYOUT_FRAGMENTAVAILABILITYSEARCH = 23;

  private static final int LAYOUT_FRAGMENTAVAILABILITYSHOWROOM = 24;

  private static final int LAYOUT_FRAGMENTAVAILABILITYSIZECHOOSER = 25;

  private static final int LAYOUT_FRAGMENTBASKETBALLMAIN = 26;

  private static final int LAYOUT_FRAGMENTBASKETBALLTEAM = 27;

  private static final int LAYOUT_FRAGMENTCART = 28;

  private static final int LAYOUT_FRAGMENTCARTPAYUBANK = 29;

  private static final int LAYOUT_FRAGMENTCOOKIES = 30;

  private static final int LAYOUT_FRAGMENTCOOKIESSETTINGS = 31;

  private static final int LAYOUT_FRAGMENTCOUPONSCANNER = 32;
  /**
   * At 569 this id is past the first group's range, yet its builder sits in
   * createBindingInFirstGroup. getDataBinder reaches that builder only through the explicit
   * forwarding case for LAYOUT_COUPONSCANNER in its switch, so the two must be kept together if
   * either moves.
   */
  private static final int LAYOUT_COUPONSCANNER = 569;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 33;

  private static final int LAYOUT_FRAGMENTDASHBOARDCATEGORY = 34;

  private static final int LAYOUT_FRAGMENTDEBUGCONTAINERS = 35;

  private static final int LAYOUT_FRAGMENTFAVSHOWROOMSEARCH = 36;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 37;

  /**
   * The values from here on are neither in numeric order nor contiguous; only their distinctness
   * and their side of the 50 boundary affect dispatch. For example, 559 gives (559 - 1) / 50 = 11,
   * a nonzero group, so this layout is matched in getDataBinder's switch.
   */
  private static final int LAYOUT_FRAGMENTFAVSHOWROOMMENU = 559;
  private static final int LAYOUT_DIALOGWISHLISTADDTOCARTCONFIRM = 542;
  private static final int LAYOUT_DIALOGWISHLISTERROR = 543;
  private static final int LAYOUT_DIALOGCONFIRMPASSCHANGE = 570;
  private static final int LAYOUT_DIALOGNOCONNECTION = 568;
  private static final int LAYOUT_DIALOGANNOUNCEMENT = 576;
  private static final int LAYOUT_FRAGMENTPROFILEANDPREF = 571;
  private static final int LAYOUT_FRAGMENTPREFERENCESPANELCATEGORY = 538;
  private static final int LAYOUT_FRAGMENTPREFERENCESPANELCOLORS = 541;
  private static final int LAYOUT_FRAGMENTPREFERENCESPANELSIZE = 549;
  private static final int LAYOUT_PREFERENCESSUGGEST = 575;
  private static final int LAYOUT_DIALOGORDERDETAILSADDTOCARTCONFIRM = 577;

  /**
   * 475 falls in group (475 - 1) / 50 = 9. Every nonzero group is handled by the same second
   * switch, so the exact group number has no further effect on which code runs.
   */
  private static final int LAYOUT_FRAGMENTSEARCHSTORE = 475;

  private static final int LAYOUT_FRAGMENTLOGIN = 38;

  private static final int LAYOUT_FRAGMENTORDERPAYMENT = 39;

  private static final int LAYOUT_FRAGMENTPASSRESETFORM = 40;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 41;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 42;

  private static final int LAYOUT_FRAGMENTREGULATIONWEBVIEW = 43;

  private static final int LAYOUT_FRAGMENTREGULATIONS = 44;

  private static final int LAYOUT_FRAGMENTREGULATIONSGROUP = 45;

  private static final int LAYOUT_FRAGMENTRETURNSSHIPMENT = 46;

  private static final int LAYOUT_FRAGMENTRETURNSSUCCESS = 47;

  private static final int LAYOUT_FRAGMENTSCANNER = 48;

  private static final int LAYOUT_FRAGMENTTAXONOMY = 49;

  private static final int LAYOUT_FRAGMENTTAXONOMYCATEGORY = 50;

  private static final int LAYOUT_FRAGMENTTERMS = 51;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 52;

  private static final int LAYOUT_GENERALTOPBAR = 53;

  private static final int LAYOUT_ITEMABOUT = 54;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 55;

  private static final int LAYOUT_ITEMAVAILABILITYSEARCH = 56;

  private static final int LAYOUT_ITEMAVAILABILITYSHOWROOM = 57;

  private static final int LAYOUT_ITEMAVAILABILITYSIZECHOOSER = 58;

  private static final int LAYOUT_ITEMCARTDELIVERYINFO = 59;

  private static final int LAYOUT_ITEMCARTINPOSTSEARCHEMPTY = 60;

  private static final int LAYOUT_ITEMCARTPAYUBANK = 61;

  private static final int LAYOUT_ITEMCARTPRODUCT = 62;

  private static final int LAYOUT_ITEMCOOKIESAGREEMENT = 63;

  private static final int LAYOUT_ITEMCOOKIESSETTINGSAGREEMENT = 64;

  private static final int LAYOUT_ITEMFAVSHOWROOMSEARCH = 65;

  private static final int LAYOUT_ITEMFILTERCOLOR = 66;

  private static final int LAYOUT_ITEMFILTERCONTAINER = 67;

  private static final int LAYOUT_ITEMFILTERHEADER = 68;

  private static final int LAYOUT_ITEMFILTERLABEL = 69;

  private static final int LAYOUT_ITEMFILTERRANGE = 70;

  private static final int LAYOUT_ITEMFILTERSIZE = 71;

  private static final int LAYOUT_ITEMFOOTERSTATELOADER = 72;

  private static final int LAYOUT_ITEMPAGECONTAINERDISCOUNTBANNER = 73;

  private static final int LAYOUT_ITEMPAGECONTAINERDIVIDER = 74;

  private static final int LAYOUT_ITEMPAGECONTAINEREXTERNALLINK = 75;

  private static final int LAYOUT_ITEMPAGECONTAINERFRAMEBANNER = 76;

  private static final int LAYOUT_ITEMPAGECONTAINERGRAPHICTILESMALL = 77;

  private static final int LAYOUT_ITEMPAGECONTAINERLABELBUTTON = 78;

  private static final int LAYOUT_ITEMPAGECONTAINEROUTLINEDBUTTON = 79;

  private static final int LAYOUT_ITEMPAGECONTAINERPARALLAXBANNER = 80;

  private static final int LAYOUT_ITEMPAGECONTAINERPHOTOBANNERMEDIUM = 81;

  private static final int LAYOUT_ITEMPAGECONTAINERPLAYWITHCOLORS = 82;

  private static final int LAYOUT_ITEMPAGECONTAINERRECOMMENDATIONLIST = 83;

  private static final int LAYOUT_ITEMPAGECONTAINERSOLIDBUTTON = 84;

  private static final int LAYOUT_ITEMPAGECONTAINERSQUAREBANNER = 85;

  private static final int LAYOUT_ITEMPAGECONTAINERSTYLIZATION = 86;

  private static final int LAYOUT_ITEMPAGECONTAINERTEXTBANNERIMAGE = 87;

  private static final int LAYOUT_ITEMPAGECONTAINERTEXTBANNERSLIM2 = 88;

  private static final int LAYOUT_ITEMPAGECONTAINERTITLEDCAROUSEL = 89;

  private static final int LAYOUT_ITEMPAGECONTAINERWEATHER = 90;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYSMALL = 91;

  private static final int LAYOUT_ITEMPRODUCTCOLOR = 92;

  private static final int LAYOUT_ITEMPRODUCTCOLORMORE = 93;

  private static final int LAYOUT_ITEMPRODUCTFILTERONECHIP = 94;

  private static final int LAYOUT_ITEMREGULATIONGROUP = 95;

  private static final int LAYOUT_ITEMRETURNSDIVIDER = 96;

  private static final int LAYOUT_ITEMRETURNSSELECTHEADER = 97;

  private static final int LAYOUT_ITEMRETURNSSHIPMENTADDRESS = 98;

  private static final int LAYOUT_ITEMRETURNSSHIPMENTADDRESSSHIPPING = 99;

  private static final int LAYOUT_ITEMRETURNSSHIPMENTAGREEMENT = 100;

  private static final int LAYOUT_ITEMRETURNSSUCCESSITEM = 101;

  private static final int LAYOUT_ITEMRETURNSSUCCESSLINK = 102;

  private static final int LAYOUT_ITEMSIZECHOOSER = 103;

  private static final int LAYOUT_ITEMTAXONOMYCAROUSELLARGE = 104;

  private static final int LAYOUT_ITEMTAXONOMYCAROUSELSMALL = 105;

  private static final int LAYOUT_ITEMTAXONOMYCATEGORY = 106;

  private static final int LAYOUT_ITEMTAXONOMYEMPTY = 107;

  private static final int LAYOUT_ITEMTAXONOMYHEADER = 108;

  private static final int LAYOUT_ITEMTAXONOMYHISTORYHEADER = 109;

  private static final int LAYOUT_ITEMTAXONOMYHISTORYITEM = 110;

  private static final int LAYOUT_ITEMTAXONOMYMYPREFERENCESFILTERS = 111;

  private static final int LAYOUT_ITEMTAXONOMYSPACER = 112;

  private static final int LAYOUT_ITEMTAXONOMYSUGGESTIONHEADER = 113;

  private static final int LAYOUT_ITEMTAXONOMYSUGGESTIONITEM = 114;

  private static final int LAYOUT_ITEMUPSELLCAROUSELCONTAINER = 115;

  private static final int LAYOUT_SUBITEMPAGECONTAINERCAROUSEL = 116;

  private static final int LAYOUT_SUBITEMPAGECONTAINERMINIBANNERSLIM = 117;

  private static final int LAYOUT_SUBITEMPAGECONTAINERPLAYWITHCOLORS = 118;

  private static final int LAYOUT_SUBITEMPAGECONTAINERPRODUCTSLIST = 119;

  private static final int LAYOUT_SUBITEMPAGECONTAINERSHOWALL = 120;

  private static final int LAYOUT_SUBITEMPAGECONTAINERSTYLIZATION = 121;

  private static final int LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIM = 122;

  private static final int LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMIMAGE = 123;

  private static final int LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMTEXT = 124;

  private static final int LAYOUT_SUBITEMPAGECONTAINERTITLEDCAROUSEL = 125;

  private static final int LAYOUT_SUBITEMPRODUCTUPSELLCAROUSEL = 126;

  private static final int LAYOUT_SUBITEMTAXONOMYCATEGORY = 127;

  private static final int LAYOUT_SUBITEMTAXONOMYSEARCHPRODUCT = 128;

  /**
   * Ids 129 to 133 all exceed 50 and are matched in getDataBinder's switch; 129 gives (129 - 1) /
   * 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTAVAILABILITYNOTIFY = 129;

  private static final int LAYOUT_DIALOGCARTGOGGLEMISMATCHERROR = 130;

  private static final int LAYOUT_DIALOGGENERICERROR = 131;

  private static final int LAYOUT_FRAGMENTCARTBENEFITS = 132;

  private static final int LAYOUT_DIALOGNOTIFICATION = 133;

  /**
   * The numbering jumps from 133 to 141. Gaps have no effect, because dispatch keys only on the
   * values actually put into the lookup table and named in case labels.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBE = 141;

  private static final int LAYOUT_FRAGMENTPRODUCTPHOTO360 = 142;

  private static final int LAYOUT_FRAGMENTPRODUCTWEBVIEW = 143;

  /**
   * 184 and 185 both land in group (184 - 1) / 50 = 3; like every id above 50 they are matched by
   * exact case label, not by group.
   */
  private static final int LAYOUT_CARTCOUPONS = 184;

  private static final int LAYOUT_DIALOGCARTCOUPONS = 185;

  private static final int LAYOUT_FRAGMENTCARTDELIVERY = 440;

  private static final int LAYOUT_ITEMCARTDELIVERYMETHOD = 441;

  /**
   * 241 and 188 are declared side by side but are independent labels. The switch compares exact
   * values, so declaration order carries no meaning.
   */
  private static final int LAYOUT_DIALOGNORESULTSCANNER = 241;
  private static final int LAYOUT_FRAGMENTORDERSSTATIONARY = 188;

  /**
   * 372, 554 and 555 belong to three distinct layout names, each registered and matched on its own
   * with its own binding class.
   */
  private static final int LAYOUT_FRAGMENTFAVSHOWROOMLIST = 372;
  private static final int LAYOUT_FAVSHOWROOMLISTFRAGMENT = 554;
  private static final int LAYOUT_FAVSHOWROOMSEARCHFRAGMENT = 555;

  private static final int LAYOUT_LOYALTYSUBCANCEL = 186;

  private static final int LAYOUT_LOYALTYPAYMENTHISTORY = 187;

  private static final int LAYOUT_LOYALTYSETTINGS = 189;
  private static final int LAYOUT_LOYALTYSUMMARY = 357;
  private static final int LAYOUT_FRAGMENTLOYALTYONBOARDING = 358;
  private static final int LAYOUT_LOYALTYPAYMENTERROR = 359;
  private static final int LAYOUT_FRAGMENTLOYALTYPROGRAMJOIN = 544;
  private static final int LAYOUT_LOYALTYCARDJOINFORM = 545;
  private static final int LAYOUT_FRAGMENTLOYALTYPROGRAMDASHBOARD = 553;
  private static final int LAYOUT_FRAGMENTLOYALTYCARDDASHBOARD = 619;
  private static final int LAYOUT_DIALOGLOYALTYREGULATIONS = 560;
  private static final int LAYOUT_SUBPAYMENTPROCESSINGERROR = 561;
  private static final int LAYOUT_SUBPAYMENTPROCESSING = 562;
  private static final int LAYOUT_FRAGMENTCARTLOGIN = 557;
  private static final int LAYOUT_FRAGMENTCARTPACKETERY = 534;
  private static final int LAYOUT_FRAGMENTCARTDHLPOINT = 532;
  private static final int LAYOUT_FRAGMENTCARTSHOWROOM = 537;
  private static final int LAYOUT_LOYALTYSUBAD = 572;
  private static final int LAYOUT_DIALOGLOYALTYSUBACTIVATIONSUCCESS = 573;
  private static final int LAYOUT_FRAGMENTLOYALTYPROGRAM = 574;
  private static final int LAYOUT_FRAGMENTCARTPAXYPOINT = 558;
  private static final int LAYOUT_DIALOGPRODUCTDELIVERYDELAY = 551;
  private static final int LAYOUT_FRAGMENTPAYMENT = 548;
  private static final int LAYOUT_FRAGMENTCARTPAYMENT = 594;
  private static final int LAYOUT_FRAGMENTCARTFINAL = 595;
  private static final int LAYOUT_FRAGMENTCARTINPOST = 612;
  private static final int LAYOUT_FRAGMENTCARTNEWADDRESS = 659;
  private static final int LAYOUT_CARTSUMMARYFRAGMENT = 660;
  private static final int LAYOUT_FRAGMENTCARTSUMMARY = 672;
  private static final int LAYOUT_FRAGMENTCARTINVOICEADDRESS = 608;
  private static final int LAYOUT_FRAGMENTCARTDPDPICKUP = 609;
  private static final int LAYOUT_FRAGMENTCARTMEESTPOINT = 610;
  private static final int LAYOUT_FRAGMENTAGREEMENTPRIVACYRX = 580;
  private static final int LAYOUT_FRAGMENTAGREEMENT = 579;
  private static final int LAYOUT_FRAGMENTAPPSFLYERAGREEMENT = 683;
  private static final int LAYOUT_FRAGMENTREGISTRATIONAUTH = 547;
  private static final int LAYOUT_FRAGMENTCONFIRM = 539;
  private static final int LAYOUT_COOKIESFRAGMENT = 588;
  private static final int LAYOUT_FRAGMENTINTERVIEWGENDER = 591;
  private static final int LAYOUT_FRAGMENTINTERVIEWDISCIPLINE = 592;
  private static final int LAYOUT_ITEMINTERVIEWDISCIPLINE = 593;
  private static final int LAYOUT_FRAGMENTNEWSLETTERCONFIRM = 566;
  private static final int LAYOUT_FRAGMENTNEWSLETTERSUCCESS = 567;
  private static final int LAYOUT_FRAGMENTCOUPONARCHIVE = 342;

  private static final int LAYOUT_FRAGMENTCOUPONADD = 410;
  private static final int LAYOUT_DIALOGCONFIRMAVAILABILITYNOTIFY = 430;
  private static final int LAYOUT_FRAGMENTCOUPON = 411;
  private static final int LAYOUT_FRAGMENTRETURNSLIST = 603;
  private static final int LAYOUT_FRAGMENTRMASHIPMENTDETAILS = 530;
  private static final int LAYOUT_RETURNSDETAILS = 400;
  private static final int LAYOUT_RETURNSTIME = 627;
  private static final int LAYOUT_RETURNSREASONS = 628;
  private static final int LAYOUT_RETURNSSELECT = 629;
  private static final int LAYOUT_RETURNSSUCCESSFRAGMENT = 630;
  private static final int LAYOUT_RETURNSSHIPMENTFRAGMENT = 631;
  private static final int LAYOUT_RETURNSGUESTCONFIRM = 652;
  private static final int LAYOUT_RETURNSMETHOD = 653;
  private static final int LAYOUT_FRAGMENTRETURNSINPOST = 664;
  private static final int LAYOUT_RMAHOWTOFRAGMENT = 665;
  private static final int LAYOUT_FRAGMENTRETURNSDHL = 666;
  private static final int LAYOUT_RETURNSNUMBERLOCATION = 618;
  private static final int LAYOUT_RETURNSREASONDIALOG = 617;
  private static final int LAYOUT_DIALOGCOUNTRY = 616;
  private static final int LAYOUT_RETURNSQUANTITY = 597;
  private static final int LAYOUT_DIALOGDATE = 596;
  private static final int LAYOUT_FRAGMENTDEBUG = 583;
  private static final int LAYOUT_DIALOGSIZEINSTRUCTION = 346;

  private static final int LAYOUT_FRAGMENTHELPFORM = 343;

  private static final int LAYOUT_FRAGMENTHELPCATEGORY = 344;

  private static final int LAYOUT_FRAGMENTHELP = 377;

  private static final int LAYOUT_FAQDETAILS = 345;
  private static final int LAYOUT_CLOTHESMACHINEHOWTO = 589;
  private static final int LAYOUT_CLOTHESMACHINECHOOSE = 590;
  private static final int LAYOUT_FRAGMENTCLOTHESMACHINESCANNER = 565;
  private static final int LAYOUT_BOTTOMDIALOGCLOTHESMACHINEQR = 556;
  private static final int LAYOUT_CLOTHESMACHINEQRDIALOG = 564;
  private static final int LAYOUT_FRAGMENTORDERS = 598;
  private static final int LAYOUT_FRAGMENTORDERSANDRETURNS = 362;
  private static final int LAYOUT_FRAGMENTORDER = 363;
  private static final int LAYOUT_FRAGMENTREVIEWADD = 599;
  private static final int LAYOUT_WARDROBEFUNCTIONS = 546;
  private static final int LAYOUT_BOTTOMDIALOGCLOTHESMACHINEBENEFITS = 535;
  private static final int LAYOUT_CLOTHESMACHINEBENEFITS = 632;
  private static final int LAYOUT_FRAGMENTCLOTHESMACHINESTART = 633;
  private static final int LAYOUT_CLOTHESMACHINESCANNER = 634;
  private static final int LAYOUT_BOTTOMDIALOGCLOTHESMACHINEDETAILS = 635;
  private static final int LAYOUT_FRAGMENTCLOTHESMACHINECOUPONS = 636;
  private static final int LAYOUT_CLOTHESMACHINECOUPONSFRAGMENT = 637;
  private static final int LAYOUT_BOTTOMDIALOGCLOTHESMACHINECOUPONSMERGE = 682;
  private static final int LAYOUT_FRAGMENTORDERPRODUCTSINPACKAGE = 480;
  private static final int LAYOUT_FRAGMENTCOUPONS = 495;
  private static final int LAYOUT_DIALOGB2BCOUPONDETAILS = 496;
  private static final int LAYOUT_COUPONBLANKDETAILS = 497;
  private static final int LAYOUT_FRAGMENTCOUPONDETAILS = 498;
  private static final int LAYOUT_BOTTOMDIALOGCOUPONDETAILS = 563;
  private static final int LAYOUT_DIALOGCOUPONSMERGE = 499;
  private static final int LAYOUT_FRAGMENTAVAILABILITYBOTTOMSHEET = 536;
  private static final int LAYOUT_CONFIRMAVAILABILITYNOTIFY = 552;
  private static final int LAYOUT_CONFIRMAGAINAVAILABILITYNOTIFY = 550;
  private static final int LAYOUT_PRODUCTUNAVAILABLE = 582;
  private static final int LAYOUT_DIALOGPRODUCTUNAVAILABLESIZE = 584;
  private static final int LAYOUT_FRAGMENTPREFERENCESPANELBIRTHDAY = 585;
  private static final int LAYOUT_FRAGMENTPREFERENCESPANELDASHBOARD = 586;
  private static final int LAYOUT_BOTTOMSHEETDIALOGFRAGMENTPREFERENCESPANEL = 587;
  private static final int LAYOUT_FRAGMENTPRODUCTSECURITY = 540;
  private static final int LAYOUT_DIALOGREVIEWSUCCESS = 578;
  private static final int LAYOUT_DIALOGPRODUCTADDTOCARTCONFIRM = 620;
  private static final int LAYOUT_DIALOGPRODUCTTECHNOLOGY = 621;
  private static final int LAYOUT_ITEMPRODUCTTECHNOLOGYDIALOG = 622;
  private static final int LAYOUT_ITEMCOLORCHOOSER = 623;
  private static final int LAYOUT_TECHNOLOGYITEM = 645;
  private static final int LAYOUT_ITEMPAGECONTAINERCHARTS = 646;
  private static final int LAYOUT_PHOTOITEM = 647;
  private static final int LAYOUT_VIDEOITEM = 648;
  private static final int LAYOUT_FRAGMENTPRODUCTTECHNOLOGY = 604;
  private static final int LAYOUT_FRAGMENTPRODUCTSHIPPING = 605;
  private static final int LAYOUT_DIALOGCONFIGURATORADDTOCARTCONFIRM = 606;
  private static final int LAYOUT_DIALOGPRODUCTERROR = 607;
  private static final int LAYOUT_BOTTOMDIALOGREVIEWHOWITWORKS = 642;
  private static final int LAYOUT_FRAGMENTREVIEWS = 643;
  private static final int LAYOUT_BOTTOMDIALOGCOLORCHOOSER = 644;

  private static final int LAYOUT_BOTTOMDIALOGSIZECHOOSER = 667;
  private static final int LAYOUT_FRAGMENTREVIEWSPAGED = 654;
  private static final int LAYOUT_FRAGMENTCONFIGURATOR = 655;
  private static final int LAYOUT_BOTTOMDIALOGCONFIGURATORDETAILS = 656;
  private static final int LAYOUT_FRAGMENTSIZECHOOSER = 657;
  private static final int LAYOUT_FAVSTORESEARCHFRAGMENT = 626;
  private static final int LAYOUT_LOYALTYCARDPREVIEW = 624;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. 128 is only the starting
   * capacity, and SparseIntArray grows as the static block adds more entries. Keys are kept sorted
   * inside the structure, so each get is a binary search and the order of the puts below does not
   * matter. A layout without a put reads back as 0, which getDataBinder and getLayoutId both treat
   * as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Each put registers one layout for binding and runs once, during class initialisation. If a
    // layout is inflated with a binding but has no entry here, getDataBinder returns null for it.
    // A second put for the same R.layout key replaces the first mapping instead of adding another
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_product_carousel, LAYOUT_BOTTOMDIALOGPRODUCTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_push_reminder, LAYOUT_BOTTOMDIALOGPUSHREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_rating, LAYOUT_BOTTOMDIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_thanks_for_rating, LAYOUT_BOTTOMDIALOGTHANKSFORRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_ua_country_changes, LAYOUT_BOTTOMDIALOGUACOUNTRYCHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_ua_country_confirm, LAYOUT_BOTTOMDIALOGUACOUNTRYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basketball_start, LAYOUT_DIALOGBASKETBALLSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_summary_error, LAYOUT_DIALOGCARTSUMMARYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_pass_reset, LAYOUT_DIALOGCONFIRMPASSRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_pass_reset_form, LAYOUT_DIALOGCONFIRMPASSRESETFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newsletter_confirm_request, LAYOUT_DIALOGNEWSLETTERCONFIRMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newsletter_confirmed, LAYOUT_DIALOGNEWSLETTERCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_size_chooser, LAYOUT_DIALOGPRODUCTSIZECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scanner_permissions, LAYOUT_DIALOGSCANNERPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort, LAYOUT_DIALOGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visited_showroom, LAYOUT_DIALOGVISITEDSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketball_main, LAYOUT_FRAGMENTBASKETBALLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_payu_bank, LAYOUT_FRAGMENTCARTPAYUBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cookies, LAYOUT_FRAGMENTCOOKIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cookies_settings, LAYOUT_FRAGMENTCOOKIESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_category, LAYOUT_FRAGMENTDASHBOARDCATEGORY);
    // The two taxonomy layouts map to 49 and 50, the last ids of the first group, so both are
    // built in createBindingInFirstGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taxonomy, LAYOUT_FRAGMENTTAXONOMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taxonomy_category, LAYOUT_FRAGMENTTAXONOMYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_showroom_menu, LAYOUT_FRAGMENTFAVSHOWROOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_showroom_search, LAYOUT_FRAGMENTFAVSHOWROOMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wish_list_add_to_cart_confirm, LAYOUT_DIALOGWISHLISTADDTOCARTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wish_list_error, LAYOUT_DIALOGWISHLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_pass_change, LAYOUT_DIALOGCONFIRMPASSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_connection, LAYOUT_DIALOGNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announcement, LAYOUT_DIALOGANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_and_pref, LAYOUT_FRAGMENTPROFILEANDPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences_panel_category, LAYOUT_FRAGMENTPREFERENCESPANELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences_panel_colors, LAYOUT_FRAGMENTPREFERENCESPANELCOLORS);
    // Birthday (585) and dashboard (586) are put between the other preference panel entries;
    // SparseIntArray ignores put order, so grouping here is only for reading.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences_panel_birthday, LAYOUT_FRAGMENTPREFERENCESPANELBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences_panel_dashboard, LAYOUT_FRAGMENTPREFERENCESPANELDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_dialog_fragment_preferences_panel, LAYOUT_BOTTOMSHEETDIALOGFRAGMENTPREFERENCESPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences_panel_size, LAYOUT_FRAGMENTPREFERENCESPANELSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preferences_suggest, LAYOUT_PREFERENCESSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_details_add_to_cart_confirm, LAYOUT_DIALOGORDERDETAILSADDTOCARTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_store, LAYOUT_FRAGMENTSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_payment, LAYOUT_FRAGMENTORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_privacy, LAYOUT_FRAGMENTAGREEMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_reset_form, LAYOUT_FRAGMENTPASSRESETFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketball_team, LAYOUT_FRAGMENTBASKETBALLTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability_notify, LAYOUT_FRAGMENTAVAILABILITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability_search, LAYOUT_FRAGMENTAVAILABILITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability_showroom, LAYOUT_FRAGMENTAVAILABILITYSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability_size_chooser, LAYOUT_FRAGMENTAVAILABILITYSIZECHOOSER);
    // dialog_size_instruction maps to 346, well above 50, although its neighbours in this list are
    // first-group ids; its builder is therefore in the second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_size_instruction, LAYOUT_DIALOGSIZEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_goggle_mismatch_error, LAYOUT_DIALOGCARTGOGGLEMISMATCHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic_error, LAYOUT_DIALOGGENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_benefits, LAYOUT_FRAGMENTCARTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_sub_cancel, LAYOUT_LOYALTYSUBCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_payment_history, LAYOUT_LOYALTYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_settings, LAYOUT_LOYALTYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_summary, LAYOUT_LOYALTYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_onboarding, LAYOUT_FRAGMENTLOYALTYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_payment_error, LAYOUT_LOYALTYPAYMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_program_join, LAYOUT_FRAGMENTLOYALTYPROGRAMJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_join_form, LAYOUT_LOYALTYCARDJOINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_program_dashboard, LAYOUT_FRAGMENTLOYALTYPROGRAMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_card_dashboard, LAYOUT_FRAGMENTLOYALTYCARDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loyalty_regulations, LAYOUT_DIALOGLOYALTYREGULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_payment_processing_error, LAYOUT_SUBPAYMENTPROCESSINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_payment_processing, LAYOUT_SUBPAYMENTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_login, LAYOUT_FRAGMENTCARTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_packetery, LAYOUT_FRAGMENTCARTPACKETERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_dhl_point, LAYOUT_FRAGMENTCARTDHLPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_showroom, LAYOUT_FRAGMENTCARTSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_sub_ad, LAYOUT_LOYALTYSUBAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loyalty_sub_activation_success, LAYOUT_DIALOGLOYALTYSUBACTIVATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_program, LAYOUT_FRAGMENTLOYALTYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_paxy_point, LAYOUT_FRAGMENTCARTPAXYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_delivery_delay, LAYOUT_DIALOGPRODUCTDELIVERYDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_payment, LAYOUT_FRAGMENTCARTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_final, LAYOUT_FRAGMENTCARTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_inpost, LAYOUT_FRAGMENTCARTINPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_new_address, LAYOUT_FRAGMENTCARTNEWADDRESS);
    // cart_summary_fragment and fragment_cart_summary are two distinct layouts with two internal
    // ids, 660 and 672, and two different binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_summary_fragment, LAYOUT_CARTSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_summary, LAYOUT_FRAGMENTCARTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_invoice_address, LAYOUT_FRAGMENTCARTINVOICEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_dpd_pickup, LAYOUT_FRAGMENTCARTDPDPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_meest_point, LAYOUT_FRAGMENTCARTMEESTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_privacy_rx, LAYOUT_FRAGMENTAGREEMENTPRIVACYRX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps_flyer_agreement, LAYOUT_FRAGMENTAPPSFLYERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_auth, LAYOUT_FRAGMENTREGISTRATIONAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm, LAYOUT_FRAGMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_fragment, LAYOUT_COOKIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interview_gender, LAYOUT_FRAGMENTINTERVIEWGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interview_discipline, LAYOUT_FRAGMENTINTERVIEWDISCIPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interview_discipline, LAYOUT_ITEMINTERVIEWDISCIPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_newsletter, LAYOUT_BOTTOMDIALOGNEWSLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsletter_confirm, LAYOUT_FRAGMENTNEWSLETTERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsletter_success, LAYOUT_FRAGMENTNEWSLETTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_photo_360, LAYOUT_FRAGMENTPRODUCTPHOTO360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_webview, LAYOUT_FRAGMENTPRODUCTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_coupons, LAYOUT_CARTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_coupons, LAYOUT_DIALOGCARTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_delivery, LAYOUT_FRAGMENTCARTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_delivery_method, LAYOUT_ITEMCARTDELIVERYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_result_scanner, LAYOUT_DIALOGNORESULTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_stationary, LAYOUT_FRAGMENTORDERSSTATIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_showroom_list, LAYOUT_FRAGMENTFAVSHOWROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_showroom_list_fragment, LAYOUT_FAVSHOWROOMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_showroom_search_fragment, LAYOUT_FAVSHOWROOMSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_and_returns, LAYOUT_FRAGMENTORDERSANDRETURNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_add, LAYOUT_FRAGMENTREVIEWADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wardrobe_functions, LAYOUT_WARDROBEFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_clothes_machine_benefits, LAYOUT_BOTTOMDIALOGCLOTHESMACHINEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_benefits, LAYOUT_CLOTHESMACHINEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clothes_machine_start, LAYOUT_FRAGMENTCLOTHESMACHINESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_scanner, LAYOUT_CLOTHESMACHINESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_clothes_machine_details, LAYOUT_BOTTOMDIALOGCLOTHESMACHINEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clothes_machine_coupons, LAYOUT_FRAGMENTCLOTHESMACHINECOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_coupons_fragment, LAYOUT_CLOTHESMACHINECOUPONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_clothes_machine_coupons_merge, LAYOUT_BOTTOMDIALOGCLOTHESMACHINECOUPONSMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_products_in_package, LAYOUT_FRAGMENTORDERPRODUCTSINPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_b2b_coupon_details, LAYOUT_DIALOGB2BCOUPONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_blank_details, LAYOUT_COUPONBLANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_details, LAYOUT_FRAGMENTCOUPONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_coupon_details, LAYOUT_BOTTOMDIALOGCOUPONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupons_merge, LAYOUT_DIALOGCOUPONSMERGE);
    // fragment_coupon_scanner maps to 32 and coupon_scanner, on the next line, to 569. Both
    // builders live in createBindingInFirstGroup, and the second is reached there through the
    // forwarding case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_scanner, LAYOUT_FRAGMENTCOUPONSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_scanner, LAYOUT_COUPONSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_archive, LAYOUT_FRAGMENTCOUPONARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_add, LAYOUT_FRAGMENTCOUPONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_availability_notify, LAYOUT_DIALOGCONFIRMAVAILABILITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returns_list, LAYOUT_FRAGMENTRETURNSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rma_shipment_details, LAYOUT_FRAGMENTRMASHIPMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_details, LAYOUT_RETURNSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_time, LAYOUT_RETURNSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_reasons, LAYOUT_RETURNSREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_select, LAYOUT_RETURNSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_success_fragment, LAYOUT_RETURNSSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_shipment_fragment, LAYOUT_RETURNSSHIPMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_guest_confirm, LAYOUT_RETURNSGUESTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_method, LAYOUT_RETURNSMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returns_inpost, LAYOUT_FRAGMENTRETURNSINPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rma_how_to_fragment, LAYOUT_RMAHOWTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returns_dhl, LAYOUT_FRAGMENTRETURNSDHL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_number_location, LAYOUT_RETURNSNUMBERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_reason_dialog, LAYOUT_RETURNSREASONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country, LAYOUT_DIALOGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returns_quantity, LAYOUT_RETURNSQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date, LAYOUT_DIALOGDATE);
    // The returns shipment and success screens map to 46 and 47, in the first group, while the two
    // returns item layouts put right after them map to 97 and 100, in the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returns_shipment, LAYOUT_FRAGMENTRETURNSSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returns_success, LAYOUT_FRAGMENTRETURNSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_select_header, LAYOUT_ITEMRETURNSSELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_shipment_agreement, LAYOUT_ITEMRETURNSSHIPMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_containers, LAYOUT_FRAGMENTDEBUGCONTAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_form, LAYOUT_FRAGMENTHELPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_category, LAYOUT_FRAGMENTHELPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_details, LAYOUT_FAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_how_to, LAYOUT_CLOTHESMACHINEHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_choose, LAYOUT_CLOTHESMACHINECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clothes_machine_scanner, LAYOUT_FRAGMENTCLOTHESMACHINESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_clothes_machine_qr, LAYOUT_BOTTOMDIALOGCLOTHESMACHINEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothes_machine_qr_dialog, LAYOUT_CLOTHESMACHINEQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_confirm, LAYOUT_BOTTOMDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulation_webview, LAYOUT_FRAGMENTREGULATIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulations_group, LAYOUT_FRAGMENTREGULATIONSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulations, LAYOUT_FRAGMENTREGULATIONS);
    // fragment_web_view maps to 52, just past the boundary: (52 - 1) / 50 = 1, so its builder is
    // in getDataBinder's switch, not in the first group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_topbar, LAYOUT_GENERALTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about, LAYOUT_ITEMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability_search, LAYOUT_ITEMAVAILABILITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability_showroom, LAYOUT_ITEMAVAILABILITYSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability_size_chooser, LAYOUT_ITEMAVAILABILITYSIZECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_delivery_info, LAYOUT_ITEMCARTDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_inpost_search_empty, LAYOUT_ITEMCARTINPOSTSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cookies_agreement, LAYOUT_ITEMCOOKIESAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cookies_settings_agreement, LAYOUT_ITEMCOOKIESSETTINGSAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fav_showroom_search, LAYOUT_ITEMFAVSHOWROOMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_color, LAYOUT_ITEMFILTERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_container, LAYOUT_ITEMFILTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_header, LAYOUT_ITEMFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_label, LAYOUT_ITEMFILTERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_range, LAYOUT_ITEMFILTERRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_size, LAYOUT_ITEMFILTERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_state_loader, LAYOUT_ITEMFOOTERSTATELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_divider, LAYOUT_ITEMPAGECONTAINERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_external_link, LAYOUT_ITEMPAGECONTAINEREXTERNALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_frame_banner, LAYOUT_ITEMPAGECONTAINERFRAMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_graphic_tile_small, LAYOUT_ITEMPAGECONTAINERGRAPHICTILESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_label_button, LAYOUT_ITEMPAGECONTAINERLABELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_outlined_button, LAYOUT_ITEMPAGECONTAINEROUTLINEDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_parallax_banner, LAYOUT_ITEMPAGECONTAINERPARALLAXBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_photo_banner_medium, LAYOUT_ITEMPAGECONTAINERPHOTOBANNERMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_play_with_colors, LAYOUT_ITEMPAGECONTAINERPLAYWITHCOLORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_recommendation_list, LAYOUT_ITEMPAGECONTAINERRECOMMENDATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_solid_button, LAYOUT_ITEMPAGECONTAINERSOLIDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_square_banner, LAYOUT_ITEMPAGECONTAINERSQUAREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_stylization, LAYOUT_ITEMPAGECONTAINERSTYLIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_discount_banner, LAYOUT_ITEMPAGECONTAINERDISCOUNTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_text_banner_image, LAYOUT_ITEMPAGECONTAINERTEXTBANNERIMAGE);
    // The layout name keeps its inner "_2"; getLayoutId still resolves it because it cuts the tag
    // at the last underscore, not the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_text_banner_slim_2, LAYOUT_ITEMPAGECONTAINERTEXTBANNERSLIM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_titled_carousel, LAYOUT_ITEMPAGECONTAINERTITLEDCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_weather, LAYOUT_ITEMPAGECONTAINERWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_color, LAYOUT_ITEMPRODUCTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_color_more, LAYOUT_ITEMPRODUCTCOLORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filter_one_chip, LAYOUT_ITEMPRODUCTFILTERONECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regulation_group, LAYOUT_ITEMREGULATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_divider, LAYOUT_ITEMRETURNSDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_shipment_address, LAYOUT_ITEMRETURNSSHIPMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_shipment_address_shipping, LAYOUT_ITEMRETURNSSHIPMENTADDRESSSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_success_item, LAYOUT_ITEMRETURNSSUCCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_returns_success_link, LAYOUT_ITEMRETURNSSUCCESSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_size_chooser, LAYOUT_ITEMSIZECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_carousel_large, LAYOUT_ITEMTAXONOMYCAROUSELLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_carousel_small, LAYOUT_ITEMTAXONOMYCAROUSELSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_category, LAYOUT_ITEMTAXONOMYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_empty, LAYOUT_ITEMTAXONOMYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_header, LAYOUT_ITEMTAXONOMYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_history_header, LAYOUT_ITEMTAXONOMYHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_history_item, LAYOUT_ITEMTAXONOMYHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_my_preferences_filters, LAYOUT_ITEMTAXONOMYMYPREFERENCESFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_spacer, LAYOUT_ITEMTAXONOMYSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxonomy_suggestion_header, LAYOUT_ITEMTAXONOMYSUGGESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upsell_carousel_container, LAYOUT_ITEMUPSELLCAROUSELCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_mini_banner_slim, LAYOUT_SUBITEMPAGECONTAINERMINIBANNERSLIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_show_all, LAYOUT_SUBITEMPAGECONTAINERSHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_stylization, LAYOUT_SUBITEMPAGECONTAINERSTYLIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_text_banner_slim_image, LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_text_banner_slim_text, LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_page_container_titled_carousel, LAYOUT_SUBITEMPAGECONTAINERTITLEDCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_taxonomy_category, LAYOUT_SUBITEMTAXONOMYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability_bottom_sheet, LAYOUT_FRAGMENTAVAILABILITYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_availability_notify, LAYOUT_CONFIRMAVAILABILITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_again_availability_notify, LAYOUT_CONFIRMAGAINAVAILABILITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_unavailable, LAYOUT_PRODUCTUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_unavailable_size, LAYOUT_DIALOGPRODUCTUNAVAILABLESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_security, LAYOUT_FRAGMENTPRODUCTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_success, LAYOUT_DIALOGREVIEWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_add_to_cart_confirm, LAYOUT_DIALOGPRODUCTADDTOCARTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_technology, LAYOUT_DIALOGPRODUCTTECHNOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_technology_dialog, LAYOUT_ITEMPRODUCTTECHNOLOGYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_chooser, LAYOUT_ITEMCOLORCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technology_item, LAYOUT_TECHNOLOGYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_container_charts, LAYOUT_ITEMPAGECONTAINERCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item, LAYOUT_PHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item, LAYOUT_VIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_technology, LAYOUT_FRAGMENTPRODUCTTECHNOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_shipping, LAYOUT_FRAGMENTPRODUCTSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_configurator_add_to_cart_confirm, LAYOUT_DIALOGCONFIGURATORADDTOCARTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_error, LAYOUT_DIALOGPRODUCTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_review_how_it_works, LAYOUT_BOTTOMDIALOGREVIEWHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews, LAYOUT_FRAGMENTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_color_chooser, LAYOUT_BOTTOMDIALOGCOLORCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_size_chooser, LAYOUT_BOTTOMDIALOGSIZECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews_paged, LAYOUT_FRAGMENTREVIEWSPAGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configurator, LAYOUT_FRAGMENTCONFIGURATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_configurator_details, LAYOUT_BOTTOMDIALOGCONFIGURATORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_size_chooser, LAYOUT_FRAGMENTSIZECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_store_search_fragment, LAYOUT_FAVSTORESEARCHFRAGMENT);
    // This is the final registration. All puts finish during class initialisation, before any
    // instance method can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_preview, LAYOUT_LOYALTYCARDPREVIEW);
  }

  // Binds the layouts with internal ids 1 to 50.
  public static ViewDataBinding createBindingInFirstGroup(int localizedLayoutId, View view, Object tag) {
    // Matches the internal id against this method's cases and returns null for any id it does not
    // list. Besides ids 1 to 50 it also builds LAYOUT_COUPONSCANNER (569). The tag is compared by
    // calling equals on a string literal, so a null tag from a direct caller is not dereferenced:
    // it fails the test and reaches that case's throw with "Received: null".
    switch(localizedLayoutId) {
      // Id 36. The root itself must be a RecyclerView. It is passed twice, once as the root and
      // once cast as the list, and a root of another type throws ClassCastException here.
      case  LAYOUT_FRAGMENTFAVSHOWROOMSEARCH: {
        if ("layout/fragment_fav_showroom_search_0".equals(tag)) {
          databinding.FavShowroomSearchBinding binding = new databinding.FavShowroomSearchBinding(view, (RecyclerView) view);
          // Clears the root's plain tag, the "layout/..." string just checked. The binding is then
          // kept only under the keyed R.id.dataBinding tag, which View stores apart from the plain
          // tag, so a second getDataBinder on this root would fail its "view must have a tag"
          // check.
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          return binding;
        }
        // The message carries the received tag, so a log shows which layout's root reached this
        // case with the wrong tag.
        throw new IllegalArgumentException("The tag for fragment_fav_showroom_search is invalid. Received: " + tag);
      }
        // Id 46 in the first group. Only the tag is checked here, and ShippingDetailsBinding is
        // built from the root with no further setup in this method.
        case  LAYOUT_FRAGMENTRETURNSSHIPMENT: {
          if ("layout/fragment_returns_shipment_0".equals(tag)) {
            return new app.databinding.ShippingDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_shipment is invalid. Received: " + tag);
        }
      // Id 35. The debug containers layout builds FragmentZenraRexBinding; the class name does not
      // follow the layout name, so search by layout tag, not by class, when changing it.
      case  LAYOUT_FRAGMENTDEBUGCONTAINERS: {
        if ("layout/fragment_debug_containers_0".equals(tag)) {
          return new app.databinding.FragmentZenraRexBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_containers is invalid. Received: " + tag);
      }
        // Id 47, the sibling of the returns shipment case above. The binding is returned exactly
        // as its constructor leaves it.
        case  LAYOUT_FRAGMENTRETURNSSUCCESS: {
          if ("layout/fragment_returns_success_0".equals(tag)) {
            return new app.databinding.ReturnsSuccessBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_success is invalid. Received: " + tag);
        }
      // Id 3, the newsletter bottom dialog. Only the exact tag ending in "_0" passes; any other
      // string, including another layout's tag, goes to the throw.
      case  LAYOUT_BOTTOMDIALOGNEWSLETTER: {
        if ("layout/bottom_dialog_newsletter_0".equals(tag)) {
          return new app.databinding.NewsletterBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_newsletter is invalid. Received: " + tag);
      }
      // Id 2. The confirm bottom dialog binds through ConfirmLoginBinding, one of several cases
      // where the class name differs from the layout name.
      case  LAYOUT_BOTTOMDIALOGCONFIRM: {
        if ("layout/bottom_dialog_confirm_0".equals(tag)) {
          return new app.databinding.ConfirmLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_confirm is invalid. Received: " + tag);
      }
      // Id 1, the activity root. Unlike the one-line cases, this binding is assembled from mapped
      // views and nested bindings, then finished with the flag word, the tags and a rebind
      // request, in that order.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // Requests 7 slots. Every index that is cast below must be lower than this count, and
          // its cast type must match the view at that position.
          Object[] bindings = AbstractBinding.mapBindings(null, view, 7, MainActivityBinding.sIncludes, MainActivityBinding.sViewsWithIds);
          // Slot 0 is the root LinearLayout; its plain tag is cleared below once the binding holds
          // it.
          LinearLayout mainLayout = (LinearLayout) bindings[0];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[2];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          // The indicator comes from slot 5 and the navigation view from slot 4, as the casts
          // require; swapping the indices would fail with ClassCastException.
          BottomNavigationViewIndicator indicator = (BottomNavigationViewIndicator) bindings[5];
          ListenableBottomNavigationView bottomNavigation = (ListenableBottomNavigationView) bindings[4];
          // Slot 1 is cast to a binding type rather than a view, so it must hold the included top
          // bar's binding, which mapBindings can produce because the includes table was passed in.
          // ProductActionBinding is also the class general_topbar builds on its own at id 53.
          ProductActionBinding topbar = (ProductActionBinding) bindings[1];
          // The offline banner is a plain layout: its view binding is bound on the included root.
          OfflineBannerBinding offlineBanner = OfflineBannerBinding.bind((View) bindings[6]);
          // The constructor takes the root first, then the mapped views and the two nested
          // bindings in a fixed order that this call must follow.
          MainActivityBinding binding = new MainActivityBinding(null, view, mainLayout, fragmentContainer, indicator, bottomNavigation, topbar, offlineBanner);
          // -1L has all 64 bits set, so every flag in the binding's flag word starts out dirty
          // before the first rebind.
          binding.mDirtyFlags = -1L;
          // Clears the root layout's plain tag; the binding stays reachable afterwards through the
          // keyed tag set on the next line.
          mainLayout.setTag(null);
          // The binding is attached to the root before the rebind is requested, the same order
          // every mapped case in this class uses.
          view.setTag(R.id.dataBinding, binding);
          // invalidateAll, from ViewDataBinding, requests a rebind of every expression before the
          // binding is handed back to the caller.
          binding.invalidateAll();
          return binding;
        }
        // Thrown when the root's tag names something other than activity_main, which means the
        // layout id passed in and the inflated view disagree.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 4. Two slots are mapped with BottomDialogBinding's id table: the CoordinatorLayout at 0
      // and a ComposeView at 1.
      case  LAYOUT_BOTTOMDIALOGPRODUCTCAROUSEL: {
        if ("layout/bottom_dialog_product_carousel_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, BottomDialogBinding.sViewsWithIds);
          ComposeView composeView = (ComposeView) bindings[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          // The ComposeView is passed before the CoordinatorLayout, the reverse of slot order.
          BottomDialogBinding binding = new BottomDialogBinding(null, view, composeView, coordinatorLayout);
          // This class names its flag field dirtyFlags; the activity binding above uses
          // mDirtyFlags. The field name must match the class being built in each case.
          binding.dirtyFlags = -1L;
          coordinatorLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_product_carousel is invalid. Received: " + tag);
      }
      // Id 5. PushReminderBinding is built from the root alone.
      case  LAYOUT_BOTTOMDIALOGPUSHREMINDER: {
        if ("layout/bottom_dialog_push_reminder_0".equals(tag)) {
          return new PushReminderBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_push_reminder is invalid. Received: " + tag);
      }
      // Id 6. The rating dialog binds through RatingDialogBinding.
      case  LAYOUT_BOTTOMDIALOGRATING: {
        if ("layout/bottom_dialog_rating_0".equals(tag)) {
          return new app.databinding.RatingDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_rating is invalid. Received: " + tag);
      }
      // Id 7. The thanks-for-rating layout uses RatingBottomDialogBinding, not the
      // RatingDialogBinding of the case above; the two names are easy to confuse.
      case  LAYOUT_BOTTOMDIALOGTHANKSFORRATING: {
        if ("layout/bottom_dialog_thanks_for_rating_0".equals(tag)) {
          return new RatingBottomDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_thanks_for_rating is invalid. Received: " + tag);
      }
      // Id 8. CountryChangesDialogBindingImpl is built from the root.
      case  LAYOUT_BOTTOMDIALOGUACOUNTRYCHANGES: {
        if ("layout/bottom_dialog_ua_country_changes_0".equals(tag)) {
          return new app.databinding.CountryChangesDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_ua_country_changes is invalid. Received: " + tag);
      }
      // Id 9. Five slots are mapped with CountryConfirmDialogBinding.viewIdMap; the highest index
      // read is 4, one below the count.
      case  LAYOUT_BOTTOMDIALOGUACOUNTRYCONFIRM: {
        if ("layout/bottom_dialog_ua_country_confirm_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, CountryConfirmDialogBinding.viewIdMap);
          // The primary button comes from slot 4 and the secondary from slot 3; the constructor
          // takes them primary first.
          MaterialButton primaryButton = (MaterialButton) bindings[4];
          MaterialButton secondaryButton = (MaterialButton) bindings[3];
          TextView messageText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          CountryConfirmDialogBinding binding = new CountryConfirmDialogBinding(null, view, primaryButton, secondaryButton);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_ua_country_confirm is invalid. Received: " + tag);
      }
      // Id 10. Six slots are mapped, with a FrameLayout root at 0 whose tag is cleared after the
      // flags are set.
      case  LAYOUT_DIALOGBASKETBALLSTART: {
        if ("layout/dialog_basketball_start_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 6, null, BasketballStartBinding.viewsWithIds);
          MaterialButton button = (MaterialButton) bindings[5];
          ImageView imageView = (ImageView) bindings[2];
          TextView descriptionText = (TextView) bindings[3];
          LottieAnimationView animationView = (LottieAnimationView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          // The constructor takes the image from slot 2 first and the button from slot 5 second.
          BasketballStartBinding binding = new BasketballStartBinding(null, view, imageView, button);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_basketball_start is invalid. Received: " + tag);
      }
      // Id 11. This error dialog reuses GenericErrorBinding, and five slots are mapped with its
      // viewIdMap.
      case  LAYOUT_DIALOGCARTSUMMARYERROR: {
        if ("layout/dialog_cart_summary_error_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, GenericErrorBinding.viewIdMap);
          MaterialButton button = (MaterialButton) bindings[4];
          ImageView closeImage = (ImageView) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ImageView iconImage = (ImageView) bindings[3];
          TextView messageText = (TextView) bindings[1];
          // The constructor order is close image, message text, root layout, button, which is
          // slots 2, 1, 0 and 4.
          GenericErrorBinding binding = new GenericErrorBinding(null, view, closeImage, messageText, rootLayout, button);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          // The button's tag is cleared through the binding's button field rather than the local
          // variable, so this relies on the constructor having stored the slot-4 button there.
          binding.button.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_cart_summary_error is invalid. Received: " + tag);
      }
      // Id 12. Four slots, indices 0 to 3, are mapped with ConfirmPassResetBinding.VIEW_IDS.
      case  LAYOUT_DIALOGCONFIRMPASSRESET: {
        if ("layout/dialog_confirm_pass_reset_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 4, null, ConfirmPassResetBinding.VIEW_IDS);
          TextView messageText = (TextView) bindings[1];
          MaterialButton button = (MaterialButton) bindings[3];
          TextView titleText = (TextView) bindings[2];
          // The message text from slot 1 and the button from slot 3 are the two views passed on.
          ConfirmPassResetBinding binding = new ConfirmPassResetBinding(null, view, messageText, button);
          binding.dirtyFlags = -1L;
          // The message text from slot 1 and the root from slot 0 both have their plain tags
          // cleared.
          messageText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_pass_reset is invalid. Received: " + tag);
      }
      // Id 13. Five slots: the close control is an ImageButton at slot 1 and the confirm button a
      // MaterialButton at slot 4.
      case  LAYOUT_DIALOGCONFIRMPASSRESETFORM: {
        if ("layout/dialog_confirm_pass_reset_form_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, ConfirmPassResetFormBinding.sViewsWithIds);
          ImageButton closeButton = (ImageButton) bindings[1];
          ImageView imageView = (ImageView) bindings[2];
          MaterialButton button = (MaterialButton) bindings[4];
          TextView titleText = (TextView) bindings[3];
          ConfirmPassResetFormBinding binding = new ConfirmPassResetFormBinding(null, view, closeButton, button);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_pass_reset_form is invalid. Received: " + tag);
      }
      // Id 15. FrameLayout root at 0, title 1, image 2, description 3, button 4. This matches the
      // basketball start dialog except that there is no animation slot, so the button sits at 4
      // instead of 5.
      case  LAYOUT_DIALOGNEWSLETTERCONFIRMREQUEST: {
        if ("layout/dialog_newsletter_confirm_request_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, NewsletterConfirmBinding.sViewsWithIds);
          MaterialButton button = (MaterialButton) bindings[4];
          ImageView imageView = (ImageView) bindings[2];
          TextView descriptionText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          NewsletterConfirmBinding binding = new NewsletterConfirmBinding(null, view, imageView, button);
          // This class uses mDirtyFlags, unlike the dirtyFlags of the neighbouring dialog
          // bindings.
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_newsletter_confirm_request is invalid. Received: " + tag);
      }
      // Id 22. The announcement screen binds through AnnouncementScreenBindingImpl, distinct from
      // the announcement dialog (576) and item (55) classes in the second switch.
      case  LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new app.databinding.AnnouncementScreenBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      // Id 16. The confirmed dialog uses its own NewsletterConfirmedBinding, not the
      // NewsletterConfirmBinding built for id 15.
      case  LAYOUT_DIALOGNEWSLETTERCONFIRMED: {
        if ("layout/dialog_newsletter_confirmed_0".equals(tag)) {
          return new app.databinding.NewsletterConfirmedBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_newsletter_confirmed is invalid. Received: " + tag);
      }
      // Id 14. FilterBinding is built from the root, with (14 - 1) / 50 = 0 placing it in this
      // group.
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new app.databinding.FilterBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      // Id 19. (19 - 1) / 50 = 0, so getDataBinder sends it here.
      case  LAYOUT_DIALOGSORT: {
        if ("layout/dialog_sort_0".equals(tag)) {
          return new app.databinding.SortDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
      }
      // Id 20. VisitedShowroomBinding is built from the root.
      case  LAYOUT_DIALOGVISITEDSHOWROOM: {
        if ("layout/dialog_visited_showroom_0".equals(tag)) {
          return new app.databinding.VisitedShowroomBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_visited_showroom is invalid. Received: " + tag);
      }
      // Id 17. The size chooser dialog uses SizeChooserBindingImpl. The other size chooser
      // layouts, ids 657 and 667, bind to different classes in the second switch.
      case  LAYOUT_DIALOGPRODUCTSIZECHOOSER: {
        if ("layout/dialog_product_size_chooser_0".equals(tag)) {
          return new SizeChooserBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_size_chooser is invalid. Received: " + tag);
      }
      // Id 18. Five slots; the constructor takes the close image (1), the button (4) and the root
      // (0).
      case  LAYOUT_DIALOGSCANNERPERMISSIONS: {
        if ("layout/dialog_scanner_permissions_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, ScannerPermissionsBinding.sViewsWithIds);
          ImageView closeImage = (ImageView) bindings[1];
          MaterialButton button = (MaterialButton) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ImageView iconImage = (ImageView) bindings[2];
          TextView messageText = (TextView) bindings[3];
          ScannerPermissionsBinding binding = new ScannerPermissionsBinding(null, view, closeImage, button, rootLayout);
          binding.dirtyFlags = -1L;
          // The root tag is cleared through the local taken from slot 0, not through a binding
          // field.
          rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_scanner_permissions is invalid. Received: " + tag);
      }
      // Id 26. One slot and no id table: the only mapped view is the ComposeView at slot 0.
      case  LAYOUT_FRAGMENTBASKETBALLMAIN: {
        if ("layout/fragment_basketball_main_0".equals(tag)) {
          // Reading index [0] of the returned array needs a count of at least 1, which is exactly
          // what is passed.
          ComposeView composeView = (ComposeView) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
          ComposeHostBinding binding = new ComposeHostBinding(null, view, composeView);
          binding.dirtyFlags = -1L;
          // The tag is cleared through the binding's composeView field, so this relies on that
          // field holding the slot-0 view passed in.
          binding.composeView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_basketball_main is invalid. Received: " + tag);
      }
      // Id 28. ComposeCartBindingImpl takes a null first argument and the root, a two-argument
      // form unlike the one-argument constructors elsewhere.
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new ComposeCartBindingImpl(null, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      // Id 29. CartPaymentBankBinding is built from the root.
      case  LAYOUT_FRAGMENTCARTPAYUBANK: {
        if ("layout/fragment_cart_payu_bank_0".equals(tag)) {
          return new CartPaymentBankBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_payu_bank is invalid. Received: " + tag);
      }
      // Id 30. fragment_cookies builds CookieSettingsFragmentBinding while
      // fragment_cookies_settings (31) builds CookiesSettingsBinding. The names cross over, so
      // check the tag, not the class.
      case  LAYOUT_FRAGMENTCOOKIES: {
        if ("layout/fragment_cookies_0".equals(tag)) {
          return new CookieSettingsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_cookies is invalid. Received: " + tag);
      }
      // Id 31; see the naming note on the cookies case above.
      case  LAYOUT_FRAGMENTCOOKIESSETTINGS: {
        if ("layout/fragment_cookies_settings_0".equals(tag)) {
          return new app.databinding.CookiesSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_cookies_settings is invalid. Received: " + tag);
      }
      // Id 33. Seven slots come from DashboardBindingImpl.sViewsWithIds; slot 0 is the
      // ConstraintLayout root and slot 6 the ViewPager2.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 7, null, DashboardBindingImpl.sViewsWithIds);
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
          ProgressBar progressBar = (ProgressBar) bindings[1];
          ComposeView tabsComposeView = (ComposeView) bindings[5];
          AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
          ComposeView headerComposeView = (ComposeView) bindings[2];
          ViewPager2 viewPager = (ViewPager2) bindings[6];
          // Passed in the order progress bar (1), tabs ComposeView (5), header ComposeView (2),
          // pager (6). The two ComposeViews share a type, so the casts would not catch them
          // swapped.
          DashboardBindingImpl binding = new DashboardBindingImpl(null, view, progressBar, tabsComposeView, headerComposeView, viewPager);
          // mDirtyFlags here, matching DashboardBindingImpl's field name.
          binding.mDirtyFlags = -1L;
          // The progress bar's tag is cleared through the binding field, and the root's through
          // slot 0 on the next line.
          binding.progressBar.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // Id 34. DashboardCategoryBinding is built from the root.
      case  LAYOUT_FRAGMENTDASHBOARDCATEGORY: {
        if ("layout/fragment_dashboard_category_0".equals(tag)) {
          return new DashboardCategoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_category is invalid. Received: " + tag);
      }
      // Id 49, the next-to-last first-group id. TaxonomyBinding is built from the root.
      case  LAYOUT_FRAGMENTTAXONOMY: {
        if ("layout/fragment_taxonomy_0".equals(tag)) {
          return new app.databinding.TaxonomyBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_taxonomy is invalid. Received: " + tag);
      }
      // Id 27. BasketTeamBindingImpl is built from the root.
      case  LAYOUT_FRAGMENTBASKETBALLTEAM: {
        if ("layout/fragment_basketball_team_0".equals(tag)) {
          return new app.databinding.BasketTeamBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_basketball_team is invalid. Received: " + tag);
      }
      // Id 37. LandingPageBinding is built from the root.
      case  LAYOUT_FRAGMENTLANDINGPAGE: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new app.databinding.LandingPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      // Id 50 is the last id that (50 - 1) / 50 = 0 still keeps in the first group; id 51 gives 1
      // and is matched in the second switch.
      case  LAYOUT_FRAGMENTTAXONOMYCATEGORY: {
        if ("layout/fragment_taxonomy_category_0".equals(tag)) {
          // Three slots and no id table: a FrameLayout at 0, a ProgressBar at 1 and a RecyclerView
          // at 2.
          Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, null);
          // The casts run inline in the constructor call, so a wrong view type fails before any
          // tag is cleared.
          FragmentTaxonomyCategoryBinding binding = new FragmentTaxonomyCategoryBinding(null, view, (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
          ((FrameLayout) bindings[0]).setTag(null);
          // The loading bar and list tags are cleared through the binding's loadingBar and
          // categoryList fields, which are expected to hold slots 1 and 2.
          binding.loadingBar.setTag(null);
          binding.categoryList.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_taxonomy_category is invalid. Received: " + tag);
      }
      // Id 38. LoginBinding is built from the root.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Id 42. fragment_registration builds databinding.RegistrationBinding, while
      // fragment_registration_auth (547) builds app.databinding.FragmentRegistrationBinding; the
      // packages and names both differ.
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new databinding.RegistrationBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      // Id 39. OrderPaymentBinding is built from the root.
      case  LAYOUT_FRAGMENTORDERPAYMENT: {
        if ("layout/fragment_order_payment_0".equals(tag)) {
          return new app.databinding.OrderPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_payment is invalid. Received: " + tag);
      }
      // Id 21. fragment_agreement_privacy binds to RegistrationConsentsBinding; its _rx variant at
      // 580 uses a different class.
      case  LAYOUT_FRAGMENTAGREEMENTPRIVACY: {
        if ("layout/fragment_agreement_privacy_0".equals(tag)) {
          return new app.databinding.RegistrationConsentsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement_privacy is invalid. Received: " + tag);
      }
      // Id 40. PassResetFormBindingImpl is built from the root.
      case  LAYOUT_FRAGMENTPASSRESETFORM: {
        if ("layout/fragment_pass_reset_form_0".equals(tag)) {
          return new app.databinding.PassResetFormBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_pass_reset_form is invalid. Received: " + tag);
      }
      // Id 41. PrivacyPolicyBindingImpl is built from the root.
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new app.databinding.PrivacyPolicyBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      // Id 43. Two slots: the ConstraintLayout root at 0 and the WebView at 1.
      case  LAYOUT_FRAGMENTREGULATIONWEBVIEW: {
        if ("layout/fragment_regulation_webview_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, RegulationWebBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[1];
          RegulationWebBinding binding = new RegulationWebBinding(null, view, webView);
          // RegulationWebBinding names its flag field mDirtyFlags.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_regulation_webview is invalid. Received: " + tag);
      }
      // Id 45. Two slots are mapped with RegulationsBinding.VIEW_IDS: the root at 0 and the
      // RecyclerView at 1.
      case  LAYOUT_FRAGMENTREGULATIONSGROUP: {
        if ("layout/fragment_regulations_group_0".equals(tag)) {
          Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, RegulationsBinding.VIEW_IDS);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          RegulationsBinding binding = new RegulationsBinding(null, view, recyclerView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_regulations_group is invalid. Received: " + tag);
      }
      // Id 44. This case maps through app.binding.BindingBase.mapBindings, with four arguments and
      // no component, instead of AbstractBinding.
      case  LAYOUT_FRAGMENTREGULATIONS: {
        if ("layout/fragment_regulations_0".equals(tag)) {
          Object[] bindings = app.binding.BindingBase.mapBindings(view, 3, null, null);
          // Slots 1 and 2 are cast inline to ProgressBar and RecyclerView; slot 0 is not read.
          app.databinding.RegulationsSettingsBinding binding = new app.databinding.RegulationsSettingsBinding(null, view,
              (android.widget.ProgressBar) bindings[1], (RecyclerView) bindings[2]);
          // Clears the root's own plain tag, so this root would not pass getDataBinder's tag check
          // a second time.
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_regulations is invalid. Received: " + tag);
      }
      // Id 32. FragmentCouponScannerBinding comes from package databinding.
      case  LAYOUT_FRAGMENTCOUPONSCANNER: {
        if ("layout/fragment_coupon_scanner_0".equals(tag)) {
          return new databinding.FragmentCouponScannerBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_scanner is invalid. Received: " + tag);
      }
      // Id 569. getDataBinder reaches it only through the forwarding case in its switch, since its
      // group is (569 - 1) / 50 = 11.
      case  LAYOUT_COUPONSCANNER: {
        if ("layout/coupon_scanner_0".equals(tag)) {
          return new databinding.CouponScannerBinding(view);
        }
        throw new IllegalArgumentException("The tag for coupon_scanner is invalid. Received: " + tag);
      }
      // Id 48. FragmentScannerBindingImpl is built from the root.
      case  LAYOUT_FRAGMENTSCANNER: {
        if ("layout/fragment_scanner_0".equals(tag)) {
          return new app.databinding.FragmentScannerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
      }
      // Id 23. The binding class lives in package common.
      case  LAYOUT_FRAGMENTAVAILABILITYSEARCH: {
        if ("layout/fragment_availability_search_0".equals(tag)) {
          return new common.FragmentAvailabilitySearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_availability_search is invalid. Received: " + tag);
      }
      // Id 24. The class is written with its full package, which differs from the imported
      // app.databinding classes.
      case  LAYOUT_FRAGMENTAVAILABILITYSHOWROOM: {
        if ("layout/fragment_availability_showroom_0".equals(tag)) {
          return new pl.com.renneno.ecommerce.databinding.FragmentAvailabilityShowroomBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_availability_showroom is invalid. Received: " + tag);
      }
      // Id 25. The availability size chooser binds through ListSectionBindingImpl.
      case  LAYOUT_FRAGMENTAVAILABILITYSIZECHOOSER: {
        if ("layout/fragment_availability_size_chooser_0".equals(tag)) {
          return new app.databinding.ListSectionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_availability_size_chooser is invalid. Received: " + tag);
      }
    }
    // Reached for any id not listed above, which covers every id from 51 up except 569.
    // getDataBinder never sends those ids here, so this null reaches only direct callers.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns a new list holding one mapper, the androidx base adapters mapper, so the runtime can
    // consult it as well; the capacity of 1 matches the single add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root to its binding in a fixed order: look up the internal id, require a
   * plain tag, then dispatch by group. An unregistered layout returns null before the tag is read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout id; that 0 fails the test below and
    // the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the plain tag is read here. The keyed R.id.dataBinding tag that the builders set is
      // stored separately and does not satisfy this check.
      final Object tag = view.getTag();
      // A missing tag fails before any dispatch, so no builder reached from here ever sees a null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Groups of 50: ids 1 to 50 give 0, ids 51 to 100 give 1, and 569 gives (569 - 1) / 50 = 11.
      // Only zero versus nonzero matters below.
      int index = (localizedLayoutId - 1) / 50;
      // Group 0 returns the first-group result directly, null included; the switch below is never
      // consulted for these ids.
      if (index == 0) {
        return createBindingInFirstGroup(localizedLayoutId, view, tag);
      }
      // Every id above 50 is matched here, whatever its group number; an id with no case leaves
      // the switch and reaches the null return.
      switch(localizedLayoutId) {
        // 569 belongs to a nonzero group but its builder is in createBindingInFirstGroup, so this
        // case forwards the same id, view and tag there.
        case  LAYOUT_COUPONSCANNER: {
          return createBindingInFirstGroup(localizedLayoutId, view, tag);
        }
        // Id 566, group 11. FragmentNewsletterConfirmBinding is in package databinding, unlike the
        // imported NewsletterConfirmBinding used for id 15.
        case  LAYOUT_FRAGMENTNEWSLETTERCONFIRM: {
          if ("layout/fragment_newsletter_confirm_0".equals(tag)) {
            return new databinding.FragmentNewsletterConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsletter_confirm is invalid. Received: " + tag);
        }
        // Id 567, the success screen beside 566, built from the root.
        case  LAYOUT_FRAGMENTNEWSLETTERSUCCESS: {
          if ("layout/fragment_newsletter_success_0".equals(tag)) {
            return new databinding.FragmentNewsletterSuccessBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsletter_success is invalid. Received: " + tag);
        }
        // Id 539. fragment_confirm binds to ConfirmFragmentBinding, not to the ConfirmLoginBinding
        // used for bottom_dialog_confirm (2).
        case  LAYOUT_FRAGMENTCONFIRM: {
          if ("layout/fragment_confirm_0".equals(tag)) {
            return new databinding.ConfirmFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        // Id 588. cookies_fragment is a third cookies layout besides fragment_cookies (30) and
        // fragment_cookies_settings (31), each with its own class.
        case  LAYOUT_COOKIESFRAGMENT: {
          if ("layout/cookies_fragment_0".equals(tag)) {
            return new databinding.CookiesFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for cookies_fragment is invalid. Received: " + tag);
        }
        // Id 591, group (591 - 1) / 50 = 11. The interview gender screen binds in app.databinding.
        case  LAYOUT_FRAGMENTINTERVIEWGENDER: {
          if ("layout/fragment_interview_gender_0".equals(tag)) {
            return new app.databinding.FragmentInterviewGenderBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_interview_gender is invalid. Received: " + tag);
        }
        // Id 592. The discipline screen binds in app.databinding.
        case  LAYOUT_FRAGMENTINTERVIEWDISCIPLINE: {
          if ("layout/fragment_interview_discipline_0".equals(tag)) {
            return new app.databinding.FragmentInterviewDisciplineBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_interview_discipline is invalid. Received: " + tag);
        }
        // Id 593. The discipline list item binds in package databinding, a different package from
        // the screen at 592.
        case  LAYOUT_ITEMINTERVIEWDISCIPLINE: {
          if ("layout/item_interview_discipline_0".equals(tag)) {
            return new databinding.ItemInterviewDisciplineBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_interview_discipline is invalid. Received: " + tag);
        }
        // Id 547. This app.databinding.FragmentRegistrationBinding is not the
        // databinding.RegistrationBinding built for fragment_registration (42).
        case  LAYOUT_FRAGMENTREGISTRATIONAUTH: {
          if ("layout/fragment_registration_auth_0".equals(tag)) {
            return new app.databinding.FragmentRegistrationBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_auth is invalid. Received: " + tag);
        }
        // Id 579. FragmentAgreementBinding is built from the root.
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new databinding.FragmentAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        // Id 683, the highest internal id in use, falls in group (683 - 1) / 50 = 13.
        case  LAYOUT_FRAGMENTAPPSFLYERAGREEMENT: {
          if ("layout/fragment_apps_flyer_agreement_0".equals(tag)) {
            return new databinding.FragmentAppsFlyerAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps_flyer_agreement is invalid. Received: " + tag);
        }
        // Id 580. The _rx agreement layout builds FragmentAgreementPrivacyBinding, while
        // fragment_agreement_privacy (21) builds RegistrationConsentsBinding.
        case  LAYOUT_FRAGMENTAGREEMENTPRIVACYRX: {
          if ("layout/fragment_agreement_privacy_rx_0".equals(tag)) {
            return new databinding.FragmentAgreementPrivacyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_privacy_rx is invalid. Received: " + tag);
        }
        // Id 583. This debug screen is separate from fragment_debug_containers (35) in the first
        // group.
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new app.databinding.FragmentDebugBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        // Id 559. As in the fav showroom search case of the first group, the root must be a
        // RecyclerView, since it is cast and passed as the list.
        case  LAYOUT_FRAGMENTFAVSHOWROOMMENU: {
          if ("layout/fragment_fav_showroom_menu_0".equals(tag)) {
            databinding.FavShowroomMenuBinding binding = new databinding.FavShowroomMenuBinding(view, (RecyclerView) view);
            // The root's plain tag is cleared; the binding stays reachable only through
            // R.id.dataBinding.
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_fav_showroom_menu is invalid. Received: " + tag);
        }
        // Id 542. The wish list add-to-cart confirmation is built from the root.
        case  LAYOUT_DIALOGWISHLISTADDTOCARTCONFIRM: {
          if ("layout/dialog_wish_list_add_to_cart_confirm_0".equals(tag)) {
            return new databinding.DialogWishListAddToCartConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_wish_list_add_to_cart_confirm is invalid. Received: " + tag);
        }
        // Id 543. The wish list error dialog is built from the root.
        case  LAYOUT_DIALOGWISHLISTERROR: {
          if ("layout/dialog_wish_list_error_0".equals(tag)) {
            return new databinding.DialogWishListErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_wish_list_error is invalid. Received: " + tag);
        }
        // Id 577. This add-to-cart confirmation has its own class, separate from the wish list
        // (542), product (620) and configurator (606) confirmations.
        case  LAYOUT_DIALOGORDERDETAILSADDTOCARTCONFIRM: {
          if ("layout/dialog_order_details_add_to_cart_confirm_0".equals(tag)) {
            return new app.databinding.OrderDetailsAddToCartConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_details_add_to_cart_confirm is invalid. Received: " + tag);
        }
        // Id 570. ConfirmPassChangeBinding is distinct from the two pass reset dialogs at 12 and
        // 13.
        case  LAYOUT_DIALOGCONFIRMPASSCHANGE: {
          if ("layout/dialog_confirm_pass_change_0".equals(tag)) {
            return new app.databinding.ConfirmPassChangeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_pass_change is invalid. Received: " + tag);
        }
        // Id 568. The no-connection dialog is built from the root.
        case  LAYOUT_DIALOGNOCONNECTION: {
          if ("layout/dialog_no_connection_0".equals(tag)) {
            return new databinding.DialogNoConnectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_connection is invalid. Received: " + tag);
        }
        // Id 576. The announcement dialog is separate from the screen at 22 and the item at 55.
        case  LAYOUT_DIALOGANNOUNCEMENT: {
          if ("layout/dialog_announcement_0".equals(tag)) {
            return new app.databinding.DialogAnnouncementBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_announcement is invalid. Received: " + tag);
        }
        // Id 571. The profile and preferences screen is built from the root.
        case  LAYOUT_FRAGMENTPROFILEANDPREF: {
          if ("layout/fragment_profile_and_pref_0".equals(tag)) {
            return new databinding.FragmentProfileAndPrefBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_and_pref is invalid. Received: " + tag);
        }
        // Id 538. PreferencesPanelCategoryBinding has no Fragment prefix, unlike its sibling
        // panels at 541, 549, 585 and 586.
        case  LAYOUT_FRAGMENTPREFERENCESPANELCATEGORY: {
          if ("layout/fragment_preferences_panel_category_0".equals(tag)) {
            return new databinding.PreferencesPanelCategoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_panel_category is invalid. Received: " + tag);
        }
        // Id 585, group (585 - 1) / 50 = 11. The birthday panel is built from the root.
        case  LAYOUT_FRAGMENTPREFERENCESPANELBIRTHDAY: {
          if ("layout/fragment_preferences_panel_birthday_0".equals(tag)) {
            return new databinding.FragmentPreferencesPanelBirthdayBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_panel_birthday is invalid. Received: " + tag);
        }
        // Id 586. The dashboard panel is built from the root.
        case  LAYOUT_FRAGMENTPREFERENCESPANELDASHBOARD: {
          if ("layout/fragment_preferences_panel_dashboard_0".equals(tag)) {
            return new databinding.FragmentPreferencesPanelDashboardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_panel_dashboard is invalid. Received: " + tag);
        }
        // Id 587. The preferences panel bottom sheet is built from the root.
        case  LAYOUT_BOTTOMSHEETDIALOGFRAGMENTPREFERENCESPANEL: {
          if ("layout/bottomsheet_dialog_fragment_preferences_panel_0".equals(tag)) {
            return new databinding.BottomsheetDialogFragmentPreferencesPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_dialog_fragment_preferences_panel is invalid. Received: " + tag);
        }
        // Id 541. The colors panel is built from the root.
        case  LAYOUT_FRAGMENTPREFERENCESPANELCOLORS: {
          if ("layout/fragment_preferences_panel_colors_0".equals(tag)) {
            return new databinding.FragmentPreferencesPanelColorsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_panel_colors is invalid. Received: " + tag);
        }
        // Id 549. The size panel is built from the root.
        case  LAYOUT_FRAGMENTPREFERENCESPANELSIZE: {
          if ("layout/fragment_preferences_panel_size_0".equals(tag)) {
            return new databinding.FragmentPreferencesPanelSizeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_panel_size is invalid. Received: " + tag);
        }
        // Id 575. preferences_suggest has no fragment_ prefix, and its tag must still match
        // exactly.
        case  LAYOUT_PREFERENCESSUGGEST: {
          if ("layout/preferences_suggest_0".equals(tag)) {
            return new databinding.PreferencesSuggestBinding(view);
          }
          throw new IllegalArgumentException("The tag for preferences_suggest is invalid. Received: " + tag);
        }
        // Id 475. The root itself must be a WebView: it is cast and passed alongside the root, and
        // a root of another type throws ClassCastException.
        case  LAYOUT_FRAGMENTSEARCHSTORE: {
          if ("layout/fragment_search_store_0".equals(tag)) {
            databinding.FragmentSearchStoreBinding binding = new databinding.FragmentSearchStoreBinding(view, (WebView) view);
            // Clears the plain tag on the WebView root after the check above has used it.
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
        }
        // Id 346. dialog_size_instruction builds a class named FragmentSizeInstructionBinding, so
        // the layout and class prefixes differ.
        case  LAYOUT_DIALOGSIZEINSTRUCTION: {
          if ("layout/dialog_size_instruction_0".equals(tag)) {
            return new databinding.FragmentSizeInstructionBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_size_instruction is invalid. Received: " + tag);
        }
        // Id 345. The FAQ details screen is built from the root.
        case  LAYOUT_FAQDETAILS: {
          if ("layout/faq_details_0".equals(tag)) {
            return new databinding.FaqDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for faq_details is invalid. Received: " + tag);
        }
        // Id 589. The clothes machine how-to screen is built from the root.
        case  LAYOUT_CLOTHESMACHINEHOWTO: {
          if ("layout/clothes_machine_how_to_0".equals(tag)) {
            return new databinding.ClothesMachineHowToBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_how_to is invalid. Received: " + tag);
        }
        // Id 590. clothes_machine_choose builds WelbeNixChooseBinding; the class name does not
        // repeat the layout name.
        case  LAYOUT_CLOTHESMACHINECHOOSE: {
          if ("layout/clothes_machine_choose_0".equals(tag)) {
            return new databinding.WelbeNixChooseBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_choose is invalid. Received: " + tag);
        }
        // Id 565. This scanner screen is separate from clothes_machine_scanner at 634, which has
        // its own class.
        case  LAYOUT_FRAGMENTCLOTHESMACHINESCANNER: {
          if ("layout/fragment_clothes_machine_scanner_0".equals(tag)) {
            return new databinding.FragmentClothesMachineScannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_clothes_machine_scanner is invalid. Received: " + tag);
        }
        // Id 556. The QR bottom dialog is separate from clothes_machine_qr_dialog at 564.
        case  LAYOUT_BOTTOMDIALOGCLOTHESMACHINEQR: {
          if ("layout/bottom_dialog_clothes_machine_qr_0".equals(tag)) {
            return new databinding.BottomDialogClothesMachineQrBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_clothes_machine_qr is invalid. Received: " + tag);
        }
        // Id 564; see 556.
        case  LAYOUT_CLOTHESMACHINEQRDIALOG: {
          if ("layout/clothes_machine_qr_dialog_0".equals(tag)) {
            return new databinding.ClothesMachineQrDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_qr_dialog is invalid. Received: " + tag);
        }
        // Id 377, group (377 - 1) / 50 = 7. The help screen is built from the root.
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new databinding.FragmentHelpBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        // Id 344. The help category screen binds in app.databinding.
        case  LAYOUT_FRAGMENTHELPCATEGORY: {
          if ("layout/fragment_help_category_0".equals(tag)) {
            return new app.databinding.FragmentHelpCategoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_category is invalid. Received: " + tag);
        }
        // Id 343. The help form binds in app.databinding.
        case  LAYOUT_FRAGMENTHELPFORM: {
          if ("layout/fragment_help_form_0".equals(tag)) {
            return new app.databinding.FragmentHelpFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_form is invalid. Received: " + tag);
        }
        // Id 603. The returns list is built from the root.
        case  LAYOUT_FRAGMENTRETURNSLIST: {
          if ("layout/fragment_returns_list_0".equals(tag)) {
            return new databinding.FragmentReturnsListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_list is invalid. Received: " + tag);
        }
        // Id 530. The return shipment details screen is built from the root.
        case  LAYOUT_FRAGMENTRMASHIPMENTDETAILS: {
          if ("layout/fragment_rma_shipment_details_0".equals(tag)) {
            return new databinding.FragmentRmaShipmentDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_rma_shipment_details is invalid. Received: " + tag);
        }
        // Id 410. The add-coupon screen is built from the root.
        case  LAYOUT_FRAGMENTCOUPONADD: {
          if ("layout/fragment_coupon_add_0".equals(tag)) {
            return new databinding.FragmentCouponAddBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_add is invalid. Received: " + tag);
        }
        // Id 430. This dialog variant binds in package common, while confirm_availability_notify
        // (552) binds a different class in package bindings.
        case  LAYOUT_DIALOGCONFIRMAVAILABILITYNOTIFY: {
          if ("layout/dialog_confirm_availability_notify_0".equals(tag)) {
            return new common.DialogConfirmAvailabilityNotifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_availability_notify is invalid. Received: " + tag);
        }
        // Id 596. The date dialog is built from the root.
        case  LAYOUT_DIALOGDATE: {
          if ("layout/dialog_date_0".equals(tag)) {
            return new databinding.DialogDateBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_date is invalid. Received: " + tag);
        }
        // Id 597. The returns quantity screen is built from the root.
        case  LAYOUT_RETURNSQUANTITY: {
          if ("layout/returns_quantity_0".equals(tag)) {
            return new databinding.ReturnsQuantityBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_quantity is invalid. Received: " + tag);
        }
        // Id 616. The country dialog is distinct from the two country bottom dialogs at 8 and 9.
        case  LAYOUT_DIALOGCOUNTRY: {
          if ("layout/dialog_country_0".equals(tag)) {
            return new databinding.DialogCountryBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
        }
        // Id 617. The returns reason dialog is distinct from returns_reasons at 628.
        case  LAYOUT_RETURNSREASONDIALOG: {
          if ("layout/returns_reason_dialog_0".equals(tag)) {
            return new databinding.ReturnsReasonDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_reason_dialog is invalid. Received: " + tag);
        }
        // Id 627, group (627 - 1) / 50 = 12.
        case  LAYOUT_RETURNSTIME: {
          if ("layout/returns_time_0".equals(tag)) {
            return new databinding.ReturnsTimeBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_time is invalid. Received: " + tag);
        }
        // Id 628, the reasons list; see 617.
        case  LAYOUT_RETURNSREASONS: {
          if ("layout/returns_reasons_0".equals(tag)) {
            return new databinding.ReturnsReasonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_reasons is invalid. Received: " + tag);
        }
        // Id 629. The returns select screen is built from the root.
        case  LAYOUT_RETURNSSELECT: {
          if ("layout/returns_select_0".equals(tag)) {
            return new databinding.ReturnsSelectBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_select is invalid. Received: " + tag);
        }
        // Id 630. returns_success_fragment is a separate layout from fragment_returns_success
        // (47), with its own class.
        case  LAYOUT_RETURNSSUCCESSFRAGMENT: {
          if ("layout/returns_success_fragment_0".equals(tag)) {
            return new databinding.ReturnsSuccessFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_success_fragment is invalid. Received: " + tag);
        }
        // Id 631. Likewise separate from fragment_returns_shipment (46).
        case  LAYOUT_RETURNSSHIPMENTFRAGMENT: {
          if ("layout/returns_shipment_fragment_0".equals(tag)) {
            return new databinding.ReturnsShipmentFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_shipment_fragment is invalid. Received: " + tag);
        }
        // Id 652, group (652 - 1) / 50 = 13. The guest confirmation for returns is built from the
        // root.
        case  LAYOUT_RETURNSGUESTCONFIRM: {
          if ("layout/returns_guest_confirm_0".equals(tag)) {
            return new databinding.ReturnsGuestConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_guest_confirm is invalid. Received: " + tag);
        }
        // Id 653. The returns method choice is built from the root.
        case  LAYOUT_RETURNSMETHOD: {
          if ("layout/returns_method_0".equals(tag)) {
            return new databinding.ReturnsMethodBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_method is invalid. Received: " + tag);
        }
        // Id 664. A carrier returns screen, built from the root.
        case  LAYOUT_FRAGMENTRETURNSINPOST: {
          if ("layout/fragment_returns_inpost_0".equals(tag)) {
            return new databinding.ReturnsInpostBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_inpost is invalid. Received: " + tag);
        }
        // Id 665. The return how-to screen is built from the root.
        case  LAYOUT_RMAHOWTOFRAGMENT: {
          if ("layout/rma_how_to_fragment_0".equals(tag)) {
            return new databinding.RmaHowToFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for rma_how_to_fragment is invalid. Received: " + tag);
        }
        // Id 666. Another carrier returns screen, built from the root.
        case  LAYOUT_FRAGMENTRETURNSDHL: {
          if ("layout/fragment_returns_dhl_0".equals(tag)) {
            return new databinding.FragmentReturnsDhlBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_dhl is invalid. Received: " + tag);
        }
        // Id 618. The returns number location screen is built from the root.
        case  LAYOUT_RETURNSNUMBERLOCATION: {
          if ("layout/returns_number_location_0".equals(tag)) {
            return new databinding.ReturnsNumberLocationBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_number_location is invalid. Received: " + tag);
        }
        // Id 400, group (400 - 1) / 50 = 7. The returns details screen is built from the root.
        case  LAYOUT_RETURNSDETAILS: {
          if ("layout/returns_details_0".equals(tag)) {
            return new databinding.ReturnsDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for returns_details is invalid. Received: " + tag);
        }
        // Id 97 is matched in this switch because it exceeds 50. The select header item binds to
        // TextPairBinding.
        case  LAYOUT_ITEMRETURNSSELECTHEADER: {
          if ("layout/item_returns_select_header_0".equals(tag)) {
            return new app.databinding.TextPairBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_returns_select_header is invalid. Received: " + tag);
        }
        // Id 100, group (100 - 1) / 50 = 1. The shipment agreement item binds to
        // CheckboxItemBinding.
        case  LAYOUT_ITEMRETURNSSHIPMENTAGREEMENT: {
          if ("layout/item_returns_shipment_agreement_0".equals(tag)) {
            return new app.databinding.CheckboxItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_returns_shipment_agreement is invalid. Received: " + tag);
        }
        // Id 411. fragment_coupon binds to CouponBinding, while fragment_coupons (495) binds
        // FragmentCouponsBinding.
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new databinding.CouponBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        // Id 342, group (342 - 1) / 50 = 6. The coupon archive is built from the root.
        case  LAYOUT_FRAGMENTCOUPONARCHIVE: {
          if ("layout/fragment_coupon_archive_0".equals(tag)) {
            return new databinding.FragmentCouponArchiveBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_archive is invalid. Received: " + tag);
        }
        // Id 496. The b2b coupon details dialog is built from the root.
        case  LAYOUT_DIALOGB2BCOUPONDETAILS: {
          if ("layout/dialog_b2b_coupon_details_0".equals(tag)) {
            return new databinding.DialogB2bCouponDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_b2b_coupon_details is invalid. Received: " + tag);
        }
        // Id 497. The coupon blank details screen is built from the root.
        case  LAYOUT_COUPONBLANKDETAILS: {
          if ("layout/coupon_blank_details_0".equals(tag)) {
            return new databinding.CouponBlankDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for coupon_blank_details is invalid. Received: " + tag);
        }
        // Id 498. Coupon details exist both as this screen and as a bottom dialog at 563, each
        // with its own class.
        case  LAYOUT_FRAGMENTCOUPONDETAILS: {
          if ("layout/fragment_coupon_details_0".equals(tag)) {
            return new databinding.CouponDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_details is invalid. Received: " + tag);
        }
        // Id 563. The class is written with its full package, outside the imported ones.
        case  LAYOUT_BOTTOMDIALOGCOUPONDETAILS: {
          if ("layout/bottom_dialog_coupon_details_0".equals(tag)) {
            return new pl.com.renneno.ecommerce.databinding.BottomDialogCouponDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_coupon_details is invalid. Received: " + tag);
        }
        // Id 499. The coupons merge dialog is separate from the clothes machine merge dialog at
        // 682.
        case  LAYOUT_DIALOGCOUPONSMERGE: {
          if ("layout/dialog_coupons_merge_0".equals(tag)) {
            return new databinding.DialogCouponsMergeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupons_merge is invalid. Received: " + tag);
        }
        // Id 536. Another case whose root must be the RecyclerView itself; the cast fails on any
        // other root type.
        case  LAYOUT_FRAGMENTAVAILABILITYBOTTOMSHEET: {
          if ("layout/fragment_availability_bottom_sheet_0".equals(tag)) {
            databinding.FragmentAvailabilityBottomSheetBinding binding = new databinding.FragmentAvailabilityBottomSheetBinding(view, (RecyclerView) view);
            // As in the other root-as-list cases, the plain tag is removed and the keyed tag holds
            // the binding.
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_availability_bottom_sheet is invalid. Received: " + tag);
        }
        // Id 552. The class comes from package bindings.
        case  LAYOUT_CONFIRMAVAILABILITYNOTIFY: {
          if ("layout/confirm_availability_notify_0".equals(tag)) {
            return new bindings.ConfirmAvailabilityNotifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for confirm_availability_notify is invalid. Received: " + tag);
        }
        // Id 550. The repeat confirmation also comes from package bindings.
        case  LAYOUT_CONFIRMAGAINAVAILABILITYNOTIFY: {
          if ("layout/confirm_again_availability_notify_0".equals(tag)) {
            return new bindings.ConfirmAgainAvailabilityNotifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for confirm_again_availability_notify is invalid. Received: " + tag);
        }
        // Id 582. The product unavailable screen comes from package bindings.
        case  LAYOUT_PRODUCTUNAVAILABLE: {
          if ("layout/product_unavailable_0".equals(tag)) {
            return new bindings.ProductUnavailableBinding(view);
          }
          throw new IllegalArgumentException("The tag for product_unavailable is invalid. Received: " + tag);
        }
        // Id 584. The unavailable size dialog is built from the root.
        case  LAYOUT_DIALOGPRODUCTUNAVAILABLESIZE: {
          if ("layout/dialog_product_unavailable_size_0".equals(tag)) {
            return new databinding.DialogProductUnavailableSizeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_unavailable_size is invalid. Received: " + tag);
        }
        // Id 540. The product security screen is built from the root.
        case  LAYOUT_FRAGMENTPRODUCTSECURITY: {
          if ("layout/fragment_product_security_0".equals(tag)) {
            return new databinding.FragmentProductSecurityBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_security is invalid. Received: " + tag);
        }
        // Id 578. The review success dialog binds ReviewSuccessBinding.
        case  LAYOUT_DIALOGREVIEWSUCCESS: {
          if ("layout/dialog_review_success_0".equals(tag)) {
            return new databinding.ReviewSuccessBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_success is invalid. Received: " + tag);
        }
        // Id 620. The product add-to-cart confirmation is built from the root.
        case  LAYOUT_DIALOGPRODUCTADDTOCARTCONFIRM: {
          if ("layout/dialog_product_add_to_cart_confirm_0".equals(tag)) {
            return new databinding.DialogProductAddToCartConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_add_to_cart_confirm is invalid. Received: " + tag);
        }
        // Id 621. The technology dialog (621), its item (622), the screen (604) and
        // technology_item (645) each have their own class.
        case  LAYOUT_DIALOGPRODUCTTECHNOLOGY: {
          if ("layout/dialog_product_technology_0".equals(tag)) {
            return new databinding.DialogProductTechnologyBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_technology is invalid. Received: " + tag);
        }
        // Id 622; see 621.
        case  LAYOUT_ITEMPRODUCTTECHNOLOGYDIALOG: {
          if ("layout/item_product_technology_dialog_0".equals(tag)) {
            return new databinding.ItemProductTechnologyDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_product_technology_dialog is invalid. Received: " + tag);
        }
        // Id 604; see 621.
        case  LAYOUT_FRAGMENTPRODUCTTECHNOLOGY: {
          if ("layout/fragment_product_technology_0".equals(tag)) {
            return new databinding.FragmentProductTechnologyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_technology is invalid. Received: " + tag);
        }
        // Id 605. Product shipping binds ProductShippingBinding.
        case  LAYOUT_FRAGMENTPRODUCTSHIPPING: {
          if ("layout/fragment_product_shipping_0".equals(tag)) {
            return new databinding.ProductShippingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_shipping is invalid. Received: " + tag);
        }
        // Id 606. The configurator add-to-cart confirmation binds in app.databinding.
        case  LAYOUT_DIALOGCONFIGURATORADDTOCARTCONFIRM: {
          if ("layout/dialog_configurator_add_to_cart_confirm_0".equals(tag)) {
            return new app.databinding.DialogConfiguratorAddToCartConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_configurator_add_to_cart_confirm is invalid. Received: " + tag);
        }
        // Id 607. The product error dialog is built from the root.
        case  LAYOUT_DIALOGPRODUCTERROR: {
          if ("layout/dialog_product_error_0".equals(tag)) {
            return new databinding.DialogProductErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_error is invalid. Received: " + tag);
        }
        // Id 642. This is the only class here taken from package binding.
        case  LAYOUT_BOTTOMDIALOGREVIEWHOWITWORKS: {
          if ("layout/bottom_dialog_review_how_it_works_0".equals(tag)) {
            return new binding.ReviewHowItWorksBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_review_how_it_works is invalid. Received: " + tag);
        }
        // Id 643. fragment_reviews builds app.databinding.FragmentReviewsBinding, while
        // fragment_reviews_paged (654) builds a class with the same simple name in package
        // databinding.
        case  LAYOUT_FRAGMENTREVIEWS: {
          if ("layout/fragment_reviews_0".equals(tag)) {
            return new app.databinding.FragmentReviewsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
        }
        // Id 637. clothes_machine_coupons_fragment and fragment_clothes_machine_coupons (636) are
        // two layouts with two classes.
        case  LAYOUT_CLOTHESMACHINECOUPONSFRAGMENT: {
          if ("layout/clothes_machine_coupons_fragment_0".equals(tag)) {
            return new databinding.ClothesMachineCouponsFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_coupons_fragment is invalid. Received: " + tag);
        }
        // Id 636. It binds FragmentWelbeNixCouponsBinding; see 637.
        case  LAYOUT_FRAGMENTCLOTHESMACHINECOUPONS: {
          if ("layout/fragment_clothes_machine_coupons_0".equals(tag)) {
            return new app.databinding.FragmentWelbeNixCouponsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_clothes_machine_coupons is invalid. Received: " + tag);
        }
        // Id 682, the second highest id, group (682 - 1) / 50 = 13.
        case  LAYOUT_BOTTOMDIALOGCLOTHESMACHINECOUPONSMERGE: {
          if ("layout/bottom_dialog_clothes_machine_coupons_merge_0".equals(tag)) {
            return new databinding.BottomDialogClothesMachineCouponsMergeBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_clothes_machine_coupons_merge is invalid. Received: " + tag);
        }
        // Id 635. The details bottom dialog binds ClothesMachineDetailsBinding.
        case  LAYOUT_BOTTOMDIALOGCLOTHESMACHINEDETAILS: {
          if ("layout/bottom_dialog_clothes_machine_details_0".equals(tag)) {
            return new databinding.ClothesMachineDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_clothes_machine_details is invalid. Received: " + tag);
        }
        // Id 634; see 565 for the other scanner layout.
        case  LAYOUT_CLOTHESMACHINESCANNER: {
          if ("layout/clothes_machine_scanner_0".equals(tag)) {
            return new databinding.ClothesMachineScannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_scanner is invalid. Received: " + tag);
        }
        // Id 667. This size chooser bottom dialog is one of three size chooser bindings, with 17
        // and 657.
        case  LAYOUT_BOTTOMDIALOGSIZECHOOSER: {
          if ("layout/bottom_dialog_size_chooser_0".equals(tag)) {
            return new app.databinding.BottomDialogSizeChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_size_chooser is invalid. Received: " + tag);
        }
        // Id 644. The color chooser bottom dialog is separate from item_color_chooser at 623.
        case  LAYOUT_BOTTOMDIALOGCOLORCHOOSER: {
          if ("layout/bottom_dialog_color_chooser_0".equals(tag)) {
            return new databinding.BottomDialogColorChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_color_chooser is invalid. Received: " + tag);
        }
        // Id 654. This FragmentReviewsBinding is in package databinding, not the app.databinding
        // class used at 643.
        case  LAYOUT_FRAGMENTREVIEWSPAGED: {
          if ("layout/fragment_reviews_paged_0".equals(tag)) {
            return new databinding.FragmentReviewsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reviews_paged is invalid. Received: " + tag);
        }
        // Id 655. The configurator screen binds in app.databinding.
        case  LAYOUT_FRAGMENTCONFIGURATOR: {
          if ("layout/fragment_configurator_0".equals(tag)) {
            return new app.databinding.ConfiguratorBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_configurator is invalid. Received: " + tag);
        }
        // Id 656. The configurator details bottom dialog is built from the root.
        case  LAYOUT_BOTTOMDIALOGCONFIGURATORDETAILS: {
          if ("layout/bottom_dialog_configurator_details_0".equals(tag)) {
            return new databinding.ConfiguratorDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_configurator_details is invalid. Received: " + tag);
        }
        // Id 657. The size chooser screen is built from the root.
        case  LAYOUT_FRAGMENTSIZECHOOSER: {
          if ("layout/fragment_size_chooser_0".equals(tag)) {
            return new databinding.FragmentSizeChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_size_chooser is invalid. Received: " + tag);
        }
        // Id 626. fav_store_search_fragment binds BrileMexSearchBindingImpl.
        case  LAYOUT_FAVSTORESEARCHFRAGMENT: {
          if ("layout/fav_store_search_fragment_0".equals(tag)) {
            return new app.databinding.BrileMexSearchBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fav_store_search_fragment is invalid. Received: " + tag);
        }
        // Id 623. The color chooser item is built from the root.
        case  LAYOUT_ITEMCOLORCHOOSER: {
          if ("layout/item_color_chooser_0".equals(tag)) {
            return new databinding.ItemColorChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_color_chooser is invalid. Received: " + tag);
        }
        // Id 645. The technology item is built from the root.
        case  LAYOUT_TECHNOLOGYITEM: {
          if ("layout/technology_item_0".equals(tag)) {
            return new databinding.TechnologyItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for technology_item is invalid. Received: " + tag);
        }
        // Id 646. This page container layout is numbered far from the other page container items,
        // 73 to 90.
        case  LAYOUT_ITEMPAGECONTAINERCHARTS: {
          if ("layout/item_page_container_charts_0".equals(tag)) {
            return new databinding.ItemPageContainerChartsBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_page_container_charts is invalid. Received: " + tag);
        }
        // Id 647. The photo item is built from the root.
        case  LAYOUT_PHOTOITEM: {
          if ("layout/photo_item_0".equals(tag)) {
            return new databinding.PhotoItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
        }
        // Id 648. The video item is built from the root.
        case  LAYOUT_VIDEOITEM: {
          if ("layout/video_item_0".equals(tag)) {
            return new databinding.VideoItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        // Id 624. The loyalty card preview is built from the root.
        case  LAYOUT_LOYALTYCARDPREVIEW: {
          if ("layout/loyalty_card_preview_0".equals(tag)) {
            return new databinding.LoyaltyCardPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_card_preview is invalid. Received: " + tag);
        }
        // Id 495. The coupons list; see 411.
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new databinding.FragmentCouponsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        // Id 480, group (480 - 1) / 50 = 9. The order products in package screen is built from the
        // root.
        case  LAYOUT_FRAGMENTORDERPRODUCTSINPACKAGE: {
          if ("layout/fragment_order_products_in_package_0".equals(tag)) {
            return new databinding.FragmentOrderProductsInPackageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_products_in_package is invalid. Received: " + tag);
        }
        // Id 599. The add review screen is built from the root.
        case  LAYOUT_FRAGMENTREVIEWADD: {
          if ("layout/fragment_review_add_0".equals(tag)) {
            return new databinding.FragmentReviewAddBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_add is invalid. Received: " + tag);
        }
        // Id 546. The wardrobe functions screen is built from the root.
        case  LAYOUT_WARDROBEFUNCTIONS: {
          if ("layout/wardrobe_functions_0".equals(tag)) {
            return new databinding.WardrobeFunctionsBinding(view);
          }
          throw new IllegalArgumentException("The tag for wardrobe_functions is invalid. Received: " + tag);
        }
        // Id 535. The class is written with its full package, like the ones at 563 and 2289.
        case  LAYOUT_BOTTOMDIALOGCLOTHESMACHINEBENEFITS: {
          if ("layout/bottom_dialog_clothes_machine_benefits_0".equals(tag)) {
            return new pl.com.renneno.ecommerce.databinding.BottomDialogWelbeNixBenefitsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_clothes_machine_benefits is invalid. Received: " + tag);
        }
        // Id 632. The benefits screen is separate from the bottom dialog at 535.
        case  LAYOUT_CLOTHESMACHINEBENEFITS: {
          if ("layout/clothes_machine_benefits_0".equals(tag)) {
            return new databinding.ClothesMachineBenefitsBinding(view);
          }
          throw new IllegalArgumentException("The tag for clothes_machine_benefits is invalid. Received: " + tag);
        }
        // Id 633. The start screen of the clothes machine flow is built from the root.
        case  LAYOUT_FRAGMENTCLOTHESMACHINESTART: {
          if ("layout/fragment_clothes_machine_start_0".equals(tag)) {
            return new databinding.FragmentClothesMachineStartBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_clothes_machine_start is invalid. Received: " + tag);
        }
        // Id 363. The single order screen binds in app.databinding.
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new app.databinding.FragmentOrderBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // Id 362. Orders and returns is built from the root.
        case  LAYOUT_FRAGMENTORDERSANDRETURNS: {
          if ("layout/fragment_orders_and_returns_0".equals(tag)) {
            return new databinding.FragmentOrdersAndReturnsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_and_returns is invalid. Received: " + tag);
        }
        // Id 598. fragment_orders binds OrdersBinding.
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new databinding.OrdersBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        // Id 372. The class comes from package bindings.
        case  LAYOUT_FRAGMENTFAVSHOWROOMLIST: {
          if ("layout/fragment_fav_showroom_list_0".equals(tag)) {
            return new bindings.FragmentFavShowroomListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_showroom_list is invalid. Received: " + tag);
        }
        // Id 554; see 372 and 555.
        case  LAYOUT_FAVSHOWROOMLISTFRAGMENT: {
          if ("layout/fav_showroom_list_fragment_0".equals(tag)) {
            return new databinding.FavShowroomListFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fav_showroom_list_fragment is invalid. Received: " + tag);
        }
        // Id 555. It is separate from fragment_fav_showroom_search (36), whose root is a
        // RecyclerView.
        case  LAYOUT_FAVSHOWROOMSEARCHFRAGMENT: {
          if ("layout/fav_showroom_search_fragment_0".equals(tag)) {
            return new databinding.FavShowroomSearchFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fav_showroom_search_fragment is invalid. Received: " + tag);
        }
        // Id 188, group (188 - 1) / 50 = 3.
        case  LAYOUT_FRAGMENTORDERSSTATIONARY: {
          if ("layout/fragment_orders_stationary_0".equals(tag)) {
            return new databinding.FragmentOrdersStationaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_stationary is invalid. Received: " + tag);
        }
        // Id 184. The cart coupons screen; the dialog form is 185.
        case  LAYOUT_CARTCOUPONS: {
          if ("layout/cart_coupons_0".equals(tag)) {
            return new databinding.CartCouponsBinding(view);
          }
          throw new IllegalArgumentException("The tag for cart_coupons is invalid. Received: " + tag);
        }
        // Id 185, the dialog form of 184.
        case  LAYOUT_DIALOGCARTCOUPONS: {
          if ("layout/dialog_cart_coupons_0".equals(tag)) {
            return new databinding.DialogCartCouponsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart_coupons is invalid. Received: " + tag);
        }
        // Id 557. The cart login step binds in app.databinding.
        case  LAYOUT_FRAGMENTCARTLOGIN: {
          if ("layout/fragment_cart_login_0".equals(tag)) {
            return new app.databinding.FragmentCartLoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_login is invalid. Received: " + tag);
        }
        // Id 534. The class is written with its full package.
        case  LAYOUT_FRAGMENTCARTPACKETERY: {
          if ("layout/fragment_cart_packetery_0".equals(tag)) {
            return new pl.com.renneno.ecommerce.databinding.FragmentCartPacketeryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_packetery is invalid. Received: " + tag);
        }
        // Id 532. A carrier pickup point step, built from the root.
        case  LAYOUT_FRAGMENTCARTDHLPOINT: {
          if ("layout/fragment_cart_dhl_point_0".equals(tag)) {
            return new databinding.FragmentCartDhlPointBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_dhl_point is invalid. Received: " + tag);
        }
        // Id 537. The class is written with a full package that differs from the one used at 534,
        // 535 and 563.
        case  LAYOUT_FRAGMENTCARTSHOWROOM: {
          if ("layout/fragment_cart_showroom_0".equals(tag)) {
            return new com.renneno.ecommerce.databinding.FragmentCartShowroomBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_showroom is invalid. Received: " + tag);
        }
        // Id 551. The delivery delay dialog is built from the root.
        case  LAYOUT_DIALOGPRODUCTDELIVERYDELAY: {
          if ("layout/dialog_product_delivery_delay_0".equals(tag)) {
            return new databinding.DialogProductDeliveryDelayBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_delivery_delay is invalid. Received: " + tag);
        }
        // Id 548. fragment_payment builds databinding.FragmentCartPaymentBinding, and
        // fragment_cart_payment (594) builds app.databinding.FragmentCartPaymentBinding: same
        // simple name, different classes.
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new databinding.FragmentCartPaymentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        // Id 594; see 548.
        case  LAYOUT_FRAGMENTCARTPAYMENT: {
          if ("layout/fragment_cart_payment_0".equals(tag)) {
            return new app.databinding.FragmentCartPaymentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_payment is invalid. Received: " + tag);
        }
        // Id 595. The final cart step binds in app.databinding.
        case  LAYOUT_FRAGMENTCARTFINAL: {
          if ("layout/fragment_cart_final_0".equals(tag)) {
            return new app.databinding.FragmentCartFinalBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_final is invalid. Received: " + tag);
        }
        // Id 610. A pickup point step, built from the root.
        case  LAYOUT_FRAGMENTCARTMEESTPOINT: {
          if ("layout/fragment_cart_meest_point_0".equals(tag)) {
            return new databinding.FragmentCartMeestPointBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_meest_point is invalid. Received: " + tag);
        }
        // Id 609. A pickup step, built from the root.
        case  LAYOUT_FRAGMENTCARTDPDPICKUP: {
          if ("layout/fragment_cart_dpd_pickup_0".equals(tag)) {
            return new databinding.CartDpdPickupBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_dpd_pickup is invalid. Received: " + tag);
        }
        // Id 608. The invoice address step binds in app.databinding.
        case  LAYOUT_FRAGMENTCARTINVOICEADDRESS: {
          if ("layout/fragment_cart_invoice_address_0".equals(tag)) {
            return new app.databinding.FragmentCartInvoiceAddressBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_invoice_address is invalid. Received: " + tag);
        }
        // Id 672. fragment_cart_summary binds CartSummaryBinding, while cart_summary_fragment
        // (660) binds CartSummaryFragmentBinding.
        case  LAYOUT_FRAGMENTCARTSUMMARY: {
          if ("layout/fragment_cart_summary_0".equals(tag)) {
            return new databinding.CartSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_summary is invalid. Received: " + tag);
        }
        // Id 660; see 672.
        case  LAYOUT_CARTSUMMARYFRAGMENT: {
          if ("layout/cart_summary_fragment_0".equals(tag)) {
            return new databinding.CartSummaryFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for cart_summary_fragment is invalid. Received: " + tag);
        }
        // Id 659. The new address form binds in app.databinding.
        case  LAYOUT_FRAGMENTCARTNEWADDRESS: {
          if ("layout/fragment_cart_new_address_0".equals(tag)) {
            return new app.databinding.FragmentCartNewAddressBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_new_address is invalid. Received: " + tag);
        }
        // Id 612. A carrier step that binds in app.databinding.
        case  LAYOUT_FRAGMENTCARTINPOST: {
          if ("layout/fragment_cart_inpost_0".equals(tag)) {
            return new app.databinding.FragmentCartInpostBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_inpost is invalid. Received: " + tag);
        }
        // Id 558. Another pickup point step, built from the root.
        case  LAYOUT_FRAGMENTCARTPAXYPOINT: {
          if ("layout/fragment_cart_paxy_point_0".equals(tag)) {
            return new databinding.FragmentCartPaxyPointBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_paxy_point is invalid. Received: " + tag);
        }
        // Id 440. The delivery step; its list item is 441.
        case  LAYOUT_FRAGMENTCARTDELIVERY: {
          if ("layout/fragment_cart_delivery_0".equals(tag)) {
            return new databinding.FragmentCartDeliveryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_delivery is invalid. Received: " + tag);
        }
        // Id 441. CartDeliveryMethodItemBinding puts Item after the subject, unlike the layout
        // name.
        case  LAYOUT_ITEMCARTDELIVERYMETHOD: {
          if ("layout/item_cart_delivery_method_0".equals(tag)) {
            return new databinding.CartDeliveryMethodItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_cart_delivery_method is invalid. Received: " + tag);
        }
        // Id 143. The product web view is distinct from fragment_web_view (52) and
        // fragment_regulation_webview (43).
        case  LAYOUT_FRAGMENTPRODUCTWEBVIEW: {
          if ("layout/fragment_product_webview_0".equals(tag)) {
            return new databinding.FragmentProductWebviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_webview is invalid. Received: " + tag);
        }
        // Id 142. The 360 photo screen is built from the root.
        case  LAYOUT_FRAGMENTPRODUCTPHOTO360: {
          if ("layout/fragment_product_photo_360_0".equals(tag)) {
            return new databinding.FragmentProductPhoto360Binding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_photo_360 is invalid. Received: " + tag);
        }
        // Id 241, group (241 - 1) / 50 = 4.
        case  LAYOUT_DIALOGNORESULTSCANNER: {
          if ("layout/dialog_no_result_scanner_0".equals(tag)) {
            return new app.databinding.DialogNoResultScannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_result_scanner is invalid. Received: " + tag);
        }
        // Id 187, group (187 - 1) / 50 = 3.
        case  LAYOUT_LOYALTYPAYMENTHISTORY: {
          if ("layout/loyalty_payment_history_0".equals(tag)) {
            return new databinding.LoyaltyPaymentHistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_payment_history is invalid. Received: " + tag);
        }
        // Id 189, also group 3.
        case  LAYOUT_LOYALTYSETTINGS: {
          if ("layout/loyalty_settings_0".equals(tag)) {
            return new databinding.LoyaltySettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_settings is invalid. Received: " + tag);
        }
        // Id 357, group (357 - 1) / 50 = 7.
        case  LAYOUT_LOYALTYSUMMARY: {
          if ("layout/loyalty_summary_0".equals(tag)) {
            return new databinding.LoyaltySummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_summary is invalid. Received: " + tag);
        }
        // Id 358, group 7.
        case  LAYOUT_FRAGMENTLOYALTYONBOARDING: {
          if ("layout/fragment_loyalty_onboarding_0".equals(tag)) {
            return new databinding.FragmentLoyaltyOnboardingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_onboarding is invalid. Received: " + tag);
        }
        // Id 359, group 7.
        case  LAYOUT_LOYALTYPAYMENTERROR: {
          if ("layout/loyalty_payment_error_0".equals(tag)) {
            return new databinding.LoyaltyPaymentErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_payment_error is invalid. Received: " + tag);
        }
        // Id 544, group (544 - 1) / 50 = 10.
        case  LAYOUT_FRAGMENTLOYALTYPROGRAMJOIN: {
          if ("layout/fragment_loyalty_program_join_0".equals(tag)) {
            return new databinding.FragmentLoyaltyProgramJoinBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_program_join is invalid. Received: " + tag);
        }
        // Id 545, group 10.
        case  LAYOUT_LOYALTYCARDJOINFORM: {
          if ("layout/loyalty_card_join_form_0".equals(tag)) {
            return new databinding.LoyaltyCardJoinFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_card_join_form is invalid. Received: " + tag);
        }
        // Id 553, group (553 - 1) / 50 = 11.
        case  LAYOUT_FRAGMENTLOYALTYPROGRAMDASHBOARD: {
          if ("layout/fragment_loyalty_program_dashboard_0".equals(tag)) {
            return new databinding.FragmentLoyaltyProgramDashboardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_program_dashboard is invalid. Received: " + tag);
        }
        // Id 619, group (619 - 1) / 50 = 12.
        case  LAYOUT_FRAGMENTLOYALTYCARDDASHBOARD: {
          if ("layout/fragment_loyalty_card_dashboard_0".equals(tag)) {
            return new databinding.FragmentLoyaltyCardDashboardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_card_dashboard is invalid. Received: " + tag);
        }
        // Id 560, group (560 - 1) / 50 = 11.
        case  LAYOUT_DIALOGLOYALTYREGULATIONS: {
          if ("layout/dialog_loyalty_regulations_0".equals(tag)) {
            return new databinding.DialogLoyaltyRegulationsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_regulations is invalid. Received: " + tag);
        }
        // Id 561. The processing error screen pairs with 562.
        case  LAYOUT_SUBPAYMENTPROCESSINGERROR: {
          if ("layout/sub_payment_processing_error_0".equals(tag)) {
            return new databinding.SubPaymentProcessingErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for sub_payment_processing_error is invalid. Received: " + tag);
        }
        // Id 562; see 561.
        case  LAYOUT_SUBPAYMENTPROCESSING: {
          if ("layout/sub_payment_processing_0".equals(tag)) {
            return new databinding.SubPaymentProcessingBinding(view);
          }
          throw new IllegalArgumentException("The tag for sub_payment_processing is invalid. Received: " + tag);
        }
        // Id 572, group (572 - 1) / 50 = 11.
        case  LAYOUT_LOYALTYSUBAD: {
          if ("layout/loyalty_sub_ad_0".equals(tag)) {
            return new databinding.LoyaltySubAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_sub_ad is invalid. Received: " + tag);
        }
        // Id 573. The activation success dialog is built from the root.
        case  LAYOUT_DIALOGLOYALTYSUBACTIVATIONSUCCESS: {
          if ("layout/dialog_loyalty_sub_activation_success_0".equals(tag)) {
            return new databinding.DialogLoyaltySubActivationSuccessBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_sub_activation_success is invalid. Received: " + tag);
        }
        // Id 574. The loyalty program screen is separate from its join (544) and dashboard (553)
        // screens.
        case  LAYOUT_FRAGMENTLOYALTYPROGRAM: {
          if ("layout/fragment_loyalty_program_0".equals(tag)) {
            return new databinding.FragmentLoyaltyProgramBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_program is invalid. Received: " + tag);
        }
        // Id 186, group 3.
        case  LAYOUT_LOYALTYSUBCANCEL: {
          if ("layout/loyalty_sub_cancel_0".equals(tag)) {
            return new databinding.LoyaltySubCancelBinding(view);
          }
          throw new IllegalArgumentException("The tag for loyalty_sub_cancel is invalid. Received: " + tag);
        }
        // Id 141, group (141 - 1) / 50 = 2.
        case  LAYOUT_FRAGMENTYOUTUBE: {
          if ("layout/fragment_youtube_0".equals(tag)) {
            return new databinding.FragmentYoutubeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
        }
        // Id 133, the top of the 129 to 133 run.
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new databinding.DialogNotificationBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        // Id 132. The class is written with its full package.
        case  LAYOUT_FRAGMENTCARTBENEFITS: {
          if ("layout/fragment_cart_benefits_0".equals(tag)) {
            return new pl.com.renneno.ecommerce.databinding.FragmentCartBenefitsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_benefits is invalid. Received: " + tag);
        }
        // Id 131. dialog_generic_error builds DialogGenericErrorBinding, whereas
        // dialog_cart_summary_error (11) reuses GenericErrorBinding.
        case  LAYOUT_DIALOGGENERICERROR: {
          if ("layout/dialog_generic_error_0".equals(tag)) {
            return new databinding.DialogGenericErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_generic_error is invalid. Received: " + tag);
        }
        // Id 130. The mismatch error dialog is built from the root.
        case  LAYOUT_DIALOGCARTGOGGLEMISMATCHERROR: {
          if ("layout/dialog_cart_goggle_mismatch_error_0".equals(tag)) {
            return new databinding.DialogCartGoggleMismatchErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart_goggle_mismatch_error is invalid. Received: " + tag);
        }
        // Id 129, the lowest of the 129 to 133 run, group 2.
        case  LAYOUT_FRAGMENTAVAILABILITYNOTIFY: {
          if ("layout/fragment_availability_notify_0".equals(tag)) {
            return new databinding.FragmentAvailabilityNotifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_availability_notify is invalid. Received: " + tag);
        }
        // Id 51, the first id past the boundary: (51 - 1) / 50 = 1. TermsBindingImpl is built from
        // the root.
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new app.databinding.TermsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        // Id 52. One slot and no id table; slot 0 is the WebView.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            WebView webView = (WebView) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            FragmentWebViewBinding binding = new FragmentWebViewBinding(null, view, webView);
            binding.dirtyFlags = -1L;
            // Cleared through the binding's webView field; slot 0 is the only view mapped.
            binding.webView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // Id 53. general_topbar builds ProductActionBinding, the same class activity_main expects
        // in its top bar slot.
        case  LAYOUT_GENERALTOPBAR: {
          if ("layout/general_topbar_0".equals(tag)) {
            return new ProductActionBinding(view);
          }
          throw new IllegalArgumentException("The tag for general_topbar is invalid. Received: " + tag);
        }
        // Id 54. item_about and item_regulation_group (95) share MarqueeRowBinding and differ only
        // in the int passed, 0 here and 1 there.
        case  LAYOUT_ITEMABOUT: {
          if ("layout/item_about_0".equals(tag)) {
            return new MarqueeRowBinding(view, 0);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        // Id 55. The announcement item is built from the root.
        case  LAYOUT_ITEMANNOUNCEMENT: {
          if ("layout/item_announcement_0".equals(tag)) {
            return new AnnouncementBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
        }
        // Id 56. The availability search item binds ProductLabelBinding.
        case  LAYOUT_ITEMAVAILABILITYSEARCH: {
          if ("layout/item_availability_search_0".equals(tag)) {
            return new ProductLabelBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_availability_search is invalid. Received: " + tag);
        }
        // Id 57. The availability showroom item binds ShowroomAvailabilityBinding.
        case  LAYOUT_ITEMAVAILABILITYSHOWROOM: {
          if ("layout/item_availability_showroom_0".equals(tag)) {
            return new ShowroomAvailabilityBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_availability_showroom is invalid. Received: " + tag);
        }
        // Id 58. The availability size chooser item binds VariantAttributeBinding.
        case  LAYOUT_ITEMAVAILABILITYSIZECHOOSER: {
          if ("layout/item_availability_size_chooser_0".equals(tag)) {
            return new VariantAttributeBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_availability_size_chooser is invalid. Received: " + tag);
        }
        // Id 59. The cart delivery info item is built from the root.
        case  LAYOUT_ITEMCARTDELIVERYINFO: {
          if ("layout/item_cart_delivery_info_0".equals(tag)) {
            return new CartItemDeliveryInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_cart_delivery_info is invalid. Received: " + tag);
        }
        // Id 60. Three slots are mapped with EmptyStateBinding.viewsWithIds; the highest index
        // read is 2.
        case  LAYOUT_ITEMCARTINPOSTSEARCHEMPTY: {
          if ("layout/item_cart_inpost_search_empty_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, EmptyStateBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView messageText = (TextView) bindings[2];
            EmptyStateBinding binding = new EmptyStateBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_cart_inpost_search_empty is invalid. Received: " + tag);
        }
        // Id 63. Five slots and no id table: root at 0, then title, description, switch and
        // details text at 1 to 4.
        case  LAYOUT_ITEMCOOKIESAGREEMENT: {
          if ("layout/item_cookies_agreement_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, null);
            TextView detailsText = (TextView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView descriptionText = (TextView) bindings[2];
            SwitchMaterial agreementSwitch = (SwitchMaterial) bindings[3];
            TextView titleText = (TextView) bindings[1];
            // All five views go to ExpandableTextBinding, in the order details, root, description,
            // switch, title.
            ExpandableTextBinding binding = new ExpandableTextBinding(null, view, detailsText, rootLayout, descriptionText, agreementSwitch, titleText);
            binding.dirtyFlags = -1L;
            // Each view passed in has its plain tag cleared, five in all, before the keyed tag is
            // set.
            detailsText.setTag(null);
            rootLayout.setTag(null);
            descriptionText.setTag(null);
            agreementSwitch.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_cookies_agreement is invalid. Received: " + tag);
        }
        // Id 64. Same shape as id 63 without the details text: four slots, 0 to 3.
        case  LAYOUT_ITEMCOOKIESSETTINGSAGREEMENT: {
          if ("layout/item_cookies_settings_agreement_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 4, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView descriptionText = (TextView) bindings[2];
            SwitchMaterial agreementSwitch = (SwitchMaterial) bindings[3];
            TextView titleText = (TextView) bindings[1];
            // ShippingToggleBinding is used for this cookies item; the constructor order is root,
            // description, switch, title.
            ShippingToggleBinding binding = new ShippingToggleBinding(null, view, rootLayout, descriptionText, agreementSwitch, titleText);
            // ShippingToggleBinding uses mDirtyFlags.
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            descriptionText.setTag(null);
            agreementSwitch.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_cookies_settings_agreement is invalid. Received: " + tag);
        }
        // Id 65. Seven slots come from ShowroomSearchItemBinding.sViewsWithIds: root 0, name 1,
        // distance 2, address 3, icon 4.
        case  LAYOUT_ITEMFAVSHOWROOMSEARCH: {
          if ("layout/item_fav_showroom_search_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 7, null, ShowroomSearchItemBinding.sViewsWithIds);
            TextView addressText = (TextView) bindings[3];
            TextView nameText = (TextView) bindings[1];
            ImageView iconImage = (ImageView) bindings[4];
            TextView hoursText = (TextView) bindings[5];
            TextView distanceText = (TextView) bindings[2];
            TextView statusText = (TextView) bindings[6];
            // Address, name, icon and distance go to the constructor in that order, not in slot
            // order.
            ShowroomSearchItemBinding binding = new ShowroomSearchItemBinding(null, view, addressText, nameText, iconImage, distanceText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The same four views, plus the root above, have their tags cleared.
            addressText.setTag(null);
            nameText.setTag(null);
            iconImage.setTag(null);
            distanceText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_fav_showroom_search is invalid. Received: " + tag);
        }
        // Id 66. The filter color item binds ColorOptionBinding.
        case  LAYOUT_ITEMFILTERCOLOR: {
          if ("layout/item_filter_color_0".equals(tag)) {
            return new ColorOptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_filter_color is invalid. Received: " + tag);
        }
        // Id 67. One slot: the FlexboxLayout at 0.
        case  LAYOUT_ITEMFILTERCONTAINER: {
          if ("layout/item_filter_container_0".equals(tag)) {
            FlexboxLayout flexboxLayout = (FlexboxLayout) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            FlexboxBinding binding = new FlexboxBinding(null, view, flexboxLayout);
            binding.dirtyFlags = -1L;
            flexboxLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_filter_container is invalid. Received: " + tag);
        }
        // Id 68. The filter header binds FontTextBinding, and the label (69) binds
        // FontLabelBinding.
        case  LAYOUT_ITEMFILTERHEADER: {
          if ("layout/item_filter_header_0".equals(tag)) {
            return new FontTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_filter_header is invalid. Received: " + tag);
        }
        // Id 69; see 68.
        case  LAYOUT_ITEMFILTERLABEL: {
          if ("layout/item_filter_label_0".equals(tag)) {
            return new FontLabelBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_filter_label is invalid. Received: " + tag);
        }
        // Id 70. Three slots: root 0, range seek bar 1, compose view 2. The constructor takes the
        // compose view first.
        case  LAYOUT_ITEMFILTERRANGE: {
          if ("layout/item_filter_range_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, FilterItemRangeBinding.viewIdMap);
            ComposeView composeView = (ComposeView) bindings[2];
            RangeSeekBar rangeSeekBar = (RangeSeekBar) bindings[1];
            FilterItemRangeBinding binding = new FilterItemRangeBinding(null, view, composeView, rangeSeekBar);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_filter_range is invalid. Received: " + tag);
        }
        // Id 71. The single mapped view is the MaterialButton at slot 0.
        case  LAYOUT_ITEMFILTERSIZE: {
          if ("layout/item_filter_size_0".equals(tag)) {
            MaterialButton button = (MaterialButton) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            ColoredButtonBinding binding = new ColoredButtonBinding(null, view, button);
            binding.dirtyFlags = -1L;
            binding.button.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_filter_size is invalid. Received: " + tag);
        }
        // Id 72. Two slots: a RelativeLayout root and the ProgressBar at 1.
        case  LAYOUT_ITEMFOOTERSTATELOADER: {
          if ("layout/item_footer_state_loader_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, LoadStateBinding.sViewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[1];
            LoadStateBinding binding = new LoadStateBinding(null, view, progressBar);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_footer_state_loader is invalid. Received: " + tag);
        }
        // Id 74. Slot 0 is cast only to View, so any view type passes.
        case  LAYOUT_ITEMPAGECONTAINERDIVIDER: {
          if ("layout/item_page_container_divider_0".equals(tag)) {
            View dividerView = (View) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            PageBackgroundBinding binding = new PageBackgroundBinding(null, view, dividerView);
            binding.dirtyFlags = -1L;
            dividerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_divider is invalid. Received: " + tag);
        }
        // Id 75. The external link item is built from the root.
        case  LAYOUT_ITEMPAGECONTAINEREXTERNALLINK: {
          if ("layout/item_page_container_external_link_0".equals(tag)) {
            return new ExternalLinkBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_page_container_external_link is invalid. Received: " + tag);
        }
        // Id 76. Two slots and no id table: the ConstraintLayout root and an ImageView.
        case  LAYOUT_ITEMPAGECONTAINERFRAMEBANNER: {
          if ("layout/item_page_container_frame_banner_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            FrameBannerBinding binding = new FrameBannerBinding(null, view, rootLayout, imageView);
            binding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            imageView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_frame_banner is invalid. Received: " + tag);
        }
        // Id 77. Five slots and no id table: image 1, title 2, subtitle 3, button 4.
        case  LAYOUT_ITEMPAGECONTAINERGRAPHICTILESMALL: {
          if ("layout/item_page_container_graphic_tile_small_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            MaterialButton button = (MaterialButton) bindings[4];
            ImageView imageView = (ImageView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            TextView subtitleText = (TextView) bindings[3];
            // The constructor order is image, title, subtitle, root, button.
            PageContainerItemBinding2 binding = new PageContainerItemBinding2(null, view, imageView, titleText, subtitleText, rootLayout, button);
            binding.dirtyFlags = -1L;
            imageView.setTag(null);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            binding.button.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_graphic_tile_small is invalid. Received: " + tag);
        }
        // Id 78. Two slots: FrameLayout root at 0 and button at 1; the constructor takes the
        // button first.
        case  LAYOUT_ITEMPAGECONTAINERLABELBUTTON: {
          if ("layout/item_page_container_label_button_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, null);
            MaterialButton button = (MaterialButton) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            PageButtonBinding binding = new PageButtonBinding(null, view, button, rootLayout);
            binding.dirtyFlags = -1L;
            button.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_label_button is invalid. Received: " + tag);
        }
        // Id 79. Same shape as 78, but built as PageContainerButtonBinding.
        case  LAYOUT_ITEMPAGECONTAINEROUTLINEDBUTTON: {
          if ("layout/item_page_container_outlined_button_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, null);
            MaterialButton button = (MaterialButton) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            PageContainerButtonBinding binding = new PageContainerButtonBinding(null, view, button, rootLayout);
            binding.dirtyFlags = -1L;
            button.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_outlined_button is invalid. Received: " + tag);
        }
        // Id 80. Six slots; the highest index, 5, is the background image.
        case  LAYOUT_ITEMPAGECONTAINERPARALLAXBANNER: {
          if ("layout/item_page_container_parallax_banner_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 6, null, PageContainerBinding.viewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView backgroundImage = (ImageView) bindings[5];
            MaterialButton button = (MaterialButton) bindings[4];
            TextView titleText = (TextView) bindings[1];
            ImageView imageView = (ImageView) bindings[3];
            TextView subtitleText = (TextView) bindings[2];
            // The constructor order is root, background image, button, title, image, subtitle,
            // which is slots 0, 5, 4, 1, 3, 2.
            PageContainerBinding binding = new PageContainerBinding(null, view, rootLayout, backgroundImage, button, titleText, imageView, subtitleText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.button.setTag(null);
            titleText.setTag(null);
            imageView.setTag(null);
            subtitleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_parallax_banner is invalid. Received: " + tag);
        }
        // Id 81. The medium photo banner is built from the root.
        case  LAYOUT_ITEMPAGECONTAINERPHOTOBANNERMEDIUM: {
          if ("layout/item_page_container_photo_banner_medium_0".equals(tag)) {
            return new PhotoBannerMediumBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_page_container_photo_banner_medium is invalid. Received: " + tag);
        }
        // Id 82. Seven slots with two RecyclerViews, at 3 and 6. They share a type, so the casts
        // would not catch them swapped.
        case  LAYOUT_ITEMPAGECONTAINERPLAYWITHCOLORS: {
          if ("layout/item_page_container_play_with_colors_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 7, null, ProductCarouselBindingImpl.sViewsWithIds);
            RecyclerView colorsRecyclerView = (RecyclerView) bindings[6];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            CircleIndicator2 indicator = (CircleIndicator2) bindings[5];
            TextView titleText = (TextView) bindings[1];
            RecyclerView productsRecyclerView = (RecyclerView) bindings[3];
            TextView subtitleText = (TextView) bindings[2];
            ImageButton imageButton = (ImageButton) bindings[4];
            // The colors list (6) comes first, then the root, indicator (5), title, products list
            // (3), subtitle and image button (4).
            ProductCarouselBindingImpl binding = new ProductCarouselBindingImpl(null, view, colorsRecyclerView, rootLayout, indicator, titleText, productsRecyclerView, subtitleText, imageButton);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            titleText.setTag(null);
            subtitleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_play_with_colors is invalid. Received: " + tag);
        }
        // Id 83. Three slots are mapped with RecommendationBinding.idMap: FrameLayout root,
        // RecyclerView at 1 and ComposeView at 2.
        case  LAYOUT_ITEMPAGECONTAINERRECOMMENDATIONLIST: {
          if ("layout/item_page_container_recommendation_list_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, RecommendationBinding.idMap);
            ComposeView composeView = (ComposeView) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            RecommendationBinding binding = new RecommendationBinding(null, view, composeView, recyclerView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_recommendation_list is invalid. Received: " + tag);
        }
        // Id 84. Same two-slot shape as 78 and 79, built as ProductInfoBinding.
        case  LAYOUT_ITEMPAGECONTAINERSOLIDBUTTON: {
          if ("layout/item_page_container_solid_button_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, null);
            MaterialButton button = (MaterialButton) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            ProductInfoBinding binding = new ProductInfoBinding(null, view, button, rootLayout);
            binding.dirtyFlags = -1L;
            button.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_solid_button is invalid. Received: " + tag);
        }
        // Id 85. Five slots and no id table; the button is at 4 and the image at 3.
        case  LAYOUT_ITEMPAGECONTAINERSQUAREBANNER: {
          if ("layout/item_page_container_square_banner_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, null);
            MaterialButton button = (MaterialButton) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            ImageView imageView = (ImageView) bindings[3];
            TextView subtitleText = (TextView) bindings[2];
            // The order image, title, subtitle, root, button is the same as for id 77.
            PageInfoBinding binding = new PageInfoBinding(null, view, imageView, titleText, subtitleText, rootLayout, button);
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            binding.button.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_square_banner is invalid. Received: " + tag);
        }
        // Id 73 appears out of numeric order in this switch; case order has no effect on matching.
        case  LAYOUT_ITEMPAGECONTAINERDISCOUNTBANNER: {
          if ("layout/item_page_container_discount_banner_0".equals(tag)) {
            return new DiscountBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_page_container_discount_banner is invalid. Received: " + tag);
        }
        // Id 86. Five slots: root 0, title 1, image 2, button 3, list 4.
        case  LAYOUT_ITEMPAGECONTAINERSTYLIZATION: {
          if ("layout/item_page_container_stylization_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, PageListBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            MaterialButton button = (MaterialButton) bindings[3];
            ImageView imageView = (ImageView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            // Passed as list, root, button, image, title.
            PageListBindingImpl binding = new PageListBindingImpl(null, view, recyclerView, rootLayout, button, imageView, titleText);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            imageView.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_stylization is invalid. Received: " + tag);
        }
        // Id 87. Five slots; slot 4 is a ConstraintLayout Barrier.
        case  LAYOUT_ITEMPAGECONTAINERTEXTBANNERIMAGE: {
          if ("layout/item_page_container_text_banner_image_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 5, null, PageContainerTextBannerBinding.sViewsWithIds);
            Barrier barrier = (Barrier) bindings[4];
            MaterialButton button = (MaterialButton) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            // Passed as image, title, root, button.
            PageContainerTextBannerBinding binding = new PageContainerTextBannerBinding(null, view, imageView, titleText, rootLayout, button);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            titleText.setTag(null);
            rootLayout.setTag(null);
            binding.button.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_text_banner_image is invalid. Received: " + tag);
        }
        // Id 88. One slot holding a RecyclerView.
        case  LAYOUT_ITEMPAGECONTAINERTEXTBANNERSLIM2: {
          if ("layout/item_page_container_text_banner_slim_2_0".equals(tag)) {
            RecyclerView recyclerView = (RecyclerView) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            RecyclerViewBinding binding = new RecyclerViewBinding(null, view, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_text_banner_slim_2 is invalid. Received: " + tag);
        }
        // Id 89. Six slots: title 1, button 2, image button 3, barrier 4, list 5.
        case  LAYOUT_ITEMPAGECONTAINERTITLEDCAROUSEL: {
          if ("layout/item_page_container_titled_carousel_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 6, null, TitledCarouselItemBindingImpl.viewIdMap);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            Barrier barrier = (Barrier) bindings[4];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            ImageButton imageButton = (ImageButton) bindings[3];
            MaterialButton button = (MaterialButton) bindings[2];
            TextView titleText = (TextView) bindings[1];
            // Passed as root, list, image button, button, title.
            TitledCarouselItemBindingImpl binding = new TitledCarouselItemBindingImpl(null, view, rootLayout, recyclerView, imageButton, button, titleText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            imageButton.setTag(null);
            button.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_container_titled_carousel is invalid. Received: " + tag);
        }
        // Id 90. The weather item binds PriceBinding.
        case  LAYOUT_ITEMPAGECONTAINERWEATHER: {
          if ("layout/item_page_container_weather_0".equals(tag)) {
            return new PriceBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_page_container_weather is invalid. Received: " + tag);
        }
        // Id 92. The product color item binds ColorSwatchBinding.
        case  LAYOUT_ITEMPRODUCTCOLOR: {
          if ("layout/item_product_color_0".equals(tag)) {
            return new ColorSwatchBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_product_color is invalid. Received: " + tag);
        }
        // Id 93. The more-colors item binds CountBadgeBinding.
        case  LAYOUT_ITEMPRODUCTCOLORMORE: {
          if ("layout/item_product_color_more_0".equals(tag)) {
            return new CountBadgeBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_product_color_more is invalid. Received: " + tag);
        }
        // Id 94. One slot: the Chip.
        case  LAYOUT_ITEMPRODUCTFILTERONECHIP: {
          if ("layout/item_product_filter_one_chip_0".equals(tag)) {
            Chip chip = (Chip) AbstractBinding.mapBindings(null, view, 1, null, null)[0];
            ChipLabelBinding binding = new ChipLabelBinding(null, view, chip);
            binding.dirtyFlags = -1L;
            binding.chip.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_product_filter_one_chip is invalid. Received: " + tag);
        }
        // Id 95. MarqueeRowBinding with 1; see 54.
        case  LAYOUT_ITEMREGULATIONGROUP: {
          if ("layout/item_regulation_group_0".equals(tag)) {
            return new MarqueeRowBinding(view, 1);
          }
          throw new IllegalArgumentException("The tag for item_regulation_group is invalid. Received: " + tag);
        }
        // Id 96. One slot, a MaterialDivider; the binding is built as SimpleBinding from an int,
        // the root and null.
        case  LAYOUT_ITEMRETURNSDIVIDER: {
          if ("layout/item_returns_divider_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 1, null, null);
            SimpleBinding binding = new SimpleBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((MaterialDivider) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_returns_divider is invalid. Received: " + tag);
        }
        // Id 98. The shipment address item binds PageTitleBinding.
        case  LAYOUT_ITEMRETURNSSHIPMENTADDRESS: {
          if ("layout/item_returns_shipment_address_0".equals(tag)) {
            return new PageTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_returns_shipment_address is invalid. Received: " + tag);
        }
        // Id 99. Three slots: root, title at 1 and compose view at 2.
        case  LAYOUT_ITEMRETURNSSHIPMENTADDRESSSHIPPING: {
          if ("layout/item_returns_shipment_address_shipping_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, ShipmentAddressItemBinding.sViewsWithIds);
            TextView titleText = (TextView) bindings[1];
            ComposeView composeView = (ComposeView) bindings[2];
            ShipmentAddressItemBinding binding = new ShipmentAddressItemBinding(null, view, titleText, composeView);
            binding.dirtyFlags = -1L;
            titleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_returns_shipment_address_shipping is invalid. Received: " + tag);
        }
        // Id 101, group (101 - 1) / 50 = 2.
        case  LAYOUT_ITEMRETURNSSUCCESSITEM: {
          if ("layout/item_returns_success_item_0".equals(tag)) {
            return new LabelAmountBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_returns_success_item is invalid. Received: " + tag);
        }
        // Id 102. The success link item binds IntegerTextBinding.
        case  LAYOUT_ITEMRETURNSSUCCESSLINK: {
          if ("layout/item_returns_success_link_0".equals(tag)) {
            return new IntegerTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_returns_success_link is invalid. Received: " + tag);
        }
        // Id 103. The size chooser item binds ProductVariantItemBinding.
        case  LAYOUT_ITEMSIZECHOOSER: {
          if ("layout/item_size_chooser_0".equals(tag)) {
            return new ProductVariantItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_size_chooser is invalid. Received: " + tag);
        }
        // Id 104. Seven slots come from ContainerItemBinding.sViewsWithIds, with the compose view
        // at 6.
        case  LAYOUT_ITEMTAXONOMYCAROUSELLARGE: {
          if ("layout/item_taxonomy_carousel_large_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 7, null, ContainerItemBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[6];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            Barrier barrier = (Barrier) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            ImageButton imageButton = (ImageButton) bindings[3];
            MaterialButton button = (MaterialButton) bindings[2];
            TextView titleText = (TextView) bindings[1];
            // Passed as compose view, root, list, image button, button, title.
            ContainerItemBinding binding = new ContainerItemBinding(null, view, composeView, rootLayout, recyclerView, imageButton, button, titleText);
            binding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            recyclerView.setTag(null);
            imageButton.setTag(null);
            button.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_carousel_large is invalid. Received: " + tag);
        }
        // Id 105. Three slots: root, title and list.
        case  LAYOUT_ITEMTAXONOMYCAROUSELSMALL: {
          if ("layout/item_taxonomy_carousel_small_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, TaxonomySearchCarouselBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            TaxonomySearchCarouselBinding binding = new TaxonomySearchCarouselBinding(null, view, recyclerView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_carousel_small is invalid. Received: " + tag);
        }
        // Id 106. The taxonomy category item binds TaxonomyCardBinding.
        case  LAYOUT_ITEMTAXONOMYCATEGORY: {
          if ("layout/item_taxonomy_category_0".equals(tag)) {
            return new TaxonomyCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_category is invalid. Received: " + tag);
        }
        // Id 107. The empty taxonomy item is built from the root.
        case  LAYOUT_ITEMTAXONOMYEMPTY: {
          if ("layout/item_taxonomy_empty_0".equals(tag)) {
            return new TaxonomyEmptyItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_empty is invalid. Received: " + tag);
        }
        // Id 108. The taxonomy header binds TaxonomyImageTitleBinding.
        case  LAYOUT_ITEMTAXONOMYHEADER: {
          if ("layout/item_taxonomy_header_0".equals(tag)) {
            return new TaxonomyImageTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_header is invalid. Received: " + tag);
        }
        // Id 109. Four slots; only the button at 3 goes to the constructor.
        case  LAYOUT_ITEMTAXONOMYHISTORYHEADER: {
          if ("layout/item_taxonomy_history_header_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 4, null, TaxonomyHistoryTitleItemBinding.viewIdMap);
            ImageView iconImage = (ImageView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            MaterialButton button = (MaterialButton) bindings[3];
            TaxonomyHistoryTitleItemBinding binding = new TaxonomyHistoryTitleItemBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_history_header is invalid. Received: " + tag);
        }
        // Id 110. The history item binds TitleTextBinding.
        case  LAYOUT_ITEMTAXONOMYHISTORYITEM: {
          if ("layout/item_taxonomy_history_item_0".equals(tag)) {
            return new TitleTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_history_item is invalid. Received: " + tag);
        }
        // Id 111. Three slots and no id table: root, title, and the switch at 2.
        case  LAYOUT_ITEMTAXONOMYMYPREFERENCESFILTERS: {
          if ("layout/item_taxonomy_my_preferences_filters_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            SwitchMaterial filterSwitch = (SwitchMaterial) bindings[2];
            TextView titleText = (TextView) bindings[1];
            SwitchLabelBinding binding = new SwitchLabelBinding(null, view, rootLayout, filterSwitch, titleText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            filterSwitch.setTag(null);
            titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_my_preferences_filters is invalid. Received: " + tag);
        }
        // Id 112. The spacer item binds CountBinding.
        case  LAYOUT_ITEMTAXONOMYSPACER: {
          if ("layout/item_taxonomy_spacer_0".equals(tag)) {
            return new CountBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_spacer is invalid. Received: " + tag);
        }
        // Id 113. The suggestion header binds TitleSubtitleBinding.
        case  LAYOUT_ITEMTAXONOMYSUGGESTIONHEADER: {
          if ("layout/item_taxonomy_suggestion_header_0".equals(tag)) {
            return new TitleSubtitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_taxonomy_suggestion_header is invalid. Received: " + tag);
        }
        // Id 115. Three slots are mapped with UpsellCartBinding.viewIdMap; the binding is built as
        // UpsellCartBinding from an int, the root and null.
        case  LAYOUT_ITEMUPSELLCAROUSELCONTAINER: {
          if ("layout/item_upsell_carousel_container_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 3, null, UpsellCartBinding.viewIdMap);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            UpsellCartBinding binding = new UpsellCartBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_upsell_carousel_container is invalid. Received: " + tag);
        }
        // Id 117. Two slots, with the MarqueeTextView at 1. MarqueeRowBinding's three-argument
        // constructor is used here, not the int form used for 54 and 95.
        case  LAYOUT_SUBITEMPAGECONTAINERMINIBANNERSLIM: {
          if ("layout/subitem_page_container_mini_banner_slim_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 2, null, null);
            MarqueeTextView marqueeText = (MarqueeTextView) bindings[1];
            MarqueeRowBinding binding = new MarqueeRowBinding(null, view, marqueeText);
            binding.dirtyFlags = -1L;
            ((MarqueeTextView) binding.tagView).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_mini_banner_slim is invalid. Received: " + tag);
        }
        // Id 120. One slot, a MaterialCardView root; the binding is built as FlaggedBinding from
        // an int, the root and null.
        case  LAYOUT_SUBITEMPAGECONTAINERSHOWALL: {
          if ("layout/subitem_page_container_show_all_0".equals(tag)) {
            Object[] bindings = AbstractBinding.mapBindings(null, view, 1, null, null);
            FlaggedBinding binding = new FlaggedBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_show_all is invalid. Received: " + tag);
        }
        // Id 121. The stylization subitem binds PageElementImageBinding.
        case  LAYOUT_SUBITEMPAGECONTAINERSTYLIZATION: {
          if ("layout/subitem_page_container_stylization_0".equals(tag)) {
            return new PageElementImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_stylization is invalid. Received: " + tag);
        }
        // Id 123. The slim image subitem binds its own
        // SubitemPageContainerTextBannerSlimImageBinding.
        case  LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMIMAGE: {
          if ("layout/subitem_page_container_text_banner_slim_image_0".equals(tag)) {
            return new SubitemPageContainerTextBannerSlimImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_text_banner_slim_image is invalid. Received: " + tag);
        }
        // Id 124. The slim text subitem binds PageElementBinding.
        case  LAYOUT_SUBITEMPAGECONTAINERTEXTBANNERSLIMTEXT: {
          if ("layout/subitem_page_container_text_banner_slim_text_0".equals(tag)) {
            return new PageElementBinding(view);
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_text_banner_slim_text is invalid. Received: " + tag);
        }
        // Id 125. The titled carousel subitem binds ProductImageBinding.
        case  LAYOUT_SUBITEMPAGECONTAINERTITLEDCAROUSEL: {
          if ("layout/subitem_page_container_titled_carousel_0".equals(tag)) {
            return new ProductImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for subitem_page_container_titled_carousel is invalid. Received: " + tag);
        }
        // Id 127, the last case. An id with no case here reaches the null return below.
        case  LAYOUT_SUBITEMTAXONOMYCATEGORY: {
          if ("layout/subitem_taxonomy_category_0".equals(tag)) {
            return new TaxonomyItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for subitem_taxonomy_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unregistered or when its internal id matches no case in the
    // second switch.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unregistered id skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's plain tag is checked; the other roots are not read.
      final Object tag = views[0].getTag();
      // A registered layout whose first root has no tag throws. With a tag, control falls through
      // to null, since no layout is built by this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * The field name taken from the tag must equal the layout's resource name exactly, because it is
   * looked up by reflection on R.layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" names its layout; 0 for a tag that names none of this mapper's.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      // For example, a tag without the prefix, or "layout/x" where lastIndexOf gives -1, returns 0
      // here.
      return 0;
    }
    try {
      // For "layout/item_about_0", characters 0 to 6 are the prefix, the last '_' is at index 17,
      // and substring(7, 17) is "item_about". Cutting at the last underscore keeps inner ones, so
      // "layout/item_page_container_text_banner_slim_2_0" yields a name ending in "_2".
      // getInt(null) reads the static field.
      int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A field that exists but has no put in the lookup table gives 0, so only layouts this
      // mapper can build report an id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A missing field, or one that cannot be read, gives 0 instead of an exception.
      return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The app's bindings take no variables by BR id (each setVariable returns false): no id has a name.
    return null;
  }
}
