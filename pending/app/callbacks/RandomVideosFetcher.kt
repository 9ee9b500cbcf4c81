/*
 * Fetches the first page of Pexels videos for a query inside a coroutine, then updates the
 * AddCategoriesVideos screen. The repository comes from the activity's altRepoViewModel, cast to
 * PexelVideoViewModel. A null response shows the unreachable snackbar at once. Otherwise the UI
 * work runs on the main dispatcher in the activity's lifecycleScope: it hides the keyboard and
 * loading view, shows the results view, and hands at most ten videos to loadCategoryVideos under
 * "category_random".
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import app.contacts.viewmodel.PexelVideoViewModel
import app.extensions.hide
import app.extensions.logDebug
import app.extensions.show
import app.util.hideKeyboardOf
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RandomVideosFetcher(
    private val activity: AddCategoriesVideos,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val repo = (activity.altRepoViewModel.value as PexelVideoViewModel).repo

        val response = repo.fetchVideos(1, query)

        // Returning here skips the view changes below, so the loading view stays visible and the
        // results view stays hidden.
        if (response == null) {
            showSimpleSnackbar(
                activity,
                activity.getString(R.string.pexels_unreachable)
            )
            return
        }

        // These steps touch views, so they run on Dispatchers.Main; because they are tied to
        // lifecycleScope, they are cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            hideKeyboardOf(activity)
            hide(activity.binding.loadingView)
            show(activity.binding.resultsView)

            // A failed HTTP status, a null body and an empty video list each end in a snackbar,
            // and in none of these cases is loadCategoryVideos called.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val mutableList = body.videos
                    if (mutableList.isEmpty()) {
                        showSimpleSnackbar(
                            activity,
                            activity.getString(R.string.pexels_video_not_found)
                        )
                    } else {
                        logDebug("List of random videos : $mutableList")

                        // take(10) caps the list at ten entries, and a shorter list passes through
                        // whole, so four videos stay four.
                        val trimmed = hv.o_2.e(mutableList).take(10)

                        activity.loadCategoryVideos(
                            "category_random",
                            trimmed
                        )
                    }
                } else {
                    showSimpleSnackbar(
                        activity,
                        activity.getString(R.string.pexels_unreachable)
                    )
                }
            } else {
                showSimpleSnackbar(
                    activity,
                    activity.getString(R.string.pexels_unreachable)
                )
            }
        }
    }
}
