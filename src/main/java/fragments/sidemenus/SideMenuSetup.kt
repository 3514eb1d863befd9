/*
 * Counts the visible ShareMenuOptionButton children of a layout and writes the count to the view
 * model, once at setup and again whenever any button's visibility changes.
 */
package fragments.sidemenus

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.mobile.utils.ShareMenuOptionButton
import de.gartania.share.mobile.utils.VisibilityListener

/** Keeps the left menu view model's count of visible menu buttons up to date. */
object SideMenuSetup {
    @JvmStatic
    fun setUpMenu(root: LinearLayout, menuViewModel: MenuViewModelLeft) {
        // Only direct children of root are taken, so buttons nested in other groups are not
        // counted.
        val buttons = root.children.filterIsInstance<ShareMenuOptionButton>().toList()
        // Recounts every button each time instead of adding or subtracting one, so the value stays
        // right whatever order the changes arrive in.
        val update = { menuViewModel.childrenNumber.value = buttons.count { it.visibility == View.VISIBLE } }
        buttons.forEach {
            it.setVisibilityChangedListener(object : VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) = update()
            })
        }
        update()
    }
}
