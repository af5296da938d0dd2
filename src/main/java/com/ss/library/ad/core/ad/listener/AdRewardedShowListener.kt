/*
 * Show callback for rewarded ads that adds a reward notification to close and failure.
 */
package com.ss.library.ad.core.ad.listener

interface AdRewardedShowListener : AdShowListener {
    fun onReward()
}
