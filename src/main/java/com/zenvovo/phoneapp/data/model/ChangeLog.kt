package com.zenvovo.phoneapp.data.model

// One entry of the app's change log, as served by the Jolt server.
class ChangeLog
