package com.bravovik.smarterspro.player

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {


    lateinit var rootNode: String
    var externalPlayerSelected = false
    var ref: DatabaseReference? = null
    var fade_in: Animation? = null
    var fade_out: Animation? = null
    var showSeasonPosterHandler: Handler? = null
    var showSeasonPosterRunnable: Runnable? = null
    var isCurrentStreamMovieOrSeries = StringDecoder.decode("ScKit-a3adb8e1779acba32112cfe68f317328", "ScKit-4a8fa32f551d1aca")
    var currentProgramStreamID = 0
    var isSeekbarValueChanged = false
    var typeofStream = ""
    private var fetchEPGFromDBJOB: Job? = null
    var allowedFormat: String? = null
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    var mFilePath: String? = null
    var num = ""
    var container_extension = ""
    var type = ""
    var dfo_path = ""

    // Cancels a running lookup, then loads the current and next programme for the channel.
    fun fetchEPGFromDB(currentEpgChannelID: String?) {
        try {
            // Cancel any earlier lookup so its result cannot overwrite the labels after a newer
            // channel has been requested.
            if (fetchEPGFromDBJOB?.isActive == true) {
                fetchEPGFromDBJOB?.cancel()
                fetchEPGFromDBJOB?.cancelChildren()
            }
        } catch (e: Exception) {
        }
        // A null or empty channel id skips the lookup entirely, and both programme labels get the
        // fallback text.
        if (currentEpgChannelID != null && currentEpgChannelID.isNotEmpty()) {
            // The job is tied to lifecycleScope, so it is cancelled when the activity is destroyed
            // and never writes to a dead view.
            fetchEPGFromDBJOB = lifecycleScope.launch(Dispatchers.Main) {
                loadingEPGData()
                var map: HashMap<String, ArrayList<Any>>? = null
                // The EPG load runs on the IO dispatcher, and the views below are updated back on
                // Main.
                withContext(Dispatchers.IO) {
                    map = Common.loadEpgInfo(this@BravovikPlayerIJK, currentEpgChannelID)
                }
                try {
                    // Each guard returns early and leaves the labels as they were after
                    // loadingEPGData().
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")]!![0] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")]!![0] != StringDecoder.decode("ScKit-0751b2d562d388c245ded5a837089f37", "ScKit-70145634668cb76b"))
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!!.size <= 0)
                        return@launch

                    // The progress value is parsed from the first element's string form. A
                    // non-numeric value throws, is swallowed, and leaves the bar unchanged.
                    try {
                        if (map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")] != null) {
                            if (map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")]!![0] != null)
                                binding?.progressBar?.progress = map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")]!![0]!!.toString().toInt()
                            else
                                binding?.progressBar?.progress = 0
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        // The list is read by position: 0 is the current title, 1 its time, 3 the
                        // next title and 4 its time. A short list throws, and the fallback
                        // applies.
                        if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![0] != null)
                            binding?.tvCurrentProgram?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![0] as String?
                        else
                            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)

                    } catch (e: Exception) {
                        // If even the fallback text cannot be set, the remaining fields are
                        // skipped.
                        try {
                            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)
                        } catch (e: Exception) {
                            return@launch
                        }
                    }

                    // The time and next-programme fields each fail on their own, so one bad entry
                    // does not blank the others.
                    try {
                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![1] != null)
                                binding?.tvCurrentTime?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![1] as String?
                            else
                                binding?.tvCurrentTime?.text = ""
                        } catch (e: Exception) {
                            binding?.tvCurrentTime?.text = ""
                        }

                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![3] != null)
                                binding?.tvNextProgram?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![3] as String?
                            else
                                binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
                        } catch (e: Exception) {
                            binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
                        }

                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![4] != null)
                                binding?.tvNextProgramTime?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![4] as String?
                            else
                                binding?.tvNextProgramTime?.text = ""
                        } catch (e: Exception) {
                            binding?.tvNextProgramTime?.text = ""
                        }

                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }


            }

        } else {
            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)
            binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
        }
    }

    // Position of the episode whose id equals num, or 0 when none matches.
    fun getIndexOfSeries(allMovies: List<GetEpisdoeDetailsCallback>?, num: Int?): Int {
        // allMovies must be non-null, and so must each element's id, because both are
        // force-unwrapped.
        for (i in allMovies?.indices!!) {
            if (Common.parseIntZero(allMovies[i]?.id!!) == num) {
                return i
            }
        }
        // Returning 0 on no match looks the same as a match at position 0. For example, ids [7, 9]
        // with num 5 and with num 7 both give 0.
        return 0
    }

}
