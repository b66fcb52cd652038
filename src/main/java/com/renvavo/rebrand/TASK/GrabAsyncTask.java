package com.renvavo.rebrand.TASK;

import android.os.AsyncTask;
import android.util.Log;

import com.renvavo.rebrand.mURL;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class GrabAsyncTask extends AsyncTask<Void, Void, String> {

    private OnTaskCompleted listener;
    private String url;

    public GrabAsyncTask(String url, OnTaskCompleted listener) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(this.url);

            if (url.getProtocol().equalsIgnoreCase(StringDecryptor.decrypt("ScKit-c1a2204e2cce1e1460a805592b71fa99", "ScKit-afe7e63750f2595a"))) {
                // Handle HTTPS connection
                urlConnection = (HttpsURLConnection) url.openConnection();
            } else if (url.getProtocol().equalsIgnoreCase(StringDecryptor.decrypt("ScKit-490befaeb23b683d14e328c0a6378edc", "ScKit-afe7e63750f2595a"))) {
                // Handle HTTP connection
                urlConnection = (HttpURLConnection) url.openConnection();
            } else {
                // Handle unknown scheme; the null connection below fails and is caught
                Log.d(StringDecryptor.decrypt("ScKit-9a023f3bb70468ba70806e79d06f5f84", "ScKit-afe7e63750f2595a"), StringDecryptor.decrypt("ScKit-d636b0993708214860498669e5375bf03ee409a4bfdca498afb11ef0aec51157", "ScKit-afe7e63750f2595a") + url.getProtocol());
            }

            // Configure request
            urlConnection.setRequestMethod(StringDecryptor.decrypt("ScKit-89d96bcc529ac9870e6dd2b99981e23f", "ScKit-afe7e63750f2595a"));
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);

            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } else {
                // Handle non-OK responses
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null; // Return null on error
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return response.toString();
    }

    @Override
    protected void onPostExecute(String result) {
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(String response);
    }
}
