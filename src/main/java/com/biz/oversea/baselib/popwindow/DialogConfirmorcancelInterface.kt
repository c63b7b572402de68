/*
 * Callback contract a popup uses to report confirm or cancel taps.
 */
package com.biz.oversea.baselib.popwindow

interface DialogConfirmorcancelInterface<T> {
   fun onconfirmClick(dialog: T, dataobj: Any?)
   fun onCancelClick(dialog: T)
}
