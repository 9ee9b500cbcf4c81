/*
 * Handles clicks for four screens through one listener, choosing the branch by the integer kind
 * given at construction. Kind 0 checks a new category on AddCategories and saves it. Kind 1 acts
 * on the first ringing issue of AddProfileActivity. Kind 2 submits an OTP on SmsVerification. Any
 * other kind closes a BackgroundOptionSheet and tells its listener. The target is cast to the type
 * its kind expects, so a kind paired with the wrong target throws ClassCastException on the first
 * click.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.cache.CacheDirectories
import calls.ContactCallHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import extensions.isUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ringtone.RingingIssues
import app.ui.sheets.BackgroundOptionSheet
import util.equalsIgnoreCaseTrimmed
import util.getTrimmedText
import util.hideKeyboardOf
import util.hideSoftKeyboard
import util.showSimpleSnackbar
import java.io.File

/**
 * target is typed Any and only cast inside onClick, so a wrong pairing fails at click time and not
 * at construction.
 */
class ButtonClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as AddCategories).let { activity ->
                    hideSoftKeyboard(activity)
                    val name = activity.getCategoryName()
                    val paths = activity.selectedPaths
                    // The checks run in order and the first match wins. The random type is tested
                    // before the image check, so a random category is saved even when no paths are
                    // selected.
                    when {
                        name.isEmpty() -> {
                            activity.binding.nameInput.requestFocus()
                            showSimpleSnackbar(activity,activity.getString(R.string.enter_category_name))
                        }
                        // The name is checked against every existing category name with
                        // equalsIgnoreCaseTrimmed, and any match shows the snackbar instead of
                        // saving.
                        activity.categoryNames.any { equalsIgnoreCaseTrimmed(it, activity.getCategoryName()) } -> {
                            showSimpleSnackbar(activity,activity.getString(R.string.category_already_exists, activity.getCategoryName()))
                        }
                        activity.binding.typeGroup.checkedRadioButtonId == R.id.randomRadioButton -> {
                            // While isBusy is set, a repeated click returns from onClick with
                            // nothing done, so a second save cannot start on top of the first.
                            if (activity.isBusy) return
                            activity.showLoading("")
                            val categoryName = activity.getCategoryName()
                            val limit = JoltHelpers.getRandomCategoryMax()
                            // The save runs on the IO dispatcher in the activity's lifecycleScope,
                            // so it is cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                CrashLogUtils(activity,categoryName,limit)()
                            }
                        }
                        paths.isNullOrEmpty() -> {
                            showSimpleSnackbar(activity,activity.getString(R.string.no_images_selected))
                        }
                        else -> {
                            if (activity.isBusy) return
                            val categoryName = activity.getCategoryName()
                            activity.showLoading("")

                            // The category's cache directory is deleted first, so after the moves
                            // below it holds only this save's files.
                            val catDir = File(CacheDirectories.getCategoryCacheDirectory(categoryName))
                            CacheDirectories.deleteDirectory(catDir)
                            val paths1 = mutableListOf<String>()
                            paths.forEach { path1 ->
                                var path = path1
                                // URLs are stored trimmed and stay where they are. Local files are
                                // moved into the category directory, and their new absolute path
                                // is stored.
                                if (isUrl(path)) {
                                    paths1.add(path.trim())
                                } else {
                                    val sourceFile = File(path)

                                    val destinationDir = File(CacheDirectories.getCategoryCacheDirectory(categoryName))

                                    val destinationFile = File(destinationDir, sourceFile.name)

                                    // Move the file
                                    CacheDirectories.moveFile(sourceFile.getParent(), sourceFile.name, destinationDir.getAbsolutePath())

                                    paths1.add(destinationFile.absolutePath)

                                    // path is reassigned because the source file no longer exists
                                    // after the move, and the preload below has to load the moved
                                    // copy.
                                    path = destinationFile.absolutePath
                                }
                                // Each image is preloaded into Glide's disk cache. A URL is loaded
                                // from its trimmed string, a local file from its new location.
                                activity.requestBuilder.load(path.trim()).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).preload()
                            }
                            // joinToString uses its default ", " separator, so ["a.jpg", "b.jpg"]
                            // becomes "a.jpg, b.jpg".
                            val images = paths1.joinToString()
                            val category = Categories(category_images = images, category_name = categoryName)
                            category.category_owner = "category_owner_user"
                            category.category_type = "category_custom"
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                CustomCategorySaver(activity,category)()
                            }
                        }
                    }
                }
            }
            // With no issues, the list is only refreshed. Otherwise only the first issue is
            // handled, and a type other than the two below does nothing.
            1 -> {
                (target as AddProfileActivity).let { activity ->
                    with(activity) {
                        if (issues.isEmpty()) {
                            refreshIssues()
                        } else {
                            val issue = issues.first() as RingingIssues
                            if (issue.type == "RINGER_SYSTEM") {
                                startActivity(Intent(this, AppRingerActivity::class.java))
                            } else if (issue.type == "WRITE_SETTINGS") {
                                ContactCallHelper.openWriteSettings(this)
                            }
                        }

                    }
                }

            }
            2 -> {
                (target as SmsVerification).let {
                    hideKeyboardOf(it)
                    // The trimmed OTP text must be at least 4 characters. For example "123" shows
                    // invalid_code and "1234" goes to verifyOtp.
                    if (getTrimmedText(it.ui.otpView).length >= 4) {
                        it.verifyOtp(getTrimmedText(it.ui.otpView))
                    } else {
                        it.showTopMessage(it.getString(R.string.invalid_code))
                    }
                }
            }
            else -> { (target as BackgroundOptionSheet).let {
                // The sheet is dismissed before the listener is told. If listener is null, the
                // click only dismisses.
                it.dismiss()
                it.listener?.onClicked(BackgroundOptionSheet.ReferralTarget.ForContact)
            } }
        }
    }
}
