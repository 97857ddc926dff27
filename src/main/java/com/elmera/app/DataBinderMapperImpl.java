/*
 * Turns an inflated layout root into its ViewDataBinding object, and translates between layout
 * tags, layout resource ids and binding-property ids. A layout resource id first goes through
 * layoutCodes, which gives each of the 228 known R.layout ids a dense local code from 1 to 228.
 * getDataBinder then switches on that code, checks that the root's tag equals the expected
 * "layout/<name>_0" string and constructs the binding class paired with that code. Codes 1 to 50
 * are resolved inline; higher codes go to one of four helpers in bands of 50, and the last band
 * stops at 228. getLayoutId and convertBrIdToString read two holder classes whose tables are
 * filled the first time each is touched. All tables are static and are written only in static
 * initializers, so instances carry no state of their own.
 */
package com.elmera.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionBarBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActivityDiagnosticBindingImpl;
import app.databinding.LayoutCreateOptionsBindingImpl;
import app.databinding.ActionsBinding;
import app.databinding.ActivityEditPersonBinding;
import app.databinding.ActivityInputUsernameBinding;
import app.databinding.ActivityStoragePermissionRequestBinding;
import app.databinding.ActivityUserListBinding;
import app.databinding.AddAlbumBinding;
import app.databinding.FragmentFolderBindingImpl;
import app.databinding.AlbumActionsBinding;
import app.databinding.ItemFolderBindingImpl;
import app.databinding.AlbumFilterDialogBinding;
import app.databinding.AlbumItemBinding;
import app.databinding.ItemAutoUploadFolderBindingImpl;
import app.databinding.ItemAlbumBindingImpl;
import app.databinding.DialogPersonOptionsBindingImpl;
import app.databinding.ToolbarAlbumsBindingImpl;
import app.databinding.AlbumSelectItemBinding;
import app.databinding.AlbumSelectionBinding;
import app.databinding.AlbumsFragmentBinding;
import app.databinding.ActivityFolderBindingImpl;
import app.databinding.AlertDialogBinding;
import app.databinding.AppBarTitleBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.ItemZoneBindingImpl;
import app.databinding.ArrowRowBinding;
import app.databinding.AutoUploadBinding;
import app.databinding.ToolbarBrowseBindingImpl;
import app.databinding.BrowseBinding;
import app.databinding.ActivitySearchBindingImpl;
import app.databinding.LayoutGalleryOptionsDeletedContentBindingImpl;
import app.databinding.CacheLocationDialogBinding;
import app.databinding.CardItemBinding;
import app.databinding.ChangeAlbumCoverBinding;
import app.databinding.ChangelogBindingImpl;
import app.databinding.CheckableIconBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ItemUserShareDialogBindingImpl;
import app.databinding.CircleDividerBinding;
import app.databinding.CloudVerificationBinding;
import app.databinding.CongratsFragmentBinding;
import app.databinding.ConnectionIndicatorBinding;
import app.databinding.ActivityConnectionStatusBindingImpl;
import app.databinding.ContentDetailTextBinding;
import app.databinding.ItemMapPlaceContentBindingImpl;
import app.databinding.ItemContentBindingImpl;
import app.databinding.ContentInfoBinding;
import app.databinding.LayoutContentInfoBottomSheetBindingImpl;
import app.databinding.ContentListBindingImpl;
import app.databinding.ContentsDialogBindingImpl;
import app.databinding.ContentsEditDateBindingImpl;
import app.databinding.CoverCardBinding;
import app.databinding.CoverRowBinding;
import app.databinding.DeleteAlbumDialogBindingImpl;
import app.databinding.ActivityServiceSelectionBindingImpl;
import app.databinding.DisplayOnTvDialogBindingImpl;
import app.databinding.ActivityHdmiNoConnectionBindingImpl;
import app.databinding.EditAlbumBinding;
import app.databinding.EditFieldBinding;
import app.databinding.ActivityPinResetVerificationBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.ActivityContentDownloadBindingImpl;
import app.databinding.ItemFaceBindingImpl;
import app.databinding.DialogCloudConnectOptionsBindingImpl;
import app.databinding.FirmwareUpdateBinding;
import app.databinding.FirmwareWifiBinding;
import app.databinding.FolderMoveBinding;
import app.databinding.FolderShareOptionsBinding;
import app.databinding.FolderThumbnailBinding;
import app.databinding.ActivityMoveToFolderBindingImpl;
import app.databinding.FragmentHostBinding;
import app.databinding.ActivityFreeUpSpaceBindingImpl;
import app.databinding.GalleryBinding;
import app.databinding.ActivityUploadFoldersBindingImpl;
import app.databinding.ItemSearchBindingImpl;
import app.databinding.ItemMapPlaceBindingImpl;
import app.databinding.GalleryOptionsBinding;
import app.databinding.ActivitySurpriseBindingImpl;
import app.databinding.GalleryVideoBindingImpl;
import app.databinding.GridSelectorBinding;
import app.databinding.HdmiResolutionBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ToolbarUploadBindingImpl;
import app.databinding.InviteInputBinding;
import app.databinding.InviteTokenBinding;
import app.databinding.ItemBrowseCameraBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemRecentFooterBinding;
import app.databinding.ItemUserAlbumFilterDialogBinding;
import app.databinding.LayoutEditLocationSearchBinding;
import app.databinding.LayoutFaceButtonBinding;
import app.databinding.LayoutMapClusterBinding;
import app.databinding.LayoutNoAccessPointBinding;
import app.databinding.LayoutUsbDriveRequiredBinding;
import app.databinding.LevelBinding;
import app.databinding.ListDialogBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListProgressBinding;
import app.databinding.ListWithProgressBinding;
import app.databinding.ActivityContentsEditLocationBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.MainMenuBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.MediaItemBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.MigrateThumbnailBinding;
import app.databinding.MonthlyGridBinding;
import app.databinding.ActivityFirmwareUpdateFailedBindingImpl;
import app.databinding.MonumentDetailBinding;
import app.databinding.ActivityMonumentNotFoundBindingImpl;
import app.databinding.ItemMoveToFolderBindingImpl;
import app.databinding.NoAccessPointBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OptionsBinding;
import app.databinding.PagerScreenBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.PersonAvatarBinding;
import app.databinding.PersonCardBinding;
import app.databinding.PersonEditBinding;
import app.databinding.ActivityAddPersonBindingImpl;
import app.databinding.PersonItemBinding;
import app.databinding.ItemSuggestedPersonBindingImpl;
import app.databinding.ItemPersonNameSuggestionBindingImpl;
import app.databinding.ActivityPersonsBindingImpl;
import app.databinding.ActivityPersonContentBindingImpl;
import app.databinding.PhotoGridBinding;
import app.databinding.ActivityRecentlyDeletedBindingImpl;
import app.databinding.ActivitySelectContentBindingImpl;
import app.databinding.ItemBrowseBindingImpl;
import app.databinding.ActivityAlbumBindingImpl;
import app.databinding.ItemAlbumPreviewBindingImpl;
import app.databinding.FragmentFaceContentPreviewBindingImpl;
import app.databinding.ActivitySuggestedPersonsBindingImpl;
import app.databinding.PhotoOptionsBindingImpl;
import app.databinding.PhotoPageBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PhotoSelectionBindingImpl;
import app.databinding.PhotoViewBinding;
import app.databinding.PinAskOptionsDialogBinding;
import app.databinding.ActivityPinBindingImpl;
import app.databinding.LayoutPinInputBindingImpl;
import app.databinding.PlayerPageBinding;
import app.databinding.PowerConnectBinding;
import app.databinding.ProcessDialogBinding;
import app.databinding.ActivityConfirmFacesBindingImpl;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.LayoutBrowseSearchBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchStatusBinding;
import app.databinding.SelectableImageBinding;
import app.databinding.SerialNumberSearchBinding;
import app.databinding.SerialNumbersBinding;
import app.databinding.ActivityEmailConfirmationBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.LayoutSettingsSecurityBindingImpl;
import app.databinding.SettingsItemBinding;
import app.databinding.SettingsRowsBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SetupSerialNumberBinding;
import app.databinding.ItemRecentHeaderBindingImpl;
import app.databinding.DialogShareAlbumBindingImpl;
import app.databinding.ShareAllPhotosBinding;
import app.databinding.ActivityCheckHdmiCableBindingImpl;
import app.databinding.ShareOptionBinding;
import app.databinding.ActivitySetupOptionsBindingImpl;
import app.databinding.ShareSizeBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SlideshowBindingImpl;
import app.databinding.SlideshowControlsBinding;
import app.databinding.DialogContentOptionsBindingImpl;
import app.databinding.SortBarBinding;
import app.databinding.SortOptionBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.SquareImageBinding;
import app.databinding.SquarePhotoBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.LayoutAlbumHideAddedBindingImpl;
import app.databinding.LayoutHideUploadedBindingImpl;
import app.databinding.SyncProgressBinding;
import app.databinding.SyncStatusBinding;
import app.databinding.TagItemBinding;
import app.databinding.TagListBinding;
import app.databinding.TagsInputBinding;
import app.databinding.TextFieldFormBinding;
import app.databinding.TextItemBinding;
import app.databinding.ThemeSelectionBinding;
import app.databinding.ItemBrowseTimeMachineBindingImpl;
import app.databinding.ActivityTimeMachineBindingImpl;
import app.databinding.ItemTimeMachineBindingImpl;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitledListBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarMoveToFolderBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.ActivityFaceContentPreviewBindingImpl;
import app.databinding.ActivityOfflineVolumesBindingImpl;
import app.databinding.UploadGalleryBinding;
import app.databinding.UploadSheetBinding;
import app.databinding.UploadStatusBinding;
import app.databinding.UploadTypeItemBinding;
import app.databinding.LayoutUploadTypeBindingImpl;
import app.databinding.ItemUserBindingImpl;
import app.databinding.UserSettingsBinding;
import app.databinding.UsersBinding;
import app.databinding.UsersListBindingImpl;
import app.databinding.ActivityFactoryResetVerificationBindingImpl;
import app.databinding.ViewSettingsBinding;
import app.databinding.VolumeAdvancedSettingsBinding;
import app.databinding.VolumeCardBinding;
import app.databinding.ItemVolumeFolderBindingImpl;
import app.databinding.VolumeItemBinding;
import app.databinding.ItemVolumeBindingImpl;
import app.databinding.ItemOfflineVolumeBindingImpl;
import app.databinding.VolumeListBinding;
import app.databinding.VolumeSettingsBinding;
import app.databinding.ActivityMonumentScreenBindingImpl;
import app.databinding.DialogModalBottomSheetBindingImpl;
import app.databinding.WelcomeBackDescriptionBindingImpl;
import app.databinding.WifiConnectionBinding;
import app.databinding.WifiRequiredBinding;
import app.databinding.WifiSettingsBindingImpl;
import app.databinding.WifiSetupBinding;
import app.databinding.WifiWarningBinding;

