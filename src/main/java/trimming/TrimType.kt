package trimming

// How the video trimmer limits the chosen span: free, a fixed length, at least a length, or between two lengths.
enum class TrimType { DEFAULT, FIXED_DURATION, MIN_DURATION, MIN_MAX_DURATION }
