package com.renvavo.rebrand.TASK;

import java.util.List;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class JsonDataHandler {
    public static String note_one= StringDecryptor.decrypt("ScKit-8f5f988c030cc06b34e1b9103998fa8c", "ScKit-5ef661abdfc8b216");
    public static String note_tow= StringDecryptor.decrypt("ScKit-464332c6fbb4ee4b502bc5611698f9353515e86629ed82ff27c1c4dddb94113b309ad2a83b7f7847bf49e91b38dd19563c8a1331347a09c5e069ca5b371cbdee", "ScKit-5ef661abdfc8b216");
    public static String note_tree= StringDecryptor.decrypt("ScKit-c20cc1482a78eb87e682a259a48f1a5d", "ScKit-5ef661abdfc8b216");

    public static List parseJson(String json) {
        return null;
    }
}
