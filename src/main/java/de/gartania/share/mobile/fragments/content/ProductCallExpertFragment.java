package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;
import androidx.lifecycle.o0;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.adapter.GenericAdapter;

import j.i_2;
import j.k_2;
import j.n_2;
import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.m_2;

import java.util.ArrayList;

public final class ProductCallExpertFragment extends Fragment {
   private final ProductCallExpertFragment productCallExpertFragment = this;

   private final i_2 authViewModel$delegate;
   private GenericAdapter<UserEntity> listAdapter;
   private final i_2 listViewModel$delegate;
   private final i_2 menuViewModelLeft$delegate;
   private final i_2 menuViewModelRight$delegate;

   public ProductCallExpertFragment() {
      n_2 mode = n_2.NONE;
      this.authViewModel$delegate = k_2.a(mode, new a() {
         public final Object invoke() {
            // Resolved without an activity or fragment owner, unlike the three view models below.
            return m.c.a.a.a.a.a(ProductCallExpertFragment.this).h().j().g(d0.b(AuthViewModel.class), null, null);
         }
      });
      this.menuViewModelLeft$delegate = k_2.b(new a() {
         public final o0 invoke() {
            m.c.c.a koin = m.c.a.a.a.a.a(ProductCallExpertFragment.this);
            // This must run while the fragment is attached, because requireActivity() throws an
            // IllegalStateException otherwise.
            e_2 activity = ProductCallExpertFragment.this.requireActivity();
            m_2.f(activity, "requireActivity()");
            // The activity is the owner here, not this fragment.
            return m.c.a.c.e.a.a(koin, activity, d0.b(MenuViewModelLeft.class), null, null);
         }
      });
      this.menuViewModelRight$delegate = k_2.b(new a() {
         public final o0 invoke() {
            m.c.c.a koin = m.c.a.a.a.a.a(ProductCallExpertFragment.this);
            e_2 activity = ProductCallExpertFragment.this.requireActivity();
            m_2.f(activity, "requireActivity()");
            // The activity is the owner, as with the left menu view model.
            return m.c.a.c.e.a.a(koin, activity, d0.b(MenuViewModelRight.class), null, null);
         }
      });
      // Scoped to the primary navigation fragment inside the activity's navigation host
      this.listViewModel$delegate = k_2.b(new a() {
         public final o0 invoke() {
            m.c.c.a koin = m.c.a.a.a.a.a(ProductCallExpertFragment.this);
            e_2 activity = ProductCallExpertFragment.this.requireActivity();
            m_2.f(activity, "requireActivity()");
            // Both this lookup and the primary-fragment lookup below can return null, so the
            // fragment at navigation_fragment must exist before this runs. Each result goes
            // through m_2.e before it is used.
            Fragment navigationFragment = activity.getSupportFragmentManager().h0(R.id.navigation_fragment);
            m_2.e(navigationFragment);
            m_2.f(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");
            androidx.fragment.app.m_2 childFragmentManager = navigationFragment.getChildFragmentManager();
            m_2.f(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
            // The owner is whichever fragment is primary at the moment this runs, so a later
            // navigation change does not move the instance.
            Fragment primaryFragment = childFragmentManager.y0();
            m_2.e(primaryFragment);
            m_2.f(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
            return m.c.a.c.e.a.a(koin, primaryFragment, d0.b(ListViewModel.class), null, null);
         }
      });
   }

   private final void addObservers() {
   }

   private final ListViewModel getListViewModel() {
      return (ListViewModel)this.listViewModel$delegate.getValue();
   }

   private final MenuViewModelLeft getMenuViewModelLeft() {
      return (MenuViewModelLeft)this.menuViewModelLeft$delegate.getValue();
   }

   private final MenuViewModelRight getMenuViewModelRight() {
      return (MenuViewModelRight)this.menuViewModelRight$delegate.getValue();
   }

   private final void setupExpertList(ArrayList<UserEntity> list) {
   }

   public final AuthViewModel getAuthViewModel() {
      return (AuthViewModel)this.authViewModel$delegate.getValue();
   }

   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
   }

   public void onResume() {
      super.onResume();
   }
}
