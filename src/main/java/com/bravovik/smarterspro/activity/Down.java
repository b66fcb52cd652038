/*
 * Downloads each URL in the given array into the app's cache directory on a background thread,
 * then logs whether the whole batch succeeded. doInBackground walks the URLs in order, takes each
 * cache file name from the text after the last slash, and calls downloadImage. downloadImage
 * streams the body into a temporary cache file and then moves it onto the final name, so the
 * Context passed in must stay usable until the task ends. onPostExecute only logs the outcome.
 */
package com.bravovik.smarterspro.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class Down extends AsyncTask<Void, Void, Boolean> {
    private static String TAG = StringDecoder.decode("ScKit-3cc6ddcb70765eaf53565c2d91c36d14a596081099f780ab6eba2e50fd4ec70e", "ScKit-d1eca06f2274127c");

    private Context context;
    private String[] urls;

    public Down(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // A null urls array throws here; an empty array makes the task return true without any
        // download.
        for (String imageUrl : urls) {
            String fileName = getFileNameFromUrl(imageUrl);
            boolean success = downloadImage(imageUrl, fileName);
            // Stops at the first failed URL, so files already fetched stay in the cache and later
            // URLs are never tried.
            if (!success) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps everything after the last slash, e.g. a URL ending in /img/logo.png gives logo.png; a
     * URL with no slash comes back whole, and one ending in a slash gives an empty name.
     */
    private String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Returns true once the stream is copied and the rename step has run; any IOException,
     * including an HTTP error status raised by getInputStream, is logged and gives false.
     */
    private boolean downloadImage(String urlString, String fileName) {
        String logTag = StringDecoder.decode("ScKit-6594b9ec3e59a210cbf33d1dd4aa815ce98a2b06b42787ff0b8d0b743e6fa300", "ScKit-3d1534a6e1dfd105");
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        FileOutputStream out = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 5000 ms; a stalled connect or read ends in a
            // SocketTimeoutException, which the IOException catch turns into false.
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);

            in = new BufferedInputStream(urlConnection.getInputStream());
            File cacheDir = context.getCacheDir();
            // Written to a temporary file first, then renamed over the final one
            File tempFile = new File(cacheDir, StringDecoder.decode("ScKit-0fd3e568fbce17c0c0713852c0a3bf64", "ScKit-3d1534a6e1dfd105") + fileName);
            // The temp name is a decoded prefix plus the file name, so it sits in the same cache
            // directory as the final file.
            out = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // bytes actually read.
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }

            File finalFile = new File(cacheDir, fileName);
            // Any existing file of the same name is removed first so the rename meets no existing
            // target.
            if (finalFile.exists()) {
                finalFile.delete();
            }
            tempFile.renameTo(finalFile);
            Log.d(logTag, StringDecoder.decode("ScKit-5400e8cf15d2c506b536b702373e296d4801a5ae41bc63aa66798f0730e2b85d", "ScKit-3d1534a6e1dfd105") + urlString + StringDecoder.decode("ScKit-cb3a5fb827ed083d450ff8e5e50e76d2", "ScKit-3d1534a6e1dfd105") + fileName);

            return true;
        } catch (IOException e) {
            Log.e(logTag, StringDecoder.decode("ScKit-74a1f66a271e59c872c1fc5dac3427dd8ed9b78c8b97a5c8da4363934711eb7f", "ScKit-3d1534a6e1dfd105") + fileName + StringDecoder.decode("ScKit-4801a5ae41bc63aa66798f0730e2b85d", "ScKit-3d1534a6e1dfd105") + e.getMessage());
            return false;
        } finally {
            // Closes the input, the output and the connection in that order; a close failure is
            // only logged and does not change the return value.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                Log.e(logTag, StringDecoder.decode("ScKit-f77913771d810c9ab134ae03bb3fc2b9d3eface82d4b2476b8f714cd5eb6e409", "ScKit-3d1534a6e1dfd105") + e.getMessage());
            }
        }
    }

    /**
     * Runs on the main thread after doInBackground and only logs; nothing is passed back to a
     * caller.
     */
    @Override
    protected void onPostExecute(Boolean success) {
        String logTag = StringDecoder.decode("ScKit-7bf2eaa55962fa41c122bc32d8bbfb2cfc12019419fa46ecc3c465c629d3594f", "ScKit-eb5d9015fbf9f254");
        if (success) {
            Log.d(logTag, StringDecoder.decode("ScKit-9ee5e2ab7ad2a08bc8f609ceaf6d8477b04486f31e1983ad01d101daf9118d8073e1fe721bad868660f1e8ea3c459a84", "ScKit-eb5d9015fbf9f254"));
        } else {
            Log.e(logTag, StringDecoder.decode("ScKit-4948ca2f7dc4b62f09c8982e9312f7edf873aaaf4e67bf63f708ae890f2ea883", "ScKit-eb5d9015fbf9f254"));
        }
    }
}
