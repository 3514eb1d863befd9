package de.gartania.share.base.viewmodel

import e.b.a.c.a

class PeerViewModelIsMainPeer(
    private val userId: Int
) : a<PeerViewModel, Boolean> {
    /**
     * A null input gives false, since its null user id never equals an Int.
     */
    override fun apply(input: PeerViewModel?): Boolean {
        return input?.userId == userId
    }
}
