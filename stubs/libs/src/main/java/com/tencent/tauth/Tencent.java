// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (not served here). QQ sign-in and sharing
// are unavailable, so the privacy consent is accepted and nothing else happens.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
