/*
 * Copies or downloads the viewer's pending media into the cache, then opens an assign sheet for
 * the contact with that media attached. A pending path that is not a valid URL is treated as a
 * local file and copied. A URL that is not a video is downloaded as an image. Any other URL is
 * downloaded as a video. Each result goes to a new file named with a random UUID. Progress is
 * shown before the work starts and hidden after every branch. Failures end in a snackbar or a log
 * entry.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.downloader.PRDownloader
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import app.cache.CacheDirectories
import app.download.ImageDownloadListener
import app.ui.sheets.AssignPickerFragment
import utils.ViewUtils
import app.util.showSimpleSnackbar
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

class DownloadMediaCoroutine(
  val viewer: FullscreenImageViewer,
  val contacts: AssignedContacts,
) {
  suspend fun run() {
    val pleaseWait = viewer.getString(R.string.please_wait)
    // The progress call is launched on the viewer's lifecycle scope rather than called directly,
    // so it runs in that scope's context.
    viewer.lifecycleScope.launch { viewer.showProgress(pleaseWait) }
    when {
      !ViewUtils.isValidUrl(viewer.pendingPath) ->
        {
          // Any exception from the existence check counts as a missing file, which leads to the
          // unsupported-file snackbar.
          val exists = try {
            File(viewer.pendingPath).exists()
          } catch (e: Exception) {
            false
          }
          if (exists) {
            val src = File(viewer.pendingPath)
            // A random UUID name gives every copy its own file, so earlier cached images are never
            // overwritten.
            val intermediate = File(CacheDirectories.getImageCacheDirectory(), "${UUID.randomUUID()}.jpeg")
            src.parent.also { input ->
              src.name.also { inputfile ->
                intermediate.parent.also { output ->
                  intermediate.name.also { outputfile ->
                    CacheDirectories.createCacheDirectories()
                    ViewUtils.log("MVCMD - Input path $input")
                    ViewUtils.log("MVCMD - Input file $inputfile")
                    ViewUtils.log("MVCMD - Output file $output")
                    try {
                      File("$output/").let {
                        if (!it.exists()) {
                          it.mkdirs()
                        }
                      }
                      val `in` = FileInputStream("$input/$inputfile")
                      val out = FileOutputStream(
                        "$output/$outputfile",
                      )
                      var c: Int
                      val b = ByteArray(1024)
                      // read returns the number of bytes it filled, or -1 at the end, and only c
                      // bytes are written each time. For example, a 2,300-byte file is written as
                      // 1024, 1024 and then 252 bytes.
                      while (`in`.read(b).also { c = it } != -1) {
                        out.write(b, 0, c)
                      }
                      `in`.close()
                      out.flush()
                      out.close()
                    } catch (s: FileNotFoundException) {
                      s.message.let {
                        ViewUtils.log("tag".plus(it))
                      }
                    } catch (s: Exception) {
                      s.message.let {
                        ViewUtils.log("tag".plus(it))
                      }
                    }
                  }
                }
              }
            }
            // The contact gets MEDIA_IMAGE with the cached path. The picker then opens with
            // arg_new_insert set to true, and ImageSetListener receives its completion.
            intermediate.absolutePath.let {
              contacts.setTypeMedia("MEDIA_IMAGE", it)
            }
            val listener = ImageSetListener(viewer)
            val fragment = AssignPickerFragment()
            fragment.arguments = Bundle().apply {
              putParcelable("arg_assigned_contact", contacts)
              putBoolean("arg_new_insert", true)
            }
            fragment.onDone = listener
            fragment.show(viewer.supportFragmentManager, "set_something")
          } else {
            viewer.showSimpleSnackbar(viewer.getString(R.string.unsupported_file))
          }
        }

      !ViewUtils.isVideo(viewer.pendingPath) ->
        {
          val intermediate = File(CacheDirectories.getImageCacheDirectory(), "${UUID.randomUUID()}.jpeg")
          // The coroutine suspends until ImageDownloadListener resumes it with true or false for
          // the download outcome.
          val suspendCoroutine = suspendCancellableCoroutine<Boolean> { continuation ->
            // Strip the known hosts before turning the path into the download URL
            viewer.pendingPath = ViewUtils.toDownloadUrl(
              viewer.pendingPath.replace("https://media-api.example", "")
                .replace("https://media-cdn.example", ""),
            )
            PRDownloader.download(viewer.pendingPath, intermediate.parent, intermediate.name)
              .build()
              .start(ImageDownloadListener(continuation, viewer))
          }
          // Only a successful download attaches the image. Any exception while opening the sheet
          // is printed and not rethrown.
          if (suspendCoroutine) {
            try {
              intermediate.absolutePath.let {
                contacts.setTypeMedia("MEDIA_IMAGE", it)
              }
              val listener = ImageSetListener(viewer)
              val fragment = AssignPickerFragment()
              fragment.arguments = Bundle().apply {
                putParcelable("arg_assigned_contact", contacts)
                putBoolean("arg_new_insert", true)
              }
              fragment.onDone = listener
              fragment.show(viewer.supportFragmentManager, "set_something")
            } catch (e: Exception) {
              e.printStackTrace()
            }
          } else {
            viewer.showSimpleSnackbar(viewer.getString(R.string.unable_to_download_image))
          }
        }

      else -> {
        val intermediate = File(CacheDirectories.getVideoCacheDirectory(), "${UUID.randomUUID()}.mp4")
        // Video takes the same download path, but into the video cache with an mp4 name.
        val suspendCoroutine = suspendCancellableCoroutine<Boolean> { continuation ->
          PRDownloader.download(viewer.pendingPath, intermediate.parent, intermediate.name)
            .build()
            .start(ImageDownloadListener(continuation, viewer))
        }
        if (suspendCoroutine) {
          try {
            intermediate.absolutePath.let {
              contacts.setTypeMedia("MEDIA_VIDEO", it)
            }
            // Assigning a video also resets the ringing setup to the system type with an empty
            // media path.
            contacts.ringingType = "RINGING_TYPE_SYSTEM"
            contacts.ringingMediaPath = ""
            val listener = ImageSetListener(viewer)
            val fragment = AssignPickerFragment()
            fragment.arguments = Bundle().apply {
              putParcelable("arg_assigned_contact", contacts)
              putBoolean("arg_new_insert", true)
            }
            fragment.onDone = listener
            fragment.show(viewer.supportFragmentManager, "set_something")
          } catch (e: Exception) {
            e.printStackTrace()
          }
        } else {
          viewer.showSimpleSnackbar(viewer.getString(R.string.unable_to_download_image))
        }
      }
    }
    // This runs after whichever branch was taken, so the progress indicator is hidden even when
    // the copy or download failed.
    viewer.lifecycleScope.launch { viewer.hideProgress() }
  }
}
