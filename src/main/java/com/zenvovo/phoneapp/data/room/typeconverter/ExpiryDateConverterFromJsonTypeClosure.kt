package com.zenvovo.phoneapp.data.room.typeconverter

import com.google.gson.reflect.TypeToken

// Gson type token for a map of string keys to arbitrary values
class ExpiryDateConverterFromJsonTypeClosure : TypeToken<Map<String, Any>>()
