/*
 * A malformed Base64 input makes Base64.decode throw IllegalArgumentException rather than return
 * text.
 */
package com.dallania.sdkbridge.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * channel.bytes holds the config's UTF-8 JSON text in Base64.
 */
public class CreptUtil {

    public String getDec(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
