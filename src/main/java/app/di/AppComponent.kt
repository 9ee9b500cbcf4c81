/*
 * Wires the application's shared objects: each field holds a lazily created, cached provider, and
 * the nested SwitchingProvider builds the object for that field's numeric id. The first get on a
 * field builds its object and pulls that object's own dependencies through other fields of the
 * same component, so one request can walk a chain such as repository, then DAO, then database;
 * later calls return the cached instance. Background workers are exposed as cached factories that
 * build a new worker on each create call from cached dependencies. injectAppClass hands those
 * factories, keyed by worker class name, to the application's worker factory, and the other inject
 * methods copy cached instances into a widget and an alarm receiver.
 */
package app.di

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkerParameters
import app.backup2.BackupManager
import app.backup2.BackupSettingsRepo
import app.backup2.CategoryPhotoCache
import app.backup2.FeatureBadgesRepo
import app.backup2.GoogleBackupHelper
import app.backup2.LocaleManager
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.backup2.PurchaseFlowStore
import app.backup2.RingtoneHelper
import app.backup2.ValueHolder
import app.cache.NotificationHelper
import app.calls.CallConfigLoader
import app.data.dao.AffiliateAdDao
import app.data.dao.AppWidgetDao
import app.data.dao.AssignedContactsDao
import app.data.dao.CallScreenConfigDao
import app.data.dao.CategoriesDao
import app.data.dao.JoltNotesDao
import app.data.dao.PendingItemDao
import app.data.dao.RecentlyDeletedCallLogDao
import app.signature.SignatureHashHelper
import app.util.FeatureBadgesStore
import app.ui.callbacks.ContactsHelper
import ads3.AffiliateAdHelper
import ads3.FullScreenAdManager
import calllog.CallStatusRepoHelper
import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.AlarmReceiver
import com.zenvovo.phoneapp.background.AudioMigrationWork
import com.zenvovo.phoneapp.background.BackupWorker
import com.zenvovo.phoneapp.background.DailyRefreshAffiliateAds
import com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork
import com.zenvovo.phoneapp.background.DownloadWork
import com.zenvovo.phoneapp.background.RecentlyDeletedCleanupWorker
import com.zenvovo.phoneapp.background.RefreshWidgetsWorker
import com.zenvovo.phoneapp.background.ReminderSchedulerWork
import com.zenvovo.phoneapp.background.RestoreWorker
import com.zenvovo.phoneapp.data.remote.JoltServerApiService
import com.zenvovo.phoneapp.data.repo.AffiliateAdRepo
import com.zenvovo.phoneapp.data.repo.AppWebserviceRepo
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CallConfigRepo
import com.zenvovo.phoneapp.data.repo.CallStatusRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import com.zenvovo.phoneapp.data.repo.DownloadRepo
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import com.zenvovo.phoneapp.data.repo.RecentlyDeletedCallLogRepo
import com.zenvovo.phoneapp.data.repo.ReferralRepo
import com.zenvovo.phoneapp.data.repo.SMSRepo
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.ui.widget.ContactAppWidget
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import core.ApplicationModule
import core.ApplicationSingleton
import photos.DownloadManager
import export.VcfExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.HttpLoggingSetup
import network.NoProxySelector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pexels.PexelVideoRepo
import pexels.PexelPhotoRepo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.Contexts
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Nothing is built when the component is constructed. applicationModule supplies the application
 * that most branches cast to BaseApplication, so an application of another type fails with a
 * ClassCastException at the first get that needs a context.
 */
class AppComponent(val applicationModule: ApplicationModule) : ComponentBase() {

    /**
     * self is declared before every provider field because Kotlin runs property initializers in
     * declaration order; if it were moved below them, the SwitchingProviders built earlier would
     * receive null as their component.
     */
    val self = this

    /**
     * Each call returns a new ComponentHolder bound to this component, so every holder sees the
     * same cached singletons held here.
     */
    override fun subcomponentBuilder(): ComponentHolder {
        return ComponentHolder(self);
    }

    /**
     * Each call creates a new CrashLogUtils tied to this component rather than reusing an earlier
     * one.
     */
    override fun activityRetainedComponentBuilder(): CrashLogUtils {
        return CrashLogUtils(self)
    }

    /**
     * DoubleCheck.provider wraps the switching provider so that its first get builds the object
     * under a lock and every later get returns that same instance. The number is the branch id in
     * SwitchingProvider.get and must match the declared type, because the cast there is unchecked;
     * a wrong id shows up as a ClassCastException where the value is used. No initializer here
     * calls get, and one that did could reach a field declared further down that is still null.
     */
    val gson: Provider<Gson> = DoubleCheck.provider(SwitchingProvider<Gson>(self, 2))

