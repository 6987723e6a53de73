/*
 * Supplies three shared objects for dependency injection: the IO coroutine dispatcher, a Moshi
 * instance with lenient enum decoding plus date and color adapters, and a process-wide SDK client
 * whose credentials depend on the chosen language. Each is a static factory in the companion, so
 * callers need no instance of the abstract class. initJallaVo reads configuration and stored
 * preferences from its argument and creates the client only when none exists yet.
 */
package app.di3

import android.content.res.Resources
import core.AppInfo as AppConfig
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.adapters.ZonedDateTimeAdapter
import com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.api.models.AmbassadorContentBlockKind
import com.renneno.ecommerce.data.api.models.AmbassadorGender
import com.renneno.ecommerce.data.api.models.CartFrameCtaType
import com.renneno.ecommerce.data.api.models.CouponDisplayTemplateType
import com.renneno.ecommerce.data.api.models.FeedbackFormItemKind
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateKind
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateSubgenus
import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistoryType
import com.renneno.ecommerce.data.api.models.MeestPointType
import com.renneno.ecommerce.data.api.models.MiniGameSubType
import com.renneno.ecommerce.data.api.models.MiniGameType
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.api.models.ReviewSource
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import com.jallavo.sdk.JallaVo
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.squareup.moshi.adapters.EnumJsonAdapter as FallbackEnumAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import com.squareup.moshi.Moshi
import push.PushConfig as QueryLinkNavigator

