/*
 * Room database with Profile and ManagedCall tables, plus companion helpers. The companion lazily
 * builds and caches the database and an icon store. It migrates version 1 to 2 by adding the days,
 * startTime and endTime columns. It also manages one ongoing notification for the active profile:
 * updateActiveProfileStatus decides whether it should show and calls
 * showActiveProfileNotification, which relies on createNotificationChannelId to register the
 * channel on Android O and later. addCallLog stores handled calls on an IO coroutine and logs an
 * analytics event.
 */
package com.zenvovo.phoneapp.modules.welvitro.db

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.modules.welvitro.receiver.CallActionReceiver
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import constants.ApiConstants
import dao.ManagedCallDao
import dao.ProfileDao
import iconset.createIconStore
import icons.IconStore
import icons.IconStoreBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ProfileSaver
import profile2.ProfileScheduler
import utils.formatDateTimeUpper
import utils.formatTime
import utils.getNotificationManager
import utils.logDebug
import utils.logMessage
import java.util.Locale

@Database(entities = [Profile::class, ManagedCall::class], version = 2)
abstract class WelviTroDb : RoomDatabase() {

	companion object {
		/**
		 * Volatile, so a database built under the lock in getDatabase is visible to threads that
		 * read this field without the lock.
		 */
		@Volatile
		private var INSTANCE: WelviTroDb? = null
		@Volatile
		private var profileStore: IconStore? = null

		/**
		 * Adds the columns used by repeating profiles; ALTER TABLE ADD COLUMN without a default
		 * leaves existing rows NULL in them.
		 */
		private class ProfileMigration : Migration(1, 2) {
			override fun migrate(database: SupportSQLiteDatabase) {
				try {
					database.execSQL("ALTER TABLE Profile ADD COLUMN days TEXT")
					database.execSQL("ALTER TABLE Profile ADD COLUMN startTime INTEGER")
					database.execSQL("ALTER TABLE Profile ADD COLUMN endTime INTEGER")
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		private val MIGRATION_1_2 = ProfileMigration()

		// A repeating profile that is not scheduled for today is treated as inactive
		suspend fun findActiveProfile(context: Context): Profile? =
			ProfileSaver().getValidProfile(context)?.let {
				// A profile with id 0 skips the repeating-day check and is returned as is.
				if (it.id != 0 && it.timeType == "time_repeating" && !it.isProfileValidForToday()) null else it
			}

		/**
		 * Fire-and-forget: the check runs on a new IO coroutine, and the caller gets no result.
		 */
		fun updateActiveProfileStatus(context: Context) {
			try {
				CoroutineScope(Dispatchers.IO).launch {
					val profile = ProfileSaver().getValidProfile(context)
					if (profile != null && profile.id != 0) {
						var showNotification: Boolean
						if (profile.timeType == "time_repeating") {
							// Both bounds are inclusive: with a start of 9:00 and an end of 17:00,
							// the notification shows at exactly 17:00 and is cancelled at 17:01.
							if (System.currentTimeMillis() >= profile.startTime!! && System.currentTimeMillis() <= profile.endTime!!) {
								showNotification = true
							} else {
								showNotification = false
								context.getNotificationManager().cancel(736189)
							}
						} else {
							showNotification = true
						}
						if (showNotification) {
							showActiveProfileNotification(context, profile)
						}
					} else {
						// With no profile, or one with id 0, any notification posted under the
						// shared id is removed.
						context.getNotificationManager().cancel(736189)
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@SuppressLint("InlinedApi")
		fun showActiveProfileNotification(context: Context, profile: Profile) {
			val cancelIntent =
				Intent(context, CallActionReceiver::class.java).apply {
					this.action = ApiConstants.cancelProfile
				}
			// Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on every call
			// instead of creating a new one.
			val cancelPendingIntent =
				PendingIntent.getBroadcast(
					context, 0, cancelIntent,
					PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
				)
			val dialerIntent = Intent(context, DialerActivityv2::class.java).putExtra("default_page", 1)
			val activityPendingIntent =
				PendingIntent.getActivity(
					context, 0, dialerIntent,
					PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
				)
			val channelId = createNotificationChannelId(context)
			val mBuilder =
				NotificationCompat.Builder(context, channelId).apply {
					setSmallIcon(R.drawable.ic_round_phone_24)
					setContentTitle(context.getString(R.string.profile_is_activate, profile.name))
					val label =
						ProfileScheduler.getProfileLabel(context, profile)
					val time =
						if (profile.timeType == "time_fixed") {
							context.formatTime(profile.time)
						} else {
							context.formatDateTimeUpper(profile.time)
						}
					val message =
						context.getString(
							R.string.profile_desc_notifi, context.getString(R.string.till), time,
							label
						)
					setContentText(message)
					// Ongoing stops the notification from being swiped away, and onlyAlertOnce
					// stops re-alerting when it is posted again under the same id.
					setOngoing(true)
					setContentIntent(activityPendingIntent)
					addAction(
						R.drawable.ic_round_phone_24,
						context.getString(R.string.deactivate), cancelPendingIntent
					)

					setShortcutId(createNotificationChannelId(context))
					setOnlyAlertOnce(true)
				}
			val n = mBuilder.build()
			context.getNotificationManager().notify(736189, n)
		}

		fun getDatabase(context: Context): WelviTroDb {
			// Returns the cached instance if there is one; otherwise it builds the database under
			// the companion lock and caches it.
			return INSTANCE ?: synchronized(this) {
				val instance =
					Room.databaseBuilder(
						context, WelviTroDb::class.java,
						"welvitro_database"
					).addMigrations(
						MIGRATION_1_2
					).build()
				INSTANCE = instance
				instance
			}
		}

		/**
		 * Returns null if building or loading the icons throws; a failed build is not cached, so
		 * the next call tries again.
		 */
		fun getProfileStore(context: Context): IconStore? {
			return try {
				profileStore ?: synchronized(this) {
					val builder = IconStoreBuilder(context)
					val store = createIconStore(builder)
					store.loadIcons(builder.iconLoader)
					profileStore = store
					store
				}
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}

		/**
		 * Logs the call, sends the analytics event only when AppClass.instance is set, then
		 * inserts the call on the IO dispatcher.
		 */
		fun addCallLog(context: Context, call: ManagedCall) {
			CoroutineScope(Dispatchers.IO).launch {
				logDebug("Call - $call")
				AppClass.instance?.let { app ->
					logMessage("Analytics triggered CallProfileCallHandled")
					FirebaseAnalytics.getInstance(app).logEvent("CallProfileCallHandled", null)
				}
				getDatabase(context).getManagedCallDao().insert(call)
			}
		}

		// The channel id is the hash of the trimmed, lower-cased channel name
		fun createNotificationChannelId(context: Context): String {
			val channelName = ApiConstants.CHANNEL_NAME
			// Channels exist only from Android O; older versions get the same id string, which
			// NotificationCompat ignores there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				val channelId = "${channelName.lowercase(Locale.ROOT).trim().hashCode()}"
				val channel = NotificationChannel(
					channelId, channelName, NotificationManager.IMPORTANCE_HIGH
				)
				context.getNotificationManager().createNotificationChannel(channel)
			}
			return "${ApiConstants.CHANNEL_NAME.lowercase(Locale.ROOT).trim().hashCode()}"
		}
	}

	/**
	 * Room generates the implementations of these abstract DAO accessors.
	 */
	abstract fun getProfileDao(): ProfileDao

	abstract fun getManagedCallDao(): ManagedCallDao
}
