package de.gartania.share.base.pagination;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.data.model.Page;

import j.o0.d_2;

public interface IPageDataLoader<T> {
    /**
     * Loads one page, chosen by step and pageSize, and delivers it wrapped in an Either.
     */
    Object loadData(int step, int pageSize, d_2<? super Either<Page<T>>> continuation);
}
