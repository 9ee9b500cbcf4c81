package app.download

// A media file queued for download (table `DownloadFile`); its id is the hash of its url.
class DownloadFile(
    @JvmField var downloadAttempt: Int,
    @JvmField var id: Int,
    @JvmField var url: String,
    @JvmField var path: String,
) {
    constructor(url: String, path: String) : this(0, url.hashCode(), url, path)
}
