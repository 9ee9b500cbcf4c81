/*
 * Normalizes a URL string to https, adding the scheme when none is present.
 */
@file:JvmName("QuizGameKt")

package com.zenvovo.phoneapp.data.model

fun String.toHttpsPrefix(): String {
    if (this.isNotEmpty() && !this.startsWith("https://") && !this.startsWith("http://")) {
        return "https://$this"
    }
    return if (this.startsWith("http://")) this.replace("http://", "https://") else this
}
