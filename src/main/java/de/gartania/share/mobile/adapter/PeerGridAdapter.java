/*
 * Shows call peers in a grid of large video tiles, each bound to a PeerViewModel plus the shared
 * CallViewModel and MenuViewModelRight. setPeers grows an internal list that onBindViewHolder
 * reads by position. Each view holder sets up its SurfaceViewRenderer with the EGL context from
 * CallViewModel on its first bind. When the call's leave event fires, the holder clears and
 * releases the renderer and marks it uninitialised, so a later bind sets it up again; clicking a
 * tile passes its peer to the constructor's callback.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.databinding.PeerviewBigBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class PeerGridAdapter extends RecyclerView.Adapter<PeerGridAdapter.PeerItemGridViewHolder> {
    private final CallViewModel callViewModel;
    private final MenuViewModelRight menuViewModelRight;
    private final LifecycleOwner lifecycleOwner;
    private final Function1<? super PeerViewModel, Unit> onClickListener;

    /**
     * Owned by the adapter and only appended to; peers missing from a later setPeers call stay in
     * it.
     */
    private final ArrayList<PeerViewModel> adapterPeers = new ArrayList<>();

    public PeerGridAdapter(CallViewModel callViewModel, MenuViewModelRight menuViewModelRight, LifecycleOwner lifecycleOwner,
            Function1<? super PeerViewModel, Unit> onClickListener) {
        this.callViewModel = callViewModel;
        this.menuViewModelRight = menuViewModelRight;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return adapterPeers.size();
    }

    @Override
    public void onBindViewHolder(PeerItemGridViewHolder holder, int position) {
        PeerViewModel peerViewModel = adapterPeers.get(position);
        holder.bind(callViewModel, peerViewModel, menuViewModelRight, onClickListener);
    }

    @Override
    public PeerItemGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PeerviewBigBinding binding = PeerviewBigBinding.inflate(inflater, parent, false);

        return new PeerItemGridViewHolder(binding, lifecycleOwner, callViewModel, menuViewModelRight);
    }

    // Appends only peers whose user id is not in the list yet
    public final void setPeers(List<PeerViewModel> peers) {
        for (PeerViewModel peerViewModel : peers) {
            boolean found = false;
            for (PeerViewModel it : adapterPeers) {
                // Linear scan, so each call costs peers times adapterPeers comparisons; a
                // duplicate inside the same peers list is also skipped because its first copy has
                // been added by then.
                if (peerViewModel.getUserId() == it.getUserId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                adapterPeers.add(peerViewModel);
                // After the add, the new peer sits at size minus one, e.g. with two peers shown
                // the third is inserted at index 2.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    public static final class PeerItemGridViewHolder extends RecyclerView.ViewHolder {
        private final PeerviewBigBinding binding;
        private final LifecycleOwner lifecycleOwner;
        private final CallViewModel callViewModel;
        /**
         * Tracks whether peerviewBigSvrPeer holds an initialised renderer, so init runs once per
         * holder until a leave event releases it.
         */
        private boolean rendererInitialized;

        public PeerItemGridViewHolder(PeerviewBigBinding binding, LifecycleOwner lifecycleOwner,
                CallViewModel callViewModel,
                MenuViewModelRight menuViewModelRight) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
            this.callViewModel = callViewModel;
        }

        private void initializeRenderer(SurfaceViewRenderer renderer) {
            // Both z-order calls and bringToFront push the video surface above the rest of the
            // tile's layout.
            renderer.setZOrderMediaOverlay(true);
            renderer.setZOrderOnTop(true);
            renderer.bringToFront();
            renderer.setMirror(false);
            renderer.setKeepScreenOn(true);
            // Limits rendering to at most 30 frames per second; the small list view uses 15.
            renderer.setFpsReduction(30F);
            // Needs the EGL context shared through CallViewModel; the null argument registers no
            // renderer event listener.
            renderer.init(callViewModel.getEglBase().getEglBaseContext(), null);
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            renderer.setEnableHardwareScaler(true);
        }

        public final void bind(CallViewModel viewModel, PeerViewModel peerViewModel,
                MenuViewModelRight menuViewModelRight, Function1<? super PeerViewModel, Unit> clickListener) {
            this.binding.setCallViewModel(viewModel);
            this.binding.setPeerViewModel(peerViewModel);
            this.binding.setMenuViewModelRight(menuViewModelRight);
            this.binding.setLifecycleOwner(lifecycleOwner);
            // On leaving the call the renderer is cleared and released, and resetting the flag
            // lets the next bind call initializeRenderer again.
            viewModel.getLeaveCallEvent().observe(lifecycleOwner, event -> {
                binding.peerviewBigSvrPeer.clearImage();
                binding.peerviewBigSvrPeer.release();
                rendererInitialized = false;
            });
            if (!rendererInitialized) {
                this.initializeRenderer(binding.peerviewBigSvrPeer);
                rendererInitialized = true;
            }
            this.binding.getRoot().setOnClickListener(view -> clickListener.invoke(peerViewModel));
            // Forces the bound values into the views now so a recycled tile does not show the
            // previous peer for a frame.
            this.binding.executePendingBindings();
        }

        public final PeerviewBigBinding getBinding() {
            return binding;
        }

        public final CallViewModel getCallViewModel() {
            return callViewModel;
        }

        public final LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }
    }

}
