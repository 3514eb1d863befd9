/*
 * Shows the PDF for the workflow's current step in a SharePDFView and records when the screen was
 * last resumed. Four lazy delegates supply the view models. WorkflowViewModel comes from this
 * fragment's own store through the app factory, PDFViewModel comes from Koin scoped to the
 * navigation host's primary fragment, and both menu view models are scoped to the activity. In
 * onActivityCreated the fragment observes the PDF file LiveData and passes each emitted file to
 * the view. It then asks PDFViewModel to load the file for the current workflow, revision and
 * step. onResume stores an ISO date-time string in startedAt.
 */
package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class PDFFragment extends Fragment {


    /**
     * Looks up WorkflowViewModel in this fragment's own ViewModelStore through the app factory,
     * and creates it on first access.
     */
    private final Lazy workflowViewModel$delegate;

    /**
     * Resolved by PDFViewModelProvider, so the instance belongs to the navigation host's primary
     * fragment rather than to this fragment.
     */
    private final Lazy pdfViewModel$delegate;

    private final Lazy menuViewModelLeft$delegate;

    private final Lazy menuViewModelRight$delegate;

    /**
     * Stays null until the first onResume.
     */
    public String startedAt;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when read before the
     * first onResume.
     */
    public final String getStartedAt() {
        String startedAt = this.startedAt;
        if (startedAt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startedAt");
            throw null;
        }

        return startedAt;
    }

    /**
     * Rejects null, so the field can only go from null to a value and never back.
     */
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

    /**
     * A checkSelfPermission result of 0 means granted. Each permission that is not granted is
     * requested in its own call, and both calls use request code 101.
     */
    private final void requestStoragePermisisons() {
        int readPermission = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        String[] permissions;
        if (readPermission != 0) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            this.requestPermissions(permissions, 101);
        }

        if (writePermission != 0) {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            this.requestPermissions(permissions, 101);
        }

    }

    /**
     * Builds the view in code rather than inflating a layout. onActivityCreated casts
     * requireView() back to SharePDFView, so that cast breaks if a different view type is returned
     * here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SharePDFView(requireContext());
    }

    /**
     * Loads the current step's PDF into the view.
     */
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Uses this fragment as the store owner, so this SharePDFViewModel lives as long as the
        // fragment rather than its view.
        SharePDFViewModel sharePDFViewModel = new ViewModelProvider(this, ActivityExtKt.getViewModelFactory()).get(SharePDFViewModel.class);
        // The view lifecycle owner removes the observer when the view is destroyed. Each file is
        // passed to the view together with the view model and that owner.
        getPdfViewModel().getPdfFile().observe(getViewLifecycleOwner(), file -> ((SharePDFView) requireView()).set(sharePDFViewModel, getViewLifecycleOwner(), file));
        // Reads the current value once and does not observe it. If no step is set yet, loadPDF is
        // skipped and the view only updates if pdfFile emits by some other route.
        StepEntity step = getWorkflowViewModel().getCurrentStep().getValue();
        if (step != null) {
            // Identifies the PDF by the current workflow id, its revision id and the step id.
            getPdfViewModel().loadPDF(requireContext(), getWorkflowViewModel().getCurrentWorkflowId(), getWorkflowViewModel().getCurrentWorkflowRevisionId(), step.getId());
        }
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshed on every resume, so after a return from the background startedAt holds the latest
     * resume time, not the first one.
     */
    public void onResume() {
        super.onResume();
        String isoDateTime = UtilityKt.getISODateTime();
        this.startedAt = isoDateTime;
    }

    /**
     * Only the lazy delegates are built here. The providers call requireActivity, so they must not
     * run before the fragment is attached.
     */
    public PDFFragment() {
        // A single shared instance is enough because it captures no state.
        WorkflowViewModelFactoryProducer factoryProducer = WorkflowViewModelFactoryProducer.INSTANCE;
        WorkflowViewModelOwnerProducer ownerProducer = new WorkflowViewModelOwnerProducer(this);
        this.workflowViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkflowViewModel.class),
                new WorkflowViewModelStoreProducer(ownerProducer), factoryProducer);
        this.pdfViewModel$delegate = LazyKt.lazy(new PDFViewModelProvider(this));
        this.menuViewModelLeft$delegate = LazyKt.lazy(new MenuViewModelLeftProvider(this));
        this.menuViewModelRight$delegate = LazyKt.lazy(new MenuViewModelRightProvider(this));
    }

    /**
     * Supplies the app-wide factory from ActivityExtKt.getViewModelFactory() used to create
     * WorkflowViewModel.
     */
    private static final class WorkflowViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public static final WorkflowViewModelFactoryProducer INSTANCE = new WorkflowViewModelFactoryProducer();

        WorkflowViewModelFactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ActivityExtKt.getViewModelFactory();
        }
    }

    /**
     * Returns this fragment, making it the ViewModelStore owner for WorkflowViewModel.
     */
    private static final class WorkflowViewModelOwnerProducer
            extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public WorkflowViewModelOwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Asks the owner for its store on each invoke. The owner must be a ViewModelStoreOwner, or the cast throws
     * ClassCastException.
     */
    private static final class WorkflowViewModelStoreProducer
            extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 ownerProducer;

        public WorkflowViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // Fragment.getViewModelStore throws IllegalStateException when the fragment is
            // detached, so the first access to WorkflowViewModel must come after attachment.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Walks from the activity to the fragment with id navigation_fragment, then to its child
     * FragmentManager's primary navigation fragment, and gets PDFViewModel from Koin with that
     * fragment as the store owner.
     */
    private static final class PDFViewModelProvider
            extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;

        public PDFViewModelProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModel invoke() {
            Fragment injectFromOwnerViewModel = this.fragment;
            Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
            FragmentActivity activity = injectFromOwnerViewModel.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The view model is scoped to the primary fragment of the navigation host
            Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
            // Throws NullPointerException if the activity has no fragment with id
            // navigation_fragment.
            Intrinsics.checkNotNull(navigationFragment);
            Intrinsics.checkNotNullExpressionValue(navigationFragment, "requireActivity().suppor…tion_fragment\n        )!!");
            androidx.fragment.app.FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().suppor… )!!.childFragmentManager");
            Fragment primaryNavigationFragment = childFragmentManager.getPrimaryNavigationFragment();
            // Throws NullPointerException if the navigation host has no primary navigation
            // fragment set at the moment of the first access.
            Intrinsics.checkNotNull(primaryNavigationFragment);
            Intrinsics.checkNotNullExpressionValue(primaryNavigationFragment, "requireActivity().suppor…imaryNavigationFragment!!");
            // A different primary fragment holds its own PDFViewModel, so what is shared depends
            // on which destination is primary at first access.
            return KoinExtKt.getViewModel(scope, primaryNavigationFragment, Reflection.getOrCreateKotlinClass(PDFViewModel.class), null, null);

        }
    }

    /**
     * Gets MenuViewModelLeft keyed to the activity's store, so it is shared with other fragments
     * in the same activity.
     */
    private static final class MenuViewModelLeftProvider
            extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;

        public MenuViewModelLeftProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModel invoke() {

            Fragment injectFromOwnerViewModel = this.fragment;
            Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
            FragmentActivity viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
            Intrinsics.checkNotNullExpressionValue(viewModelStoreOwner, "requireActivity()");
            return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);

        }
    }

    /**
     * Gets MenuViewModelRight keyed to the activity's store, so it is shared with other fragments
     * in the same activity.
     */
    private static final class MenuViewModelRightProvider
            extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;

        public MenuViewModelRightProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModel invoke() {

            Fragment injectFromOwnerViewModel = this.fragment;
            Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
            FragmentActivity viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
            Intrinsics.checkNotNullExpressionValue(viewModelStoreOwner, "requireActivity()");
            return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);

        }
    }
}
