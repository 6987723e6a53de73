package com.renneno.ecommerce.analytics;

/**
 * Each screen pairs a Polish display name with a snake_case analytics name; the analytics name is
 * what identifies the screen in reports, so changing it breaks continuity with earlier data.
 */
public enum AnalyticsScreenName {
    /**
     * UNKNOWN carries empty strings for both names, so any code logging it sends an empty screen
     * identifier.
     */
    UNKNOWN("", ""),
    ABOUT_US("O nas", "about_us"),
    ACCOUNT("Konto", "user_account_view"),
    ACCOUNT_SETTINGS("Ustawienia konta", "account_settings"),
    ADD_REVIEW("Dodaj opinię", "add_review"),
    ADDRESS("Adres", "address"),
    ADDRESSES("Adresy", "addresses"),
    RETURNS_LIST("Lista zwrotów", "returns_list"),
    AGREEMENTS_VIEW("Potrzebujemy twojej zgody", "agreements_view"),
    APP_SETTINGS("Ustawienia aplikacji", "app_settings"),
    BARCODE_SCANNER("Skaner kodów", "barcode_scanner"),
    BASKETBALL_TEAM("Drużyna koszykówki", "basketball_team"),
    CART("Koszyk", "cart"),
    /**
     * CART_PAYMENT and TRANSACTION_PAYMENT share the display name "Płatność"; only the analytics
     * name tells them apart.
     */
    CART_DELIVERY("Dostawa", "cart_delivery"),
    CART_PAYMENT("Płatność", "cart_payment"),
    CART_SUCCESS("Koszyk - sukces", "cart_success"),
    CART_SUMMARY("Podsumowanie koszyka", "cart_summary"),
    /**
     * The analytics names of this group use the "clothing_machine" prefix while the constants use
     * CLOTHES_MACHINE, so a search by constant name will not find the reported names.
     */
    CLOTHES_MACHINE_START("Ubraniomat NordvikLoop", "clothing_machine_start"),
    CLOTHES_MACHINE_HOW_TO("Ubraniomat NordvikLoop informacje", "clothing_machine_info"),
    CLOTHES_MACHINE_QR("Ubraniomat NordvikLoop kod QR", "clothing_machine_qr_code"),
    CLOTHES_MACHINE_COUPONS("Ubraniomat NordvikLoop moje kupony", "clothing_machine_coupons_list"),
    CLOTHES_MACHINE_COUPON_DETAILS("Ubraniomat NordvikLoop kupon", "clothing_machine_coupon_details"),
    CLOTHES_MACHINE_ERROR("Ubraniomat NordvikLoop wystąpił błąd", "clothing_machine_error"),
    /**
     * NOT_ASSIGNED reports as an insufficient-weight error; the constant name and the analytics
     * name differ in wording.
     */
    CLOTHES_MACHINE_NOT_ASSIGNED("Ubraniomat NordvikLoop niewystarczająca waga", "clothing_machine_insufficient_weight_error"),
    CHANGE_EMAIL("Zmień adres e-mail", "change_email"),
    CHANGE_PASSWORD("Zmień hasło", "change_password"),
    CHOOSE_BANK("Wybierz bank", "choose_bank"),
    CLIENT_REVIEWS("Opinie klientów", "client_reviews"),
    CONFIGURATOR_GOGGLES("Konfigurator gogli", "configurator_goggles"),
    CONFIGURATOR_GOGGLES_UPSELL("Konfigurator gogli - upsell", "configurator_goggles_upsell"),
    CONFIGURATOR_GOGGLES_SUCCESS("Konfigurator gogli - sukces", "configurator_goggles_success"),
    CONFIRM_REGISTRATION("Potwierdź rejestrację", "confirm_registration"),
    COUPONS("Kody rabatowe", "coupons"),
    FAVOURITE_SHOWROOM("Wybierz swój salon", "favourite_showroom"),
    DASHBOARD("Dashboard", "dashboard"),
    DELETE_ACCOUNT("Usuń konto", "delete_account"),
    DELIVERY_CAFE("Dostawa - kawiarnia", "delivery_cafe"),
    DELIVERY_CITY("Dostawa - miasto", "delivery_city"),
    DELIVERY_DHL_POP("Dostawa - DHL POP", "delivery_dhl_pop"),
    DELIVERY_PARCEL_LOCKER("Dostawa - paczkomat", "delivery_parcel_locker"),
    DELIVERY_PACKETERY("Dostawa - przesyłkownia", "delivery_packetery"),
    DELIVERY_STORE("Dostawa - sklep", "delivery_store"),
    EMAIL_VIEW("Podaj adres email", "email_view"),
    HELP("Pomoc", "help"),
    IMAGE_GALLERY("Galeria zdjęć", "image_gallery"),
    INFORM_AVAILABILITY("Powiadom o dostępności", "inform_availability"),
    LANDING_PAGE("Landing page", "landing_page"),
    RENNENO_EVENT_DETAILS("Szczegóły wydarzenia", "event_details"),
    LANGUAGE_SETTINGS("Ustawienia języka", "language_settings"),
    LOGIN("Login", "login"),
    /**
     * LOYALTY_CARD_PREVIEW reports as "card_drawer" and ACCOUNT as "user_account_view", not as
     * snake_case of the constant name.
     */
    LOYALTY_CARD_DASHBOARD("Karta lojalnościowa", "loyalty_card_view"),
    LOYALTY_CARD_PREVIEW("Karta lojalnościowa - podgląd", "card_drawer"),
    NEWS("Nowości", "news"),
    NOTIFICATIONS_AGREEMENTS("Powiadomienia i zgody", "notifications_agreements"),
    NOTIFICATIONS_BENEFITS("Aktywuj notyfikacje","notifications_benefits"),
    ONBOARD("Onboard", "onboard"),
    ORDER_DETAILS("Szczegóły zamówienia", "order_details"),
    ORDER_DETAILS_PRODUCTS("Szczegóły zamówienia - produkty", "order_details_products"),
    ORDERS("Zamówienia", "orders"),
    PASSWORD_RESET("Reset hasła", "password_reset"),
    PASSWORD_RESET_EMAIL("Reset hasła - email wysłany", "password_reset_email"),
    PRODUCT_3D("Produkt - widok 3D", "product_3d"),
    PRODUCT_ADDED_TO_CART("Produkt dodany do koszyka", "product_added_to_cart"),
    PRODUCT_DETAILS("Karta produktu", "product_details"),
    PRODUCT_LIST("Lista produktów", "product_list"),
    PRODUCT_VIEW_360("Produkt - Widok 360", "product_view_360"),
    REGISTER("Rejestracja", "register"),
    REGULATIONS("Regulaminy", "regulations"),
    SETTINGS_GUEST("Ustawienia - niezalogowany", "settings_guest"),
    SIZE_AVAILABILITY("Sprawdź czy Twój rozmiar jest dostępny", "size_availability"),
    SIZE_DETAILS("Jak dobrać rozmiar", "size_details"),
    SPLASH("Splash","splash"),
    /**
     * This screen reports as "analytics_consents", not as a form of its constant name.
     */
    COOKIES_CONSENT_MODE("Preferencje dotyczące danych", "analytics_consents"),
    STORE_AVAILABILITY("Dostępność w sklepach Nordvik", "store_availability"),
    TAXONOMY("Kategorie", "taxonomy"),
    TECHNOLOGY_DETAILS("Widok technologii", "technology_details"),
    TRANSACTION_PAYMENT("Płatność", "transaction_payment"),
    VIDEO("Video", "video"),
    WISHLIST("Lista życzeń", "wishlist"),
    // Named by FragmentAnalyticsKt for screens in the build (the error screens; the scanner's camera permission; the
    // deep link's language dialog).
    ERROR_VIEW("Błąd", "error_view"),
    SCANNER_PERMISSIONS("Uprawnienia skanera", "scanner_permissions"),
    LANGUAGE_IN_APP_POPUP("Zmiana języka", "language_in_app_popup"),
    COUPON_ERROR("Błąd kodu rabatowego", "coupon_error"),
    TECH_BREAK("Przerwa techniczna", "tech_break"),
    ;

    /**
     * Both fields are public and final and are set once per constant.
     */
    public final String displayName;
    public final String analyticsName;

    AnalyticsScreenName(String displayName, String analyticsName) {
        this.displayName = displayName;
        this.analyticsName = analyticsName;
    }
}
