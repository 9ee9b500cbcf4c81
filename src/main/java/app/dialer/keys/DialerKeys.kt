package app.dialer.keys

// The dial pad's keys: the speed-dial series (1..9) a digit key stands for, 0 for any other key.
object DialerKeys {
    fun seriesOf(key: Char): Int = if (key in '1'..'9') key - '0' else 0
}
