/*
 * Splits a File path into its root and the name segments after it. It also masks a string by
 * replacing every character except '-', '@' and '.' with 'x'. Both helpers live in the companion;
 * the instance method zza only returns zzng.zzz().
 */
package app.incall.ui

import com.google.android.gms.internal.measurement.zzng
import java.io.File

class PathUtils : oe.i1_2 {
    override fun zza(): Any {
        return zzng.zzz()
    }

    companion object {
        @JvmStatic
        fun splitPath(file: File): tu.b_2 {
            val path = file.path
            val separatorChar = File.separatorChar

            // rootLength counts the leading characters that form the root: 1 for "/", up to and
            // including the share's separator for "//host/share/", the whole string for a bare
            // "C:", and just past the separator for "C:\dir"; a relative path gets 0.
            val rootLength = when (val slash = path.indexOf(separatorChar, 0)) {
                0 -> {
                    // Unix root "/" or UNC root "//host/share".
                    if (path.length > 1 && path[1] == separatorChar) {
                        // UNC root "//host" or "//host/share".
                        val host = path.indexOf(separatorChar, 2)
                        if (host >= 0) {
                            val share = path.indexOf(separatorChar, host + 1)
                            if (share >= 0) share + 1 else path.length
                        } else {
                            1
                        }
                    } else {
                        // Unix root "/".
                        1
                    }
                }
                -1 -> {
                    // A path without separators that ends with ':' is a drive root.
                    if (path.length > 0 && path[path.lastIndex].equals(':', ignoreCase = false)) {
                        path.length
                    } else 0
                }
                else -> if (path[slash - 1] == ':') {
                    // Drive root path.
                    slash + 1
                } else 0
            }

            val subPath = path.substring(startIndex = rootLength)
            // With '/' as separator, "/a/b" gives root "/" and segments "a" and "b"; an empty
            // remainder yields no segments instead of one empty segment.
            val segments = if (subPath.length == 0) emptyList() else subPath.split(separatorChar).map(::File)
            return tu.b_2(File(path.substring(startIndex = 0, endIndex = rootLength)), segments)
        }

        @JvmStatic
        fun maskCharacters(s: String?): String? {
            if (s == null) return null

            return buildString {
                for (char in s) {
                    if (char == '-' || char == '@' || char == '.')
                        append(char)
                    else
                        append('x')
                }
            }
        }
    }
}
