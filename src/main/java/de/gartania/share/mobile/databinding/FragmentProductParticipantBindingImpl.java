/*
 * Binds the participant search layout to a ProductsViewModel in both directions. The search edit
 * text shows the view model's search word LiveData, and what the user types is written back into
 * that same LiveData. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and applies the matching view updates.
 * The LiveData is watched through local field slot 0, so onFieldChange and
 * updateLiveDataRegistration must keep using that index. Both the binding pass and the text
 * listener read mProductsViewModel when they run, so replacing the view model needs no extra step.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

public class FragmentProductParticipantBindingImpl extends FragmentProductParticipantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. The constructor's casts of slots 2 to 5
        // rely on these numbers, so changing one here means changing the matching cast. Slot 0
        // (root) and slot 1 (search field) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_shadow_bar, 2);
        sViewsWithIds.put(R.id.cv_searchbar, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.expandableListView, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Runs on each text change through the watcher that executeBindings installs, and copies the
     * current text into the view model's search word. If the view model or its LiveData is null,
     * the edit is dropped and nothing is stored.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productParticipantSearchWord.getValue()
            //         is viewModel.productParticipantSearchWord.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productParticipantSearchWord != null
            boolean viewModelProductParticipantSearchWordJavaLangObjectNull = false;
            // viewModel.productParticipantSearchWord
            MutableLiveData<java.lang.String> viewModelProductParticipantSearchWord = null;
            // viewModel
            ProductsViewModel viewModel = mProductsViewModel;



            // The view model is read at call time, so the listener follows a view model that was
            // set after the watcher was installed.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProductParticipantSearchWord = viewModel.getProductParticipantSearchWord();

                viewModelProductParticipantSearchWordJavaLangObjectNull = (viewModelProductParticipantSearchWord) != (null);
                if (viewModelProductParticipantSearchWordJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. The change then comes back
                    // through onFieldChange as flag 0x1 and triggers a rebind of the text.
                    viewModelProductParticipantSearchWord.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentProductParticipantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root, the search field and the four views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProductParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 holds the search word LiveData.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (EditText) bindings[1]
            , (ExpandableListView) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass both
        // sets the text and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: it falls inside mask 0x7
                // in executeBindings, so every view update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 67 is accepted. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (67 == variableId) {
            setProductsViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductsViewModel(@Nullable ProductsViewModel ProductsViewModel) {
        this.mProductsViewModel = ProductsViewModel;
        synchronized(this) {
            // Flag 0x2 marks the view model as changed. The id passed to notifyPropertyChanged
            // below is the same 67 that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change in any other slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProductsViewModelProductParticipantSearchWord((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductsViewModelProductParticipantSearchWord(MutableLiveData<java.lang.String> ProductsViewModelProductParticipantSearchWord, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true. Any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ProductsViewModel viewModel = mProductsViewModel;

        // viewModel.productParticipantSearchWord
        LiveData<java.lang.String> productsViewModelProductParticipantSearchWord1 = null;
        // viewModel.productParticipantSearchWord.getValue()
        java.lang.String productsViewModelProductParticipantSearchWordValue = null;



        // Mask 0x7 covers all three flags, so a new view model, a new search word or a full
        // invalidate each re-read the value. Example: after setProductsViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 2, so the text is refreshed but the watcher block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productParticipantSearchWord
                    productsViewModelProductParticipantSearchWord1 = viewModel.getProductParticipantSearchWord();
                }
                // This runs even when the LiveData is null, which removes the observer from a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, productsViewModelProductParticipantSearchWord1);


                if (productsViewModelProductParticipantSearchWord1 != null) {
                    // read viewModel.productParticipantSearchWord.getValue()
                    productsViewModelProductParticipantSearchWordValue = productsViewModelProductParticipantSearchWord1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its LiveData is null, null is passed as the text.
            TextViewBindingAdapter.setText(this.etSearch, productsViewModelProductParticipantSearchWordValue);
        }
        // The watcher is installed only when 0x4 is set, which is after invalidateAll. The
        // listener looks up the view model itself, so it needs no reinstall when the view model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productsViewModel.productParticipantSearchWord
        flag 1 (0x2L): productsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
