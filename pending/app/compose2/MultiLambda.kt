/*
 * Packs many small callbacks into one Function1, where the kind passed at construction picks the
 * single branch every call of that instance runs. Each branch casts the argument to the type it
 * needs, so a wrong-typed argument fails at the cast. Some branches return constant keys, ids or a
 * grid span. Others run side effects and return Unit. The DI branches build objects from an
 * injector receiver, so the bindings they resolve must be registered before they run.
 */
package app.compose2

import actions.OptionalAction
import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.work.WorkManager
import api.ApiService
import api.LanguageHandler
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.jallavo.sdk.utils.PlatformType
import com.squareup.moshi.Moshi
import events.EventItemModel
import interceptors.RequestInterceptor
import interceptors.ResponseInterceptor
import media.ContainerBuilder
import media.MediaFormats
import messaging.GoogleServiceHandler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import orders.OrderItemModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import parsing.TextParser
import properties.PropertyValue
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import services.GoogleService
import texts.TextHandler

/**
 * Several small lambdas sharing one class; [kind] selects which body runs.
 */
class MultiLambda(
	private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Kinds 0 to 28 have their own branches. Any other value, negative ones included, falls
     * through to the final else branch.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> "Item"
        1 -> (it as CouponUiModel).id
        2 -> Unit
        3 -> Unit
        4 -> {
            (it as OptionalAction).onAction?.invoke()
            Unit
        }
        5 -> Unit
        // The span is the same for every item, because the argument is never read.
        6 -> GridItemSpan(2)
        7 -> (it as OrderItemModel).id
        8 -> (it as OrderItemModel).id
        9 -> "OrderItem"
        10 -> "renneno_events_item"
        // Adds the event id to the prefix from kind 10. Keys therefore stay distinct only while
        // event ids are distinct.
        11 -> "renneno_events_item_" + (it as EventItemModel).id
        12 -> PlatformType.FCM
        13 -> RequestInterceptor()
        14 -> ResponseInterceptor()
        // Kinds 15 and 18 build the same handler: the injector's Context and no language.
        15 -> LanguageHandler(
            context = (it as NoArgBindingDI<*>).instance<Context>(),
            language = null
        )
        16 -> with(it as NoArgBindingDI<*>) {
            // Each instance() call needs a matching binding, or resolution fails before the client
            // is built.
            val requestInterceptor = instance<RequestInterceptor>()
            val responseInterceptor = instance<ResponseInterceptor>()
            val platformType = instance<PlatformType>()
            val baseUrl = "https://api.jallavo.com"
            // Application interceptors run in the order they are added: the request interceptor
            // first, then the response interceptor.
            val client = OkHttpClient.Builder()
                .addInterceptor(requestInterceptor)
                .addInterceptor(responseInterceptor)
                .addNetworkInterceptor(
                    HttpLoggingInterceptor { message -> Log.d("JallaVo", message) }.apply {
                        // BASIC logs only request and response lines, with no headers or bodies.
                        level = HttpLoggingInterceptor.Level.BASIC
                    }
                )
                .build()
            // The base URL ends in a slash, as Retrofit requires, so relative endpoint paths
            // resolve under the platform segment.
            Retrofit.Builder()
                .client(client)
                .baseUrl("$baseUrl/v1/${platformType.d}/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(ApiService::class.java)
        }
        17 -> with(it as NoArgBindingDI<*>) {
            // Both String arguments share one type, so only the "project_id" and "api_key" tags
            // tell them apart. Swapping the tags would swap the values.
            com.jallavo.sdk.network.a_2(
                instance<ApiService>(),
                instance<Context>(),
                instance<LanguageHandler>(),
                instance<String>("project_id"),
                instance<String>("api_key")
            )
        }
        18 -> LanguageHandler(
            context = (it as NoArgBindingDI<*>).instance<Context>(),
            language = null
        )
        // WorkManager.getInstance returns the process-wide instance, so repeated calls share one
        // WorkManager.
        19 -> WorkManager.getInstance((it as NoArgBindingDI<*>).instance<Context>())
        20 -> with(it as NoArgBindingDI<*>) {
            GoogleServiceHandler(
                googleService = instance<GoogleService>(),
                languageHandler = instance<LanguageHandler>()
            )
        }
        21 -> {
            (it as kotlin.jvm.functions.Function0<*>).invoke()
            Unit
        }
        22 -> "ProductItem"
        23 -> Unit
        24 -> {
            androidx.compose.ui.semantics.f_2.e(it as SemanticsPropertyReceiver, PropertyValue.Preset)
            Unit
        }
        25 -> {
            // The text is parsed before it is handled, so a parse failure stops handling.
            TextHandler.handle(TextParser.parse(it as String))
            Unit
        }
        // Kinds 26, 27, 28 and else register the same secondary types against larger filter lists.
        26 -> {
            (it as ContainerBuilder).addFormats(
                filters = listOf(
                    MediaFormats.baseVideoMimeType
                ),
                value = MediaFormats.secondaryMimeTypes
            )
            Unit
        }
        27 -> {
            (it as ContainerBuilder).addFormats(
                filters = listOf(
                    MediaFormats.videoMimeType,
                    MediaFormats.extraVideoMimeType
                ),
                value = MediaFormats.secondaryMimeTypes
            )
            Unit
        }
        28 -> {
            (it as ContainerBuilder).addFormats(
                filters = listOf(
                    MediaFormats.videoMimeType,
                    MediaFormats.extraVideoMimeType,
                    MediaFormats.otherVideoMimeType
                ),
                value = MediaFormats.secondaryMimeTypes
            )
            Unit
        }
        else -> {
            (it as ContainerBuilder).addFormats(
                filters = listOf(
                    "video/avc",
                    "video/mp4v-es",
                    "video/3gpp",
                    MediaFormats.videoMimeType,
                    MediaFormats.baseVideoMimeType,
                    MediaFormats.extraVideoMimeType,
                    MediaFormats.otherVideoMimeType
                ),
                value = MediaFormats.secondaryMimeTypes
            )
            Unit
        }
    }
}
