// Stands in for media3-transformer's Composition, ExportResult and ExportException (androidx.media3:media3-transformer,
// which no registry here serves): what was exported, how long and large the file came out, and why an export failed.
package androidx.media3.transformer

import androidx.media3.common.MediaItem

class Composition internal constructor(val mediaItem: MediaItem)

class ExportResult internal constructor(val durationMs: Long, val fileSizeBytes: Long)

class ExportException internal constructor(cause: Throwable) : Exception(cause.message, cause)
