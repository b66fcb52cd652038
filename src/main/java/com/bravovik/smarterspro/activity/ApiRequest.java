/*
 * Performs one HTTP GET on a background thread and reports the body to a callback on the main
 * thread. execute wraps the callback in a new APIConnector AsyncTask and starts it with the URL.
 * doInBackground reads the whole body, or returns null on a non-200 status or any exception.
 * onPostExecute then turns null into a fixed fallback string, so the callback always gets a
 * non-null value. Each execute call uses a fresh task, since an AsyncTask instance can run only
 * once.
 */
package com.bravovik.smarterspro.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class ApiRequest {

    public void execute(String url, ApiResponse apiResponse) {
        APIConnector connector = new APIConnector(apiResponse);
        connector.execute(url);
    }

    public interface ApiResponse {
        void onResponse(String result);
    }

    /**
     * Non-static inner class, so each task holds a reference to the ApiRequest that created it.
     */
    public class APIConnector extends AsyncTask<String, Void, String> {

        private ApiResponse apiResponse;

        public APIConnector(ApiResponse apiResponse) {
            this.apiResponse = apiResponse;
        }

        @Override
        protected String doInBackground(String... params) {
            StringBuilder result = new StringBuilder();
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only the read timeout is set, to 5000 ms; connecting uses the connection's
                // default timeout.
                urlConnection.setReadTimeout(5000);
                urlConnection.setDoInput(true);

                // getResponseCode sends the request; any final status other than 200, such as 404
                // or 500, yields null.
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String line;
                    // readLine strips line terminators, so a multi-line body is joined into one
                    // line, which only removes whitespace between JSON tokens.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                // On failure null is returned so the error path runs
                Log.e(StringDecoder.decrypt("ScKit-99f41e02527556001ade2b3b8ef675ba", "ScKit-4bc6406b4ef7bd9f"), e.toString());
                return null;
            } finally {
                // The disconnect runs on the success, non-200 and exception paths alike, after the
                // return value is computed.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread; this check keeps the callback from ever seeing null.
            if (result != null) {
                apiResponse.onResponse(result);
            } else {
                apiResponse.onResponse(StringDecoder.decrypt("ScKit-cf34fdf33529833348a2ed4160bdfaee", "ScKit-1df65c53fa402e8d"));
            }
        }
    }
}
