/*
 * The name page of the create-group-chat dialog, bound to the ChatsViewModel taken from
 * mainContentViewModelProvider. All input moves through data binding on that model, and nothing is
 * wired up in code.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.databinding.FragmentCreateGroupChatEditDetailsBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider

/** Second page of the create-group-chat dialog: the chat's name (two-way bound). */
class CreateGroupChatEditDetailsFragment : BaseFragment() {
    private val chatsViewModel: ChatsViewModel by mainContentViewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreateGroupChatEditDetailsBinding.inflate(inflater, container, false)
        // The lifecycle owner is needed for the layout's LiveData bindings to update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.chatsViewModel = chatsViewModel
        return binding.root
    }
}
