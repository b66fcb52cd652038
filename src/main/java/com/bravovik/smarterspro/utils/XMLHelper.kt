/*
 * Downloads the XML guide over HttpURLConnection and walks it with a pull parser, adding one
 * XMLTVProgrammePojo per programme tag, each carrying the source ref. The list is never cleared,
 * so repeated calls append. It does blocking network I/O, so it belongs off the main thread.
 */
package com.bravovik.smarterspro.utils

import android.content.Context
import android.util.Xml
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the XMLTV guide of the EPG source being imported (Common.sourceRefEPG) and keeps its
 * programmes in postsList. A source that can't be read leaves the list empty.
 */
class XMLHelper {
    var postsList: ArrayList<Any?>? = ArrayList()

    fun get(context: Context) {
        val sourceRef = Common.sourceRefEPG
        val url = Common.liveStreamDBHandler?.getEPGSourceUrl(sourceRef) ?: return
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 30000
            connection.readTimeout = 60000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return
            connection.inputStream.use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, null)
                var programme: XMLTVProgrammePojo? = null
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    // Title and desc tags fill the latest programme; any that appear before the
                    // first programme are ignored.
                    when (parser.name) {
                        "programme" -> {
                            programme = XMLTVProgrammePojo(
                                parser.getAttributeValue(null, "start"),
                                parser.getAttributeValue(null, "stop"),
                                parser.getAttributeValue(null, "channel"),
                                "", "", sourceRef
                            )
                            // The programme is added before its children are read; the later title
                            // and desc assignments change this same object.
                            postsList?.add(programme)
                        }
                        "title" -> programme?.title = parser.nextText()
                        "desc" -> programme?.desc = parser.nextText()
                    }
                }
            }
        } finally {
            // Runs after parser errors too, and those errors still reach the caller.
            connection.disconnect()
        }
    }
}
