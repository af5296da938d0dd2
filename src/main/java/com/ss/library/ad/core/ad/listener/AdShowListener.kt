/*
 * Outcome of showing an ad; InterstitialAdLoader maps these to the DISMISS and SHOW_ERROR events.
 */
package com.ss.library.ad.core.ad.listener

interface AdShowListener {
    fun onAdClosed()
    fun onAdFailedToShow(error: Exception)
}
