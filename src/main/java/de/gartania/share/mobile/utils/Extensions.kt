/*
 * Provides Koin ViewModels lazily, scoped to one of several owners: the fragment, its parent, the
 * hosting MainActivity, the fragment shown in the navigation_fragment host, or a navigation
 * graph's back-stack entry. Each provider returns a Lazy, so the owner is resolved on first
 * access. That access must come after the fragment is attached, or after the view has a context
 * inside MainActivity, or else the require calls, casts or !! throw. View variants take Koin from
 * the global context handler because a View has no getKoin. Smaller helpers find the Activity
 * behind a Context, show a dialog with the activity's system UI flags, return the main
 * NavController and delay LiveData delivery until resumed.
 */
package de.gartania.share.mobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.context.KoinContextHandler

/**
 * Converts dp to pixels with the system display density and truncates the result, so 10 at a
 * density of 2.75 gives 27.5, which becomes 27.
 */
private val Int.px
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()




inline fun <reified VM : ViewModel> Fragment.viewModelProvider(): Lazy<VM> = lazy {
    getKoin().getViewModel<VM>(this)
}
inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModelProvider(): Lazy<VM> = lazy {
    // requireParentFragment throws when the fragment is not nested, so this works only for child
    // fragments.
    getKoin().getViewModel<VM>(requireParentFragment())
}

inline fun <reified VM : ViewModel> Fragment.fragmentViewModelProvider(): Lazy<VM> = lazy {
    getKoin().getViewModel<VM>(this)
}


inline fun <reified VM : ViewModel> Activity.mainActivityViewModelProvider(): Lazy<VM> = lazy {
    // The cast throws ClassCastException when the receiver is any Activity other than
    // MainActivity.
    getKoin().getViewModel<VM>(this as MainActivity)
}



inline fun <reified VM : ViewModel> View.mainActivityViewModelProvider(): Lazy<VM> = lazy {
    val koin = KoinContextHandler.get()
    if (context is Activity) {
        koin.getViewModel<VM>(context as MainActivity)
    } else {
        // The view's context can be a ContextWrapper, such as a themed one, so it is unwrapped
        // first; a null result makes the cast throw.
        koin.getViewModel<VM>(getActivity(context) as MainActivity)
    }
}
inline fun <reified VM : ViewModel> Fragment.mainActivityViewModelProvider(): Lazy<VM> = lazy {
    getKoin().getViewModel<VM>(requireActivity())
}

// ViewModel scoped to the fragment currently shown in the main navigation host
inline fun <reified VM : ViewModel> View.mainContentViewModelProvider(): Lazy<VM> = lazy {
    val koin = KoinContextHandler.get()
    if (context is Activity) {
        // Both !! throw if the host fragment is missing or has no primary navigation fragment yet,
        // for example before the first destination is shown.
        koin.getViewModel<VM>(
            (this.context as MainActivity).supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.childFragmentManager.primaryNavigationFragment!!
        )
    } else {
        koin.getViewModel<VM>(
            (getActivity(this.context) as MainActivity).supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.childFragmentManager.primaryNavigationFragment!!
        )
    }
}
inline fun <reified VM : ViewModel> Fragment.mainContentViewModelProvider(): Lazy<VM> = lazy {
    getKoin().getViewModel<VM>(
        requireActivity().supportFragmentManager.findFragmentById(
            R.id.navigation_fragment
        )!!.childFragmentManager.primaryNavigationFragment!!
    )
}

// ViewModel scoped to the given navigation graph of the main navigation host
inline fun <reified VM : ViewModel> View.navGraphViewModelProvider(navGraphId: Int): Lazy<VM> = lazy {
    val koin = KoinContextHandler.get()
    if (context is Activity) {
        koin.getViewModel<VM>(
            (this.context as MainActivity).supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.findNavController().getViewModelStoreOwner(navGraphId)
        )
    } else {
        koin.getViewModel<VM>(
            (getActivity(this.context) as MainActivity).supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.findNavController().getViewModelStoreOwner(navGraphId)
        )
    }
}
inline fun <reified VM : ViewModel> Fragment.navGraphViewModelProvider(navGraphId: Int): Lazy<VM> = lazy {
    val owner = requireActivity().supportFragmentManager.findFragmentById(
        R.id.navigation_fragment
    )!!.findNavController().getViewModelStoreOwner(navGraphId)
    getKoin().getViewModel<VM>(owner)
}

/**
 * Recurses through baseContext until it reaches an Activity, and returns null for a null context
 * or when the chain ends without one.
 */
fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    } else if (context is Activity) {
        return context
    } else if (context is ContextWrapper) {
        return getActivity(context.baseContext)
    }
    return null
}

fun AlertDialog.showInFullscreen(context: Context) {
    // not focusable while being shown, so the system bars stay hidden
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )
    this.show()
    // This runs after show(), once the decor view exists, and copies the activity's flags to the
    // dialog; !! throws if no Activity is found behind context.
    this.window?.decorView?.systemUiVisibility = getActivity(context)?.window?.decorView?.systemUiVisibility!!
    // focusable again, so the user can start to enter text
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

/**
 * The lookup goes through the activity's view tree rather than the fragment's nearest controller,
 * so nested fragments still reach the main graph.
 */
fun BaseFragment.mainNavController(): NavController = requireActivity().let {
    Navigation.findNavController(it, R.id.navigation_fragment)
}

fun <T> LiveData<T>.observeWhenResumed(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    // Each value starts a coroutine that waits until the owner is resumed; values still waiting
    // are cancelled together with lifecycleScope when the owner is destroyed.
    observe(lifecycleOwner, {
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            observer.onChanged(it)
        }
    })
}
