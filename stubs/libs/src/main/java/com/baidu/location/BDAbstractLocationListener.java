// Stand-in for Baidu Location's com.baidu.location.BDAbstractLocationListener (not served here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Diagnostic notes from the client; the stand-in sends none. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
