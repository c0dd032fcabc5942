/*
 * Reports connectivity in two ways. isNetworkAvailable queries the system's active network on
 * every call. state follows default-network callbacks only between startObserving and
 * stopObserving. state starts at Initial and keeps its last value after observing stops. The
 * observing flag makes repeated start or stop calls no-ops.
 */
package com.yandex.pay.core.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Reads the connection from the system's ConnectivityManager. */
class ConnectionProviderImpl(context: Context) : NetworkConnection, NetworkConnectionObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mutableState = MutableStateFlow(NetworkConnection.State.Initial)
    override val state: StateFlow<NetworkConnection.State> = mutableState

    /**
     * One callback instance is registered and unregistered; unregistering requires the same object
     * that was registered.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mutableState.value = NetworkConnection.State.Available
        }

        override fun onLost(network: Network) {
            mutableState.value = NetworkConnection.State.Lost
        }
    }

    private var observing = false

    override fun isNetworkAvailable(): Boolean {
        // No active network, or no capabilities for it, gives false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        // INTERNET means the network is meant to reach the internet, not that reachability was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun startObserving() {
        // Registering the same callback twice throws in ConnectivityManager, so this guard keeps
        // the method idempotent.
        if (observing) return
        observing = true
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun stopObserving() {
        // Unregistering a callback that is not registered also throws, so stop before start does
        // nothing.
        if (!observing) return
        observing = false
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
