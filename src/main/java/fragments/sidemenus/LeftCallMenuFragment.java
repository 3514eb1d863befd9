package fragments.sidemenus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.databinding.LeftCallMenuFragmentBinding;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

import e.g.m.x;

import j.j0;
import j.r0.d.m_2;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Left side menu shown during a call. Its buttons call into CallViewModel, and each time the
 * fragment resumes it counts the option buttons that are visible.
 */
public final class LeftCallMenuFragment extends BaseFragment {
    private final j.i_2 menuViewModelLeftLazy = j.k_2.b(new MenuViewModelLeftInitializer(this));
    private final j.i_2 menuModelLazy = j.k_2.b(new MenuViewModelLeftSharedInitializer(this));
    private final j.i_2 callViewModelLazy = j.k_2.b(new CallViewModelInitializer(this));
    private final j.i_2 casesViewModelLazy = j.k_2.b(new CasesViewModelInitializer(this));
    private LeftCallMenuFragmentBinding binding;
    private HashMap cachedViews;

    /**
     * Static accessor so the anonymous click listeners below reach the CallViewModel through one
     * method.
     */
    public static final CallViewModel callViewModelOf(LeftCallMenuFragment fragment) {
        return fragment.getCallViewModel();
    }

    /**
     * Looks up views by id and caches the result. It returns null while the fragment has no view,
     * and nothing is cached in that case.
     */
    @Override
    public View _$_findCachedViewById(int i2) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(i2);
        if (view == null) {
            View v = this.getView();
            if (v == null) {
                return null;
            }

            // A null result is stored too, but it reads back as a miss, so the id is searched
            // again on the next call.
            view = v.findViewById(i2);
            this.cachedViews.put(i2, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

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

    /**
     * Clearing the cache here keeps views from a destroyed layout from being returned after the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Runs after onCreateView, so getView() already returns the inflated root and the button
     * lookups can find their targets.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_end_videocall_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).requestToLeaveCall();
            }
        });

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_screenshot)).setOnClickListener(LeftCallMenuFragment$f.h);

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_mute)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleMicrophoneClicked();
            }
        });

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_flashlight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleFlashlightClicked();
            }
        });

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_deactivate_video)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).toggleVideoClicked();
            }
        });

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_shared_pointer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A null state (no main peer or no video state) is not equal to none, so it still
                // toggles the shared pointer. Only an explicit none shows the hint.
                PeerViewModel peerViewModel = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().e();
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
                        Toast.makeText(context, de.gartania.share.base.R.string.sharedpointer_usage_hint, 1).show();
                    }
                }
            }
        });

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_navigation_mode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PeerViewModel peerViewModel = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().e();
                LiveData<PeerViewModel.VideoState> videoState;
                PeerViewModel.VideoState state;
                if (peerViewModel != null && (videoState = peerViewModel.getVideoState()) != null) {
                    state = videoState.getValue();
                } else {
                    state = null;
                }

                CallViewModel.FrozenState frozenState = (CallViewModel.FrozenState)LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getFrozenState().e();
                // Navigation mode toggles only when the video state is neither none nor desktop
                // and the frozen state is DISABLED. A null video state passes both state checks.
                // Every other case falls through to the hint toast.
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

        ((ShareMenuOptionButton)this._$_findCachedViewById(R.id.call_menu_livezoom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String text;
                // Order matters. A frozen picture wins first, then the main peer must be this
                // user's own entry, and only then is the camera state checked. For example, with
                // no frozen picture and a camera that is on, the zoom request fires and no toast
                // is shown.
                if (LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getFrozenPicture().e() != null) {
                    text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_info);
                    m_2.f(text, "getString(R.string.call_zoom_info)");
                } else {
                    PeerViewModel mainPeer = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getMainPeer().e();
                    SelfEntity self = LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).getSelf().e();
                    // Zoom applies only when the main peer's user id equals the own user's id. A
                    // missing peer or missing self gets the no-main-peer text.
                    if (mainPeer != null && self != null && mainPeer.getUserId() == self.userEntity().getId()) {
                        if (mainPeer.getVideoState().getValue() != de.gartania.share.base.viewmodel.PeerViewModel.VideoState.none) {
                            LeftCallMenuFragment.callViewModelOf(LeftCallMenuFragment.this).onZoomButtonClicked();
                            return;
                        }

                        text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_camera_off);
                        m_2.f(text, "if (mainPeer.videoState.\u2026                        }");
                    } else {
                        text = LeftCallMenuFragment.this.getString(de.gartania.share.base.R.string.call_zoom_no_main_peer);
                        m_2.f(text, "getString(R.string.call_zoom_no_main_peer)");
                    }
                }

                Context context = LeftCallMenuFragment.this.getContext();
                if (context != null) {
                    if (text == null) {
                        m_2.w("text");
                        throw null;
                    }

                    Toast.makeText(context, (CharSequence)text, 1).show();
                }
            }
        });
        // Menu setup runs after every listener is attached and uses the same MenuViewModelLeft
        // instance as the binding.
        LinearLayout root = (LinearLayout)this._$_findCachedViewById(R.id.root);
        m_2.f(root, "root");
        SideMenuSetup.setUpMenu(root, this.getMenuViewModelLeft());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.g(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        LeftCallMenuFragmentBinding inflated = LeftCallMenuFragmentBinding.inflate(inflater, container, false);
        m_2.f(inflated, "LeftCallMenuFragmentBind\u2026flater, container, false)");
        LeftCallMenuFragmentBinding newBinding = inflated;
        newBinding.setMenuViewModel(this.getMenuViewModelLeft());
        newBinding.setCaseViewModel(this.getCasesViewModel());
        newBinding.setCallViewModel(this.getCallViewModel());
        j0 unit = j0.a;
        this.binding = newBinding;
        if (this.binding != null) {
            // Binding to the view lifecycle stops LiveData updates to the layout once
            // onDestroyView has run.
            this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
            this.setHasOptionsMenu(true);

            this.getMenuViewModelLeft().setMenuSize(75, 350);
            this.getMenuModel().getLeftMenuButtonTextOpen().o(this.getString(de.gartania.share.base.R.string.show_menu));
            this.getMenuModel().getLeftMenuButtonTextClose().o(this.getString(de.gartania.share.base.R.string.hide_menu));
            LinearLayout root;
            if (this.binding != null) {
                root = this.binding.root;
                m_2.f(root, "viewDataBinding.root");
                return (View)root;
            } else {
               m_2.w("viewDataBinding");
               throw null;
            }
        } else {
            m_2.w("viewDataBinding");
            throw null;
        }
    }

    /**
     * Recounts on every resume, so visibility changes made while the fragment was paused are
     * reflected.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The count starts from 0. For example, three visible option buttons give 3, and hidden
        // buttons are skipped.
        this.getMenuViewModelLeft().getChildrenNumber().o(0);
        LinearLayout root;
        if (this.binding != null) {
            root = this.binding.root;
            m_2.f(root, "viewDataBinding.root");
        } else {
            m_2.w("viewDataBinding");
            throw null;
        }

        // count the visible option buttons of the menu
        for (Iterator<View> iterator = x.a(root).iterator(); iterator.hasNext(); ) {
            View child = iterator.next();
            // Only ShareMenuOptionButton views marked VISIBLE add to the count. INVISIBLE and GONE
            // buttons do not.
            if (child instanceof ShareMenuOptionButton && ((ShareMenuOptionButton)child).getVisibility() == View.VISIBLE) {
                d0<Integer> childrenNumber = this.getMenuViewModelLeft().getChildrenNumber();
                Integer current = (Integer)this.getMenuViewModelLeft().getChildrenNumber().e();
                // If the current value is null, the count becomes null rather than restarting at
                // 1.
                childrenNumber.o(current != null ? Integer.valueOf(current.intValue() + 1) : null);
            }
        }
    }

}
