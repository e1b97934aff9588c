// Stand-in for the mobile ads service's initialisation status (not served).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
