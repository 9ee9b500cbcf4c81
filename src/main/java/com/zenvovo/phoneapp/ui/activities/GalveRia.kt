package com.zenvovo.phoneapp.ui.activities

// The answering styles' list (GalveRiaNew, AnswerStyleAdapter): a style's name and its badge ("Default", "New")
class GalveRia {
    data class AnswerStyleData(val name: String, var info: String = "")
}
