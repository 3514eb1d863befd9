/*
 * Maps layout identities to androidx data-binding classes. The static table
 * INTERNAL_LAYOUT_ID_LOOKUP turns each R.layout value into a small positive case number.
 * getDataBinder switches on that number, checks that the root view's tag is the exact string
 * expected for that layout, and constructs the matching *BindingImpl over the view. getLayoutId
 * goes the other way, from a tag string back to an R.layout value through InnerLayoutIdLookup, and
 * convertBrIdToString turns an integer id into a name through InnerBrLookup. Every table is filled
 * once in a static initializer and only read afterwards; an unknown layout, tag or id yields null
 * or 0, while a bad tag on a known layout throws.
 */
package de.gartania.share.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.databinding.ActiveCallListItemBindingImpl;
import de.gartania.share.mobile.databinding.ActivityMainBindingImpl;
import de.gartania.share.mobile.databinding.AddCallParticipantsDialogBindingImpl;
import de.gartania.share.mobile.databinding.AddGuestDialogBindingImpl;
import de.gartania.share.mobile.databinding.AddParticipantsDialogBindingImpl;
import de.gartania.share.mobile.databinding.AnnotationButtonLayoutBindingImpl;
import de.gartania.share.mobile.databinding.AssignCallToExistingCaseDialogBindingImpl;
import de.gartania.share.mobile.databinding.CallItemBindingImpl;
import de.gartania.share.mobile.databinding.CallSafetyWarningDialogBindingImpl;
import de.gartania.share.mobile.databinding.CaseCallItemBindingImpl;
import de.gartania.share.mobile.databinding.CaseCommentItemBindingImpl;
import de.gartania.share.mobile.databinding.CaseDocumentItemBindingImpl;
import de.gartania.share.mobile.databinding.CaseHistoryItemBindingImpl;
import de.gartania.share.mobile.databinding.CaseItemBindingImpl;
import de.gartania.share.mobile.databinding.CaseItemSmallBindingImpl;
import de.gartania.share.mobile.databinding.CaseProductListItemBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageCircleLoadingViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageContentViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageErrorViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageFileViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageImageViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageInfoViewBindingImpl;
import de.gartania.share.mobile.databinding.ChatMessageSenderViewBindingImpl;
import de.gartania.share.mobile.databinding.ComponentItemBindingImpl;
import de.gartania.share.mobile.databinding.ComponentOverviewItemBindingImpl;
import de.gartania.share.mobile.databinding.ContactListViewBindingImpl;
import de.gartania.share.mobile.databinding.CreateCallUserItemBindingImpl;
import de.gartania.share.mobile.databinding.CreateCaseTeamItemBindingImpl;
import de.gartania.share.mobile.databinding.CreateGroupChatParticipantItemBindingImpl;
import de.gartania.share.mobile.databinding.DeletedChatMessageItemBindingImpl;
import de.gartania.share.mobile.databinding.DialogCancelCreateCaseBindingImpl;
import de.gartania.share.mobile.databinding.DialogCaseStatusBindingImpl;
import de.gartania.share.mobile.databinding.DialogContactBindingImpl;
import de.gartania.share.mobile.databinding.DialogCreateCaseBindingImpl;
import de.gartania.share.mobile.databinding.DialogCreateDirectChatBindingImpl;
import de.gartania.share.mobile.databinding.DialogCreateGroupChatBindingImpl;
import de.gartania.share.mobile.databinding.DialogListBindingImpl;
import de.gartania.share.mobile.databinding.DialogListItemBindingImpl;
import de.gartania.share.mobile.databinding.DialogQrCodeScanResultBindingImpl;
import de.gartania.share.mobile.databinding.DialogResetPasswordBindingImpl;
import de.gartania.share.mobile.databinding.DialogTextAnnotationBindingImpl;
import de.gartania.share.mobile.databinding.DocumentItemBindingImpl;
import de.gartania.share.mobile.databinding.EasyModeButtonBindingImpl;
import de.gartania.share.mobile.databinding.ExitTextviewBindingImpl;
import de.gartania.share.mobile.databinding.FileChatMessageItemBindingImpl;
import de.gartania.share.mobile.databinding.FilePickerDialogBindingImpl;
import de.gartania.share.mobile.databinding.FilePickerDialogItemBindingImpl;
import de.gartania.share.mobile.databinding.FileUploadingProgressViewBindingImpl;
import de.gartania.share.mobile.databinding.FragmentAboutBindingImpl;
import de.gartania.share.mobile.databinding.FragmentActiveCallsTimelineBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCallBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCallsTimelineBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseCallsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseCommentsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseDetailsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseDocumentsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseHistoryBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseOverviewBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseParticipantBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCaseParticipantsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCasesBindingImpl;
import de.gartania.share.mobile.databinding.FragmentChatBindingImpl;
import de.gartania.share.mobile.databinding.FragmentChatParticipantsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentChatsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentContactsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateCallBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateCaseAssigneeBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateCaseDetailsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateCaseParticipantsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateCaseProductBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateGroupChatAddParticipantsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentCreateGroupChatEditDetailsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentDataProtectionBindingImpl;
import de.gartania.share.mobile.databinding.FragmentDirectChatsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentEasymodeContactsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentEasymodeMenuBindingImpl;
import de.gartania.share.mobile.databinding.FragmentEasymodeProductsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentEasymodeWaitingRoomBindingImpl;
import de.gartania.share.mobile.databinding.FragmentExternalContactsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentFutureCallsTimelineBindingImpl;
import de.gartania.share.mobile.databinding.FragmentGroupChatsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentGuestUserAfterCallBindingImpl;
import de.gartania.share.mobile.databinding.FragmentGuestUserWaitingRoomBindingImpl;
import de.gartania.share.mobile.databinding.FragmentInternalContactsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLandingPageBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLaunchScreenBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLegalNoticeBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLicensesBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLinkedProductsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentLoginManuallyBindingImpl;
import de.gartania.share.mobile.databinding.FragmentMediaBindingImpl;
import de.gartania.share.mobile.databinding.FragmentPastCallsTimelineBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProcessBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductComponentsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductDetailsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductLinkedCasesBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductOverviewBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductParticipantBindingImpl;
import de.gartania.share.mobile.databinding.FragmentProductsBindingImpl;
import de.gartania.share.mobile.databinding.FragmentScannerBindingImpl;
import de.gartania.share.mobile.databinding.FragmentTermsOfUseBindingImpl;
import de.gartania.share.mobile.databinding.GroupchatListItemBindingImpl;
import de.gartania.share.mobile.databinding.GuestListBindingImpl;
import de.gartania.share.mobile.databinding.GuestListItemBindingImpl;
import de.gartania.share.mobile.databinding.GuestNotificationItemBindingImpl;
import de.gartania.share.mobile.databinding.GuestNotificationListBindingImpl;
import de.gartania.share.mobile.databinding.ImageChatMessageItemBindingImpl;
import de.gartania.share.mobile.databinding.LeftCallMenuFragmentBindingImpl;
import de.gartania.share.mobile.databinding.LeftListMenuFragmentBindingImpl;
import de.gartania.share.mobile.databinding.LicenseItemBindingImpl;
import de.gartania.share.mobile.databinding.ListItemChatParticipantBindingImpl;
import de.gartania.share.mobile.databinding.LogoutDialogBindingImpl;
import de.gartania.share.mobile.databinding.MenuHolderLeftBindingImpl;
import de.gartania.share.mobile.databinding.MenuHolderRightBindingImpl;
import de.gartania.share.mobile.databinding.MenuOptionButtonBindingImpl;
import de.gartania.share.mobile.databinding.MenuOptionButtonRightBindingImpl;
import de.gartania.share.mobile.databinding.NavigationAnnotationPanelBindingH600dpImpl;
import de.gartania.share.mobile.databinding.NavigationAnnotationPanelBindingImpl;
import de.gartania.share.mobile.databinding.ParticipantItemBindingImpl;
import de.gartania.share.mobile.databinding.ParticipantListItemBindingImpl;
import de.gartania.share.mobile.databinding.PeerviewBigBindingImpl;
import de.gartania.share.mobile.databinding.PeerviewSmallBindingImpl;
import de.gartania.share.mobile.databinding.PopupActiveCallsBindingImpl;
import de.gartania.share.mobile.databinding.ProcessItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductComponentViewBindingImpl;
import de.gartania.share.mobile.databinding.ProductItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductLinkedCaseItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductListItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductOverviewItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductParticipantItemBindingImpl;
import de.gartania.share.mobile.databinding.ProductTeamParticipantItemBindingImpl;
import de.gartania.share.mobile.databinding.QrCodeDialogBindingImpl;
import de.gartania.share.mobile.databinding.RightCallMenuFragmentBindingImpl;
import de.gartania.share.mobile.databinding.SelectFromCaseParticipantsDialogBindingImpl;
import de.gartania.share.mobile.databinding.ShareImageViewBindingImpl;
import de.gartania.share.mobile.databinding.ShareNavigationDrawerHeaderBindingImpl;
import de.gartania.share.mobile.databinding.SharePdfViewBindingImpl;
import de.gartania.share.mobile.databinding.ShareRecyclerViewBindingImpl;
import de.gartania.share.mobile.databinding.ShareScannerFinderViewBindingImpl;
import de.gartania.share.mobile.databinding.ShareScannerViewBindingImpl;
import de.gartania.share.mobile.databinding.ShareTextviewBindingImpl;
import de.gartania.share.mobile.databinding.ShareVideoViewBindingImpl;
import de.gartania.share.mobile.databinding.SubcomponentItemBindingImpl;
import de.gartania.share.mobile.databinding.SubcomponentOverviewItemBindingImpl;
import de.gartania.share.mobile.databinding.TeamExpandableListItemBindingImpl;
import de.gartania.share.mobile.databinding.TeamListItemBindingImpl;
import de.gartania.share.mobile.databinding.TextChatMessageItemBindingImpl;
import de.gartania.share.mobile.databinding.TopStatusBarBindingImpl;
import de.gartania.share.mobile.databinding.UserItemBindingImpl;
import de.gartania.share.mobile.databinding.VideoChatMessageItemBindingImpl;
import de.gartania.share.mobile.databinding.ViewChatAttachedFilePreviewBindingImpl;
import de.gartania.share.mobile.databinding.ViewChatMessageEditFieldBindingImpl;
import de.gartania.share.mobile.databinding.ViewEditPlatformFieldBindingImpl;
import de.gartania.share.mobile.databinding.ZoomLevelViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances answer identically from the shared static
 * tables. The five overrides are the lookups the data binding runtime asks a DataBinderMapper for:
 * one binding from a single root view, one from a view array, tag to layout, integer id to name,
 * and the list of further mappers to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats only values above 0 as registered. A constant set to 0 would make its
   * layout indistinguishable from an unregistered one, and that layout would silently get null
   * instead of a binding.
   */
  private static final int LAYOUT_ACTIVECALLLISTITEM = 1;

  /**
   * The numbers run consecutively and follow the character order of the layout names. Only their
   * uniqueness and their being positive matter to the switch. A new layout therefore needs an
   * unused positive number, used both in its table entry and in its case label.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ADDCALLPARTICIPANTSDIALOG = 3;

  private static final int LAYOUT_ADDGUESTDIALOG = 4;

  private static final int LAYOUT_ADDPARTICIPANTSDIALOG = 5;

  private static final int LAYOUT_ANNOTATIONBUTTONLAYOUT = 6;

  private static final int LAYOUT_ASSIGNCALLTOEXISTINGCASEDIALOG = 7;

  private static final int LAYOUT_CALLITEM = 8;

  private static final int LAYOUT_CALLSAFETYWARNINGDIALOG = 9;

  private static final int LAYOUT_CASECALLITEM = 10;

  private static final int LAYOUT_CASECOMMENTITEM = 11;

  private static final int LAYOUT_CASEDOCUMENTITEM = 12;

  private static final int LAYOUT_CASEHISTORYITEM = 13;

  private static final int LAYOUT_CASEITEM = 14;

  /**
   * case_item_small has its own number and case, apart from case_item at 14. Each layout value is
   * keyed on its own, and each case compares whole tag strings, so a view tagged for one of these
   * two layouts never satisfies the other's check.
   */
  private static final int LAYOUT_CASEITEMSMALL = 15;

  private static final int LAYOUT_CASEPRODUCTLISTITEM = 16;

  private static final int LAYOUT_CHATMESSAGECIRCLELOADINGVIEW = 17;

  private static final int LAYOUT_CHATMESSAGECONTENTVIEW = 18;

  private static final int LAYOUT_CHATMESSAGEERRORVIEW = 19;

  private static final int LAYOUT_CHATMESSAGEFILEVIEW = 20;

  private static final int LAYOUT_CHATMESSAGEIMAGEVIEW = 21;

  private static final int LAYOUT_CHATMESSAGEINFOVIEW = 22;

  private static final int LAYOUT_CHATMESSAGESENDERVIEW = 23;

  private static final int LAYOUT_COMPONENTITEM = 24;

  private static final int LAYOUT_COMPONENTOVERVIEWITEM = 25;

  private static final int LAYOUT_CONTACTLISTVIEW = 26;

  private static final int LAYOUT_CREATECALLUSERITEM = 27;

  private static final int LAYOUT_CREATECASETEAMITEM = 28;

  private static final int LAYOUT_CREATEGROUPCHATPARTICIPANTITEM = 29;

  private static final int LAYOUT_DELETEDCHATMESSAGEITEM = 30;

  private static final int LAYOUT_DIALOGCANCELCREATECASE = 31;

  private static final int LAYOUT_DIALOGCASESTATUS = 32;

  private static final int LAYOUT_DIALOGCONTACT = 33;

  private static final int LAYOUT_DIALOGCREATECASE = 34;

  private static final int LAYOUT_DIALOGCREATEDIRECTCHAT = 35;

  private static final int LAYOUT_DIALOGCREATEGROUPCHAT = 36;

  private static final int LAYOUT_DIALOGLIST = 37;

  private static final int LAYOUT_DIALOGLISTITEM = 38;

  private static final int LAYOUT_DIALOGQRCODESCANRESULT = 39;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 40;

  private static final int LAYOUT_DIALOGTEXTANNOTATION = 41;

  private static final int LAYOUT_DOCUMENTITEM = 42;

  private static final int LAYOUT_EASYMODEBUTTON = 43;

  private static final int LAYOUT_EXITTEXTVIEW = 44;

  private static final int LAYOUT_FILECHATMESSAGEITEM = 45;

  private static final int LAYOUT_FILEPICKERDIALOG = 46;

  private static final int LAYOUT_FILEPICKERDIALOGITEM = 47;

  private static final int LAYOUT_FILEUPLOADINGPROGRESSVIEW = 48;

  /**
   * The fragment_ layouts occupy 49 through 101 only because the numbering follows name order. No
   * lookup relies on that grouping, so a fragment layout added later may take any unused positive
   * number.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 49;

  private static final int LAYOUT_FRAGMENTACTIVECALLSTIMELINE = 50;

  private static final int LAYOUT_FRAGMENTCALL = 51;

  private static final int LAYOUT_FRAGMENTCALLSTIMELINE = 52;

  private static final int LAYOUT_FRAGMENTCASECALLS = 53;

  private static final int LAYOUT_FRAGMENTCASECOMMENTS = 54;

  private static final int LAYOUT_FRAGMENTCASEDETAILS = 55;

  private static final int LAYOUT_FRAGMENTCASEDOCUMENTS = 56;

  private static final int LAYOUT_FRAGMENTCASEHISTORY = 57;

  private static final int LAYOUT_FRAGMENTCASEOVERVIEW = 58;

  private static final int LAYOUT_FRAGMENTCASEPARTICIPANT = 59;

  private static final int LAYOUT_FRAGMENTCASEPARTICIPANTS = 60;

  private static final int LAYOUT_FRAGMENTCASES = 61;

  private static final int LAYOUT_FRAGMENTCHAT = 62;

  private static final int LAYOUT_FRAGMENTCHATPARTICIPANTS = 63;

  /**
   * fragment_chats differs from fragment_chat (62) by one trailing letter. The tag comparison in
   * getDataBinder is exact, so layout/fragment_chat_0 never reaches a match in this case, and the
   * reverse holds as well.
   */
  private static final int LAYOUT_FRAGMENTCHATS = 64;

  private static final int LAYOUT_FRAGMENTCONTACTS = 65;

  private static final int LAYOUT_FRAGMENTCREATECALL = 66;

  private static final int LAYOUT_FRAGMENTCREATECASEASSIGNEE = 67;

  private static final int LAYOUT_FRAGMENTCREATECASEDETAILS = 68;

  private static final int LAYOUT_FRAGMENTCREATECASEPARTICIPANTS = 69;

  private static final int LAYOUT_FRAGMENTCREATECASEPRODUCT = 70;

  private static final int LAYOUT_FRAGMENTCREATEGROUPCHATADDPARTICIPANTS = 71;

  private static final int LAYOUT_FRAGMENTCREATEGROUPCHATEDITDETAILS = 72;

  private static final int LAYOUT_FRAGMENTDATAPROTECTION = 73;

  private static final int LAYOUT_FRAGMENTDIRECTCHATS = 74;

  private static final int LAYOUT_FRAGMENTEASYMODECONTACTS = 75;

  private static final int LAYOUT_FRAGMENTEASYMODEMENU = 76;

  private static final int LAYOUT_FRAGMENTEASYMODEPRODUCTS = 77;

  private static final int LAYOUT_FRAGMENTEASYMODEWAITINGROOM = 78;

  private static final int LAYOUT_FRAGMENTEXTERNALCONTACTS = 79;

  private static final int LAYOUT_FRAGMENTFUTURECALLSTIMELINE = 80;

  private static final int LAYOUT_FRAGMENTGROUPCHATS = 81;

  private static final int LAYOUT_FRAGMENTGUESTUSERAFTERCALL = 82;

  private static final int LAYOUT_FRAGMENTGUESTUSERWAITINGROOM = 83;

  private static final int LAYOUT_FRAGMENTINTERNALCONTACTS = 84;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 85;

  private static final int LAYOUT_FRAGMENTLAUNCHSCREEN = 86;

  private static final int LAYOUT_FRAGMENTLEGALNOTICE = 87;

  private static final int LAYOUT_FRAGMENTLICENSES = 88;

  private static final int LAYOUT_FRAGMENTLINKEDPRODUCTS = 89;

  private static final int LAYOUT_FRAGMENTLOGINMANUALLY = 90;

  private static final int LAYOUT_FRAGMENTMEDIA = 91;

  private static final int LAYOUT_FRAGMENTPASTCALLSTIMELINE = 92;

  private static final int LAYOUT_FRAGMENTPROCESS = 93;

  private static final int LAYOUT_FRAGMENTPRODUCTCOMPONENTS = 94;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 95;

  private static final int LAYOUT_FRAGMENTPRODUCTLINKEDCASES = 96;

  private static final int LAYOUT_FRAGMENTPRODUCTOVERVIEW = 97;

  private static final int LAYOUT_FRAGMENTPRODUCTPARTICIPANT = 98;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 99;

  private static final int LAYOUT_FRAGMENTSCANNER = 100;

  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 101;

  private static final int LAYOUT_GROUPCHATLISTITEM = 102;

  private static final int LAYOUT_GUESTLIST = 103;

  private static final int LAYOUT_GUESTLISTITEM = 104;

  private static final int LAYOUT_GUESTNOTIFICATIONITEM = 105;

  private static final int LAYOUT_GUESTNOTIFICATIONLIST = 106;

  private static final int LAYOUT_IMAGECHATMESSAGEITEM = 107;

  private static final int LAYOUT_LEFTCALLMENUFRAGMENT = 108;

  private static final int LAYOUT_LEFTLISTMENUFRAGMENT = 109;

  private static final int LAYOUT_LICENSEITEM = 110;

  private static final int LAYOUT_LISTITEMCHATPARTICIPANT = 111;

  private static final int LAYOUT_LOGOUTDIALOG = 112;

  private static final int LAYOUT_MENUHOLDERLEFT = 113;

  private static final int LAYOUT_MENUHOLDERRIGHT = 114;

  private static final int LAYOUT_MENUOPTIONBUTTON = 115;

  private static final int LAYOUT_MENUOPTIONBUTTONRIGHT = 116;

  /**
   * One number serves both variants of navigation_annotation_panel. The table holds a single entry
   * for it, and the case body tells the height-qualified variant from the default one by the tag
   * alone.
   */
  private static final int LAYOUT_NAVIGATIONANNOTATIONPANEL = 117;

  private static final int LAYOUT_PARTICIPANTITEM = 118;

  private static final int LAYOUT_PARTICIPANTLISTITEM = 119;

  private static final int LAYOUT_PEERVIEWBIG = 120;

  private static final int LAYOUT_PEERVIEWSMALL = 121;

  private static final int LAYOUT_POPUPACTIVECALLS = 122;

  private static final int LAYOUT_PROCESSITEM = 123;

  private static final int LAYOUT_PRODUCTCOMPONENTVIEW = 124;

  private static final int LAYOUT_PRODUCTITEM = 125;

  private static final int LAYOUT_PRODUCTLINKEDCASEITEM = 126;

  private static final int LAYOUT_PRODUCTLISTITEM = 127;

  private static final int LAYOUT_PRODUCTOVERVIEWITEM = 128;

  private static final int LAYOUT_PRODUCTPARTICIPANTITEM = 129;

  private static final int LAYOUT_PRODUCTTEAMPARTICIPANTITEM = 130;

  private static final int LAYOUT_QRCODEDIALOG = 131;

  private static final int LAYOUT_RIGHTCALLMENUFRAGMENT = 132;

  private static final int LAYOUT_SELECTFROMCASEPARTICIPANTSDIALOG = 133;

  private static final int LAYOUT_SHAREIMAGEVIEW = 134;

  private static final int LAYOUT_SHARENAVIGATIONDRAWERHEADER = 135;

  private static final int LAYOUT_SHAREPDFVIEW = 136;

  private static final int LAYOUT_SHARERECYCLERVIEW = 137;

  private static final int LAYOUT_SHARESCANNERFINDERVIEW = 138;

  private static final int LAYOUT_SHARESCANNERVIEW = 139;

  private static final int LAYOUT_SHARETEXTVIEW = 140;

  private static final int LAYOUT_SHAREVIDEOVIEW = 141;

  /**
   * subcomponent_item sits far from component_item (24) because the numbering follows the full
   * name, so related layouts need not have neighbouring numbers. The switch reaches each of them
   * by its exact value in any case.
   */
  private static final int LAYOUT_SUBCOMPONENTITEM = 142;

  private static final int LAYOUT_SUBCOMPONENTOVERVIEWITEM = 143;

  private static final int LAYOUT_TEAMEXPANDABLELISTITEM = 144;

  private static final int LAYOUT_TEAMLISTITEM = 145;

  private static final int LAYOUT_TEXTCHATMESSAGEITEM = 146;

  private static final int LAYOUT_TOPSTATUSBAR = 147;

  private static final int LAYOUT_USERITEM = 148;

  private static final int LAYOUT_VIDEOCHATMESSAGEITEM = 149;

  private static final int LAYOUT_VIEWCHATATTACHEDFILEPREVIEW = 150;

  private static final int LAYOUT_VIEWCHATMESSAGEEDITFIELD = 151;

  private static final int LAYOUT_VIEWEDITPLATFORMFIELD = 152;

  /**
   * The highest number, 153, equals the number of constants and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so that array is sized to hold every entry without growing.
   */
  private static final int LAYOUT_ZOOMLEVELVIEW = 153;

  /**
   * Keys are R.layout values and values are the case numbers above. SparseIntArray keeps its keys
   * sorted and finds them by binary search over int arrays, with no boxing. The table is written
   * only in the static block below, which finishes during class initialization before any thread
   * can read it, and both getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(153);

  static {
    // Each put pairs one layout with its case number. A layout left out here counts as unknown:
    // getDataBinder returns null for it even if a matching case exists in the switch. A second put
    // with the same key would replace the first pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_call_list_item, LAYOUT_ACTIVECALLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_call_participants_dialog, LAYOUT_ADDCALLPARTICIPANTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_guest_dialog, LAYOUT_ADDGUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_participants_dialog, LAYOUT_ADDPARTICIPANTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.annotation_button_layout, LAYOUT_ANNOTATIONBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assign_call_to_existing_case_dialog, LAYOUT_ASSIGNCALLTOEXISTINGCASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_item, LAYOUT_CALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_safety_warning_dialog, LAYOUT_CALLSAFETYWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_call_item, LAYOUT_CASECALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_comment_item, LAYOUT_CASECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_document_item, LAYOUT_CASEDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_history_item, LAYOUT_CASEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_item, LAYOUT_CASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_item_small, LAYOUT_CASEITEMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_product_list_item, LAYOUT_CASEPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_circle_loading_view, LAYOUT_CHATMESSAGECIRCLELOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_content_view, LAYOUT_CHATMESSAGECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_error_view, LAYOUT_CHATMESSAGEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_file_view, LAYOUT_CHATMESSAGEFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_image_view, LAYOUT_CHATMESSAGEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_info_view, LAYOUT_CHATMESSAGEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_sender_view, LAYOUT_CHATMESSAGESENDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_item, LAYOUT_COMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_overview_item, LAYOUT_COMPONENTOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_view, LAYOUT_CONTACTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_call_user_item, LAYOUT_CREATECALLUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_case_team_item, LAYOUT_CREATECASETEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_chat_participant_item, LAYOUT_CREATEGROUPCHATPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deleted_chat_message_item, LAYOUT_DELETEDCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_create_case, LAYOUT_DIALOGCANCELCREATECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_case_status, LAYOUT_DIALOGCASESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_case, LAYOUT_DIALOGCREATECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_direct_chat, LAYOUT_DIALOGCREATEDIRECTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_group_chat, LAYOUT_DIALOGCREATEGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_item, LAYOUT_DIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code_scan_result, LAYOUT_DIALOGQRCODESCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_annotation, LAYOUT_DIALOGTEXTANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_item, LAYOUT_DOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.easy_mode_button, LAYOUT_EASYMODEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_textview, LAYOUT_EXITTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_chat_message_item, LAYOUT_FILECHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_picker_dialog, LAYOUT_FILEPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_picker_dialog_item, LAYOUT_FILEPICKERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_uploading_progress_view, LAYOUT_FILEUPLOADINGPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_calls_timeline, LAYOUT_FRAGMENTACTIVECALLSTIMELINE);
    // Worked example: when R.layout.fragment_call reaches getDataBinder, this entry turns it into
    // 51, and case LAYOUT_FRAGMENTCALL then requires the tag layout/fragment_call_0 before it
    // builds anything.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calls_timeline, LAYOUT_FRAGMENTCALLSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_calls, LAYOUT_FRAGMENTCASECALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_comments, LAYOUT_FRAGMENTCASECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_details, LAYOUT_FRAGMENTCASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_documents, LAYOUT_FRAGMENTCASEDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_history, LAYOUT_FRAGMENTCASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_overview, LAYOUT_FRAGMENTCASEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_participant, LAYOUT_FRAGMENTCASEPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_participants, LAYOUT_FRAGMENTCASEPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cases, LAYOUT_FRAGMENTCASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_participants, LAYOUT_FRAGMENTCHATPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_call, LAYOUT_FRAGMENTCREATECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case_assignee, LAYOUT_FRAGMENTCREATECASEASSIGNEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case_details, LAYOUT_FRAGMENTCREATECASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case_participants, LAYOUT_FRAGMENTCREATECASEPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case_product, LAYOUT_FRAGMENTCREATECASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_group_chat_add_participants, LAYOUT_FRAGMENTCREATEGROUPCHATADDPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_group_chat_edit_details, LAYOUT_FRAGMENTCREATEGROUPCHATEDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_protection, LAYOUT_FRAGMENTDATAPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_chats, LAYOUT_FRAGMENTDIRECTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easymode_contacts, LAYOUT_FRAGMENTEASYMODECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easymode_menu, LAYOUT_FRAGMENTEASYMODEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easymode_products, LAYOUT_FRAGMENTEASYMODEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easymode_waiting_room, LAYOUT_FRAGMENTEASYMODEWAITINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_contacts, LAYOUT_FRAGMENTEXTERNALCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_future_calls_timeline, LAYOUT_FRAGMENTFUTURECALLSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chats, LAYOUT_FRAGMENTGROUPCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_user_after_call, LAYOUT_FRAGMENTGUESTUSERAFTERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_user_waiting_room, LAYOUT_FRAGMENTGUESTUSERWAITINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_contacts, LAYOUT_FRAGMENTINTERNALCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch_screen, LAYOUT_FRAGMENTLAUNCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal_notice, LAYOUT_FRAGMENTLEGALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_licenses, LAYOUT_FRAGMENTLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linked_products, LAYOUT_FRAGMENTLINKEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_manually, LAYOUT_FRAGMENTLOGINMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_calls_timeline, LAYOUT_FRAGMENTPASTCALLSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_process, LAYOUT_FRAGMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_components, LAYOUT_FRAGMENTPRODUCTCOMPONENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_linked_cases, LAYOUT_FRAGMENTPRODUCTLINKEDCASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_overview, LAYOUT_FRAGMENTPRODUCTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_participant, LAYOUT_FRAGMENTPRODUCTPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groupchat_list_item, LAYOUT_GROUPCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_list, LAYOUT_GUESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_list_item, LAYOUT_GUESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_notification_item, LAYOUT_GUESTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_notification_list, LAYOUT_GUESTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_chat_message_item, LAYOUT_IMAGECHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_call_menu_fragment, LAYOUT_LEFTCALLMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_list_menu_fragment, LAYOUT_LEFTLISTMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.license_item, LAYOUT_LICENSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_participant, LAYOUT_LISTITEMCHATPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog, LAYOUT_LOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_holder_left, LAYOUT_MENUHOLDERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_holder_right, LAYOUT_MENUHOLDERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_option_button, LAYOUT_MENUOPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_option_button_right, LAYOUT_MENUOPTIONBUTTONRIGHT);
    // navigation_annotation_panel appears only once here although two tag strings belong to it.
    // The split between its variants is made later from the view's tag, not from layoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_annotation_panel, LAYOUT_NAVIGATIONANNOTATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_item, LAYOUT_PARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_list_item, LAYOUT_PARTICIPANTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peerview_big, LAYOUT_PEERVIEWBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peerview_small, LAYOUT_PEERVIEWSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_active_calls, LAYOUT_POPUPACTIVECALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_item, LAYOUT_PROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_component_view, LAYOUT_PRODUCTCOMPONENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_PRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_linked_case_item, LAYOUT_PRODUCTLINKEDCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_overview_item, LAYOUT_PRODUCTOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_participant_item, LAYOUT_PRODUCTPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_team_participant_item, LAYOUT_PRODUCTTEAMPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_dialog, LAYOUT_QRCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_call_menu_fragment, LAYOUT_RIGHTCALLMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_from_case_participants_dialog, LAYOUT_SELECTFROMCASEPARTICIPANTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_image_view, LAYOUT_SHAREIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_navigation_drawer_header, LAYOUT_SHARENAVIGATIONDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_pdf_view, LAYOUT_SHAREPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_recycler_view, LAYOUT_SHARERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_scanner_finder_view, LAYOUT_SHARESCANNERFINDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_scanner_view, LAYOUT_SHARESCANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_textview, LAYOUT_SHARETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_video_view, LAYOUT_SHAREVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcomponent_item, LAYOUT_SUBCOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcomponent_overview_item, LAYOUT_SUBCOMPONENTOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_expandable_list_item, LAYOUT_TEAMEXPANDABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_list_item, LAYOUT_TEAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_chat_message_item, LAYOUT_TEXTCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_status_bar, LAYOUT_TOPSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item, LAYOUT_USERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_chat_message_item, LAYOUT_VIDEOCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_attached_file_preview, LAYOUT_VIEWCHATATTACHEDFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_message_edit_field, LAYOUT_VIEWCHATMESSAGEEDITFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_platform_field, LAYOUT_VIEWEDITPLATFORMFIELD);
    // This is the last of the 153 puts, matching the constant count. A new layout needs four
    // things to work in every lookup: a constant, a put here, a switch case in getDataBinder, and
    // a tag entry in InnerLayoutIdLookup. Skipping any of them makes one of the lookups miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoom_level_view, LAYOUT_ZOOMLEVELVIEW);
  }

  /**
   * Builds the binding for a single root view. layoutId is mapped to a case number, the view's tag
   * must equal the exact string for that layout, and the matching *BindingImpl is constructed from
   * component and view. It returns null for an unregistered layoutId, throws RuntimeException when
   * a registered layout's view has no tag, and throws IllegalArgumentException when the tag fits
   * no variant of that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table comes back as 0, SparseIntArray's default for a
    // missing key. That 0 is what the test below screens out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are registered cases. An unknown layoutId therefore skips both the tag
    // check and the switch and ends at the final return null. On that path the view is never read,
    // so even an untagged view passes without error.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the null check, by each case's comparison and by the
      // error messages, so every branch sees the same object.
      final Object tag = view.getTag();
      // Checked before the switch so that a missing tag fails with one generic message. Without
      // this check a null tag would still fail inside a case, because the string literal's equals
      // returns false for null, but it would then give the per-layout IllegalArgumentException
      // ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases share one shape: compare the expected tag literal with tag, construct the
      // binding on a match, otherwise throw with the layout name and the tag received. The literal
      // is the receiver of equals, so a tag that is not a String simply compares unequal and
      // reaches the throw.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.active_call_list_item gives 1. A root view tagged
        // layout/active_call_list_item_0 then yields a new ActiveCallListItemBindingImpl, while
        // the same view tagged for any other layout falls through to the throw below.
        case  LAYOUT_ACTIVECALLLISTITEM: {
          if ("layout/active_call_list_item_0".equals(tag)) {
            return new ActiveCallListItemBindingImpl(component, view);
          }
          // Reached only when tag is non-null and differs from the expected literal. The message
          // builds the received tag in through string concatenation, which uses its toString, so a
          // non-String tag is shown as whatever that method prints.
          throw new IllegalArgumentException("The tag for active_call_list_item is invalid. Received: " + tag);
        }
        // activity_main is matched exactly like the list items and dialogs. The switch does not
        // tell activities, fragments or dialogs apart; only the layout number and the tag string
        // decide.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The expected tag is the layout name placed between the prefix layout/ and the suffix _0.
        // equals is case-sensitive, so a tag that differs only in letter case is rejected here.
        case  LAYOUT_ADDCALLPARTICIPANTSDIALOG: {
          if ("layout/add_call_participants_dialog_0".equals(tag)) {
            return new AddCallParticipantsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_call_participants_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDGUESTDIALOG: {
          if ("layout/add_guest_dialog_0".equals(tag)) {
            return new AddGuestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_guest_dialog is invalid. Received: " + tag);
        }
        // add_participants_dialog (5) and add_call_participants_dialog (3) have names that share
        // words, but they are separate numbers with separate tag literals. A view tagged for one
        // therefore throws if layoutId names the other.
        case  LAYOUT_ADDPARTICIPANTSDIALOG: {
          if ("layout/add_participants_dialog_0".equals(tag)) {
            return new AddParticipantsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_participants_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOTATIONBUTTONLAYOUT: {
          if ("layout/annotation_button_layout_0".equals(tag)) {
            return new AnnotationButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for annotation_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSIGNCALLTOEXISTINGCASEDIALOG: {
          if ("layout/assign_call_to_existing_case_dialog_0".equals(tag)) {
            return new AssignCallToExistingCaseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assign_call_to_existing_case_dialog is invalid. Received: " + tag);
        }
        // call_item and case_call_item (10) are separate layouts with separate cases. The lookup
        // is by exact number and the tag check is by whole string, so no overlap in their names
        // can route one to the other.
        case  LAYOUT_CALLITEM: {
          if ("layout/call_item_0".equals(tag)) {
            return new CallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLSAFETYWARNINGDIALOG: {
          if ("layout/call_safety_warning_dialog_0".equals(tag)) {
            return new CallSafetyWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_safety_warning_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CASECALLITEM: {
          if ("layout/case_call_item_0".equals(tag)) {
            return new CaseCallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_call_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASECOMMENTITEM: {
          if ("layout/case_comment_item_0".equals(tag)) {
            return new CaseCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_comment_item is invalid. Received: " + tag);
        }
        // case_document_item here and document_item (42) each build their own binding class. Which
        // one is built depends on layoutId first and tag second; the binding classes do not take
        // part in choosing.
        case  LAYOUT_CASEDOCUMENTITEM: {
          if ("layout/case_document_item_0".equals(tag)) {
            return new CaseDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_document_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASEHISTORYITEM: {
          if ("layout/case_history_item_0".equals(tag)) {
            return new CaseHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_history_item is invalid. Received: " + tag);
        }
        // Worked example: the layoutId of case_item maps to 14. A view tagged
        // layout/case_item_small_0 is then rejected here, even though case_item_small is a
        // registered layout, because layoutId picks the case and the tag only confirms it.
        case  LAYOUT_CASEITEM: {
          if ("layout/case_item_0".equals(tag)) {
            return new CaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASEITEMSMALL: {
          if ("layout/case_item_small_0".equals(tag)) {
            return new CaseItemSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_item_small is invalid. Received: " + tag);
        }
        case  LAYOUT_CASEPRODUCTLISTITEM: {
          if ("layout/case_product_list_item_0".equals(tag)) {
            return new CaseProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_product_list_item is invalid. Received: " + tag);
        }
        // The chat_message_*_view layouts (17 to 23) each have a case of this same shape. A tag
        // mismatch among them throws rather than falling back to a sibling layout, since no case
        // ever tests another case's literal.
        case  LAYOUT_CHATMESSAGECIRCLELOADINGVIEW: {
          if ("layout/chat_message_circle_loading_view_0".equals(tag)) {
            return new ChatMessageCircleLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_circle_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGECONTENTVIEW: {
          if ("layout/chat_message_content_view_0".equals(tag)) {
            return new ChatMessageContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEERRORVIEW: {
          if ("layout/chat_message_error_view_0".equals(tag)) {
            return new ChatMessageErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_error_view is invalid. Received: " + tag);
        }
        // chat_message_file_view and file_chat_message_item (45) use the same words in a different
        // order. They are unrelated entries, and each tag literal has to match its own layout name
        // character for character.
        case  LAYOUT_CHATMESSAGEFILEVIEW: {
          if ("layout/chat_message_file_view_0".equals(tag)) {
            return new ChatMessageFileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEIMAGEVIEW: {
          if ("layout/chat_message_image_view_0".equals(tag)) {
            return new ChatMessageImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEINFOVIEW: {
          if ("layout/chat_message_info_view_0".equals(tag)) {
            return new ChatMessageInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGESENDERVIEW: {
          if ("layout/chat_message_sender_view_0".equals(tag)) {
            return new ChatMessageSenderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_sender_view is invalid. Received: " + tag);
        }
        // component_item shares its tail with subcomponent_item (142). equals compares entire
        // strings, so layout/subcomponent_item_0 never satisfies this branch even though it ends
        // with the same characters.
        case  LAYOUT_COMPONENTITEM: {
          if ("layout/component_item_0".equals(tag)) {
            return new ComponentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTOVERVIEWITEM: {
          if ("layout/component_overview_item_0".equals(tag)) {
            return new ComponentOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTLISTVIEW: {
          if ("layout/contact_list_view_0".equals(tag)) {
            return new ContactListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATECALLUSERITEM: {
          if ("layout/create_call_user_item_0".equals(tag)) {
            return new CreateCallUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_call_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATECASETEAMITEM: {
          if ("layout/create_case_team_item_0".equals(tag)) {
            return new CreateCaseTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_case_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPCHATPARTICIPANTITEM: {
          if ("layout/create_group_chat_participant_item_0".equals(tag)) {
            return new CreateGroupChatParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_chat_participant_item is invalid. Received: " + tag);
        }
        // deleted_chat_message_item follows the common pattern. Because the expected literal sits
        // on the left of equals, a tag object whose own equals is unusual has no effect on the
        // result.
        case  LAYOUT_DELETEDCHATMESSAGEITEM: {
          if ("layout/deleted_chat_message_item_0".equals(tag)) {
            return new DeletedChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deleted_chat_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELCREATECASE: {
          if ("layout/dialog_cancel_create_case_0".equals(tag)) {
            return new DialogCancelCreateCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_create_case is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASESTATUS: {
          if ("layout/dialog_case_status_0".equals(tag)) {
            return new DialogCaseStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_case_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACT: {
          if ("layout/dialog_contact_0".equals(tag)) {
            return new DialogContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATECASE: {
          if ("layout/dialog_create_case_0".equals(tag)) {
            return new DialogCreateCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_case is invalid. Received: " + tag);
        }
        // For layout dialog_create_direct_chat, a null tag never gets here: the generic check
        // above has already thrown RuntimeException. Only non-null, non-matching tags produce the
        // IllegalArgumentException of this case.
        case  LAYOUT_DIALOGCREATEDIRECTCHAT: {
          if ("layout/dialog_create_direct_chat_0".equals(tag)) {
            return new DialogCreateDirectChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_direct_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEGROUPCHAT: {
          if ("layout/dialog_create_group_chat_0".equals(tag)) {
            return new DialogCreateGroupChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_group_chat is invalid. Received: " + tag);
        }
        // dialog_list and dialog_list_item (38) share a prefix, but equals compares whole strings.
        // layout/dialog_list_0 therefore reaches only this branch and layout/dialog_list_item_0
        // only the next case's.
        case  LAYOUT_DIALOGLIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTITEM: {
          if ("layout/dialog_list_item_0".equals(tag)) {
            return new DialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODESCANRESULT: {
          if ("layout/dialog_qr_code_scan_result_0".equals(tag)) {
            return new DialogQrCodeScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code_scan_result is invalid. Received: " + tag);
        }
        // A mismatch here also throws when the received tag belongs to another registered layout.
        // Nothing in this method recovers by switching to the layout the tag names.
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new DialogResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTANNOTATION: {
          if ("layout/dialog_text_annotation_0".equals(tag)) {
            return new DialogTextAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTITEM: {
          if ("layout/document_item_0".equals(tag)) {
            return new DocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_item is invalid. Received: " + tag);
        }
        // easy_mode_button keeps an underscore inside easy_mode, while the fragment_easymode_
        // layouts have none. Each literal must match its own layout name exactly, so these tags
        // are not interchangeable.
        case  LAYOUT_EASYMODEBUTTON: {
          if ("layout/easy_mode_button_0".equals(tag)) {
            return new EasyModeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for easy_mode_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITTEXTVIEW: {
          if ("layout/exit_textview_0".equals(tag)) {
            return new ExitTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_FILECHATMESSAGEITEM: {
          if ("layout/file_chat_message_item_0".equals(tag)) {
            return new FileChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_chat_message_item is invalid. Received: " + tag);
        }
        // file_picker_dialog and file_picker_dialog_item (47) are adjacent numbers with separate
        // cases. The dialog and its item row each get their own binding class from their own tag.
        case  LAYOUT_FILEPICKERDIALOG: {
          if ("layout/file_picker_dialog_0".equals(tag)) {
            return new FilePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEPICKERDIALOGITEM: {
          if ("layout/file_picker_dialog_item_0".equals(tag)) {
            return new FilePickerDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_picker_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEUPLOADINGPROGRESSVIEW: {
          if ("layout/file_uploading_progress_view_0".equals(tag)) {
            return new FileUploadingProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_uploading_progress_view is invalid. Received: " + tag);
        }
        // This is the first of the fragment cases, which follow the same compare, construct or
        // throw pattern. The constructor receives the component argument exactly as the caller
        // passed it; this method neither checks nor replaces it.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVECALLSTIMELINE: {
          if ("layout/fragment_active_calls_timeline_0".equals(tag)) {
            return new FragmentActiveCallsTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_calls_timeline is invalid. Received: " + tag);
        }
        // Worked example: layoutId for fragment_call becomes 51 through the table. With the tag
        // layout/fragment_call_0, control returns a new FragmentCallBindingImpl; with the tag
        // layout/fragment_calls_timeline_0, this case throws.
        case  LAYOUT_FRAGMENTCALL: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new FragmentCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        // fragment_calls_timeline (52) sits beside the active (50), future (80) and past (92)
        // timeline layouts. Those are four distinct numbers and literals, so each timeline view
        // gets only its own binding class.
        case  LAYOUT_FRAGMENTCALLSTIMELINE: {
          if ("layout/fragment_calls_timeline_0".equals(tag)) {
            return new FragmentCallsTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calls_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASECALLS: {
          if ("layout/fragment_case_calls_0".equals(tag)) {
            return new FragmentCaseCallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASECOMMENTS: {
          if ("layout/fragment_case_comments_0".equals(tag)) {
            return new FragmentCaseCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEDETAILS: {
          if ("layout/fragment_case_details_0".equals(tag)) {
            return new FragmentCaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEDOCUMENTS: {
          if ("layout/fragment_case_documents_0".equals(tag)) {
            return new FragmentCaseDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEHISTORY: {
          if ("layout/fragment_case_history_0".equals(tag)) {
            return new FragmentCaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEOVERVIEW: {
          if ("layout/fragment_case_overview_0".equals(tag)) {
            return new FragmentCaseOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_overview is invalid. Received: " + tag);
        }
        // fragment_case_participant and fragment_case_participants (60) differ by a final letter.
        // Their tag literals differ in the same way, and the exact comparison keeps them apart.
        case  LAYOUT_FRAGMENTCASEPARTICIPANT: {
          if ("layout/fragment_case_participant_0".equals(tag)) {
            return new FragmentCaseParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEPARTICIPANTS: {
          if ("layout/fragment_case_participants_0".equals(tag)) {
            return new FragmentCaseParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASES: {
          if ("layout/fragment_cases_0".equals(tag)) {
            return new FragmentCasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cases is invalid. Received: " + tag);
        }
        // fragment_chat is the singular counterpart of fragment_chats (64). Here too the choice
        // between them rests on the layout number first and then on the full tag.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATPARTICIPANTS: {
          if ("layout/fragment_chat_participants_0".equals(tag)) {
            return new FragmentChatParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATS: {
          if ("layout/fragment_chats_0".equals(tag)) {
            return new FragmentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        // fragment_contacts is one of several contact layouts, with external at 79, internal at 84
        // and easymode at 75. Each has its own case, so a view tagged for one of them fails in any
        // of the others.
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECALL: {
          if ("layout/fragment_create_call_0".equals(tag)) {
            return new FragmentCreateCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_call is invalid. Received: " + tag);
        }
        // The four fragment_create_case_* layouts (67 to 70) each map to a different binding
        // class. The order of their constants is alphabetical, and no sequence among them is
        // enforced by this method.
        case  LAYOUT_FRAGMENTCREATECASEASSIGNEE: {
          if ("layout/fragment_create_case_assignee_0".equals(tag)) {
            return new FragmentCreateCaseAssigneeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_case_assignee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECASEDETAILS: {
          if ("layout/fragment_create_case_details_0".equals(tag)) {
            return new FragmentCreateCaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_case_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECASEPARTICIPANTS: {
          if ("layout/fragment_create_case_participants_0".equals(tag)) {
            return new FragmentCreateCaseParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_case_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECASEPRODUCT: {
          if ("layout/fragment_create_case_product_0".equals(tag)) {
            return new FragmentCreateCaseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_case_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEGROUPCHATADDPARTICIPANTS: {
          if ("layout/fragment_create_group_chat_add_participants_0".equals(tag)) {
            return new FragmentCreateGroupChatAddParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_group_chat_add_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEGROUPCHATEDITDETAILS: {
          if ("layout/fragment_create_group_chat_edit_details_0".equals(tag)) {
            return new FragmentCreateGroupChatEditDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_group_chat_edit_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAPROTECTION: {
          if ("layout/fragment_data_protection_0".equals(tag)) {
            return new FragmentDataProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTCHATS: {
          if ("layout/fragment_direct_chats_0".equals(tag)) {
            return new FragmentDirectChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_direct_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYMODECONTACTS: {
          if ("layout/fragment_easymode_contacts_0".equals(tag)) {
            return new FragmentEasymodeContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easymode_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYMODEMENU: {
          if ("layout/fragment_easymode_menu_0".equals(tag)) {
            return new FragmentEasymodeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easymode_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYMODEPRODUCTS: {
          if ("layout/fragment_easymode_products_0".equals(tag)) {
            return new FragmentEasymodeProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easymode_products is invalid. Received: " + tag);
        }
        // fragment_easymode_waiting_room (78) and fragment_guest_user_waiting_room (83) end with
        // the same words but are distinct entries. The tag literal includes the full name, so
        // neither can stand in for the other.
        case  LAYOUT_FRAGMENTEASYMODEWAITINGROOM: {
          if ("layout/fragment_easymode_waiting_room_0".equals(tag)) {
            return new FragmentEasymodeWaitingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easymode_waiting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALCONTACTS: {
          if ("layout/fragment_external_contacts_0".equals(tag)) {
            return new FragmentExternalContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUTURECALLSTIMELINE: {
          if ("layout/fragment_future_calls_timeline_0".equals(tag)) {
            return new FragmentFutureCallsTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_future_calls_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPCHATS: {
          if ("layout/fragment_group_chats_0".equals(tag)) {
            return new FragmentGroupChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTUSERAFTERCALL: {
          if ("layout/fragment_guest_user_after_call_0".equals(tag)) {
            return new FragmentGuestUserAfterCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_user_after_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTUSERWAITINGROOM: {
          if ("layout/fragment_guest_user_waiting_room_0".equals(tag)) {
            return new FragmentGuestUserWaitingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_user_waiting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALCONTACTS: {
          if ("layout/fragment_internal_contacts_0".equals(tag)) {
            return new FragmentInternalContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if ("layout/fragment_landing_page_0".equals(tag)) {
            return new FragmentLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHSCREEN: {
          if ("layout/fragment_launch_screen_0".equals(tag)) {
            return new FragmentLaunchScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGALNOTICE: {
          if ("layout/fragment_legal_notice_0".equals(tag)) {
            return new FragmentLegalNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal_notice is invalid. Received: " + tag);
        }
        // fragment_licenses and license_item (110) are separate layouts. The first is the plural
        // fragment screen and the second an item layout with its own case and binding class.
        case  LAYOUT_FRAGMENTLICENSES: {
          if ("layout/fragment_licenses_0".equals(tag)) {
            return new FragmentLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKEDPRODUCTS: {
          if ("layout/fragment_linked_products_0".equals(tag)) {
            return new FragmentLinkedProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linked_products is invalid. Received: " + tag);
        }
        // Every throw in this switch is an IllegalArgumentException naming the layout, which lets
        // a caller tell a wrong tag on a known layout from the RuntimeException raised for a
        // missing tag.
        case  LAYOUT_FRAGMENTLOGINMANUALLY: {
          if ("layout/fragment_login_manually_0".equals(tag)) {
            return new FragmentLoginManuallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_manually is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTCALLSTIMELINE: {
          if ("layout/fragment_past_calls_timeline_0".equals(tag)) {
            return new FragmentPastCallsTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_calls_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESS: {
          if ("layout/fragment_process_0".equals(tag)) {
            return new FragmentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTCOMPONENTS: {
          if ("layout/fragment_product_components_0".equals(tag)) {
            return new FragmentProductComponentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_components is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLINKEDCASES: {
          if ("layout/fragment_product_linked_cases_0".equals(tag)) {
            return new FragmentProductLinkedCasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_linked_cases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTOVERVIEW: {
          if ("layout/fragment_product_overview_0".equals(tag)) {
            return new FragmentProductOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_overview is invalid. Received: " + tag);
        }
        // fragment_product_participant, product_participant_item (129) and
        // product_team_participant_item (130) are three separate entries. A shared word in their
        // names has no effect on lookup.
        case  LAYOUT_FRAGMENTPRODUCTPARTICIPANT: {
          if ("layout/fragment_product_participant_0".equals(tag)) {
            return new FragmentProductParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        // fragment_scanner and share_scanner_view (139) are separate layouts. The scanner
        // fragment's tag never matches share_scanner_view's literal or the reverse.
        case  LAYOUT_FRAGMENTSCANNER: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSOFUSE: {
          if ("layout/fragment_terms_of_use_0".equals(tag)) {
            return new FragmentTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
        }
        // groupchat_list_item has no underscore inside groupchat, unlike fragment_group_chats
        // (81). The tag literal follows the layout name exactly as written.
        case  LAYOUT_GROUPCHATLISTITEM: {
          if ("layout/groupchat_list_item_0".equals(tag)) {
            return new GroupchatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupchat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTLIST: {
          if ("layout/guest_list_0".equals(tag)) {
            return new GuestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_list is invalid. Received: " + tag);
        }
        // guest_list (103) and guest_list_item here have adjacent numbers and literals that share
        // a prefix. Whole-string equality keeps each tag in its own branch.
        case  LAYOUT_GUESTLISTITEM: {
          if ("layout/guest_list_item_0".equals(tag)) {
            return new GuestListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTNOTIFICATIONITEM: {
          if ("layout/guest_notification_item_0".equals(tag)) {
            return new GuestNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_notification_item is invalid. Received: " + tag);
        }
        // guest_notification_list and guest_notification_item (105) are handled independently. A
        // list view passed with the item's layoutId throws rather than being bound as a list.
        case  LAYOUT_GUESTNOTIFICATIONLIST: {
          if ("layout/guest_notification_list_0".equals(tag)) {
            return new GuestNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGECHATMESSAGEITEM: {
          if ("layout/image_chat_message_item_0".equals(tag)) {
            return new ImageChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_chat_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTCALLMENUFRAGMENT: {
          if ("layout/left_call_menu_fragment_0".equals(tag)) {
            return new LeftCallMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_call_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTLISTMENUFRAGMENT: {
          if ("layout/left_list_menu_fragment_0".equals(tag)) {
            return new LeftListMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_list_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSEITEM: {
          if ("layout/license_item_0".equals(tag)) {
            return new LicenseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for license_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATPARTICIPANT: {
          if ("layout/list_item_chat_participant_0".equals(tag)) {
            return new ListItemChatParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTDIALOG: {
          if ("layout/logout_dialog_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_dialog is invalid. Received: " + tag);
        }
        // menu_holder_left and menu_holder_right (114) each have their own binding class. Side
        // variants of a layout get separate numbers and tags here, unlike
        // navigation_annotation_panel, whose directory variants share one number.
        case  LAYOUT_MENUHOLDERLEFT: {
          if ("layout/menu_holder_left_0".equals(tag)) {
            return new MenuHolderLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_holder_left is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUHOLDERRIGHT: {
          if ("layout/menu_holder_right_0".equals(tag)) {
            return new MenuHolderRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_holder_right is invalid. Received: " + tag);
        }
        // menu_option_button and menu_option_button_right (116) differ by a suffix. The exact
        // comparison keeps layout/menu_option_button_0 from ever matching the right-hand variant.
        case  LAYOUT_MENUOPTIONBUTTON: {
          if ("layout/menu_option_button_0".equals(tag)) {
            return new MenuOptionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_option_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUOPTIONBUTTONRIGHT: {
          if ("layout/menu_option_button_right_0".equals(tag)) {
            return new MenuOptionButtonRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_option_button_right is invalid. Received: " + tag);
        }
        // This is the one case with two accepted tags, because navigation_annotation_panel has two
        // variants. The prefix before the slash names the directory the view was inflated from,
        // and it selects between two binding classes that share one layout number.
        case  LAYOUT_NAVIGATIONANNOTATIONPANEL: {
          // A tag with the prefix layout-h600dp/ marks the view as inflated from the directory
          // with the h600dp qualifier, which is Android's qualifier for an available height of at
          // least 600dp. That view gets NavigationAnnotationPanelBindingH600dpImpl.
          if ("layout-h600dp/navigation_annotation_panel_0".equals(tag)) {
            return new NavigationAnnotationPanelBindingH600dpImpl(component, view);
          }
          // This is the default-directory variant. The two literals cannot both match one tag, so
          // the order of the two checks changes only which comparison runs first, never the
          // result.
          if ("layout/navigation_annotation_panel_0".equals(tag)) {
            return new NavigationAnnotationPanelBindingImpl(component, view);
          }
          // Any other tag ends here, including the tag of a size variant that has no branch above;
          // the message names only the base layout.
          throw new IllegalArgumentException("The tag for navigation_annotation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTITEM: {
          if ("layout/participant_item_0".equals(tag)) {
            return new ParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTLISTITEM: {
          if ("layout/participant_list_item_0".equals(tag)) {
            return new ParticipantListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_list_item is invalid. Received: " + tag);
        }
        // peerview_big and peerview_small (121) are separate layouts with separate binding
        // classes. The choice between them comes from layoutId and tag, never from the view's
        // size.
        case  LAYOUT_PEERVIEWBIG: {
          if ("layout/peerview_big_0".equals(tag)) {
            return new PeerviewBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for peerview_big is invalid. Received: " + tag);
        }
        case  LAYOUT_PEERVIEWSMALL: {
          if ("layout/peerview_small_0".equals(tag)) {
            return new PeerviewSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for peerview_small is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPACTIVECALLS: {
          if ("layout/popup_active_calls_0".equals(tag)) {
            return new PopupActiveCallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_active_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSITEM: {
          if ("layout/process_item_0".equals(tag)) {
            return new ProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_item is invalid. Received: " + tag);
        }
        // product_component_view is distinct from fragment_product_components (94). Both the
        // number and the literal differ, so the exact checks keep the two apart.
        case  LAYOUT_PRODUCTCOMPONENTVIEW: {
          if ("layout/product_component_view_0".equals(tag)) {
            return new ProductComponentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_component_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEM: {
          if ("layout/product_item_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLINKEDCASEITEM: {
          if ("layout/product_linked_case_item_0".equals(tag)) {
            return new ProductLinkedCaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_linked_case_item is invalid. Received: " + tag);
        }
        // product_list_item and case_product_list_item (16) share a tail. Because equals compares
        // whole strings, a tag ending in product_list_item_0 matches only the literal written for
        // its own layout.
        case  LAYOUT_PRODUCTLISTITEM: {
          if ("layout/product_list_item_0".equals(tag)) {
            return new ProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTOVERVIEWITEM: {
          if ("layout/product_overview_item_0".equals(tag)) {
            return new ProductOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPARTICIPANTITEM: {
          if ("layout/product_participant_item_0".equals(tag)) {
            return new ProductParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_participant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTTEAMPARTICIPANTITEM: {
          if ("layout/product_team_participant_item_0".equals(tag)) {
            return new ProductTeamParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_team_participant_item is invalid. Received: " + tag);
        }
        // qr_code_dialog and dialog_qr_code_scan_result (39) use related words in a different
        // order. They are unrelated entries with their own tags and binding classes.
        case  LAYOUT_QRCODEDIALOG: {
          if ("layout/qr_code_dialog_0".equals(tag)) {
            return new QrCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTCALLMENUFRAGMENT: {
          if ("layout/right_call_menu_fragment_0".equals(tag)) {
            return new RightCallMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_call_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFROMCASEPARTICIPANTSDIALOG: {
          if ("layout/select_from_case_participants_dialog_0".equals(tag)) {
            return new SelectFromCaseParticipantsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_from_case_participants_dialog is invalid. Received: " + tag);
        }
        // The share_*_view cases (134 to 141) share one naming pattern but each has its own
        // number. For example, a view tagged layout/share_pdf_view_0 given the layoutId of
        // share_image_view throws here.
        case  LAYOUT_SHAREIMAGEVIEW: {
          if ("layout/share_image_view_0".equals(tag)) {
            return new ShareImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARENAVIGATIONDRAWERHEADER: {
          if ("layout/share_navigation_drawer_header_0".equals(tag)) {
            return new ShareNavigationDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_navigation_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREPDFVIEW: {
          if ("layout/share_pdf_view_0".equals(tag)) {
            return new SharePdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARERECYCLERVIEW: {
          if ("layout/share_recycler_view_0".equals(tag)) {
            return new ShareRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESCANNERFINDERVIEW: {
          if ("layout/share_scanner_finder_view_0".equals(tag)) {
            return new ShareScannerFinderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_scanner_finder_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESCANNERVIEW: {
          if ("layout/share_scanner_view_0".equals(tag)) {
            return new ShareScannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_scanner_view is invalid. Received: " + tag);
        }
        // share_textview and exit_textview (44) both end in textview, and whole-string equality
        // keeps their tags apart. Each builds its own binding class.
        case  LAYOUT_SHARETEXTVIEW: {
          if ("layout/share_textview_0".equals(tag)) {
            return new ShareTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREVIDEOVIEW: {
          if ("layout/share_video_view_0".equals(tag)) {
            return new ShareVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCOMPONENTITEM: {
          if ("layout/subcomponent_item_0".equals(tag)) {
            return new SubcomponentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subcomponent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCOMPONENTOVERVIEWITEM: {
          if ("layout/subcomponent_overview_item_0".equals(tag)) {
            return new SubcomponentOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subcomponent_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMEXPANDABLELISTITEM: {
          if ("layout/team_expandable_list_item_0".equals(tag)) {
            return new TeamExpandableListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_expandable_list_item is invalid. Received: " + tag);
        }
        // team_list_item and team_expandable_list_item (144) both end in list_item but are
        // separate cases. An expandable row's tag fails here and throws.
        case  LAYOUT_TEAMLISTITEM: {
          if ("layout/team_list_item_0".equals(tag)) {
            return new TeamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTCHATMESSAGEITEM: {
          if ("layout/text_chat_message_item_0".equals(tag)) {
            return new TextChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_chat_message_item is invalid. Received: " + tag);
        }
        // top_status_bar follows the same pattern. Each returned binding is a new object built
        // from the view passed in; this method keeps no cache of earlier bindings.
        case  LAYOUT_TOPSTATUSBAR: {
          if ("layout/top_status_bar_0".equals(tag)) {
            return new TopStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_status_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEM: {
          if ("layout/user_item_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATMESSAGEITEM: {
          if ("layout/video_chat_message_item_0".equals(tag)) {
            return new VideoChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_chat_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATATTACHEDFILEPREVIEW: {
          if ("layout/view_chat_attached_file_preview_0".equals(tag)) {
            return new ViewChatAttachedFilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_attached_file_preview is invalid. Received: " + tag);
        }
        // view_chat_message_edit_field is one of three view_* layouts near the end (150 to 152),
        // each checked only against its own literal.
        case  LAYOUT_VIEWCHATMESSAGEEDITFIELD: {
          if ("layout/view_chat_message_edit_field_0".equals(tag)) {
            return new ViewChatMessageEditFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_message_edit_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITPLATFORMFIELD: {
          if ("layout/view_edit_platform_field_0".equals(tag)) {
            return new ViewEditPlatformFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_platform_field is invalid. Received: " + tag);
        }
        // This is the last case. A layout registered in the table but given no case here would
        // pass the tag check, fall out of the switch and reach return null.
        case  LAYOUT_ZOOMLEVELVIEW: {
          if ("layout/zoom_level_view_0".equals(tag)) {
            return new ZoomLevelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoom_level_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId. A combining mapper can
    // then ask the mappers returned by collectDependencies.
    return null;
  }

  /**
   * This overload serves layouts whose binding spans several root views. It reads the same table
   * as the single-view overload, but it inspects only the tag of views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-missing rule as the single-view overload. An unregistered layoutId
    // returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array elements are not examined here. A null
      // first element would fail on the getTag call.
      final Object tag = views[0].getTag();
      // For a registered layout, an untagged first view throws, just as an untagged root view does
      // in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. For every registered layout whose first view has a tag, control
      // leaves the switch and reaches return null, so this overload builds no binding for any
      // layout in this table.
      switch(localizedLayoutId) {
      }
    }
    // A null result here covers both unregistered layoutIds and registered ones that pass the tag
    // check.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout value, using the same strings that
   * getDataBinder compares against. Both navigation_annotation_panel tags give the same value.
   * Null and unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map so that null gives 0 without a lookup; HashMap.get(null) on this map
    // would also find nothing and lead to the same 0.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer, not an int, so a missing key shows up as null instead of
    // throwing during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null test. 0 stands for "not found", the same convention
    // SparseIntArray uses inside getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup. Ids 0 through 88 have entries; any other
   * value, such as 89 or -1, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked example: localId 43 gives lifecycleOwner and 0 gives _all, following the puts in
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, with no fallback, so callers must be ready for null on an id outside 0 to
    // 88.
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, holding a new instance of the androidx base
   * adapters mapper. This class keeps no reference to the list, so whoever receives it owns it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that library class has the same simple name,
    // DataBinderMapperImpl, as this class; an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM runs its static block on first access, which here is the first
   * convertBrIdToString call. The table is therefore built lazily, exactly once, under the JVM's
   * class-initialization lock.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 89 equals the number of puts, one for each id from 0 to 88, so the array
     * does not grow during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // _all takes id 0. The other names follow with consecutive ids in character-code order,
      // where uppercase letters sort before the underscore and the underscore before lowercase
      // letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "authViewModel");
      // authViewModel, authViewmodel and auth_view_model are three separate keys with ids 1, 2 and
      // 3. Names are distinct strings here, so each spelling has its own id and
      // convertBrIdToString returns exactly the spelling stored.
      sKeys.put(2, "authViewmodel");
      sKeys.put(3, "auth_view_model");
      sKeys.put(4, "call");
      sKeys.put(5, "callViewModel");
      sKeys.put(6, "callsManagerViewModel");
      sKeys.put(7, "callsTimelineViewModel");
      sKeys.put(8, "caseDocument");
      sKeys.put(9, "caseEntity");
      sKeys.put(10, "caseViewModel");
      sKeys.put(11, "cases");
      sKeys.put(12, "casesHistory");
      sKeys.put(13, "casesViewModel");
      sKeys.put(14, "casesViewmodel");
      sKeys.put(15, "chat");
      sKeys.put(16, "chatsViewModel");
      sKeys.put(17, "color");
      sKeys.put(18, "comment");
      sKeys.put(19, "component");
      sKeys.put(20, "contactViewModel");
      sKeys.put(21, "contact_list_config");
      sKeys.put(22, "contact_view_model");
      sKeys.put(23, "contactsViewModel");
      sKeys.put(24, "createCaseViewModel");
      sKeys.put(25, "document");
      sKeys.put(26, "dropDownOpen");
      sKeys.put(27, "editMode");
      sKeys.put(28, "emptyList");
      sKeys.put(29, "enableDontShowAgainButton");
      sKeys.put(30, "fileViewModel");
      sKeys.put(31, "filter_my_self");
      sKeys.put(32, "guest");
      sKeys.put(33, "guestViewModel");
      sKeys.put(34, "hasItems");
      sKeys.put(35, "icon");
      sKeys.put(36, "icon_color");
      sKeys.put(37, "inputPlatformErrorText");
      sKeys.put(38, "isEditable");
      sKeys.put(39, "isPlatformValid");
      sKeys.put(40, "license");
      sKeys.put(41, "licensesViewModel");
      sKeys.put(42, "lifecycleCoroutineScope");
      sKeys.put(43, "lifecycleOwner");
      // lifecycle_owner at 44 and lifecyleOwner at 45 are entries of their own beside
      // lifecycleOwner at 43, for the same reason: each distinct string gets its own id.
      sKeys.put(44, "lifecycle_owner");
      sKeys.put(45, "lifecyleOwner");
      sKeys.put(46, "listViewModel");
      sKeys.put(47, "list_view_model");
      sKeys.put(48, "menuViewModel");
      sKeys.put(49, "menuViewModelLeft");
      sKeys.put(50, "menuViewModelRight");
      sKeys.put(51, "message");
      sKeys.put(52, "messageEntity");
      sKeys.put(53, "name");
      sKeys.put(54, "noItemText");
      sKeys.put(55, "notification_view_model");
      sKeys.put(56, "parentPath");
      sKeys.put(57, "participant");
      sKeys.put(58, "participantViewModel");
      sKeys.put(59, "peerViewModel");
      sKeys.put(60, "permissions");
      sKeys.put(61, "permissionsViewModel");
      sKeys.put(62, "picasso");
      sKeys.put(63, "platform");
      sKeys.put(64, "process");
      sKeys.put(65, "productEntity");
      sKeys.put(66, "productViewModel");
      sKeys.put(67, "productsViewModel");
      sKeys.put(68, "resetPasswordViewModel");
      sKeys.put(69, "selected");
      sKeys.put(70, "self");
      sKeys.put(71, "settingsViewModel");
      sKeys.put(72, "shareImageViewModel");
      sKeys.put(73, "sharePDFViewModel");
      sKeys.put(74, "shareScannerViewModel");
      sKeys.put(75, "shareVideoViewModel");
      sKeys.put(76, "subcomponent");
      sKeys.put(77, "team");
      sKeys.put(78, "text");
      sKeys.put(79, "timelineViewModel");
      sKeys.put(80, "title");
      sKeys.put(81, "title_color");
      sKeys.put(82, "topStatusBarViewModel");
      sKeys.put(83, "user");
      sKeys.put(84, "userEntity");
      sKeys.put(85, "viewmodel");
      sKeys.put(86, "viewmodelLeft");
      sKeys.put(87, "viewmodelRight");
      // The last id, 88, is one less than the capacity 89, so the ids run from 0 with no gaps. A
      // gap would only mean null for the missing id, since the lookup depends on nothing but key
      // presence.
      sKeys.put(88, "waitingRoomViewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map. It is initialized on the first getLayoutId call, once,
   * under the JVM's class-initialization lock.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 154 entries: one per layout plus a second tag for navigation_annotation_panel,
     * hence one more than the 153 in INTERNAL_LAYOUT_ID_LOOKUP. HashMap rounds the requested 154
     * up to a table of 256, whose resize threshold at load factor 0.75 is 192, so filling it never
     * triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Keys are the exact tag strings that getDataBinder checks. Keeping both lists in step means
      // a value that getLayoutId returns for a tag is one that getDataBinder accepts together with
      // that same tag.
      sKeys.put("layout/active_call_list_item_0", R.layout.active_call_list_item);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/add_call_participants_dialog_0", R.layout.add_call_participants_dialog);
      sKeys.put("layout/add_guest_dialog_0", R.layout.add_guest_dialog);
      sKeys.put("layout/add_participants_dialog_0", R.layout.add_participants_dialog);
      sKeys.put("layout/annotation_button_layout_0", R.layout.annotation_button_layout);
      sKeys.put("layout/assign_call_to_existing_case_dialog_0", R.layout.assign_call_to_existing_case_dialog);
      sKeys.put("layout/call_item_0", R.layout.call_item);
      sKeys.put("layout/call_safety_warning_dialog_0", R.layout.call_safety_warning_dialog);
      sKeys.put("layout/case_call_item_0", R.layout.case_call_item);
      sKeys.put("layout/case_comment_item_0", R.layout.case_comment_item);
      sKeys.put("layout/case_document_item_0", R.layout.case_document_item);
      sKeys.put("layout/case_history_item_0", R.layout.case_history_item);
      sKeys.put("layout/case_item_0", R.layout.case_item);
      sKeys.put("layout/case_item_small_0", R.layout.case_item_small);
      sKeys.put("layout/case_product_list_item_0", R.layout.case_product_list_item);
      sKeys.put("layout/chat_message_circle_loading_view_0", R.layout.chat_message_circle_loading_view);
      sKeys.put("layout/chat_message_content_view_0", R.layout.chat_message_content_view);
      sKeys.put("layout/chat_message_error_view_0", R.layout.chat_message_error_view);
      sKeys.put("layout/chat_message_file_view_0", R.layout.chat_message_file_view);
      sKeys.put("layout/chat_message_image_view_0", R.layout.chat_message_image_view);
      sKeys.put("layout/chat_message_info_view_0", R.layout.chat_message_info_view);
      sKeys.put("layout/chat_message_sender_view_0", R.layout.chat_message_sender_view);
      sKeys.put("layout/component_item_0", R.layout.component_item);
      sKeys.put("layout/component_overview_item_0", R.layout.component_overview_item);
      sKeys.put("layout/contact_list_view_0", R.layout.contact_list_view);
      sKeys.put("layout/create_call_user_item_0", R.layout.create_call_user_item);
      sKeys.put("layout/create_case_team_item_0", R.layout.create_case_team_item);
      sKeys.put("layout/create_group_chat_participant_item_0", R.layout.create_group_chat_participant_item);
      sKeys.put("layout/deleted_chat_message_item_0", R.layout.deleted_chat_message_item);
      sKeys.put("layout/dialog_cancel_create_case_0", R.layout.dialog_cancel_create_case);
      sKeys.put("layout/dialog_case_status_0", R.layout.dialog_case_status);
      sKeys.put("layout/dialog_contact_0", R.layout.dialog_contact);
      sKeys.put("layout/dialog_create_case_0", R.layout.dialog_create_case);
      sKeys.put("layout/dialog_create_direct_chat_0", R.layout.dialog_create_direct_chat);
      sKeys.put("layout/dialog_create_group_chat_0", R.layout.dialog_create_group_chat);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_list_item_0", R.layout.dialog_list_item);
      sKeys.put("layout/dialog_qr_code_scan_result_0", R.layout.dialog_qr_code_scan_result);
      sKeys.put("layout/dialog_reset_password_0", R.layout.dialog_reset_password);
      sKeys.put("layout/dialog_text_annotation_0", R.layout.dialog_text_annotation);
      sKeys.put("layout/document_item_0", R.layout.document_item);
      sKeys.put("layout/easy_mode_button_0", R.layout.easy_mode_button);
      sKeys.put("layout/exit_textview_0", R.layout.exit_textview);
      sKeys.put("layout/file_chat_message_item_0", R.layout.file_chat_message_item);
      sKeys.put("layout/file_picker_dialog_0", R.layout.file_picker_dialog);
      sKeys.put("layout/file_picker_dialog_item_0", R.layout.file_picker_dialog_item);
      sKeys.put("layout/file_uploading_progress_view_0", R.layout.file_uploading_progress_view);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_active_calls_timeline_0", R.layout.fragment_active_calls_timeline);
      sKeys.put("layout/fragment_call_0", R.layout.fragment_call);
      sKeys.put("layout/fragment_calls_timeline_0", R.layout.fragment_calls_timeline);
      sKeys.put("layout/fragment_case_calls_0", R.layout.fragment_case_calls);
      sKeys.put("layout/fragment_case_comments_0", R.layout.fragment_case_comments);
      sKeys.put("layout/fragment_case_details_0", R.layout.fragment_case_details);
      sKeys.put("layout/fragment_case_documents_0", R.layout.fragment_case_documents);
      sKeys.put("layout/fragment_case_history_0", R.layout.fragment_case_history);
      sKeys.put("layout/fragment_case_overview_0", R.layout.fragment_case_overview);
      sKeys.put("layout/fragment_case_participant_0", R.layout.fragment_case_participant);
      sKeys.put("layout/fragment_case_participants_0", R.layout.fragment_case_participants);
      sKeys.put("layout/fragment_cases_0", R.layout.fragment_cases);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_participants_0", R.layout.fragment_chat_participants);
      sKeys.put("layout/fragment_chats_0", R.layout.fragment_chats);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_create_call_0", R.layout.fragment_create_call);
      sKeys.put("layout/fragment_create_case_assignee_0", R.layout.fragment_create_case_assignee);
      sKeys.put("layout/fragment_create_case_details_0", R.layout.fragment_create_case_details);
      sKeys.put("layout/fragment_create_case_participants_0", R.layout.fragment_create_case_participants);
      sKeys.put("layout/fragment_create_case_product_0", R.layout.fragment_create_case_product);
      sKeys.put("layout/fragment_create_group_chat_add_participants_0", R.layout.fragment_create_group_chat_add_participants);
      sKeys.put("layout/fragment_create_group_chat_edit_details_0", R.layout.fragment_create_group_chat_edit_details);
      sKeys.put("layout/fragment_data_protection_0", R.layout.fragment_data_protection);
      sKeys.put("layout/fragment_direct_chats_0", R.layout.fragment_direct_chats);
      sKeys.put("layout/fragment_easymode_contacts_0", R.layout.fragment_easymode_contacts);
      sKeys.put("layout/fragment_easymode_menu_0", R.layout.fragment_easymode_menu);
      sKeys.put("layout/fragment_easymode_products_0", R.layout.fragment_easymode_products);
      sKeys.put("layout/fragment_easymode_waiting_room_0", R.layout.fragment_easymode_waiting_room);
      sKeys.put("layout/fragment_external_contacts_0", R.layout.fragment_external_contacts);
      sKeys.put("layout/fragment_future_calls_timeline_0", R.layout.fragment_future_calls_timeline);
      sKeys.put("layout/fragment_group_chats_0", R.layout.fragment_group_chats);
      sKeys.put("layout/fragment_guest_user_after_call_0", R.layout.fragment_guest_user_after_call);
      sKeys.put("layout/fragment_guest_user_waiting_room_0", R.layout.fragment_guest_user_waiting_room);
      sKeys.put("layout/fragment_internal_contacts_0", R.layout.fragment_internal_contacts);
      sKeys.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout/fragment_launch_screen_0", R.layout.fragment_launch_screen);
      sKeys.put("layout/fragment_legal_notice_0", R.layout.fragment_legal_notice);
      sKeys.put("layout/fragment_licenses_0", R.layout.fragment_licenses);
      sKeys.put("layout/fragment_linked_products_0", R.layout.fragment_linked_products);
      sKeys.put("layout/fragment_login_manually_0", R.layout.fragment_login_manually);
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_past_calls_timeline_0", R.layout.fragment_past_calls_timeline);
      sKeys.put("layout/fragment_process_0", R.layout.fragment_process);
      sKeys.put("layout/fragment_product_components_0", R.layout.fragment_product_components);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_linked_cases_0", R.layout.fragment_product_linked_cases);
      sKeys.put("layout/fragment_product_overview_0", R.layout.fragment_product_overview);
      sKeys.put("layout/fragment_product_participant_0", R.layout.fragment_product_participant);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
      sKeys.put("layout/fragment_terms_of_use_0", R.layout.fragment_terms_of_use);
      sKeys.put("layout/groupchat_list_item_0", R.layout.groupchat_list_item);
      sKeys.put("layout/guest_list_0", R.layout.guest_list);
      sKeys.put("layout/guest_list_item_0", R.layout.guest_list_item);
      sKeys.put("layout/guest_notification_item_0", R.layout.guest_notification_item);
      sKeys.put("layout/guest_notification_list_0", R.layout.guest_notification_list);
      sKeys.put("layout/image_chat_message_item_0", R.layout.image_chat_message_item);
      sKeys.put("layout/left_call_menu_fragment_0", R.layout.left_call_menu_fragment);
      sKeys.put("layout/left_list_menu_fragment_0", R.layout.left_list_menu_fragment);
      sKeys.put("layout/license_item_0", R.layout.license_item);
      sKeys.put("layout/list_item_chat_participant_0", R.layout.list_item_chat_participant);
      sKeys.put("layout/logout_dialog_0", R.layout.logout_dialog);
      sKeys.put("layout/menu_holder_left_0", R.layout.menu_holder_left);
      sKeys.put("layout/menu_holder_right_0", R.layout.menu_holder_right);
      sKeys.put("layout/menu_option_button_0", R.layout.menu_option_button);
      sKeys.put("layout/menu_option_button_right_0", R.layout.menu_option_button_right);
      // Both navigation_annotation_panel tags map to the same value, so getLayoutId cannot tell
      // the two variants apart; getDataBinder separates them by the tag itself.
      sKeys.put("layout-h600dp/navigation_annotation_panel_0", R.layout.navigation_annotation_panel);
      sKeys.put("layout/navigation_annotation_panel_0", R.layout.navigation_annotation_panel);
      sKeys.put("layout/participant_item_0", R.layout.participant_item);
      sKeys.put("layout/participant_list_item_0", R.layout.participant_list_item);
      sKeys.put("layout/peerview_big_0", R.layout.peerview_big);
      sKeys.put("layout/peerview_small_0", R.layout.peerview_small);
      sKeys.put("layout/popup_active_calls_0", R.layout.popup_active_calls);
      sKeys.put("layout/process_item_0", R.layout.process_item);
      sKeys.put("layout/product_component_view_0", R.layout.product_component_view);
      sKeys.put("layout/product_item_0", R.layout.product_item);
      sKeys.put("layout/product_linked_case_item_0", R.layout.product_linked_case_item);
      sKeys.put("layout/product_list_item_0", R.layout.product_list_item);
      sKeys.put("layout/product_overview_item_0", R.layout.product_overview_item);
      sKeys.put("layout/product_participant_item_0", R.layout.product_participant_item);
      sKeys.put("layout/product_team_participant_item_0", R.layout.product_team_participant_item);
      sKeys.put("layout/qr_code_dialog_0", R.layout.qr_code_dialog);
      sKeys.put("layout/right_call_menu_fragment_0", R.layout.right_call_menu_fragment);
      sKeys.put("layout/select_from_case_participants_dialog_0", R.layout.select_from_case_participants_dialog);
      sKeys.put("layout/share_image_view_0", R.layout.share_image_view);
      sKeys.put("layout/share_navigation_drawer_header_0", R.layout.share_navigation_drawer_header);
      sKeys.put("layout/share_pdf_view_0", R.layout.share_pdf_view);
      sKeys.put("layout/share_recycler_view_0", R.layout.share_recycler_view);
      sKeys.put("layout/share_scanner_finder_view_0", R.layout.share_scanner_finder_view);
      sKeys.put("layout/share_scanner_view_0", R.layout.share_scanner_view);
      sKeys.put("layout/share_textview_0", R.layout.share_textview);
      sKeys.put("layout/share_video_view_0", R.layout.share_video_view);
      sKeys.put("layout/subcomponent_item_0", R.layout.subcomponent_item);
      sKeys.put("layout/subcomponent_overview_item_0", R.layout.subcomponent_overview_item);
      sKeys.put("layout/team_expandable_list_item_0", R.layout.team_expandable_list_item);
      sKeys.put("layout/team_list_item_0", R.layout.team_list_item);
      sKeys.put("layout/text_chat_message_item_0", R.layout.text_chat_message_item);
      sKeys.put("layout/top_status_bar_0", R.layout.top_status_bar);
      sKeys.put("layout/user_item_0", R.layout.user_item);
      sKeys.put("layout/video_chat_message_item_0", R.layout.video_chat_message_item);
      sKeys.put("layout/view_chat_attached_file_preview_0", R.layout.view_chat_attached_file_preview);
      sKeys.put("layout/view_chat_message_edit_field_0", R.layout.view_chat_message_edit_field);
      sKeys.put("layout/view_edit_platform_field_0", R.layout.view_edit_platform_field);
      // Last entry. A layout added elsewhere without a tag here makes getLayoutId return 0 for its
      // tag, although getDataBinder may still bind it from a layoutId.
      sKeys.put("layout/zoom_level_view_0", R.layout.zoom_level_view);
    }
  }
}
