// Stands in for the web services this app talks to and that cannot be reached here, on the JDK's own HTTP
// server with in-memory state; runs and tests start it on a free port of 127.0.0.1 and point the app's root-URL
// setting at it. Route sets: Google Drive REST v3 ("drive_root_url"): files the app keeps under appDataFolder,
// created by a resumable upload, listed, read (alt=media), updated and deleted. The Jolt server (JoltServerApiService,
// "jolt_server_base_url"): the partners' ads it serves (api/getAds) and the purchase verifications asked of it
// (api/billing/verify) and the integrity tokens sent to it (api/google-play-integrity); like a licence server it
// never accepts this build: it answers "not entitled", and its integrity verdict does not recognize the app.
// Pexels ("pexels_base_url": v1/search, v1/curated, videos/search, videos/popular) and Unsplash ("unsplash_base_url":
// search/photos, photos, photos/{id}/download): a small catalogue of photos and videos, found by a word of their
// title and paged as asked, whose files (tiny PNGs and MP4 bytes) it serves itself under media/. Its users
// (registered at Google sign-in; a call's "token" header is the user's e-mail), their referral codes, the downloads
// each code brought (api/referral/track-download) and the rewards claimed for them (api/referral/*); the one-time
// codes it "sends" by SMS (api/send-otp: kept in [otps], where a test reads them) and checks (api/verify-otp: a
// verified number gets a call-status token), and the call statuses per number (api/{get,set,clear}-call-status;
// setting and clearing need the number's token).
package server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class ReplacementServer private constructor(private val http: HttpServer) {

    class DriveFile(val id: String, var name: String, val parents: List<String>, var content: ByteArray = ByteArray(0)) {
        val createdTime: String = Instant.now().toString()
        var modifiedTime: String = createdTime
    }

    val driveFiles = ConcurrentHashMap<String, DriveFile>()
    private val uploads = ConcurrentHashMap<String, DriveFile>()
    private val ids = AtomicInteger()
    private val gson = Gson()

    val rootUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    // The Jolt server's state: its partners' ads, and the verifications asked of it (the JSON bodies sent)
    val ads = ArrayList<Map<String, Any?>>()
    val verifications = ArrayList<String>()
    val integrityTokens = ArrayList<String>()

    fun addAd(id: String, title: String, redirectLink: String) {
        ads += mapOf("id" to id, "type" to "offer", "title" to title, "redirectLink" to redirectLink)
    }

    // The catalogue of photos and videos (title words are what a search finds), e.g. added to by a test
    val photos = mutableListOf("red flower", "yellow flower", "white flower", "blue sea", "sea beach", "snow mountain",
        "mountain lake", "city night", "forest path", "green forest")
    val videos = mutableListOf("sea waves", "rain on leaves", "city traffic", "waterfall forest", "flower field")

    private fun media(name: String) = "${rootUrl}media/$name"

    private fun pexelsPhoto(i: Int) = mapOf("id" to i + 1, "url" to "${rootUrl}photo/${i + 1}", "alt" to photos[i],
        "photographer" to "Photographer ${i + 1}", "photographer_url" to "${rootUrl}people/${i + 1}",
        "src" to listOf("original", "large2x", "portrait", "medium", "tiny").associateWith { media("photo-${i + 1}-$it.png") })

    private fun pexelsVideo(i: Int) = mapOf("id" to i + 1, "width" to 720, "height" to 1280, "duration" to 5,
        "url" to "${rootUrl}video/${i + 1}", "image" to media("video-${i + 1}.png"),
        "user" to mapOf("id" to i + 1, "name" to "Filmmaker ${i + 1}", "url" to "${rootUrl}people/${i + 1}"),
        "video_files" to listOf(mapOf("id" to i + 1, "quality" to "hd", "file_type" to "video/mp4", "width" to 720,
            "height" to 1280, "link" to media("video-${i + 1}.mp4"))),
        "video_pictures" to listOf(mapOf("id" to i + 1, "picture" to media("video-${i + 1}.png"), "nr" to 0)))

    private fun unsplashPhoto(i: Int) = mapOf("id" to "u${i + 1}", "description" to photos[i],
        "urls" to mapOf("regular" to media("photo-${i + 1}-regular.png")),
        "links" to mapOf("download_location" to "${rootUrl}photos/u${i + 1}/download"))

    // One page (1-based) of the catalogue's entries whose title holds the query's words (all of them, no query)
    private fun search(ex: HttpExchange, titles: List<String>, paged: (List<Int>, Int) -> Any) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val words = query["query"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val found = titles.indices.filter { i -> words.all { it in titles[i] } }
        val perPage = query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 15
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        send(ex, 200, gson.toJson(paged(found.drop((page - 1) * perPage).take(perPage), found.size)))
    }

    private fun png(seed: Int): ByteArray = ByteArrayOutputStream().also {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, seed * 2654435 + x * 31 + y)
        ImageIO.write(image, "png", it)
    }.toByteArray()

    val otps = ConcurrentHashMap<String, String>()
    val statusTokens = ConcurrentHashMap<String, String>()
    val callStatuses = ConcurrentHashMap<String, Map<String, String>>()

    private fun callStatus(ex: HttpExchange) {
        val f = form(ex)
        val phone = f["phone_number"].orEmpty()
        val number = if (phone.startsWith("+")) phone else "+" + f["country_code"].orEmpty().trimStart('+') + phone
        val tokenOk = phone.isNotEmpty() && statusTokens[phone] == f["call_status_token"]
        when (ex.requestURI.path.removePrefix("/api/")) {
            "send-otp" -> {
                otps[number] = (1000 + Random().nextInt(9000)).toString()
                answer(ex, true, "OTP sent", null)
            }
            "verify-otp" -> if (f["otp"].isNullOrEmpty() || otps[number] != f["otp"]) answer(ex, false, "Invalid OTP", null)
            else {
                otps.remove(number)
                val token = UUID.randomUUID().toString()
                statusTokens[number] = token
                answer(ex, true, "Verified", mapOf("phone_number" to number, "call_status_token" to token))
            }
            "get-call-status" -> callStatuses[phone]?.let { answer(ex, true, null, it) } ?: answer(ex, false, "No status", null)
            "set-call-status" -> if (!tokenOk) answer(ex, false, "Unauthorized", null) else {
                callStatuses[phone] = mapOf("emoji" to f["emoji"].orEmpty(), "status" to f["status"].orEmpty())
                answer(ex, true, "Status set", callStatuses[phone])
            }
            else -> if (!tokenOk) answer(ex, false, "Unauthorized", null)
            else { callStatuses.remove(phone); answer(ex, true, "Status cleared", null) }
        }
    }

    class JoltUser(val id: Int, val email: String, val referralCode: String) {
        var downloads = 0
        val claimed = ArrayList<Map<String, Any?>>()
    }

    val users = ConcurrentHashMap<String, JoltUser>()

    // The referral programme's rewards by whom they reward: downloads required, free days
    val rewards = mapOf(
        "referrer" to listOf(reward(1, "A week of Pro", 1, 7), reward(2, "A month of Pro", 3, 30)),
        "referee" to listOf(reward(3, "Welcome week", 0, 7))
    )

    private fun reward(id: Int, title: String, downloads: Int, days: Int) = mapOf(
        "id" to id, "title" to title, "description" to "$days free days for $downloads downloads",
        "downloads_required" to downloads, "days" to days
    )

    fun register(email: String): JoltUser = users.computeIfAbsent(email) {
        val id = ids.incrementAndGet()
        JoltUser(id, email, "JOLT$id${email.substringBefore('@').uppercase()}")
    }

    // A new user installed the app with [code]: the code's owner counts a download
    fun trackDownload(code: String, email: String): JoltUser? {
        val referrer = users.values.find { it.referralCode == code && it.email != email } ?: return null
        if (!users.containsKey(email)) synchronized(referrer) { referrer.downloads++ }
        return register(email)
    }

    private fun describe(user: JoltUser) = mapOf(
        "user" to mapOf("id" to user.id), "referral_code" to user.referralCode, "referral_count" to user.downloads
    )

    private fun form(ex: HttpExchange) = String(ex.requestBody.readBytes()).split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    // The user a call names by id, when its token is that user's
    private fun caller(ex: HttpExchange, id: Int?) =
        users[ex.requestHeaders.getFirst("token").orEmpty()]?.takeIf { it.id == id }

    private fun referral(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        val last = path.substringAfterLast('/')
        when {
            path == "register-app-user" -> {
                val f = form(ex)
                val email = f["email"].orEmpty()
                if (f["google_id_token"].isNullOrEmpty() || email.isEmpty()) answer(ex, false, "Invalid Google sign-in", null)
                else answer(ex, true, "Registered", describe(register(email)))
            }
            path.startsWith("get-user-info/") -> caller(ex, last.toIntOrNull())?.let { answer(ex, true, null, describe(it)) }
                ?: answer(ex, false, "Unauthorized", null)
            path.startsWith("referral/get-user/") -> users.values.find { it.referralCode == last }
                ?.let { answer(ex, true, null, describe(it)) } ?: answer(ex, false, "No user with this code", null)
            path.startsWith("referral/get-rewards/") -> answer(ex, true, null, rewards[last].orEmpty())
            path.startsWith("referral/get-claimed/") -> caller(ex, last.toIntOrNull())
                ?.let { answer(ex, true, null, synchronized(it) { ArrayList(it.claimed) }) } ?: answer(ex, false, "Unauthorized", null)
            path == "referral/track-download" -> {
                val f = form(ex)
                val user = if (f["google_id_token"].isNullOrEmpty()) null
                    else trackDownload(f["referral_code"].orEmpty(), f["email"].orEmpty())
                if (user == null) answer(ex, false, "Invalid referral code", null)
                else answer(ex, true, "Referral applied", mapOf("user_id" to user.id, "token" to user.email))
            }
            path == "referral/claim-rewards" -> {
                val f = form(ex)
                val user = caller(ex, f["user_id"]?.toIntOrNull()) ?: return answer(ex, false, "Unauthorized", null)
                val reward = rewards.values.flatten().find { it["id"] == f["reward_id"]?.toIntOrNull() }
                    ?: return answer(ex, false, "No such reward", null)
                synchronized(user) {
                    when {
                        user.claimed.any { it["reward"] == reward } -> answer(ex, false, "Reward already claimed", null)
                        user.downloads < reward["downloads_required"] as Int -> answer(ex, false, "Not enough downloads yet", null)
                        else -> {
                            // the days run on from the latest claim still running
                            val now = System.currentTimeMillis()
                            val from = maxOf(now, user.claimed.maxOfOrNull { it["expiry_datetime"] as Long } ?: now)
                            val claim = mapOf("id" to ids.incrementAndGet(), "user_id" to user.id, "reward" to reward,
                                "downloads_count" to user.downloads, "datetime" to now,
                                "expiry_datetime" to from + (reward["days"] as Int) * 86_400_000L)
                            user.claimed += claim
                            answer(ex, true, "Reward claimed", claim)
                        }
                    }
                }
            }
            else -> send(ex, 404, error(404))
        }
    }

    private fun answer(ex: HttpExchange, status: Boolean, message: String?, data: Any?) =
        send(ex, 200, gson.toJson(mapOf("status" to status, "message" to message, "data" to data)))

    private fun drive(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val method = ex.requestHeaders.getFirst("X-HTTP-Method-Override") ?: ex.requestMethod
        val body = ex.requestBody.let { if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
            .readBytes()
        val fileId = path.substringAfter("/files", "").trim('/').takeIf { it.isNotEmpty() }
        when {
            // Upload session: the metadata of a new file, or the file whose content is replaced
            path.startsWith("/upload/") && method != "PUT" -> {
                @Suppress("UNCHECKED_CAST")
                val meta = gson.fromJson(String(body).ifEmpty { "{}" }, Map::class.java) as Map<String, Any?>
                val target = fileId?.let { driveFiles[it] ?: return send(ex, 404, error(404)) }
                    ?: DriveFile("file${ids.incrementAndGet()}", meta["name"] as String? ?: "untitled",
                        (meta["parents"] as List<String>?) ?: listOf("root"))
                val session = "u${ids.incrementAndGet()}"
                uploads[session] = target
                ex.responseHeaders.add("Location", "${rootUrl}upload/drive/v3/files?uploadType=resumable&upload_id=$session")
                send(ex, 200, "")
            }
            path.startsWith("/upload/") -> {
                val file = uploads.remove(query["upload_id"]) ?: return send(ex, 404, error(404))
                file.content = body
                file.modifiedTime = Instant.now().toString()
                driveFiles[file.id] = file
                send(ex, 200, gson.toJson(describe(file)))
            }
            fileId == null && method == "GET" -> {
                val space = query["spaces"] ?: "drive"
                val parent = if (space == "appDataFolder") "appDataFolder" else "root"
                val nameIs = query["q"]?.let { Regex("name\\s*=\\s*'([^']*)'").find(it)?.groupValues?.get(1) }
                val files = driveFiles.values.filter { parent in it.parents && (nameIs == null || it.name == nameIs) }
                    .sortedByDescending { it.modifiedTime }.map(::describe)
                send(ex, 200, gson.toJson(mapOf("files" to files)))
            }
            else -> {
                val file = driveFiles[fileId] ?: return send(ex, 404, error(404))
                when (method) {
                    "DELETE" -> { driveFiles.remove(fileId); send(ex, 204, null) }
                    else -> if (query["alt"] == "media") send(ex, 200, file.content)
                    else send(ex, 200, gson.toJson(describe(file)))
                }
            }
        }
    }

    private fun describe(file: DriveFile) = mapOf(
        "kind" to "drive#file", "id" to file.id, "name" to file.name, "parents" to file.parents,
        "size" to file.content.size.toString(), "createdTime" to file.createdTime, "modifiedTime" to file.modifiedTime
    )

    private fun error(code: Int) = gson.toJson(mapOf("error" to mapOf("code" to code, "message" to "File not found")))

    private fun send(ex: HttpExchange, status: Int, body: Any?) {
        val bytes = when (body) { is ByteArray -> body; is String -> body.toByteArray(); else -> null }
        if (body is String && body.startsWith("{")) ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        bytes?.takeIf { it.isNotEmpty() }?.let { ex.responseBody.write(it) }
        ex.close()
    }

    companion object {
        @JvmStatic
        fun start(): ReplacementServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = ReplacementServer(http)
            val drive = { ex: HttpExchange ->
                try { server.drive(ex) } catch (e: Exception) { e.printStackTrace(); server.send(ex, 500, server.error(500)) }
            }
            http.createContext("/drive/v3/files", drive)
            http.createContext("/upload/drive/v3/files", drive)
            http.createContext("/api/getAds") { ex -> server.answer(ex, true, null, ArrayList(server.ads)) }
            for (route in listOf("/api/register-app-user", "/api/get-user-info/", "/api/referral/")) {
                http.createContext(route) { ex ->
                    try { server.referral(ex) } catch (e: Exception) { e.printStackTrace(); server.send(ex, 500, server.error(500)) }
                }
            }
            for (route in listOf("send-otp", "verify-otp", "get-call-status", "set-call-status", "clear-call-status")) {
                http.createContext("/api/$route") { ex ->
                    try { server.callStatus(ex) } catch (e: Exception) { e.printStackTrace(); server.send(ex, 500, server.error(500)) }
                }
            }
            http.createContext("/api/billing/verify") { ex ->
                val body = String(ex.requestBody.readBytes())
                synchronized(server.verifications) { server.verifications += JsonParser.parseString(body).toString() }
                server.answer(ex, false, "Purchase not verified", mapOf("entitled" to false))
            }
            http.createContext("/api/google-play-integrity") { ex ->
                val token = String(ex.requestBody.readBytes()).substringAfter("token=")
                synchronized(server.integrityTokens) { server.integrityTokens += URLDecoder.decode(token, "UTF-8") }
                server.answer(ex, true, null, mapOf("appIntegrity" to mapOf("verdict" to "UNRECOGNIZED_VERSION")))
            }
            http.createContext("/v1/") { ex ->
                server.search(ex, server.photos) { found, total ->
                    mapOf("total_results" to total, "photos" to found.map(server::pexelsPhoto))
                }
            }
            http.createContext("/videos/") { ex ->
                server.search(ex, server.videos) { found, total ->
                    mapOf("total_results" to total, "videos" to found.map(server::pexelsVideo))
                }
            }
            http.createContext("/search/photos") { ex ->
                server.search(ex, server.photos) { found, total ->
                    mapOf("total" to total, "results" to found.map(server::unsplashPhoto))
                }
            }
            http.createContext("/photos") { ex ->
                if (ex.requestURI.path.endsWith("/download")) server.send(ex, 200, "{\"url\":\"${server.rootUrl}\"}")
                else server.search(ex, server.photos) { found, _ -> found.map(server::unsplashPhoto) }
            }
            http.createContext("/media/") { ex ->
                val name = ex.requestURI.path.substringAfterLast('/')
                val seed = name.filter { it.isDigit() }.toIntOrNull() ?: 0
                server.send(ex, 200, if (name.endsWith(".png")) server.png(seed) else ByteArray(64) { (it + seed).toByte() })
            }
            http.start()
            return server
        }
    }
}
