/*
 * Callback that AdItem.load reports to; BaseLoader answers a failure by trying the next unit.
 */
package com.ss.library.ad.core.ad.listener

interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: Exception)
}
