/*
 * Mutable holder for a collection's four link strings, each null by default.
 */
package com.zenvovo.phoneapp.modules.unsplash.data.model

    class CollectionLinks {
        var html: String? = null
        var photos: String? = null
        var related: String? = null
        var self: String? = null
    }
