/*
 * Builds the right-hand menu shown during a call: a list and a grid of call participants, buttons
 * to invite contacts or guests and to copy an invite link, and waiting-room toggles. onCreateView
 * inflates the binding and fills the shared right-menu view model. onActivityCreated then binds
 * the call view model, builds both adapters and registers observers, so it depends on the binding
 * already existing. Both adapters are fed the same peers list, and the menu's open state decides
 * which of the two containers is shown.
 */
package fragments.sidemenus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.PeerGridAdapter
import de.gartania.share.mobile.adapter.PeerListAdapter
import de.gartania.share.mobile.databinding.RightCallMenuFragmentBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.koin.getViewModel

class RightCallMenuFragment :
    BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var viewDataBinding: RightCallMenuFragmentBinding
    /**
     * Created in setupPeerList and used by the peers observer, so that setup must run before
     * setupObservers.
     */
    private lateinit var peerListAdapter: PeerListAdapter
    private lateinit var peerGridAdapter: PeerGridAdapter
    // Scoped to the primary navigation fragment of the navigation host
    private val callViewModel: CallViewModel by lazy {
        // Both non-null assertions throw if the activity has no navigation_fragment or it has no
        // primary navigation fragment; being lazy, this is first resolved in onActivityCreated.
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.childFragmentManager.primaryNavigationFragment!!
        )
    }
    /**
     * Taken from the hosting activity's scope, so its state outlives this fragment's view.
     */
    private val menuViewModelRight: MenuViewModelRight by lazy { this.getSharedViewModel() }


    private val authViewModel: AuthViewModel by inject()

    private fun setupPeerGrid() {
        peerGridAdapter = PeerGridAdapter(
            callViewModel,
            menuViewModelRight,
            this.viewLifecycleOwner
        ) { peer ->
            callViewModel.onPeerClicked(peer.userId)
        }

        viewDataBinding.rvBigPeers.adapter = peerGridAdapter
        // Lays the grid out in two columns.
        viewDataBinding.rvBigPeers.layoutManager = GridLayoutManager(requireContext(),2)
        // Shows peers already known before the first observer callback; a null or empty list is
        // skipped, leaving the adapter as constructed.
        callViewModel.peersList.value?.let {
            if (it.isNotEmpty()) {
                peerGridAdapter.setPeers(it)
            }
        }
    }

    private fun setupPeerList() {
        peerListAdapter = PeerListAdapter(callViewModel, menuViewModelRight, this.viewLifecycleOwner) { peer ->
            callViewModel.onPeerClicked(peer.userId)
        }

        viewDataBinding.rvSmallPeers.adapter = peerListAdapter
        viewDataBinding.rvSmallPeers.layoutManager = LinearLayoutManager(requireContext())
        callViewModel.peersList.value?.let {
            if (it.isNotEmpty()) {
                peerListAdapter.setPeers(it)
            }
        }
    }

    private fun observeRightSideOpened() {
        // For example, true shows the big grid and hides the small list, and false shows the list
        // and hides the grid, so exactly one container is visible.
        menuViewModelRight.rightSideOpened.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewDataBinding.containerSmallPeers.visibility = View.GONE
                viewDataBinding.containerBigPeers.visibility = View.VISIBLE
            } else {
                viewDataBinding.containerSmallPeers.visibility = View.VISIBLE
                viewDataBinding.containerBigPeers.visibility = View.GONE
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner

        viewDataBinding.callViewModel = callViewModel

        // Order matters: setupObservers calls setPeers on both lateinit adapters, so they must
        // exist first.
        setupPeerList()
        setupPeerGrid()
        observeRightSideOpened()
        setupObservers()

        // These buttons are found through the view hierarchy rather than the binding; a missing id
        // makes the call on the null result throw.
        requireView().findViewById<MaterialButton>(R.id.ib_add_contact).setOnClickListener {
            callViewModel.onAddContactClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.ib_add_guest).setOnClickListener {
            callViewModel.onAddGuestClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.ib_copy_call_link).setOnClickListener {
            callViewModel.onCopyInviteLinkClicked()
        }
        viewDataBinding.btnRightMenuWaitingRoomSmall.setOnClickListener {
            callViewModel.toggleGuestListView()
        }
        // Besides toggling the guest list, this simulates a press on the activity's right menu
        // button, so that button's own listener runs too.
        viewDataBinding.btnRightMenuWaitingRoomBig.setOnClickListener {
            callViewModel.toggleGuestListView()
            // Relies on the activity layout containing right_menu_button. If it is
            // missing, performClick on the null result throws a NullPointerException.
            requireActivity().findViewById<ImageButton>(R.id.right_menu_button).performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewDataBinding = RightCallMenuFragmentBinding.inflate(inflater, container, false)
        viewDataBinding.menuViewModel = menuViewModelRight
        // Both bound view models are set here, while the call view model is only bound later in
        // onActivityCreated.
        setHasOptionsMenu(true)

        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        viewDataBinding.authViewModel = authViewModel

        // Overwrites the shared menu size each time this view is created.
        menuViewModelRight.setMenuSize(100, 500)
        // The open and close button labels come from string resources, so they follow the device
        // locale.
        menuViewModelRight.rightMenuButtonTextOpen.value = getString(de.gartania.share.base.R.string.show_users)
        menuViewModelRight.rightMenuButtonTextClose.value = getString(de.gartania.share.base.R.string.hide_users)

        return viewDataBinding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    fun setupObservers() {

        // Copies the emitted link to the clipboard as plain text labelled invitationLink, then
        // shows a long toast placed by setPosition.
        callViewModel.copyInviteLink.observe(viewLifecycleOwner, EventObserver { inviteLink ->
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("invitationLink", inviteLink)
            clipboard.setPrimaryClip(clip)
            val toast = Toast.makeText(
                requireContext(),
                getString(de.gartania.share.base.R.string.invite_link_copied),
                Toast.LENGTH_LONG
            )
            toast.setPosition(requireContext())
            toast.show()
        })

        // peerList observer
        callViewModel.peersList.observe(viewLifecycleOwner, Observer { peers ->
            peerListAdapter.setPeers(peers)
            // Every update reaches both adapters, empty lists included, unlike the initial
            // seeding; the hidden container's adapter is refreshed as well.
            peerGridAdapter.setPeers(peers)
        })
    }
}
