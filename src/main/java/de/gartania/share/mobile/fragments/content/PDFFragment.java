package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;

import androidx.core.content.a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0;

import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PDFViewModel;
import de.gartania.share.base.viewmodel.WorkflowViewModel;

import j.i_2;
import j.k_2;
import j.r0.d.d0;
import j.r0.d.m_2;

/**
 * Uses three owners for its view models. WorkflowViewModel belongs to this fragment, PDFViewModel
 * to the primary navigation fragment, and the menus to the activity.
 */
public final class PDFFragment extends Fragment {


    private final i_2 workflowViewModel$delegate;

    private final i_2 pdfViewModel$delegate;

    private final i_2 menuViewModelLeft$delegate;

    private final i_2 menuViewModelRight$delegate;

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
            m_2.w("startedAt");
            throw null;
        }

        return startedAt;
    }

    public final void setStartedAt(String startedAt) {
        m_2.g(startedAt, "<set-?>");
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
        int readPermission = a.a(this.requireContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = a.a(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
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

    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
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
        this.workflowViewModel$delegate = a0.a(this, d0.b(WorkflowViewModel.class),
                new PDFFragment$$special$$inlined$viewModels$2(ownerProducer), factoryProducer);
        this.pdfViewModel$delegate = k_2.b(new PDFFragment$$special$$inlined$mainContentViewModelProvider$1(this));
        this.menuViewModelLeft$delegate = k_2.b(new PDFFragment$$special$$inlined$mainActivityViewModelProvider$1(this));
        this.menuViewModelRight$delegate = k_2.b(new PDFFragment$$special$$inlined$mainActivityViewModelProvider$2(this));
    }
}
