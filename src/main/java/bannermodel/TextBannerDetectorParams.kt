package bannermodel

import com.renneno.ecommerce.data.api.models.PageContainer

/** A text banner and what its click does (declared nowhere; written from ProductTextBannerDetectorAction). */
class TextBannerDetectorParams(val banner: PageContainer, val onBannerClick: (PageContainer) -> Unit)
