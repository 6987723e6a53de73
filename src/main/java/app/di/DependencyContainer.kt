/*
 * Gathers the chat components behind the properties of one object: data sources and their holders,
 * interceptors, HTTP clients, GraphQL providers, conversation and message operations, file caches,
 * connection-status holders, and colour, string and layout configuration. Most properties delegate
 * to a ColorValue built from a provider object. Providers built with `this` receive the container,
 * so the components they build can reach other components through it. Providers passed without
 * `this` get no container. A few properties build their value in an inline lambda from other
 * properties. The colour provider, the strings provider and the gradient factory are exposed as
 * Kotlin Lazy objects, which callers unwrap with .value.
 */
package app.di

import ai.priledex.obfs.providers.ColorSchemeFactory
import ai.priledex.obfs.providers.ConfigServiceFactory
import ai.priledex.obfs.providers.DispatcherProviderFactory
import ai.priledex.obfs.providers.LoggerProvider
import ai.priledex.obfs.providers.RegistryProvider
import ai.priledex.obfs.providers.UploadServiceProvider
import app.injection2.ColorsLocalDataSourceHolder
import ui.GradientPaintFactory
import ai.priledex.obfs.providers.DecoderProvider
import ai.priledex.obfs.providers.MessageRepositoryFactory
import ai.priledex.obfs.providers.NetworkStateProvider
import ai.priledex.obfs.providers.PreferencesProvider
import ai.priledex.obfs.providers.SettingsProvider
import ai.priledex.obfs.providers.StyleFactory
import app.config.ColorsConfigProvider
import app.config.StringsConfigProvider
import app.holders.ColorsConfigHolder
import app.holders.StringsConfigHolder
import app.injection2.StringsLocalDataSourceHolder
import app.network.apollo.ChatContextHolder
import app.network.apollo.DeviceContextHolder
import configuration.ConfigurationFactory
import localdata.ColorSchemeBuilder
import localdata.StringsConfigurationLocalDataSource
import ai.priledex.obfs.providers.ApiClientFactory
import ai.priledex.obfs.providers.ClientProvider
import ai.priledex.obfs.providers.ContextStorageProvider
import ai.priledex.obfs.providers.NetworkClientFactory
import ai.priledex.obfs.providers.SdkClientProvider
import ai.priledex.obfs.providers.SdkServiceProvider
import ai.priledex.obfs.providers.StoreProvider
import ai.priledex.obfs.providers.StreamProvider
import ai.priledex.obfs.providers.BufferProvider
import ai.priledex.obfs.providers.ConfigProvider
import ai.priledex.obfs.providers.ConfigurationProvider
import ai.priledex.obfs.providers.ControllerFactory
import ai.priledex.obfs.providers.ConversationServiceProvider
import ai.priledex.obfs.providers.MetadataProvider
import ai.priledex.obfs.providers.PresenterFactory
import ai.priledex.obfs.providers.ReferralServiceProvider
import ai.priledex.obfs.providers.RepositoryProvider
import ai.priledex.obfs.providers.ViewModelFactory
import ai.priledex.obfs.providers.ChannelProvider
import ai.priledex.obfs.providers.NotAuthenticatedApolloProviderFactory
import ai.priledex.obfs.providers.ChatPresenterFactory
import ai.priledex.obfs.providers.CodecProvider
import ai.priledex.obfs.providers.ColorPaletteFactory
import ai.priledex.obfs.providers.CompanionProvider
import ai.priledex.obfs.providers.ConnectivityProvider
import ai.priledex.obfs.providers.ContextProvider
import ai.priledex.obfs.providers.DispatchProvider
import ai.priledex.obfs.providers.FetcherProvider
import ai.priledex.obfs.providers.HeadersProvider
import ai.priledex.obfs.providers.HttpClientFactory
import ai.priledex.obfs.providers.LocalDataSourceProvider
import ai.priledex.obfs.providers.LoggingInterceptorProvider
import ai.priledex.obfs.providers.MapperProvider
import ai.priledex.obfs.providers.ParserProvider
import ai.priledex.obfs.providers.PipelineProvider
import ai.priledex.obfs.providers.ReusableClientProvider
import ai.priledex.obfs.providers.ScopeProvider
import ai.priledex.obfs.providers.SessionDataProviderFactory
import ai.priledex.obfs.providers.SessionProvider
import ai.priledex.obfs.providers.SocketClientProvider
import ai.priledex.obfs.providers.StorageProvider
import ai.priledex.obfs.providers.ThreadRepositoryFactory
import ai.priledex.obfs.providers.TimeoutProvider
import ai.priledex.obfs.providers.TransformerProvider
import ai.priledex.obfs.providers.WebSocketProvider
import ai.priledex.obfs.providers.ChatUiFactory
import ai.priledex.obfs.providers.NetworkClientProvider
import ai.priledex.obfs.providers.ServiceProvider
import ai.priledex.NotificationsStateService
import ai.priledex.obfs.providers.AuthProvider
import ai.priledex.obfs.providers.CacheProvider
import ai.priledex.obfs.providers.ExecutorProvider
import ai.priledex.obfs.providers.ListenerProvider
import ai.priledex.obfs.providers.OptionsProvider
import ai.priledex.obfs.providers.ProcessorProvider
import app.chat4.ChatItemMapper
import app.holders.LayoutConfigHolder
import app.injection2.LayoutConfigurationLocalDataSourceHolder
import localdata.LayoutConfigurationLocalDataSource
import ai.priledex.obfs.providers.ChatComponentFactory
import ai.priledex.obfs.providers.ConfigHolderFactory
import ai.priledex.obfs.providers.LocalStoreFactory
import ai.priledex.obfs.providers.NavigationFactory
import ai.priledex.obfs.providers.ResolverProvider
import ai.priledex.obfs.providers.ResultBuilderProvider
import ai.priledex.obfs.providers.SerializerProvider
import ai.priledex.obfs.providers.SessionFactory
import app.chat.ChatSession
import app.holders.FileUploader
import app.holders.InternetConnectionStatusHolder
import app.holders.SubscriptionManagerHolder
import app.holders.SubscriptionManagerRef
import app.holders.WebSocketConnectionStatusHolder
import cache.MessageCache
import checkers.WebSocketConnectionStatusChecker
import locale.LocaleProvider
import preferences.ChatPreferences

