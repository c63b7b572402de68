// Stand-in for Baidu Location's com.baidu.location.LocationClientOption (not served here). The
// stand-in client makes no fix, so the options are accepted and change nothing.
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setOpenAutoNotifyMode() {
    }
}