/**
 * For a layout to resolve, four things must agree: a LAYOUT_ constant, a layoutCodes entry, a
 * switch case in the band picked by (code - 1) / 50, and an InnerLayoutIdLookup key in the same
 * "layout/<name>_0" form that the case compares. Adding or removing a layout means touching all
 * four. The codes must also stay contiguous so that each one still falls in the helper whose
 * switch holds its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 228 without gaps, one per layout and in layout-name order, starting
   * here with the activity layouts at codes 1 to 86. They are small and dense so that
   * getDataBinder can route by arithmetic: codes 1 to 50 sit in its own switch, and each later
   * band of 50 goes to one helper.
   */
  private static final int LAYOUT_ACTIVITYADDPERSON = 1;

  private static final int LAYOUT_ACTIVITYALBUM = 2;

  private static final int LAYOUT_ACTIVITYALBUMPICKER = 3;

  private static final int LAYOUT_ACTIVITYCAMERALIST = 4;

  private static final int LAYOUT_ACTIVITYCHECKHDMICABLE = 5;

  private static final int LAYOUT_ACTIVITYCLOUDCONNECT = 6;

  private static final int LAYOUT_ACTIVITYCLOUDEMAILVERIFICATION = 7;

  private static final int LAYOUT_ACTIVITYCONFIRMFACES = 8;

  private static final int LAYOUT_ACTIVITYCONGRATS = 9;

  private static final int LAYOUT_ACTIVITYCONNECTEXISTING = 10;

  /**
   * Code 11 belongs to activity_connect_existing_2. The digit in the constant name comes from the
   * layout name, so the tag this code is checked against ends in "_2_0": the layout's own "_2"
   * followed by the "_0" suffix that every tag here carries.
   */
  private static final int LAYOUT_ACTIVITYCONNECTEXISTING2 = 11;

  private static final int LAYOUT_ACTIVITYCONNECTIONNOTONSAMEWIFI = 12;

  private static final int LAYOUT_ACTIVITYCONNECTIONPERMISSIONREQUEST = 13;

  private static final int LAYOUT_ACTIVITYCONNECTIONSTATUS = 14;

  /**
   * Code 15 keeps the layout's own spelling, contens. The tag string in getDataBinder and the key
   * in InnerLayoutIdLookup must both keep that spelling, because both are matched by exact string
   * equality.
   */
  private static final int LAYOUT_ACTIVITYCONTENSEDITTAG = 15;

  private static final int LAYOUT_ACTIVITYCONTENTDOWNLOAD = 16;

  private static final int LAYOUT_ACTIVITYCONTENTS = 17;

  private static final int LAYOUT_ACTIVITYCONTENTSEDIT = 18;

  private static final int LAYOUT_ACTIVITYCONTENTSEDITDATE = 19;

  private static final int LAYOUT_ACTIVITYCONTENTSEDITLOCATION = 20;

  private static final int LAYOUT_ACTIVITYDIAGNOSTIC = 21;

  private static final int LAYOUT_ACTIVITYDISPLAYNOTCONNECTED = 22;

  private static final int LAYOUT_ACTIVITYEDITPERSON = 23;

  private static final int LAYOUT_ACTIVITYEDITPERSONNAME = 24;

  private static final int LAYOUT_ACTIVITYEDITTITLE = 25;

  private static final int LAYOUT_ACTIVITYEMAILCONFIRMATION = 26;

  /**
   * Code 27 is the activity face-content-preview layout. The fragment layout with a similar name
   * has its own code, 117, and its own binding class, so the two are never confused by the switch.
   */
  private static final int LAYOUT_ACTIVITYFACECONTENTPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYFACTORYRESET = 28;

  private static final int LAYOUT_ACTIVITYFACTORYRESETVERIFICATION = 29;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATEFAILED = 30;

  private static final int LAYOUT_ACTIVITYFOLDER = 31;

  private static final int LAYOUT_ACTIVITYFREEUPSPACE = 32;

  private static final int LAYOUT_ACTIVITYGALLERY = 33;

  private static final int LAYOUT_ACTIVITYHDMINOCONNECTION = 34;

  private static final int LAYOUT_ACTIVITYINPUTINVITETOKEN = 35;

  private static final int LAYOUT_ACTIVITYINPUTUSERNAME = 36;

  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYMANAGECACHE = 38;

  private static final int LAYOUT_ACTIVITYMANUALSERIALENTRY = 39;

  private static final int LAYOUT_ACTIVITYMAP = 40;

  private static final int LAYOUT_ACTIVITYMONUMENTCONNECTION = 41;

  private static final int LAYOUT_ACTIVITYMONUMENTNOTFOUND = 42;

  private static final int LAYOUT_ACTIVITYMONUMENTSCREEN = 43;

  private static final int LAYOUT_ACTIVITYMOVETOFOLDER = 44;

  private static final int LAYOUT_ACTIVITYNEWDEVICE = 45;

  private static final int LAYOUT_ACTIVITYNEWUSER = 46;

  private static final int LAYOUT_ACTIVITYOFFLINESDCARDS = 47;

  private static final int LAYOUT_ACTIVITYOFFLINEVOLUMES = 48;

  private static final int LAYOUT_ACTIVITYPAYWALL = 49;

  /**
   * Code 50 is the last code handled inline by the first switch in getDataBinder. Anything above
   * it skips that switch and is routed by the band arithmetic that follows it.
   */
  private static final int LAYOUT_ACTIVITYPERSONCONTENT = 50;

  /**
   * Code 51 opens the first helper band: (51 - 1) / 50 = 1, so getDataBinder passes it to
   * getBindingFor51To100, which covers codes 51 through 100.
   */
  private static final int LAYOUT_ACTIVITYPERSONS = 51;

  private static final int LAYOUT_ACTIVITYPIN = 52;

  private static final int LAYOUT_ACTIVITYPINRESETVERIFICATION = 53;

  private static final int LAYOUT_ACTIVITYRECENT = 54;

  private static final int LAYOUT_ACTIVITYRECENTLYDELETED = 55;

  private static final int LAYOUT_ACTIVITYSDCARD = 56;

  private static final int LAYOUT_ACTIVITYSEARCH = 57;

  private static final int LAYOUT_ACTIVITYSELECTALBUMCOVER = 58;

  private static final int LAYOUT_ACTIVITYSELECTCONTENT = 59;

  private static final int LAYOUT_ACTIVITYSERVICESELECTION = 60;

  private static final int LAYOUT_ACTIVITYSETTINGSUSERDETAIL = 61;

  private static final int LAYOUT_ACTIVITYSETUPOPTIONS = 62;

  private static final int LAYOUT_ACTIVITYSETUPSTART = 63;

  private static final int LAYOUT_ACTIVITYSLIDESHOW = 64;

  private static final int LAYOUT_ACTIVITYSLOWINTERNETCONNECTION = 65;

  private static final int LAYOUT_ACTIVITYSPLASH = 66;

  private static final int LAYOUT_ACTIVITYSTORAGE = 67;

  private static final int LAYOUT_ACTIVITYSTORAGEPERMISSIONREQUEST = 68;

  private static final int LAYOUT_ACTIVITYSUGGESTEDPERSONS = 69;

  private static final int LAYOUT_ACTIVITYSURPRISE = 70;

  private static final int LAYOUT_ACTIVITYTIMEMACHINE = 71;

  private static final int LAYOUT_ACTIVITYUPDATEREQUIRED = 72;

  private static final int LAYOUT_ACTIVITYUPLOADFILES = 73;

  private static final int LAYOUT_ACTIVITYUPLOADFOLDERS = 74;

  private static final int LAYOUT_ACTIVITYUPLOADPREFERENCE = 75;

  private static final int LAYOUT_ACTIVITYUPLOADSTATUS = 76;

  private static final int LAYOUT_ACTIVITYUSERLIST = 77;

  private static final int LAYOUT_ACTIVITYUSERS = 78;

  private static final int LAYOUT_ACTIVITYUSERSOFFLINE = 79;

  private static final int LAYOUT_ACTIVITYVOLUMEDETAIL = 80;

  private static final int LAYOUT_ACTIVITYVOLUMEFOLDERS = 81;

  private static final int LAYOUT_ACTIVITYWIFICONNECTION = 82;

  private static final int LAYOUT_ACTIVITYWIFIPASSWORD = 83;

  private static final int LAYOUT_ACTIVITYWIFISELECTION = 84;

  private static final int LAYOUT_ACTIVITYWIFISETTINGS = 85;

  /**
   * Code 86 closes the activity layouts. The dialog layouts that follow start at 87, inside the
   * same 51-to-100 band.
   */
  private static final int LAYOUT_ACTIVITYZONESLIST = 86;

  /**
   * Code 87 starts the dialog layouts, which run through code 116 and straddle the band edge at
   * 100. Codes 87 to 100 resolve in getBindingFor51To100, and codes 101 to 116 resolve in
   * getBindingFor101To150.
   */
  private static final int LAYOUT_DIALOGACTIONBOTTOMSHEET = 87;

  private static final int LAYOUT_DIALOGALBUMOPTIONS = 88;

  private static final int LAYOUT_DIALOGALBUMUSERFILTER = 89;

  private static final int LAYOUT_DIALOGCHANGELOG = 90;

  private static final int LAYOUT_DIALOGCLOUDCONNECTOPTIONS = 91;

  private static final int LAYOUT_DIALOGCONTENTDOWNLOAD = 92;

  private static final int LAYOUT_DIALOGCONTENTOPTIONS = 93;

  private static final int LAYOUT_DIALOGCONTENTPROCESSING = 94;

  private static final int LAYOUT_DIALOGCONTENTSHARE = 95;

  private static final int LAYOUT_DIALOGCONTENTSHAREBOTTOM = 96;

  private static final int LAYOUT_DIALOGDELETEALBUMCONTENT = 97;

  private static final int LAYOUT_DIALOGDISPLAYONTV = 98;

  private static final int LAYOUT_DIALOGDOWNLOADFILEPROGRESS = 99;

  /**
   * Code 100 is the top of the second band: (100 - 1) / 50 = 1, so it still goes to
   * getBindingFor51To100. The name dialog_firmaware_updating is used exactly as the resource
   * defines it, in the constant, in layoutCodes and in the tag string.
   */
  private static final int LAYOUT_DIALOGFIRMAWAREUPDATING = 100;

  /**
   * Code 101 opens the third band: (101 - 1) / 50 = 2, which sends it to getBindingFor101To150.
   */
  private static final int LAYOUT_DIALOGFOLDEROPTIONS = 101;

  private static final int LAYOUT_DIALOGGALLERYCONTENTOPTIONS = 102;

  private static final int LAYOUT_DIALOGHDMIRESOLUTION = 103;

  private static final int LAYOUT_DIALOGMIGRATETHUMBNAIL = 104;

  private static final int LAYOUT_DIALOGMODALBOTTOMSHEET = 105;

  private static final int LAYOUT_DIALOGPERSONOPTIONS = 106;

  private static final int LAYOUT_DIALOGPHOTOOPTIONS = 107;

  private static final int LAYOUT_DIALOGPINASKOPTIONS = 108;

  private static final int LAYOUT_DIALOGSELECTCACHELOCATION = 109;

  private static final int LAYOUT_DIALOGSHAREALBUM = 110;

  private static final int LAYOUT_DIALOGSLIDESHOW = 111;

  private static final int LAYOUT_DIALOGSYNC = 112;

  private static final int LAYOUT_DIALOGTHEMESELECTION = 113;

  private static final int LAYOUT_DIALOGUSERSTODISPLAY = 114;

  private static final int LAYOUT_DIALOGVOLUMEADVANCEDSETTINGS = 115;

  private static final int LAYOUT_DIALOGWELCOMEBACK = 116;

  /**
   * Codes 117 to 123 are the fragment layouts, all inside the 101-to-150 band.
   */
  private static final int LAYOUT_FRAGMENTFACECONTENTPREVIEW = 117;

  private static final int LAYOUT_FRAGMENTFOLDER = 118;

  private static final int LAYOUT_FRAGMENTIMAGE = 119;

  private static final int LAYOUT_FRAGMENTMOVETOFOLDER = 120;

  private static final int LAYOUT_FRAGMENTSURPRISEIMAGE = 121;

  private static final int LAYOUT_FRAGMENTSURPRISEVIDEO = 122;

  private static final int LAYOUT_FRAGMENTVIDEO = 123;

  /**
   * Code 124 starts the item layouts. They run to code 179 and cross the band edge at 150, so
   * their cases are split between getBindingFor101To150 and getBindingFor151To200.
   */
  private static final int LAYOUT_ITEMACTIONSHEET = 124;

  private static final int LAYOUT_ITEMADDTOALBUMALBUM = 125;

  private static final int LAYOUT_ITEMADDTOALBUMFOLDER = 126;

  private static final int LAYOUT_ITEMADDTOALBUMHEADER = 127;

  private static final int LAYOUT_ITEMALBUM = 128;

  private static final int LAYOUT_ITEMALBUMPREVIEW = 129;

  private static final int LAYOUT_ITEMAUTOUPLOADFOLDER = 130;

  /**
   * Codes 131, 132 and 133 are the only layouts that the View-array overload of getDataBinder also
   * serves. In the single-view overload, their bindings are built from a one-element array that
   * wraps the root.
   */
  private static final int LAYOUT_ITEMBROWSE = 131;

  private static final int LAYOUT_ITEMBROWSECAMERA = 132;

  private static final int LAYOUT_ITEMBROWSETIMEMACHINE = 133;

  private static final int LAYOUT_ITEMCAMERA = 134;

  private static final int LAYOUT_ITEMCHANGELOG = 135;

  private static final int LAYOUT_ITEMCONTENT = 136;

  private static final int LAYOUT_ITEMCONTENTMONTHLY = 137;

  private static final int LAYOUT_ITEMCONTENTVIDEO = 138;

  private static final int LAYOUT_ITEMCOUNTRY = 139;

  private static final int LAYOUT_ITEMCOVER = 140;

  private static final int LAYOUT_ITEMFACE = 141;

  private static final int LAYOUT_ITEMFOLDER = 142;

  private static final int LAYOUT_ITEMFOLDERTHUMBNAIL = 143;

  private static final int LAYOUT_ITEMHEADER = 144;

  private static final int LAYOUT_ITEMLOCALFOLDER = 145;

  private static final int LAYOUT_ITEMLOCATIONSEARCH = 146;

  private static final int LAYOUT_ITEMMAPPLACE = 147;

  private static final int LAYOUT_ITEMMAPPLACECONTENT = 148;

  private static final int LAYOUT_ITEMMEDIA = 149;

  /**
   * Code 150 is the last code in the third band: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMMOVETOFOLDER = 150;

  /**
   * Code 151 opens the fourth band: (151 - 1) / 50 = 3, which routes it to getBindingFor151To200.
   */
  private static final int LAYOUT_ITEMOFFLINESDCARD = 151;

  private static final int LAYOUT_ITEMOFFLINEVOLUME = 152;

  private static final int LAYOUT_ITEMPERSON = 153;

  private static final int LAYOUT_ITEMPERSONCONTENT = 154;

  private static final int LAYOUT_ITEMPERSONNAMESUGGESTION = 155;

  private static final int LAYOUT_ITEMPERSONPREVIEW = 156;

  private static final int LAYOUT_ITEMRECENTFOOTER = 157;

  private static final int LAYOUT_ITEMRECENTHEADER = 158;

  private static final int LAYOUT_ITEMSDCARD = 159;

  private static final int LAYOUT_ITEMSEARCH = 160;

  private static final int LAYOUT_ITEMSEARCHCHIP = 161;

  private static final int LAYOUT_ITEMSEARCHPERSON = 162;

  private static final int LAYOUT_ITEMSEARCHTAG = 163;

  private static final int LAYOUT_ITEMSELECTMOVETOFOLDER = 164;

  private static final int LAYOUT_ITEMSETTINGSUSER = 165;

  private static final int LAYOUT_ITEMSHAREOPTION = 166;

  private static final int LAYOUT_ITEMSUGGESTEDPERSON = 167;

  private static final int LAYOUT_ITEMTAGS = 168;

  private static final int LAYOUT_ITEMTIMEMACHINE = 169;

  private static final int LAYOUT_ITEMTROUBLESHOOTINGHINT = 170;

  private static final int LAYOUT_ITEMUPLOADFILESTATUS = 171;

  private static final int LAYOUT_ITEMUSER = 172;

  private static final int LAYOUT_ITEMUSERALBUMFILTERDIALOG = 173;

  private static final int LAYOUT_ITEMUSERDIALOG = 174;

  private static final int LAYOUT_ITEMUSERSHAREDIALOG = 175;

  private static final int LAYOUT_ITEMVOLUME = 176;

  private static final int LAYOUT_ITEMVOLUMEFOLDER = 177;

  private static final int LAYOUT_ITEMWIFI = 178;

  private static final int LAYOUT_ITEMZONE = 179;

  /**
   * Code 180 starts the layouts whose names begin with "layout_". They run to 211 and cross the
   * band edge at 200.
   */
  private static final int LAYOUT_LAYOUTADDALBUM = 180;

  private static final int LAYOUT_LAYOUTALBUMHIDEADDED = 181;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 182;

  private static final int LAYOUT_LAYOUTBROWSESEARCH = 183;

  private static final int LAYOUT_LAYOUTCONTENTINFO = 184;

  private static final int LAYOUT_LAYOUTCONTENTINFOBOTTOMSHEET = 185;

  private static final int LAYOUT_LAYOUTCONTENTINFOCAPTION = 186;

  private static final int LAYOUT_LAYOUTCREATEOPTIONS = 187;

  private static final int LAYOUT_LAYOUTEDITLOCATIONSEARCH = 188;

  private static final int LAYOUT_LAYOUTFACEBUTTON = 189;

  private static final int LAYOUT_LAYOUTGALLERYOPTIONSCONTENT = 190;

  private static final int LAYOUT_LAYOUTGALLERYOPTIONSDELETEDCONTENT = 191;

  private static final int LAYOUT_LAYOUTHIDEUPLOADED = 192;

  private static final int LAYOUT_LAYOUTMAPCLUSTER = 193;

  private static final int LAYOUT_LAYOUTMONUMENTDIALOG = 194;

  private static final int LAYOUT_LAYOUTNOACCESSPOINT = 195;

  private static final int LAYOUT_LAYOUTOPTIONSCONTENT = 196;

  private static final int LAYOUT_LAYOUTPININPUT = 197;

  private static final int LAYOUT_LAYOUTSEARCHMONUMENTVIEW = 198;

  private static final int LAYOUT_LAYOUTSETTINGSCONNECTION = 199;

  /**
   * Code 200 closes the fourth band: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTSETTINGSDEVICE = 200;

  /**
   * Code 201 opens the last band: (201 - 1) / 50 = 4, which routes it to getBindingFor201To228.
   */
  private static final int LAYOUT_LAYOUTSETTINGSGENERAL = 201;

  private static final int LAYOUT_LAYOUTSETTINGSOTHER = 202;

  private static final int LAYOUT_LAYOUTSETTINGSSECURITY = 203;

  private static final int LAYOUT_LAYOUTSETTINGSSLIDESHOW = 204;

  private static final int LAYOUT_LAYOUTUPLOADPROGRESS = 205;

  private static final int LAYOUT_LAYOUTUPLOADSETTINGS = 206;

  private static final int LAYOUT_LAYOUTUPLOADSTATUS = 207;

  private static final int LAYOUT_LAYOUTUPLOADTYPE = 208;

  private static final int LAYOUT_LAYOUTUSBDRIVEREQUIRED = 209;

  private static final int LAYOUT_LAYOUTUSERSSETTINGSCURRENTUSER = 210;

  private static final int LAYOUT_LAYOUTUSERSSETTINGSOTHERUSER = 211;

  /**
   * Codes 212 to 214 are the three popup layouts, all in the last band.
   */
  private static final int LAYOUT_POPUPSORTING = 212;

  private static final int LAYOUT_POPUPSORTINGALBUMS = 213;

  private static final int LAYOUT_POPUPSORTINGSLIDESHOW = 214;

  /**
   * Code 215 is the single serial_number_view layout. It sits between the popups and the toolbars
   * in name order.
   */
  private static final int LAYOUT_SERIALNUMBERVIEW = 215;

  /**
   * Codes 216 to 224 are the toolbar layouts. The plain toolbar layout sorts ahead of the ones
   * with suffixes.
   */
  private static final int LAYOUT_TOOLBAR = 216;

  private static final int LAYOUT_TOOLBARADDTOALBUM = 217;

  private static final int LAYOUT_TOOLBARALBUMS = 218;

  private static final int LAYOUT_TOOLBARBROWSE = 219;

  private static final int LAYOUT_TOOLBARCHANGEALBUMCOVER = 220;

  private static final int LAYOUT_TOOLBARMOVETOFOLDER = 221;

  private static final int LAYOUT_TOOLBARPHOTOS = 222;

  private static final int LAYOUT_TOOLBARSELECTCONTENT = 223;

  private static final int LAYOUT_TOOLBARUPLOAD = 224;

  /**
   * Codes 225 to 228 are the view_ layouts, the final four codes.
   */
  private static final int LAYOUT_VIEWALBUMS = 225;

  private static final int LAYOUT_VIEWBROWSE = 226;

  private static final int LAYOUT_VIEWPHOTOS = 227;

  /**
   * Code 228 is the highest local code; (228 - 1) / 50 = 4, so it is the last code the final
   * helper must cover. A new code added above it would still compute band 4 up to code 250, since
   * (251 - 1) / 50 is the first value to give 5.
   */
  private static final int LAYOUT_VIEWSETTINGS = 228;

  /**
   * Maps each R.layout resource id to its local code. SparseIntArray returns 0 for a missing key,
   * and every local code is at least 1, so a result of 0 is how getDataBinder tells that a layout
   * id is not one of the 228 handled here. The initial capacity equals the number of entries put
   * below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(228);

  static {
    // Filled once when the class initializes, before any instance exists to read it. Each put call
    // pairs one resource id with one local code, in the same name order as the constants, so code
    // 1 goes to activity_add_person and code 228 to view_settings.
    layoutCodes.put(R.layout.activity_add_person, LAYOUT_ACTIVITYADDPERSON);
    layoutCodes.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    layoutCodes.put(R.layout.activity_album_picker, LAYOUT_ACTIVITYALBUMPICKER);
    layoutCodes.put(R.layout.activity_camera_list, LAYOUT_ACTIVITYCAMERALIST);
    layoutCodes.put(R.layout.activity_check_hdmi_cable, LAYOUT_ACTIVITYCHECKHDMICABLE);
    layoutCodes.put(R.layout.activity_cloud_connect, LAYOUT_ACTIVITYCLOUDCONNECT);
    layoutCodes.put(R.layout.activity_cloud_email_verification, LAYOUT_ACTIVITYCLOUDEMAILVERIFICATION);
    layoutCodes.put(R.layout.activity_confirm_faces, LAYOUT_ACTIVITYCONFIRMFACES);
    layoutCodes.put(R.layout.activity_congrats, LAYOUT_ACTIVITYCONGRATS);
    layoutCodes.put(R.layout.activity_connect_existing, LAYOUT_ACTIVITYCONNECTEXISTING);
    // activity_connect_existing_2 gets its own code, 11, separate from activity_connect_existing
    // at 10. They are distinct resources with distinct tags and distinct binding classes.
    layoutCodes.put(R.layout.activity_connect_existing_2, LAYOUT_ACTIVITYCONNECTEXISTING2);
    layoutCodes.put(R.layout.activity_connection_not_on_same_wifi, LAYOUT_ACTIVITYCONNECTIONNOTONSAMEWIFI);
    layoutCodes.put(R.layout.activity_connection_permission_request, LAYOUT_ACTIVITYCONNECTIONPERMISSIONREQUEST);
    layoutCodes.put(R.layout.activity_connection_status, LAYOUT_ACTIVITYCONNECTIONSTATUS);
    layoutCodes.put(R.layout.activity_contens_edit_tag, LAYOUT_ACTIVITYCONTENSEDITTAG);
    layoutCodes.put(R.layout.activity_content_download, LAYOUT_ACTIVITYCONTENTDOWNLOAD);
    layoutCodes.put(R.layout.activity_contents, LAYOUT_ACTIVITYCONTENTS);
    layoutCodes.put(R.layout.activity_contents_edit, LAYOUT_ACTIVITYCONTENTSEDIT);
    layoutCodes.put(R.layout.activity_contents_edit_date, LAYOUT_ACTIVITYCONTENTSEDITDATE);
    layoutCodes.put(R.layout.activity_contents_edit_location, LAYOUT_ACTIVITYCONTENTSEDITLOCATION);
    layoutCodes.put(R.layout.activity_diagnostic, LAYOUT_ACTIVITYDIAGNOSTIC);
    layoutCodes.put(R.layout.activity_display_not_connected, LAYOUT_ACTIVITYDISPLAYNOTCONNECTED);
    layoutCodes.put(R.layout.activity_edit_person, LAYOUT_ACTIVITYEDITPERSON);
    layoutCodes.put(R.layout.activity_edit_person_name, LAYOUT_ACTIVITYEDITPERSONNAME);
    layoutCodes.put(R.layout.activity_edit_title, LAYOUT_ACTIVITYEDITTITLE);
    layoutCodes.put(R.layout.activity_email_confirmation, LAYOUT_ACTIVITYEMAILCONFIRMATION);
    layoutCodes.put(R.layout.activity_face_content_preview, LAYOUT_ACTIVITYFACECONTENTPREVIEW);
    layoutCodes.put(R.layout.activity_factory_reset, LAYOUT_ACTIVITYFACTORYRESET);
    layoutCodes.put(R.layout.activity_factory_reset_verification, LAYOUT_ACTIVITYFACTORYRESETVERIFICATION);
    layoutCodes.put(R.layout.activity_firmware_update_failed, LAYOUT_ACTIVITYFIRMWAREUPDATEFAILED);
    layoutCodes.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    layoutCodes.put(R.layout.activity_free_up_space, LAYOUT_ACTIVITYFREEUPSPACE);
    layoutCodes.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    layoutCodes.put(R.layout.activity_hdmi_no_connection, LAYOUT_ACTIVITYHDMINOCONNECTION);
    layoutCodes.put(R.layout.activity_input_invite_token, LAYOUT_ACTIVITYINPUTINVITETOKEN);
    layoutCodes.put(R.layout.activity_input_username, LAYOUT_ACTIVITYINPUTUSERNAME);
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.activity_manage_cache, LAYOUT_ACTIVITYMANAGECACHE);
    layoutCodes.put(R.layout.activity_manual_serial_entry, LAYOUT_ACTIVITYMANUALSERIALENTRY);
    layoutCodes.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    layoutCodes.put(R.layout.activity_monument_connection, LAYOUT_ACTIVITYMONUMENTCONNECTION);
    layoutCodes.put(R.layout.activity_monument_not_found, LAYOUT_ACTIVITYMONUMENTNOTFOUND);
    layoutCodes.put(R.layout.activity_monument_screen, LAYOUT_ACTIVITYMONUMENTSCREEN);
    layoutCodes.put(R.layout.activity_move_to_folder, LAYOUT_ACTIVITYMOVETOFOLDER);
    layoutCodes.put(R.layout.activity_new_device, LAYOUT_ACTIVITYNEWDEVICE);
    layoutCodes.put(R.layout.activity_new_user, LAYOUT_ACTIVITYNEWUSER);
    layoutCodes.put(R.layout.activity_offline_sdcards, LAYOUT_ACTIVITYOFFLINESDCARDS);
    layoutCodes.put(R.layout.activity_offline_volumes, LAYOUT_ACTIVITYOFFLINEVOLUMES);
    layoutCodes.put(R.layout.activity_paywall, LAYOUT_ACTIVITYPAYWALL);
    layoutCodes.put(R.layout.activity_person_content, LAYOUT_ACTIVITYPERSONCONTENT);
    layoutCodes.put(R.layout.activity_persons, LAYOUT_ACTIVITYPERSONS);
    layoutCodes.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    layoutCodes.put(R.layout.activity_pin_reset_verification, LAYOUT_ACTIVITYPINRESETVERIFICATION);
    layoutCodes.put(R.layout.activity_recent, LAYOUT_ACTIVITYRECENT);
    layoutCodes.put(R.layout.activity_recently_deleted, LAYOUT_ACTIVITYRECENTLYDELETED);
    layoutCodes.put(R.layout.activity_sd_card, LAYOUT_ACTIVITYSDCARD);
    layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutCodes.put(R.layout.activity_select_album_cover, LAYOUT_ACTIVITYSELECTALBUMCOVER);
    layoutCodes.put(R.layout.activity_select_content, LAYOUT_ACTIVITYSELECTCONTENT);
    layoutCodes.put(R.layout.activity_service_selection, LAYOUT_ACTIVITYSERVICESELECTION);
    layoutCodes.put(R.layout.activity_settings_user_detail, LAYOUT_ACTIVITYSETTINGSUSERDETAIL);
    layoutCodes.put(R.layout.activity_setup_options, LAYOUT_ACTIVITYSETUPOPTIONS);
    layoutCodes.put(R.layout.activity_setup_start, LAYOUT_ACTIVITYSETUPSTART);
    layoutCodes.put(R.layout.activity_slideshow, LAYOUT_ACTIVITYSLIDESHOW);
    layoutCodes.put(R.layout.activity_slow_internet_connection, LAYOUT_ACTIVITYSLOWINTERNETCONNECTION);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_storage, LAYOUT_ACTIVITYSTORAGE);
    layoutCodes.put(R.layout.activity_storage_permission_request, LAYOUT_ACTIVITYSTORAGEPERMISSIONREQUEST);
    layoutCodes.put(R.layout.activity_suggested_persons, LAYOUT_ACTIVITYSUGGESTEDPERSONS);
    layoutCodes.put(R.layout.activity_surprise, LAYOUT_ACTIVITYSURPRISE);
    layoutCodes.put(R.layout.activity_time_machine, LAYOUT_ACTIVITYTIMEMACHINE);
    layoutCodes.put(R.layout.activity_update_required, LAYOUT_ACTIVITYUPDATEREQUIRED);
    layoutCodes.put(R.layout.activity_upload_files, LAYOUT_ACTIVITYUPLOADFILES);
    layoutCodes.put(R.layout.activity_upload_folders, LAYOUT_ACTIVITYUPLOADFOLDERS);
    layoutCodes.put(R.layout.activity_upload_preference, LAYOUT_ACTIVITYUPLOADPREFERENCE);
    layoutCodes.put(R.layout.activity_upload_status, LAYOUT_ACTIVITYUPLOADSTATUS);
    layoutCodes.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    layoutCodes.put(R.layout.activity_users, LAYOUT_ACTIVITYUSERS);
    layoutCodes.put(R.layout.activity_users_offline, LAYOUT_ACTIVITYUSERSOFFLINE);
    layoutCodes.put(R.layout.activity_volume_detail, LAYOUT_ACTIVITYVOLUMEDETAIL);
    layoutCodes.put(R.layout.activity_volume_folders, LAYOUT_ACTIVITYVOLUMEFOLDERS);
    layoutCodes.put(R.layout.activity_wifi_connection, LAYOUT_ACTIVITYWIFICONNECTION);
    layoutCodes.put(R.layout.activity_wifi_password, LAYOUT_ACTIVITYWIFIPASSWORD);
    layoutCodes.put(R.layout.activity_wifi_selection, LAYOUT_ACTIVITYWIFISELECTION);
    layoutCodes.put(R.layout.activity_wifi_settings, LAYOUT_ACTIVITYWIFISETTINGS);
    layoutCodes.put(R.layout.activity_zones_list, LAYOUT_ACTIVITYZONESLIST);
    layoutCodes.put(R.layout.dialog_action_bottom_sheet, LAYOUT_DIALOGACTIONBOTTOMSHEET);
    layoutCodes.put(R.layout.dialog_album_options, LAYOUT_DIALOGALBUMOPTIONS);
    layoutCodes.put(R.layout.dialog_album_user_filter, LAYOUT_DIALOGALBUMUSERFILTER);
    layoutCodes.put(R.layout.dialog_changelog, LAYOUT_DIALOGCHANGELOG);
    layoutCodes.put(R.layout.dialog_cloud_connect_options, LAYOUT_DIALOGCLOUDCONNECTOPTIONS);
    layoutCodes.put(R.layout.dialog_content_download, LAYOUT_DIALOGCONTENTDOWNLOAD);
    layoutCodes.put(R.layout.dialog_content_options, LAYOUT_DIALOGCONTENTOPTIONS);
    layoutCodes.put(R.layout.dialog_content_processing, LAYOUT_DIALOGCONTENTPROCESSING);
    layoutCodes.put(R.layout.dialog_content_share, LAYOUT_DIALOGCONTENTSHARE);
    layoutCodes.put(R.layout.dialog_content_share_bottom, LAYOUT_DIALOGCONTENTSHAREBOTTOM);
    layoutCodes.put(R.layout.dialog_delete_album_content, LAYOUT_DIALOGDELETEALBUMCONTENT);
    layoutCodes.put(R.layout.dialog_display_on_tv, LAYOUT_DIALOGDISPLAYONTV);
    layoutCodes.put(R.layout.dialog_download_file_progress, LAYOUT_DIALOGDOWNLOADFILEPROGRESS);
    layoutCodes.put(R.layout.dialog_firmaware_updating, LAYOUT_DIALOGFIRMAWAREUPDATING);
    layoutCodes.put(R.layout.dialog_folder_options, LAYOUT_DIALOGFOLDEROPTIONS);
    layoutCodes.put(R.layout.dialog_gallery_content_options, LAYOUT_DIALOGGALLERYCONTENTOPTIONS);
    layoutCodes.put(R.layout.dialog_hdmi_resolution, LAYOUT_DIALOGHDMIRESOLUTION);
    layoutCodes.put(R.layout.dialog_migrate_thumbnail, LAYOUT_DIALOGMIGRATETHUMBNAIL);
    layoutCodes.put(R.layout.dialog_modal_bottom_sheet, LAYOUT_DIALOGMODALBOTTOMSHEET);
    layoutCodes.put(R.layout.dialog_person_options, LAYOUT_DIALOGPERSONOPTIONS);
    layoutCodes.put(R.layout.dialog_photo_options, LAYOUT_DIALOGPHOTOOPTIONS);
    layoutCodes.put(R.layout.dialog_pin_ask_options, LAYOUT_DIALOGPINASKOPTIONS);
    layoutCodes.put(R.layout.dialog_select_cache_location, LAYOUT_DIALOGSELECTCACHELOCATION);
    layoutCodes.put(R.layout.dialog_share_album, LAYOUT_DIALOGSHAREALBUM);
    layoutCodes.put(R.layout.dialog_slideshow, LAYOUT_DIALOGSLIDESHOW);
    layoutCodes.put(R.layout.dialog_sync, LAYOUT_DIALOGSYNC);
    layoutCodes.put(R.layout.dialog_theme_selection, LAYOUT_DIALOGTHEMESELECTION);
    layoutCodes.put(R.layout.dialog_users_to_display, LAYOUT_DIALOGUSERSTODISPLAY);
    layoutCodes.put(R.layout.dialog_volume_advanced_settings, LAYOUT_DIALOGVOLUMEADVANCEDSETTINGS);
    layoutCodes.put(R.layout.dialog_welcome_back, LAYOUT_DIALOGWELCOMEBACK);
    layoutCodes.put(R.layout.fragment_face_content_preview, LAYOUT_FRAGMENTFACECONTENTPREVIEW);
    layoutCodes.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    layoutCodes.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutCodes.put(R.layout.fragment_move_to_folder, LAYOUT_FRAGMENTMOVETOFOLDER);
    layoutCodes.put(R.layout.fragment_surprise_image, LAYOUT_FRAGMENTSURPRISEIMAGE);
    layoutCodes.put(R.layout.fragment_surprise_video, LAYOUT_FRAGMENTSURPRISEVIDEO);
    layoutCodes.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    layoutCodes.put(R.layout.item_action_sheet, LAYOUT_ITEMACTIONSHEET);
    layoutCodes.put(R.layout.item_add_to_album_album, LAYOUT_ITEMADDTOALBUMALBUM);
    layoutCodes.put(R.layout.item_add_to_album_folder, LAYOUT_ITEMADDTOALBUMFOLDER);
    layoutCodes.put(R.layout.item_add_to_album_header, LAYOUT_ITEMADDTOALBUMHEADER);
    layoutCodes.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    layoutCodes.put(R.layout.item_album_preview, LAYOUT_ITEMALBUMPREVIEW);
    layoutCodes.put(R.layout.item_auto_upload_folder, LAYOUT_ITEMAUTOUPLOADFOLDER);
    // These three item_browse entries let both getDataBinder overloads find codes 131 to 133.
    // Without them, even the View-array overload would return null for these layouts, because it
    // reads the same table.
    layoutCodes.put(R.layout.item_browse, LAYOUT_ITEMBROWSE);
    layoutCodes.put(R.layout.item_browse_camera, LAYOUT_ITEMBROWSECAMERA);
    layoutCodes.put(R.layout.item_browse_time_machine, LAYOUT_ITEMBROWSETIMEMACHINE);
    layoutCodes.put(R.layout.item_camera, LAYOUT_ITEMCAMERA);
    layoutCodes.put(R.layout.item_changelog, LAYOUT_ITEMCHANGELOG);
    layoutCodes.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    layoutCodes.put(R.layout.item_content_monthly, LAYOUT_ITEMCONTENTMONTHLY);
    layoutCodes.put(R.layout.item_content_video, LAYOUT_ITEMCONTENTVIDEO);
    layoutCodes.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    layoutCodes.put(R.layout.item_cover, LAYOUT_ITEMCOVER);
    layoutCodes.put(R.layout.item_face, LAYOUT_ITEMFACE);
    layoutCodes.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    layoutCodes.put(R.layout.item_folder_thumbnail, LAYOUT_ITEMFOLDERTHUMBNAIL);
    layoutCodes.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    layoutCodes.put(R.layout.item_local_folder, LAYOUT_ITEMLOCALFOLDER);
    layoutCodes.put(R.layout.item_location_search, LAYOUT_ITEMLOCATIONSEARCH);
    layoutCodes.put(R.layout.item_map_place, LAYOUT_ITEMMAPPLACE);
    layoutCodes.put(R.layout.item_map_place_content, LAYOUT_ITEMMAPPLACECONTENT);
    layoutCodes.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    layoutCodes.put(R.layout.item_move_to_folder, LAYOUT_ITEMMOVETOFOLDER);
    layoutCodes.put(R.layout.item_offline_sdcard, LAYOUT_ITEMOFFLINESDCARD);
    layoutCodes.put(R.layout.item_offline_volume, LAYOUT_ITEMOFFLINEVOLUME);
    layoutCodes.put(R.layout.item_person, LAYOUT_ITEMPERSON);
    layoutCodes.put(R.layout.item_person_content, LAYOUT_ITEMPERSONCONTENT);
    layoutCodes.put(R.layout.item_person_name_suggestion, LAYOUT_ITEMPERSONNAMESUGGESTION);
    layoutCodes.put(R.layout.item_person_preview, LAYOUT_ITEMPERSONPREVIEW);
    layoutCodes.put(R.layout.item_recent_footer, LAYOUT_ITEMRECENTFOOTER);
    layoutCodes.put(R.layout.item_recent_header, LAYOUT_ITEMRECENTHEADER);
    layoutCodes.put(R.layout.item_sdcard, LAYOUT_ITEMSDCARD);
    layoutCodes.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    layoutCodes.put(R.layout.item_search_chip, LAYOUT_ITEMSEARCHCHIP);
    layoutCodes.put(R.layout.item_search_person, LAYOUT_ITEMSEARCHPERSON);
    layoutCodes.put(R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    layoutCodes.put(R.layout.item_select_move_to_folder, LAYOUT_ITEMSELECTMOVETOFOLDER);
    layoutCodes.put(R.layout.item_settings_user, LAYOUT_ITEMSETTINGSUSER);
    layoutCodes.put(R.layout.item_share_option, LAYOUT_ITEMSHAREOPTION);
    layoutCodes.put(R.layout.item_suggested_person, LAYOUT_ITEMSUGGESTEDPERSON);
    layoutCodes.put(R.layout.item_tags, LAYOUT_ITEMTAGS);
    layoutCodes.put(R.layout.item_time_machine, LAYOUT_ITEMTIMEMACHINE);
    layoutCodes.put(R.layout.item_troubleshooting_hint, LAYOUT_ITEMTROUBLESHOOTINGHINT);
    layoutCodes.put(R.layout.item_upload_file_status, LAYOUT_ITEMUPLOADFILESTATUS);
    layoutCodes.put(R.layout.item_user, LAYOUT_ITEMUSER);
    layoutCodes.put(R.layout.item_user_album_filter_dialog, LAYOUT_ITEMUSERALBUMFILTERDIALOG);
    layoutCodes.put(R.layout.item_user_dialog, LAYOUT_ITEMUSERDIALOG);
    layoutCodes.put(R.layout.item_user_share_dialog, LAYOUT_ITEMUSERSHAREDIALOG);
    layoutCodes.put(R.layout.item_volume, LAYOUT_ITEMVOLUME);
    layoutCodes.put(R.layout.item_volume_folder, LAYOUT_ITEMVOLUMEFOLDER);
    layoutCodes.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    layoutCodes.put(R.layout.item_zone, LAYOUT_ITEMZONE);
    layoutCodes.put(R.layout.layout_add_album, LAYOUT_LAYOUTADDALBUM);
    layoutCodes.put(R.layout.layout_album_hide_added, LAYOUT_LAYOUTALBUMHIDEADDED);
    layoutCodes.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    layoutCodes.put(R.layout.layout_browse_search, LAYOUT_LAYOUTBROWSESEARCH);
    layoutCodes.put(R.layout.layout_content_info, LAYOUT_LAYOUTCONTENTINFO);
    layoutCodes.put(R.layout.layout_content_info_bottom_sheet, LAYOUT_LAYOUTCONTENTINFOBOTTOMSHEET);
    layoutCodes.put(R.layout.layout_content_info_caption, LAYOUT_LAYOUTCONTENTINFOCAPTION);
    layoutCodes.put(R.layout.layout_create_options, LAYOUT_LAYOUTCREATEOPTIONS);
    layoutCodes.put(R.layout.layout_edit_location_search, LAYOUT_LAYOUTEDITLOCATIONSEARCH);
    layoutCodes.put(R.layout.layout_face_button, LAYOUT_LAYOUTFACEBUTTON);
    layoutCodes.put(R.layout.layout_gallery_options_content, LAYOUT_LAYOUTGALLERYOPTIONSCONTENT);
    layoutCodes.put(R.layout.layout_gallery_options_deleted_content, LAYOUT_LAYOUTGALLERYOPTIONSDELETEDCONTENT);
    layoutCodes.put(R.layout.layout_hide_uploaded, LAYOUT_LAYOUTHIDEUPLOADED);
    layoutCodes.put(R.layout.layout_map_cluster, LAYOUT_LAYOUTMAPCLUSTER);
    layoutCodes.put(R.layout.layout_monument_dialog, LAYOUT_LAYOUTMONUMENTDIALOG);
    layoutCodes.put(R.layout.layout_no_access_point, LAYOUT_LAYOUTNOACCESSPOINT);
    layoutCodes.put(R.layout.layout_options_content, LAYOUT_LAYOUTOPTIONSCONTENT);
    layoutCodes.put(R.layout.layout_pin_input, LAYOUT_LAYOUTPININPUT);
    layoutCodes.put(R.layout.layout_search_monument_view, LAYOUT_LAYOUTSEARCHMONUMENTVIEW);
    layoutCodes.put(R.layout.layout_settings_connection, LAYOUT_LAYOUTSETTINGSCONNECTION);
    layoutCodes.put(R.layout.layout_settings_device, LAYOUT_LAYOUTSETTINGSDEVICE);
    layoutCodes.put(R.layout.layout_settings_general, LAYOUT_LAYOUTSETTINGSGENERAL);
    layoutCodes.put(R.layout.layout_settings_other, LAYOUT_LAYOUTSETTINGSOTHER);
    layoutCodes.put(R.layout.layout_settings_security, LAYOUT_LAYOUTSETTINGSSECURITY);
    layoutCodes.put(R.layout.layout_settings_slideshow, LAYOUT_LAYOUTSETTINGSSLIDESHOW);
    layoutCodes.put(R.layout.layout_upload_progress, LAYOUT_LAYOUTUPLOADPROGRESS);
    layoutCodes.put(R.layout.layout_upload_settings, LAYOUT_LAYOUTUPLOADSETTINGS);
    layoutCodes.put(R.layout.layout_upload_status, LAYOUT_LAYOUTUPLOADSTATUS);
    layoutCodes.put(R.layout.layout_upload_type, LAYOUT_LAYOUTUPLOADTYPE);
    layoutCodes.put(R.layout.layout_usb_drive_required, LAYOUT_LAYOUTUSBDRIVEREQUIRED);
    layoutCodes.put(R.layout.layout_users_settings_current_user, LAYOUT_LAYOUTUSERSSETTINGSCURRENTUSER);
    layoutCodes.put(R.layout.layout_users_settings_other_user, LAYOUT_LAYOUTUSERSSETTINGSOTHERUSER);
    layoutCodes.put(R.layout.popup_sorting, LAYOUT_POPUPSORTING);
    layoutCodes.put(R.layout.popup_sorting_albums, LAYOUT_POPUPSORTINGALBUMS);
    layoutCodes.put(R.layout.popup_sorting_slideshow, LAYOUT_POPUPSORTINGSLIDESHOW);
    layoutCodes.put(R.layout.serial_number_view, LAYOUT_SERIALNUMBERVIEW);
    layoutCodes.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutCodes.put(R.layout.toolbar_add_to_album, LAYOUT_TOOLBARADDTOALBUM);
    layoutCodes.put(R.layout.toolbar_albums, LAYOUT_TOOLBARALBUMS);
    layoutCodes.put(R.layout.toolbar_browse, LAYOUT_TOOLBARBROWSE);
    layoutCodes.put(R.layout.toolbar_change_album_cover, LAYOUT_TOOLBARCHANGEALBUMCOVER);
    layoutCodes.put(R.layout.toolbar_move_to_folder, LAYOUT_TOOLBARMOVETOFOLDER);
    layoutCodes.put(R.layout.toolbar_photos, LAYOUT_TOOLBARPHOTOS);
    layoutCodes.put(R.layout.toolbar_select_content, LAYOUT_TOOLBARSELECTCONTENT);
    layoutCodes.put(R.layout.toolbar_upload, LAYOUT_TOOLBARUPLOAD);
    layoutCodes.put(R.layout.view_albums, LAYOUT_VIEWALBUMS);
    layoutCodes.put(R.layout.view_browse, LAYOUT_VIEWBROWSE);
    layoutCodes.put(R.layout.view_photos, LAYOUT_VIEWPHOTOS);
    // Last entry: view_settings receives 228. The number of put calls here must equal the number
    // of LAYOUT_ constants; otherwise some codes are never produced.
    layoutCodes.put(R.layout.view_settings, LAYOUT_VIEWSETTINGS);
  }

  /**
   * Returns a new list on each call, holding one mapper from the data binding library's
   * baseAdapters package. This class never reads the list itself; it only hands it to whoever asks
   * for the dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so repeated calls do not hand out a shared
    // dependency object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding in three steps: layout id to local code through
   * layoutCodes, rejection of a null tag, then the case for that code compares the tag and
   * constructs the binding. It returns null for a layout id not in layoutCodes. It throws
   * RuntimeException for a null tag and IllegalArgumentException for a tag that is not the exact
   * expected string. Example: R.layout.activity_main gives code 37, the tag must equal
   * "layout/activity_main_0", and the result is an ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put into layoutCodes comes back as 0, the SparseIntArray default.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only codes 1 to 228 exist, so this test separates known layouts from unknown ones. Unknown
    // ones skip everything and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root passed in. Every case below, and every helper it is
      // handed to, compares against this same value.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails here instead of returning null, so a null
      // result from this method never comes from a missing tag.
      if(tag == null) {
        // A RuntimeException rather than the IllegalArgumentException of a wrong tag, which keeps
        // the two failures apart. The message names no layout, because no case has been chosen
        // yet.
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 50 are resolved right here. Each case either returns a binding or throws, so
      // none of them falls through to the band routing below.
      switch(localizedLayoutId) {
        // Code 1, activity_add_person, resolves to ActivityAddPersonBindingImpl. Every case has
        // this shape: one exact tag string, one constructor taking the component and the root, and
        // one exception message naming the same layout.
        case  LAYOUT_ACTIVITYADDPERSON: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison. It does not throw ClassCastException.
          if ("layout/activity_add_person_0".equals(tag)) {
            return new ActivityAddPersonBindingImpl(component, view);
          }
          // Reached when the tag is present but differs from the expected string, for example when
          // the root was inflated from another layout. The message names the layout and echoes the
          // received tag.
          throw new IllegalArgumentException("The tag for activity_add_person is invalid. Received: " + tag);
        }
        // Code 2: activity_album resolves to ActivityAlbumBindingImpl.
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        // Code 3: the binding class is paired with each layout here and need not echo the layout
        // name. activity_album_picker resolves to FragmentHostBinding, so a caller that casts the
        // result must expect that type.
        case  LAYOUT_ACTIVITYALBUMPICKER: {
          if ("layout/activity_album_picker_0".equals(tag)) {
            return new FragmentHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_picker is invalid. Received: " + tag);
        }
        // Code 4: activity_camera_list resolves to EmptyStateBinding.
        case  LAYOUT_ACTIVITYCAMERALIST: {
          if ("layout/activity_camera_list_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_list is invalid. Received: " + tag);
        }
        // Code 5: activity_check_hdmi_cable resolves to ActivityCheckHdmiCableBindingImpl.
        case  LAYOUT_ACTIVITYCHECKHDMICABLE: {
          if ("layout/activity_check_hdmi_cable_0".equals(tag)) {
            return new ActivityCheckHdmiCableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_hdmi_cable is invalid. Received: " + tag);
        }
        // Code 6: activity_cloud_connect resolves to LoginFormBinding.
        case  LAYOUT_ACTIVITYCLOUDCONNECT: {
          if ("layout/activity_cloud_connect_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_connect is invalid. Received: " + tag);
        }
        // Code 7: activity_cloud_email_verification resolves to CloudVerificationBinding.
        case  LAYOUT_ACTIVITYCLOUDEMAILVERIFICATION: {
          if ("layout/activity_cloud_email_verification_0".equals(tag)) {
            return new CloudVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_email_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMFACES: {
          if ("layout/activity_confirm_faces_0".equals(tag)) {
            return new ActivityConfirmFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_faces is invalid. Received: " + tag);
        }
        // Code 9: activity_congrats resolves to CongratsFragmentBinding, a class with Fragment in
        // its name even though the layout is an activity layout.
        case  LAYOUT_ACTIVITYCONGRATS: {
          if ("layout/activity_congrats_0".equals(tag)) {
            return new CongratsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_congrats is invalid. Received: " + tag);
        }
        // Code 10: activity_connect_existing resolves to WifiRequiredBinding. The separate
        // activity_connect_existing_2 at code 11 resolves to SearchStatusBinding.
        case  LAYOUT_ACTIVITYCONNECTEXISTING: {
          if ("layout/activity_connect_existing_0".equals(tag)) {
            return new WifiRequiredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_existing is invalid. Received: " + tag);
        }
        // Code 11: the tag string for activity_connect_existing_2 ends in "_2_0", the layout's own
        // "_2" followed by the common "_0".
        case  LAYOUT_ACTIVITYCONNECTEXISTING2: {
          if ("layout/activity_connect_existing_2_0".equals(tag)) {
            return new SearchStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_existing_2 is invalid. Received: " + tag);
        }
        // Code 12: activity_connection_not_on_same_wifi resolves to FirmwareWifiBinding.
        case  LAYOUT_ACTIVITYCONNECTIONNOTONSAMEWIFI: {
          if ("layout/activity_connection_not_on_same_wifi_0".equals(tag)) {
            return new FirmwareWifiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_not_on_same_wifi is invalid. Received: " + tag);
        }
        // Code 13: activity_connection_permission_request resolves to PermissionItemBinding.
        case  LAYOUT_ACTIVITYCONNECTIONPERMISSIONREQUEST: {
          if ("layout/activity_connection_permission_request_0".equals(tag)) {
            return new PermissionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTIONSTATUS: {
          if ("layout/activity_connection_status_0".equals(tag)) {
            return new ActivityConnectionStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_status is invalid. Received: " + tag);
        }
        // Code 15: the tag keeps the layout's own spelling, activity_contens_edit_tag, and the
        // layout resolves to TagsInputBinding.
        case  LAYOUT_ACTIVITYCONTENSEDITTAG: {
          if ("layout/activity_contens_edit_tag_0".equals(tag)) {
            return new TagsInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contens_edit_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTDOWNLOAD: {
          if ("layout/activity_content_download_0".equals(tag)) {
            return new ActivityContentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_download is invalid. Received: " + tag);
        }
        // Code 17: activity_contents resolves to OptionsBinding. Code 18, activity_contents_edit,
        // resolves to ContentInfoBinding.
        case  LAYOUT_ACTIVITYCONTENTS: {
          if ("layout/activity_contents_0".equals(tag)) {
            return new OptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTSEDIT: {
          if ("layout/activity_contents_edit_0".equals(tag)) {
            return new ContentInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contents_edit is invalid. Received: " + tag);
        }
        // Code 19: activity_contents_edit_date resolves to ContentsEditDateBindingImpl, a class
        // whose name drops the activity prefix.
        case  LAYOUT_ACTIVITYCONTENTSEDITDATE: {
          if ("layout/activity_contents_edit_date_0".equals(tag)) {
            return new ContentsEditDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contents_edit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTSEDITLOCATION: {
          if ("layout/activity_contents_edit_location_0".equals(tag)) {
            return new ActivityContentsEditLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contents_edit_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGNOSTIC: {
          if ("layout/activity_diagnostic_0".equals(tag)) {
            return new ActivityDiagnosticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagnostic is invalid. Received: " + tag);
        }
        // Code 22: activity_display_not_connected resolves to PowerConnectBinding.
        case  LAYOUT_ACTIVITYDISPLAYNOTCONNECTED: {
          if ("layout/activity_display_not_connected_0".equals(tag)) {
            return new PowerConnectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_not_connected is invalid. Received: " + tag);
        }
        // Code 23: activity_edit_person resolves to ActivityEditPersonBinding, one of several
        // classes here without the Impl suffix. Classes with and without the suffix are both
        // returned as ViewDataBinding.
        case  LAYOUT_ACTIVITYEDITPERSON: {
          if ("layout/activity_edit_person_0".equals(tag)) {
            return new ActivityEditPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_person is invalid. Received: " + tag);
        }
        // Code 24: activity_edit_person_name resolves to PersonEditBinding, a different class from
        // the one used for activity_edit_person at code 23.
        case  LAYOUT_ACTIVITYEDITPERSONNAME: {
          if ("layout/activity_edit_person_name_0".equals(tag)) {
            return new PersonEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_person_name is invalid. Received: " + tag);
        }
        // Code 25: activity_edit_title resolves to EditAlbumBinding.
        case  LAYOUT_ACTIVITYEDITTITLE: {
          if ("layout/activity_edit_title_0".equals(tag)) {
            return new EditAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILCONFIRMATION: {
          if ("layout/activity_email_confirmation_0".equals(tag)) {
            return new ActivityEmailConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECONTENTPREVIEW: {
          if ("layout/activity_face_content_preview_0".equals(tag)) {
            return new ActivityFaceContentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_content_preview is invalid. Received: " + tag);
        }
        // Code 28: activity_factory_reset resolves to SerialNumberSearchBinding. The verification
        // layout at code 29 has its own ActivityFactoryResetVerificationBindingImpl.
        case  LAYOUT_ACTIVITYFACTORYRESET: {
          if ("layout/activity_factory_reset_0".equals(tag)) {
            return new SerialNumberSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_factory_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACTORYRESETVERIFICATION: {
          if ("layout/activity_factory_reset_verification_0".equals(tag)) {
            return new ActivityFactoryResetVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_factory_reset_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATEFAILED: {
          if ("layout/activity_firmware_update_failed_0".equals(tag)) {
            return new ActivityFirmwareUpdateFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          if ("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEUPSPACE: {
          if ("layout/activity_free_up_space_0".equals(tag)) {
            return new ActivityFreeUpSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_up_space is invalid. Received: " + tag);
        }
        // Code 33: activity_gallery resolves to GalleryOptionsBinding.
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new GalleryOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHDMINOCONNECTION: {
          if ("layout/activity_hdmi_no_connection_0".equals(tag)) {
            return new ActivityHdmiNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hdmi_no_connection is invalid. Received: " + tag);
        }
        // Code 35: activity_input_invite_token resolves to InviteTokenBinding.
        case  LAYOUT_ACTIVITYINPUTINVITETOKEN: {
          if ("layout/activity_input_invite_token_0".equals(tag)) {
            return new InviteTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_invite_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTUSERNAME: {
          if ("layout/activity_input_username_0".equals(tag)) {
            return new ActivityInputUsernameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_username is invalid. Received: " + tag);
        }
        // Code 37: activity_main resolves to ActivityMainBindingImpl. With R.layout.activity_main
        // passed in, layoutCodes gives 37 and this is the case that runs.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Code 38: activity_manage_cache resolves to SettingsSwitchBinding. Code 39,
        // activity_manual_serial_entry, resolves to SetupSerialNumberBinding.
        case  LAYOUT_ACTIVITYMANAGECACHE: {
          if ("layout/activity_manage_cache_0".equals(tag)) {
            return new SettingsSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALSERIALENTRY: {
          if ("layout/activity_manual_serial_entry_0".equals(tag)) {
            return new SetupSerialNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_serial_entry is invalid. Received: " + tag);
        }
        // Code 40: activity_map resolves to PagerScreenBinding.
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new PagerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        // Code 41: activity_monument_connection resolves to SearchBinding. The two monument
        // layouts after it, at 42 and 43, use their own BindingImpl classes.
        case  LAYOUT_ACTIVITYMONUMENTCONNECTION: {
          if ("layout/activity_monument_connection_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monument_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONUMENTNOTFOUND: {
          if ("layout/activity_monument_not_found_0".equals(tag)) {
            return new ActivityMonumentNotFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monument_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONUMENTSCREEN: {
          if ("layout/activity_monument_screen_0".equals(tag)) {
            return new ActivityMonumentScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monument_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVETOFOLDER: {
          if ("layout/activity_move_to_folder_0".equals(tag)) {
            return new ActivityMoveToFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_to_folder is invalid. Received: " + tag);
        }
        // Code 45: activity_new_device resolves to WifiSetupBinding. Code 46, activity_new_user,
        // resolves to InviteInputBinding.
        case  LAYOUT_ACTIVITYNEWDEVICE: {
          if ("layout/activity_new_device_0".equals(tag)) {
            return new WifiSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUSER: {
          if ("layout/activity_new_user_0".equals(tag)) {
            return new InviteInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user is invalid. Received: " + tag);
        }
        // Code 47: activity_offline_sdcards resolves to ToolbarListBinding. The offline volumes
        // layout at 48 uses ActivityOfflineVolumesBindingImpl.
        case  LAYOUT_ACTIVITYOFFLINESDCARDS: {
          if ("layout/activity_offline_sdcards_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_sdcards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEVOLUMES: {
          if ("layout/activity_offline_volumes_0".equals(tag)) {
            return new ActivityOfflineVolumesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_volumes is invalid. Received: " + tag);
        }
        // Code 49: activity_paywall resolves to ActionButtonsBinding.
        case  LAYOUT_ACTIVITYPAYWALL: {
          if ("layout/activity_paywall_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall is invalid. Received: " + tag);
        }
        // Code 50 is the last case in this switch. Codes 51 and above skip the whole switch and
        // reach the band routing after it.
        case  LAYOUT_ACTIVITYPERSONCONTENT: {
          if ("layout/activity_person_content_0".equals(tag)) {
            return new ActivityPersonContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_content is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are resolved in blocks of 50 ids each.
      int block = (localizedLayoutId - 1) / 50;
      // Worked bands: code 51 gives (51 - 1) / 50 = 1 and code 100 gives 99 / 50 = 1, so both land
      // here. Code 101 gives 2 and goes on to the next test.
      if(block == 1) {
        // The tag already read above is passed in, so the helper compares the same value without
        // calling getTag again.
        return getBindingFor51To100(component, view, localizedLayoutId, tag);
      }
      // Band 2 is codes 101 to 150. Code 128, item_album, gives 127 / 50 = 2.
      if(block == 2) {
        return getBindingFor101To150(component, view, localizedLayoutId, tag);
      }
      // Band 3 is codes 151 to 200. Code 151 gives 150 / 50 = 3, and code 200 gives 199 / 50 = 3.
      if(block == 3) {
        return getBindingFor151To200(component, view, localizedLayoutId, tag);
      }
      // Band 4 covers codes 201 to 228, and code 228 gives 227 / 50 = 4. No band 0 test is needed,
      // because codes 1 to 50 never get past the switch above.
      if(block == 4) {
        return getBindingFor201To228(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id missing from layoutCodes. Callers get null rather than an exception
    // for a layout this mapper does not know.
    return null;
  }

  /**
   * Resolves codes 51 to 100 for getDataBinder. The caller has already checked that the tag is
   * non-null and passes it in. This method applies the same exact-string test as the inline switch
   * and throws IllegalArgumentException on a mismatch.
   */
  private ViewDataBinding getBindingFor51To100(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Each case here must carry a code between 51 and 100. A case with a code outside that band is
    // never reached, because getDataBinder picks the helper from the code alone.
    switch(localizedLayoutId) {
        // Code 51, activity_persons, is the first code in this band and resolves to
        // ActivityPersonsBindingImpl.
        case  LAYOUT_ACTIVITYPERSONS: {
          if ("layout/activity_persons_0".equals(tag)) {
            return new ActivityPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIN: {
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINRESETVERIFICATION: {
          if ("layout/activity_pin_reset_verification_0".equals(tag)) {
            return new ActivityPinResetVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_reset_verification is invalid. Received: " + tag);
        }
        // Code 54: activity_recent resolves to GalleryBinding, a different class from the
        // GalleryOptionsBinding used for activity_gallery at code 33.
        case  LAYOUT_ACTIVITYRECENT: {
          if ("layout/activity_recent_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTLYDELETED: {
          if ("layout/activity_recently_deleted_0".equals(tag)) {
            return new ActivityRecentlyDeletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_deleted is invalid. Received: " + tag);
        }
        // Code 56: activity_sd_card resolves to MonumentDetailBinding.
        case  LAYOUT_ACTIVITYSDCARD: {
          if ("layout/activity_sd_card_0".equals(tag)) {
            return new MonumentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sd_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Code 58: activity_select_album_cover resolves to ChangeAlbumCoverBinding.
        case  LAYOUT_ACTIVITYSELECTALBUMCOVER: {
          if ("layout/activity_select_album_cover_0".equals(tag)) {
            return new ChangeAlbumCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_album_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTENT: {
          if ("layout/activity_select_content_0".equals(tag)) {
            return new ActivitySelectContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESELECTION: {
          if ("layout/activity_service_selection_0".equals(tag)) {
            return new ActivityServiceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_selection is invalid. Received: " + tag);
        }
        // Code 61: activity_settings_user_detail resolves to UserSettingsBinding.
        case  LAYOUT_ACTIVITYSETTINGSUSERDETAIL: {
          if ("layout/activity_settings_user_detail_0".equals(tag)) {
            return new UserSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPOPTIONS: {
          if ("layout/activity_setup_options_0".equals(tag)) {
            return new ActivitySetupOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_options is invalid. Received: " + tag);
        }
        // Code 63: activity_setup_start resolves to OnboardingBinding.
        case  LAYOUT_ACTIVITYSETUPSTART: {
          if ("layout/activity_setup_start_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLIDESHOW: {
          if ("layout/activity_slideshow_0".equals(tag)) {
            return new SlideshowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slideshow is invalid. Received: " + tag);
        }
        // Code 65: activity_slow_internet_connection resolves to WifiWarningBinding.
        case  LAYOUT_ACTIVITYSLOWINTERNETCONNECTION: {
          if ("layout/activity_slow_internet_connection_0".equals(tag)) {
            return new WifiWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slow_internet_connection is invalid. Received: " + tag);
        }
        // Code 66: activity_splash resolves to ProgressItemBinding.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Code 67: activity_storage resolves to VolumeListBinding. The permission-request layout
        // at 68 uses ActivityStoragePermissionRequestBinding.
        case  LAYOUT_ACTIVITYSTORAGE: {
          if ("layout/activity_storage_0".equals(tag)) {
            return new VolumeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGEPERMISSIONREQUEST: {
          if ("layout/activity_storage_permission_request_0".equals(tag)) {
            return new ActivityStoragePermissionRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDPERSONS: {
          if ("layout/activity_suggested_persons_0".equals(tag)) {
            return new ActivitySuggestedPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURPRISE: {
          if ("layout/activity_surprise_0".equals(tag)) {
            return new ActivitySurpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEMACHINE: {
          if ("layout/activity_time_machine_0".equals(tag)) {
            return new ActivityTimeMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_machine is invalid. Received: " + tag);
        }
        // Code 72: activity_update_required resolves to FirmwareUpdateBinding.
        case  LAYOUT_ACTIVITYUPDATEREQUIRED: {
          if ("layout/activity_update_required_0".equals(tag)) {
            return new FirmwareUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_required is invalid. Received: " + tag);
        }
        // Code 73: activity_upload_files resolves to UploadGalleryBinding. The three upload
        // layouts that follow each use a different class: ActivityUploadFoldersBindingImpl,
        // UploadTypeItemBinding and UploadSheetBinding.
        case  LAYOUT_ACTIVITYUPLOADFILES: {
          if ("layout/activity_upload_files_0".equals(tag)) {
            return new UploadGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADFOLDERS: {
          if ("layout/activity_upload_folders_0".equals(tag)) {
            return new ActivityUploadFoldersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPREFERENCE: {
          if ("layout/activity_upload_preference_0".equals(tag)) {
            return new UploadTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADSTATUS: {
          if ("layout/activity_upload_status_0".equals(tag)) {
            return new UploadSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_status is invalid. Received: " + tag);
        }
        // Code 77: activity_user_list resolves to ActivityUserListBinding, without the Impl
        // suffix.
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERS: {
          if ("layout/activity_users_0".equals(tag)) {
            return new UsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
        }
        // Code 79: activity_users_offline resolves to UsersListBindingImpl, a different class from
        // the UsersBinding returned for activity_users at code 78.
        case  LAYOUT_ACTIVITYUSERSOFFLINE: {
          if ("layout/activity_users_offline_0".equals(tag)) {
            return new UsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users_offline is invalid. Received: " + tag);
        }
        // Code 80: activity_volume_detail resolves to VolumeSettingsBinding. Code 81,
        // activity_volume_folders, resolves to ContentListBindingImpl.
        case  LAYOUT_ACTIVITYVOLUMEDETAIL: {
          if ("layout/activity_volume_detail_0".equals(tag)) {
            return new VolumeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUMEFOLDERS: {
          if ("layout/activity_volume_folders_0".equals(tag)) {
            return new ContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECTION: {
          if ("layout/activity_wifi_connection_0".equals(tag)) {
            return new WifiConnectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connection is invalid. Received: " + tag);
        }
        // Code 83: activity_wifi_password resolves to WifiSettingsBindingImpl, while
        // activity_wifi_settings at code 85 resolves to ActionButtonBinding. The pairing is fixed
        // here and not derived from the names.
        case  LAYOUT_ACTIVITYWIFIPASSWORD: {
          if ("layout/activity_wifi_password_0".equals(tag)) {
            return new WifiSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_password is invalid. Received: " + tag);
        }
        // Code 84: activity_wifi_selection resolves to NoAccessPointBinding. This is separate from
        // the layout_no_access_point layout at code 195, which has its own
        // LayoutNoAccessPointBinding.
        case  LAYOUT_ACTIVITYWIFISELECTION: {
          if ("layout/activity_wifi_selection_0".equals(tag)) {
            return new NoAccessPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISETTINGS: {
          if ("layout/activity_wifi_settings_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_settings is invalid. Received: " + tag);
        }
        // Code 86, activity_zones_list, is the last activity layout and resolves to
        // ListProgressBinding.
        case  LAYOUT_ACTIVITYZONESLIST: {
          if ("layout/activity_zones_list_0".equals(tag)) {
            return new ListProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zones_list is invalid. Received: " + tag);
        }
        // Code 87, dialog_action_bottom_sheet, is the first dialog layout and resolves to
        // TitledListBinding.
        case  LAYOUT_DIALOGACTIONBOTTOMSHEET: {
          if ("layout/dialog_action_bottom_sheet_0".equals(tag)) {
            return new TitledListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action_bottom_sheet is invalid. Received: " + tag);
        }
        // Code 88: dialog_album_options resolves to AlbumActionsBinding, and code 89,
        // dialog_album_user_filter, resolves to AlbumFilterDialogBinding.
        case  LAYOUT_DIALOGALBUMOPTIONS: {
          if ("layout/dialog_album_options_0".equals(tag)) {
            return new AlbumActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_album_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALBUMUSERFILTER: {
          if ("layout/dialog_album_user_filter_0".equals(tag)) {
            return new AlbumFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_album_user_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGELOG: {
          if ("layout/dialog_changelog_0".equals(tag)) {
            return new ChangelogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_changelog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOUDCONNECTOPTIONS: {
          if ("layout/dialog_cloud_connect_options_0".equals(tag)) {
            return new DialogCloudConnectOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_connect_options is invalid. Received: " + tag);
        }
        // Code 92: dialog_content_download resolves to ShareSizeBinding.
        case  LAYOUT_DIALOGCONTENTDOWNLOAD: {
          if ("layout/dialog_content_download_0".equals(tag)) {
            return new ShareSizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTOPTIONS: {
          if ("layout/dialog_content_options_0".equals(tag)) {
            return new DialogContentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_options is invalid. Received: " + tag);
        }
        // Code 94: dialog_content_processing resolves to ProcessDialogBinding. The two share
        // dialogs after it use ShareOptionBinding and ListWithProgressBinding.
        case  LAYOUT_DIALOGCONTENTPROCESSING: {
          if ("layout/dialog_content_processing_0".equals(tag)) {
            return new ProcessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSHARE: {
          if ("layout/dialog_content_share_0".equals(tag)) {
            return new ShareOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSHAREBOTTOM: {
          if ("layout/dialog_content_share_bottom_0".equals(tag)) {
            return new ListWithProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_share_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEALBUMCONTENT: {
          if ("layout/dialog_delete_album_content_0".equals(tag)) {
            return new DeleteAlbumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_album_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISPLAYONTV: {
          if ("layout/dialog_display_on_tv_0".equals(tag)) {
            return new DisplayOnTvDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_display_on_tv is invalid. Received: " + tag);
        }
        // Code 99: dialog_download_file_progress resolves to ContentsDialogBindingImpl.
        case  LAYOUT_DIALOGDOWNLOADFILEPROGRESS: {
          if ("layout/dialog_download_file_progress_0".equals(tag)) {
            return new ContentsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_file_progress is invalid. Received: " + tag);
        }
        // Code 100 is the top of this band. The tag keeps the layout's own spelling,
        // dialog_firmaware_updating, and the layout resolves to SingleTextBinding.
        case  LAYOUT_DIALOGFIRMAWAREUPDATING: {
          if ("layout/dialog_firmaware_updating_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_firmaware_updating is invalid. Received: " + tag);
        }
      }
    // Reached only when a code routed here has no case above. getDataBinder has already returned
    // for codes 1 to 50, so a null here means a code between 51 and 100 with no case.
    return null;
  }

  /**
   * Resolves codes 101 to 150, chosen by getDataBinder when (code - 1) / 50 equals 2. Tag handling
   * matches the other helpers: an exact string match, or IllegalArgumentException.
   */
  private ViewDataBinding getBindingFor101To150(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Covers the rest of the dialog layouts, all fragment layouts and the first 27 item layouts.
    switch(localizedLayoutId) {
        // Code 101, dialog_folder_options, opens this band and resolves to
        // FolderShareOptionsBinding.
        case  LAYOUT_DIALOGFOLDEROPTIONS: {
          if ("layout/dialog_folder_options_0".equals(tag)) {
            return new FolderShareOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_folder_options is invalid. Received: " + tag);
        }
        // Code 102: dialog_gallery_content_options resolves to PhotoOptionsBindingImpl, while
        // dialog_photo_options at code 107 resolves to GridSelectorBinding.
        case  LAYOUT_DIALOGGALLERYCONTENTOPTIONS: {
          if ("layout/dialog_gallery_content_options_0".equals(tag)) {
            return new PhotoOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gallery_content_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHDMIRESOLUTION: {
          if ("layout/dialog_hdmi_resolution_0".equals(tag)) {
            return new HdmiResolutionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hdmi_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMIGRATETHUMBNAIL: {
          if ("layout/dialog_migrate_thumbnail_0".equals(tag)) {
            return new MigrateThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_migrate_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODALBOTTOMSHEET: {
          if ("layout/dialog_modal_bottom_sheet_0".equals(tag)) {
            return new DialogModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERSONOPTIONS: {
          if ("layout/dialog_person_options_0".equals(tag)) {
            return new DialogPersonOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_person_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOOPTIONS: {
          if ("layout/dialog_photo_options_0".equals(tag)) {
            return new GridSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPINASKOPTIONS: {
          if ("layout/dialog_pin_ask_options_0".equals(tag)) {
            return new PinAskOptionsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin_ask_options is invalid. Received: " + tag);
        }
        // Code 109: dialog_select_cache_location resolves to CacheLocationDialogBinding.
        case  LAYOUT_DIALOGSELECTCACHELOCATION: {
          if ("layout/dialog_select_cache_location_0".equals(tag)) {
            return new CacheLocationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_cache_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREALBUM: {
          if ("layout/dialog_share_album_0".equals(tag)) {
            return new DialogShareAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_album is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLIDESHOW: {
          if ("layout/dialog_slideshow_0".equals(tag)) {
            return new SlideshowControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_slideshow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNC: {
          if ("layout/dialog_sync_0".equals(tag)) {
            return new SyncProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEMESELECTION: {
          if ("layout/dialog_theme_selection_0".equals(tag)) {
            return new ThemeSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_theme_selection is invalid. Received: " + tag);
        }
        // Code 114: dialog_users_to_display resolves to ListDialogBinding.
        case  LAYOUT_DIALOGUSERSTODISPLAY: {
          if ("layout/dialog_users_to_display_0".equals(tag)) {
            return new ListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_users_to_display is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVOLUMEADVANCEDSETTINGS: {
          if ("layout/dialog_volume_advanced_settings_0".equals(tag)) {
            return new VolumeAdvancedSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_volume_advanced_settings is invalid. Received: " + tag);
        }
        // Code 116, dialog_welcome_back, is the last dialog layout and resolves to
        // WelcomeBackDescriptionBindingImpl.
        case  LAYOUT_DIALOGWELCOMEBACK: {
          if ("layout/dialog_welcome_back_0".equals(tag)) {
            return new WelcomeBackDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome_back is invalid. Received: " + tag);
        }
        // Code 117 starts the fragment layouts. fragment_face_content_preview resolves to
        // FragmentFaceContentPreviewBindingImpl, which is distinct from the
        // ActivityFaceContentPreviewBindingImpl at code 27.
        case  LAYOUT_FRAGMENTFACECONTENTPREVIEW: {
          if ("layout/fragment_face_content_preview_0".equals(tag)) {
            return new FragmentFaceContentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_content_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        // Code 119: fragment_image resolves to PhotoPageBinding. The two surprise fragments after
        // it use PhotoViewBinding and PlayerPageBinding.
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new PhotoPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVETOFOLDER: {
          if ("layout/fragment_move_to_folder_0".equals(tag)) {
            return new FolderMoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_to_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURPRISEIMAGE: {
          if ("layout/fragment_surprise_image_0".equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_surprise_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURPRISEVIDEO: {
          if ("layout/fragment_surprise_video_0".equals(tag)) {
            return new PlayerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_surprise_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new GalleryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        // Code 124, item_action_sheet, is the first item layout and resolves to
        // ContentDetailTextBinding.
        case  LAYOUT_ITEMACTIONSHEET: {
          if ("layout/item_action_sheet_0".equals(tag)) {
            return new ContentDetailTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_sheet is invalid. Received: " + tag);
        }
        // Codes 125 to 127 are the add-to-album items, resolving to AlbumSelectItemBinding,
        // FolderThumbnailBinding and CoverCardBinding in that order.
        case  LAYOUT_ITEMADDTOALBUMALBUM: {
          if ("layout/item_add_to_album_album_0".equals(tag)) {
            return new AlbumSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_to_album_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDTOALBUMFOLDER: {
          if ("layout/item_add_to_album_folder_0".equals(tag)) {
            return new FolderThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_to_album_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDTOALBUMHEADER: {
          if ("layout/item_add_to_album_header_0".equals(tag)) {
            return new CoverCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_to_album_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMPREVIEW: {
          if ("layout/item_album_preview_0".equals(tag)) {
            return new ItemAlbumPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOUPLOADFOLDER: {
          if ("layout/item_auto_upload_folder_0".equals(tag)) {
            return new ItemAutoUploadFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_upload_folder is invalid. Received: " + tag);
        }
        // Codes 131 to 133 build their bindings from a View array, so on this single-view path the
        // root is wrapped in a new one-element array. The View-array overload of getDataBinder
        // builds the same three classes from the caller's own array.
        case  LAYOUT_ITEMBROWSE: {
          if ("layout/item_browse_0".equals(tag)) {
            return new ItemBrowseBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSECAMERA: {
          if ("layout/item_browse_camera_0".equals(tag)) {
            return new ItemBrowseCameraBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_browse_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSETIMEMACHINE: {
          if ("layout/item_browse_time_machine_0".equals(tag)) {
            return new ItemBrowseTimeMachineBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_browse_time_machine is invalid. Received: " + tag);
        }
        // Code 134: item_camera resolves to ArrowItemBinding, while item_country at code 139
        // resolves to ArrowRowBinding.
        case  LAYOUT_ITEMCAMERA: {
          if ("layout/item_camera_0".equals(tag)) {
            return new ArrowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGELOG: {
          if ("layout/item_changelog_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_changelog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        // Code 137: item_content_monthly resolves to MonthlyGridBinding, and code 138,
        // item_content_video, resolves to PhotoPreviewBinding.
        case  LAYOUT_ITEMCONTENTMONTHLY: {
          if ("layout/item_content_monthly_0".equals(tag)) {
            return new MonthlyGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENTVIDEO: {
          if ("layout/item_content_video_0".equals(tag)) {
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ArrowRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        // Code 140: item_cover resolves to SquarePhotoBinding, while item_folder_thumbnail at 143
        // resolves to SquareImageBinding.
        case  LAYOUT_ITEMCOVER: {
          if ("layout/item_cover_0".equals(tag)) {
            return new SquarePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACE: {
          if ("layout/item_face_0".equals(tag)) {
            return new ItemFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERTHUMBNAIL: {
          if ("layout/item_folder_thumbnail_0".equals(tag)) {
            return new SquareImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        // Code 145: item_local_folder resolves to AlbumItemBinding, and code 146,
        // item_location_search, resolves to ListItemBinding.
        case  LAYOUT_ITEMLOCALFOLDER: {
          if ("layout/item_local_folder_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONSEARCH: {
          if ("layout/item_location_search_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPPLACE: {
          if ("layout/item_map_place_0".equals(tag)) {
            return new ItemMapPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPPLACECONTENT: {
          if ("layout/item_map_place_content_0".equals(tag)) {
            return new ItemMapPlaceContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_place_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        // Code 150, item_move_to_folder, is the last code this helper covers. Code 151 moves to
        // the next band.
        case  LAYOUT_ITEMMOVETOFOLDER: {
          if ("layout/item_move_to_folder_0".equals(tag)) {
            return new ItemMoveToFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_move_to_folder is invalid. Received: " + tag);
        }
      }
    // A null here means a code between 101 and 150 with no case above.
    return null;
  }

  /**
   * Resolves codes 151 to 200, chosen when (code - 1) / 50 equals 3. The band runs from the later
   * item layouts through the first 21 "layout_" layouts, with the same exact-tag test as the other
   * helpers.
   */
  private ViewDataBinding getBindingFor151To200(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
        // Code 151: item_offline_sdcard resolves to VolumeCardBinding, whereas item_sdcard at code
        // 159 resolves to VolumeItemBinding.
        case  LAYOUT_ITEMOFFLINESDCARD: {
          if ("layout/item_offline_sdcard_0".equals(tag)) {
            return new VolumeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_sdcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEVOLUME: {
          if ("layout/item_offline_volume_0".equals(tag)) {
            return new ItemOfflineVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_volume is invalid. Received: " + tag);
        }
        // Code 153: item_person resolves to PersonCardBinding. Codes 154 and 156 use
        // SelectableImageBinding and PersonAvatarBinding.
        case  LAYOUT_ITEMPERSON: {
          if ("layout/item_person_0".equals(tag)) {
            return new PersonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONCONTENT: {
          if ("layout/item_person_content_0".equals(tag)) {
            return new SelectableImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONNAMESUGGESTION: {
          if ("layout/item_person_name_suggestion_0".equals(tag)) {
            return new ItemPersonNameSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_name_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONPREVIEW: {
          if ("layout/item_person_preview_0".equals(tag)) {
            return new PersonAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTFOOTER: {
          if ("layout/item_recent_footer_0".equals(tag)) {
            return new ItemRecentFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTHEADER: {
          if ("layout/item_recent_header_0".equals(tag)) {
            return new ItemRecentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDCARD: {
          if ("layout/item_sdcard_0".equals(tag)) {
            return new VolumeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sdcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // Code 161: item_search_chip resolves to TextItemBinding. The person and tag search items
        // at 162 and 163 use PersonItemBinding and TagItemBinding.
        case  LAYOUT_ITEMSEARCHCHIP: {
          if ("layout/item_search_chip_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPERSON: {
          if ("layout/item_search_person_0".equals(tag)) {
            return new PersonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTAG: {
          if ("layout/item_search_tag_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
        }
        // Code 164: item_select_move_to_folder resolves to CheckableIconBinding.
        case  LAYOUT_ITEMSELECTMOVETOFOLDER: {
          if ("layout/item_select_move_to_folder_0".equals(tag)) {
            return new CheckableIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_move_to_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSUSER: {
          if ("layout/item_settings_user_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREOPTION: {
          if ("layout/item_share_option_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDPERSON: {
          if ("layout/item_suggested_person_0".equals(tag)) {
            return new ItemSuggestedPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGS: {
          if ("layout/item_tags_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEMACHINE: {
          if ("layout/item_time_machine_0".equals(tag)) {
            return new ItemTimeMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_machine is invalid. Received: " + tag);
        }
        // Code 170: item_troubleshooting_hint resolves to CircleDividerBinding, and code 171,
        // item_upload_file_status, resolves to SyncStatusBinding.
        case  LAYOUT_ITEMTROUBLESHOOTINGHINT: {
          if ("layout/item_troubleshooting_hint_0".equals(tag)) {
            return new CircleDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_troubleshooting_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADFILESTATUS: {
          if ("layout/item_upload_file_status_0".equals(tag)) {
            return new SyncStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_file_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERALBUMFILTERDIALOG: {
          if ("layout/item_user_album_filter_dialog_0".equals(tag)) {
            return new ItemUserAlbumFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_album_filter_dialog is invalid. Received: " + tag);
        }
        // Code 174: item_user_dialog resolves to CheckableItemBinding, while the neighbouring
        // item_user_share_dialog at 175 uses ItemUserShareDialogBindingImpl.
        case  LAYOUT_ITEMUSERDIALOG: {
          if ("layout/item_user_dialog_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSHAREDIALOG: {
          if ("layout/item_user_share_dialog_0".equals(tag)) {
            return new ItemUserShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOLUME: {
          if ("layout/item_volume_0".equals(tag)) {
            return new ItemVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOLUMEFOLDER: {
          if ("layout/item_volume_folder_0".equals(tag)) {
            return new ItemVolumeFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_volume_folder is invalid. Received: " + tag);
        }
        // Code 178: item_wifi resolves to LevelBinding.
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new LevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONE: {
          if ("layout/item_zone_0".equals(tag)) {
            return new ItemZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone is invalid. Received: " + tag);
        }
        // Code 180 starts the layout_ names. layout_add_album resolves to AddAlbumBinding.
        case  LAYOUT_LAYOUTADDALBUM: {
          if ("layout/layout_add_album_0".equals(tag)) {
            return new AddAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMHIDEADDED: {
          if ("layout/layout_album_hide_added_0".equals(tag)) {
            return new LayoutAlbumHideAddedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_hide_added is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTDIALOG: {
          if ("layout/layout_alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBROWSESEARCH: {
          if ("layout/layout_browse_search_0".equals(tag)) {
            return new LayoutBrowseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_browse_search is invalid. Received: " + tag);
        }
        // Code 184: layout_content_info resolves to TagListBinding, and code 186,
        // layout_content_info_caption, resolves to EditFieldBinding.
        case  LAYOUT_LAYOUTCONTENTINFO: {
          if ("layout/layout_content_info_0".equals(tag)) {
            return new TagListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTINFOBOTTOMSHEET: {
          if ("layout/layout_content_info_bottom_sheet_0".equals(tag)) {
            return new LayoutContentInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTINFOCAPTION: {
          if ("layout/layout_content_info_caption_0".equals(tag)) {
            return new EditFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_info_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATEOPTIONS: {
          if ("layout/layout_create_options_0".equals(tag)) {
            return new LayoutCreateOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITLOCATIONSEARCH: {
          if ("layout/layout_edit_location_search_0".equals(tag)) {
            return new LayoutEditLocationSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFACEBUTTON: {
          if ("layout/layout_face_button_0".equals(tag)) {
            return new LayoutFaceButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_face_button is invalid. Received: " + tag);
        }
        // Code 190: layout_gallery_options_content resolves to ActionsBinding. The deleted-content
        // variant at 191 has its own BindingImpl.
        case  LAYOUT_LAYOUTGALLERYOPTIONSCONTENT: {
          if ("layout/layout_gallery_options_content_0".equals(tag)) {
            return new ActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_options_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYOPTIONSDELETEDCONTENT: {
          if ("layout/layout_gallery_options_deleted_content_0".equals(tag)) {
            return new LayoutGalleryOptionsDeletedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_options_deleted_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHIDEUPLOADED: {
          if ("layout/layout_hide_uploaded_0".equals(tag)) {
            return new LayoutHideUploadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hide_uploaded is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPCLUSTER: {
          if ("layout/layout_map_cluster_0".equals(tag)) {
            return new LayoutMapClusterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_cluster is invalid. Received: " + tag);
        }
        // Code 194: layout_monument_dialog resolves to MessageDialogBinding.
        case  LAYOUT_LAYOUTMONUMENTDIALOG: {
          if ("layout/layout_monument_dialog_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_monument_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOACCESSPOINT: {
          if ("layout/layout_no_access_point_0".equals(tag)) {
            return new LayoutNoAccessPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_access_point is invalid. Received: " + tag);
        }
        // Code 196: layout_options_content resolves to MainMenuBinding.
        case  LAYOUT_LAYOUTOPTIONSCONTENT: {
          if ("layout/layout_options_content_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_options_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPININPUT: {
          if ("layout/layout_pin_input_0".equals(tag)) {
            return new LayoutPinInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin_input is invalid. Received: " + tag);
        }
        // Code 198: layout_search_monument_view resolves to ConnectionIndicatorBinding, and code
        // 199, layout_settings_connection, resolves to SwitchItemBinding.
        case  LAYOUT_LAYOUTSEARCHMONUMENTVIEW: {
          if ("layout/layout_search_monument_view_0".equals(tag)) {
            return new ConnectionIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_monument_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSCONNECTION: {
          if ("layout/layout_settings_connection_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_connection is invalid. Received: " + tag);
        }
        // Code 200 is the top of this band. layout_settings_general at 201 is handled by the last
        // helper, even though the settings layouts are next to each other in name order.
        case  LAYOUT_LAYOUTSETTINGSDEVICE: {
          if ("layout/layout_settings_device_0".equals(tag)) {
            return new SettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_device is invalid. Received: " + tag);
        }
      }
    // A null here means a code between 151 and 200 with no case above.
    return null;
  }

  /**
   * Resolves codes 201 to 228, chosen when (code - 1) / 50 equals 4. This band holds 28 codes
   * rather than 50, because 228 is the highest code.
   */
  private ViewDataBinding getBindingFor201To228(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
        // Code 201: layout_settings_general resolves to SettingsBinding. Codes 202 to 204 use
        // SettingsRowsBinding, LayoutSettingsSecurityBindingImpl and CoverRowBinding.
        case  LAYOUT_LAYOUTSETTINGSGENERAL: {
          if ("layout/layout_settings_general_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_general is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSOTHER: {
          if ("layout/layout_settings_other_0".equals(tag)) {
            return new SettingsRowsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSSECURITY: {
          if ("layout/layout_settings_security_0".equals(tag)) {
            return new LayoutSettingsSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_security is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSSLIDESHOW: {
          if ("layout/layout_settings_slideshow_0".equals(tag)) {
            return new CoverRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_slideshow is invalid. Received: " + tag);
        }
        // Code 205: layout_upload_progress resolves to ProgressCardBinding, and code 206,
        // layout_upload_settings, resolves to AutoUploadBinding.
        case  LAYOUT_LAYOUTUPLOADPROGRESS: {
          if ("layout/layout_upload_progress_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADSETTINGS: {
          if ("layout/layout_upload_settings_0".equals(tag)) {
            return new AutoUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADSTATUS: {
          if ("layout/layout_upload_status_0".equals(tag)) {
            return new UploadStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADTYPE: {
          if ("layout/layout_upload_type_0".equals(tag)) {
            return new LayoutUploadTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSBDRIVEREQUIRED: {
          if ("layout/layout_usb_drive_required_0".equals(tag)) {
            return new LayoutUsbDriveRequiredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usb_drive_required is invalid. Received: " + tag);
        }
        // Codes 210 and 211 split the user-settings layouts: current_user resolves to
        // TextFieldFormBinding and other_user to ShareAllPhotosBinding.
        case  LAYOUT_LAYOUTUSERSSETTINGSCURRENTUSER: {
          if ("layout/layout_users_settings_current_user_0".equals(tag)) {
            return new TextFieldFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_users_settings_current_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERSSETTINGSOTHERUSER: {
          if ("layout/layout_users_settings_other_user_0".equals(tag)) {
            return new ShareAllPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_users_settings_other_user is invalid. Received: " + tag);
        }
        // Codes 212 to 214 are the popups: popup_sorting resolves to SortOptionBinding,
        // popup_sorting_albums to SortOptionsBinding and popup_sorting_slideshow to
        // SortBarBinding.
        case  LAYOUT_POPUPSORTING: {
          if ("layout/popup_sorting_0".equals(tag)) {
            return new SortOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSORTINGALBUMS: {
          if ("layout/popup_sorting_albums_0".equals(tag)) {
            return new SortOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sorting_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSORTINGSLIDESHOW: {
          if ("layout/popup_sorting_slideshow_0".equals(tag)) {
            return new SortBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sorting_slideshow is invalid. Received: " + tag);
        }
        // Code 215: serial_number_view resolves to SerialNumbersBinding.
        case  LAYOUT_SERIALNUMBERVIEW: {
          if ("layout/serial_number_view_0".equals(tag)) {
            return new SerialNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for serial_number_view is invalid. Received: " + tag);
        }
        // Code 216: the plain toolbar layout resolves to ToolbarBindingImpl. Matching uses equals,
        // so the tag "layout/toolbar_albums_0" of another toolbar layout fails here rather than
        // matching by prefix.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Code 217: toolbar_add_to_album resolves to ActionBarBinding.
        case  LAYOUT_TOOLBARADDTOALBUM: {
          if ("layout/toolbar_add_to_album_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_add_to_album is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARALBUMS: {
          if ("layout/toolbar_albums_0".equals(tag)) {
            return new ToolbarAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARBROWSE: {
          if ("layout/toolbar_browse_0".equals(tag)) {
            return new ToolbarBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_browse is invalid. Received: " + tag);
        }
        // Code 220: toolbar_change_album_cover resolves to AppBarTitleBinding.
        case  LAYOUT_TOOLBARCHANGEALBUMCOVER: {
          if ("layout/toolbar_change_album_cover_0".equals(tag)) {
            return new AppBarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_change_album_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMOVETOFOLDER: {
          if ("layout/toolbar_move_to_folder_0".equals(tag)) {
            return new ToolbarMoveToFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_move_to_folder is invalid. Received: " + tag);
        }
        // Code 222: toolbar_photos resolves to PhotoSelectionBindingImpl, and code 223,
        // toolbar_select_content, resolves to AlbumSelectionBinding.
        case  LAYOUT_TOOLBARPHOTOS: {
          if ("layout/toolbar_photos_0".equals(tag)) {
            return new PhotoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSELECTCONTENT: {
          if ("layout/toolbar_select_content_0".equals(tag)) {
            return new AlbumSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_select_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARUPLOAD: {
          if ("layout/toolbar_upload_0".equals(tag)) {
            return new ToolbarUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_upload is invalid. Received: " + tag);
        }
        // Code 225, view_albums, starts the final four view_ layouts and resolves to
        // AlbumsFragmentBinding.
        case  LAYOUT_VIEWALBUMS: {
          if ("layout/view_albums_0".equals(tag)) {
            return new AlbumsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_albums is invalid. Received: " + tag);
        }
        // Code 226: view_browse resolves to BrowseBinding, and code 227, view_photos, resolves to
        // PhotoGridBinding.
        case  LAYOUT_VIEWBROWSE: {
          if ("layout/view_browse_0".equals(tag)) {
            return new BrowseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHOTOS: {
          if ("layout/view_photos_0".equals(tag)) {
            return new PhotoGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_photos is invalid. Received: " + tag);
        }
        // Code 228, view_settings, is the highest code and the last case in any helper.
        case  LAYOUT_VIEWSETTINGS: {
          if ("layout/view_settings_0".equals(tag)) {
            return new ViewSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings is invalid. Received: " + tag);
        }
    }
    // A null here means a code above 200 with no case above, for instance a new code past 228 that
    // was added without a matching case.
    return null;
  }

  /**
   * Resolves a layout whose binding spans several root views. Only item_browse, item_browse_camera
   * and item_browse_time_machine are handled; every other known code falls through to null without
   * throwing. The tag is taken from the first view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: unknown layout ids give 0 and end in null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on later views in the array are not read here.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, as in the single-view overload,
      // even for codes this switch has no case for, because the check runs before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view overload, there is no band routing. Codes 131, 132 and 133 are the
      // only cases, and any other code skips to the return null below.
      switch(localizedLayoutId) {
        // Code 131: the caller's whole array goes to the constructor, in contrast to the
        // one-element array built in getBindingFor101To150.
        case  LAYOUT_ITEMBROWSE: {
          if ("layout/item_browse_0".equals(tag)) {
            return new ItemBrowseBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_browse is invalid. Received: " + tag);
        }
        // Code 132 accepts the same tag as its single-view counterpart, so a given root passes or
        // fails the tag check identically on both paths.
        case  LAYOUT_ITEMBROWSECAMERA: {
          if ("layout/item_browse_camera_0".equals(tag)) {
            return new ItemBrowseCameraBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_browse_camera is invalid. Received: " + tag);
        }
        // Code 133 is the last multi-view case. The tag string and binding class match the ones
        // used for this code in getBindingFor101To150.
        case  LAYOUT_ITEMBROWSETIMEMACHINE: {
          if ("layout/item_browse_time_machine_0".equals(tag)) {
            return new ItemBrowseTimeMachineBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_browse_time_machine is invalid. Received: " + tag);
        }
        }
      }
    // Returned for a null or empty array, an unknown layout id, or a known layout other than the
    // three item_browse variants.
    return null;
  }

  /**
   * Translates a tag string such as "layout/item_album_0" back to its layout resource id, the
   * reverse direction of the tag checks in getDataBinder. Null and unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before InnerLayoutIdLookup.sKeys is touched, so a null tag on its
    // own never triggers that holder's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, which fills all 228
    // entries once. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns null from the map. This test turns it into 0, so an unknown tag such as
    // "layout/unknown_0" returns 0 instead of throwing NullPointerException while unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-property id to its name through InnerBrLookup. Ids without an entry come back
   * as null, the SparseArray default: that covers 19 to 21, 34, 53, 64, 65, anything above 67 and
   * any negative id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initializer. Its 61 entries are written once
    // and only read after that.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class for the property-id table. The JVM initializes it on first use, so the table is
   * built only when convertBrIdToString first runs. Ids are sparse, from 0 to 67 with seven unused
   * values: 68 possible ids minus 7 gives the 61 entries below.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 61 matches the number of put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 is "_all", the data binding library's id for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraClass");
      sKeys.put(2, "header");
      sKeys.put(3, "classFirst");
      sKeys.put(4, "secondClass");
      sKeys.put(5, "album");
      sKeys.put(6, "folderName");
      sKeys.put(7, "gridColumns");
      sKeys.put(8, "gridSpacing");
      sKeys.put(9, "dialog");
      sKeys.put(10, "title");
      sKeys.put(11, "downloadState");
      sKeys.put(12, "firstClass");
      sKeys.put(13, "scrollOffset");
      sKeys.put(14, "label");
      sKeys.put(15, "path");
      sKeys.put(16, "firstClassType");
      sKeys.put(17, "position");
      sKeys.put(18, "viewModel");
      // Ids 19, 20 and 21 have no entry, so convertBrIdToString returns null for them. Numbering
      // resumes at 22.
      sKeys.put(22, "downloading");
      sKeys.put(23, "flag");
      sKeys.put(24, "enabled");
      sKeys.put(25, "deleteEnabled");
      sKeys.put(26, "highlighted");
      sKeys.put(27, "loading");
      sKeys.put(28, "cancelEnabled");
      sKeys.put(29, "switchOn");
      sKeys.put(30, "switchEnabled");
      sKeys.put(31, "item");
      sKeys.put(32, "text");
      sKeys.put(33, "pinLength");
      // Id 34 has no entry and maps to null.
      sKeys.put(35, "classSecond");
      sKeys.put(36, "callback");
      sKeys.put(37, "count");
      sKeys.put(38, "peopleClass");
      sKeys.put(39, "castEnabled");
      sKeys.put(40, "option");
      sKeys.put(41, "selected");
      sKeys.put(42, "filter");
      sKeys.put(43, "progress");
      sKeys.put(44, "timeMachineClass");
      sKeys.put(45, "browseClass");
      sKeys.put(46, "selectedState");
      sKeys.put(47, "itemSelected");
      sKeys.put(48, "checked");
      sKeys.put(49, "targetClass");
      sKeys.put(50, "subtitle");
      sKeys.put(51, "thirdClass");
      sKeys.put(52, "secondPane");
      // Id 53 has no entry and maps to null.
      sKeys.put(54, "status");
      sKeys.put(55, "folderTitle");
      sKeys.put(56, "query");
      sKeys.put(57, "mapClass");
      sKeys.put(58, "state");
      sKeys.put(59, "secondClassType");
      sKeys.put(60, "presenter");
      sKeys.put(61, "presenterThree");
      sKeys.put(62, "pageIndex");
      sKeys.put(63, "model");
      // Ids 64 and 65 have no entry. Ids 66 and 67 are the last two names in the table.
      sKeys.put(66, "settingsClass");
      sKeys.put(67, "owner");
    }
  }

  /**
   * Holder class for the tag-to-layout-id table, initialized on the first getLayoutId call with a
   * non-null tag. Its keys use the same "layout/<name>_0" form that getDataBinder compares, and
   * each value is the R.layout id whose name appears in the key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 228 keys, the same count as layoutCodes and the LAYOUT_ constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(228);

    static {
      // Example round trip: "layout/activity_add_person_0" gives R.layout.activity_add_person
      // here, layoutCodes turns that into 1, and getDataBinder with a root carrying this tag
      // builds ActivityAddPersonBindingImpl.
      sKeys.put("layout/activity_add_person_0", R.layout.activity_add_person);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_album_picker_0", R.layout.activity_album_picker);
      sKeys.put("layout/activity_camera_list_0", R.layout.activity_camera_list);
      sKeys.put("layout/activity_check_hdmi_cable_0", R.layout.activity_check_hdmi_cable);
      sKeys.put("layout/activity_cloud_connect_0", R.layout.activity_cloud_connect);
      sKeys.put("layout/activity_cloud_email_verification_0", R.layout.activity_cloud_email_verification);
      sKeys.put("layout/activity_confirm_faces_0", R.layout.activity_confirm_faces);
      sKeys.put("layout/activity_congrats_0", R.layout.activity_congrats);
      sKeys.put("layout/activity_connect_existing_0", R.layout.activity_connect_existing);
      // The "_2" of activity_connect_existing_2 sits before the common "_0", so this key and the
      // one above differ, and each maps to its own resource.
      sKeys.put("layout/activity_connect_existing_2_0", R.layout.activity_connect_existing_2);
      sKeys.put("layout/activity_connection_not_on_same_wifi_0", R.layout.activity_connection_not_on_same_wifi);
      sKeys.put("layout/activity_connection_permission_request_0", R.layout.activity_connection_permission_request);
      sKeys.put("layout/activity_connection_status_0", R.layout.activity_connection_status);
      sKeys.put("layout/activity_contens_edit_tag_0", R.layout.activity_contens_edit_tag);
      sKeys.put("layout/activity_content_download_0", R.layout.activity_content_download);
      sKeys.put("layout/activity_contents_0", R.layout.activity_contents);
      sKeys.put("layout/activity_contents_edit_0", R.layout.activity_contents_edit);
      sKeys.put("layout/activity_contents_edit_date_0", R.layout.activity_contents_edit_date);
      sKeys.put("layout/activity_contents_edit_location_0", R.layout.activity_contents_edit_location);
      sKeys.put("layout/activity_diagnostic_0", R.layout.activity_diagnostic);
      sKeys.put("layout/activity_display_not_connected_0", R.layout.activity_display_not_connected);
      sKeys.put("layout/activity_edit_person_0", R.layout.activity_edit_person);
      sKeys.put("layout/activity_edit_person_name_0", R.layout.activity_edit_person_name);
      sKeys.put("layout/activity_edit_title_0", R.layout.activity_edit_title);
      sKeys.put("layout/activity_email_confirmation_0", R.layout.activity_email_confirmation);
      sKeys.put("layout/activity_face_content_preview_0", R.layout.activity_face_content_preview);
      sKeys.put("layout/activity_factory_reset_0", R.layout.activity_factory_reset);
      sKeys.put("layout/activity_factory_reset_verification_0", R.layout.activity_factory_reset_verification);
      sKeys.put("layout/activity_firmware_update_failed_0", R.layout.activity_firmware_update_failed);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_free_up_space_0", R.layout.activity_free_up_space);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_hdmi_no_connection_0", R.layout.activity_hdmi_no_connection);
      sKeys.put("layout/activity_input_invite_token_0", R.layout.activity_input_invite_token);
      sKeys.put("layout/activity_input_username_0", R.layout.activity_input_username);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_cache_0", R.layout.activity_manage_cache);
      sKeys.put("layout/activity_manual_serial_entry_0", R.layout.activity_manual_serial_entry);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_monument_connection_0", R.layout.activity_monument_connection);
      sKeys.put("layout/activity_monument_not_found_0", R.layout.activity_monument_not_found);
      sKeys.put("layout/activity_monument_screen_0", R.layout.activity_monument_screen);
      sKeys.put("layout/activity_move_to_folder_0", R.layout.activity_move_to_folder);
      sKeys.put("layout/activity_new_device_0", R.layout.activity_new_device);
      sKeys.put("layout/activity_new_user_0", R.layout.activity_new_user);
      sKeys.put("layout/activity_offline_sdcards_0", R.layout.activity_offline_sdcards);
      sKeys.put("layout/activity_offline_volumes_0", R.layout.activity_offline_volumes);
      sKeys.put("layout/activity_paywall_0", R.layout.activity_paywall);
      sKeys.put("layout/activity_person_content_0", R.layout.activity_person_content);
      sKeys.put("layout/activity_persons_0", R.layout.activity_persons);
      sKeys.put("layout/activity_pin_0", R.layout.activity_pin);
      sKeys.put("layout/activity_pin_reset_verification_0", R.layout.activity_pin_reset_verification);
      sKeys.put("layout/activity_recent_0", R.layout.activity_recent);
      sKeys.put("layout/activity_recently_deleted_0", R.layout.activity_recently_deleted);
      sKeys.put("layout/activity_sd_card_0", R.layout.activity_sd_card);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_album_cover_0", R.layout.activity_select_album_cover);
      sKeys.put("layout/activity_select_content_0", R.layout.activity_select_content);
      sKeys.put("layout/activity_service_selection_0", R.layout.activity_service_selection);
      sKeys.put("layout/activity_settings_user_detail_0", R.layout.activity_settings_user_detail);
      sKeys.put("layout/activity_setup_options_0", R.layout.activity_setup_options);
      sKeys.put("layout/activity_setup_start_0", R.layout.activity_setup_start);
      sKeys.put("layout/activity_slideshow_0", R.layout.activity_slideshow);
      sKeys.put("layout/activity_slow_internet_connection_0", R.layout.activity_slow_internet_connection);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_storage_0", R.layout.activity_storage);
      sKeys.put("layout/activity_storage_permission_request_0", R.layout.activity_storage_permission_request);
      sKeys.put("layout/activity_suggested_persons_0", R.layout.activity_suggested_persons);
      sKeys.put("layout/activity_surprise_0", R.layout.activity_surprise);
      sKeys.put("layout/activity_time_machine_0", R.layout.activity_time_machine);
      sKeys.put("layout/activity_update_required_0", R.layout.activity_update_required);
      sKeys.put("layout/activity_upload_files_0", R.layout.activity_upload_files);
      sKeys.put("layout/activity_upload_folders_0", R.layout.activity_upload_folders);
      sKeys.put("layout/activity_upload_preference_0", R.layout.activity_upload_preference);
      sKeys.put("layout/activity_upload_status_0", R.layout.activity_upload_status);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/activity_users_0", R.layout.activity_users);
      sKeys.put("layout/activity_users_offline_0", R.layout.activity_users_offline);
      sKeys.put("layout/activity_volume_detail_0", R.layout.activity_volume_detail);
      sKeys.put("layout/activity_volume_folders_0", R.layout.activity_volume_folders);
      sKeys.put("layout/activity_wifi_connection_0", R.layout.activity_wifi_connection);
      sKeys.put("layout/activity_wifi_password_0", R.layout.activity_wifi_password);
      sKeys.put("layout/activity_wifi_selection_0", R.layout.activity_wifi_selection);
      sKeys.put("layout/activity_wifi_settings_0", R.layout.activity_wifi_settings);
      sKeys.put("layout/activity_zones_list_0", R.layout.activity_zones_list);
      sKeys.put("layout/dialog_action_bottom_sheet_0", R.layout.dialog_action_bottom_sheet);
      sKeys.put("layout/dialog_album_options_0", R.layout.dialog_album_options);
      sKeys.put("layout/dialog_album_user_filter_0", R.layout.dialog_album_user_filter);
      sKeys.put("layout/dialog_changelog_0", R.layout.dialog_changelog);
      sKeys.put("layout/dialog_cloud_connect_options_0", R.layout.dialog_cloud_connect_options);
      sKeys.put("layout/dialog_content_download_0", R.layout.dialog_content_download);
      sKeys.put("layout/dialog_content_options_0", R.layout.dialog_content_options);
      sKeys.put("layout/dialog_content_processing_0", R.layout.dialog_content_processing);
      sKeys.put("layout/dialog_content_share_0", R.layout.dialog_content_share);
      sKeys.put("layout/dialog_content_share_bottom_0", R.layout.dialog_content_share_bottom);
      sKeys.put("layout/dialog_delete_album_content_0", R.layout.dialog_delete_album_content);
      sKeys.put("layout/dialog_display_on_tv_0", R.layout.dialog_display_on_tv);
      sKeys.put("layout/dialog_download_file_progress_0", R.layout.dialog_download_file_progress);
      sKeys.put("layout/dialog_firmaware_updating_0", R.layout.dialog_firmaware_updating);
      sKeys.put("layout/dialog_folder_options_0", R.layout.dialog_folder_options);
      sKeys.put("layout/dialog_gallery_content_options_0", R.layout.dialog_gallery_content_options);
      sKeys.put("layout/dialog_hdmi_resolution_0", R.layout.dialog_hdmi_resolution);
      sKeys.put("layout/dialog_migrate_thumbnail_0", R.layout.dialog_migrate_thumbnail);
      sKeys.put("layout/dialog_modal_bottom_sheet_0", R.layout.dialog_modal_bottom_sheet);
      sKeys.put("layout/dialog_person_options_0", R.layout.dialog_person_options);
      sKeys.put("layout/dialog_photo_options_0", R.layout.dialog_photo_options);
      sKeys.put("layout/dialog_pin_ask_options_0", R.layout.dialog_pin_ask_options);
      sKeys.put("layout/dialog_select_cache_location_0", R.layout.dialog_select_cache_location);
      sKeys.put("layout/dialog_share_album_0", R.layout.dialog_share_album);
      sKeys.put("layout/dialog_slideshow_0", R.layout.dialog_slideshow);
      sKeys.put("layout/dialog_sync_0", R.layout.dialog_sync);
      sKeys.put("layout/dialog_theme_selection_0", R.layout.dialog_theme_selection);
      sKeys.put("layout/dialog_users_to_display_0", R.layout.dialog_users_to_display);
      sKeys.put("layout/dialog_volume_advanced_settings_0", R.layout.dialog_volume_advanced_settings);
      sKeys.put("layout/dialog_welcome_back_0", R.layout.dialog_welcome_back);
      sKeys.put("layout/fragment_face_content_preview_0", R.layout.fragment_face_content_preview);
      sKeys.put("layout/fragment_folder_0", R.layout.fragment_folder);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_move_to_folder_0", R.layout.fragment_move_to_folder);
      sKeys.put("layout/fragment_surprise_image_0", R.layout.fragment_surprise_image);
      sKeys.put("layout/fragment_surprise_video_0", R.layout.fragment_surprise_video);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_action_sheet_0", R.layout.item_action_sheet);
      sKeys.put("layout/item_add_to_album_album_0", R.layout.item_add_to_album_album);
      sKeys.put("layout/item_add_to_album_folder_0", R.layout.item_add_to_album_folder);
      sKeys.put("layout/item_add_to_album_header_0", R.layout.item_add_to_album_header);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_album_preview_0", R.layout.item_album_preview);
      sKeys.put("layout/item_auto_upload_folder_0", R.layout.item_auto_upload_folder);
      // These three item_browse tags are the ones the View-array overload of getDataBinder also
      // accepts.
      sKeys.put("layout/item_browse_0", R.layout.item_browse);
      sKeys.put("layout/item_browse_camera_0", R.layout.item_browse_camera);
      sKeys.put("layout/item_browse_time_machine_0", R.layout.item_browse_time_machine);
      sKeys.put("layout/item_camera_0", R.layout.item_camera);
      sKeys.put("layout/item_changelog_0", R.layout.item_changelog);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_content_monthly_0", R.layout.item_content_monthly);
      sKeys.put("layout/item_content_video_0", R.layout.item_content_video);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_cover_0", R.layout.item_cover);
      sKeys.put("layout/item_face_0", R.layout.item_face);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_folder_thumbnail_0", R.layout.item_folder_thumbnail);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_local_folder_0", R.layout.item_local_folder);
      sKeys.put("layout/item_location_search_0", R.layout.item_location_search);
      sKeys.put("layout/item_map_place_0", R.layout.item_map_place);
      sKeys.put("layout/item_map_place_content_0", R.layout.item_map_place_content);
      sKeys.put("layout/item_media_0", R.layout.item_media);
      sKeys.put("layout/item_move_to_folder_0", R.layout.item_move_to_folder);
      sKeys.put("layout/item_offline_sdcard_0", R.layout.item_offline_sdcard);
      sKeys.put("layout/item_offline_volume_0", R.layout.item_offline_volume);
      sKeys.put("layout/item_person_0", R.layout.item_person);
      sKeys.put("layout/item_person_content_0", R.layout.item_person_content);
      sKeys.put("layout/item_person_name_suggestion_0", R.layout.item_person_name_suggestion);
      sKeys.put("layout/item_person_preview_0", R.layout.item_person_preview);
      sKeys.put("layout/item_recent_footer_0", R.layout.item_recent_footer);
      sKeys.put("layout/item_recent_header_0", R.layout.item_recent_header);
      sKeys.put("layout/item_sdcard_0", R.layout.item_sdcard);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_chip_0", R.layout.item_search_chip);
      sKeys.put("layout/item_search_person_0", R.layout.item_search_person);
      sKeys.put("layout/item_search_tag_0", R.layout.item_search_tag);
      sKeys.put("layout/item_select_move_to_folder_0", R.layout.item_select_move_to_folder);
      sKeys.put("layout/item_settings_user_0", R.layout.item_settings_user);
      sKeys.put("layout/item_share_option_0", R.layout.item_share_option);
      sKeys.put("layout/item_suggested_person_0", R.layout.item_suggested_person);
      sKeys.put("layout/item_tags_0", R.layout.item_tags);
      sKeys.put("layout/item_time_machine_0", R.layout.item_time_machine);
      sKeys.put("layout/item_troubleshooting_hint_0", R.layout.item_troubleshooting_hint);
      sKeys.put("layout/item_upload_file_status_0", R.layout.item_upload_file_status);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_user_album_filter_dialog_0", R.layout.item_user_album_filter_dialog);
      sKeys.put("layout/item_user_dialog_0", R.layout.item_user_dialog);
      sKeys.put("layout/item_user_share_dialog_0", R.layout.item_user_share_dialog);
      sKeys.put("layout/item_volume_0", R.layout.item_volume);
      sKeys.put("layout/item_volume_folder_0", R.layout.item_volume_folder);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
      sKeys.put("layout/item_zone_0", R.layout.item_zone);
      sKeys.put("layout/layout_add_album_0", R.layout.layout_add_album);
      sKeys.put("layout/layout_album_hide_added_0", R.layout.layout_album_hide_added);
      sKeys.put("layout/layout_alert_dialog_0", R.layout.layout_alert_dialog);
      sKeys.put("layout/layout_browse_search_0", R.layout.layout_browse_search);
      sKeys.put("layout/layout_content_info_0", R.layout.layout_content_info);
      sKeys.put("layout/layout_content_info_bottom_sheet_0", R.layout.layout_content_info_bottom_sheet);
      sKeys.put("layout/layout_content_info_caption_0", R.layout.layout_content_info_caption);
      sKeys.put("layout/layout_create_options_0", R.layout.layout_create_options);
      sKeys.put("layout/layout_edit_location_search_0", R.layout.layout_edit_location_search);
      sKeys.put("layout/layout_face_button_0", R.layout.layout_face_button);
      sKeys.put("layout/layout_gallery_options_content_0", R.layout.layout_gallery_options_content);
      sKeys.put("layout/layout_gallery_options_deleted_content_0", R.layout.layout_gallery_options_deleted_content);
      sKeys.put("layout/layout_hide_uploaded_0", R.layout.layout_hide_uploaded);
      sKeys.put("layout/layout_map_cluster_0", R.layout.layout_map_cluster);
      sKeys.put("layout/layout_monument_dialog_0", R.layout.layout_monument_dialog);
      sKeys.put("layout/layout_no_access_point_0", R.layout.layout_no_access_point);
      sKeys.put("layout/layout_options_content_0", R.layout.layout_options_content);
      sKeys.put("layout/layout_pin_input_0", R.layout.layout_pin_input);
      sKeys.put("layout/layout_search_monument_view_0", R.layout.layout_search_monument_view);
      sKeys.put("layout/layout_settings_connection_0", R.layout.layout_settings_connection);
      sKeys.put("layout/layout_settings_device_0", R.layout.layout_settings_device);
      sKeys.put("layout/layout_settings_general_0", R.layout.layout_settings_general);
      sKeys.put("layout/layout_settings_other_0", R.layout.layout_settings_other);
      sKeys.put("layout/layout_settings_security_0", R.layout.layout_settings_security);
      sKeys.put("layout/layout_settings_slideshow_0", R.layout.layout_settings_slideshow);
      sKeys.put("layout/layout_upload_progress_0", R.layout.layout_upload_progress);
      sKeys.put("layout/layout_upload_settings_0", R.layout.layout_upload_settings);
      sKeys.put("layout/layout_upload_status_0", R.layout.layout_upload_status);
      sKeys.put("layout/layout_upload_type_0", R.layout.layout_upload_type);
      sKeys.put("layout/layout_usb_drive_required_0", R.layout.layout_usb_drive_required);
      sKeys.put("layout/layout_users_settings_current_user_0", R.layout.layout_users_settings_current_user);
      sKeys.put("layout/layout_users_settings_other_user_0", R.layout.layout_users_settings_other_user);
      sKeys.put("layout/popup_sorting_0", R.layout.popup_sorting);
      sKeys.put("layout/popup_sorting_albums_0", R.layout.popup_sorting_albums);
      sKeys.put("layout/popup_sorting_slideshow_0", R.layout.popup_sorting_slideshow);
      sKeys.put("layout/serial_number_view_0", R.layout.serial_number_view);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_add_to_album_0", R.layout.toolbar_add_to_album);
      sKeys.put("layout/toolbar_albums_0", R.layout.toolbar_albums);
      sKeys.put("layout/toolbar_browse_0", R.layout.toolbar_browse);
      sKeys.put("layout/toolbar_change_album_cover_0", R.layout.toolbar_change_album_cover);
      sKeys.put("layout/toolbar_move_to_folder_0", R.layout.toolbar_move_to_folder);
      sKeys.put("layout/toolbar_photos_0", R.layout.toolbar_photos);
      sKeys.put("layout/toolbar_select_content_0", R.layout.toolbar_select_content);
      sKeys.put("layout/toolbar_upload_0", R.layout.toolbar_upload);
      sKeys.put("layout/view_albums_0", R.layout.view_albums);
      sKeys.put("layout/view_browse_0", R.layout.view_browse);
      sKeys.put("layout/view_photos_0", R.layout.view_photos);
      // Last of the 228 entries. A layout added to layoutCodes and the switches also needs a key
      // here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_settings_0", R.layout.view_settings);
    }
  }
}
