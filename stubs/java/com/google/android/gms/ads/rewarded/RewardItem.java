// Stand-in for the mobile ads service's reward (not served).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
