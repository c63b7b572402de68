/*
 * Relays Android network callbacks to NetNoticeCentre so that it re-checks connectivity.
 * onAvailable, onLost and onUnavailable each request a check. onCapabilitiesChanged requests one
 * only while lastStatus is -1 and then sets it to 0, so a run of capability updates causes a
 * single check. onLost, onLosing and onUnavailable reset lastStatus to -1 to rearm that check.
 * onLinkPropertiesChanged only logs.
 */
package com.biz.oversea.baselib.net;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.biz.oversea.baselib.log.LogUtils;

public class CustomNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final static String TAG = "CustomNetworkCallback";

    /**
     * -1 下次能力变化时需要通知	0 已通知
     */
    private int lastStatus = -1;


    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        NetNoticeCentre.getInstance().netChange();
        LogUtils.i(TAG,"onAvailable");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        NetNoticeCentre.getInstance().netChange();
        LogUtils.i(TAG,"onLost1");
        lastStatus=-1;
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        LogUtils.i(TAG,"onLosing2");
        lastStatus=-1;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // For example, onLost sets -1, so the next capability change notifies and sets 0, and the
        // ones after it only log.
        if (lastStatus==-1){
            NetNoticeCentre.getInstance().netChange();
            lastStatus=0;
        }
        LogUtils.i(TAG,"onCapabilitiesChanged");
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        LogUtils.i(TAG,"onLinkPropertiesChanged");
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        NetNoticeCentre.getInstance().netChange();
        LogUtils.i(TAG,"onUnavailable");
        lastStatus=-1;
    }
}
