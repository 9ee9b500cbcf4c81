/*
 * Zips each regular file under the source folder into the destination archive, deleting any old
 * archive first, and reports byte progress to the callback. Sizes are summed before streaming, and
 * each entry is named by its path relative to the folder.
 */
package app.backup2

import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.io.File

class ZipFolderTask(
    private val sourcePath: String,
    private val destinationZipPath: String,
    private val progressCallback: DownloadCompletionCallback
) : () -> Unit {
    override fun invoke() {
        val folder = File(sourcePath)
        val zipFile = File(destinationZipPath)

        if (zipFile.exists()) {
            zipFile.delete()
        }

        val totalSize = folder.walkTopDown().filter(IsFileFilter()).sumOf { it.length() }
        var currentProgress = 0L

        zipFile.outputStream().use { fos ->
            ZipOutputStream(fos).use { zos ->
                folder.walkTopDown().forEach { file ->
                    if (file.isFile) {
                        val entryName = file.relativeTo(folder).path
                        zos.putNextEntry(ZipEntry(entryName))
                        file.inputStream().use { fis ->
                            fis.copyTo(zos)
                            currentProgress += file.length()
                            val isCompleted = if (currentProgress == totalSize) true else false
                            // These calls pass false and skip the moment the total is reached, so
                            // the single true call comes after the streams close; an empty folder
                            // gives 0 == 0 and still reports completion.
                            if (!isCompleted) progressCallback.invoke(currentProgress, totalSize, false)
                        }
                        zos.closeEntry()
                    }
                }
            }
        }
        if (currentProgress == totalSize) {
            progressCallback.invoke(currentProgress, totalSize, true)
        }
    }
}
