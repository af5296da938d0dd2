/*
 * Checks how RewardedAdLoader turns a show into reward, dismiss or failure callbacks. Rewarded
 * either fails to show or closes, first granting a reward when rewards is set. The test can change
 * rewards between loads. log records which callbacks fired and in what order.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import com.ss.library.ad.core.ad.RewardedAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RewardedAdLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<String>()

    private inner class Rewarded(var rewards: Boolean = false, val showFails: Boolean = false) :
        RewardedAdItem<String>("a") {
        override fun load(context: Context, listener: AdLoadListener) {
            ad = id
            listener.onAdLoaded()
        }

        override fun show(context: Context, listener: AdRewardedShowListener) {
            // Returning here means a failed show never grants a reward and never closes.
            if (showFails) return listener.onAdFailedToShow(Exception(id))
            if (rewards) listener.onReward()
            listener.onAdClosed()
        }
    }

    private fun loader(ad: Rewarded) = RewardedAdLoader(ad).apply {
        onReward { log += "reward" }
        onAdDismiss { log += "dismiss" }
        onAdFailedToShow { log += "show error" }
    }

    @Test
    fun closeAfterRewardEmitsRewardAndANewLoadForgetsIt() {
        val ad = Rewarded(rewards = true)
        val loader = loader(ad)
        loader.load(context)
        loader.show(context)
        // First show: onReward then close gives only "reward", with no "dismiss". After the reload
        // the earlier reward is forgotten, so the second show, with no reward, gives only
        // "dismiss".
        ad.rewards = false
        loader.load(context)
        loader.show(context)
        assertEquals(listOf("reward", "dismiss"), log)
    }

    @Test
    fun showDoesNothingUnloadedAndEmitsFailedToShowOnFailure() {
        val loader = loader(Rewarded(showFails = true))
        loader.show(context)
        // Show before any load fires nothing.
        assertEquals(emptyList<String>(), log)
        loader.load(context)
        loader.show(context)
        // A failed show gives "show error" and neither "reward" nor "dismiss".
        assertEquals(listOf("show error"), log)
    }
}
