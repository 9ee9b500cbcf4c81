package com.zenvovo.phoneapp.modules.dialer.activities

import androidx.appcompat.app.AppCompatActivity

// The main screen (tabs, search, dial pad); notifications open it. Its content comes with the main-screen work.
class DialerActivityv2 : AppCompatActivity()
