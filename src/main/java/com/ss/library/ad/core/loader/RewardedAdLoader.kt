/*
 * Loads rewarded ads through BaseLoader and shows the loaded one, turning its show callbacks into
 * REWARDED, DISMISS or SHOW_ERROR events. A flag set by the reward callback decides, when the ad
 * closes, which of the first two is emitted.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.util.Log
import com.ss.library.ad.core.ad.RewardedAdItem
import com.ss.library.ad.core.ad.events.EventAction
import com.ss.library.ad.core.ad.events.State
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener

class RewardedAdLoader : BaseLoader<RewardedAdItem<*>> {
    private var isReceiveReward = false

    constructor() : super()

    constructor(vararg ads: RewardedAdItem<*>) : super(*ads)

    fun onReward(action: EventAction) {
        this.events[State.REWARDED] = action
    }

    override fun load(context: Context, ads: List<RewardedAdItem<*>>) {
        // Cleared so a reward from an earlier ad cannot turn the next close into REWARDED.
        isReceiveReward = false
        super.load(context, ads)
    }

    fun show(context: Context) {
        // When no ad is loaded, nothing is shown and no event fires.
        getLoadedAdItem()?.show(context, object : AdRewardedShowListener {
            override fun onReward() {
                isReceiveReward = true
            }

            override fun onAdClosed() {
                if (!isReceiveReward) {
                    emitEvent(State.DISMISS)
                } else {
                    emitEvent(State.REWARDED)
                }
            }

            override fun onAdFailedToShow(error: Exception) {
                Log.e(tag, "Failed to load rewarded ad", error)
                emitEvent(State.SHOW_ERROR)
            }

        })
    }

}
