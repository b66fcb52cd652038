package com.bravovik.smarterspro.pojo

/** One programme of an XMLTV guide: its channel, start and stop times (XMLTV format), title and description. */
class XMLTVProgrammePojo(
    var start: String? = "",
    var stop: String? = "",
    var channel: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var sourceRef: String? = ""
)
