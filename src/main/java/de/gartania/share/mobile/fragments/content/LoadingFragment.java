package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;

import de.gartania.share.base.viewmodel.MenuTypeLeft;
import de.gartania.share.base.viewmodel.MenuTypeRight;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps no menu of its own: each time it starts, both side menus are set to None.
 */
public final class LoadingFragment extends Fragment {

    private Fragment viewDataBinding;

    private final Lazy menuViewModelLeft$delegate;

    private final Lazy menuViewModelRight$delegate;

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft) menuViewModelLeft$delegate.getValue();
    }

    private final MenuViewModelRight getMenuViewModelRight() {
        return (MenuViewModelRight) menuViewModelRight$delegate.getValue();
    }


    /**
     * The providers call requireActivity() when invoked, which throws if this fragment is not
     * attached to an activity.
     */
    public LoadingFragment() {
        menuViewModelLeft$delegate = LazyKt.lazy(new LoadingFragment$$special$$inlined$mainActivityViewModelProvider$1(this));
        menuViewModelRight$delegate = LazyKt.lazy(new LoadingFragment$$special$$inlined$mainActivityViewModelProvider$2(this));
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to this fragment resets both menus again.
        super.onStart();
        getMenuViewModelLeft().registerMenu(MenuTypeLeft.None);
        getMenuViewModelRight().registerMenu(MenuTypeRight.None);
    }
}
