// Stands in for Glide's bitmap transformations (com.github.bumptech.glide:glide) that the app asks for.
package com.bumptech.glide.load.resource.bitmap

import com.bumptech.glide.load.Transformation

class CenterCrop : Transformation()

class RoundedCorners(val roundingRadius: Int) : Transformation()
