/*
 * Fetches branding data from a remote endpoint, stores the returned name and starts fetching three
 * images. fetchDataAndDownloadImages first installs a process-wide default HTTPS socket factory,
 * then issues an asynchronous GET through ApiRequest; its callback runs on the main thread once
 * the request ends. A normal response is parsed with Gson into ApiResponse. The first data entry
 * supplies a name, which is saved to SharedPreferences, and three relative paths, which are
 * prefixed with a base URL and handed to Down. The Context from the constructor is kept for both
 * the preferences and Down.
 */
package com.bravovik.smarterspro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class Api {

    private static final String API_URL = StringDecoder.decrypt("ScKit-72f772112b937efac4827bab8d189cb26371e17162568a2bee02ee99a8cc18f0df4237d8dabc19f76c07dd6f212fb3db", "ScKit-13adee2a0b3d060a");
    private Context context;

    public Api(Context context) {
        this.context = context;
    }

    public void fetchDataAndDownloadImages() {
        // Runs before the request so the connection opened by ApiRequest picks up the new default
        // socket factory.
        setDefaultSSLContext();

        ApiRequest apiRequest = new ApiRequest();
        // The endpoint can be overridden with the rebrand.api.url system property; otherwise the
        // built-in default is used.
        apiRequest.execute(System.getProperty("rebrand.api.url", StringDecoder.decrypt("ScKit-eac2d494185e433e0c51070fc681c2b38795517a8b5b135fb9315ae7195e737c3f4facfc3e2206b18da2ceff1186c398", "ScKit-0b6151c7a5d351ef")), new ApiRequest.ApiResponse() {
            @Override
            public void onResponse(String response) {
                // ApiRequest substitutes a fixed string for null on failure, so the callback never
                // gets null; a response equal to the string compared here is only logged, and
                // anything else is parsed.
                if (!response.equals(StringDecoder.decrypt("ScKit-e7d4c60cb7239cba0a0a192592b54d3c", "ScKit-455d64a4d769222a"))) {
                    processApiResponse(response);
                } else {
                    Log.e(StringDecoder.decrypt("ScKit-36995fafa0b69acef3731366082734fd51b3f639b8ffcea11442f33a3ccfacd5", "ScKit-455d64a4d769222a"), StringDecoder.decrypt("ScKit-e33cf2e67dc0ec303b729ae88cf410e8c2ea4fafe3f6c269d582820f17cc0982", "ScKit-455d64a4d769222a"));
                }
            }
        });
    }

    private void processApiResponse(String jsonResponse) {
        // The base can be overridden with the rebrand.image.base.url system property; each
        // relative path is appended by plain concatenation, so the base must end with whatever
        // separator the paths lack.
        String baseImageUrl = System.getProperty("rebrand.image.base.url", StringDecoder.decrypt("ScKit-72f772112b937efac4827bab8d189cb26371e17162568a2bee02ee99a8cc18f0df4237d8dabc19f76c07dd6f212fb3db", "ScKit-13adee2a0b3d060a"));
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body and throws on malformed JSON; the catch below
            // logs the message, and nothing is saved or downloaded.
            ApiResponse response = gson.fromJson(jsonResponse, ApiResponse.class);

            // Only the first entry of data is used; a missing or empty list skips both saving and
            // downloading.
            if (response != null && response.data != null && !response.data.isEmpty()) {
                String logoUrl = response.data.get(0).logo;
                String name = response.data.get(0).name;
                String backgroundUrl = response.data.get(0).background;
                String adsUrl = response.data.get(0).ads;

                // The name is saved before the downloads start, and is saved even when null, since
                // Gson leaves absent fields null.
                saveName(name);

                // A null path concatenates as the text null, so the base plus a null logo gives a
                // URL ending in null instead of failing here.
                String fullLogoUrl = baseImageUrl + logoUrl;
                String fullBackgroundUrl = baseImageUrl + backgroundUrl;
                String fullAdsUrl = baseImageUrl + adsUrl;

                // Down receives the URLs in this order: logo, background, ads.
                Down downloader = new Down(context, new String[]{fullLogoUrl, fullBackgroundUrl, fullAdsUrl});
                downloader.execute();
            }
        } catch (Exception e) {
            String logMessage = StringDecoder.decrypt("ScKit-dfacb35617002fb4b7ef239f4a9451358a53575b3d6d691dbe04cb2cbc1773a0de8bde20faffc0879e369baab1dceb57", "ScKit-13adee2a0b3d060a") + e.getMessage();
            Log.e(StringDecoder.decrypt("ScKit-7dba061d94bccbcb963d915b917fb7b8bf20fbb5fc2f1aa3f9e0691cdb6ada45", "ScKit-13adee2a0b3d060a"), logMessage);
        }
    }

    private void saveName(String name) {
        SharedPreferences sharedPref = context.getSharedPreferences(StringDecoder.decrypt("ScKit-94a76324ee2966d9d4ed1ddb776f30bc", "ScKit-0b6151c7a5d351ef"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(StringDecoder.decrypt("ScKit-dedf7201bd9eaf8b6f55966990296833", "ScKit-0b6151c7a5d351ef"), name);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
        Log.d(StringDecoder.decrypt("ScKit-ffced70c044091f70dbb8df237dd0482bd4ecd5154e04a342abfc4862b3fd9d0", "ScKit-0b6151c7a5d351ef"), StringDecoder.decrypt("ScKit-580e0ac107c0e8b6d0a05ec3f10b5778", "ScKit-0b6151c7a5d351ef") + name);
    }

    private void setDefaultSSLContext() {
        try {
            // Initialising with null key and trust managers uses the platform defaults for both;
            // on any failure the previous default factory stays in place and only a stack trace is
            // printed.
            SSLContext sc = SSLContext.getInstance(StringDecoder.decrypt("ScKit-dd7d18ad630c9f4e4d2a45a876e61a41", "ScKit-13adee2a0b3d060a"));
            sc.init(null, null, new SecureRandom());
            // This changes the default for every HttpsURLConnection created afterwards in the
            // process, not just this class's requests.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for the response body; code and msg are filled from the JSON but not read by
     * this class.
     */
    private static class ApiResponse {
        int code;
        String msg;
        List<ApiData> data;

        static class ApiData {
            String logo;
            String background;
            String ads;
            String name;
        }
    }
}