    /**
     * Most branches read JoltPreference, so it and the Gson it is built from are usually among the
     * first objects created.
     */
    val joltPreference: Provider<JoltPreference> = DoubleCheck.provider(SwitchingProvider<JoltPreference>(self, 1))

    /**
     * Named unsplashDetails but built as CategoryPhotoCache by id 4; CategoriesRepo and the
     * DownloadWork factory receive this same cache.
     */
    val unsplashDetails: Provider<CategoryPhotoCache> = DoubleCheck.provider(SwitchingProvider<CategoryPhotoCache>(self, 4))

    val pexelsPhotoDetails: Provider<PexelsPhotoCache> = DoubleCheck.provider(SwitchingProvider<PexelsPhotoCache>(self, 5))

    val pexelsDetails: Provider<PexelsVideoCache> = DoubleCheck.provider(SwitchingProvider<PexelsVideoCache>(self, 6))

    /**
     * The database is built once and shared. Ids 8, 10, 12, 23, 26, 30, 39 and 60 each ask it for
     * one DAO, so whichever DAO is requested first also opens the database.
     */
    val dhunDb: Provider<DhunDb> = DoubleCheck.provider(SwitchingProvider<DhunDb>(self, 9))

    val downloadFileDao: Provider<PendingItemDao> = DoubleCheck.provider(SwitchingProvider<PendingItemDao>(self, 8))

    /**
     * Worked chain: the first downloadRepo.get runs id 7, which asks downloadFileDao for id 8,
     * which asks dhunDb for id 9; later callers of any of the three get the cached objects without
     * rebuilding.
     */
    val downloadRepo: Provider<DownloadRepo> = DoubleCheck.provider(SwitchingProvider<DownloadRepo>(self, 7))

    val categoriesDao: Provider<CategoriesDao> = DoubleCheck.provider(SwitchingProvider<CategoriesDao>(self, 10))

    /**
     * The first get builds CategoriesRepo from ids 4, 5, 6, 7 and 10, and through those opens the
     * database, so this is one of the heavier entries to request cold.
     */
    val categoriesRepo: Provider<CategoriesRepo> = DoubleCheck.provider(SwitchingProvider<CategoriesRepo>(self, 3))

    val assignedContactsDao: Provider<AssignedContactsDao> = DoubleCheck.provider(SwitchingProvider<AssignedContactsDao>(self, 12))

    val assignedContactsRepo: Provider<AssignedContactsRepo> = DoubleCheck.provider(SwitchingProvider<AssignedContactsRepo>(self, 11))

