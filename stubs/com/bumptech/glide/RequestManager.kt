// Stands in for Glide's RequestManager (com.github.bumptech.glide:glide): the image-request handle bound to a context.
package com.bumptech.glide

import android.content.Context

class RequestManager internal constructor(val context: Context)