import android.app.Application
import android.content.Context

import app.chat.network.ChatEventSender
import app.chat.network.FileUploadRequestBuilder
import app.holders.FileHelperRef
import app.holders.VideoFileCache
import app.holders.DocumentFileCache
import app.holders.FileHelperCarrier
import app.holders.ImageFileCache
import app.holders.AttachmentFileCache
import app.holders.FileHelperHolder
import app.holders.ConfigurationHolder
import app.holders.ChatDependencies
import app.holders.ConversationFetcher
import app.holders.ConversationLoader
import app.holders.ConversationSetter
import app.holders.ConversationStarter
import app.holders.ConversationTitleSetter
import app.holders.ConversationUpdater
import app.holders.MessageSaver
import app.holders.MessageSender
import app.holders.MessageReceiver
import app.holders.ReferralSubscriptionHolder
import app.download.SubscriptionManagerImpl
import app.holders.WidgetConfigHolder
import app.files2.AttachmentMetadataStore
import app.injection2.AuthenticatedApolloDependencies
import app.injection2.ConfigurationLocalDataSourceHolder
import app.injection2.CredentialsLocalDataSourceHolder
import app.injection2.MessageRepository
import app.injection2.NotAuthenticatedApolloDependencies
import app.message.local.ButtonCaptionLocalDataSource
import app.message.mapper.MessageMapper
import app.network.apollo.AuthenticatedApolloProvider
import app.network.apollo.NotAuthenticatedApolloProvider
import app.network.apollo.SessionManager

import config.ConfigurationLocalDataSource
import config.ConfigurationMapper
import connection.InternetConnectionStatusChecker

import di.ServiceRegistry

import dispatchers.DispatchersProvider

import flow.ColorValue

import helpers.ChatLogger

import interceptors.AuthInterceptor
import interceptors.SessionInterceptor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import language.LanguageProvider

import localdata.CredentialsLocalDataSource

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import requests.ApolloRequestFactory

import socket.NetworkUtils

