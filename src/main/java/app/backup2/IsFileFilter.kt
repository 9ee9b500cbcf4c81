/*
 * Keeps only File entries that exist and are regular files.
 */
package app.backup2

import java.io.File

class IsFileFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile
    }
}
