package com.bravovik.smarterspro.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TMDBMovieImagePojo {
    /**
     * Stays null when the JSON has no "file_path" key.
     */
    @SerializedName("file_path")
    @Expose
    private var filePath: Any? = null

    fun getFilePath(): Any? {
        return filePath
    }

    /**
     * Takes a non-null value, so this setter cannot clear the field.
     */
    fun setFilePath(filePath: Any) {
        this.filePath = filePath
    }
}
