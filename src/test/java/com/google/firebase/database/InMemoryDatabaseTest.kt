package com.google.firebase.database

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Realtime Database stand-in: writes, ordered reads, value listeners and removal. */
@RunWith(RobolectricTestRunner::class)
class InMemoryDatabaseTest {
    class Episode { var title = "Pilot"; var progress = 7; var isLastWatched = true }

    @Test
    fun writesReachListenersOnTheMainThreadInOrder() {
        val recent = FirebaseDatabase.getInstance().reference.child("user1/recent")
        val seen = ArrayList<DataSnapshot>()
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { seen.add(snapshot) }
            override fun onCancelled(error: DatabaseError) {}
        }
        recent.orderByChild("time").addValueEventListener(listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(seen.single().exists())

        var completed = false
        recent.updateChildren(mapOf("10" to mapOf("time" to 30), "9" to mapOf("time" to 20))) { error, ref: DatabaseReference? ->
            completed = error == null && ref != null
        }
        val task = recent.child("9/episode").updateChildren(mapOf("e1" to Episode()))
        assertEquals(1, seen.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(completed && task.isSuccessful)
        assertEquals(3, seen.size)
        assertEquals(listOf("9", "10"), seen[2].children.map { it.key })
        assertEquals(30L, seen[2].child("10").child("time").value)
        assertEquals(mapOf("title" to "Pilot", "progress" to 7L, "lastWatched" to true),
            seen[2].child("9/episode/e1").value)

        recent.child("10").updateChildren(mapOf("time" to 30L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, seen.size)

        recent.child("10").removeValue()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("9"), seen[3].children.map { it.key })

        recent.removeEventListener(listener)
        recent.removeValue()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, seen.size)
        assertFalse(seen[3].child("10").exists())
    }
}
