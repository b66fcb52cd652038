/*
 * Supplies ListView rows for a list of directory-entry strings, inflating a folder row layout once
 * and reusing it through a ViewHolder stored as the view's tag. For each position getView builds a
 * File from the decrypted prefix video6 plus the trimmed entry, counts the subdirectories and
 * other files under it, picks an icon from decrypted markers and suffixes, and shows or hides the
 * two count labels. The counters live in fields that persist between calls, and the totals for the
 * entry equal to video5 are gathered only on the first getView call that reaches it, because
 * internal_count is never cleared. The row whose position was last passed to
 * updateCurrentlyFocusedPosition is drawn in white and every other row in the theme text color.
 */
package com.bravovik.smarterspro.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.utils.Common
import java.io.File
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import theme.ThemeAttributes

/**
 * Adapter whose getView runs three stages, each in its own try: counting and count text, then icon
 * and label visibility, then text color.
 */
class DirectoriesAdapter2(
    private val context: Context?,
    data: List<String>?
) :
    BaseAdapter() {
    /**
     * Read by getCount, getItem and every step of getView; a null list reports zero rows.
     */
    private var filteredData: List<String>? = data
    var name: String? = null
    /**
     * Row view being built or reused by the current getView call; later steps look up child views
     * through it and it is what getView returns.
     */
    private var convertVieww: View? = null
    var file: File? = null
    var f: File? = null
    /**
     * Overwritten on every getView call with the new or recycled row's holder, so it is valid only
     * during that call.
     */
    var holder: ViewHolder? = null
    /**
     * Read by the visibility step, where a value of at most 1 lets the File-based rules decide
     * which count labels appear; showing the video5 row sets it back to 0.
     */
    var inner_count = 0
    var noChannelFound: TextView? = null
    /**
     * Guard for the one-time count of the video5 entry: it goes from 0 to 1 on the first pass and
     * nothing shown here lowers it again.
     */
    private var internal_count = 0
    var originalData: List<String>? = null
    private var mInflater: LayoutInflater?=null

    init {
        originalData = filteredData
        mInflater = LayoutInflater.from(context)
    }

    /**
     * -1 matches no row, because positions start at 0.
     */
    var currentlyFocusedPosition: Int = -1
    override fun getCount(): Int {
        return filteredData?.size?:0
    }

    override fun getItem(position: Int): Any {
        // The position must be below getCount and the list non-null, otherwise get or the !!
        // throws.
        return filteredData?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so the same entry gets a different id once the list changes.
        return position.toLong()
    }

    /**
     * The icon and visibility stages must run after counting, because they reuse the name and file
     * fields that the counting step sets.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Decrypted once per call: video is appended to folder counts, logo to media counts,
        // video6 serves as the parent directory path, and video2 and video5 are compared with
        // entries.
        val logo:String=StringDecryptor.decrypt("ScKit-47f049310b843f0012a0d8a4e2ba429b", "ScKit-3f940ae2e1f12a77")
        val video:String=StringDecryptor.decrypt("ScKit-8197429e5c398f81b50f205dda485d4c", "ScKit-3f940ae2e1f12a77")
        val video2:String=StringDecryptor.decrypt("ScKit-5b097bb315bd801a466d7e6a6bb88e28", "ScKit-8f9a4bff8bf737e8")
        val video6:String=StringDecryptor.decrypt("ScKit-3e6dfaebca8eaeebc33466e4244704664ba494b56228a4b0397e7332773c393b", "ScKit-8f9a4bff8bf737e8")
        val video5:String=StringDecryptor.decrypt("ScKit-d908aab1ae9543e6a56294b1cbd118656eb773834cee3ac5fbea3d25c806822a", "ScKit-7d1a12bc67b08b4d")
        var convertView = convertView
        convertVieww = convertView
        // A fresh row is inflated only when the ListView has no view to recycle; the holder is
        // stored as its tag so later calls can skip the findViewById lookups.
        if (convertView == null) {
            try {
                convertVieww = (context?.getSystemService(StringDecryptor.decrypt("ScKit-83aac66682f6012c32ecc17ed55658aa", "ScKit-7d1a12bc67b08b4d")) as LayoutInflater)
                    .inflate(R.layout.select_dialog_item_folder_load_data_locally, null)
                holder = ViewHolder()
                holder!!.text =
                    convertVieww?.findViewById<TextView>(R.id.list_view)
                holder?.text_folder =
                    convertVieww?.findViewById<TextView>(R.id.tv_folder_count)
                holder?.text_media_count =
                    convertVieww?.findViewById<TextView>(R.id.tv_media_count)
                holder?.image =
                    convertVieww?.findViewById<ImageView>(R.id.tv_logo)
                holder?.ll_list_view = convertVieww?.findViewById<LinearLayout>(R.id.ll_list_view)
                convertVieww?.setTag(holder)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // A recycled view must carry a ViewHolder tag; this cast sits outside any try, so a
            // view with another tag makes getView throw.
            holder = convertView.getTag() as ViewHolder
        }
        try {
            // Strip leading and trailing control characters and spaces
            name = filteredData?.get(position)?.trim { it <= ' ' }
            // Entry names are resolved relative to video6 after trimming, so a name padded with
            // spaces still points at the same path.
            file = File(video6 + name)
            // The first time the video5 entry is drawn, its child entries are counted into
            // I_f_count and I_m_count; later passes reuse those totals.
            if (filteredData?.get(position) == video5 && internal_count == 0
            ) {
                internal_count++
                f = File(video6)
                // listFiles returns null for a non-directory or an unreadable path, and the ==
                // true test treats that like an empty listing.
                if (f!!.listFiles()?.isNotEmpty() == true) {
                    for (file in f?.listFiles()!!) {
                        if (file.isDirectory) {
                            // Example: a directory holding 3 subfolders and 5 files ends with
                            // I_f_count 3 and I_m_count 5, shown later as "3"+video and "5"+logo.
                            I_f_count++
                        } else {
                            I_m_count++
                        }
                    }
                }
            } else if (filteredData?.get(position) != video2 && filteredData?.get(position) != video5 && filteredData?.get(position) != video2
            ) {
                file = File(video6 + name)
                // File.length is 0 for a path that does not exist and unspecified for a directory,
                // so this branch labels missing or zero-length entries as empty.
                if (file!!.length() == 0L) {
                    convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility = View.VISIBLE
                    holder?.text_folder?.setText(parent?.context?.getString(R.string.directory_is_empty))
                    convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
                } else {
                    // A non-empty listing is tallied into the per-row counters; directories count
                    // as folders and everything else as media.
                    if (file?.listFiles()?.isNotEmpty() == true) {
                        for (file in file?.listFiles()!!) {
                            if (file.isDirectory) {
                                I_sf_count++
                            } else {
                                I_sm_count++
                            }
                        }
                        // Example: 2 subdirectories and 4 files give the labels "2"+video and
                        // "4"+logo.
                        holder?.text_folder?.setText(I_sf_count.toString() + video)
                        holder?.text_media_count?.setText(I_sm_count.toString() + logo)
                        // Cleared right after display so the next row starts counting from zero.
                        I_sf_count = 0
                        I_sm_count = 0
                    } else {
                        // Both counters are zero here, because they are cleared right after each
                        // use, so an empty or unreadable directory shows zero for both.
                        holder?.text_folder?.setText(I_sf_count.toString() + video)
                        holder?.text_media_count?.setText(I_sm_count.toString() + logo)
                        convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =View.VISIBLE
                        convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
        try {
            // Icon rules are checked in order and the first match wins, so reordering the branches
            // changes which icon an entry gets.
            val pathMarker = StringDecryptor.decrypt("ScKit-8c751bb32381e90693267ed9593f9079", "ScKit-8bcaeeec61583569")
            val specialEntry = StringDecryptor.decrypt("ScKit-72af8fde327a38cf2aa81683d76e478b", "ScKit-393c080fece51a9e")
            val audioSuffix1 = StringDecryptor.decrypt("ScKit-b6e7b1c07285aab228496bb971e865bc", "ScKit-11293e3917a5eaf8")
            val audioSuffix2 = StringDecryptor.decrypt("ScKit-6e054f33b6bf9704c0ec9d2d15932d0c", "ScKit-358e02004ef3c6dd")
            val videoSuffix1 = StringDecryptor.decrypt("ScKit-1346c946740fb57300e51a9263175d9b", "ScKit-358e02004ef3c6dd")
            val videoSuffix2 = StringDecryptor.decrypt("ScKit-23d40bef943f35f0b14af530754bf75b", "ScKit-aced64d55dc32cc6")
            val videoSuffix3 = StringDecryptor.decrypt("ScKit-b13a329b46f0ed805b4ee171142e2bfb", "ScKit-aced64d55dc32cc6")
            val videoSuffix4 = StringDecryptor.decrypt("ScKit-c77627bf65f5e214695416b673545ca5", "ScKit-aced64d55dc32cc6")
            val videoSuffix5 = StringDecryptor.decrypt("ScKit-20eac5a8be6a04d0ec9ae5776ac2b2a0", "ScKit-c4c34cf67bb293d6")
            val videoSuffix6 = StringDecryptor.decrypt("ScKit-82d196c9c44ba819203a94d5ae440cb0", "ScKit-c4c34cf67bb293d6")
            val videoSuffix7 = StringDecryptor.decrypt("ScKit-fc8c2b11cec923454ad19a935161d420", "ScKit-c6274d795921734f")
            // Pick the row icon from the entry's markers and suffixes
            if (filteredData?.get(position)?.contains(pathMarker) == false) {
                holder?.image?.setImageResource(R.drawable.folder_icon)
            } else if (filteredData?.get(position) == specialEntry
            ) {
                holder?.image?.setImageResource(R.drawable.folder_icon)
            } else if (name?.indexOf(StringDecryptor.decrypt("ScKit-8427763485a8c20f487a6437988ef425", "ScKit-393c080fece51a9e")) != name?.lastIndexOf(StringDecryptor.decrypt("ScKit-2013311a3eaca330f21bf2502bf597be", "ScKit-f44b8c29914185c9"))
            ) {
                // Warning icon when the first index of one decrypted string in the trimmed name
                // differs from the last index of another decrypted string.
                holder?.image?.setImageResource(R.drawable.ic_warning_black_24dp)
            } else if (filteredData?.get(position)?.startsWith(pathMarker) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix7) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix6) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix5) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix4) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix3) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix2) == false && filteredData?.get(position)
                    ?.endsWith(videoSuffix1) == false && filteredData?.get(position)
                    ?.endsWith(audioSuffix2) == false && filteredData?.get(position)
                    ?.endsWith(audioSuffix1) == false
            ) {
                // An entry that neither starts with pathMarker nor ends in any listed audio or
                // video suffix gets the warning icon.
                holder?.image?.setImageResource(R.drawable.ic_warning_black_24dp)
            } else if (filteredData?.get(position)?.startsWith(pathMarker) == true) {
                // Reached only by entries that end in one of the listed suffixes.
                holder?.image?.setImageResource(R.drawable.folder_icon)
            } else if (filteredData?.get(position)
                    ?.endsWith(StringDecryptor.decrypt("ScKit-d6f6c29694a367600b5bc76e9d308ad7", "ScKit-0ae0fa00247f57e2")) == true || filteredData?.get(position)
                    ?.endsWith(StringDecryptor.decrypt("ScKit-164004931b78c54aa22aad35412178a3", "ScKit-23b21534cc622b7f")) == true
            ) {
                holder?.image?.setImageResource(R.drawable.ic_warning_black_24dp)
            } else if (filteredData?.get(position)?.endsWith(audioSuffix2) == true || filteredData?.get(position)
                    ?.endsWith(audioSuffix1) == true
            ) {
                // Audio suffixes are tested before video suffixes, so a name ending in one of each
                // kind gets the audio icon.
                holder?.image?.setImageResource(R.drawable.ic_audiotrack_black_24dp)
            } else if (filteredData?.get(position)?.endsWith(videoSuffix7) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix6) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix5) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix4) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix3) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix2) == true || filteredData?.get(position)
                    ?.endsWith(videoSuffix1) == true
            ) {
                holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
            } else if (file?.isDirectory == false && (filteredData?.get(position)
                    ?.endsWith(videoSuffix7) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix6) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix5) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix4) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix3) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix2) == false || filteredData?.get(position)
                    ?.endsWith(videoSuffix1) == false)
            ) {
                // Fallback for entries that match none of the rules above and do not resolve to a
                // directory.
                holder?.image?.setImageResource(R.drawable.ic_warning_black_24dp)
            } else {
                holder?.image?.setImageResource(R.drawable.folder_icon)
            }
            // The label shows the raw entry, not the trimmed name used for the File lookups.
            holder?.text?.setText(filteredData?.get(position))
            // Show or hide the folder and media counts for this entry
            if (filteredData?.get(position) == video5) {
                // Showing the video5 row sets inner_count back to 0, so later rows again pass the
                // inner_count <= 1 test.
                inner_count = 0
                convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =
                    View.VISIBLE
                convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility =
                    View.VISIBLE
                // These totals come from the one-time count above, so they stay fixed for the
                // adapter's lifetime.
                holder?.text_folder?.setText(
                    I_f_count.toString() + video
                )
                holder?.text_media_count?.setText(
                    I_m_count.toString() + logo
                )
            } else if (filteredData?.get(position) == specialEntry) {
                // specialEntry rows never show counts.
                convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =
                    View.GONE
                convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
            } else if (filteredData?.get(position) == video5 || filteredData?.get(position) == video2
            ) {
                convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =
                    View.GONE
                convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
            } else if (p_list?.get(0) == StringDecryptor.decrypt("ScKit-f86567965340549857a9fe42ad56f431249ad9894ede9c47a1f8996c509bf1a4", "ScKit-090f023b1e93d004") || inner_count <= 1) {
                // Directories keep both labels visible, with the text the counting step wrote.
                if (file?.isDirectory == true) {
                    convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =View.VISIBLE
                    convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.VISIBLE
                } else if (file?.length() == 0L && file?.isDirectory == false && filteredData?.get(
                        position
                    )?.contains(pathMarker) == false
                ) {
                    // A missing or zero-length non-directory without pathMarker shows only the
                    // folder label, holding a decrypted message.
                    convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility =View.VISIBLE
                    holder?.text_folder?.setText(
                        StringDecryptor.decrypt(
                            "ScKit-5e23232cdab0d24e3df955bc6e5e337b5692a43a4b0b7f650439aa74edfb9dbe",
                            "ScKit-b27e2eb2c761f8bf"
                        )
                    )
                    convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
                } else {
                    // Any other entry shows neither count.
                    convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility = View.GONE
                    convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
                }
            } else {
                convertVieww?.findViewById<View>(R.id.tv_folder_count)?.visibility = View.GONE
                convertVieww?.findViewById<View>(R.id.tv_media_count)?.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // Runs on every call, so a recycled row never keeps the focus color of the position it
            // showed before.
            if(currentlyFocusedPosition==position){
                // Needs a non-null context; otherwise the !! throws and the empty catch leaves the
                // previous color.
                holder?.text?.setTextColor(ResourcesCompat.getColor(context?.resources!!, R.color.white, null))
            }else{
                var color= Common.getColorAccordingToTheme(context, ThemeAttributes.textColor)
                holder?.text?.setTextColor(color)
            }
        } catch (e: java.lang.Exception) {
        }
        // If inflation failed above, the row view is still null and this !! throws.
        return convertVieww!!
    }

    /**
     * Only stores the position; the new color appears when the ListView next calls getView for
     * that row.
     */
    fun updateCurrentlyFocusedPosition(currentlyFocusedPosition: Int) {
        this.currentlyFocusedPosition = currentlyFocusedPosition
    }

    /**
     * Holds the row's child views, looked up once at inflation and reached through the view tag on
     * reuse.
     */
    inner class ViewHolder {
        var text: TextView? = null
        var image: ImageView? = null
        var favourite: ImageView? = null
        var ll_list_view: LinearLayout? = null
        var text_folder:TextView?=null
        var text_media_count:TextView?=null
    }

    var path: String? = null
    var bitmap: Bitmap? = null
    /**
     * Totals for the video5 entry, filled once and never reset.
     */
    private var I_f_count = 0
    /**
     * Per-row tallies, nonzero only between counting and the reset after display.
     */
    private var I_sf_count = 0
    private var I_m_count = 0
    private var I_sm_count = 0
    private var f_count: MutableList<Int>? = ArrayList()
    private var m_count: MutableList<Int>? = ArrayList()
    /**
     * Only its first element is read, as one of the conditions for showing per-entry count labels.
     */
    var p_list:ArrayList<String>?=ArrayList()

}
