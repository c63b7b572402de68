/*
 * Names the two balance kinds, coin and rose, as string keys.
 */
package com.biz.oversea.baselib.constant

class BalanceTypeConstant {
    companion object {
        const val coin = "coin"
        const val rose = "rose"
    }

}
