package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import de.gartania.share.base.core.extensions.ActivityExtKt;
import de.gartania.share.base.data.room.entity.StepEntity;

import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PDFViewModel;
import de.gartania.share.base.viewmodel.SharePDFViewModel;
import de.gartania.share.base.viewmodel.WorkflowViewModel;
import de.gartania.share.mobile.utils.SharePDFView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses three owners for its view models. WorkflowViewModel belongs to this fragment, PDFViewModel
 * to the primary navigation fragment, and the menus to the activity.
 */
public final class PDFFragment extends Fragment {


    private final Lazy workflowViewModel$delegate;

    private final Lazy pdfViewModel$delegate;

    private final Lazy menuViewModelLeft$delegate;

    private final Lazy menuViewModelRight$delegate;

    /**
     * Set only in onResume or through setStartedAt, so it stays null until the first resume.
     */
    public String startedAt;

    /**
     * Never returns null. Reading it before onResume has set it ends in an exception.
     */
    public final String getStartedAt() {
        String startedAt = this.startedAt;
        if (startedAt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startedAt");
            throw null;
        }

        return startedAt;
    }

    public final void setStartedAt(String startedAt) {
        Intrinsics.checkNotNullParameter(startedAt, "<set-?>");
        this.startedAt = startedAt;
    }

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft) menuViewModelLeft$delegate.getValue();
    }

    private final MenuViewModelRight getMenuViewModelRight() {
        return (MenuViewModelRight) menuViewModelRight$delegate.getValue();
    }

    private final PDFViewModel getPdfViewModel() {
        return (PDFViewModel) pdfViewModel$delegate.getValue();
    }

    private final WorkflowViewModel getWorkflowViewModel() {
        return (WorkflowViewModel) workflowViewModel$delegate.getValue();
    }

    private final void setOnClickListener() {

    }

    private final void requestStoragePermisisons() {
        // Each permission is checked and requested on its own. Both requests use request code 101.
        int readPermission = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        String[] permissions;
        if (readPermission != 0) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            this.requestPermissions((String[]) permissions, 101);
        }

        if (writePermission != 0) {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            this.requestPermissions((String[]) permissions, 101);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SharePDFView(requireContext());
    }

    /**
     * Loads the current step's PDF into the view.
     */
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        SharePDFViewModel sharePDFViewModel = new ViewModelProvider(this, ActivityExtKt.getViewModelFactory()).get(SharePDFViewModel.class);
        getPdfViewModel().getPdfFile().observe(getViewLifecycleOwner(), file -> ((SharePDFView) requireView()).set(sharePDFViewModel, getViewLifecycleOwner(), file));
        StepEntity step = getWorkflowViewModel().getCurrentStep().getValue();
        if (step != null) {
            getPdfViewModel().loadPDF(requireContext(), getWorkflowViewModel().getCurrentWorkflowId(), getWorkflowViewModel().getCurrentWorkflowRevisionId(), step.getId());
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Overwritten on every resume, so it holds the time of the latest resume, not the first.
        String isoDateTime = UtilityKt.getISODateTime();
        this.startedAt = isoDateTime;
    }

    /**
     * The view model delegates are set up here. Resolving them needs an attached activity because
     * the providers call requireActivity().
     */
    public PDFFragment() {
        PDFFragment$workflowViewModel$2 factoryProducer = PDFFragment$workflowViewModel$2.INSTANCE;
        // This fragment is the store owner here, not the activity, so WorkflowViewModel is tied to
        // this fragment.
        PDFFragment$$special$$inlined$viewModels$1 ownerProducer = new PDFFragment$$special$$inlined$viewModels$1(this);
        this.workflowViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkflowViewModel.class),
                new PDFFragment$$special$$inlined$viewModels$2(ownerProducer), factoryProducer);
        this.pdfViewModel$delegate = LazyKt.lazy(new PDFFragment$$special$$inlined$mainContentViewModelProvider$1(this));
        this.menuViewModelLeft$delegate = LazyKt.lazy(new PDFFragment$$special$$inlined$mainActivityViewModelProvider$1(this));
        this.menuViewModelRight$delegate = LazyKt.lazy(new PDFFragment$$special$$inlined$mainActivityViewModelProvider$2(this));
    }
}
