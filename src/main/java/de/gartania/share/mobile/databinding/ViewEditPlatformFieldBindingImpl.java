/*
 * Keeps a platform text field and its error state in step with three variables: the platform
 * MutableLiveData, the isPlatformValid LiveData and a plain error string. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind. The two LiveData values are also
 * registered, so their later changes reach onFieldChange and set the same bits. executeBindings
 * then reruns only the parts whose bits are set. Typing flows back the other way through
 * editTextPlatformInputandroidTextAttrChanged, which writes the field's text into the platform
 * LiveData.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Two-way binds the platform field to the platform LiveData; the input shows
 * inputPlatformErrorText while isPlatformValid is false.
 */
public class ViewEditPlatformFieldBindingImpl extends ViewEditPlatformFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selection layout is found by its id rather than by a binding tag. It lands at index
        // 3 of the array, which the constructor passes as the third view.
        sViewsWithIds.put(R.id.layout_platform_selection, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextPlatformInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called on each text change through the watcher attached in executeBindings. When no
        // platform LiveData is set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of platform.getValue()
            //         is platform.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPlatformInput);
            // localize variables for thread safety
            // platform
            MutableLiveData<String> platform = mPlatform;

            // platform is a local copy, so a concurrent setPlatform cannot swap the reference
            // between this check and setValue.
            if ((platform) != (null)) {
                platform.setValue(callbackArg_0);
            }
        }
    };

    public ViewEditPlatformFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEditPlatformFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is isPlatformValid and local id 1 is platform, the same
        // ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutPlatformInput.setTag(null);
        this.editTextPlatformInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every block in executeBindings tests it.
                // One pass after this therefore rewrites the text, the error and the text watcher.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setInputPlatformErrorText((String) variable);
        }
        else if (39 == variableId) {
            setIsPlatformValid((LiveData) variable);
        }
        else if (63 == variableId) {
            setPlatform((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputPlatformErrorText(@Nullable String InputPlatformErrorText) {
        this.mInputPlatformErrorText = InputPlatformErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setIsPlatformValid(@Nullable LiveData<Boolean> IsPlatformValid) {
        // Moves the observer under local id 0 from any earlier LiveData to this one, so only the
        // current object's changes mark bit 0x1.
        updateLiveDataRegistration(0, IsPlatformValid);
        this.mIsPlatformValid = IsPlatformValid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setPlatform(@Nullable MutableLiveData<String> Platform) {
        updateLiveDataRegistration(1, Platform);
        this.mPlatform = Platform;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsPlatformValid((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePlatform((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPlatformValid(LiveData<Boolean> IsPlatformValid, int fieldId) {
        // LiveData changes are reported with field id 0; any other field id is left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlatform(MutableLiveData<String> Platform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inputPlatformErrorText = mInputPlatformErrorText;
        LiveData<Boolean> isPlatformValid = mIsPlatformValid;
        MutableLiveData<String> platform = mPlatform;
        String platformGetValue = null;
        String platformError = null;
        // Example: with isPlatformValid holding false and an error text set, platformError becomes
        // that text; holding true gives null. A null LiveData or a null value unboxes to false, so
        // in that case the error text is shown as well.
        if ((dirtyFlags & (0x1L | 0x4L | 0x8L)) != 0) {
                // Registering again here keeps the observer on the current object, even when the
                // pass was caused only by the error text or by a full invalidation.
                updateLiveDataRegistration(0, isPlatformValid);
                // read isPlatformValid.getValue() ? null : inputPlatformErrorText
                platformError = ((ViewDataBinding.safeUnbox((isPlatformValid != null) ? isPlatformValid.getValue() : null)) ? (null) : (inputPlatformErrorText));
        }
        // Example: typing sets platform, onChangePlatform sets only 0x2, and this pass reruns just
        // the two text blocks while leaving the error as it was.
        if ((dirtyFlags & (0x2L | 0x8L)) != 0) {
                updateLiveDataRegistration(1, platform);
                if (platform != null) {
                    // read platform.getValue()
                    platformGetValue = platform.getValue();
                }
        }
        // TextViewBindingAdapter.setText skips text equal to what is already shown. Writing back
        // what was just typed therefore does not disturb the field or cycle through the watcher
        // again.
        if ((dirtyFlags & (0x2L | 0x8L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editTextPlatformInput, platformGetValue);
        }
        // The watcher is added only on a full invalidation, so it is not attached again on every
        // value change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.editTextPlatformInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextPlatformInputandroidTextAttrChanged);
        }
        // Runs under the same bits as the block that computed platformError, so the error shown
        // always matches the latest validity and error text.
        if ((dirtyFlags & (0x1L | 0x4L | 0x8L)) != 0) {
            // api target 1

            DataBindingAdapters.setError(this.layoutPlatformInput, platformError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPlatformValid
        flag 1 (0x2L): platform
        flag 2 (0x4L): inputPlatformErrorText
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
