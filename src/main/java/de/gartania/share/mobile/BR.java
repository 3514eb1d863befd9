/*
 * Gives each data-binding variable name a fixed int id, from 0 to 88. The constants are ordered by
 * name in character-code order and numbered consecutively. In the data-binding library,
 * ViewDataBinding.setVariable and property-change notifications take these ids to pick a variable,
 * so an id only means something together with its name here.
 */
package de.gartania.share.mobile;

/**
 * Every member is a static final int, so each value is a compile-time constant and is inlined into
 * the code that reads it; changing a value here means that code must be recompiled.
 */
public class BR {
  /**
   * Id 0 belongs to no named variable; in the data-binding library, a change notification with
   * this id makes bindings re-evaluate all their expressions.
   */
  public static final int _all = 0;

  /**
   * authViewModel, authViewmodel and auth_view_model differ only in case or underscores but hold
   * ids 1, 2 and 3, so they are three separate variables and setting one does not set the others.
   */
  public static final int authViewModel = 1;

  public static final int authViewmodel = 2;

  public static final int auth_view_model = 3;

  public static final int call = 4;

  public static final int callViewModel = 5;

  public static final int callsManagerViewModel = 6;

  public static final int callsTimelineViewModel = 7;

  public static final int caseDocument = 8;

  public static final int caseEntity = 9;

  public static final int caseViewModel = 10;

  public static final int cases = 11;

  public static final int casesHistory = 12;

  public static final int casesViewModel = 13;

  public static final int casesViewmodel = 14;

  public static final int chat = 15;

  public static final int chatsViewModel = 16;

  public static final int color = 17;

  public static final int comment = 18;

  /**
   * In the same way, lifecycleOwner, lifecycle_owner and lifecyleOwner are three separate ids (43,
   * 44, 45), so callers must use the exact spelling their binding declares.
   */
  public static final int component = 19;

  public static final int contactViewModel = 20;

  public static final int contact_list_config = 21;

  public static final int contact_view_model = 22;

  public static final int contactsViewModel = 23;

  public static final int createCaseViewModel = 24;

  public static final int document = 25;

  public static final int dropDownOpen = 26;

  public static final int editMode = 27;

  public static final int emptyList = 28;

  public static final int enableDontShowAgainButton = 29;

  public static final int fileViewModel = 30;

  public static final int filter_my_self = 31;

  public static final int guest = 32;

  public static final int guestViewModel = 33;

  public static final int hasItems = 34;

  public static final int icon = 35;

  public static final int icon_color = 36;

  public static final int inputPlatformErrorText = 37;

  public static final int isEditable = 38;

  public static final int isPlatformValid = 39;

  public static final int license = 40;

  public static final int licensesViewModel = 41;

  public static final int lifecycleCoroutineScope = 42;

  public static final int lifecycleOwner = 43;

  public static final int lifecycle_owner = 44;

  public static final int lifecyleOwner = 45;

  /**
   * listViewModel and list_view_model (46 and 47) are separate variables for the same reason.
   */
  public static final int listViewModel = 46;

  public static final int list_view_model = 47;

  public static final int menuViewModel = 48;

  public static final int menuViewModelLeft = 49;

  public static final int menuViewModelRight = 50;

  public static final int message = 51;

  public static final int messageEntity = 52;

  public static final int name = 53;

  public static final int noItemText = 54;

  public static final int notification_view_model = 55;

  public static final int parentPath = 56;

  public static final int participant = 57;

  public static final int participantViewModel = 58;

  public static final int peerViewModel = 59;

  public static final int permissions = 60;

  public static final int permissionsViewModel = 61;

  public static final int picasso = 62;

  public static final int platform = 63;

  public static final int process = 64;

  public static final int productEntity = 65;

  public static final int productViewModel = 66;

  public static final int productsViewModel = 67;

  public static final int resetPasswordViewModel = 68;

  public static final int selected = 69;

  public static final int self = 70;

  public static final int settingsViewModel = 71;

  public static final int shareImageViewModel = 72;

  public static final int sharePDFViewModel = 73;

  public static final int shareScannerViewModel = 74;

  public static final int shareVideoViewModel = 75;

  public static final int subcomponent = 76;

  public static final int team = 77;

  public static final int text = 78;

  public static final int timelineViewModel = 79;

  public static final int title = 80;

  public static final int title_color = 81;

  public static final int topStatusBarViewModel = 82;

  public static final int user = 83;

  public static final int userEntity = 84;

  /**
   * viewmodel, viewmodelLeft and viewmodelRight (85 to 87) are separate from menuViewModel,
   * menuViewModelLeft and menuViewModelRight (48 to 50), despite the parallel names.
   */
  public static final int viewmodel = 85;

  public static final int viewmodelLeft = 86;

  public static final int viewmodelRight = 87;

  public static final int waitingRoomViewModel = 88;
}
