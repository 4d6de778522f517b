// Stand-in for the Google Mobile Ads SDK: what its start answers with.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
