/*
 * A background worker that, once per calendar day, picks new random photos or videos for the
 * user's random-type categories that are used on the call screen or by assigned contacts. doWork
 * shows a progress notification and loads the day's saved DailyRefreshState from preferences,
 * dropping one saved on an earlier day. If there is no state, it builds one from the category
 * names. It then refreshes each pending or failed category and saves the state after each one, so
 * a retried run picks up where the last stopped. Retries continue until every category succeeds or
 * runAttemptCount reaches MAX_RUN_ATTEMPTS.
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import com.zenvovo.phoneapp.data.repo.DownloadRepo
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.fragment.AnalyticsEvent
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.cache.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.DailyRefreshState
import pexels.PexelPhotoRepo
import pexels.PexelVideoRepo
import utils.ViewUtils
import java.util.Calendar
import java.util.LinkedHashMap

class DailyRefreshCustomCategoryImageWork(
    private val context: Context,
    workerParams: WorkerParameters,
    private val categoriesRepo: CategoriesRepo,
    downloadRepo: DownloadRepo,
    private val assignedContactsRepo: AssignedContactsRepo,
    private val notificationUtil: NotificationHelper,
    private val settings: JoltPreference,
    private val pexelVideoRepo: PexelVideoRepo,
    private val pexelPhotoRepo: PexelPhotoRepo
) : CoroutineWorker(context, workerParams) {

    private lateinit var notiBuilder: NotificationCompat.Builder

    /**
     * Fixed id so cancelNotification removes the same notification that showRefreshNotification
     * posted.
     */
    private val notificationId = 742156
    /**
     * Only categories in these states are worked on; "succeeded" entries are skipped by later runs
     * the same day.
     */
    private val pendingStates = setOf("pending", "failed")
    private val MAX_RUN_ATTEMPTS = 8

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        try {
            showRefreshNotification()

            val calendar = Calendar.getInstance()
            // Builds a zero-padded year-month-day key compared against the saved state's date;
            // Calendar.MONTH is zero-based, hence the +1.
            val today = "%04d-%02d-%02d".format(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            var state = loadState()
            // A state saved on another day is discarded
            if (state != null && state.date != today) {
                settings.saveRefreshState(null)
                state = null
            }
            if (state == null) {
                state = prepareCategoryStates(today)
            }
            if (state.done) {
                return@withContext Result.success()
            }
            // No qualifying categories: the state is marked done so later runs that day return at
            // once.
            if (state.states.isEmpty()) {
                settings.saveRefreshState(state.copy(done = true))
                return@withContext Result.success()
            }

            // Keys are copied to a list first because state is replaced on every iteration of the
            // loop.
            val pendingCategories = state.states.filterValues { it in pendingStates }.keys.toList()
            for (category in pendingCategories) {
                val refreshed = refreshCategory(category)
                // Each result goes into a fresh LinkedHashMap copy, keeping the original order,
                // and is saved immediately so progress survives a crash partway through.
                state = state!!.copy(
                    states = LinkedHashMap(state.states).apply {
                        put(category, if (refreshed) "succeeded" else "failed")
                    }
                )
                settings.saveRefreshState(state)
            }

            val finalState = state
            when {
                finalState.states.isEmpty() || finalState.states.values.all { it == "succeeded" } ->
                {
                    settings.saveRefreshState(finalState.copy(done = true))
                    Result.success()
                }
                // Once runAttemptCount reaches 8, remaining failures are abandoned for the day:
                // the state is marked done and success is returned so no further retry is
                // scheduled.
                runAttemptCount >= MAX_RUN_ATTEMPTS -> {
                    settings.saveRefreshState(finalState.copy(done = true))
                    Result.success()
                }
                else -> {
                    settings.saveRefreshState(finalState)
                    Result.retry()
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // The same attempt cap applies when an exception escapes; if no state is stored, null
            // is saved.
            if (runAttemptCount >= MAX_RUN_ATTEMPTS) {
                settings.saveRefreshState(loadState()?.copy(done = true))
                Result.success()
            } else {
                Result.retry()
            }
        } finally {
            // Runs on every exit, including retry and the early returns, so the notification never
            // outlives the run.
            cancelNotification()
        }
    }

    /**
     * Parses the JSON stored under this key with the preference object's Gson; returns null when
     * nothing is stored.
     */
    private fun loadState(): DailyRefreshState? =
        settings.inner.getString("daily_random_category_refresh_state", null)?.let {
            settings.gson.fromJson(it, DailyRefreshState::class.java)
        }

    /**
     * The current call screen category comes first, then each non-empty category name from
     * assigned contacts; the linked set drops duplicates while keeping that order. A name is kept
     * only if its stored category_type is category_random, and a lookup that throws counts as not
     * random. Every kept name starts as pending, and the state is saved before it is returned.
     */
    private suspend fun prepareCategoryStates(date: String): DailyRefreshState {
        val categoryNames = linkedSetOf<String>()
        CallScreenHelper.getCategoryName()?.takeIf { it.isNotEmpty() }?.let(categoryNames::add)
        assignedContactsRepo.getAllAssignedContactsNow()?.let { assignedContacts ->
            assignedContacts.asSequence()
                .filter { it.categoryName != null }
                .map { it.categoryName!! }
                .filter { it.isNotEmpty() }
                .forEach { categoryNames.add(it) }
        }

        val randomCategoryNames = categoryNames.filter { name ->
            runCatching { categoriesRepo.getObretiaCategorieByName(name) }.getOrNull()
                ?.category_type == "category_random"
        }

        val state = DailyRefreshState(
            date = date,
            states = LinkedHashMap(randomCategoryNames.associateWith { "pending" })
        )
        settings.saveRefreshState(state)
        return state
    }

    /**
     * Returns false only when the lookup throws or finds nothing, which leaves the category
     * retryable. Categories that are not random or not user-owned return true, so they count as
     * succeeded without being changed.
     */
    private suspend fun refreshCategory(categoryName: String): Boolean {
        val category = runCatching {
            categoriesRepo.getObretiaCategorieByName(categoryName)
        }.getOrNull() ?: return false

        if (category.category_type != "category_random") return true
        if (category.category_owner != "category_owner_user") return true

        return if (category.doesContainsVideo()) {
            refreshVideoCategory(category)
        } else {
            refreshPhotoCategory(category)
        }
    }

    private fun cancelNotification() {
        val manager = ViewUtils.notificationManager(context)
        manager.cancel(notificationId)
    }

    private suspend fun refreshPhotoCategory(categories: Categories): Boolean {
        // This value serves both as the divisor for the page count and as the number of photos
        // kept.
        val pagePerRequest = JoltConfigValues.getRandomCategoryMax()

        val firstPageResponse =
            pexelPhotoRepo.searchPhotos(page = 1, categories.category_name) ?: return false
        if (!firstPageResponse.isSuccessful) return false

        val totalResults = firstPageResponse.body()?.totalResults ?: 0
        // Example with a value of 20: 95 results give (95 + 19) / 20 = 5 pages, and a random page
        // from 1 to 5 is requested. Zero or missing results give one page.
        val totalPages = if (totalResults <= pagePerRequest) {
            1
        } else {
            ((totalResults + pagePerRequest - 1) / pagePerRequest).coerceAtLeast(1)
        }

        val randomPage = (1..totalPages).random()
        val pagedResponse =
            pexelPhotoRepo.searchPhotos(page = randomPage, categories.category_name) ?: return false
        if (!pagedResponse.isSuccessful) return false

        val pagedPhotos =
            pagedResponse.body()?.photos
                ?.shuffled()
                ?.take(pagePerRequest)
                .orEmpty()
        if (pagedPhotos.isEmpty()) return false

        // Old files are queued for clearing only after a non-empty page has been obtained.
        CacheDirectories.queueCategoryFilesForClear(categories.category_name)

        val photoIds = LinkedHashMap<String, PexelsPhoto>()
        val imageUrls = mutableListOf<String>()

        // Photos with a blank URL are skipped. The map is keyed by URL, so a repeated URL keeps
        // its last photo while the list holds it twice.
        pagedPhotos.forEach { photo ->
            val imageUrl = photo.imageForCategory
            if (imageUrl.isNotBlank()) {
                photoIds[imageUrl] = photo
                imageUrls.add(imageUrl)
            }
        }

        // Stored as one comma-and-space separated string, the default separator of joinToString.
        categories.category_images = imageUrls.joinToString()
        val imageDetails = CategoryImageDetails(pexelsPhotos = photoIds)
        categoriesRepo.updateCtuneCategory(categories, imageDetails)
        return true
    }

    private fun showRefreshNotification() {
        val channelId =
            notificationUtil.buildChannelId("Image Refresh Notification", true)
        notiBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(context.getString(R.string.refreshing_images))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setChannelId(channelId)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, true)
        val manager = ViewUtils.notificationManager(context)
        manager.notify(notificationId, notiBuilder.build())
    }

    private suspend fun refreshVideoCategory(categories: Categories): Boolean {
        return try {
            val firstPageResponse =
                pexelVideoRepo.searchVideos(page = 1, query = categories.category_name)
                    ?: return false

            if (!firstPageResponse.isSuccessful) return false

            // A missing body counts as one result. Example: 45 results give 45 / 10 = 4, so a page
            // from 0 to 4 is picked; a single result gives 0, so page 0 is picked.
            val totalResults = firstPageResponse.body()?.totalResults ?: 1
            if (totalResults < 1) return false

            val totalPages = (totalResults / 10).coerceAtLeast(0)
            val randomPage = (0..totalPages).random()

            val randomPageResponse =
                pexelVideoRepo.searchVideos(page = randomPage, query = categories.category_name)
                    ?: return false

            if (randomPageResponse.isSuccessful) {
                // Keeps at most 10 videos from that page, in shuffled order.
                val randomVideos = randomPageResponse.body()?.videos?.shuffled()?.take(10).orEmpty()
                if (randomVideos.isEmpty()) return false

                ViewUtils.logDebug("List of random videos : $randomVideos")
                CacheDirectories.queueCategoryFilesForClear(categories.category_name)
                saveVideoImages(randomVideos, categories)
                true
            } else {
                false
            }
        } catch (exception: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (_: Exception) {
            }
            false
        }
    }

    private suspend fun saveVideoImages(randomVideos: List<Videos>, categories: Categories) {
        // The analytics event is sent before the links are collected.
        ViewUtils.trackEvent(AnalyticsEvent("VID_CAT_REFRESHED", 1))

        val videos = mutableListOf<String>()

        // Videos with no videoForCategory, or with no link on it, are skipped.
        randomVideos.forEach {
            val videoFiles = it.videoForCategory
            videoFiles?.link?.let(videos::add)
        }

        if (videos.size >= 0) {
            categories.category_images = videos.joinToString()
            categoriesRepo.updateCtuneCategory(categories)
        }
    }
}
