package app.backup2

import android.content.Context
import utils.logCrashBreadcrumb
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun Context.addBackupFiles(): List<String> =
    listOf(
        "categories_details.xml",
        "categories_details_pexels_videos.xml",
        "categories_details_pexels_photos.xml",
        "shared_pref.xml",
        "LOGGER_PREF.xml",
        // File of the app's default shared preferences
        packageName + "_preferences.xml",
    )

class BackupFileCopier {
    companion object {
        fun copyFiles(destinationDirectory: String, filePaths: List<String>) {
            // Define the destination directory
            val destDir = File(destinationDirectory)
            // Create the destination directory if it doesn't exist
            if (!destDir.exists()) {
                destDir.mkdirs()
            }
            // Copy each file to the destination directory
            for (filePath in filePaths) {
                val sourceFile = File(filePath)

                // Check if the source file exists
                if (!sourceFile.exists()) {
                    println("File '$filePath' does not exist.")
                    continue
                }

                // Define the destination file
                val destFile = File(destDir, sourceFile.name)

                try {
                    if (destFile.exists()) {
                        destFile.delete()
                    }
                    // Copy the file contents

                    FileInputStream(sourceFile).use { input ->
                        FileOutputStream(destFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    println("File '${sourceFile.name}' copied to '$destinationDirectory'")
                } catch (e: Exception) {
                    logCrashBreadcrumb(
                        e,
                        operationName = "copy_backup_pref_file",
                        attributes = mapOf("backup_restore_pref_name" to sourceFile.name),
                    )
                    println("Failed to copy file '${sourceFile.name}': ${e.message}")
                }
            }
        }
    }
}
