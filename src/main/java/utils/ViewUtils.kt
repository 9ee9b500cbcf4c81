package utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.ui.fragment.AnalyticsEvent
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import java.net.URLConnection
import java.util.Date
import java.util.Locale
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenvovo.phoneapp.background.AlarmReceiver
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import kotlinx.coroutines.launch
private const val TAG = "Jolt"

fun log(message: String) {
    Log.d(TAG, message)
}

fun logDebug(message: String) {
    Log.d(TAG, message)
}

fun logEvent(event: AnalyticsEvent) {
    event.execute()
}

fun logMessage(message: String) {
    Log.i(TAG, message)
}

// Records a failed step of backup/restore for crash reporting: the operation, its attributes and the error.
fun logCrashBreadcrumb(error: Throwable, operationName: String, attributes: Map<String, Any?> = emptyMap()) {
    try {
        val reporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        reporter.log("backup_restore_exception:$operationName")
        reporter.setCustomKey("backup_restore_phase", operationName)
        attributes.forEach { (key, value) -> reporter.setCustomKey(key, value?.toString().orEmpty()) }
        reporter.recordException(error)
    } catch (ignored: Exception) {
    }
}

fun Context.getPrefs(): SharedPreferences = ViewUtils.getPreferences(this)

fun Long.formatTimestampForLog(): String = DateFormat.format("yyyy-MM-dd HH:mm:ss", this).toString()

@JvmName("formatTimestampForLogOf")
fun formatTimestampForLog(timeInMillis: Long): String = timeInMillis.formatTimestampForLog()

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.getAlarmManager(): AlarmManager =
    getSystemService(Context.ALARM_SERVICE) as AlarmManager