// Application-wide dependency container; every component is built on first access.
class DependencyContainer(
    application: Application
) {

    /**
     * The Application is kept here typed as Context. It is therefore the application-wide context
     * and lives as long as the process. The application constructor parameter is not itself a
     * property, so this is the only way to reach it.
     */
    val context: Context = application

    /**
     * Properties declared with "by ColorValue(10, ...)" are delegated, so callers read the
     * component directly with no .value.
     */
    val dispatchersProvider: DispatchersProvider
        by ColorValue(10, CompanionProvider.INSTANCE)

    /**
     * CodecProvider is handed over as an existing object, like the other providers passed without
     * parentheses or `this`. It receives no reference to the container, so whatever it builds
     * cannot reach other components through it.
     */
    val networkUtils: NetworkUtils
        by ColorValue(10, CodecProvider)

    val configurationLocalDataSource: ConfigurationLocalDataSource
        by ColorValue(10, ColorPaletteFactory)

    /**
     * Passing `this` hands the container to the provider while the container is still being
     * constructed. Kotlin evaluates each delegate expression, including the provider's
     * constructor, in declaration order during construction. A provider that read a container
     * property from its own constructor would therefore meet delegates declared further down that
     * do not exist yet.
     */
    val configurationLocalDataSourceHolder: ConfigurationLocalDataSourceHolder
        by ColorValue(10, ThreadRepositoryFactory(this))

    val configurationHolder: ConfigurationHolder
        by ColorValue(10, ConfigurationProvider(this))

    val credentialsLocalDataSource: CredentialsLocalDataSource
        by ColorValue(10, StorageProvider(this))

    val credentialsLocalDataSourceHolder: CredentialsLocalDataSourceHolder
        by ColorValue(10, LocalDataSourceProvider(this))

    /**
     * The declared type is OkHttp's HttpLoggingInterceptor, the interceptor that writes requests
     * and responses to a logger. Its provider is an object with no container, so it is built
     * without any other component here.
     */
    val cacheInterceptor: HttpLoggingInterceptor
        by ColorValue(10, LoggingInterceptorProvider)

    /**
     * Both interceptors are built by providers that hold the container, so they can reach other
     * components through it when they are built.
     */
    val authInterceptor: AuthInterceptor
        by ColorValue(10, ParserProvider(this))

    val sessionInterceptor: SessionInterceptor
        by ColorValue(10, TimeoutProvider(this))

    /**
     * This property and okHttpClient below each create their own ReusableClientProvider and their
     * own delegate. Nothing in the container makes the two properties return the same client.
     */
    val graphqlNotAuthenticatedOkHttpClient: OkHttpClient
        by ColorValue(10, ReusableClientProvider(this))

    val okHttpClient: OkHttpClient
        by ColorValue(10, ReusableClientProvider(this))

    /**
     * Several properties here share the type OkHttpClient, so a consumer picks its client by
     * property name; the type alone cannot tell them apart.
     */
    val graphqlAuthenticatedOkHttpClient: OkHttpClient
        by ColorValue(10, SocketClientProvider(this))

    val graphqlWebSocketAuthenticatedOkHttpClient: OkHttpClient
        by ColorValue(10, WebSocketProvider(this))

    val httpClient: OkHttpClient
        by ColorValue(10, HttpClientFactory(this))

    val languageProvider: LanguageProvider
        by ColorValue(10, FetcherProvider(this))

    val serviceRegistry: ServiceRegistry
        by ColorValue(10, ConnectivityProvider(this))

    val chatEventSender: ChatEventSender
        by ColorValue(10, DispatchProvider(this))

    val fileUploadRequestBuilder: FileUploadRequestBuilder
        by ColorValue(10, ChannelProvider(this))

    /**
     * If two initializers reach each other through the container, the first read recurses
     * into the initializer that has not finished yet and never produces a value. Keep dependencies
     * between these components one-way.
     */
    val notAuthenticatedApolloProvider: NotAuthenticatedApolloProvider
        by ColorValue(10, NotAuthenticatedApolloProviderFactory(this))

    /**
     * The authenticated provider is a separate property from the not-authenticated one, with its
     * own provider. Reading one builds the other only if its provider reads it through the
     * container.
     */
    val authenticatedApolloProvider: AuthenticatedApolloProvider
        by ColorValue(10, SessionProvider(this))

    val apolloRequestFactory: ApolloRequestFactory
        by ColorValue(10, HeadersProvider)

    val messageLocalDataSource: ButtonCaptionLocalDataSource
        by ColorValue(10, BufferProvider)

    val messageMapper: MessageMapper
        by ColorValue(10, MapperProvider(this))

    val notAuthenticatedApolloDependencies: NotAuthenticatedApolloDependencies
        by ColorValue(10, PipelineProvider(this))

    val authenticatedApolloDependencies: AuthenticatedApolloDependencies
        by ColorValue(10, TransformerProvider(this))

    /**
     * The explicit MessageRepository type pins the public type of this property, whatever the
     * initializer returns.
     */
    val conversationRepository: MessageRepository
        by ColorValue(10, ContextProvider(this))

    val chatDependencies: ChatDependencies
        by ColorValue(10, ConversationServiceProvider(this))

    /**
     * Each conversation operation (fetch, load, set, start, set title, update) and each message
     * save and send operation below is its own property with its own provider. A consumer can take
     * just the operation it needs, and no two of them share a delegate.
     */
    val conversationFetcher: ConversationFetcher
        by ColorValue(10, ReferralServiceProvider(this))

    val conversationLoader: ConversationLoader
        by ColorValue(10, ControllerFactory(this))

    val conversationSetter: ConversationSetter
        by ColorValue(10, ConfigProvider(this))

    /**
     * chatLogger's initializer also reads this property, so building the logger goes through this
     * property's delegate.
     */
    val conversationStarter: ConversationStarter
        by ColorValue(10, ViewModelFactory(this))

    val conversationTitleSetter: ConversationTitleSetter
        by ColorValue(10, MetadataProvider(this))

    val conversationUpdater: ConversationUpdater
        by ColorValue(10, PresenterFactory(this))

    val messageSaver: MessageSaver
        by ColorValue(10, RepositoryProvider(this))

    val messageSender: MessageSender
        by ColorValue(10, ChatPresenterFactory(this))

    /**
     * The explicit AttachmentMetadataStore type fixes what callers see, whatever type the
     * initializer returns.
     */
    val fileHelper: AttachmentMetadataStore
        by ColorValue(10, ContextStorageProvider(this))

    val fileHelperRef: FileHelperRef
        by ColorValue(10, ApiClientFactory(this))

    /**
     * The video, document, image and attachment caches are four distinct types, each with its own
     * provider. The container holds one property per kind of file rather than a single cache keyed
     * by kind.
     */
    val videoFileCache: VideoFileCache
        by ColorValue(10, ClientProvider(this))

    val documentFileCache: DocumentFileCache
        by ColorValue(10, NetworkClientFactory(this))

    val fileHelperCarrier: FileHelperCarrier
        by ColorValue(10, SdkClientProvider(this))

    val imageFileCache: ImageFileCache
        by ColorValue(10, SdkServiceProvider(this))

    val attachmentFileCache: AttachmentFileCache
        by ColorValue(10, StoreProvider(this))

    val fileHelperHolder: FileHelperHolder
        by ColorValue(10, StreamProvider(this))

    val widgetConfigHolder: WidgetConfigHolder
        by ColorValue(10, ScopeProvider(this))

    /**
     * The session manager is built on first access, like everything else here. Nothing is created
     * when the container itself is constructed, so the first read pays the full build cost of the
     * component and of whatever it pulls in through the container.
     */
    val sessionManager: SessionManager
        by ColorValue(10, SessionDataProviderFactory(this))

    /**
     * This checker and internetConnectionStatusHolder further down are separate properties with
     * separate providers. The web-socket checker and holder follow the same split.
     */
    val internetConnectionStatusChecker: InternetConnectionStatusChecker
        by ColorValue(10, NetworkClientProvider(this))

    val subscriptionManager: SubscriptionManagerImpl
        by ColorValue(10, ServiceProvider(this))

    /**
     * The lambda reads conversationStarter through the container when the logger is built. A
     * provider that reached back to chatLogger while building conversationStarter would form the
     * kind of cycle that never produces a value.
     */
    val chatLogger: ChatLogger
        by ColorValue(10) { ChatLogger(conversationStarter) }

    val referralSubscriptionHolder: ReferralSubscriptionHolder
        by ColorValue(10, ChatUiFactory(this))

    /**
     * Kotlin evaluates arguments left to right, so sessionManager's delegate is read before
     * conversationRepository's when the receiver is built. The receiver gets the repository typed
     * as MessageRepository, the type declared on that property.
     */
    val messageReceiver: MessageReceiver
        by ColorValue(10) { MessageReceiver(sessionManager, conversationRepository) }

    /**
     * Built from a bare constructor, so unlike its neighbours it needs nothing from the container.
     * It can be read before or after any other component.
     */
    val notificationsStateService: NotificationsStateService
        by ColorValue(10) { NotificationsStateService() }

    /**
     * Also built with no arguments; nothing else in the container has to exist first.
     */
    val configurationMapper: ConfigurationMapper
        by ColorValue(10) { ConfigurationMapper() }

    val messageCache: MessageCache
        by ColorValue(10, ConfigHolderFactory(this))

    /**
     * The reference and the holder are built by their own providers, not derived from
     * subscriptionManager in this class.
     */
    val subscriptionManagerRef: SubscriptionManagerRef
        by ColorValue(10, CacheProvider(this))

    val subscriptionManagerHolder: SubscriptionManagerHolder
        by ColorValue(10, SessionFactory(this))

    val fileUploader: FileUploader
        by ColorValue(10, NavigationFactory(this))

    /**
     * Locale and chat preferences come from providers that get no container, so they cannot depend
     * on any component built here.
     */
    val localeProvider: LocaleProvider
        by ColorValue(10, SerializerProvider)

    val chatPreferences: ChatPreferences
        by ColorValue(10, ResultBuilderProvider)

    val webSocketConnectionStatusChecker: WebSocketConnectionStatusChecker
        by ColorValue(10, AuthProvider(this))

    val webSocketConnectionStatusHolder: WebSocketConnectionStatusHolder
        by ColorValue(10, ResolverProvider(this))

    val internetConnectionStatusHolder: InternetConnectionStatusHolder
        by ColorValue(10, LocalStoreFactory(this))

    /**
     * Layout configuration follows a chain of data source, data source holder and config holder,
     * each a separate property. Colours and strings further down are laid out the same way, but
     * each of them ends in a Lazy provider, which layout has none of.
     */
    val layoutConfigurationLocalDataSource: LayoutConfigurationLocalDataSource
        by ColorValue(10, OptionsProvider)

    val layoutConfigurationLocalDataSourceHolder: LayoutConfigurationLocalDataSourceHolder
        by ColorValue(10, ProcessorProvider(this))

    val layoutConfigHolder: LayoutConfigHolder
        by ColorValue(10, ExecutorProvider(this))

    /** Groups the conversation's messages into the rows the conversation screen shows. */
    val chatItemMapper: ChatItemMapper
        by ColorValue(10, ListenerProvider(this))

    /** The chat session (the chat's message processor): one per container. */
    internal val chatSession: ChatSession
        by ColorValue(10, ChatComponentFactory(this))

    /** The SDK's own scope; a failed job does not cancel the others. */
    val sdkScope: CoroutineScope
        by ColorValue(10) { CoroutineScope(SupervisorJob() + dispatchersProvider.dispatcher) }


    /**
     * Both context holders are internal, visible only inside this module. Code in an app using the
     * module cannot read them.
     */
    internal val deviceContextHolder: DeviceContextHolder
        by ColorValue(10, PreferencesProvider(this))

    internal val chatContextHolder: ChatContextHolder
        by ColorValue(10, NetworkStateProvider(this))

    /** Builds the chat's default texts from the app's strings. */
    val configurationFactory: ConfigurationFactory
        by ColorValue(10, StyleFactory(this))

    /** The chat's colours (from the app's colour resources). */
    val colorSchemeBuilder: ColorSchemeBuilder
        by ColorValue(10, ColorSchemeFactory(this))

    /** The chat's texts. */
    val stringsConfigurationLocalDataSource: StringsConfigurationLocalDataSource
        by ColorValue(10, SettingsProvider(this))

    /**
     * Unlike the Lazy properties further down, the colour and string holders are delegated, so
     * callers read them directly without .value.
     */
    val colorsLocalDataSourceHolder: ColorsLocalDataSourceHolder
        by ColorValue(10, MessageRepositoryFactory(this))

    val colorsConfigHolder: ColorsConfigHolder
        by ColorValue(10, UploadServiceProvider(this))

    /** The colours the chat's views read (ChatStoreProvider lookups; callers read `.value`). */
    val colorsConfigProvider: Lazy<ColorsConfigProvider> = lazy(ConfigServiceFactory(this))

    /**
     * The strings holder mirrors colorsLocalDataSourceHolder, with its own provider taking the
     * container.
     */
    val stringsLocalDataSourceHolder: StringsLocalDataSourceHolder
        by ColorValue(10, DecoderProvider(this))

    /**
     * The Lazy properties use Kotlin's default synchronized lazy, so each initializer runs once
     * even when several threads read .value together. stringsConfigProvider casts its provider's
     * result to StringsConfigProvider. A result of another type would make .value throw
     * ClassCastException. Because lazy keeps no value when its initializer throws, each later read
     * would run the provider again. gradientPaintFactory passes the DispatcherProviderFactory
     * object itself as the initializer.
     */
    val stringsConfigHolder: StringsConfigHolder
        by ColorValue(10, RegistryProvider(this))

    /** The texts the chat's views read. */
    val stringsConfigProvider: Lazy<StringsConfigProvider> = lazy { LoggerProvider(this)() as StringsConfigProvider }

    /** Paints the views' gradients. */
    val gradientPaintFactory: Lazy<GradientPaintFactory> = lazy(DispatcherProviderFactory)

}
