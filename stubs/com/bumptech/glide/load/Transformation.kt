// Stands in for Glide's image transformations (com.github.bumptech.glide:glide): the ones the app asks for; a center
// crop fills the view (the others are drawn as loaded).
package com.bumptech.glide.load

open class Transformation

class MultiTransformation(vararg val transformations: Transformation) : Transformation()
