package com.zenvovo.phoneapp.modules.dialer.fragments

// What a tab asks its host (the main screen) to do with the tabs' UI.
enum class DialerActions {
    // Leave the tab's selection / reorder mode and show the main screen's normal bars again
    RESET_UI
}
