package com.zenvovo.phoneapp.utils.jolthelpers

import app.di.BaseApplication
import com.google.gson.Gson

// Keeps the user's call status (text and emoji) and the token of the verified number.
class CallStatusHelper(val application: BaseApplication, val gson: Gson)
