/*
 * Runs ExampleActivity through creation in Robolectric and checks that the on-screen headline
 * comes from the "house" ad.
 */
package com.ss.library.ad.core.example

import android.widget.TextView
import com.ss.library.ad.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExampleActivityTest {

    @Test
    fun showsTheSecondItemsNativeAdInTheDefaultLayout() {
        // setup() drives the activity through onCreate, so load and setContentView have already
        // happened when get() returns.
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        assertEquals("Our own app", activity.findViewById<TextView>(R.id.textHeadline).text.toString())
    }
}
