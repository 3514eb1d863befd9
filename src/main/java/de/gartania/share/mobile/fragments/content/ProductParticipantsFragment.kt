/*
 * Lists a product's individual participants and its teams, filtered by a search word, in one
 * expandable list. Observers on the products view model's search word and team entities call
 * refreshList, which filters the associated users, builds a map from a new team entry to its
 * members, and puts a new expandable adapter on the list. The list's height is set by hand from
 * measured rows, once after each refresh and again on every group click. External users see only
 * participants and teams whose expert flag is true. The binding is inflated in onCreateView before
 * observeLiveData runs, because the observers write to it.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.lifecycle.Observer
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.ProductParticipantListAdapter
import de.gartania.share.mobile.adapter.product.ProductTeamsExpandableListAdapter
import de.gartania.share.mobile.databinding.FragmentProductParticipantBinding
import de.gartania.share.mobile.utils.ContactDialogFragment
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.navGraphViewModelProvider
import org.koin.android.ext.android.inject
import kotlin.collections.asList
import kotlin.collections.emptyList

class ProductParticipantsFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentProductParticipantBinding

    /**
     * Scoped to the product navigation graph, so the product, its teams and the search word come
     * from the view model instance held at that graph's scope.
     */
    private val productsViewModel: ProductsViewModel by navGraphViewModelProvider(R.id.product_navigation_graph)

    private val contactViewModel: ContactViewModel by mainContentViewModelProvider()

    val authViewModel: AuthViewModel by inject()

    private var adapter: ProductParticipantListAdapter? = null
    private var adapterExpandableTeamParticipant: ProductTeamsExpandableListAdapter? = null

    private fun observeLiveData() {
        productsViewModel.productParticipantList.observe(
            viewLifecycleOwner,
            Observer { list ->
                list?.let {
                    adapter?.submitList(list.toMutableList())
                }
            }
        )
        contactViewModel.showContactDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                val clickedUser = it
                // The contact dialog opens only when the clicked user is not the signed-in user;
                // self is force-unwrapped here, so a null session throws.
                if (authViewModel.sessionManager.self!!.userEntity().id != clickedUser.id) {
                    ContactDialogFragment(contactViewModel).show(parentFragmentManager, "ContactDialogFragment")
                }
            }
        )

        // Every search word change rebuilds the whole list. A null or empty word shows the search
        // icon, and any other word shows the cancel icon, whose click listener clears the text.
        productsViewModel.productParticipantSearchWord.observe(viewLifecycleOwner, Observer {
            refreshList()
            if (it == null || it.isEmpty()) {
                viewDataBinding.ivSearch.setImageResource(R.drawable.ic_search)
            } else {
                viewDataBinding.ivSearch.setImageResource(R.drawable.ic_cancel)
            }
        })

        productsViewModel.productTeamEntities.observe(viewLifecycleOwner, Observer {
            refreshList()
        })
    }


    private fun refreshList() {
        // Participants come from the product's associatedUsers, and the list starts empty when the
        // product or that array is null.
        val filterParticipant = (this.productsViewModel.productEntity.value?.associatedUsers?.asList() ?: emptyList<ParticipantEntity>())
            .filter {
                val userName = it.user.usernameForList
                val search = this.productsViewModel.productParticipantSearchWord.value ?: ""
                // Escaping makes the search a literal, case-sensitive substring match: "a.b"
                // matches only "a.b", never "axb". An empty word matches every name.
                Regex(Regex.escape(search)).containsMatchIn(userName)
            }
            .filter {
                // For an external user a participant is kept only when expert is true, and null or
                // false drops it. All other user types keep everyone.
                return@filter when {
                    UserEntity.UserType.EXTERNAL == authViewModel.sessionManager.self!!.userEntity().userType -> {
                        when {
                            it.expert != null -> {
                                it.expert!!
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    else -> {
                        true
                    }
                }
            }

        val teamMemberMap : MutableMap<TeamParticipantEntity, List<TeamMemberEntity>> = mutableMapOf()
        val productTeamEntityList = this.productsViewModel.productTeamEntities.value
        productTeamEntityList?.forEach { teamEntity ->
            val associatedTeams = this.productsViewModel.productEntity.value?.associatedTeams
            // The team's product-specific data (groupsCase, expert) is found by matching teamId.
            // With no match, both values stay null.
            val associatedInfoTeamParticipantEntity = associatedTeams?.find { it.teamId == teamEntity.id }

            val groupsCase = associatedInfoTeamParticipantEntity?.groupsCase
            val isExpert = associatedInfoTeamParticipantEntity?.expert
            // Uses the same expert rule as for participants: external users skip a team whose flag
            // is null or false.
            if (UserEntity.UserType.EXTERNAL == authViewModel.sessionManager.self!!.userEntity().userType && (isExpert == null || !isExpert)) {
                return@forEach
            }
            val productId = this.productsViewModel.productEntity.value?.id
            // The entry is built here with id 0 and a null last field. productId falls back to 0
            // when no product is loaded.
            val teamParticipantEntity = TeamParticipantEntity(
                0,
                teamEntity.id,
                teamEntity.name,
                productId ?: 0,
                groupsCase,
                isExpert,
                null
            )
            // A member whose id is null gets 0.
            val teamMembers = teamEntity.members.map { TeamMemberEntity(0, it.id ?: 0, it.user) }
            teamMemberMap[teamParticipantEntity] = teamMembers
        }

        // Members without a username are dropped, then filtered by the same literal search. Teams
        // left with no members are removed. Example: with search "ann", a team of "Hannah" and
        // "Bob" keeps only Hannah, and a team of only "Bob" disappears.
        val filterTeamMembersOfTeamFromSearchWord = teamMemberMap.mapValues {
            it.value.filter {
                it.user.username != null
            }.filter {
                val userName = it.user.username!!
                val search = this.productsViewModel.productParticipantSearchWord.value ?: ""
                Regex(Regex.escape(search)).containsMatchIn(userName)
            }
        }.filter {
            it.value.isNotEmpty()
        }

        // This map's keys become the team groups in their iteration order, and its values become
        // each group's child rows.
        val filterTeamMembersOfTeamFromSearchWordForLabel = filterTeamMembersOfTeamFromSearchWord.mapValues {
            it.value.filter {
                it.user.username != null
            }.filter {
                val userName = it.user.username!!
                val search = this.productsViewModel.productParticipantSearchWord.value ?: ""
                Regex(Regex.escape(search)).containsMatchIn(userName)
            }
        }

        // Each refresh gives the view a new adapter built from the current filtered participants
        // and teams.
        adapterExpandableTeamParticipant = ProductTeamsExpandableListAdapter(requireContext(), productsViewModel, contactViewModel, filterParticipant, filterTeamMembersOfTeamFromSearchWordForLabel.keys.toList(), filterTeamMembersOfTeamFromSearchWordForLabel)
        viewDataBinding.expandableListView.setAdapter(adapterExpandableTeamParticipant)

        // The first height pass measures only the rows that the view's flat adapter reports.
        setListViewHeight(viewDataBinding.expandableListView)
        viewDataBinding.expandableListView.setOnGroupClickListener(object :
            ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(
                parent: ExpandableListView,
                v: View,
                groupPosition: Int,
                id: Long
            ): Boolean {
                // Returning false lets the view expand or collapse the group itself. The height is
                // computed before that toggle, which is why the overload treats the clicked group
                // as already flipped.
                setListViewHeight(viewDataBinding.expandableListView, groupPosition)
                return false
            }

        })
    }




    /**
     * Sums the measured height of each flat row, measured with unspecified width and height, plus
     * one divider between each pair of rows. Example: three rows of 100 px with a 2 px divider
     * give 304.
     */
    private fun setListViewHeight(expandableListView: ExpandableListView) {
        // Get the default adapter
        val adapter = expandableListView.getAdapter()
        var totalValue = 0

        val groupCount = adapter.getCount()
        for (i in 0..groupCount-1) {
            val groupItem = adapter.getView(i, null, expandableListView)

            groupItem!!.measure(0, 0)
            totalValue += groupItem!!.measuredHeight
        }
        val params = expandableListView.layoutParams
        totalValue += (expandableListView.dividerHeight * (adapter.getCount() -1))
        params.height = totalValue
        expandableListView.setLayoutParams(params)
        expandableListView.requestLayout()
    }

    /**
     * Predicts the height after the clicked group toggles. A group adds its children when it is
     * expanded and not clicked, or collapsed and clicked. Example: two 100 px groups where
     * collapsed group 1 has 3 children and is clicked: 100 + 100 + 300, then +110 gives 610.
     */
    private fun setListViewHeight(view: ExpandableListView, group: Int) {
        val expandableListAdapter: ExpandableListAdapter = view.expandableListAdapter

        // Uses the list's current width, so rows are measured as they will wrap on screen.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(
            view.width,
            View.MeasureSpec.EXACTLY
        )
        var totalHeight = 0
        for (i in 0 until expandableListAdapter.groupCount) {
            // Create a new view instance every time
            val groupItem = expandableListAdapter.getGroupView(
                i, false, null, view
            )
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            if ((view.isGroupExpanded(i) && i != group)
                || (!view.isGroupExpanded(i) && i == group)
            ) {
                // Child rows are assumed to be as tall as their group row
                totalHeight += expandableListAdapter.getChildrenCount(i) * groupItem.measuredHeight
            }
        }

        val p = view.layoutParams
        // A fixed 110 pixels is added on top of the measured rows.
        totalHeight += 110
        p.height = if(totalHeight < 10) 200 else totalHeight
        view.layoutParams = p
        view.requestLayout()
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets expressions bound in the layout follow the view model's LiveData for the view's
        // lifetime.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must run before observeLiveData, because observers and refreshList access the binding.
        viewDataBinding = FragmentProductParticipantBinding.inflate(inflater, container, false)
        viewDataBinding.productsViewModel = productsViewModel

        viewDataBinding.ivSearch.setOnClickListener {
            viewDataBinding.etSearch.setText("")
        }

        observeLiveData()

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