// Exact alarms need the user's permission from Android 12 on
fun Context.canScheduleExactAlarms2(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getAlarmManager().canScheduleExactAlarms() else true

// Time of day in the user's 12/24-hour setting
fun Context.formatTime(timeInMillis: Long): String =
    DateFormat.getTimeFormat(this).format(Date(timeInMillis))

// Date and time, with the AM/PM marker in upper case
fun Context.formatDateTimeUpper(timeInMillis: Long): String {
    val pattern = if (DateFormat.is24HourFormat(this)) "dd MMM yyyy, HH:mm" else "dd MMM yyyy, hh:mm a"
    return DateFormat.format(pattern, timeInMillis).toString().replace("am", "AM").replace("pm", "PM")
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// A ripple over the view when it is pressed
fun View.enableRipple() {
    val value = android.util.TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = androidx.core.content.ContextCompat.getDrawable(context, value.resourceId)
}

// Shows the view fading in
fun View.fadeIn() {
    alpha = 0f
    show()
    animate().alpha(1f)
}

// Shows the view when [condition] holds, else hides it (GONE)
fun View.showIf(condition: Boolean) = setVisible(condition)

// [dp] density-independent pixels in pixels of [context]'s screen
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

// Whether the call screen shows the extra speaker chip beside the controls.
val Context.isSpeakerChipChecked: Boolean
    get() = ViewUtils.getPreferences(this).getBoolean("speaker_chip", false)

// Pads the view by the system bars (and cutout) so edge-to-edge content stays clear of them.
fun View.applyInsets(top: Boolean = true, bottom: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        v.setPadding(bars.left, if (top) bars.top else 0, bars.right, if (bottom) bars.bottom else 0)
        insets
    }
}

fun EditText.getTrimmedText(): String = text?.toString()?.trim().orEmpty()

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

// Tells the user that something went wrong
fun Context.showError() = showToast(getString(com.zenvovo.phoneapp.R.string.try_again))

// Opens the app's contact picker; it answers with the chosen contacts under "SELECTED_CONTACT".
fun Context.getContactIntent(): Intent =
    Intent().setClassName(this, "com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity")

// Opens the system editor for a saved contact.
fun Activity.editContact(launcher: ActivityResultLauncher<Intent>, contact: Contact) {
    val uri = android.content.ContentUris.withAppendedId(
        ContactsContract.Contacts.CONTENT_URI, (contact.contact_id ?: -1).toLong()
    )
    launcher.launch(Intent(Intent.ACTION_EDIT, uri).putExtra("finishActivityOnSaveCompleted", true))
}

// Sets an alarm that wakes AlarmReceiver with the given action at the given time (exact when allowed).
fun scheduleAlarm(timeInMillis: Long, context: Context, action: String) {
    val intent = Intent(context, AlarmReceiver::class.java).setAction(action)
    val pendingIntent = PendingIntent.getBroadcast(
        context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getAlarmManager()
    if (context.canScheduleExactAlarms2()) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    } else {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    }
}

// The app's shared view, file and logging helpers.
// A stable key for a link (or any text): the MD5 of it, in hex.
fun String.toCacheKey(): String =
    java.security.MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun String?.hasText(): Boolean = !isNullOrBlank()

// The id a category image is kept under: its trimmed link.
fun String.toImageId(): String = trim()

fun String.isValidImageId(): Boolean = isNotBlank()

fun String.isUnsplashUrl(): Boolean = contains("unsplash.com")

fun String.isPexelsPhotoUrl(): Boolean = contains("images.pexels.com")

fun String.isPexelsVideoUrl(): Boolean = contains("videos.pexels.com") || contains("vimeo.com")

// True when the activity is finishing or already destroyed (no UI work should be done on it)
fun isActivityGone(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

// The "use black theme" setting (pure black backgrounds in dark mode)
fun isBlackThemeEnabled(context: Context): Boolean =
    ViewUtils.getPreferences(context).getBoolean("use_black_theme", false)

// True when the context's configuration is in night (dark) mode
val Context.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES

// The screen's name for analytics: its class name
fun androidx.fragment.app.Fragment.screenName(): String = javaClass.simpleName

// Runs the block off the main thread on a scope of its own (broadcast receivers, widgets).
fun executeOnScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(block = block)

object ViewUtils {

    @JvmStatic
    fun log(message: String) = utils.log(message)

    @JvmStatic
    fun logDebug(message: String) = utils.logDebug(message)

    @JvmStatic
    fun logTiming(message: String) = utils.logDebug(message)

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) = event.execute()

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = event.execute()

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager = context.getNotificationManager()

    @JvmStatic
    fun notificationManager(context: Context): NotificationManager = context.getNotificationManager()

    // The app's settings: the default shared preferences, which the settings screens write.
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getAppPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun trim(text: String): String = text.trim()

    @JvmStatic
    fun isVideo(path: String): Boolean = isVideoPath(path)

    @JvmStatic
    fun isVideoPath(path: String): Boolean =
        URLConnection.guessContentTypeFromName(path)?.startsWith("video/") == true

    // The link an image is downloaded from: a full link as it is
    @JvmStatic
    fun toDownloadUrl(link: String): String = link

    // An http(s) link.
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = android.webkit.URLUtil.isNetworkUrl(url)

    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    // The ringtone bundled with the app.
    @JvmStatic
    fun joltRingtoneUri(): Uri = "asset:///mp3/jolt.mp3".toUri()

    @JvmStatic
    fun formatDate(timeInMillis: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeInMillis))

    @JvmStatic
    fun localBroadcastManager(context: Context): androidx.localbroadcastmanager.content.LocalBroadcastManager =
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)

    // Runs [task] on a background thread
    @JvmStatic
    fun runAsync(task: () -> Unit) {
        Thread(task).start()
    }

    @JvmStatic
    fun beVisibleIf(view: View, visible: Boolean) = view.setVisible(visible)

    // Shares the contacts as one vCard file (the contacts provider's multi-vCard of their lookup keys)
    @JvmStatic
    fun shareContacts(activity: Activity, contacts: List<com.zenvovo.phoneapp.modules.dialer.models.Contact>) {
        val lookupKeys = ArrayList<String>()
        for (contact in contacts) {
            val uri = android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
            try {
                activity.contentResolver.query(uri, arrayOf(android.provider.ContactsContract.Contacts.LOOKUP_KEY), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0)?.let { key -> lookupKeys.add(key) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (lookupKeys.isEmpty()) return
        val vcardUri = Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_MULTI_VCARD_URI, Uri.encode(lookupKeys.joinToString(":")))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = android.provider.ContactsContract.Contacts.CONTENT_VCARD_TYPE
            putExtra(Intent.EXTRA_STREAM, vcardUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Whether the system's animations are on (the animator duration scale is not 0)
    @JvmStatic
    fun areAnimationsEnabled(context: Context): Boolean =
        android.provider.Settings.Global.getFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    // Runs an analytics action (such as a screen-view logger); analytics never breaks the screen
    @JvmStatic
    fun logEvent(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            Log.e(TAG, "analytics action failed", e)
        }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) = context.showToast(message)

    // Shares the app's store link as text
    @JvmStatic
    fun shareApp(context: Context) = context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context.getString(com.zenvovo.phoneapp.R.string.share_text) + context.packageName), null))

    @JvmStatic
    fun showError(context: Context) = context.showError()

    // The photo of the contact [contactId] (its content URI; empty when the id is not a contact's)
    @JvmStatic
    fun contactPhotoUri(contactId: String): String = contactId.toLongOrNull()?.let {
        Uri.withAppendedPath(android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, it),
            android.provider.ContactsContract.Contacts.Photo.CONTENT_DIRECTORY).toString()
    } ?: ""

    // Shows the view when the condition holds, else hides it
    @JvmStatic
    fun showIf(view: View, condition: Boolean) = view.setVisible(condition)

    // Opens a web address in the browser (nothing happens when no app can open it)
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun getLocalBroadcastManager(context: Context): androidx.localbroadcastmanager.content.LocalBroadcastManager =
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)

    // Shows the view when the condition holds, else hides it (GONE).

    // Hides the soft keyboard shown for the view's window.
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Hides the soft keyboard shown for the fragment's view.
    @JvmStatic
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment) {
        fragment.view?.let { hideKeyboard(it) }
    }

    // The colour a theme attribute resolves to in the context's theme.
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(context, value.resourceId) else value.data
    }

    // Shows the view when [visible], else removes it from the layout (GONE)
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)


    // Runs [task] on a background thread
    @JvmStatic
    fun runInBackground(task: () -> Unit) = runAsync(task)

    // Starts the activity of [intent]; nothing happens when no app handles it
    @JvmStatic
    fun launchIntent(context: Context, intent: android.content.Intent) {
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Log.e(TAG, "No activity for $intent", e)
        }
    }
}


