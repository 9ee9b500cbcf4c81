package com.zenvovo.phoneapp.utils.jolthelpers

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Gson types of the lists the app stores as JSON in its settings.
class Converters {
    // A list of strings (e.g. the favourites' custom order)
    val stringType: Type = object : TypeToken<ArrayList<String>>() {}.type
}
