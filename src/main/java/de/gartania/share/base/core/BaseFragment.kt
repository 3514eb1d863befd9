package de.gartania.share.base.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: builds their list views once the view exists and refreshes them on resume.
 */
open class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitListViews()
    }

    override fun onResume() {
        super.onResume()
        onUpdateListViews()
    }

    open fun onInitListViews() {}

    open fun onUpdateListViews() {}
}
