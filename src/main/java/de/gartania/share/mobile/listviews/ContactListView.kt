/*
 * Shows one of three kinds of contact list, chosen by the configuration object it is given: a
 * paged list of all users, a paged list of one team's members, or a plain participant list for a
 * case, product or chat. Callers wire the view with chained setters for the view models,
 * configuration, lifecycle owner and filter flag, then call create() last, because create() and
 * the helpers it calls read those lateinit fields. Each configuration class overrides the click
 * callbacks its list needs and leaves the others as no-op lambdas.
 */
package de.gartania.share.mobile.listviews

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ContactListAdapter
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.TeamMemberListConfiguration
import de.gartania.share.mobile.adapter.UserListConfiguration

class ContactListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ShareRecyclerView(context, attrs, defStyleAttr, defStyleRes) {

    //-------------------------------------------------------------
    // Configuration

    interface ContactListConfiguration {
        /**
         * The paged paths pass only the user or team member callback to GenericAdapter, while the
         * participant path passes the whole configuration to ContactListAdapter.
         */
        var onUserItemClickListener: (UserEntity) -> Unit
        var onTeamItemClickListener: (TeamParticipantEntity) -> Unit
        var onParticipantItemClickListener: (ParticipantEntity) -> Unit
        var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit
    }

    class UserContactList(
        override var onUserItemClickListener: (UserEntity) -> Unit = {}
    ) : ContactListConfiguration {
        override var onTeamItemClickListener: (TeamParticipantEntity) -> Unit = {}
        override var onParticipantItemClickListener: (ParticipantEntity) -> Unit = {}
        override var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit = {}
    }

    /**
     * The teamId picks which team's members setTeamMemberPagedList requests.
     */
    class TeamMemberContactList(
        val teamId: Int,
        override var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit = {}
    ) : ContactListConfiguration {
        override var onUserItemClickListener: (UserEntity) -> Unit = {}
        override var onTeamItemClickListener: (TeamParticipantEntity) -> Unit = {}
        override var onParticipantItemClickListener: (ParticipantEntity) -> Unit = {}
    }

    /**
     * Case, product and chat configs all fall into the else branch of create(), and their id is
     * read by requestParticipants().
     */
    class CaseContactListConfig(
        val caseId: Int,
        override var onTeamItemClickListener: (TeamParticipantEntity) -> Unit = {},
        override var onParticipantItemClickListener: (ParticipantEntity) -> Unit = {}
    ) : ContactListConfiguration {
        override var onUserItemClickListener: (UserEntity) -> Unit = {}
        override var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit = {}
    }

    class ProductContactListConfig(
        val productId: Int,
        override var onTeamItemClickListener: (TeamParticipantEntity) -> Unit = {},
        override var onParticipantItemClickListener: (ParticipantEntity) -> Unit = {}
    ) : ContactListConfiguration {
        override var onUserItemClickListener: (UserEntity) -> Unit = {}
        override var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit = {}
    }

    class ChatContactListConfig(
        val chatId: Int,
        override var onParticipantItemClickListener: (ParticipantEntity) -> Unit = {}
    ) : ContactListConfiguration {
        override var onTeamItemClickListener: (TeamParticipantEntity) -> Unit = {}
        override var onUserItemClickListener: (UserEntity) -> Unit = {}
        override var onTeamMemberItemClickListener: (TeamMemberEntity) -> Unit = {}

    }

    //-------------------------------------------------------------
    // Lateinit Values

    private lateinit var contactViewModel: ContactViewModel
    private lateinit var authViewModel: AuthViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var configuration: ContactListConfiguration
    /**
     * Only assigned by setParticipantList(), so it is only valid for case, product and chat
     * configurations.
     */
    private lateinit var contactAdapter: ContactListAdapter<Any>

    //-------------------------------------------------------------
    // Private Values

    private var filterMySelf: Boolean = false

    /**
     * Each paged adapter is assigned only by its own setup function, depending on which
     * configuration create() sees.
     */
    private lateinit var userContactPagedListAdapter: GenericAdapter<UserEntity>
    private lateinit var teamMemberContactPagedListAdapter: GenericAdapter<TeamMemberEntity>

    //-------------------------------------------------------------
    // Private Functions

    private fun requestParticipants() {
        // The explicit casts are needed because configuration is a mutable property, so Kotlin
        // cannot smart-cast it. User and team member configs match no branch, so nothing is
        // requested for them. Results arrive through getContactList(), which setParticipantList()
        // observes.
        when (configuration) {
            is CaseContactListConfig -> {
                contactViewModel.getCaseParticipants((configuration as CaseContactListConfig).caseId)
            }
            is ProductContactListConfig -> {
                contactViewModel.getProductParticipants((configuration as ProductContactListConfig).productId)
            }
            is ChatContactListConfig -> {
                contactViewModel.getChatParticipants((configuration as ChatContactListConfig).chatId)
            }
        }
    }

