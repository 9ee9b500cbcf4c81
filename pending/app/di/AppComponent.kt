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
import download.DownloadManager
import export.VcfExporter
import hv.k0_2
import network.HttpLoggingSetup
import network.NoProxySelector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pexels.PexelsImageSource
import pexels.PexelsPhotoSource
import retrofit2.Retrofit

class AppComponent(val applicationModule: ApplicationModule) : ComponentBase() {

    val self = this

    override fun subcomponentBuilder(): ComponentHolder {
        return ComponentHolder(self);
    }

    override fun activityRetainedComponentBuilder(): CrashLogUtils {
        return CrashLogUtils(self)
    }

    val gson: ur.c_2<Gson> = androidx.room.z0_2.a(self, 2)

    val joltPreference: ur.c_2<JoltPreference> = androidx.room.z0_2.a(self, 1)

    val unsplashDetails: ur.c_2<CategoryPhotoCache> = androidx.room.z0_2.a(self, 4)

    val pexelsPhotoDetails: ur.c_2<PexelsPhotoCache> = androidx.room.z0_2.a(self, 5)

    val pexelsDetails: ur.c_2<PexelsVideoCache> = androidx.room.z0_2.a(self, 6)

    val dhunDb: ur.c_2<DhunDb> = androidx.room.z0_2.a(self, 9)

    val downloadFileDao: ur.c_2<PendingItemDao> = androidx.room.z0_2.a(self, 8)

    val downloadRepo: ur.c_2<DownloadRepo> = androidx.room.z0_2.a(self, 7)

    val categoriesDao: ur.c_2<CategoriesDao> = androidx.room.z0_2.a(self, 10)

    val categoriesRepo: ur.c_2<CategoriesRepo> = androidx.room.z0_2.a(self, 3)

    val assignedContactsDao: ur.c_2<AssignedContactsDao> = androidx.room.z0_2.a(self, 12)

    val assignedContactsRepo: ur.c_2<AssignedContactsRepo> = androidx.room.z0_2.a(self, 11)

