package app.di

import ai.priledex.obfs.providers.AdapterProviderInitializer
import ai.priledex.obfs.providers.AlertDialogFactoryInitializer
import ai.priledex.obfs.providers.AnalyticsFactoryInitializer
import ai.priledex.obfs.providers.ApiClientFactoryInitializer
import ai.priledex.obfs.providers.ApolloClientProviderInitializer
import ai.priledex.obfs.providers.ApolloObjectsMapperInitializer
import ai.priledex.obfs.providers.ApolloRequestFactoryInitializer
import ai.priledex.obfs.providers.ApplicationProvider
import ai.priledex.obfs.providers.AttachmentProviderInitializer
import ai.priledex.obfs.providers.AuthProviderInitializer
import ai.priledex.obfs.providers.AuthenticationRepositoryInitializer
import ai.priledex.obfs.providers.CacheProviderInitializer
import ai.priledex.obfs.providers.ChannelProviderInitializer
import ai.priledex.obfs.providers.ChatItemsMapperInitializer
import ai.priledex.obfs.providers.ChatProcessorInitializer
import ai.priledex.obfs.providers.ChatProcessorMessagesHolderInitializer
import ai.priledex.obfs.providers.CheckDownloadDirectoryPermissionsUseCaseInitializer
import ai.priledex.obfs.providers.CheckIfFileExistsUseCaseInitializer
import ai.priledex.obfs.providers.CheckInternetConnectionStatusUseCaseInitializer
import ai.priledex.obfs.providers.ClearAllSubscriptionsUseCaseInitializer
import ai.priledex.obfs.providers.ClearSessionUseCaseInitializer
import ai.priledex.obfs.providers.CodecProviderInitializer
import ai.priledex.obfs.providers.ColorPaletteFactoryInitializer
import ai.priledex.obfs.providers.ColorSchemeFactoryInitializer
import ai.priledex.obfs.providers.ColorsConfigurationRepositoryInitializer
import ai.priledex.obfs.providers.ConfigServiceFactoryInitializer
import ai.priledex.obfs.providers.ConfigurationFactoryInitializer
import ai.priledex.obfs.providers.ConfigurationRepositoryInitializer
import ai.priledex.obfs.providers.ConnectivityProviderInitializer
import ai.priledex.obfs.providers.ConversationRepositoryInitializer
import ai.priledex.obfs.providers.ConverterProviderInitializer
import ai.priledex.obfs.providers.CreateTempFileUseCaseInitializer
import ai.priledex.obfs.providers.CredentialsRepositoryInitializer
import ai.priledex.obfs.providers.DecoderProviderInitializer
import ai.priledex.obfs.providers.DisableNotificationsUseCaseInitializer
import ai.priledex.obfs.providers.DispatchersProviderInitializer
import ai.priledex.obfs.providers.DownloadFileUseCaseInitializer
import ai.priledex.obfs.providers.EnableNotificationsUseCaseInitializer
import ai.priledex.obfs.providers.EventProviderInitializer
import ai.priledex.obfs.providers.ExecutorProviderInitializer
import ai.priledex.obfs.providers.FetcherProviderInitializer
import ai.priledex.obfs.providers.FileHelperInitializer
import ai.priledex.obfs.providers.FileRestServiceInitializer
import ai.priledex.obfs.providers.GetColorsConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.GetConversationHistoryUseCaseInitializer
import ai.priledex.obfs.providers.GetFileDimensionsUseCaseInitializer
import ai.priledex.obfs.providers.GetFileNameUseCaseInitializer
import ai.priledex.obfs.providers.GetFileTypeUseCaseInitializer
import ai.priledex.obfs.providers.GetFileUploadConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.GetInstanceIdUseCaseInitializer
import ai.priledex.obfs.providers.GetStringsConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.HeadersProviderInitializer
import ai.priledex.obfs.providers.HttpClientFactoryInitializer
import ai.priledex.obfs.providers.IdGeneratorInitializer
import ai.priledex.obfs.providers.ImageLoaderProviderInitializer
import ai.priledex.obfs.providers.IsAttachmentFileSizeCorrectUseCaseInitializer
import ai.priledex.obfs.providers.KeyValueStoreFactoryInitializer
import ai.priledex.obfs.providers.LayoutConfigurationRepositoryInitializer
import ai.priledex.obfs.providers.ListenerProviderInitializer
import ai.priledex.obfs.providers.LoggerProviderInitializer
import ai.priledex.obfs.providers.MessageServiceProviderInitializer
import ai.priledex.obfs.providers.NetworkClientProviderInitializer
import ai.priledex.obfs.providers.NetworkStateProviderInitializer
import ai.priledex.obfs.providers.NetworkUtilsInitializer
import ai.priledex.obfs.providers.NotifyMessageDeliveredUseCaseInitializer
import ai.priledex.obfs.providers.NotifyMessageReadUseCaseInitializer
import ai.priledex.obfs.providers.PermissionsCheckerInitializer
import ai.priledex.obfs.providers.PreferencesProviderInitializer
import ai.priledex.obfs.providers.ProxyProviderInitializer
import ai.priledex.obfs.providers.PublicModelsMapperInitializer
import ai.priledex.obfs.providers.RemoveFileUseCaseInitializer
import ai.priledex.obfs.providers.RouterProviderInitializer
import ai.priledex.obfs.providers.SendButtonUseCaseInitializer
import ai.priledex.obfs.providers.SendContextUseCaseInitializer
import ai.priledex.obfs.providers.SendFileUseCaseInitializer
import ai.priledex.obfs.providers.SendInitialReferralUseCaseInitializer
import ai.priledex.obfs.providers.SendMetadataUseCaseInitializer
import ai.priledex.obfs.providers.SendReferralUseCaseInitializer
import ai.priledex.obfs.providers.SendTextUseCaseInitializer
import ai.priledex.obfs.providers.ServiceProviderInitializer
import ai.priledex.obfs.providers.SessionDataProviderFactoryInitializer
import ai.priledex.obfs.providers.SessionServiceInitializer
import ai.priledex.obfs.providers.SessionTimeoutUseCaseInitializer
import ai.priledex.obfs.providers.SetColorsConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.SetConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.SetFileUploadConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.SetStringsConfigurationUseCaseInitializer
import ai.priledex.obfs.providers.SetUserStatusUseCaseInitializer
import ai.priledex.obfs.providers.StorageProviderInitializer
import ai.priledex.obfs.providers.StringsConfigurationRepositoryInitializer
import ai.priledex.obfs.providers.SubscribeToInternetConnectionStatusChangesUseCaseInitializer
import ai.priledex.obfs.providers.SubscribeToNewMessagesUseCaseInitializer
import ai.priledex.obfs.providers.SubscribeToWebSocketConnectionStatusChangesUseCaseInitializer
import ai.priledex.obfs.providers.SystemDownloadManagerInitializer
import ai.priledex.obfs.providers.ThemeFactoryInitializer
import ai.priledex.obfs.providers.TimeoutProviderInitializer
import ai.priledex.obfs.providers.WebSocketConnectionStatusCheckerInitializer
import ai.priledex.obfs.providers.WidgetConfigRepositoryInitializer

