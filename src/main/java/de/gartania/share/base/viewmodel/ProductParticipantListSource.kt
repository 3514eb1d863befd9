/*
 * Maps the product LiveData to a participant list filtered by the given search word, creating a
 * new mapped LiveData and ParticipantFilter on each call.
 */
package de.gartania.share.base.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import de.gartania.share.base.data.room.entity.ParticipantEntity

class ProductParticipantListSource(val viewModel: ProductsViewModel) :
    Function<String, LiveData<List<ParticipantEntity>?>> {
    override fun apply(searchWord: String): LiveData<List<ParticipantEntity>?> {
        return viewModel.productEntity.map(ParticipantFilter(this, searchWord)::apply)
    }
}
