package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity;
import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.databinding.ParticipantListItemBinding;
import de.gartania.share.mobile.databinding.TeamListItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.g_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * One list that mixes participants (UserEntity) and teams (TeamParticipantEntity), with the holder
 * chosen by view type.
 */
public final class ParticipantAndTeamListAdapter extends GenericAdapter<ParticipantAndTeamEntity> {
    public static final int PARTICIPANT = 0;
    public static final int TEAM = 1;
    public static final Companion Companion = new Companion((g_2)null);

    public int getItemViewType(int position) {
        if (this.getItem(position) instanceof UserEntity) {
            return PARTICIPANT;
        } else {
            // Any other entity gets -1. from() only tests for PARTICIPANT, so -1 is given a team
            // holder.
            return this.getItem(position) instanceof TeamParticipantEntity ? TEAM : -1;
        }
    }

    public ParticipantAndTeamListAdapter(List<? extends o0> viewModels, t lifecycleOwner, l_2<? super ParticipantAndTeamEntity, j0> onClickListener, l_2<? super ParticipantAndTeamEntity, Boolean> onLongClickListener) {
        super(viewModels, new ParticipantAndTeamListAdapter.ParticipantAndTeamListConfiguration(), lifecycleOwner, onClickListener, onLongClickListener, null, 32, null);
        m_2.g(viewModels, "viewModels");
    }

    // Default-argument constructor: set bits in mask replace the matching argument with null.
    public ParticipantAndTeamListAdapter(List viewModels, t lifecycleOwner, l_2 onClickListener, l_2 onLongClickListener, int mask, g_2 marker) {
        // Bit 1 is never checked, so viewModels is always passed through unchanged.
        this(viewModels, (mask & 2) != 0 ? null : lifecycleOwner, (mask & 4) != 0 ? null : onClickListener, (mask & 8) != 0 ? null : onLongClickListener);
    }

    /**
     * Binds one team row. A team that needs no view model keeps whatever an earlier bind set.
     */
    public static final class TeamViewHolder extends RecyclerView.e0 implements IShareViewHolder<TeamParticipantEntity> {
        private final TeamListItemBinding binding;

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final TeamParticipantEntity item, final l_2<? super TeamParticipantEntity, j0> onClickListener, l_2<? super TeamParticipantEntity, Boolean> onLongClickListener) {
            // The last ParticipantViewModel in the list wins. With none, the binding keeps the one
            // from an earlier bind.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof ParticipantViewModel) {
                    this.binding.setParticipantViewModel((ParticipantViewModel) viewModel);
                }
            }
            this.binding.setTeam(item);
            // Passes the owner on to the binding every bind. A null owner, for example from mask
            // bit 2, is passed as is.
            this.binding.setLifecycleOwner(lifecycleOwner);
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // A null listener makes clicks do nothing. The captured item is the one from
                    // this bind.
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            // Applies the new values immediately, so a recycled row does not show the previous
            // team.
            this.binding.executePendingBindings();
        }

        public final TeamListItemBinding getBinding() {
            return this.binding;
        }

        public TeamViewHolder(TeamListItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Same wiring as TeamViewHolder, but bound to a UserEntity.
     */
    public static final class ParticipantViewHolder extends RecyclerView.e0 implements IShareViewHolder<UserEntity> {
        private final ParticipantListItemBinding binding;

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final UserEntity item, final l_2<? super UserEntity, j0> onClickListener, l_2<? super UserEntity, Boolean> onLongClickListener) {
            // The last matching view model wins. With none, the previous one stays on the binding.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof ParticipantViewModel) {
                    this.binding.setParticipantViewModel((ParticipantViewModel) viewModel);
                }
            }
            this.binding.setUserEntity(item);
            this.binding.setLifecycleOwner(lifecycleOwner);
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            this.binding.executePendingBindings();
        }

        public final ParticipantListItemBinding getBinding() {
            return this.binding;
        }

        public ParticipantViewHolder(ParticipantListItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class ParticipantAndTeamListConfiguration extends GenericListConfiguration<ParticipantAndTeamEntity> {
        @Override
        public j_2.f_2<ParticipantAndTeamEntity> diffCallback() {
            return new j_2.f_2<ParticipantAndTeamEntity>() {
                @Override
                public boolean areItemsTheSame(ParticipantAndTeamEntity oldItem, ParticipantAndTeamEntity newItem) {
                    m_2.g(oldItem, "oldItem");
                    m_2.g(newItem, "newItem");

                    // A user and a team never match, even with equal ids. For example, user id 5
                    // and team id 5 are separate rows, because both type checks must pass before
                    // ids are compared.
                    return oldItem instanceof UserEntity && newItem instanceof UserEntity && ((UserEntity)oldItem).getId() == ((UserEntity)newItem).getId() ? true : oldItem instanceof TeamParticipantEntity && newItem instanceof TeamParticipantEntity && ((TeamParticipantEntity) oldItem).getTeamId() == ((TeamParticipantEntity) newItem).getTeamId();
                }

                @Override
                public boolean areContentsTheSame(ParticipantAndTeamEntity oldItem, ParticipantAndTeamEntity newItem) {
                    m_2.g(oldItem, "oldItem");
                    m_2.g(newItem, "newItem");
                    // Content is compared on the whole entity, whichever of the two types it is.
                    return m_2.c(oldItem, newItem);
                }
            };
        }

        @Override
        public RecyclerView.e0 from(ViewGroup parent, int viewType) {
            m_2.g(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.e0 holder;
            // Everything except PARTICIPANT gets the team layout, including the -1 that
            // getItemViewType returns for unknown entities.
            if (viewType != PARTICIPANT) {
                TeamListItemBinding binding = TeamListItemBinding.inflate(inflater, parent, false);
                m_2.f(binding, "TeamListItemBinding.infl…tInflater, parent, false)");
                holder = new TeamViewHolder(binding);
            } else {
                ParticipantListItemBinding binding = ParticipantListItemBinding.inflate(inflater, parent, false);
                m_2.f(binding, "ParticipantListItemBindi…tInflater, parent, false)");
                holder = new ParticipantViewHolder(binding);
            }

            return holder;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 constructorMarker) {
            this();
        }
    }
}
