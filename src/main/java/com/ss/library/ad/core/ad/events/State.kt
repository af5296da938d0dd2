/*
 * Events a loader emits; BaseLoader's map keeps at most one action per state.
 */
package com.ss.library.ad.core.ad.events

enum class State {
    LOADED,
    LOAD_ERROR,
    DISMISS,
    SHOW_ERROR,
    REWARDED
}
