/*
 * Lists the screens that are reported to analytics, pairing a display title with a snake_case
 * analytics name. AnalyticsHelper.logScreenView reads only title, which it sends as the screen
 * name parameter. It returns early for UNKNOWN, so that entry marks screens that are not reported.
 */
package com.renneno.ecommerce.util

/**
 * Titles are user-facing Polish text and need not be unique. In all but one entry, analyticsName
 * is the constant's name in lower case.
 */
enum class AnalyticsScreenName(val title: String, val analyticsName: String) {
    /**
     * This is the fallback entry, and a fragment resolving to it produces no screen_view event, so
     * its blank strings are never logged.
     */
    UNKNOWN("", ""),
    ABOUT_US("O nas", "about_us"),
    ACCOUNT_SETTINGS("Ustawienia konta", "account_settings"),
    ADD_REVIEW("Dodaj opinię", "add_review"),
    ADDRESS("Adres", "address"),
    ADDRESSES("Adresy", "addresses"),
    AGREEMENTS_VIEW("Potrzebujemy twojej zgody", "agreements_view"),
    APP_SETTINGS("Ustawienia aplikacji", "app_settings"),
    BARCODE_SCANNER("Skaner kodów", "barcode_scanner"),
    CART("Koszyk", "cart"),
    CART_DELIVERY("Dostawa", "cart_delivery"),
    /**
     * This entry shares the title Płatność with TRANSACTION_PAYMENT, and logScreenView sends the
     * title, so screen views from these two screens carry the same screen name.
     */
    CART_PAYMENT("Płatność", "cart_payment"),
    CART_SUCCESS("Koszyk - sukces", "cart_success"),
    CART_SUMMARY("Podsumowanie koszyka", "cart_summary"),
    CHANGE_EMAIL("Zmień adres e-mail", "change_email"),
    CHANGE_PASSWORD("Zmień hasło", "change_password"),
    CHOOSE_BANK("Wybierz bank", "choose_bank"),
    CHOOSE_GENDER("Chcemy cię poznać", "choose_gender"),
    CHOOSE_SPORTS("Wybierz dyscypliny sportu", "choose_sports"),
    CLIENT_REVIEWS("Opinie klientów", "client_reviews"),
    CONFIGURATOR_GOGGLES("Konfigurator gogli", "configurator_goggles"),
    CONFIGURATOR_GOGGLES_UPSELL("Konfigurator gogli - upsell", "configurator_goggles_upsell"),
    CONFIGURATOR_GOGGLES_SUCCESS(
        "Konfigurator gogli - sukces",
        "configurator_goggles_success"
    ),
    CONFIRM_REGISTRATION("Potwierdź rejestrację", "confirm_registration"),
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
    /**
     * This is the one entry whose analyticsName is not its lowercased constant name: it drops the
     * RENNENO_ prefix, so a search in analytics data by constant name will not find it.
     */
    RENNENO_EVENT_DETAILS("Szczegóły wydarzenia", "event_details"),
    LANGUAGE_SETTINGS("Ustawienia języka", "language_settings"),
    LOGIN("Login", "login"),
    NEWS("Nowości", "news"),
    NOTIFICATIONS_AGREEMENTS("Powiadomienia i zgody", "notifications_agreements"),
    NOTIFICATIONS_BENEFITS("Aktywuj notyfikacje", "notifications_benefits"),
    ONBOARD("Onboard", "onboard"),
    ORDER_DETAILS("Szczegóły zamówienia", "order_details"),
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
    SPLASH("Splash", "splash"),
    STORE_AVAILABILITY("Dostępność w sklepach Brightpeak", "store_availability"),
    TAXONOMY("Kategorie", "taxonomy"),
    TECHNOLOGY_DETAILS("Widok technologii", "technology_details"),
    /**
     * This is the second entry titled Płatność, so its screen views cannot be told apart from
     * CART_PAYMENT's by screen name alone.
     */
    TRANSACTION_PAYMENT("Płatność", "transaction_payment"),
    VIDEO("Video", "video"),
    /**
     * Declaration order fixes ordinal and the order of values(), so inserting or moving entries
     * changes both, while titles and analytics names stay the same.
     */
    WISHLIST("Lista życzeń", "wishlist")
}
