/*
 * Shows one mixed list of participants (UserEntity) and teams (TeamParticipantEntity) through a
 * single adapter. getItemViewType tags each item by its runtime type, and
 * ParticipantAndTeamListConfiguration.from turns that tag into the matching holder.
 * ParticipantViewHolder and TeamViewHolder then bind their item together with a
 * ParticipantViewModel taken from the shared view model list. The diff callback matches users by
 * id and teams by teamId, so a user and a team are never treated as the same row.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity;
import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.databinding.ParticipantListItemBinding;
import de.gartania.share.mobile.databinding.TeamListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParticipantAndTeamListAdapter extends GenericAdapter<ParticipantAndTeamEntity> {
    public static final int PARTICIPANT = 0;
    public static final int TEAM = 1;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * The type check tests UserEntity first. Any item that is neither a UserEntity nor a
     * TeamParticipantEntity gets -1, and from then builds a team row for it, because from tests
     * only for PARTICIPANT.
     */
    public int getItemViewType(int position) {
        if (this.getItem(position) instanceof UserEntity) {
            return PARTICIPANT;
        } else {
            return this.getItem(position) instanceof TeamParticipantEntity ? TEAM : -1;
        }
    }

    public ParticipantAndTeamListAdapter(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, Function1<? super ParticipantAndTeamEntity, Unit> onClickListener, Function1<? super ParticipantAndTeamEntity, Boolean> onLongClickListener) {
        // The base adapter gets a new ParticipantAndTeamListConfiguration, whose diffCallback and
        // from are defined below. The trailing null and 32 go straight to the superclass
        // constructor. Because super must run first, the null check on viewModels below runs only
        // after the base constructor has already received the list.
        super(viewModels, new ParticipantAndTeamListAdapter.ParticipantAndTeamListConfiguration(), lifecycleOwner, onClickListener, onLongClickListener, null, 32, null);
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
    }

    // Default-argument constructor: set bits in mask replace the matching argument with null.
    public ParticipantAndTeamListAdapter(List viewModels, LifecycleOwner lifecycleOwner, Function1 onClickListener, Function1 onLongClickListener, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) passes null for lifecycleOwner and onClickListener
        // and keeps onLongClickListener. Bit 1 is never tested, so viewModels is always passed
        // through.
        this(viewModels, (mask & 2) != 0 ? null : lifecycleOwner, (mask & 4) != 0 ? null : onClickListener, (mask & 8) != 0 ? null : onLongClickListener);
    }

    /**
     * Row for a TeamParticipantEntity. It is built for every view type except PARTICIPANT.
     */
    public static final class TeamViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<TeamParticipantEntity> {
        private final TeamListItemBinding binding;

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final TeamParticipantEntity item, final Function1<? super TeamParticipantEntity, Unit> onClickListener, Function1<? super TeamParticipantEntity, Boolean> onLongClickListener) {
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof ParticipantViewModel) {
                    this.binding.setParticipantViewModel((ParticipantViewModel) viewModel);
                }
            }
            this.binding.setTeam(item);
            // Giving the binding a lifecycle owner lets LiveData-backed expressions in the team
            // layout refresh while the owner is active. With null, the binding only shows values
            // present when the bindings run.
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

        public final TeamListItemBinding getBinding() {
            return this.binding;
        }

        public TeamViewHolder(TeamListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Row for a UserEntity, created only when viewType equals PARTICIPANT (0). Its bind follows
     * the same order as the team holder: view model, item, lifecycle owner, click handler, then an
     * immediate binding pass.
     */
    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<UserEntity> {
        private final ParticipantListItemBinding binding;

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final UserEntity item, final Function1<? super UserEntity, Unit> onClickListener, Function1<? super UserEntity, Boolean> onLongClickListener) {
            for (ViewModel viewModel : viewModels) {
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
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class ParticipantAndTeamListConfiguration extends GenericListConfiguration<ParticipantAndTeamEntity> {
        @Override
        public DiffUtil.ItemCallback<ParticipantAndTeamEntity> diffCallback() {
            return new DiffUtil.ItemCallback<ParticipantAndTeamEntity>() {
                @Override
                public boolean areItemsTheSame(ParticipantAndTeamEntity oldItem, ParticipantAndTeamEntity newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    // Items of different kinds never match. For example, a UserEntity with id 5
                    // and a TeamParticipantEntity with teamId 5 give false, because each branch
                    // requires both items to be the same subtype.
                    return oldItem instanceof UserEntity && newItem instanceof UserEntity && ((UserEntity)oldItem).getId() == ((UserEntity)newItem).getId() ? true : oldItem instanceof TeamParticipantEntity && newItem instanceof TeamParticipantEntity && ((TeamParticipantEntity) oldItem).getTeamId() == ((TeamParticipantEntity) newItem).getTeamId();
                }

                @Override
                public boolean areContentsTheSame(ParticipantAndTeamEntity oldItem, ParticipantAndTeamEntity newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            };
        }

        @Override
        public RecyclerView.ViewHolder from(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder holder;
            // Any viewType other than 0 inflates the team layout, which includes TEAM (1) and the
            // -1 from getItemViewType.
            if (viewType != PARTICIPANT) {
                TeamListItemBinding binding = TeamListItemBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "TeamListItemBinding.infl…tInflater, parent, false)");
                holder = new TeamViewHolder(binding);
            } else {
                ParticipantListItemBinding binding = ParticipantListItemBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "ParticipantListItemBindi…tInflater, parent, false)");
                holder = new ParticipantViewHolder(binding);
            }

            return holder;
        }
    }

    /**
     * Holds no state; the public constructor taking the marker only delegates to the private one.
     * PARTICIPANT and TEAM are constants on the outer class, not on this object.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
