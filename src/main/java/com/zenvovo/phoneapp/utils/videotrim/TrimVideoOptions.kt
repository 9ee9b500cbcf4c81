package com.zenvovo.phoneapp.utils.videotrim

import trimming.TrimType

// What the video trimmer is asked for (handed to it as JSON under "trim_video_option"); durations in seconds.
class TrimVideoOptions {
    var trimType: TrimType = TrimType.DEFAULT
    var fixedDuration: Long = 0
    var minDuration: Long = 0
    var minToMax: LongArray = longArrayOf(0, 0)
    var hideSeekBar: Boolean = false
}
