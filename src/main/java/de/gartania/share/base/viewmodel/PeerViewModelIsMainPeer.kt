/*
 * Predicate that is true when a PeerViewModel's userId equals the given id; a null input gives
 * false.
 */
package de.gartania.share.base.viewmodel

import androidx.arch.core.util.Function

class PeerViewModelIsMainPeer(
    private val userId: Int
) : Function<PeerViewModel, Boolean> {
    override fun apply(input: PeerViewModel?): Boolean {
        return input?.userId == userId
    }
}
