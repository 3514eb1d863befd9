/*
 * Declares a suspend-style loader that fetches one page of items at a given step and page size,
 * returning an Either-wrapped Page.
 */
package de.gartania.share.base.pagination;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.data.model.Page;

import kotlin.coroutines.Continuation;

public interface IPageDataLoader<T> {
    Object loadData(int step, int pageSize, Continuation<? super Either<Page<T>>> continuation);
}
