// Stand-in for the Google Mobile Ads SDK: the reward of a video watched to its end.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
