/*
 * Parses R.xml.remote_config_defaults into an insertion-ordered key-to-value map, returning an
 * empty map when AppClass.instance is null.
 */
package app.backup2

import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import org.xmlpull.v1.XmlPullParser

class RemoteDefaultsLoader : Function0<Map<String, String>> {
    override fun invoke(): Map<String, String> {
        val context = AppClass.instance ?: return emptyMap()
        val parser = context.resources.getXml(R.xml.remote_config_defaults)
        val defaults = linkedMapOf<String, String>()
        var key: String? = null

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> if (key != null) {
                        defaults[key] = parser.nextText()
                        key = null
                    }
                }
            }
            // nextText leaves the parser on the END_TAG, so next still advances normally.
            parser.next()
        }

        return defaults
    }
}