    private fun setParticipantList() {
        with(contactViewModel) {
            // A fresh adapter is built on each call and receives the whole configuration for its
            // click handling.
            val listAdapter = ContactListAdapter<Any>(contactViewModel, configuration)
            contactAdapter = listAdapter
            setAdapter(listAdapter)

            // Each result replaces the shown list and stops both indicators. The array size drives
            // the empty-list state, so an empty array passes 0 to checkEmptyList.
            getContactList().observe(lifecycleOwner, Observer<Array<Any>> {
                contactAdapter.submitList(it.toList())
                enableProgressBar(false)
                enableRefreshing(false)
                checkEmptyList(it.size)
            })

            // On error only the indicators are stopped, so whatever list was last submitted stays
            // visible.
            getErrorEvent().observe(lifecycleOwner, Observer<Event<String>> {
                enableProgressBar(false)
                enableRefreshing(false)
            })

            setOnRefreshListener {
                // The list is cleared before re-requesting so stale entries do not show while the
                // refresh runs.
                contactAdapter.submitList(arrayOf<Any>().toList())
                enableRefreshing(true)

                requestParticipants()
            }

            // The progress bar stays on until the first list or error event arrives.
            enableProgressBar(true)
            setNoListText(context.getString(R.string.no_participants))
        }
    }

    private fun setTeamMemberPagedList() {
        with(contactViewModel) {
            // The filtered call needs authViewModel to be set and userSession to hold a value, or
            // the non-null assertion throws. Both branches read teamId from the configuration, so
            // this path requires a TeamMemberContactList.
            if (filterMySelf) {
                getTeamMembersExceptMySelf(
                    authViewModel.userSession.value!!.id,
                    (configuration as TeamMemberContactList).teamId
                )
            } else {
                getTeamMembers((configuration as TeamMemberContactList).teamId)
            }

            // The team member callback is the only click handler given to the adapter, and the
            // view model itself is passed as the adapter's single data source.
            teamMemberContactPagedListAdapter = GenericAdapter(
                listOf(this), TeamMemberListConfiguration(),
                null, configuration.onTeamMemberItemClickListener, null, {}
            )

            // The base class receives the view model's recycler list view model together with the
            // adapter and drives paging from there.
            setRecyclerListViewModel(
                getTeamMembersRecyclerListViewModel(),
                teamMemberContactPagedListAdapter
            )

            setNoListText(context.getString(R.string.no_participants_in_this_team))
        }
    }

    private fun setUserPagedList() {
        with(contactViewModel) {
            // Built the same way as the team member adapter, but with the user callback and
            // UserListConfiguration.
            userContactPagedListAdapter = GenericAdapter(
                listOf(this),
                UserListConfiguration(),
                null, configuration.onUserItemClickListener, null, {}
            )

            setRecyclerListViewModel(
                getAllUsersRecyclerListViewModel(),
                userContactPagedListAdapter
            )

            setNoListText(context.getString(R.string.no_contacts))
        }
    }

    //-------------------------------------------------------------
    // Public Functions

    fun create() {
        // For the participant branch, the adapter and observers are set up before the first
        // request so the result is not missed.
        when (configuration) {
            is UserContactList -> {
                setUserPagedList()
            }
            is TeamMemberContactList -> {
                setTeamMemberPagedList()
            }
            else -> {
                setParticipantList()
                requestParticipants()
            }
        }
    }

    /**
     * Only read by setTeamMemberPagedList(), so it must be set before create() to have any effect.
     */
    fun setFilterMySelf(filterMySelf: Boolean): ContactListView {
        this.filterMySelf = filterMySelf
        return this
    }

    /**
     * Like the other setters, it returns this so calls can be chained before create().
     */
    fun setContactViewModel(contactViewModel: ContactViewModel): ContactListView {
        this.contactViewModel = contactViewModel
        return this
    }

    fun setAuthViewModel(authViewModel: AuthViewModel): ContactListView {
        this.authViewModel = authViewModel
        return this
    }

    fun setNotificationViewModel(notificationViewModel: NotificationViewModel): ContactListView {
        this.notificationViewModel = notificationViewModel
        return this
    }

    fun setConfiguration(configuration: ContactListConfiguration): ContactListView {
        this.configuration = configuration
        return this
    }

    /**
     * The override only narrows the return type to ContactListView so the setter chain keeps its
     * type.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ContactListView {
        super.setLifecycleOwner(lifecycleOwner)
        return this
    }

    /**
     * Delegates to the base class and returns this for the same chaining.
     */
    override fun setListViewModel(listViewModel: ListViewModel): ContactListView {
        super.setListViewModel(listViewModel)
        return this
    }
}
