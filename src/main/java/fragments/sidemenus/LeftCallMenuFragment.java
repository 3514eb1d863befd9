/*
 * Shows the left-hand menu during a call and turns its button taps into calls on a CallViewModel.
 * Four lazy holders supply the view models. The call and case models are scoped to the navigation
 * host's current destination, and the two menu models to the activity. onCreateView inflates the
 * binding and wires the models into it. onActivityCreated, which depends on that binding, attaches
 * the click handlers and sets up the menu layout. onResume recounts the visible option buttons
 * into a LiveData of the menu model.
 */
package fragments.sidemenus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.databinding.LeftCallMenuFragmentBinding;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

import androidx.core.view.ViewGroupKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class LeftCallMenuFragment extends BaseFragment {
    /**
     * This holder and menuModelLazy resolve MenuViewModelLeft with the same class and activity
     * owner; both getters are used, one for the binding and the menu size, the other for the show
     * and hide button texts.
     */
    private final Lazy menuViewModelLeftLazy = LazyKt.lazy(new MenuViewModelLeftInitializer(this));
    private final Lazy menuModelLazy = LazyKt.lazy(new MenuViewModelLeftSharedInitializer(this));
    private final Lazy callViewModelLazy = LazyKt.lazy(new CallViewModelInitializer(this));
    private final Lazy casesViewModelLazy = LazyKt.lazy(new CasesViewModelInitializer(this));
    /**
     * Assigned in onCreateView; every later lifecycle method reads it, so it must not run before
     * the view exists.
     */
    private LeftCallMenuFragmentBinding binding;

    /**
     * Static route from the anonymous click handlers to the private getter; reading it resolves
     * the lazy on first use.
     */
    public static final CallViewModel callViewModelOf(LeftCallMenuFragment fragment) {
        return fragment.getCallViewModel();
    }

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft)this.menuViewModelLeftLazy.getValue();
    }

    private final MenuViewModelLeft getMenuModel() {
        return (MenuViewModelLeft)this.menuModelLazy.getValue();
    }

    private final CallViewModel getCallViewModel() {
        return (CallViewModel)this.callViewModelLazy.getValue();
    }

    private final CasesViewModel getCasesViewModel() {
        return (CasesViewModel)this.casesViewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each handler resolves the call view model when clicked, but onCreateView has already
        // read the lazy, so they all get the same cached instance.
        this.binding.callMenuEndVideocallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).requestToLeaveCall();
            }
        });

        this.binding.callMenuScreenshot.setOnClickListener(it -> LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).onScreenShotClicked());

        this.binding.callMenuAssignCallToCase.setOnClickListener(it -> LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).onAssignCallClicked());

        this.binding.callMenuMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleMicrophoneClicked();
            }
        });

        this.binding.callMenuFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleFlashlightClicked();
            }
        });

        this.binding.callMenuFreezevideo.setOnClickListener(it -> LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleFreezeVideoClicked());

        this.binding.callMenuDeactivateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleVideoClicked();
            }
        });

        this.binding.callMenuSharedPointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no main peer or no video-state LiveData, state stays null, and null counts
                // as "not none". The pointer is toggled in that case too; only an explicit none
                // shows the hint.
                PeerViewModel peerViewModel = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().getValue();
                LiveData<PeerViewModel.VideoState> videoState;
                PeerViewModel.VideoState state;
                if (peerViewModel != null && (videoState = peerViewModel.getVideoState()) != null) {
                    state = videoState.getValue();
                } else {
                    state = null;
                }

                if (state != PeerViewModel.VideoState.none) {
                    LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleSharedPointerClicked();
                } else {
                    Context context = LeftCallMenuFragment.this.getContext();
                    if (context != null) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context, de.gartania.share.base.R.string.sharedpointer_usage_hint, 1).show();
                    }
                }
            }
        });

        this.binding.callMenuNavigationMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PeerViewModel peerViewModel = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().getValue();
                LiveData<PeerViewModel.VideoState> videoState;
                PeerViewModel.VideoState state;
                if (peerViewModel != null && (videoState = peerViewModel.getVideoState()) != null) {
                    state = videoState.getValue();
                } else {
                    state = null;
                }

                // frozenState may be null, and then it is not DISABLED, so the hint is shown.
                CallViewModel.FrozenState frozenState = (CallViewModel.FrozenState)LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getFrozenState().getValue();
                // Navigation mode toggles only when the main peer's video is neither none nor
                // desktop and the frozen state is DISABLED. Example: camera video with frozenState
                // DISABLED toggles; desktop sharing, or any other frozen state, falls through to
                // the hint. A null video state passes both video checks.
                if (state != PeerViewModel.VideoState.none) {
                    if (state != PeerViewModel.VideoState.desktop) {
                        if (frozenState == CallViewModel.FrozenState.DISABLED) {
                            CallViewModel callViewModel = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this);
                            callViewModel.toggleNavigationModeClicked();
                            return;
                        }
                    }
                }

                Context context = LeftCallMenuFragment.this.getContext();
                if (context != null) {
                    Toast.makeText(context, de.gartania.share.base.R.string.navigationmode_usage_hint, 1).show();
                }
            }
        });

        this.binding.callMenuLivezoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String text;
                // A frozen picture takes priority: the zoom-info text is shown and no peer check
                // runs.
                if (LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getFrozenPicture().getValue() != null) {
                    text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_info);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.call_zoom_info)");
                } else {
                    PeerViewModel mainPeer = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().getValue();
                    SelfEntity self = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getSelf().getValue();
                    // Zoom is offered only when the main peer is the local user, compared by user
                    // id. If there is no main peer, no self entity, or another user is the main
                    // peer, the no-main-peer text is chosen.
                    if (mainPeer != null && self != null && mainPeer.getUserId() == self.userEntity().getId()) {
                        // If the local user is the main peer with video on, zoom starts and the
                        // method returns without a toast; if that video is none, the camera-off
                        // text is chosen.
                        if (mainPeer.getVideoState().getValue() != de.gartania.share.base.viewmodel.PeerViewModel.VideoState.none) {
                            LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).onZoomButtonClicked();
                            return;
                        }

                        text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_camera_off);
                        Intrinsics.checkNotNullExpressionValue(text, "if (mainPeer.videoState.\u2026                        }");
                    } else {
                        text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_no_main_peer);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.call_zoom_no_main_peer)");
                    }
                }

                Context context = LeftCallMenuFragment.this.getContext();
                if (context != null) {
                    // Every branch above assigns a non-null text before this point.
                    if (text == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("text");
                        throw null;
                    }

                    Toast.makeText(context, (CharSequence)text, 1).show();
                }
            }
        });
        LinearLayout root = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Runs after all handlers are attached, passing the activity-scoped menu model that
        // onCreateView also bound.
        SideMenuSetup.setUpMenu(root, this.getMenuViewModelLeft());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to container; the fragment manager adds the
        // returned root itself.
        LeftCallMenuFragmentBinding inflated = LeftCallMenuFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "LeftCallMenuFragmentBind\u2026flater, container, false)");
        LeftCallMenuFragmentBinding newBinding = inflated;
        // Setting the three models on the binding is what first resolves their lazies, so the call
        // and case models are bound to whatever destination is primary at this moment.
        newBinding.setMenuViewModel(this.getMenuViewModelLeft());
        newBinding.setCaseViewModel(this.getCasesViewModel());
        newBinding.setCallViewModel(this.getCallViewModel());
        Unit unit = Unit.INSTANCE;
        this.binding = newBinding;
        if (this.binding != null) {
            // Binding to the view lifecycle, not the fragment, stops LiveData updates to the
            // layout once the view is destroyed while the fragment lives on.
            this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
            this.setHasOptionsMenu(true);

            this.getMenuViewModelLeft().setMenuSize(75, 350);
            // The open and close labels go into the second menu-model holder, resolved against the
            // same activity owner as the one bound above.
            this.getMenuModel().getLeftMenuButtonTextOpen().setValue(this.getString(de.gartania.share.base.R.string.show_menu));
            this.getMenuModel().getLeftMenuButtonTextClose().setValue(this.getString(de.gartania.share.base.R.string.hide_menu));
            LinearLayout root;
            // binding was assigned a few lines earlier, so both null branches in this method only
            // throw if that assignment is removed.
            if (this.binding != null) {
                root = this.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "viewDataBinding.root");
                return (View)root;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
               throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 first makes the count start fresh on each resume instead of adding to the
        // previous total.
        this.getMenuViewModelLeft().getChildrenNumber().setValue(0);
        LinearLayout root;
        if (this.binding != null) {
            root = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "viewDataBinding.root");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        }

        // count the visible option buttons of the menu
        for (Iterator<View> iterator = ViewGroupKt.getChildren(root).iterator(); iterator.hasNext(); ) {
            // Only direct children of the root are visited, so an option button nested inside
            // another layout is not counted. Example: five visible buttons and two GONE ones leave
            // the count at 5.
            View child = iterator.next();
            if (child instanceof ShareMenuOptionButton && ((ShareMenuOptionButton)child).getVisibility() == View.VISIBLE) {
                MutableLiveData<Integer> childrenNumber = this.getMenuViewModelLeft().getChildrenNumber();
                Integer current = (Integer)this.getMenuViewModelLeft().getChildrenNumber().getValue();
                // setValue runs on the main thread and takes effect at once, so the next getValue
                // already sees the incremented number. A null value would stay null.
                childrenNumber.setValue(current != null ? Integer.valueOf(current.intValue() + 1) : null);
            }
        }
    }

}
