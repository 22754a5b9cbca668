// Stand-in for the Google Mobile Ads SDK's ad error, named by the show-failure callback.
package com.google.android.gms.ads;

public class AdError {
}