    /**
     * Typed Any because the value is a WorkerAssistedFactory rather than a worker; this component
     * reads it only when building the map in injectAppClass.
     */
    val audioMigrationWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 0))

    val notificationUtil: Provider<NotificationHelper> = DoubleCheck.provider(SwitchingProvider<NotificationHelper>(self, 14))

    /**
     * The client and the Retrofit instance built on it are each cached, so every service created
     * from retrofit shares one client, its interceptor and its proxy selector.
     */
    val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(self, 19))

    val retrofit: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(self, 18))

    /**
     * The API service is created once from the cached Retrofit; ids 16, 29, 51, 61 and 63 all
     * receive this same instance.
     */
    val joltServerApiService: Provider<JoltServerApiService> = DoubleCheck.provider(SwitchingProvider<JoltServerApiService>(self, 17))

    val referralRepo: Provider<ReferralRepo> = DoubleCheck.provider(SwitchingProvider<ReferralRepo>(self, 16))

    /**
     * Named referralHandler but built as GoogleBackupHelper by id 15; the backup and restore
     * worker factories both receive it.
     */
    val referralHandler: Provider<GoogleBackupHelper> = DoubleCheck.provider(SwitchingProvider<GoogleBackupHelper>(self, 15))

    /**
     * DhunUtil is built from the application alone and in this component reaches only
     * BackupManager.
     */
    val dhunUtil: Provider<DhunUtil> = DoubleCheck.provider(SwitchingProvider<DhunUtil>(self, 21))

    val joltNotesDao: Provider<JoltNotesDao> = DoubleCheck.provider(SwitchingProvider<JoltNotesDao>(self, 23))

    /**
     * The same notes repository instance goes to BackupManager, the reminder and restore workers,
     * and the alarm receiver.
     */
    val joltNotesRepo: Provider<JoltNotesRepo> = DoubleCheck.provider(SwitchingProvider<JoltNotesRepo>(self, 22))

    val vcfExporter: Provider<VcfExporter> = DoubleCheck.provider(SwitchingProvider<VcfExporter>(self, 24))

    val recentlyDeletedCallLogDao: Provider<RecentlyDeletedCallLogDao> = DoubleCheck.provider(SwitchingProvider<RecentlyDeletedCallLogDao>(self, 26))

    val recentlyDeletedCallLogRepo: Provider<RecentlyDeletedCallLogRepo> = DoubleCheck.provider(SwitchingProvider<RecentlyDeletedCallLogRepo>(self, 25))

    /**
     * Requesting BackupManager builds every repository it takes and, through them, the database.
     */
    val backupManager: Provider<BackupManager> = DoubleCheck.provider(SwitchingProvider<BackupManager>(self, 20))

    /**
     * Like the other Any-typed fields, this holds a worker factory; the factory is cached, while
     * the worker it creates is new on every create call.
     */
    val backupWorker: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 13))

    val callLogNotificationWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 27))

    val affiliateAdDao: Provider<AffiliateAdDao> = DoubleCheck.provider(SwitchingProvider<AffiliateAdDao>(self, 30))

    val affiliateAdRepo: Provider<AffiliateAdRepo> = DoubleCheck.provider(SwitchingProvider<AffiliateAdRepo>(self, 29))

    /**
     * Factory for DailyRefreshAffiliateAds; its repository is resolved only when a worker is
     * created, not when the factory is.
     */
    val dailyRefreshAffiliateAdsWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 28))

    val pexelsVideoSource: Provider<PexelVideoRepo> = DoubleCheck.provider(SwitchingProvider<PexelVideoRepo>(self, 32))

    val pexelsPhotoSource: Provider<PexelPhotoRepo> = DoubleCheck.provider(SwitchingProvider<PexelPhotoRepo>(self, 33))

    val dailyRefreshCustomCategoryImageWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 31))

    val downloadManager: Provider<DownloadManager> = DoubleCheck.provider(SwitchingProvider<DownloadManager>(self, 35))

    val downloadWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 34))

    val recentlyDeletedCleanupWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 36))

    val appWidgetDao: Provider<AppWidgetDao> = DoubleCheck.provider(SwitchingProvider<AppWidgetDao>(self, 39))

    val appWidgetRepository: Provider<AppWidgetRepository> = DoubleCheck.provider(SwitchingProvider<AppWidgetRepository>(self, 38))

    /**
     * Holds the platform AppWidgetManager for the application, looked up once by id 40.
     */
    val appWidgetManager: Provider<AppWidgetManager> = DoubleCheck.provider(SwitchingProvider<AppWidgetManager>(self, 40))

    val contactsHelper: Provider<ContactsHelper> = DoubleCheck.provider(SwitchingProvider<ContactsHelper>(self, 41))

    val refreshWidgetsWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 37))

    /**
     * Named reminderHelper but built as ValueHolder by id 43; in this component only the
     * ReminderSchedulerWork factory uses it.
     */
    val reminderHelper: Provider<ValueHolder> = DoubleCheck.provider(SwitchingProvider<ValueHolder>(self, 43))

    val reminderSchedulerWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 42))

    val restoreWork: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 44))

    /**
     * FullScreenAdManager takes no dependencies from this component; the wrapper only makes it a
     * single shared instance.
     */
    val fullScreenAdManager: Provider<FullScreenAdManager> = DoubleCheck.provider(SwitchingProvider<FullScreenAdManager>(self, 45))

    val joltHelpers: Provider<JoltHelpers> = DoubleCheck.provider(SwitchingProvider<JoltHelpers>(self, 46))

    val ringtoneHelper: Provider<RingtoneHelper> = DoubleCheck.provider(SwitchingProvider<RingtoneHelper>(self, 47))

    val affiliateAdHelper: Provider<AffiliateAdHelper> = DoubleCheck.provider(SwitchingProvider<AffiliateAdHelper>(self, 48))

    val localeManager: Provider<LocaleManager> = DoubleCheck.provider(SwitchingProvider<LocaleManager>(self, 49))

    val appWebserviceRepo: Provider<AppWebserviceRepo> = DoubleCheck.provider(SwitchingProvider<AppWebserviceRepo>(self, 51))

    /**
     * One scope shared by everything that asks for it; its job is created once with the cached
     * value, so cancelling that scope would stop all work started in it for the rest of the
     * component's life.
     */
    val appScope: Provider<CoroutineScope> = DoubleCheck.provider(SwitchingProvider<CoroutineScope>(self, 52))

    val backupSettingsRepo: Provider<BackupSettingsRepo> = DoubleCheck.provider(SwitchingProvider<BackupSettingsRepo>(self, 50))

    /**
     * PurchaseFlowStore is built from JoltPreference alone.
     */
    val purchaseFlowStore: Provider<PurchaseFlowStore> = DoubleCheck.provider(SwitchingProvider<PurchaseFlowStore>(self, 53))

    /**
     * Requesting CallConfigLoader builds ContactsHelper, the assigned contacts repository and the
     * database behind it.
     */
    val callConfigLoader: Provider<CallConfigLoader> = DoubleCheck.provider(SwitchingProvider<CallConfigLoader>(self, 54))

    /**
     * This cached provider sits on top of ApplicationSingleton's own static instance, so this
     * component and any code reading ApplicationSingleton.instance see the same object.
     */
    val applicationSingleton: Provider<ApplicationSingleton> = DoubleCheck.provider(SwitchingProvider<ApplicationSingleton>(self, 55))

    val callStatusHelper: Provider<CallStatusHelper> = DoubleCheck.provider(SwitchingProvider<CallStatusHelper>(self, 56))

    /**
     * The store is backed by its own preferences file opened in id 57, separate from whatever
     * JoltPreference holds.
     */
    val featureBadgesStore: Provider<FeatureBadgesStore> = DoubleCheck.provider(SwitchingProvider<FeatureBadgesStore>(self, 57))

    val featureBadgesRepo: Provider<FeatureBadgesRepo> = DoubleCheck.provider(SwitchingProvider<FeatureBadgesRepo>(self, 58))

    val callScreenConfigDao: Provider<CallScreenConfigDao> = DoubleCheck.provider(SwitchingProvider<CallScreenConfigDao>(self, 60))

    val callConfigRepo: Provider<CallConfigRepo> = DoubleCheck.provider(SwitchingProvider<CallConfigRepo>(self, 59))

    /**
     * Remote only: CallStatusRepo receives the API service and no DAO.
     */
    val callStatusRepo: Provider<CallStatusRepo> = DoubleCheck.provider(SwitchingProvider<CallStatusRepo>(self, 61))

    val callStatusRepoHelper: Provider<CallStatusRepoHelper> = DoubleCheck.provider(SwitchingProvider<CallStatusRepoHelper>(self, 62))

    val appSignatureHelper: Provider<SignatureHashHelper> = DoubleCheck.provider(SwitchingProvider<SignatureHashHelper>(self, 64))

    val smsRepo: Provider<SMSRepo> = DoubleCheck.provider(SwitchingProvider<SMSRepo>(self, 63))


    // Builds the binding that belongs to the given id.
    class SwitchingProvider<T>(
        val component: AppComponent,
        val switchId: Int
    ) :
        Provider<T> {
        // get runs the branch for switchId on every call; caching comes only from the DoubleCheck
        // wrapper around each field, so a SwitchingProvider used without that wrapper would build
        // a new object every time.
        override fun get(): T {
            // Dependencies are fetched through the component's cached fields rather than
            // constructed inline, so shared objects such as the database and JoltPreference are
            // reused across branches. An id with no branch reaches the final else and throws
            // AssertionError carrying that id.
            return when (switchId) {
                // The factory object is what gets cached; each create call resolves its
                // dependencies, which return the cached singletons, and builds a fresh
                // AudioMigrationWork with the context and parameters WorkManager passes in.
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return AudioMigrationWork(
                                context,
                                workerParameters,
                                component.joltPreference.get(),
                                component.categoriesRepo.get(),
                                component.assignedContactsRepo.get()
                            )
                        }
                    } as T
                }

                // The application is cast to BaseApplication in every branch that needs a context;
                // JoltPreference also takes the shared Gson from id 2.
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    JoltPreference(
                        component.applicationModule.application as BaseApplication,
                        component.gson.get()
                    ) as T
                }

                // A Gson with default settings, shared by JoltPreference, ContactsHelper,
                // CallStatusHelper and RestoreWorker.
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    Gson() as T
                }

                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    CategoriesRepo(
                        component.unsplashDetails.get(),
                        component.pexelsPhotoDetails.get(),
                        component.pexelsDetails.get(),
                        component.downloadRepo.get(),
                        component.categoriesDao.get()
                    ) as T
                }

                // Ids 4, 5 and 6 each build a cache from the application alone, so they can be
                // requested without touching the database or the network.
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    CategoryPhotoCache(
                        component.applicationModule.application as BaseApplication
                    ) as T
                }

                5 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelsPhotoCache(
                        component.applicationModule.application as BaseApplication
                    ) as T
                }

                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelsVideoCache(
                        component.applicationModule.application as BaseApplication
                    ) as T
                }

                7 -> {
                    @Suppress("UNCHECKED_CAST")
                    DownloadRepo(
                        component.downloadFileDao.get()
                    ) as T
                }

                // The DAO comes from the cached database. checkNotNullFromProvides throws a
                // NullPointerException at once if the database returns null, so null never reaches
                // a repository.
                8 -> {
                    val dao = component.dhunDb.get().downloadFileDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // DhunDb.getDatabase receives the application; because DoubleCheck keeps the
                // result, this branch runs at most once per component.
                9 -> {
                    val database = DhunDb.getDatabase(
                        component.applicationModule.application as BaseApplication
                    )
                    Preconditions.checkNotNullFromProvides(database)
                    @Suppress("UNCHECKED_CAST")
                    database as T
                }

                // Same pattern as id 8: the categories DAO is taken from the shared database and
                // checked for null before being returned.
                10 -> {
                    val dao = component.dhunDb.get().categoriesDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                11 -> {
                    @Suppress("UNCHECKED_CAST")
                    AssignedContactsRepo(
                        component.assignedContactsDao.get()
                    ) as T
                }

                12 -> {
                    val dao = component.dhunDb.get().assignedContactsDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // Shares notificationUtil, referralHandler and backupManager with the restore
                // factory at id 44, so backup and restore workers use the same BackupManager
                // instance.
                13 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return BackupWorker(
                                context,
                                workerParameters,
                                component.notificationUtil.get(),
                                component.referralHandler.get(),
                                component.backupManager.get()
                            )
                        }
                    } as T
                }

                // NotificationHelper requires JoltPreference, so the first notification request
                // also builds id 1 and Gson if they do not exist yet.
                14 -> {
                    @Suppress("UNCHECKED_CAST")
                    NotificationHelper(
                        component.applicationModule.application as BaseApplication,
                        component.joltPreference.get()
                    ) as T
                }

                // GoogleBackupHelper pulls ReferralRepo, which pulls the API service, which pulls
                // Retrofit and the OkHttp client; the first get here therefore builds the whole
                // network stack.
                15 -> {
                    @Suppress("UNCHECKED_CAST")
                    GoogleBackupHelper(
                        component.applicationModule.application as BaseApplication,
                        component.referralRepo.get(),
                        component.joltPreference.get(),
                        component.notificationUtil.get()
                    ) as T
                }

                16 -> {
                    @Suppress("UNCHECKED_CAST")
                    ReferralRepo(
                        component.joltServerApiService.get()
                    ) as T
                }

                // Retrofit's create returns an object implementing JoltServerApiService; the
                // not-null check enforces that a provided value is never null.
                17 -> {
                    val service = component.retrofit.get().create(
                        JoltServerApiService::class.java
                    )
                    Preconditions.checkNotNullFromProvides(service)
                    @Suppress("UNCHECKED_CAST")
                    service as T
                }

                // The converter uses its own new Gson, not the shared one, so settings added to id
                // 2 do not change how requests and responses are parsed. Because the Retrofit is
                // cached, the base URL is read once: a stored value that is null or only spaces
                // fails the check and falls back to the resource string, and a later change to the
                // preference has no effect on this component. Retrofit.Builder.baseUrl throws if
                // the chosen string is not an HTTP URL or its path lacks a trailing slash.
                18 -> {
                    val client = component.okHttpClient.get()
                    @Suppress("UNCHECKED_CAST")
                    Retrofit.Builder()
                        .addConverterFactory(
                            GsonConverterFactory.create(
                                Gson()
                            )
                        ).
                        baseUrl(
                            // The Jolt server's address is a setting: the preference, else the string resource.
                            component.joltPreference.get().inner.getString("jolt_server_base_url", null)
                                ?.takeIf { it.isNotBlank() }
                                ?: component.applicationModule.application.getString(R.string.jolt_server_base_url)
                        )
                        .client(client).build() as T
                }

                // HttpLoggingSetup is added with addInterceptor, so it runs as an application
                // interceptor, once per call even when OkHttp follows redirects.
                19 -> {
                    val interceptor = HttpLoggingSetup()
                    // Configured here but never attached to the client.
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(interceptor)
                    // The proxy selector is set before build, so every connection this client
                    // opens uses NoProxySelector instead of the system default selector.
                    val client = builder.proxySelector(NoProxySelector()).build()
                    Preconditions.checkNotNullFromProvides(client)
                    @Suppress("UNCHECKED_CAST")
                    client as T
                }

                // BackupManager takes the categories, assigned contacts, notes and recently
                // deleted call log repositories plus the VCF exporter; each arrives as its cached
                // instance.
                20 -> {
                    @Suppress("UNCHECKED_CAST")
                    BackupManager(
                        component.applicationModule.application as BaseApplication,
                        component.dhunUtil.get(),
                        component.joltPreference.get(),
                        component.categoriesRepo.get(),
                        component.assignedContactsRepo.get(),
                        component.joltNotesRepo.get(),
                        component.vcfExporter.get(),
                        component.recentlyDeletedCallLogRepo.get()
                    ) as T
                }

                21 -> {
                    @Suppress("UNCHECKED_CAST")
                    DhunUtil(
                        component.applicationModule.application as BaseApplication
                    ) as T
                }

                22 -> {
                    @Suppress("UNCHECKED_CAST")
                    JoltNotesRepo(
                        component.joltNotesDao.get()
                    ) as T
                }

                23 -> {
                    val dao = component.dhunDb.get().joltNotesDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // VcfExporter takes no dependencies, so it can be built without the database.
                24 -> {
                    @Suppress("UNCHECKED_CAST")
                    VcfExporter() as T
                }

                // RecentlyDeletedCallLogRepo takes JoltPreference besides its DAO; the cleanup
                // worker at id 36 and BackupManager share this one instance.
                25 -> {
                    @Suppress("UNCHECKED_CAST")
                    RecentlyDeletedCallLogRepo(
                        component.recentlyDeletedCallLogDao.get(),
                        component.joltPreference.get()
                    ) as T
                }

                26 -> {
                    val dao = component.dhunDb.get().recentlyDeletedCallLogDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // Unlike the other worker ids, 27 returns a CallLogNotificationWorkerFactory built
                // with no arguments from this component.
                27 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallLogNotificationWorkerFactory() as T
                }

                // Like the other factories, the affiliate repository and JoltPreference are looked
                // up inside create, so building the factory does not open the database.
                28 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return DailyRefreshAffiliateAds(
                                context,
                                workerParameters,
                                component.affiliateAdRepo.get(),
                                component.joltPreference.get()
                            )
                        }
                    } as T
                }

                // AffiliateAdRepo joins the remote service and the local DAO; the same DAO
                // instance also reaches AffiliateAdHelper at id 48.
                29 -> {
                    @Suppress("UNCHECKED_CAST")
                    AffiliateAdRepo(
                        component.joltServerApiService.get(),
                        component.affiliateAdDao.get()
                    ) as T
                }

                30 -> {
                    val dao = component.dhunDb.get().affiliateAdDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // The two Pexel repositories wrap the same caches that CategoriesRepo received
                // (ids 5 and 6), so this worker and the categories repository read and write one
                // shared set of cached data.
                31 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return DailyRefreshCustomCategoryImageWork(
                                context,
                                workerParameters,
                                component.categoriesRepo.get(),
                                component.downloadRepo.get(),
                                component.assignedContactsRepo.get(),
                                component.notificationUtil.get(),
                                component.joltPreference.get(),
                                component.pexelsVideoSource.get(),
                                component.pexelsPhotoSource.get()
                            )
                        }
                    } as T
                }

                32 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelVideoRepo(
                        component.pexelsDetails.get()
                    ) as T
                }

                33 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelPhotoRepo(
                        component.pexelsPhotoDetails.get()
                    ) as T
                }

                // DownloadWork receives the same CategoryPhotoCache instance that CategoriesRepo
                // holds, plus the shared DownloadRepo.
                34 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return DownloadWork(
                                context,
                                workerParameters,
                                component.downloadManager.get(),
                                component.downloadRepo.get(),
                                component.notificationUtil.get(),
                                component.unsplashDetails.get()
                            )
                        }
                    } as T
                }

                // DownloadManager takes no dependencies; it is cached like the others.
                35 -> {
                    @Suppress("UNCHECKED_CAST")
                    DownloadManager() as T
                }

                36 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return RecentlyDeletedCleanupWorker(
                                context,
                                workerParameters,
                                component.recentlyDeletedCallLogRepo.get()
                            )
                        }
                    } as T
                }

                // RefreshWidgetsWorker shares appWidgetRepository and contactsHelper with the
                // widget fields set in injectContactAppWidget, so both operate on the same
                // instances.
                37 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return RefreshWidgetsWorker(
                                context,
                                workerParameters,
                                component.appWidgetRepository.get(),
                                component.appWidgetManager.get(),
                                component.contactsHelper.get()
                            )
                        }
                    } as T
                }

                38 -> {
                    @Suppress("UNCHECKED_CAST")
                    AppWidgetRepository(
                        component.appWidgetDao.get()
                    ) as T
                }

                39 -> {
                    val dao = component.dhunDb.get().appWidgetDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                // AppWidgetManager.getInstance is called with the application; the result is
                // cached and also checked for null.
                40 -> {
                    val instance = AppWidgetManager.getInstance(
                        component.applicationModule.application as BaseApplication
                    )
                    Preconditions.checkNotNullFromProvides(instance)
                    @Suppress("UNCHECKED_CAST")
                    instance as T
                }

                // ContactsHelper is shared by the widget, the refresh and restore workers, and
                // CallConfigLoader.
                41 -> {
                    @Suppress("UNCHECKED_CAST")
                    ContactsHelper(
                        component.applicationModule.application as BaseApplication,
                        component.gson.get(),
                        component.joltPreference.get()
                    ) as T
                }

                42 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return ReminderSchedulerWork(
                                context,
                                workerParameters,
                                component.joltNotesRepo.get(),
                                component.reminderHelper.get()
                            )
                        }
                    } as T
                }

                43 -> {
                    @Suppress("UNCHECKED_CAST")
                    ValueHolder(
                        component.applicationModule.application as BaseApplication
                    ) as T
                }

                // RestoreWorker receives eleven arguments, including the same BackupManager and
                // repositories used on the backup path and the shared Gson.
                44 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): ListenableWorker {
                            return RestoreWorker(
                                context,
                                workerParameters,
                                component.notificationUtil.get(),
                                component.referralHandler.get(),
                                component.backupManager.get(),
                                component.gson.get(),
                                component.joltPreference.get(),
                                component.contactsHelper.get(),
                                component.categoriesRepo.get(),
                                component.assignedContactsRepo.get(),
                                component.joltNotesRepo.get()
                            )
                        }
                    } as T
                }

                45 -> {
                    @Suppress("UNCHECKED_CAST")
                    FullScreenAdManager() as T
                }

                // JoltHelpers is used as a value, so it is a Kotlin object and this returns its
                // single instance; the wrapper only caches that reference.
                46 -> {
                    @Suppress("UNCHECKED_CAST")
                    JoltHelpers as T
                }

                47 -> {
                    @Suppress("UNCHECKED_CAST")
                    RingtoneHelper(
                        component.applicationModule.application as BaseApplication,
                        component.joltPreference.get()
                    ) as T
                }

                48 -> {
                    @Suppress("UNCHECKED_CAST")
                    AffiliateAdHelper(
                        component.joltPreference.get(),
                        component.affiliateAdDao.get()
                    ) as T
                }

                49 -> {
                    @Suppress("UNCHECKED_CAST")
                    LocaleManager(
                        component.applicationModule.application as BaseApplication,
                        component.joltPreference.get()
                    ) as T
                }

                // BackupSettingsRepo gets the shared scope from id 52, so any coroutine it starts
                // in that scope runs on the main dispatcher under the shared SupervisorJob.
                50 -> {
                    @Suppress("UNCHECKED_CAST")
                    BackupSettingsRepo(
                        component.applicationModule.application as BaseApplication,
                        component.joltPreference.get(),
                        component.appWebserviceRepo.get(),
                        component.appScope.get()
                    ) as T
                }

                51 -> {
                    @Suppress("UNCHECKED_CAST")
                    AppWebserviceRepo(
                        component.joltServerApiService.get()
                    ) as T
                }

                52 -> {
                    // Scope built from a fresh job plus the main dispatcher.
                    val job = SupervisorJob()
                    // With a SupervisorJob, one failing child does not cancel its siblings or the
                    // scope; Main.immediate runs a launched block at once when already on the main
                    // thread instead of posting it.
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(job + Dispatchers.Main.immediate) as T
                }

                53 -> {
                    @Suppress("UNCHECKED_CAST")
                    PurchaseFlowStore(
                        component.joltPreference.get()
                    ) as T
                }

                54 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallConfigLoader(
                        component.applicationModule.application as BaseApplication,
                        component.contactsHelper.get(),
                        component.assignedContactsRepo.get(),
                        component.joltPreference.get()
                    ) as T
                }

                55 -> {
                    val application = component.applicationModule.application as BaseApplication
                    // The companion object serves as the monitor, so any other code synchronizing
                    // on it is excluded while this creation runs.
                    val lock = ApplicationSingleton.Companion
                    val current = ApplicationSingleton.instance
                    // The first read is taken without the lock; only when it is null does the code
                    // lock and read again, so two threads racing here still create at most one
                    // instance.
                    if (current == null) {
                        var created: ApplicationSingleton?
                        // Double-checked creation of the shared instance.
                        synchronized(lock) {
                            created = ApplicationSingleton.instance
                            if (created == null) {
                                created = ApplicationSingleton(application)
                                ApplicationSingleton.instance = created
                            }
                        }
                        // created is non-null here: either another thread set the instance first
                        // or this thread just did.
                        @Suppress("UNCHECKED_CAST")
                        created as T
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        current as T
                    }
                }

                56 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallStatusHelper(
                        component.applicationModule.application as BaseApplication,
                        component.gson.get()
                    ) as T
                }

                // The preferences file named feature_badges is opened with mode 0, which is
                // Context.MODE_PRIVATE; the store is cached, so the file is looked up once.
                57 -> {
                    val sharedPreferences: SharedPreferences =
                        (component.applicationModule.application as BaseApplication)
                            .getSharedPreferences("feature_badges", 0)
                    @Suppress("UNCHECKED_CAST")
                    FeatureBadgesStore(
                        sharedPreferences
                    ) as T
                }

                // FeatureBadgesRepo depends only on JoltPreference, not on the FeatureBadgesStore
                // built by id 57.
                58 -> {
                    @Suppress("UNCHECKED_CAST")
                    FeatureBadgesRepo(
                        component.joltPreference.get()
                    ) as T
                }

                59 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallConfigRepo(
                        component.callScreenConfigDao.get()
                    ) as T
                }

                // callConfigDao is taken from the shared database and feeds CallConfigRepo at id
                // 59.
                60 -> {
                    val dao = component.dhunDb.get().callConfigDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                61 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallStatusRepo(
                        component.joltServerApiService.get()
                    ) as T
                }

                62 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallStatusRepoHelper(
                        component.joltPreference.get()
                    ) as T
                }

                // Requesting SMSRepo also builds SignatureHashHelper at id 64 and, through the API
                // service, the network stack.
                63 -> {
                    @Suppress("UNCHECKED_CAST")
                    SMSRepo(component.joltServerApiService.get(), component.appSignatureHelper.get())
                            as T
                }

                // Contexts.getApplication returns a context that is already an Application as it
                // is, so here it yields the same application object.
                64 -> {
                    val application: Application =
                        Contexts.getApplication(component.applicationModule.application as BaseApplication)
                    @Suppress("UNCHECKED_CAST")
                    SignatureHashHelper(application
                    )as T
                }

                else -> throw AssertionError(switchId)
            }
        }
    }

    /**
     * Both values come from cached providers, so every widget instance receives the same helper
     * and repository.
     */
    override fun injectContactAppWidget(appWidget: ContactAppWidget) {
        appWidget.contactsHelper = contactsHelper.get()
        appWidget.appWidgetRepository = appWidgetRepository.get()
    }

    /**
     * Returns Guava's empty immutable set; callers cannot add to it.
     */
    override fun emptyImmutableSet(): ImmutableSet<*> {
        @Suppress("UNCHECKED_CAST")
        return ImmutableSet.of<Any>()
    }

    /**
     * The alarm receiver gets the same notes repository the reminder worker uses and the shared
     * notification helper.
     */
    override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
        alarmReceiver.notesRepo = joltNotesRepo.get()
        alarmReceiver.notificationUtil = notificationUtil.get()
    }

    /**
     * The map links worker class names to cached factory providers: HiltWorkerFactory looks up the
     * class name WorkManager asks for and calls create on the factory it finds. The expected size
     * of 10 matches the ten entries.
     */
    override fun injectAppClass(appClass: AppClass) {
        val builder = ImmutableMap.builderWithExpectedSize<String, Provider<Any>>(10)
        // Each key must equal the worker's fully qualified class name exactly; a key that does not
        // match leaves that worker with no factory from this map.
        builder.put(
            "com.zenvovo.phoneapp.background.AudioMigrationWork",
            audioMigrationWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.BackupWorker",
            backupWorker,
        )
        builder.put(
            "com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationWork",
            callLogNotificationWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.DailyRefreshAffiliateAds",
            dailyRefreshAffiliateAdsWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork",
            dailyRefreshCustomCategoryImageWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.DownloadWork",
            downloadWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.RecentlyDeletedCleanupWorker",
            recentlyDeletedCleanupWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.RefreshWidgetsWorker",
            refreshWidgetsWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.ReminderSchedulerWork",
            reminderSchedulerWork,
        )
        builder.put(
            "com.zenvovo.phoneapp.background.RestoreWorker",
            restoreWork,
        )
        // buildOrThrow throws IllegalArgumentException if two puts used the same key, so a
        // duplicated entry fails when the app class is injected instead of silently replacing the
        // other.
        val workerFactories = builder.buildOrThrow()
        // The cast is unchecked and erased at runtime, so nothing is checked here; the worker
        // factory uses each value as a WorkerAssistedFactory, which means the call log entry works
        // only if CallLogNotificationWorkerFactory is one.
        @Suppress("UNCHECKED_CAST")
        appClass.workerFactory = HiltWorkerFactory(
            workerFactories as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
        )

    }
}
