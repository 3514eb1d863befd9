/*
 * Shows call participants as rows, one per CallParticipantEntity in a list the caller supplies
 * through setParticipants. Each row binds the shared AuthViewModel and the participant's user, and
 * its cancel button hands that participant back to the callback given to the constructor.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.CallParticipantEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.databinding.ParticipantListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ParticipantsListAdapter extends RecyclerView.Adapter<ParticipantsListAdapter.CreateCallUserViewHolder> {
    private final AuthViewModel authViewModel;
    private final Function1<? super CallParticipantEntity, Unit> onCancelButtonClick;
    /**
     * Stays null until setParticipants runs, so the list must be set before the RecyclerView asks
     * for a count.
     */
    private ArrayList<CallParticipantEntity> participants;

    public ParticipantsListAdapter(AuthViewModel authViewModel,
            Function1<? super CallParticipantEntity, Unit> onCancelButtonClick) {
        this.authViewModel = authViewModel;
        this.onCancelButtonClick = onCancelButtonClick;
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    @Override
    public void onBindViewHolder(CreateCallUserViewHolder holder, int position) {
        holder.bind(authViewModel, participants.get(position), onCancelButtonClick);
    }

    @Override
    public CreateCallUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ParticipantListItemBinding binding = ParticipantListItemBinding.inflate(inflater, parent, false);

        return new CreateCallUserViewHolder(binding);
    }

    public static final class CreateCallUserViewHolder extends RecyclerView.ViewHolder {
        private final ParticipantListItemBinding binding;

        public CreateCallUserViewHolder(ParticipantListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AuthViewModel viewModel, CallParticipantEntity item,
                Function1<? super CallParticipantEntity, Unit> onCancelClick) {
            binding.setAuthViewModel(viewModel);
            binding.setUserEntity(item.getUser());
            // The lambda captures this row's item, so a recycled holder reports the participant
            // from its latest bind.
            binding.ibCancel.setOnClickListener(view -> onCancelClick.invoke(item));
            // Applies the bound values now rather than on the next frame, so a reused row does not
            // briefly show the previous participant.
            binding.executePendingBindings();
        }

        public final ParticipantListItemBinding getBinding() {
            return binding;
        }
    }

    public final void setParticipants(ArrayList<CallParticipantEntity> participants) {
        // Keeps the caller's list itself, not a copy, and then redraws every row because no
        // per-item change is computed.
        this.participants = participants;
        notifyDataSetChanged();
    }
}
