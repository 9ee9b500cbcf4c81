/*
 * Holds a TAG string built from the class, an initialization flag that starts false, and a cached
 * thread pool that is created lazily on first access.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val TAG: String = GpsTopicsManager::class.java.toString()
    private val initialized = AtomicBoolean(false)
    private val ioExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }
}
