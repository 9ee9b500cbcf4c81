/*
 * Forwards download bookkeeping to the pending-item DAO: listing, bulk inserting, deleting one
 * entry and deleting all.
 */
package com.zenvovo.phoneapp.data.repo

import app.data.dao.PendingItemDao
import app.download.DownloadFile

class DownloadRepo(private val downloadFileDao: PendingItemDao) {
    fun getAllFilesAddedForDownloading(): List<DownloadFile>? {
        return downloadFileDao?.all
    }

    suspend fun addDownloadFiles(downloadFiles: List<DownloadFile>?) {
        downloadFileDao?.insertAll(downloadFiles)
    }

    suspend fun removeFromDownloadFile(modifiedFileName: String) {
        if (modifiedFileName.isNotEmpty())
            // Entries are deleted using the file name's String hashCode as the id; an empty name
            // skips the delete.
            downloadFileDao?.deleteById(modifiedFileName.hashCode())
    }

    suspend fun clearDownloadFiles() {
        downloadFileDao?.deleteAll()
    }
}
