/*
 * Builds a product's participant list for display: experts first, then by lowercased list name,
 * filtered by the viewer's user type and a case-insensitive search word.
 */
package de.gartania.share.base.viewmodel

import androidx.arch.core.util.Function
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.UserEntity

class ParticipantFilter(val source: ProductParticipantListSource, val searchWord: String) :
    Function<ProductEntity?, List<ParticipantEntity>?> {

    /**
     * A null product or user list yields null; the filter throws if the session has no self user.
     */
    override fun apply(entity: ProductEntity?): List<ParticipantEntity>? = entity?.associatedUsers?.sortedWith(
        compareBy(ParticipantSortKeyFirst, ParticipantSortKeySecond)
    )?.filter {
        // Non-internal users only see expert participants
        source.viewModel.sessionManager.self!!.userType == UserEntity.UserType.INTERNAL || it.expert ?: false
    }?.filter {
        searchWord.isEmpty() || it.user.usernameForList.contains(searchWord, ignoreCase = true)
    }
}

/** Experts come first. */
internal object ParticipantSortKeyFirst : (ParticipantEntity) -> Comparable<*>? {
    /**
     * False sorts before true, so experts (key false) come first; a null flag ranks as non-expert.
     */
    override fun invoke(participant: ParticipantEntity): Comparable<*> = participant.expert != true
}

/** Then by name as listed. */
internal object ParticipantSortKeySecond : (ParticipantEntity) -> Comparable<*>? {
    override fun invoke(participant: ParticipantEntity): Comparable<*> = participant.user.usernameForList.lowercase()
}
