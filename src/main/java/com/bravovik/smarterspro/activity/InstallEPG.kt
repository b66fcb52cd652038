/*
 * Imports parsed EPG data for one source ref on behalf of a CustomDialogBox and records the
 * outcome as an import status in the live-stream database. It points Common's database handler and
 * sourceRefEPG at the ref, then, while Common.globalScopeJob is active, parses the XML through
 * XMLHelper and inserts the parsed posts. Errors and cancellation mark the ref as failed, and the
 * function ends by calling onInstallEpgFinished on the main dispatcher.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.XMLHelper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Imports the parsed EPG for the given source ref into the database and updates its import status.
 */
internal suspend fun SettingsActivity.CustomDialogBox.installEPG(ref: String) {
    val tag = StringDecryptor.decrypt("ScKit-c72ef17421c9da1685c628b9357c9a69", "ScKit-51166a64e5bb0ee9")
    try {
        Common.initLiveStreamDBHandler(context.applicationContext)
        Common.sourceRefEPG = ref
    } catch (ignored: Exception) { }
    try {
        // If the shared job is null or no longer active, nothing is parsed, inserted or recorded,
        // and control goes straight to the main-thread callback.
        if (Common.globalScopeJob != null && Common.globalScopeJob?.isActive!!) {
            var addedSuccessfully: Boolean
            // Existing EPG rows for the ref are cleared before parsing, except when the ref equals
            // one special decrypted value.
            if (ref != StringDecryptor.decrypt("ScKit-355fc76b1e238df77164f2eb6bf2a41f", "ScKit-80ce6384b04d28bc")) {
                Common.liveStreamDBHandler?.makeEmptyEPGWithSourceRef(ref)
            }
            val xmlHelper = XMLHelper()
            xmlHelper.get(context)
            val arrayList = xmlHelper.postsList
            val hasPosts = !arrayList.isNullOrEmpty() && arrayList.size > 0
            if (hasPosts) {
                addedSuccessfully = true
            } else {
                // Nothing parsed: the import only counts as done if the database already holds EPG for this source
                try {
                    val count = Common.liveStreamDBHandler?.getEPGCountWithSourceRef(ref)
                    if (count != null && count == 0) {
                        addedSuccessfully = false
                    } else {
                        Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.DOWNLOADED_STATUS, ref)
                        addedSuccessfully = true
                    }
                } catch (ignored: Exception) {
                    addedSuccessfully = false
                }
            }
            if (addedSuccessfully) {
                AppConst.XML_Process_running = false
                if (!arrayList.isNullOrEmpty() && arrayList.size > 0) {
                    try {
                        Common.liveStreamDBHandler?.addEPGTesting2(arrayList)
                        // The list is cleared only after addEPGTesting2 returns, and the status
                        // becomes downloaded only after that; an exception in either step marks
                        // the ref not downloaded rather than failed.
                        arrayList.clear()
                        Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.DOWNLOADED_STATUS, ref)
                    } catch (ignored: Exception) {
                        try {
                            Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.NOT_DOWNLOADED_STATUS, ref)
                        } catch (ignored: Exception) { }
                    }
                }
            } else {
                try {
                    Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.FAILED_STATUS, ref)
                } catch (ignored: Exception) { }
            }
        }
    } catch (ignored: CancellationException) {
        try {
            Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.FAILED_STATUS, ref)
        } catch (ignored: Exception) { }
    } catch (ignored: Exception) {
        try {
            Common.liveStreamDBHandler?.updateImportStatus(tag, AppConst.FAILED_STATUS, ref)
        } catch (ignored: Exception) { }
    }
    withContext(Dispatchers.Main) {
        onInstallEpgFinished(this@installEPG)
    }
}
