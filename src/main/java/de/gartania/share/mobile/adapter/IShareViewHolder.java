package de.gartania.share.mobile.adapter;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;

import j.j0;
import j.r0.c.l_2;

import java.util.List;

/**
 * Holders pick the view models they need out of viewModels by their type.
 */
public interface IShareViewHolder<T> {
    void bind(List<? extends o0> viewModels, t lifecycleOwner, T item,
              l_2<? super T, j0> onClickListener,
              l_2<? super T, Boolean> onLongClickListener);
}