    val audioMigrationWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 0))

    val notificationUtil: ur.c_2<NotificationHelper> = androidx.room.z0_2.a(self, 14)

    val okHttpClient: ur.c_2<OkHttpClient> = androidx.room.z0_2.a(self, 19)

    val retrofit: ur.c_2<Retrofit> = androidx.room.z0_2.a(self, 18)

    val joltServerApiService: ur.c_2<JoltServerApiService> = androidx.room.z0_2.a(self, 17)

    val referralRepo: ur.c_2<ReferralRepo> = androidx.room.z0_2.a(self, 16)

    val referralHandler: ur.c_2<GoogleBackupHelper> = androidx.room.z0_2.a(self, 15)

    val dhunUtil: ur.c_2<DhunUtil> = androidx.room.z0_2.a(self, 21)

    val joltNotesDao: ur.c_2<JoltNotesDao> = androidx.room.z0_2.a(self, 23)

    val joltNotesRepo: ur.c_2<JoltNotesRepo> = androidx.room.z0_2.a(self, 22)

    val vcfExporter: ur.c_2<VcfExporter> = androidx.room.z0_2.a(self, 24)

    val recentlyDeletedCallLogDao: ur.c_2<RecentlyDeletedCallLogDao> = androidx.room.z0_2.a(self, 26)

    val recentlyDeletedCallLogRepo: ur.c_2<RecentlyDeletedCallLogRepo> = androidx.room.z0_2.a(self, 25)

    val backupManager: ur.c_2<BackupManager> = androidx.room.z0_2.a(self, 20)

    val backupWorker: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 13))

    val callLogNotificationWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 27))

    val affiliateAdDao: ur.c_2<AffiliateAdDao> = androidx.room.z0_2.a(self, 30)

    val affiliateAdRepo: ur.c_2<AffiliateAdRepo> = androidx.room.z0_2.a(self, 29)

    val dailyRefreshAffiliateAdsWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 28))

    val pexelsImageSource: ur.c_2<PexelsImageSource> = androidx.room.z0_2.a(self, 32)

    val pexelsPhotoSource: ur.c_2<PexelsPhotoSource> = androidx.room.z0_2.a(self, 33)

    val dailyRefreshCustomCategoryImageWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 31))

    val downloadManager: ur.c_2<DownloadManager> = androidx.room.z0_2.a(self, 35)

    val downloadWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 34))

    val recentlyDeletedCleanupWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 36))

    val appWidgetDao: ur.c_2<AppWidgetDao> = androidx.room.z0_2.a(self, 39)

    val appWidgetRepository: ur.c_2<AppWidgetRepository> = androidx.room.z0_2.a(self, 38)

    val appWidgetManager: ur.c_2<AppWidgetManager> = androidx.room.z0_2.a(self, 40)

    val contactsHelper: ur.c_2<ContactsHelper> = androidx.room.z0_2.a(self, 41)

    val refreshWidgetsWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 37))

    val reminderHelper: ur.c_2<ValueHolder> = androidx.room.z0_2.a(self, 43)

    val reminderSchedulerWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 42))

    val restoreWork: ur.c_2<Any> = ur.d_2.a(SwitchingProvider<Any>(self, 44))

    val fullScreenAdManager: ur.c_2<FullScreenAdManager> = androidx.room.z0_2.a(self, 45)

    val joltHelpers: ur.c_2<JoltHelpers> = androidx.room.z0_2.a(self, 46)

    val ringtoneHelper: ur.c_2<RingtoneHelper> = androidx.room.z0_2.a(self, 47)

    val affiliateAdHelper: ur.c_2<AffiliateAdHelper> = androidx.room.z0_2.a(self, 48)

    val localeManager: ur.c_2<LocaleManager> = androidx.room.z0_2.a(self, 49)

    val appWebserviceRepo: ur.c_2<AppWebserviceRepo> = androidx.room.z0_2.a(self, 51)

    val appScope: ur.c_2<k0_2> = androidx.room.z0_2.a(self, 52)

    val backupSettingsRepo: ur.c_2<BackupSettingsRepo> = androidx.room.z0_2.a(self, 50)

    val purchaseFlowStore: ur.c_2<PurchaseFlowStore> = androidx.room.z0_2.a(self, 53)

    val callConfigLoader: ur.c_2<CallConfigLoader> = androidx.room.z0_2.a(self, 54)

    val applicationSingleton: ur.c_2<ApplicationSingleton> = androidx.room.z0_2.a(self, 55)

    val callStatusHelper: ur.c_2<CallStatusHelper> = androidx.room.z0_2.a(self, 56)

    val featureBadgesStore: ur.c_2<FeatureBadgesStore> = androidx.room.z0_2.a(self, 57)

    val featureBadgesRepo: ur.c_2<FeatureBadgesRepo> = androidx.room.z0_2.a(self, 58)

    val callScreenConfigDao: ur.c_2<CallScreenConfigDao> = androidx.room.z0_2.a(self, 60)

    val callConfigRepo: ur.c_2<CallConfigRepo> = androidx.room.z0_2.a(self, 59)

    val callStatusRepo: ur.c_2<CallStatusRepo> = androidx.room.z0_2.a(self, 61)

    val callStatusRepoHelper: ur.c_2<CallStatusRepoHelper> = androidx.room.z0_2.a(self, 62)

    val appSignatureHelper: ur.c_2<SignatureHashHelper> = androidx.room.z0_2.a(self, 64)

    val smsRepo: ur.c_2<SMSRepo> = androidx.room.z0_2.a(self, 63)


    // Builds the binding that belongs to the given id.
    class SwitchingProvider<T>(
        val component: AppComponent,
        val switchId: Int
    ) :
        ur.c_2<T> {
        override fun get(): T {
            return when (switchId) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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

                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    JoltPreference(
                        component.applicationModule.application as BaseApplication,
                        component.gson.get(),
                        2
                    ) as T
                }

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

                8 -> {
                    val dao = component.dhunDb.get().downloadFileDao()
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                9 -> {
                    val database = DhunDb.getDatabase(
                        component.applicationModule.application as BaseApplication
                    )
                    c1.a_2.b(database)
                    @Suppress("UNCHECKED_CAST")
                    database as T
                }

                10 -> {
                    val dao = component.dhunDb.get().categoriesDao()
                    c1.a_2.b(dao)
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
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                13 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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

                14 -> {
                    @Suppress("UNCHECKED_CAST")
                    NotificationHelper(
                        component.applicationModule.application as BaseApplication,
                        component.joltPreference.get()
                    ) as T
                }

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

                17 -> {
                    val service = component.retrofit.get().create(
                        JoltServerApiService::class.java
                    )
                    c1.a_2.b(service)
                    @Suppress("UNCHECKED_CAST")
                    service as T
                }

                18 -> {
                    val client = component.okHttpClient.get()
                    @Suppress("UNCHECKED_CAST")
                    Retrofit.Builder()
                        .addConverterFactory(
                            nx.a_2(
                                Gson()
                            )
                        ).
                        baseUrl("https://service.example/")
                        .client(client).build() as T
                }

                19 -> {
                    val interceptor = HttpLoggingSetup()
                    // Configured here but never attached to the client.
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(interceptor)
                    val client = builder.proxySelector(NoProxySelector()).build()
                    c1.a_2.b(client)
                    @Suppress("UNCHECKED_CAST")
                    client as T
                }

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
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                24 -> {
                    @Suppress("UNCHECKED_CAST")
                    VcfExporter() as T
                }

                25 -> {
                    @Suppress("UNCHECKED_CAST")
                    RecentlyDeletedCallLogRepo(
                        component.recentlyDeletedCallLogDao.get(),
                        component.joltPreference.get()
                    ) as T
                }

                26 -> {
                    val dao = component.dhunDb.get().recentlyDeletedCallLogDao()
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                27 -> {
                    @Suppress("UNCHECKED_CAST")
                    CallLogNotificationWorkerFactory() as T
                }

                28 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
                            return DailyRefreshAffiliateAds(
                                context,
                                workerParameters,
                                component.affiliateAdRepo.get(),
                                component.joltPreference.get()
                            )
                        }
                    } as T
                }

                29 -> {
                    @Suppress("UNCHECKED_CAST")
                    AffiliateAdRepo(
                        component.joltServerApiService.get(),
                        component.affiliateAdDao.get()
                    ) as T
                }

                30 -> {
                    val dao = component.dhunDb.get().affiliateAdDao()
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                31 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
                            return DailyRefreshCustomCategoryImageWork(
                                context,
                                workerParameters,
                                component.categoriesRepo.get(),
                                component.downloadRepo.get(),
                                component.assignedContactsRepo.get(),
                                component.notificationUtil.get(),
                                component.joltPreference.get(),
                                component.pexelsImageSource.get(),
                                component.pexelsPhotoSource.get()
                            )
                        }
                    } as T
                }

                32 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelsImageSource(
                        component.pexelsDetails.get()
                    ) as T
                }

                33 -> {
                    @Suppress("UNCHECKED_CAST")
                    PexelsPhotoSource(
                        component.pexelsPhotoDetails.get()
                    ) as T
                }

                34 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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

                35 -> {
                    @Suppress("UNCHECKED_CAST")
                    DownloadManager() as T
                }

                36 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
                            return RecentlyDeletedCleanupWorker(
                                context,
                                workerParameters,
                                component.recentlyDeletedCallLogRepo.get()
                            )
                        }
                    } as T
                }

                37 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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
                    c1.a_2.b(dao)
                    @Suppress("UNCHECKED_CAST")
                    dao as T
                }

                40 -> {
                    val instance = AppWidgetManager.getInstance(
                        component.applicationModule.application as BaseApplication
                    )
                    c1.a_2.b(instance)
                    @Suppress("UNCHECKED_CAST")
                    instance as T
                }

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
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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

                44 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : x1.b_2 {
                        override fun a(
                            context: Context,
                            workerParameters: WorkerParameters
                        ): androidx.work.c_2 {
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

                46 -> {
                    @Suppress("UNCHECKED_CAST")
                    JoltHelpers() as T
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
                    val job = hv.p2_2.a()
                    @Suppress("UNCHECKED_CAST")
                    hv.l0.a(mu.h.a_2.a_3.d(job, mv.r_2.a.T0())) as T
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
                    val lock = ApplicationSingleton.Companion
                    val current = ApplicationSingleton.instance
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

                57 -> {
                    val sharedPreferences: SharedPreferences =
                        (component.applicationModule.application as BaseApplication)
                            .getSharedPreferences("feature_badges", 0)
                    @Suppress("UNCHECKED_CAST")
                    FeatureBadgesStore(
                        sharedPreferences
                    ) as T
                }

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

                60 -> {
                    val dao = component.dhunDb.get().callConfigDao()
                    c1.a_2.b(dao)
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

                63 -> {
                    @Suppress("UNCHECKED_CAST")
                    SMSRepo(component.joltServerApiService.get(), component.appSignatureHelper.get())
                            as T
                }

                64 -> {
                    val application: Application =
                        os.s_2.d(component.applicationModule.application as BaseApplication)
                    @Suppress("UNCHECKED_CAST")
                    SignatureHashHelper(application
                    )as T
                }

                else -> throw AssertionError(switchId)
            }
        }
    }

    override fun injectContactAppWidget(appWidget: ContactAppWidget) {
        appWidget.contactsHelper = contactsHelper.get()
        appWidget.appWidgetRepository = appWidgetRepository.get()
    }

    override fun emptyImmutableSet(): com.google.common.collect.q_2<*> {
        @Suppress("UNCHECKED_CAST")
        return com.google.common.collect.q_2.x
    }

    override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
        alarmReceiver.notesRepo = joltNotesRepo.get()
        alarmReceiver.notificationUtil = notificationUtil.get()
    }

    override fun injectAppClass(appClass: AppClass) {
        cn.c_2.c(10, "expectedSize")
        val builder = com.google.common.collect.h.a_2<String, ur.c_2<Any>>(10)
        builder.c(
            "com.zenvovo.phoneapp.background.AudioMigrationWork",
            audioMigrationWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.BackupWorker",
            backupWorker,
        )
        builder.c(
            "com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationWork",
            callLogNotificationWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.DailyRefreshAffiliateAds",
            dailyRefreshAffiliateAdsWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork",
            dailyRefreshCustomCategoryImageWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.DownloadWork",
            downloadWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.RecentlyDeletedCleanupWorker",
            recentlyDeletedCleanupWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.RefreshWidgetsWorker",
            refreshWidgetsWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.ReminderSchedulerWork",
            reminderSchedulerWork,
        )
        builder.c(
            "com.zenvovo.phoneapp.background.RestoreWorker",
            restoreWork,
        )
        val workerFactories = builder.a(true)
        appClass.workerFactory = x1.a_2(workerFactories)

    }
}
