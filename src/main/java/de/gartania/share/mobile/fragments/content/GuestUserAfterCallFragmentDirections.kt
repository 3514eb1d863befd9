/*
 * Supplies navigation actions for the guest after-call screen by forwarding each call to
 * MobileNavigationDirections with the same arguments. Every function returns that object's
 * NavDirections unchanged, so destinations and argument handling are decided there. Callers pass
 * the result to a NavController to navigate.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

/**
 * The private constructor prevents instances, so the actions are reached only through the
 * companion.
 */
class GuestUserAfterCallFragmentDirections private constructor() {
  companion object {
    /**
     * isGuest defaults to true here and is forwarded as given.
     */
    fun actionGlobalAboutFragment(isGuest: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(isGuest)

    /**
     * Only id is required, so actionGlobalCallFragment(5) forwards id 5, an empty callToken and
     * sortingMode -1.
     */
    fun actionGlobalCallFragment(id: Int, callToken: String = "", sortingMode: Int = -1):
        NavDirections = MobileNavigationDirections.actionGlobalCallFragment(id, callToken,
        sortingMode)

    fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(id: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(id)

    fun actionGlobalCasesFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatId)

    fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(chatId)

    fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both templates are nullable and default to null, so either or both may be left out.
     */
    fun actionGlobalCreateCallFragment(templateCall: CallEntity? = null, templateCase: CaseEntity?
        = null): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(templateCall,
        templateCase)

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every parameter has a default, so a call with no arguments is valid and forwards "" for the
     * strings and -1 for the numbers.
     */
    fun actionGlobalFragmentLaunchScreen(callId: Int = -1, auth: String = "", invitationToken: String
        = "", platform: String = "", initialState: Int = -1, mode: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalFragmentLaunchScreen(callId, auth, invitationToken,
        platform, initialState, mode)

    fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    /**
     * The id is forwarded as given, with no default and no check.
     */
    fun actionGlobalMediaFragment(id: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(id)

    fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
