// Stand-in for IronSource's offerwall listener: the callbacks that the SDK stand-in and the
// offerwall network call.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    void onOfferwallOpened();

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallClosed();
}