abstract class AppModules {
    companion object {
        @JvmStatic
        fun createScheduler(): CoroutineDispatcher {
            val dispatcher = Dispatchers.IO
            // Dagger's provides check throws NullPointerException on null. Dispatchers.IO is a
            // shared dispatcher, so every caller gets the same one.
            Preconditions.checkNotNullFromProvides(dispatcher)
            return dispatcher
        }


        @JvmStatic
        fun createMoshi(): Moshi {
            val builder = Moshi.Builder().apply {
                // Each enum gets an EnumJsonAdapter registered before any factory, and Moshi tries
                // adapters in the order added, so these take precedence over the reflective
                // factory for these types. withUnknownFallback(null) turns a name the enum lacks
                // into null, and nullSafe lets JSON null through as null instead of failing.
                add(
                    PageContainerKind::class.java,
                    FallbackEnumAdapter.create(PageContainerKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                // Unlike most entries here, an unknown name decodes to a real entry,
                // RegulationKind.UNKNOWN, so a present non-null string never yields null.
                add(
                    RegulationKind::class.java,
                    FallbackEnumAdapter.create(RegulationKind::class.java).withUnknownFallback(RegulationKind.UNKNOWN).nullSafe(),
                )
                add(
                    AnnouncementScreenKind::class.java,
                    FallbackEnumAdapter.create(AnnouncementScreenKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                // An unknown template name falls back to BLANK rather than to null.
                add(
                    CouponDisplayTemplateType::class.java,
                    FallbackEnumAdapter.create(CouponDisplayTemplateType::class.java).withUnknownFallback(CouponDisplayTemplateType.BLANK)
                        .nullSafe(),
                )
                add(
                    LoyaltyPointsHistoryType::class.java,
                    FallbackEnumAdapter.create(LoyaltyPointsHistoryType::class.java).withUnknownFallback(LoyaltyPointsHistoryType.UNKNOWN)
                        .nullSafe(),
                )
                add(
                    SurveyQuestionKind::class.java,
                    FallbackEnumAdapter.create(SurveyQuestionKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(
                    LoyaltyCardTemplateKind::class.java,
                    FallbackEnumAdapter.create(LoyaltyCardTemplateKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(
                    DashboardKind::class.java,
                    FallbackEnumAdapter.create(DashboardKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(
                    ContainerButtonKind::class.java,
                    FallbackEnumAdapter.create(ContainerButtonKind::class.java).withUnknownFallback(ContainerButtonKind.UNKNOWN).nullSafe(),
                )
                add(
                    PromotionalActivityType::class.java,
                    FallbackEnumAdapter.create(PromotionalActivityType::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(
                    ProductPersonalizationOptionKind::class.java,
                    FallbackEnumAdapter.create(ProductPersonalizationOptionKind::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(
                    LoyaltyCardTemplateSubgenus::class.java,
                    FallbackEnumAdapter.create(LoyaltyCardTemplateSubgenus::class.java).withUnknownFallback(null).nullSafe(),
                )
                add(FeedbackFormItemKind::class.java, FallbackEnumAdapter.create(FeedbackFormItemKind::class.java).withUnknownFallback(null).nullSafe())
                add(CartFrameCtaType::class.java, FallbackEnumAdapter.create(CartFrameCtaType::class.java).withUnknownFallback(null).nullSafe())
                add(AgreementScope::class.java, FallbackEnumAdapter.create(AgreementScope::class.java).withUnknownFallback(null).nullSafe())
                add(MeestPointType::class.java, FallbackEnumAdapter.create(MeestPointType::class.java).withUnknownFallback(null).nullSafe())
                add(ReviewSource::class.java, FallbackEnumAdapter.create(ReviewSource::class.java).withUnknownFallback(null).nullSafe())
                add(MiniGameSubType::class.java, FallbackEnumAdapter.create(MiniGameSubType::class.java).withUnknownFallback(null).nullSafe())
                add(MiniGameType::class.java, FallbackEnumAdapter.create(MiniGameType::class.java).withUnknownFallback(null).nullSafe())
                add(AmbassadorContentBlockKind::class.java, FallbackEnumAdapter.create(AmbassadorContentBlockKind::class.java).withUnknownFallback(null).nullSafe())
                add(AmbassadorGender::class.java, FallbackEnumAdapter.create(AmbassadorGender::class.java).withUnknownFallback(null).nullSafe())

                // The reflective Kotlin factory comes after every explicit enum adapter and before
                // the value adapters below, so a type it claims never reaches those later
                // adapters.
                add(JsonAdapterFactory())
                add(ColorAdapter())
                add(LocalDateAdapter())
                add(LocalDateTimeAdapter())
                add(ZonedDateTimeAdapter())
            }
            return builder.build()
        }

        @JvmStatic
        fun initJallaVo(
            ppGoFactory: QueryLinkNavigator,
        ): JallaVo {
            val config = ppGoFactory.config
            // A stored language that is blank counts as absent.
            val stored = ppGoFactory.preferences.getAppLanguage()?.takeUnless { it.isNullOrBlank() }
            val system = Resources.getSystem().configuration.locales.get(0).language
            // The system language is used only if some country has exactly that code; otherwise
            // fallback stays null.
            val fallback = config.countries.firstOrNull { it.code == system }?.code
            val language = stored ?: fallback
            // Validation runs only after the stored value has already won. With stored "de",
            // countries pl and uk, and system language uk, language is "de", fails this check, and
            // the result falls to "pl" rather than "uk".
            val selectedLanguage = if (language != null && config.countries.isNotEmpty() && config.countries.any { it.code == language }) language else null
            val filteredLanguage = selectedLanguage ?: "pl"
            // first throws NoSuchElementException when no country carries the chosen code, and
            // that includes the default "pl" and an empty country list.
            val (projectId, projectToken) = config.countries.first {
                it.code == filteredLanguage
            }.let {
                // When featureEnabled is false, the fixed literal pair is used whichever country
                // matched, yet the lookup above still runs and can still throw.
                if (!config.featureEnabled) "YOUR_JALLAVO_PROJECT_ID" to "YOUR_JALLAVO_API_KEY"
                else it.pushProjectId to it.pushApiKey
            }

            val application = ppGoFactory.application
            // The client is created once per process. Later calls return the existing instance
            // with its original project credentials, even if the language has changed since.
            if (JallaVo.i == null) {
                JallaVo.i = JallaVo(application, projectId, projectToken)
            }
            return JallaVo.i as JallaVo
        }
    }
}
