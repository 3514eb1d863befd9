/*
 * Shows a product's experts as a scrolling list and opens a contact dialog when one is tapped. The
 * product comes from a ProductsViewModel scoped to the product navigation graph. Its experts are
 * copied into an ArrayList and handed to a GenericAdapter as one static PagingData. A tap goes to
 * ContactViewModel.showContactDialog, and the dialog event it raises is observed here to show a
 * ContactDialogFragment. The other view models come from Koin, and the observers need the adapter
 * that onCreateView builds, so they are registered only afterwards.
 */
package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.core.EventObserver;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.adapter.GenericAdapter;
import de.gartania.share.mobile.adapter.UserListConfiguration;
import de.gartania.share.mobile.utils.ContactDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class ProductCallExpertFragment extends Fragment {
   private final ProductCallExpertFragment productCallExpertFragment = this;

   private final Lazy authViewModel$delegate;
   private GenericAdapter<UserEntity> listAdapter;
   private final Lazy listViewModel$delegate;
   private final Lazy menuViewModelLeft$delegate;
   private final Lazy menuViewModelRight$delegate;

   public ProductCallExpertFragment() {
      // NONE skips synchronization, so this delegate must first be read from a single thread. The
      // three delegates below use the default synchronized lazy.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.authViewModel$delegate = LazyKt.lazy(mode, new Function0() {
         public final Object invoke() {
            // Fetched with Koin's plain get rather than getViewModel, so no ViewModelStore of this
            // fragment or its activity is involved.
            return ComponentCallbackExtKt.getKoin(ProductCallExpertFragment.this).get(Reflection.getOrCreateKotlinClass(AuthViewModel.class), null, null);
         }
      });
      this.menuViewModelLeft$delegate = LazyKt.lazy(new Function0() {
         public final ViewModel invoke() {
            Koin koin = ComponentCallbackExtKt.getKoin(ProductCallExpertFragment.this);
            // requireActivity throws IllegalStateException when the fragment is detached, so the
            // menu view models can be read only while attached. They are scoped to the activity
            // and are therefore shared with other fragments in it.
            FragmentActivity activity = ProductCallExpertFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return KoinExtKt.getViewModel(koin, activity, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);
         }
      });
      this.menuViewModelRight$delegate = LazyKt.lazy(new Function0() {
         public final ViewModel invoke() {
            Koin koin = ComponentCallbackExtKt.getKoin(ProductCallExpertFragment.this);
            FragmentActivity activity = ProductCallExpertFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return KoinExtKt.getViewModel(koin, activity, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);
         }
      });
      // Scoped to the primary navigation fragment inside the activity's navigation host
      this.listViewModel$delegate = LazyKt.lazy(new Function0() {
         public final ViewModel invoke() {
            Koin koin = ComponentCallbackExtKt.getKoin(ProductCallExpertFragment.this);
            FragmentActivity activity = ProductCallExpertFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Both this lookup and the primary-fragment lookup below can return null, so the
            // fragment at navigation_fragment must exist before this runs. Each result goes
            // through Intrinsics.checkNotNull before it is used.
            Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment);
            Intrinsics.checkNotNull(navigationFragment);
            Intrinsics.checkNotNullExpressionValue(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");
            androidx.fragment.app.FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
            Fragment primaryFragment = childFragmentManager.getPrimaryNavigationFragment();
            Intrinsics.checkNotNull(primaryFragment);
            Intrinsics.checkNotNullExpressionValue(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
            return KoinExtKt.getViewModel(koin, primaryFragment, Reflection.getOrCreateKotlinClass(ListViewModel.class), null, null);
         }
      });
   }

   /** The product's experts; a tap opens the contact dialog, whose call button calls the expert. */
   private final void addObservers() {
      // Tied to the view lifecycle, so the observer is dropped when the view is destroyed. Each
      // new product replaces the whole list.
      getProductsViewModel().getProductEntity().observe(getViewLifecycleOwner(), product ->
         setupExpertList(new ArrayList<>(Arrays.asList(product.getExperts()))));
      // The emitted user is not used here; the dialog is given the ContactViewModel instance
      // itself.
      getContactViewModel().getShowContactDialogEvent().observe(getViewLifecycleOwner(), new EventObserver<UserEntity>(user -> {
         new ContactDialogFragment(getContactViewModel()).show(getParentFragmentManager(), "ContactDialogFragment");
         return Unit.INSTANCE;
      }));
   }

   /**
    * Resolved again on each call, but from the back stack entry of product_navigation_graph, so
    * destinations in that graph share one instance. NavController throws IllegalArgumentException
    * if the graph is not on the back stack.
    */
   private final ProductsViewModel getProductsViewModel() {
      return (ProductsViewModel)KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this),
         NavHostFragment.findNavController(this).getViewModelStoreOwner(R.id.product_navigation_graph),
         Reflection.getOrCreateKotlinClass(ProductsViewModel.class), null, null);
   }

   private final ContactViewModel getContactViewModel() {
      // Scoped to this fragment, so the adapter's click callback and the observer in addObservers
      // use the same instance.
      return (ContactViewModel)KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this), this, Reflection.getOrCreateKotlinClass(ContactViewModel.class), null, null);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The RecyclerView is built in code instead of inflated, so container and savedInstanceState
      // play no part.
      RecyclerView list = new RecyclerView(requireContext());
      list.setLayoutManager(new LinearLayoutManager(requireContext()));
      // The click callback forwards the tapped user to showContactDialog. This leads to the event
      // handled in addObservers.
      listAdapter = new GenericAdapter<>(Collections.singletonList(getContactViewModel()), new UserListConfiguration(), this, user -> {
         getContactViewModel().showContactDialog(user);
         return Unit.INSTANCE;
      }, null, () -> Unit.INSTANCE);
      list.setAdapter(listAdapter);
      return list;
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
      // PagingData.from wraps the in-memory list as a single page, and each submit replaces the
      // adapter's current data. For example, a product with three experts yields three rows.
      listAdapter.submitData(getViewLifecycleOwner().getLifecycle(), PagingData.Companion.from(list));
   }

   /**
    * Resolved lazily on the first call and then reused.
    */
   public final AuthViewModel getAuthViewModel() {
      return (AuthViewModel)this.authViewModel$delegate.getValue();
   }

   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      // This runs after onCreateView has assigned listAdapter. Product emissions reaching
      // setupExpertList therefore never see a null adapter, and the view lifecycle owner already
      // exists.
      addObservers();
   }

   public void onResume() {
      super.onResume();
   }
}
