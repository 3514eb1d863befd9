/*
 * Lets the user answer a workflow step with a photo, either taken with the camera or picked from
 * the device, and shows that photo or one already stored for the step. The picker callback copies
 * the result into the cache dir and posts its file URI to the photo feedback view model's
 * photoUri. The photoUri observer displays the file and, once per event, finishes the current step
 * with it as a JPEG. On start the fragment clears the workflow's execution media, registers its
 * observers and then asks for the step's stored media, which comes back through the same photoUri
 * path already marked as handled. Pausing and stopping release the camera and turn the flash state
 * off, and stopping also deletes the view model's cache.
 */
package de.gartania.share.mobile.fragments.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import de.gartania.share.base.core.Event;
import de.gartania.share.base.core.EventObserver;
import de.gartania.share.base.core.extensions.ActivityExtKt;
import de.gartania.share.base.data.room.entity.StepEntity;
import de.gartania.share.base.utility.ExtentionsKt;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PhotoFeedbackViewModel;
import de.gartania.share.base.viewmodel.WorkflowViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.FilePicker;

import androidx.core.net.UriKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

import okhttp3.MediaType;

import java.io.File;
import java.io.FileNotFoundException;

public final class PhotoFeedbackFragment
extends Fragment {

    /**
     * Activity-scoped through Koin, so any other component on this activity that asks for it gets
     * the same instance. It is resolved on first use, which has to happen while the fragment is
     * attached, because requireActivity throws otherwise.
     */
    private final Lazy menuViewModelLeft$delegate = LazyKt.lazy((Function0)new Function0() {
        @NotNull
        public final ViewModel invoke() {
            Koin scope = ComponentCallbackExtKt.getKoin(PhotoFeedbackFragment.this);
            FragmentActivity fragmentActivity = PhotoFeedbackFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, (String)"requireActivity()");
            return KoinExtKt.getViewModel(scope, fragmentActivity, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);
        }
    });
    /**
     * Resolved the same way as the left menu view model, against the activity.
     */
    private final Lazy menuViewModelRight$delegate = LazyKt.lazy((Function0)new Function0() {
        @NotNull
        public final ViewModel invoke() {
            Koin scope = ComponentCallbackExtKt.getKoin(PhotoFeedbackFragment.this);
            FragmentActivity fragmentActivity = PhotoFeedbackFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, (String)"requireActivity()");
            return KoinExtKt.getViewModel(scope, fragmentActivity, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);
        }
    });
    /**
     * Resolved on first use. The lookup walks from the activity to the fragment with id
     * navigation_fragment, then to its child manager's primary navigation fragment, and throws a
     * NullPointerException if either one is missing. Fragments that resolve it the same way share
     * one instance for as long as that fragment's view model store lives.
     */
    private final Lazy photoFeedbackViewModel$delegate = LazyKt.lazy((Function0)new Function0() {
        @NotNull
        public final ViewModel invoke() {
            Koin scope = ComponentCallbackExtKt.getKoin(PhotoFeedbackFragment.this);
            FragmentActivity fragmentActivity = PhotoFeedbackFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, (String)"requireActivity()");
            // the view model is scoped to the primary fragment of the navigation host
            Fragment navigationFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
            Intrinsics.checkNotNull(navigationFragment);
            Intrinsics.checkNotNullExpressionValue(navigationFragment, (String)"requireActivity().suppor\u2026tion_fragment\n        )!!");
            FragmentManager fragmentManager = navigationFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, (String)"requireActivity().suppor\u2026 )!!.childFragmentManager");
            Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
            Intrinsics.checkNotNull(fragment);
            Intrinsics.checkNotNullExpressionValue(fragment, (String)"requireActivity().suppor\u2026imaryNavigationFragment!!");
            return KoinExtKt.getViewModel(scope, fragment, Reflection.getOrCreateKotlinClass(PhotoFeedbackViewModel.class), null, null);
        }
    });
    /**
     * Unlike the other view models, this one lives in the fragment's own view model store and is
     * built by the app's shared factory, so its lifetime follows this fragment rather than the
     * activity.
     */
    private final Lazy workflowViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(WorkflowViewModel.class), (Function0)new Function0<ViewModelStore>(){
        private final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            public final Fragment invoke() {
                return PhotoFeedbackFragment.this;
            }
        };

        @NotNull
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, (String)"ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }, (Function0)new Function0<ViewModelProvider.Factory>(){

        @NotNull
        public final ViewModelProvider.Factory invoke() {
            return ActivityExtKt.getViewModelFactory();
        }
    });
    private ImageView photoView;
    /**
     * The camera's photo or the picked picture comes back as a content URI; its bytes are copied to
     * a file of the cache dir, whose file URI is the step's photo.
     */
    private final FilePicker filePicker = new FilePicker(this, uri -> {
        // The name carries the current time in milliseconds, so successive picks land in separate
        // files instead of overwriting one another.
        File file = new File(requireContext().getCacheDir(), "photo_feedback_" + System.currentTimeMillis() + ".jpg");
        try {
            // openInputStream throws FileNotFoundException when the URI can't be opened. In that
            // case nothing is posted and the view keeps showing what it had.
            ExtentionsKt.saveToFile(requireContext().getContentResolver().openInputStream(uri), file.getAbsolutePath());
            // The new event is unhandled, so the photoUri observer both shows the file and submits
            // it to the step.
            getPhotoFeedbackViewModel().getPhotoUri().postValue(new Event<Uri>(Uri.fromFile(file)));
        } catch (FileNotFoundException e) {
        }
        return Unit.INSTANCE;
    });
    private float viewFinderScale = 1.20f;
    private float imageResultScale = 1.17f;
    /**
     * Set to an ISO date-time on every resume. Reading it through getStartedAt before the first
     * resume throws, as for an uninitialized Kotlin lateinit property.
     */
    public String startedAt;

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft)this.menuViewModelLeft$delegate.getValue();
    }

    private final MenuViewModelRight getMenuViewModelRight() {
        return (MenuViewModelRight)this.menuViewModelRight$delegate.getValue();
    }

    private final PhotoFeedbackViewModel getPhotoFeedbackViewModel() {
        return (PhotoFeedbackViewModel)this.photoFeedbackViewModel$delegate.getValue();
    }

    private final WorkflowViewModel getWorkflowViewModel() {
        return (WorkflowViewModel)this.workflowViewModel$delegate.getValue();
    }

    public final float getImageResultScale() {
        return this.imageResultScale;
    }

    @NotNull
    public final String getStartedAt() {
        String startedAt = this.startedAt;
        if (startedAt == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"startedAt");
        }
        return startedAt;
    }

    public final float getViewFinderScale() {
        return this.viewFinderScale;
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code as a vertical column holding the take-photo button, the
        // select-image button and the image view, in that order.
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button takePhoto = new Button(requireContext());
        takePhoto.setId(R.id.photo_feedback_take_photo);
        takePhoto.setText(R.string.take_photo);
        // Each capture gets a time-based name with the jpg extension. The result arrives through
        // onActivityResult and then the picker callback.
        takePhoto.setOnClickListener(v -> filePicker.takePhoto("image_" + System.currentTimeMillis(), "jpg"));
        Button selectImage = new Button(requireContext());
        selectImage.setId(R.id.photo_feedback_select_image);
        selectImage.setText(R.string.select_file);
        selectImage.setOnClickListener(v -> filePicker.selectImageFile());
        this.photoView = new ImageView(requireContext());
        this.photoView.setId(R.id.photo_feedback_image);
        this.photoView.setAdjustViewBounds(true);
        layout.addView(takePhoto);
        layout.addView(selectImage);
        layout.addView(this.photoView);
        return layout;
    }

    /**
     * Shows the photo given earlier in this execution, as the workflow view model loads it.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared before the observers are registered, so that a file left in this LiveData from
        // an earlier step is not replayed into this step's photoUri.
        this.getWorkflowViewModel().getExecutionMedia().setValue(null);
        this.setupObservers();
        // Without a current step nothing is requested, and the view stays empty until a photo is
        // taken or picked.
        StepEntity step = this.getWorkflowViewModel().getCurrentStep().getValue();
        if (step != null) {
            // The stored file is delivered through executionMedia, which is why setupObservers has
            // to run before this request.
            this.getWorkflowViewModel().getExecutionMedia(requireContext(), this.getWorkflowViewModel().getCurrentWorkflowId(), this.getWorkflowViewModel().getCurrentWorkflowRevisionId(), step.getId());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FilePicker gets the camera or gallery result only through this forward, so without it
        // the picker callback never runs.
        this.filePicker.onActivityResult(requestCode, resultCode, data);
    }

    public void onPause() {
        // The camera is released and the flash state reset before super.onPause, and both steps
        // are repeated in onStop.
        this.getPhotoFeedbackViewModel().releaseCamera();
        this.getPhotoFeedbackViewModel().getFlashstate().postValue(false);
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.startedAt = UtilityKt.getISODateTime();
    }

    public void onStop() {
        super.onStop();
        this.getPhotoFeedbackViewModel().releaseCamera();
        this.getPhotoFeedbackViewModel().getFlashstate().postValue(false);
        // Only onStop clears the view model's cache, so a pause that doesn't lead to a stop keeps
        // it.
        this.getPhotoFeedbackViewModel().deleteCache();
    }

    public final void setImageResultScale(float imageResultScale) {
        this.imageResultScale = imageResultScale;
    }

    public final void setStartedAt(@NotNull String startedAt) {
        Intrinsics.checkParameterIsNotNull((Object)startedAt, (String)"<set-?>");
        this.startedAt = startedAt;
    }

    public final void setViewFinderScale(float viewFinderScale) {
        this.viewFinderScale = viewFinderScale;
    }

    public final void setupObservers() {
        // All observers are tied to the view lifecycle, so they are re-registered with each new
        // view and LiveData replays the latest value to them. The Event handled flags are what
        // stop that replay from acting twice.
        this.getPhotoFeedbackViewModel().getPhotoUri().observe(this.getViewLifecycleOwner(), (Observer<? super Event<Uri>>)new Observer<Event<? extends Uri>>(){

            public final void onChanged(Event<? extends Uri> event) {
                block3 : {
                    Uri uri;
                    // A photo is shown only when its URI path names an existing file. A null
                    // content or a missing file falls through to opening the shutter alone.
                    if (event.peekContent() == null || !new File((uri = event.peekContent()) != null ? uri.getPath() : null).exists()) break block3;
                    PhotoFeedbackFragment.this.getPhotoFeedbackViewModel().getShutterEvent().postValue(new Event<PhotoFeedbackViewModel.ShutterEvent>(PhotoFeedbackViewModel.ShutterEvent.OPEN));
                    PhotoFeedbackFragment.this.getPhotoFeedbackViewModel().releaseCamera();
                    // Picasso loads from the file path, not the URI, into the image view created
                    // in onCreateView.
                    PhotoFeedbackFragment.this.getWorkflowViewModel().getPicasso().load(new File(uri.getPath())).into(PhotoFeedbackFragment.this.photoView);
                    // peekContent above does not consume the event. The block below runs only once
                    // per event, even if the observer fires again after the view is recreated: it
                    // posts the photo as the step's answer.
                    if (!event.getHasBeenHandled()) {
                        Object content = event.getContentIfNotHandled();
                        Intrinsics.checkNotNull(content);
                        File photo = UriKt.toFile((Uri)((Uri)content));
                        MediaType mediaType = MediaType.parse("image/jpeg");
                        Intrinsics.checkNotNull(mediaType);
                        // With no current step the photo is shown but not submitted, and the event
                        // still counts as consumed.
                        StepEntity step = PhotoFeedbackFragment.this.getWorkflowViewModel().getCurrentStep().getValue();
                        if (step != null) {
                            WorkflowViewModel workflowViewModel = PhotoFeedbackFragment.this.getWorkflowViewModel();
                            // The photo is sent as a file paired with the image/jpeg media type,
                            // and the last two arguments are passed as null.
                            workflowViewModel.finishWorkflowExecutionStep(workflowViewModel.getCurrentWorkflowId(), workflowViewModel.getCurrentWorkflowRevisionId(), step.getId(), new Pair<File, MediaType>(photo, mediaType), null, null);
                        }
                    }
                    return;
                }
                PhotoFeedbackFragment.this.getPhotoFeedbackViewModel().getShutterEvent().postValue(new Event<PhotoFeedbackViewModel.ShutterEvent>(PhotoFeedbackViewModel.ShutterEvent.OPEN));
            }
        });
        this.getWorkflowViewModel().getExecutionMedia().observe(this.getViewLifecycleOwner(), (Observer<? super File>)new Observer<File>(){

            public final void onChanged(File file) {
                if (file != null) {
                    // Stored media is routed through photoUri so that it is displayed by the same
                    // observer as a freshly taken photo.
                    MutableLiveData<Event<Uri>> photoUri = PhotoFeedbackFragment.this.getPhotoFeedbackViewModel().getPhotoUri();
                    Uri uri = Uri.fromFile((File)file);
                    Intrinsics.checkExpressionValueIsNotNull((Object)uri, (String)"Uri.fromFile(this)");
                    Event<Uri> storedPhoto = new Event<Uri>(uri);
                    // already stored for this step, so it only needs to be shown
                    storedPhoto.getContentIfNotHandled();
                    photoUri.postValue(storedPhoto);
                    MutableLiveData<Event<PhotoFeedbackViewModel.ShutterEvent>> shutterEvent = PhotoFeedbackFragment.this.getPhotoFeedbackViewModel().getShutterEvent();
                    shutterEvent.postValue(new Event<PhotoFeedbackViewModel.ShutterEvent>(PhotoFeedbackViewModel.ShutterEvent.OPEN));
                }
            }
        });
        this.getPhotoFeedbackViewModel().getShutterEvent().observe(this.getViewLifecycleOwner(), (Observer<? super Event<PhotoFeedbackViewModel.ShutterEvent>>)new Observer<Event<? extends PhotoFeedbackViewModel.ShutterEvent>>(){

            public final void onChanged(Event<? extends PhotoFeedbackViewModel.ShutterEvent> event) {
                // peekContent reads the shutter state without consuming the event.
                PhotoFeedbackViewModel.ShutterEvent shutterEvent = (PhotoFeedbackViewModel.ShutterEvent)event.peekContent();
                // neither shutter state triggers any action here
                switch (shutterEvent) {
                }
            }
        });
        this.getPhotoFeedbackViewModel().getRetakeEvent().observe(this.getViewLifecycleOwner(), (Observer)new EventObserver<Unit>((Function1<? super Unit, Unit>)new Function1<Unit, Unit>(){

            public final Unit invoke(@NotNull Unit it) {
                Intrinsics.checkParameterIsNotNull((Object)it, (String)"it");
                return Unit.INSTANCE;
            }
        }));
    }
}
