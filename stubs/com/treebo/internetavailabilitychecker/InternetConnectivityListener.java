// Stand-in for the InternetAvailabilityChecker library's listener: told of every connectivity
// change.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
