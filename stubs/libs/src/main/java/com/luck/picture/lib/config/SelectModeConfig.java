// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectModeConfig (library not served
// here).
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    /** At most one item is returned. */
    public static final int SINGLE = 1;
    /** Up to the maximum set with setMaxSelectNum is returned. */
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
