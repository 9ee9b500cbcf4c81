/*
 * Copies one stream into another in chunks and reads a whole stream into memory.
 */
package app.contacts.viewmodel

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

internal fun InputStream.copyTo(out: OutputStream): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytes = read(buffer)
    // read returns -1 at end of stream, which ends the loop.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = this.read(buffer)
    }
    return bytesCopied
}

internal fun InputStream.readBytes(): ByteArray {
    // The buffer starts at no less than what available() reports, so it regrows less often.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE,this.available()))
    copyTo(buffer)

    return buffer.toByteArray()
}

// Maps a zero-based index to its 1-based value, falling back to 1 when out of range.
fun valueForIndex(index: Int): Int {
    // For example, index 2 gives 3, while index 5 or -1 gives 1.
    for (value in intArrayOf(1, 2, 3)) {
        if (value - 1 == index) return value
    }
    return 1
}

const val NONE = 0
