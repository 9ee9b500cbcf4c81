/*
 * Suspend block run on a coroutine scope that calls finishLoading, adds the media imported from
 * the picked URIs to selectedImages, then refreshes the layout and repopulates the images, in that
 * order.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import media.MediaImporter

class PickMultipleMediaCoroutine(
    private val categories: AddCategories,
    private val data: List<Uri>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        categories.finishLoading(null)
        categories.selectedImages.addAll(MediaImporter.importUris(categories, data))
        categories.refreshLayout()
        categories.populateImages()
    }
}
