package app.navigation

import ev.n_2
import t4.d0_2
import t4.e0_2

/**
 * Returns `true` if this destination or one of its parents has the given [destinationId].
 *
 * @param destinationId destination id that the destinations will be compared to
 */
fun e0_2.hasDestinationWithId(destinationId: Int) =
    n_2.f(d0_2.a, this).any { it.q == destinationId }
