// Stand-in for Facebook Audience Network's AdSettings.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the devices that get test ads.
 */
public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
