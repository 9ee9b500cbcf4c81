package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvovo.phoneapp.AppClass

// Fetches and activates the remote configuration; RemoteConfigCompleteListener then starts the downloads.
fun AppClass.scheduleRemoteConfigWork() {
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener())
}
