package de.gartania.share.base.usecases

import androidx.paging.PagingSource

interface IPaginatedDBDataLoader<T : Any> {
    operator fun invoke(): PagingSource<Int, T>
}
