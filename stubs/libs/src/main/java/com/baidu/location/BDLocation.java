// Stand-in for Baidu Location's com.baidu.location.BDLocation (not served here): one location
// report. The stand-in client only ever reports "no fix", so every address field is null; the
// constructor is protected so that a test can report a located address through a subclass.
package com.baidu.location;

public class BDLocation {
    /** Location type of a report for which no position could be made. */
    public static final int TYPE_NO_FIX = 62;

    private final int locType;

    protected BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getTown() {
        return null;
    }
}
