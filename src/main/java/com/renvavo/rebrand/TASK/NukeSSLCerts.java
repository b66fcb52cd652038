package com.renvavo.rebrand.TASK;

import javax.net.ssl.HttpsURLConnection;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class NukeSSLCerts {
	protected static String TAG = StringDecryptor.decrypt("ScKit-393c7859a4eb0f6c4acbb39cf33e4b22", "ScKit-1a5b61ca032ca2d7");

	public static native void setUpTrustManager(HttpsURLConnection urlConnection);
}
