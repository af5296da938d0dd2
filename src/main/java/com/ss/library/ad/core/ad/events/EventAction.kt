/*
 * Single-method callback that BaseLoader runs when a State is emitted.
 */
package com.ss.library.ad.core.ad.events

fun interface EventAction {
    fun onAction()
}
