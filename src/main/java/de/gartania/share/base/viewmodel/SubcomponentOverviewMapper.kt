/*
 * Flattens a subcomponent into one list: the subcomponent itself, then its documents; null input
 * gives an empty list, null documents just the subcomponent.
 */
package de.gartania.share.base.viewmodel

import androidx.arch.core.util.Function
import de.gartania.share.base.data.room.entity.SubcomponentEntity

object SubcomponentOverviewMapper : Function<SubcomponentEntity?, ArrayList<Any>> {
    override fun apply(entity: SubcomponentEntity?): ArrayList<Any> =
        ArrayList<Any>().also { list -> entity?.let {
            list.add(entity)
            entity.documents?.let { list.addAll(it) }
        }}
}
