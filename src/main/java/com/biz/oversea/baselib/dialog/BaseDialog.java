/*
 * Holds the window animation style resources for the dialogs. AnimStyle's constants are meant to
 * be passed wherever a window animation style resource id is expected.
 */
package com.biz.oversea.baselib.dialog;

import com.biz.oversea.baselib.R;

/**
 * Window animations shared by the dialog bases.
 */
public class BaseDialog {

    public static final class AnimStyle {
        public static final int DEFAULT = R.style.DialogScaleAnim;
        public static final int IOS = R.style.DialogIOSAnim;
        public static final int TOP = R.style.DialogTopAnim;
        public static final int BOTTOM = R.style.DialogBottomAnim;
        public static final int LEFT = R.style.DialogLeftAnim;
        public static final int RIGHT = R.style.DialogRightAnim;

        /**
         * No instances are made; only the constants are used.
         */
        private AnimStyle() {
        }
    }
}
