package app.di

import android.app.Application

// The application base that builds the dependency graph (the role of Hilt's generated Hilt_AppClass).
abstract class BaseApplication : Application()
