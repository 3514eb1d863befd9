package de.gartania.share.mobile.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;

import e.o.n0;

import j.j0;
import j.r0.c.a;
import j.r0.c.l_2;
import j.r0.d.g_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * List adapter whose row creation and diff rules both come from one GenericListConfiguration. The
 * view models and listeners are passed unchanged to every holder on bind.
 */
public class GenericAdapter<T> extends n0<T, RecyclerView.e0> {
    private final List<o0> viewModels;
    private GenericListConfiguration<T> diffCallback;
    private t lifecycleOwner;
    private l_2<? super T, j0> onClickListener;
    private l_2<? super T, Boolean> onLongClickListener;
    private a<j0> submitListCallback;

    public GenericAdapter(List<? extends o0> viewModels, GenericListConfiguration<T> diffCallback, t lifecycleOwner, l_2<? super T, j0> onClickListener, l_2<? super T, Boolean> onLongClickListener, a<j0> submitListCallback) {
        super(diffCallback.diffCallback(), null, null, 6, null);
        m_2.g(viewModels, "viewModels");
        m_2.g(diffCallback, "diffCallback");
        m_2.g(submitListCallback, "submitListCallback");
        this.viewModels = (List<o0>) viewModels;
        this.diffCallback = diffCallback;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
        this.submitListCallback = submitListCallback;
    }

    // Replaces the arguments whose bits are set in mask with their defaults.
    public GenericAdapter(List viewModels, GenericListConfiguration diffCallback, t lifecycleOwner, l_2 onClickListener, l_2 onLongClickListener, a submitListCallback, int mask, g_2 marker) {
        // Bits 1 and 2 are never read because viewModels and diffCallback have no default. For
        // example, mask 36 (4 + 32) gives a null lifecycleOwner and a do-nothing
        // submitListCallback but keeps both listeners.
        this(viewModels, diffCallback,
                (mask & 4) != 0 ? null : lifecycleOwner,
                (mask & 8) != 0 ? null : onClickListener,
                (mask & 16) != 0 ? null : onLongClickListener,
                (mask & 32) != 0 ? () -> j0.a : submitListCallback);
    }

    public GenericListConfiguration<T> getDiffCallback() {
        return this.diffCallback;
    }

    /**
     * The diff rules were taken from the configuration once, in the constructor, so a
     * configuration set here only changes how later holders are created.
     */
    public void setDiffCallback(GenericListConfiguration<T> diffCallback) {
        m_2.g(diffCallback, "<set-?>");
        this.diffCallback = diffCallback;
    }

    public t getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public void setLifecycleOwner(t lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public l_2<T, j0> getOnClickListener() {
        return (l_2<T, j0>)this.onClickListener;
    }

    public void setOnClickListener(l_2<? super T, j0> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public l_2<T, Boolean> getOnLongClickListener() {
        return (l_2<T, Boolean>)this.onLongClickListener;
    }

    public void setOnLongClickListener(l_2<? super T, Boolean> onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public a<j0> getSubmitListCallback() {
        return this.submitListCallback;
    }

    public void setSubmitListCallback(a<j0> submitListCallback) {
        m_2.g(submitListCallback, "<set-?>");
        this.submitListCallback = submitListCallback;
    }

    public void onBindViewHolder(RecyclerView.e0 holder, int position) {
        m_2.g(holder, "holder");
        T item = this.getItem(position);
        // A null item is not bound, so the holder keeps showing what it last held. Every holder
        // made by the configuration's from() must implement IShareViewHolder, or this cast throws
        // ClassCastException.
        if (item != null) {
            ((IShareViewHolder)holder).bind(
                    this.viewModels,
                    this.getLifecycleOwner(),
                    item,
                    this.getOnClickListener(),
                    this.getOnLongClickListener());
        }

    }

    public RecyclerView.e0 onCreateViewHolder(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        return this.getDiffCallback().from(parent, viewType);
    }
}
