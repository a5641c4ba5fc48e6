/*
 * Pairs a start time string with total and missed bulletin counts.
 */
package com.valratra.n18file.hyperlocal.model

data class BulletinNodeModel(
        val missed_bulletin: Int,
        val start_time: String,
        val total_bulletin: Int
)
