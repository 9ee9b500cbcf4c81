// Stands in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves: request priority.
package com.downloader

enum class Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
