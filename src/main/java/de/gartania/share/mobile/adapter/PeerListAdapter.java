/*
 * Shows call peers as small video thumbnails in a list, following the same flow as the grid
 * adapter but with PeerviewSmallBinding. setPeers appends peers by user id into an adapter-owned
 * list that onBindViewHolder reads by position. Each holder initialises its SurfaceViewRenderer
 * once with the EGL context from CallViewModel. A leave-call event clears and releases that
 * renderer and resets the flag so a later bind initialises it again.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.databinding.PeerviewSmallBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class PeerListAdapter extends RecyclerView.Adapter<PeerListAdapter.PeerItemListViewHolder> {
    private final CallViewModel callViewModel;
    private final MenuViewModelRight menuViewModelRight;
    private final LifecycleOwner lifecycleOwner;
    private final Function1<? super PeerViewModel, Unit> onClickListener;

    /**
     * Only grows: setPeers adds entries and nothing here removes or reorders them.
     */
    private final ArrayList<PeerViewModel> adapterPeers = new ArrayList<>();

    public PeerListAdapter(CallViewModel callViewModel, MenuViewModelRight menuViewModelRight, LifecycleOwner lifecycleOwner,
            Function1<? super PeerViewModel, Unit> onClickListener) {
        this.callViewModel = callViewModel;
        this.menuViewModelRight = menuViewModelRight;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = onClickListener;
    }

    public final MenuViewModelRight getMenuViewModelRight() {
        return menuViewModelRight;
    }

    @Override
    public int getItemCount() {
        return adapterPeers.size();
    }

    @Override
    public void onBindViewHolder(PeerItemListViewHolder holder, int position) {
        PeerViewModel peerViewModel = adapterPeers.get(position);
        // Unlike the grid adapter, bind takes no MenuViewModelRight; the holder uses the one from
        // its constructor.
        holder.bind(callViewModel, peerViewModel, onClickListener);
    }

    @Override
    public PeerItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PeerviewSmallBinding binding = PeerviewSmallBinding.inflate(inflater, parent, false);

        return new PeerItemListViewHolder(binding, lifecycleOwner, callViewModel,
                menuViewModelRight);
    }

    // Appends only peers whose user id is not in the list yet
    public final void setPeers(List<PeerViewModel> peers) {
        for (PeerViewModel peerViewModel : peers) {
            boolean found = false;
            for (PeerViewModel it : adapterPeers) {
                // Peers are matched by getUserId with ==; an incoming peer whose id is already
                // listed, including one repeated earlier in the same call, is skipped.
                if (peerViewModel.getUserId() == it.getUserId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                adapterPeers.add(peerViewModel);
                // The appended peer is the last item, so its index is the new size minus one, e.g.
                // with 3 peers shown the fourth goes to index 3.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    public static final class PeerItemListViewHolder extends RecyclerView.ViewHolder {
        private final PeerviewSmallBinding binding;
        private final LifecycleOwner lifecycleOwner;
        private final CallViewModel callViewModel;
        private final MenuViewModelRight menuViewModelRight;
        /**
         * Set by bind after initializeRenderer and cleared by the leave-call observer, so init
         * runs once per holder between releases.
         */
        private boolean rendererInitialized = false;

        public PeerItemListViewHolder(PeerviewSmallBinding binding,
                LifecycleOwner lifecycleOwner,
                CallViewModel callViewModel,
                MenuViewModelRight menuViewModelRight) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
            this.callViewModel = callViewModel;
            this.menuViewModelRight = menuViewModelRight;
        }

        private void initializeRenderer(SurfaceViewRenderer renderer) {
            // Z-order and bringToFront act on binding.svrPeer, which is the same view bind passes
            // in as renderer.
            binding.svrPeer.setZOrderMediaOverlay(true);
            binding.svrPeer.bringToFront();
            renderer.setMirror(false);
            renderer.setKeepScreenOn(true);
            // Renders at most 15 frames per second, half the grid tile's rate.
            renderer.setFpsReduction(15F);
            // Uses the EGL context shared through CallViewModel; null means no renderer event
            // listener is registered.
            renderer.init(callViewModel.getEglBase().getEglBaseContext(), null);
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            renderer.setEnableHardwareScaler(true);
        }

        public final void bind(CallViewModel viewModel, PeerViewModel peerViewModel,
                Function1<? super PeerViewModel, Unit> clickListener) {
            this.binding.setCallViewModel(viewModel);
            this.binding.setPeerViewModel(peerViewModel);
            this.binding.setMenuViewModelRight(menuViewModelRight);
            this.binding.setLifecycleOwner(lifecycleOwner);
            if (!rendererInitialized) {
                this.initializeRenderer(binding.svrPeer);
                rendererInitialized = true;
            }
            // Leaving the call clears the last frame and frees the renderer, then resets the flag
            // so the next bind initialises it again.
            viewModel.getLeaveCallEvent().observe(lifecycleOwner, event -> {
                binding.svrPeer.clearImage();
                binding.svrPeer.release();
                rendererInitialized = false;
            });
            this.binding.getRoot().setOnClickListener(view -> clickListener.invoke(peerViewModel));
            // Pushes the new peer into the views immediately so a recycled thumbnail does not
            // flash the previous peer.
            this.binding.executePendingBindings();
        }

        public final PeerviewSmallBinding getBinding() {
            return binding;
        }

        public final CallViewModel getCallViewModel() {
            return callViewModel;
        }

        public final LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }

        public final MenuViewModelRight getMenuViewModelRight() {
            return menuViewModelRight;
        }
    }

}