// Runs [task] on a background thread
fun runTask(task: () -> Unit) = ViewUtils.runAsync(task)

// Hides the soft keyboard from the fragment's window
fun androidx.fragment.app.Fragment.hideKeyboard() {
    val view = view ?: activity?.currentFocus ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

// The block's result, or null when it throws
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

// Whether the system's animator duration scale is on (the lists animate their items only then)
@JvmName("areAnimationsEnabledFor")
fun areAnimationsEnabled(context: Context): Boolean =
    android.provider.Settings.Global.getFloat(
        context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    ) != 0f

fun Context.areAnimationsEnabled(): Boolean = areAnimationsEnabled(this)

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisibleIf(visible: Boolean) = setVisible(visible)

// A note's time in its list: the time of day for today, else the date and time
fun formatTimeToShow(context: Context, timeInMillis: Long): String =
    if (android.text.format.DateUtils.isToday(timeInMillis)) context.formatTime(timeInMillis)
    else context.formatDateTimeUpper(timeInMillis)

// Opens the system page where the user allows the app's exact alarms (Android 12 on)
fun requestExactAlarmPermission(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val intent = Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

// The theme's accent colour (colorAccent / colorPrimary of the context's theme)
fun accentColor(context: Context): Int {
    val value = android.util.TypedValue()
    return if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) value.data
    else if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) value.data
    else android.graphics.Color.BLUE
}

// Tints an icon with one colour
fun applyTint(view: android.widget.ImageView?, color: Int) {
    view ?: return
    androidx.core.widget.ImageViewCompat.setImageTintList(view, android.content.res.ColorStateList.valueOf(color))
}

// A ringtone uri that really sounds (not the silent asset)
fun String.isRealSound(): Boolean = isNotBlank() && this != "asset:///mp3/silent.mp3"

// Runs the work off the main thread (on a new thread when called from the main thread)
fun ensureBackgroundThread(work: () -> Unit) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) Thread { work() }.start() else work()
}

// Sets a text view's font family and style
fun android.widget.TextView.applyTypeface(family: String, style: Int) {
    typeface = android.graphics.Typeface.create(family, style)
}

// Logs an error message
fun logError(message: String) = ViewUtils.logError(message)
