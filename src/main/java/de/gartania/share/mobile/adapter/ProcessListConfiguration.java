/*
 * Supplies the list adapter with a view-holder factory and a diff callback for case process rows,
 * and lets each row's status and assignee be edited in place. from inflates a ProcessItemBinding
 * and hands the shared FragmentManager to every ProcessViewHolder. bind fills the holder with the
 * CasesViewModel found among the given view models and with the row's process. Clicking the status
 * or the assignee opens a dialog on that FragmentManager. The dialog's callback writes the choice
 * into the bound process, then passes it to the view model's API update and then to its database
 * update, so bind must have run before any click.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.data.room.entity.CaseProcessEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.databinding.ProcessItemBinding;
import de.gartania.share.mobile.fragments.content.ListDialog;
import de.gartania.share.mobile.fragments.content.SelectFromCaseParticipantsDialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

public final class ProcessListConfiguration extends GenericListConfiguration<CaseProcessEntity> {

    /**
     * Used only to pass on to each view holder, which shows its status and assignee dialogs
     * through it.
     */
    private final FragmentManager fragmentManager;

    public ProcessListConfiguration(FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public static final class ProcessViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<CaseProcessEntity> {

        private final ProcessItemBinding binding;
        private final FragmentManager fragmentManager;

        public ProcessViewHolder(ProcessItemBinding binding, FragmentManager fragmentManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.fragmentManager = fragmentManager;
        }

        public final ProcessItemBinding getBinding() {
            return binding;
        }

        public final FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, CaseProcessEntity item, Function1<? super CaseProcessEntity, Unit> onClickListener, Function1<? super CaseProcessEntity, Boolean> onLongClickListener) {

            // Each CasesViewModel in the list is set in turn, so if several are passed the last
            // one wins. With none, the setter is not called, and the dialog callbacks skip their
            // updates if the binding holds no view model.
            for (ViewModel vm : viewModels) {
                if (vm instanceof CasesViewModel) {
                    binding.setCasesViewModel((CasesViewModel) vm);
                }
            }

            binding.setProcess(item);

            // Applies the new process at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item's values.
            binding.executePendingBindings();

            // Listeners are replaced on every bind, so a recycled holder's dialogs act on its
            // current row.
            setupClickListeners(item);
        }

        private void setupClickListeners(CaseProcessEntity item) {
            binding.processItemStatus.setOnClickListener(view -> {
                // The three localized labels are offered together with the status view's current
                // text.
                List<String> items = CollectionsKt.listOf(new String[]{UtilityKt.getString(R.string.open), UtilityKt.getString(R.string.in_progress), UtilityKt.getString(R.string.closed)});
                new ListDialog(UtilityKt.getString(R.string.choose_case_status), items, binding.processItemStatus.getText().toString(),
                        status -> {
                            binding.processItemStatus.setText(status);
                            CaseProcessEntity process = binding.getProcess();
                            // For example, a label "In Progress" splits into "In" and "Progress"
                            // and is stored as "in progress", while the text view keeps the label
                            // as chosen.
                            if (process != null) {
                                // stored status: every word of the chosen label with a lowercase first letter
                                process.setStatus(CollectionsKt.joinToString(StringsKt.split(status, new String[]{" "}, false, 0), " ", "", "", -1,
                                        "...", word -> StringsKt.decapitalize((String) word)));
                            }
                            // The API update runs before the database update. The view model is
                            // read from the binding again for each call, and a call is skipped
                            // when none is set.
                            CasesViewModel casesViewModel = binding.getCasesViewModel();
                            if (casesViewModel != null) {
                                casesViewModel.updateProcessAPI(Objects.requireNonNull(binding.getProcess()));
                            }
                            CasesViewModel casesViewModelForDb = binding.getCasesViewModel();
                            if (casesViewModelForDb != null) {
                                casesViewModelForDb.updateProcessDB(Objects.requireNonNull(binding.getProcess()));
                            }
                            return Unit.INSTANCE;
                        }).show(fragmentManager, "dialog");
            });

            binding.itemProcessAssignee.setOnClickListener(view -> {
                CasesViewModel casesViewModel = binding.getCasesViewModel();
                // The dialog opens only when the view model, its caseEntity LiveData and a
                // non-null value from getValue() are all present. Otherwise the click does nothing.
                if (casesViewModel == null) {
                    return;
                }
                LiveData<CaseEntity> caseEntity = casesViewModel.getCaseEntity();
                if (caseEntity == null) {
                    return;
                }
                CaseEntity currentCase = caseEntity.getValue();
                if (currentCase == null) {
                    return;
                }
                // The item captured at bind time supplies the preselected assignee, while the
                // changes below go to whatever process the binding holds when the dialog answers.
                UserEntity currentAssignee = item.getAssignee();
                new SelectFromCaseParticipantsDialog(currentCase, currentAssignee,
                        users -> {
                            // Only the first selected user is used. With no selection, or a user
                            // without a list name, the view shows the add-assignee label instead.
                            UserEntity firstUser = CollectionsKt.firstOrNull(users);
                            String usernameForList;
                            if (firstUser == null || (usernameForList = firstUser.getUsernameForList()) == null) {
                                usernameForList = UtilityKt.getString(de.gartania.share.mobile.R.string.add_assignee);
                            }
                            binding.itemProcessAssignee.setText(usernameForList);
                            CaseProcessEntity process = binding.getProcess();
                            if (process != null) {
                                // An empty selection sets both the assignee and its id to null,
                                // and the assignee type is still set to USER below.
                                process.setAssignee(CollectionsKt.firstOrNull(users));
                            }
                            CaseProcessEntity processForId = binding.getProcess();
                            if (processForId != null) {
                                UserEntity assignee = CollectionsKt.firstOrNull(users);
                                processForId.setAssigneeId(assignee != null ? Integer.valueOf(assignee.getId()) : null);
                            }
                            CaseProcessEntity processForType = binding.getProcess();
                            if (processForType != null) {
                                processForType.setAssigneeType(CaseEntity.AssigneeType.USER);
                            }
                            // Same order as for the status: API first, then database.
                            CasesViewModel viewModelForApi = binding.getCasesViewModel();
                            if (viewModelForApi != null) {
                                viewModelForApi.updateProcessAPI(Objects.requireNonNull(binding.getProcess()));
                            }
                            CasesViewModel viewModelForDb = binding.getCasesViewModel();
                            if (viewModelForDb != null) {
                                viewModelForDb.updateProcessDB(Objects.requireNonNull(binding.getProcess()));
                            }
                            return Unit.INSTANCE;
                        }).show(fragmentManager, "dialog");
            });
        }
    }

    @Override
    public DiffUtil.ItemCallback<CaseProcessEntity> diffCallback() {
        // Rows are matched by id so the list can follow a process across updates, and a matched
        // row is rebound only when the old and new entities are not equal.
        return new DiffUtil.ItemCallback<CaseProcessEntity>() {
            @Override
            public boolean areContentsTheSame(CaseProcessEntity oldItem, CaseProcessEntity newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CaseProcessEntity oldItem, CaseProcessEntity newItem) {
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public ProcessViewHolder from(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself. viewType is not
        // used, so every row gets the same layout.
        return new ProcessViewHolder(ProcessItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), fragmentManager);
    }
}
