package com.renvavo.rebrand;

import com.bravovik.smarterspro.activity.SplashActivity;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class mURL {

    public static String PanelURL = StringDecryptor.decrypt("ScKit-d524fd314ebb04860a66981322ff25f36552f5d9c8ee5dc3d4d8d8c028932ebd", "ScKit-ecbc025faccc3f3f");
    public static String PackageName = "";
    public static String LauncherActivity = "";
    public static Class NextActivity = com.bravovik.smarterspro.activity.SplashActivity.class;

    public static boolean TrustManagerEnable = true;

    //Declare app download here.
    public static String DownloadLink = "";

    /**
     * The rebranding runtime's native library, which no registry serves, answers this; its plain
     * stand-in answers the panel address that the setting rebrand.panel.url names, or nothing.
     */
    public static String announcements() {
        return System.getProperty("rebrand.panel.url", "");
    }

    public static native String aws();
}
