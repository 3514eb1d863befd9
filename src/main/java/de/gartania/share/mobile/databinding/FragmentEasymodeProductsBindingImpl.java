/*
 * Binds the easy-mode products screen's search field in both directions to the products view
 * model's search word LiveData. executeBindings copies the LiveData value into the field, and an
 * inverse listener, installed as a text watcher, writes each edit back into the LiveData. One long
 * of dirty bits records what changed: 0x1 for the LiveData value, 0x2 for a new view model and 0x4
 * for full invalidation. Setters and LiveData changes set bits and request a rebind, and
 * executeBindings takes and clears them. The LiveData is watched as local field 0 and
 * re-registered each time the view model is read.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public class FragmentEasymodeProductsBindingImpl extends FragmentEasymodeProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 to 4 of the five-slot bindings array; slot 0 is the root
        // layout and slot 1 the search field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_search_products, 2);
        sViewsWithIds.put(R.id.iv_clear_text, 3);
        sViewsWithIds.put(R.id.product_list, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Runs on each edit of the search field and copies its text into viewModel.productsSearchWord;
     * when the view model or its search word is null, the text is dropped.
     */
    private InverseBindingListener etSearchProductsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productsSearchWord.getValue()
            //         is viewModel.productsSearchWord.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchProducts);
            // localize variables for thread safety
            // viewModel.productsSearchWord != null
            boolean viewModelProductsSearchWordJavaLangObjectNull = false;
            // viewModel.productsSearchWord
            MutableLiveData<java.lang.String> viewModelProductsSearchWord = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ProductsViewModel viewModel = mProductViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProductsSearchWord = viewModel.getProductsSearchWord();

                viewModelProductsSearchWordJavaLangObjectNull = (viewModelProductsSearchWord != null);
                if (viewModelProductsSearchWordJavaLangObjectNull) {




                    viewModelProductsSearchWord.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEasymodeProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEasymodeProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: the search word LiveData, under local id 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ShareRecyclerView) bindings[4]
            );
        this.etSearchProducts.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidation bit, so the first executeBindings both fills the text
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits instead of adding to them; 0x4 lies
                // inside the 0x7 mask, so every block of executeBindings runs.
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
        // Any other id returns false and leaves the binding unchanged; 66 is the id that
        // setProductViewModel notifies with.
        if (66 == variableId) {
            setProductViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductViewModel(@Nullable ProductsViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next rebind read the search word from the new view model and
            // re-set the text, but it does not reinstall the watcher, which only bit 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search word LiveData registered in executeBindings; other ids are
        // ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProductViewModelProductsSearchWord((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductViewModelProductsSearchWord(MutableLiveData<java.lang.String> ProductViewModelProductsSearchWord, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other fieldId reports no change.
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
        // The flags are taken and reset under the lock, so bits set by changes that arrive during
        // binding survive and lead to another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.productsSearchWord
        LiveData<java.lang.String> productViewModelProductsSearchWord1 = null;
        // viewModel
        ProductsViewModel viewModel = mProductViewModel;
        // viewModel.productsSearchWord.getValue()
        java.lang.String productViewModelProductsSearchWordValue = null;



        // Any of the three bits re-reads the search word. Example: after setProductViewModel the
        // flags are 0x2, and 0x2 & 0x7 is nonzero, so the new view model's LiveData is registered
        // and its value written into the field. Since 0x2 & 0x4 is zero, the watcher is left as it
        // is.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productsSearchWord
                    productViewModelProductsSearchWord1 = viewModel.getProductsSearchWord();
                }
                // Registering under id 0 swaps out the LiveData watched before; with a null view
                // model, null is passed and no LiveData is watched.
                updateLiveDataRegistration(0, productViewModelProductsSearchWord1);


                if (productViewModelProductsSearchWord1 != null) {
                    // read viewModel.productsSearchWord.getValue()
                    productViewModelProductsSearchWordValue = productViewModelProductsSearchWord1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value, whether from a missing view model, a missing LiveData or a LiveData
            // without a value, is passed on to the field as null.
            TextViewBindingAdapter.setText(this.etSearchProducts, productViewModelProductsSearchWordValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is attached; the before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.etSearchProducts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchProductsandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productViewModel.productsSearchWord
        flag 1 (0x2L): productViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
