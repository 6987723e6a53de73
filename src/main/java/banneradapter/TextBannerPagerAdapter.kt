package banneradapter

/**
 * The text banners' pager adapter as its factory makes it (declared nowhere; written from
 * ProductTextBannerPagerAdapterFactory, which only makes a new one a call; no file shows its rows).
 */
class TextBannerPagerAdapter
