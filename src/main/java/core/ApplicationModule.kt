package core

import android.content.Context

// The application the graph is built for (the role of Hilt's ApplicationContextModule).
class ApplicationModule(val application: Context)
