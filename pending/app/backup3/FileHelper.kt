/*
 * Acts as a Firebase ComponentFactory, a ValueSupplier and a zzq by forwarding each call to a
 * library method. Its companion holds two stateless helpers: readFile, which loads a whole text
 * file and reports failures to Crashlytics under the read_restore_config phase, and
 * replacePathPrefix, which rebases a path on the part starting at "/Jolt".
 */
package app.backup3

import android.os.IBinder
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.ads.zzbrn
import com.google.android.gms.internal.measurement.zzng
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.analytics.ValueSupplier
import app.backup2.BackupLogger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class FileHelper : ComponentFactory<Any?>, ValueSupplier, zzq {
    override fun zza(fromGmsServer: Any?): Any? {
        // The argument must be an IBinder; anything else throws ClassCastException here.
        return zzbrn.zza(fromGmsServer as IBinder)
    }
    override fun create(component: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(component)
    }
    override fun zza(): Any? {
        return zzng.zzav()
    }
    companion object {
        const val VERSION = 0

        @JvmField
        val INSTANCE = FileHelper()

        @JvmStatic
        fun readFile(f: File): String? {
            try {
                val fr = FileReader(f)
                val br = BufferedReader(fr)
                val sb = StringBuilder()
                // Lines are read one at a time and each gets "\n" appended, so a non-empty result
                // always ends with a newline and an empty file gives an empty string.
                var line = br.readLine()
                while (line != null) {
                    sb.append(line + "\n")
                    line = br.readLine()
                }
                br.close()
                return sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // Recording whether the file exists lets a crash report tell a missing file from
                // an unreadable one.
                val exists = f.exists()
                val attrs = mapOf(Pair("backup_restore_config_exists", exists))
                // Reporting has its own catch, so a Crashlytics failure cannot escape and the
                // caller still gets null.
                try {
                    val crashReporter = FirebaseCrashlytics.getInstance()
                    crashReporter.log("backup_restore_exception:" + "read_restore_config")
                    crashReporter.setCustomKey("backup_restore_phase", "read_restore_config")
                    BackupLogger.setAttributes(crashReporter, attrs)
                    crashReporter.recordException(e)
                } catch (ignored: Exception) {
                }
                return null
            }
        }

        // Replaces everything in front of "/Jolt" with newPrefix
        @JvmStatic
        fun replacePathPrefix(path: String, newPrefix: String): String {
            val keyword = "/Jolt"
            val index = path.indexOf(keyword)
            if (index != -1) {
                val oldPrefix = path.substring(0, index)
                // oldPrefix is cut from the start of path, so this index is 0 and the result is
                // newPrefix plus path from the first "/Jolt". For example, "/a/b/Jolt/x" with "/c"
                // gives "/c/Jolt/x".
                val prefixIndex = path.indexOf(oldPrefix)
                if (prefixIndex >= 0) {
                    val prefixLength = oldPrefix.length
                    return path.substring(0, prefixIndex) + newPrefix + path.substring(prefixIndex + prefixLength)
                }
            }
            return path
        }
    }
}