import android.app.Application

import dispatchers.DispatchersProvider

import flow.ColorValue

import helper.FileHelper

import repository.ConversationRepository

// Application-wide dependency container; every component is built on first access.
class DependencyContainer(
    application: Application
) {

    /**
     * This property and every other one assigned with "= lazy(...)" holds a Lazy object, not the
     * component, so callers read it through .value. The standard lazy runs its initializer once,
     * on the first .value, and is synchronized by default, so concurrent first reads still build a
     * single instance. Changing any of these to "by lazy" changes the property's type and breaks
     * every caller that uses .value.
     */
    val applicationProvider = lazy(
        ApplicationProvider(application)
    )

    /**
     * Properties declared with "by ColorValue(10, ...)" are delegated, so callers read the
     * component directly with no .value. Switching a property between this form and "= lazy(...)"
     * changes how every call site must read it.
     */
    val dispatchersProvider: DispatchersProvider
        by ColorValue(10, DispatchersProviderInitializer)

    /**
     * Initializers passed without (this) take no reference to the container, so they cannot reach
     * other members of it.
     */
    val colorPaletteFactory = lazy(ColorPaletteFactoryInitializer)

    /**
     * Initializers given (this) receive the container while it is still being constructed. Members
     * declared further down are not yet set at that moment, so those initializers must only read
     * the container later, at first use, and never when they are created.
     */
    val networkStateProvider = lazy(NetworkStateProviderInitializer(this))

    val preferencesProvider = lazy(PreferencesProviderInitializer(this))

    val permissionsChecker
        by ColorValue(10, PermissionsCheckerInitializer(this))

    /**
     * If two lazy initializers reach each other through the container, the first read recurses
     * into the initializer that has not finished yet and never produces a value. Keep dependencies
     * between these components one-way.
     */
    val apolloClientProvider = lazy(ApolloClientProviderInitializer(this))

    val webSocketConnectionStatusChecker
        by ColorValue(10, WebSocketConnectionStatusCheckerInitializer(this))

    val routerProvider = lazy(RouterProviderInitializer(this))

    val converterProvider = lazy(ConverterProviderInitializer(this))

    val analyticsFactory = lazy(AnalyticsFactoryInitializer)

    val networkClientProvider = lazy(NetworkClientProviderInitializer(this))

    val codecProvider = lazy(CodecProviderInitializer)

    val decoderProvider = lazy(DecoderProviderInitializer)

    val configurationFactory
        by ColorValue(10, ConfigurationFactoryInitializer(this))

    val idGenerator
        by ColorValue(10, IdGeneratorInitializer)

    /**
     * The explicit FileHelper type fixes what callers see, whatever type the delegate would
     * otherwise infer.
     */
    val fileHelper: FileHelper
        by ColorValue(10, FileHelperInitializer(this))

    val fetcherProvider = lazy(FetcherProviderInitializer(this))

    val systemDownloadManager
        by ColorValue(10, SystemDownloadManagerInitializer(this))

    val storageProvider = lazy(StorageProviderInitializer(this))

    val proxyProvider = lazy(ProxyProviderInitializer(this))

    val serviceProvider = lazy(ServiceProviderInitializer(this))

    val chatItemsMapper
        by ColorValue(10, ChatItemsMapperInitializer(this))

    val publicModelsMapper
        by ColorValue(10, PublicModelsMapperInitializer(this))

    val apolloObjectsMapper
        by ColorValue(10, ApolloObjectsMapperInitializer(this))

    val headersProvider = lazy(HeadersProviderInitializer)

    val cacheProvider = lazy(CacheProviderInitializer)

    val chatProcessor
        by ColorValue(10, ChatProcessorInitializer(this))

    val chatProcessorMessagesHolder
        by ColorValue(10, ChatProcessorMessagesHolderInitializer(this))

    val sessionDataProviderFactory = lazy(SessionDataProviderFactoryInitializer(this))

    val colorSchemeFactory = lazy(ColorSchemeFactoryInitializer(this))

    val themeFactory = lazy(ThemeFactoryInitializer(this))

    val alertDialogFactory
        by ColorValue(10, AlertDialogFactoryInitializer(this))

    val timeoutProvider = lazy(TimeoutProviderInitializer(this))

    val configServiceFactory = lazy(ConfigServiceFactoryInitializer(this))

    val executorProvider = lazy(ExecutorProviderInitializer)

    val loggerProvider = lazy(LoggerProviderInitializer(this))

    val messageServiceProvider = lazy(MessageServiceProviderInitializer(this))

    /**
     * The session service is built on first access, like everything else here. Nothing is created
     * when the container itself is constructed, so the first read pays the full build cost of the
     * component and of whatever it pulls in through the container.
     */
    val sessionService = lazy(SessionServiceInitializer(this))

    val configurationRepository
        by ColorValue(10, ConfigurationRepositoryInitializer(this))

    val adapterProvider = lazy(AdapterProviderInitializer(this))

    val colorsConfigurationRepository
        by ColorValue(10, ColorsConfigurationRepositoryInitializer(this))

    val stringsConfigurationRepository
        by ColorValue(10, StringsConfigurationRepositoryInitializer(this))

    val layoutConfigurationRepository
        by ColorValue(10, LayoutConfigurationRepositoryInitializer(this))

    val authenticationRepository
        by ColorValue(10, AuthenticationRepositoryInitializer(this))

    /**
     * The explicit ConversationRepository type pins the public type of this property to the
     * repository interface imported above.
     */
    val conversationRepository: ConversationRepository
        by ColorValue(10, ConversationRepositoryInitializer(this))

    val credentialsRepository
        by ColorValue(10, CredentialsRepositoryInitializer(this))

    val widgetConfigRepository
        by ColorValue(10, WidgetConfigRepositoryInitializer(this))

    val eventProvider = lazy(EventProviderInitializer)

    val apiClientFactory = lazy(ApiClientFactoryInitializer(this))

    val attachmentProvider = lazy(AttachmentProviderInitializer(this))

    val authProvider = lazy(AuthProviderInitializer(this))

    val channelProvider = lazy(ChannelProviderInitializer(this))

    val connectivityProvider = lazy(ConnectivityProviderInitializer(this))

    val httpClientFactory = lazy(HttpClientFactoryInitializer(this))

    /**
     * This initializer and the one for networkUtils are given without (this), so neither can reach
     * other members of the container.
     */
    val apolloRequestFactory
        by ColorValue(10, ApolloRequestFactoryInitializer)

    val fileRestService
        by ColorValue(10, FileRestServiceInitializer(this))

    val imageLoaderProvider = lazy(ImageLoaderProviderInitializer(this))

    val keyValueStoreFactory = lazy(KeyValueStoreFactoryInitializer(this))

    val listenerProvider = lazy(ListenerProviderInitializer(this))

    val networkUtils
        by ColorValue(10, NetworkUtilsInitializer)

    /**
     * Use cases are wired through the container like the components above them. Each initializer
     * gets the whole container and resolves the repositories and providers it needs from it.
     */
    val sendReferralUseCase
        by ColorValue(10, SendReferralUseCaseInitializer(this))

    val setConfigurationUseCase
        by ColorValue(10, SetConfigurationUseCaseInitializer(this))

    val getColorsConfigurationUseCase
        by ColorValue(10, GetColorsConfigurationUseCaseInitializer(this))

    val setColorsConfigurationUseCase
        by ColorValue(10, SetColorsConfigurationUseCaseInitializer(this))

    val getStringsConfigurationUseCase
        by ColorValue(10, GetStringsConfigurationUseCaseInitializer(this))

    val setStringsConfigurationUseCase
        by ColorValue(10, SetStringsConfigurationUseCaseInitializer(this))

    val sendMetadataUseCase
        by ColorValue(10, SendMetadataUseCaseInitializer(this))

    val sendContextUseCase
        by ColorValue(10, SendContextUseCaseInitializer(this))

    val sendTextUseCase
        by ColorValue(10, SendTextUseCaseInitializer(this))

    val subscribeToNewMessagesUseCase
        by ColorValue(10, SubscribeToNewMessagesUseCaseInitializer(this))

    val sendInitialReferralUseCase
        by ColorValue(10, SendInitialReferralUseCaseInitializer(this))

    val getConversationHistoryUseCase
        by ColorValue(10, GetConversationHistoryUseCaseInitializer(this))

    val sendButtonUseCase
        by ColorValue(10, SendButtonUseCaseInitializer(this))

    val downloadFileUseCase
        by ColorValue(10, DownloadFileUseCaseInitializer(this))

    val checkDownloadDirectoryPermissionsUseCase
        by ColorValue(10, CheckDownloadDirectoryPermissionsUseCaseInitializer(this))

    val checkIfFileExistsUseCase
        by ColorValue(10, CheckIfFileExistsUseCaseInitializer(this))

    val sendFileUseCase
        by ColorValue(10, SendFileUseCaseInitializer(this))

    val getInstanceIdUseCase
        by ColorValue(10, GetInstanceIdUseCaseInitializer(this))

    val createTempFileUseCase
        by ColorValue(10, CreateTempFileUseCaseInitializer(this))

    val getFileNameUseCase
        by ColorValue(10, GetFileNameUseCaseInitializer(this))

    val getFileUploadConfigurationUseCase
        by ColorValue(10, GetFileUploadConfigurationUseCaseInitializer(this))

    val setFileUploadConfigurationUseCase
        by ColorValue(10, SetFileUploadConfigurationUseCaseInitializer(this))

    val isAttachmentFileSizeCorrectUseCase
        by ColorValue(10, IsAttachmentFileSizeCorrectUseCaseInitializer(this))

    val getFileTypeUseCase
        by ColorValue(10, GetFileTypeUseCaseInitializer(this))

    val getFileDimensionsUseCase
        by ColorValue(10, GetFileDimensionsUseCaseInitializer(this))

    val removeFileUseCase
        by ColorValue(10, RemoveFileUseCaseInitializer(this))

    val enableNotificationsUseCase
        by ColorValue(10, EnableNotificationsUseCaseInitializer(this))

    val disableNotificationsUseCase
        by ColorValue(10, DisableNotificationsUseCaseInitializer(this))

    val setUserStatusUseCase
        by ColorValue(10, SetUserStatusUseCaseInitializer(this))

    val notifyMessageDeliveredUseCase
        by ColorValue(10, NotifyMessageDeliveredUseCaseInitializer(this))

    val clearAllSubscriptionsUseCase
        by ColorValue(10, ClearAllSubscriptionsUseCaseInitializer(this))

    val notifyMessageReadUseCase
        by ColorValue(10, NotifyMessageReadUseCaseInitializer(this))

    val subscribeToInternetConnectionStatusChangesUseCase
        by ColorValue(10, SubscribeToInternetConnectionStatusChangesUseCaseInitializer(this))

    /**
     * Unlike its neighbours, this initializer is given without (this), so it cannot reach the
     * container or the websocket status checker declared on it.
     */
    val subscribeToWebSocketConnectionStatusChangesUseCase
        by ColorValue(10, SubscribeToWebSocketConnectionStatusChangesUseCaseInitializer)

    val checkInternetConnectionStatusUseCase
        by ColorValue(10, CheckInternetConnectionStatusUseCaseInitializer(this))

    /**
     * The session-clearing and timeout use cases are built on first access like all the others.
     * Reading them once does not clear or time out anything; that only happens when they are
     * invoked.
     */
    val clearSessionUseCase
        by ColorValue(10, ClearSessionUseCaseInitializer(this))

    val sessionTimeoutUseCase
        by ColorValue(10, SessionTimeoutUseCaseInitializer(this))

}
