/*
 * Keeps the category table, each category's on-disk cache directory, the download queue and the
 * stored photo details consistent with each other. Adding or updating a category splits its
 * comma-separated image list into ids and queues one DownloadFile per valid id under that
 * category's cache directory. It then schedules the "download_work" job and writes the row.
 * Updating and removing first take a snapshot of the category's previous image set from the DAO.
 * After the write, they drop stored details for images that no remaining category lists. The
 * details live in three preference-backed caches: Unsplash photos, Pexels photos and Pexels
 * videos.
 */
package com.zenvovo.phoneapp.data.repo

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.cache.ReminderScheduler
import app.data.dao.CategoriesDao
import app.download.DownloadFile
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.isPexelsPhotoUrl
import utils.isPexelsVideoUrl
import utils.isUnsplashUrl
import utils.isValidImageId
import utils.toImageId
import com.google.gson.Gson
import com.zenvovo.phoneapp.background.DownloadWork
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import java.io.File

/**
 * The three caches hold per-image metadata, downloadRepo receives the queued files, and dataSource
 * is the only source of category rows that every method reads or writes.
 */
class CategoriesRepo(
    private val unsplashDetails: CategoryPhotoCache,
    private val pexelsPhotoDetails: PexelsPhotoCache,
    private val pexelsDetails: PexelsVideoCache,
    private val downloadRepo: DownloadRepo,
    private val dataSource: CategoriesDao
) {
    fun getObretiaCategories(): LiveData<List<Categories>>? {
        return dataSource?.observeCategories()
    }

    val newlyCategoriesInstantly: List<Categories>
        get() = dataSource.getCategoriesWithImages()

    val obretiaCategoriesInstantly: List<Categories>
        get() = dataSource.getCategoriesWithoutImages()

    val defaultCategorie: Categories?
        get() = dataSource?.getOldestCategory()

    fun getObretiaCategorieByName(catName: String): Categories? {
        return dataSource?.getCategoryByName(catName)
    }

    suspend fun removeCategory(categories: Categories) {
        // This must run before deleteCategoryByName, because it reads the stored row; afterwards
        // the lookup would return an empty set and no details would be cleaned up.
        val remoteImages = getRemoteImagesForCategory(categories.category_name)
        val pathToDelete = File(CacheDirectories.getCategoryCacheDirectory(categories.category_name))
        CacheDirectories.deleteRecursively(pathToDelete)
        dataSource?.deleteCategoryByName(categories.category_name)
        // An empty image list makes the latest set empty, so every previous image becomes a
        // removal candidate; only other categories that still list an image keep its details.
        cleanupUnusedImageDetails(
            currentCategoryName = categories.category_name,
            previousRemoteImages = remoteImages,
            latestCategoryImages = ""
        )

        // The event name depends on whether the removed category contains video.
        ViewUtils.logEvent(AnalyticsEvent(if (categories.doesContainsVideo()) "CATEGORY_DELETED_VIDEO" else "CATEGORY_DELETED", 1))
    }

    suspend fun addObretiaCategorie(categories: Categories, details: CategoryImageDetails) {
        ViewUtils.log("Saving this new category > $categories")
        try {
            ViewUtils.logEvent(AnalyticsEvent("CATEGORY_ADDED", 1))
            // Any other category_type falls through to the else branch.
            val typeEvent = when (categories.category_type) {
                "category_custom" -> "CATEGORY_ADD_CUSTOM"
                "category_random" -> "CATEGORY_ADD_RANDOM"
                else -> ""
            }
            ViewUtils.logEvent(AnalyticsEvent(typeEvent, 1))
            val images: MutableList<DownloadFile> = ArrayList()
            val tempImg = categories.category_images.split(",")
            val categoryPath = CacheDirectories.getCategoryCacheDirectory(categories.category_name)
            // Each comma-separated entry is trimmed and converted to an id; entries whose id fails
            // isValidImageId are skipped silently and get no details and no download.
            for (idX in tempImg) {
                val urlID = idX.trim().toImageId()
                if (urlID.isValidImageId()) {
                    // Details are saved before the file is queued, so a later cleanup can find and
                    // remove them by the same image.
                    storeImageDetails(urlID, details)
                    val fileName = CacheDirectories.buildCacheFileName(urlID)
                    val target = File(categoryPath, fileName)
                    images.add(DownloadFile(urlID, target.absolutePath))
                }
            }
            downloadRepo.addDownloadFiles(images)
            // Every method here schedules the job under this same fixed name.
            ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
        } catch (e: Exception) {
            // Failures in logging, queueing or scheduling are only printed; the insert below still
            // runs, so a category can be saved while some of its images were never queued.
            e.printStackTrace()
        }
        dataSource?.insertCategory(categories)
    }

    /**
     * This is the video variant: it follows the same flow, but it stores no photo details and logs
     * the _VIDEO event names.
     */
    suspend fun addObretiaCategorie(categories: Categories) {
        try {
            ViewUtils.logEvent(AnalyticsEvent("CATEGORY_ADDED_VIDEO", 1))
            val typeEvent = when (categories.category_type) {
                "category_custom" -> "CATEGORY_ADD_CUSTOM_VIDEO"
                "category_random" -> "CATEGORY_ADD_RANDOM_VIDEO"
                else -> ""
            }
            ViewUtils.logEvent(AnalyticsEvent(typeEvent, 1))
            val images: MutableList<DownloadFile> = ArrayList()
            val tempImg = categories.category_images.split(",")
            val categoryPath = CacheDirectories.getCategoryCacheDirectory(categories.category_name)
            for (idX in tempImg) {
                val urlID = idX.trim().toImageId()
                if (urlID.isValidImageId()) {
                    val fileName = CacheDirectories.buildCacheFileName(urlID)
                    val target = File(categoryPath, fileName)
                    images.add(DownloadFile(urlID, target.absolutePath))
                }
            }
            downloadRepo.addDownloadFiles(images)
            ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataSource?.insertCategory(categories)
    }

    /**
     * Stamps datetime with the current epoch milliseconds and writes the row again; the image
     * list, the downloads and the stored details are left unchanged.
     */
    suspend fun updateCategoryTime(categories: Categories) {
        categories.datetime = System.currentTimeMillis()
        dataSource?.insertCategory(categories)
    }

    suspend fun addObretiaCategories(list: List<Categories>) {
        // Seeding happens only when the table is empty: if any category already exists, or the
        // list is empty, nothing is configured, queued or inserted.
        if ((dataSource?.countCategories() ?: 0) > 0) return
        if (list.isEmpty()) return

        // The first list entry becomes the call screen's category, with the system ringing type,
        // and it is saved before any downloads are queued.
        val setFirstDef = list.first()
        val prefsConfig = CallScreenConfig().apply {
            categoryName = setFirstDef.category_name
            type = "CB_CATEGORY"
            ringingType = "RINGING_TYPE_SYSTEM"
            setTypeCategory(setFirstDef.category_name)
        }
        CallScreenHelper.saveCallConfig(prefsConfig, false)
        val images: MutableList<DownloadFile> = ArrayList()
        for (category in list) {
            val tempImg = category.category_images.split(",")
            // Prefill only the last 30 images of each category, newest first
            val subList = tempImg.asReversed().take(30)
            val categoryPath = CacheDirectories.getCategoryCacheDirectory(category.category_name)
            // Worked example: for 45 entries, asReversed().take(30) yields entries 45 down to 16,
            // so the first 15 entries are not queued here.
            for (idX in subList) {
                val urlID = idX.trim().toImageId()
                if (urlID.isValidImageId()) {
                    val fileName = CacheDirectories.buildCacheFileName(urlID)
                    val target = File(categoryPath, fileName)
                    images.add(DownloadFile(urlID, target.absolutePath))
                }
            }
        }
        // Files from all categories go into a single addDownloadFiles call, followed by one
        // scheduling call.
        downloadRepo.addDownloadFiles(images)
        ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
        // Rows are inserted only after the download queue has been filled.
        dataSource?.insertCategories(list)
    }

    suspend fun restoreAddCategories(list: List<Categories>) {
        // Only writes the rows: it does not check for an empty table, queue downloads, change the
        // call-screen config or clean up details.
        dataSource.insertCategories(list)
    }


    /**
     * Worked example: a previous set {a, b, c} and a new list "b, d" give removed {a, c}; if
     * another category still lists a, only the details for c are deleted.
     */
    suspend fun updateCtuneCategory(categories: Categories, details: CategoryImageDetails) {
        // The snapshot is taken before insertCategory overwrites the stored list; reading it
        // afterwards would make previous and latest identical, and nothing would ever be cleaned
        // up.
        val remoteImages = getRemoteImagesForCategory(categories.category_name)
        try {
            val images: MutableList<DownloadFile> = ArrayList()
            val tempImg = categories.category_images.split(",")
            val categoryPath = CacheDirectories.getCategoryCacheDirectory(categories.category_name)
            for (idX in tempImg) {
                val urlID = idX.trim().toImageId()
                if (urlID.isValidImageId()) {
                    storeImageDetails(urlID, details)
                    val fileName = CacheDirectories.buildCacheFileName(urlID)
                    val target = File(categoryPath, fileName)
                    images.add(DownloadFile(urlID, target.absolutePath))
                }
            }
            downloadRepo.addDownloadFiles(images)
            ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Refreshes the timestamp even when queueing failed above.
        categories.datetime = System.currentTimeMillis()
        dataSource?.insertCategory(categories)
        // Cleanup skips this category by name, so images kept here are protected by the latest
        // list rather than by the stored row.
        cleanupUnusedImageDetails(
            currentCategoryName = categories.category_name,
            previousRemoteImages = remoteImages,
            latestCategoryImages = categories.category_images
        )
    }

    suspend fun updateCtuneCategory(categories: Categories, map: Map<String, UnsplashPhoto>) {
        // Wraps a copy of the photo map in CategoryImageDetails and runs the details-storing
        // update.
        updateCtuneCategory(categories, CategoryImageDetails(map.toMap()))
    }

    /**
     * Same as the details overload, except that no photo details are stored; cleanup still removes
     * details for dropped images.
     */
    suspend fun updateCtuneCategory(categories: Categories) {
        val remoteImages = getRemoteImagesForCategory(categories.category_name)
        try {
            val images: MutableList<DownloadFile> = ArrayList()
            val tempImg = categories.category_images.split(",")
            val categoryPath = CacheDirectories.getCategoryCacheDirectory(categories.category_name)
            for (idX in tempImg) {
                val urlID = idX.trim().toImageId()
                if (urlID.isValidImageId()) {
                    val fileName = CacheDirectories.buildCacheFileName(urlID)
                    val target = File(categoryPath, fileName)
                    images.add(DownloadFile(urlID, target.absolutePath))
                }
            }
            downloadRepo.addDownloadFiles(images)
            ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        categories.datetime = System.currentTimeMillis()
        dataSource?.insertCategory(categories)
        cleanupUnusedImageDetails(
            currentCategoryName = categories.category_name,
            previousRemoteImages = remoteImages,
            latestCategoryImages = categories.category_images
        )
    }

    private fun storeImageDetails(image: String, categoryImageDetails: CategoryImageDetails) {
        // An Unsplash photo is saved as Gson JSON under its regular URL, while a Pexels photo goes
        // through savePhotoDetails; an id present in both maps is saved in both caches.
        categoryImageDetails.unsplashPhotos[image]?.let { unsplashPhoto ->
            unsplashDetails.prefs.edit {
                putString(unsplashPhoto.urls.regular ?: "", Gson().toJson(unsplashPhoto))
                apply()
            }
        }
        categoryImageDetails.pexelsPhotos[image]?.let { pexelsPhoto ->
            pexelsPhotoDetails.savePhotoDetails(pexelsPhoto)
        }
    }

    private fun getRemoteImagesForCategory(categoryName: String): Set<String> {
        // An exception during the lookup, a missing row and a null image list all produce an empty
        // set.
        return runCatching { dataSource.getCategoryByName(categoryName) }
            .getOrNull()
            ?.category_images
            .toRemoteImageSet()
    }

    private fun String?.toRemoteImageSet(): Set<String> {
        // Null, empty or whitespace-only input gives an empty set; duplicate ids collapse into one
        // entry.
        if (this.isNullOrBlank()) return emptySet()
        return this.split(",")
            .asSequence()
            .map { it.trim().toImageId() }
            .filter { it.isValidImageId() }
            .toSet()
    }

    private fun cleanupUnusedImageDetails(
        currentCategoryName: String,
        previousRemoteImages: Set<String>,
        latestCategoryImages: String?
    ) {
        val latestRemoteImages = latestCategoryImages.toRemoteImageSet()
        val removedImages = previousRemoteImages - latestRemoteImages
        // Returning early avoids loading every category when nothing was dropped.
        if (removedImages.isEmpty()) return

        // Images still referenced by other categories keep their stored details
        val stillUsedImages = dataSource
            .getAllCategories()
            .asSequence()
            .filter { it.category_name != currentCategoryName }
            .flatMap { it.category_images.toRemoteImageSet().asSequence() }
            .toSet()
        // Only removed images that appear in no other category lose their stored details.
        removedImages.forEach { image ->
            if (image !in stillUsedImages) {
                removeStoredImageDetails(image)
            }
        }
    }

    private fun removeStoredImageDetails(imageUrl: String) {
        // The first matching URL kind wins; a value that matches none of the three kinds removes
        // nothing.
        when {
            imageUrl.isUnsplashUrl() -> {
                if (imageUrl.isValidImageId()) {
                    unsplashDetails.prefs.edit {
                        // Unsplash entries are removed under the trimmed value itself, while both
                        // Pexels branches convert the value to an id first.
                        remove(imageUrl.trim())
                        apply()
                    }
                }
            }
            imageUrl.isPexelsPhotoUrl() -> {
                val imageId = imageUrl.trim().toImageId()
                if (imageId.isValidImageId()) {
                    // Pexels photo details are removed by id from the photo cache; video details
                    // use the separate pexelsDetails cache below.
                    pexelsPhotoDetails.prefs.edit {
                        remove(imageId)
                        apply()
                    }
                }
            }
            imageUrl.isPexelsVideoUrl() -> {
                val imageId = imageUrl.trim().toImageId()
                if (imageId.isValidImageId()) {
                    pexelsDetails.prefs.edit {
                        remove(imageId)
                        apply()
                    }
                }
            }
        }
    }

}
