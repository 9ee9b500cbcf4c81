// Stands in for Glide's DataSource (com.github.bumptech.glide:glide): where a request's image came from.
package com.bumptech.glide.load

enum class DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
