/*
 * Gson maps an image entry's file_path JSON key onto filePath, which stays untyped.
 */
package com.bravovik.smarterspro.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TMDBMovieImagePojo {
    @SerializedName("file_path")
    @Expose
    var filePath: Any? = null
}
