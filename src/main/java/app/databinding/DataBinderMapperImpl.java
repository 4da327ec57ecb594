/*
 * Turns inflated root views of the app's own layouts into typed binding objects, and turns a
 * layout tag back into a resource id. Two static tables are filled once when their classes load,
 * and nothing in this class changes them afterwards, so the methods hold no per-call state and can
 * be called in any order. A layout outside the tables yields null from getDataBinder or 0 from
 * getLayoutId. collectDependencies hands the framework one further mapper from the data binding
 * base adapters package. The overload that takes an array of views never builds a binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnotro.jojorlite.R;

import app.databinding2.ToolbarIncludeBinding;
import app.databinding2.EditFormImplBinding;
import app.databinding2.HomepageBinding;
import app.databinding2.EditRecyclerBinding;
import app.databinding2.ToolBarRefreshLayoutBindingImpl;
import app.databinding2.VideoItemBinding;
import app.databinding2.ToolBarPreviewBinding;
import app.databinding2.ToolBarRefreshLayoutBindingImp;
import app.databinding2.ActivityUserEvaluationBinding;
import app.databinding2.ChatBinding;
import app.databinding2.ProfileBinding3;
import app.databinding2.ToolBarRefreshBinding;
import app.databinding2.ProfileBinding4;
import app.databinding2.RecyclerToolBarBinding2;
import app.databinding2.CardGridBinding;
import app.databinding2.BottomNavImplBinding;
import app.databinding2.ProfileCardBinding;
import app.databinding2.EditToolBarBinding;
import app.databinding2.HeaderRefreshBinding;
import app.databinding2.ToolBarWebViewBinding;
import app.databinding2.RecyclerToolBarImpl;
import app.databinding2.MainPanelBinding;
import app.databinding2.MessageItemBinding;
import app.databinding2.ImagePreviewBinding;
import app.databinding2.CustomViewsBinding;
import app.databinding2.TabPagerToolBarBinding;
import app.databinding2.VideoBinding;
import app.databinding2.GiftPanelImplBinding;
import app.databinding2.ToolbarRefreshImplBinding;
import app.databinding2.MineMenuBinding;
import app.databinding2.ToolBarProfileBinding;
import app.databinding2.LoadingLayoutBinding;
import app.databinding2.ImageRecyclerBinding;
import app.databinding2.IndicatorPagerImpl;
import app.databinding2.RefreshSwitchBinding;
import app.databinding2.TabPanelBinding;
import app.databinding2.TabPagerBinding;
import app.databinding2.TabPagerBinding2;
import app.databinding2.AppBarRecyclerBinding;
import app.databinding2.RefreshTextBinding;
import app.databinding2.UserInfoScrollBinding;
import app.databinding2.TabLayoutImplBinding;
import app.databinding2.RefreshFrameBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.ProfileBinding2;
import app.databinding2.RefreshLayoutBindingImpl;
import app.databinding2.RoundedImageItemBinding;
import app.databinding2.ProfileCardBinding2;
import app.databinding2.LeaderBoardBinding;
import app.databinding2.RefreshListBinding;
import app.databinding2.ToolBarLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a root view to its binding class in two steps. A layout resource id is first turned
 * into a small local key through sparseLayoutIds, and the switch on that key then checks the
 * view's tag before building the binding. getLayoutId runs the reverse path, from a tag string
 * back to a resource id, through LayoutIdLookup. Both tables must list the same 52 layouts, or one
 * direction resolves a layout that the other cannot.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local keys run densely from 1 to 52 with one key per layout, and the switch cases match on
   * exactly these values. A new layout needs a fresh key above 52, an entry in sparseLayoutIds, a
   * case in the switch and a tag in LayoutIdLookup. Reusing an existing number would send two
   * layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYABOUTME = 2;

  private static final int LAYOUT_ACTIVITYANCHORPAGE = 3;

  private static final int LAYOUT_ACTIVITYAREACODE = 4;

  private static final int LAYOUT_ACTIVITYBILL = 5;

  private static final int LAYOUT_ACTIVITYCALL = 6;

  private static final int LAYOUT_ACTIVITYCALLDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCALLHISTORY = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYEDIT = 10;

  private static final int LAYOUT_ACTIVITYFANS = 11;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMAKECALL = 16;

  private static final int LAYOUT_ACTIVITYNICKNAME = 17;

  private static final int LAYOUT_ACTIVITYOFFICIAL = 18;

  private static final int LAYOUT_ACTIVITYPRIVACY = 19;

  private static final int LAYOUT_ACTIVITYRECHARGE = 20;

  private static final int LAYOUT_ACTIVITYSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYSETTLEMENT = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYTEST = 24;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTOS = 25;

  private static final int LAYOUT_ACTIVITYVIDEO = 26;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 27;

  private static final int LAYOUT_ACTIVITYWALLET = 28;

  private static final int LAYOUT_BOTTOMHOMEPAGEMENU = 29;

  private static final int LAYOUT_CHATTOOLBAR = 30;

  private static final int LAYOUT_DIALOGLOADING = 31;

  private static final int LAYOUT_DIALOGVIDEOCOINSMENU = 32;

  private static final int LAYOUT_DIALOGVIDEOGIFTMENU = 33;

  private static final int LAYOUT_FRAGMENTFOLLOWED = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTHOT = 36;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 37;

  private static final int LAYOUT_FRAGMENTLEADERBOARDOTHER = 38;

  private static final int LAYOUT_FRAGMENTMESSAGE = 39;

  private static final int LAYOUT_FRAGMENTMY = 40;

  private static final int LAYOUT_FRAGMENTRANKING = 41;

  private static final int LAYOUT_FRAGMENTROOM = 42;

  private static final int LAYOUT_FRAGMENTUPLOADPHOTOS = 43;

  private static final int LAYOUT_FRAGMENTUPLOADVIDEO = 44;

  private static final int LAYOUT_FRAGMENTUSER = 45;

  private static final int LAYOUT_INCLUDELEADERBOARDOTHERHEAD = 46;

  private static final int LAYOUT_ITEMLEADERBOARD = 47;

  private static final int LAYOUT_ITEMLEADERBOARDOTHERHEAD = 48;

  private static final int LAYOUT_REFRESHLAYOUT = 49;

  private static final int LAYOUT_TOOLBAR = 50;

  /**
   * Keys 51 and 52 come after tool_bar instead of in alphabetical order with the other activity
   * layouts. Only the numeric value decides which switch case runs, so a constant's position or
   * name has no effect on matching.
   */
  private static final int LAYOUT_ACTIVITYMYRATING = 51;

  private static final int LAYOUT_ACTIVITYUSEREVALUATION = 52;

  // Maps layout resource ids to the local layout keys used in the switch below.
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(50);

  static {
    // Each put links one layout resource to its local key. Putting the same resource id twice
    // keeps only the later key, because SparseIntArray overwrites on a duplicate key. The initial
    // capacity of 50 only sets the starting size; the 52 entries outgrow it once.
    sparseLayoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // These puts need not follow key order or name order. SparseIntArray keeps its keys sorted by
    // resource id and finds them by binary search, so the two late entries at the end are found
    // just as quickly.
    sparseLayoutIds.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    sparseLayoutIds.put(R.layout.activity_anchor_page, LAYOUT_ACTIVITYANCHORPAGE);
    sparseLayoutIds.put(R.layout.activity_area_code, LAYOUT_ACTIVITYAREACODE);
    sparseLayoutIds.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    sparseLayoutIds.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    sparseLayoutIds.put(R.layout.activity_call_details, LAYOUT_ACTIVITYCALLDETAILS);
    sparseLayoutIds.put(R.layout.activity_call_history, LAYOUT_ACTIVITYCALLHISTORY);
    sparseLayoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    sparseLayoutIds.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    sparseLayoutIds.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    sparseLayoutIds.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    sparseLayoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    sparseLayoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    sparseLayoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    sparseLayoutIds.put(R.layout.activity_make_call, LAYOUT_ACTIVITYMAKECALL);
    sparseLayoutIds.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    sparseLayoutIds.put(R.layout.activity_official, LAYOUT_ACTIVITYOFFICIAL);
    sparseLayoutIds.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    sparseLayoutIds.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    sparseLayoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    sparseLayoutIds.put(R.layout.activity_settlement, LAYOUT_ACTIVITYSETTLEMENT);
    sparseLayoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    sparseLayoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    sparseLayoutIds.put(R.layout.activity_upload_photos, LAYOUT_ACTIVITYUPLOADPHOTOS);
    sparseLayoutIds.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    sparseLayoutIds.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    sparseLayoutIds.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    sparseLayoutIds.put(R.layout.bottom_homepage_menu, LAYOUT_BOTTOMHOMEPAGEMENU);
    sparseLayoutIds.put(R.layout.chat_tool_bar, LAYOUT_CHATTOOLBAR);
    sparseLayoutIds.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    sparseLayoutIds.put(R.layout.dialog_video_coins_menu, LAYOUT_DIALOGVIDEOCOINSMENU);
    sparseLayoutIds.put(R.layout.dialog_video_gift_menu, LAYOUT_DIALOGVIDEOGIFTMENU);
    sparseLayoutIds.put(R.layout.fragment_followed, LAYOUT_FRAGMENTFOLLOWED);
    sparseLayoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    sparseLayoutIds.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    sparseLayoutIds.put(R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
    sparseLayoutIds.put(R.layout.fragment_leader_board_other, LAYOUT_FRAGMENTLEADERBOARDOTHER);
    sparseLayoutIds.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    sparseLayoutIds.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    sparseLayoutIds.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    sparseLayoutIds.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    sparseLayoutIds.put(R.layout.fragment_upload_photos, LAYOUT_FRAGMENTUPLOADPHOTOS);
    sparseLayoutIds.put(R.layout.fragment_upload_video, LAYOUT_FRAGMENTUPLOADVIDEO);
    sparseLayoutIds.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    sparseLayoutIds.put(R.layout.include_leader_board_other_head, LAYOUT_INCLUDELEADERBOARDOTHERHEAD);
    sparseLayoutIds.put(R.layout.item_leader_board, LAYOUT_ITEMLEADERBOARD);
    sparseLayoutIds.put(R.layout.item_leader_board_other_head, LAYOUT_ITEMLEADERBOARDOTHERHEAD);
    sparseLayoutIds.put(R.layout.refresh_layout, LAYOUT_REFRESHLAYOUT);
    sparseLayoutIds.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    sparseLayoutIds.put(R.layout.activity_my_rating, LAYOUT_ACTIVITYMYRATING);
    // The static block runs once during class initialisation, which the JVM completes before any
    // getDataBinder call can read the array. A lookup therefore never sees a half-filled table.
    sparseLayoutIds.put(R.layout.activity_user_evaluation, LAYOUT_ACTIVITYUSEREVALUATION);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is resolved to a local key
   * first, and the view's tag is read only when the layout belongs to this mapper. A foreign
   * layout id therefore returns null without touching the view. For a known layout with the right
   * tag, each call constructs a new binding object, because nothing here is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no local key is 0, so 0 on its own marks
    // a layout this mapper does not own. Example: a library layout id that was never put in the
    // table gives 0, the if is skipped, and the method returns null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Only positive keys count as known. Because the tag read sits inside this test, an unknown
    // layout never needs a tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check, the string comparison and the error
      // message, so all three see the same value.
      final Object tag = view.getTag();
      // A known layout without a tag is an error, not a miss: the caller gets a RuntimeException
      // instead of null. A missing tag is therefore reported here rather than looking like a
      // layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case block ends in a return or a throw, so no case falls through into the next. A key
      // with no case would drop out of the switch to the final return null, but every key from 1
      // to 52 has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The comparison calls equals on the literal. A tag that is not a String, or a String
          // with any other text or suffix, fails the test and reaches the throw below instead of
          // causing a ClassCastException.
          if("layout/activity_about_0".equals(tag)) {
            // The binding is built on the view that was passed in, and nothing is inflated here,
            // so the view tree must already exist. The component argument is handed on unchanged.
            return new ToolbarIncludeBinding(component, view);
          }
          // Reached when the layout id is known but the tag does not match it. The message names
          // the expected layout and appends the received tag through string concatenation, so a
          // view inflated from a different layout than the id claims shows both sides.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTME: {
          if("layout/activity_about_me_0".equals(tag)) {
            return new EditFormImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHORPAGE: {
          if("layout/activity_anchor_page_0".equals(tag)) {
            return new HomepageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREACODE: {
          if("layout/activity_area_code_0".equals(tag)) {
            return new EditRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_code is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_bill maps to key 5, and case 5 compares the tag with
        // "layout/activity_bill_0". On a match it returns a ToolBarRefreshLayoutBindingImpl built
        // on that view; any other tag throws IllegalArgumentException naming activity_bill.
        case  LAYOUT_ACTIVITYBILL: {
          if("layout/activity_bill_0".equals(tag)) {
            return new ToolBarRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if("layout/activity_call_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLDETAILS: {
          if("layout/activity_call_details_0".equals(tag)) {
            return new ToolBarPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLHISTORY: {
          if("layout/activity_call_history_0".equals(tag)) {
            return new ToolBarRefreshLayoutBindingImp(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if("layout/activity_edit_0".equals(tag)) {
            return new ProfileBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          if("layout/activity_fans_0".equals(tag)) {
            return new ToolBarRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if("layout/activity_home_page_0".equals(tag)) {
            return new ProfileBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new RecyclerToolBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new CardGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new BottomNavImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKECALL: {
          if("layout/activity_make_call_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if("layout/activity_nickname_0".equals(tag)) {
            return new EditToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIAL: {
          if("layout/activity_official_0".equals(tag)) {
            return new HeaderRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new ToolBarWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if("layout/activity_recharge_0".equals(tag)) {
            return new RecyclerToolBarImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new MainPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLEMENT: {
          if("layout/activity_settlement_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new CustomViewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPHOTOS: {
          if("layout/activity_upload_photos_0".equals(tag)) {
            return new TabPagerToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new VideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAT: {
          if("layout/activity_video_chat_0".equals(tag)) {
            return new GiftPanelImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new ToolbarRefreshImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMHOMEPAGEMENU: {
          if("layout/bottom_homepage_menu_0".equals(tag)) {
            return new MineMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_homepage_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTOOLBAR: {
          if("layout/chat_tool_bar_0".equals(tag)) {
            return new ToolBarProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new LoadingLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOCOINSMENU: {
          if("layout/dialog_video_coins_menu_0".equals(tag)) {
            return new ImageRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_coins_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOGIFTMENU: {
          if("layout/dialog_video_gift_menu_0".equals(tag)) {
            return new IndicatorPagerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_gift_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWED: {
          if("layout/fragment_followed_0".equals(tag)) {
            return new RefreshSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new TabPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if("layout/fragment_hot_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if("layout/fragment_leader_board_0".equals(tag)) {
            return new TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADERBOARDOTHER: {
          // The check is equality, not a prefix test. A view tagged
          // "layout/fragment_leader_board_0" fails here even though the two names share a start,
          // and it can pass only case 37.
          if("layout/fragment_leader_board_other_0".equals(tag)) {
            return new AppBarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leader_board_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if("layout/fragment_message_0".equals(tag)) {
            return new RefreshTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new UserInfoScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKING: {
          if("layout/fragment_ranking_0".equals(tag)) {
            return new TabLayoutImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if("layout/fragment_room_0".equals(tag)) {
            return new RefreshFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADPHOTOS: {
          if("layout/fragment_upload_photos_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADVIDEO: {
          if("layout/fragment_upload_video_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new RefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELEADERBOARDOTHERHEAD: {
          // This tag is distinct from "layout/item_leader_board_other_head_0" of key 48 despite
          // the similar name. Each layout has its own key, tag string and binding class.
          if("layout/include_leader_board_other_head_0".equals(tag)) {
            return new RoundedImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_leader_board_other_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARD: {
          if("layout/item_leader_board_0".equals(tag)) {
            return new ProfileCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDOTHERHEAD: {
          if("layout/item_leader_board_other_head_0".equals(tag)) {
            return new LeaderBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_board_other_head is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHLAYOUT: {
          if("layout/refresh_layout_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/tool_bar_0".equals(tag)) {
            return new ToolBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRATING: {
          if("layout/activity_my_rating_0".equals(tag)) {
            return new ToolBarRefreshLayoutBindingImp(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_rating is invalid. Received: " + tag);
        }
        // Last case, with the highest key. A new layout's case can go after it, because case order
        // does not affect matching and only the key values do.
        case  LAYOUT_ACTIVITYUSEREVALUATION: {
          if("layout/activity_user_evaluation_0".equals(tag)) {
            return new ActivityUserEvaluationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_evaluation is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids missing from sparseLayoutIds reach this point. A known layout always returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. It builds no binding on any path:
   * it returns null for a null or empty array, for an unknown layout, and after the tag check for
   * a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not in the table, so no
    // tag is read.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined and the other views are never looked at. A null
      // element at index 0 makes the getTag call throw NullPointerException.
      final Object tag = views[0].getTag();
      // For a known layout a null tag still throws, as in the single-view overload, even though a
      // non-null tag goes on to return null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path past the checks ends here, so for the layouts listed in this class this overload
    // returns null or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. A return value of 0
   * means the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would simply find nothing, so this early return gives the
    // same 0 without the lookup. It also keeps LayoutIdLookup from loading for a null tag.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the whole tag string exactly. Example: "layout/fragment_home_0" yields
    // R.layout.fragment_home, while "layout/fragment_home_1" or "fragment_home" yields null and so
    // 0.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException when the null Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The argument is never read, so every id, including negative or unknown ones, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app's layouts declare no binding variables, so no id of its own has a name.
    return null;
  }

  /**
   * A new list is built on each call, so a caller can change the list it receives without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper is added below; the capacity of 2 only sets the starting size. This list is where
    // lookups that this class cannot answer get passed on to other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because this dependency shares the simple name
    // DataBinderMapperImpl with the enclosing class, and importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-id table. As a nested static class, it is initialised on first use of
   * LayoutIdLookup and not when the outer class loads. Within this class only getLayoutId touches
   * it, so getDataBinder never pays for filling this map.
   */
  public static class LayoutIdLookup {

    /**
     * The capacity of 50 is less than one slot per layout. Because HashMap resizes at its 0.75 load
     * factor, the table grows as it fills the 52 layouts; the number only sets the starting size.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(50);

    static {
      // Each key must be character for character the string that the matching switch case compares
      // against. Each value must be the resource id put in sparseLayoutIds for the same layout. A
      // typo on either side makes one direction fail while the other still works.
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_about_me_0", R.layout.activity_about_me);
      layoutIds.put("layout/activity_anchor_page_0", R.layout.activity_anchor_page);
      layoutIds.put("layout/activity_area_code_0", R.layout.activity_area_code);
      layoutIds.put("layout/activity_bill_0", R.layout.activity_bill);
      layoutIds.put("layout/activity_call_0", R.layout.activity_call);
      layoutIds.put("layout/activity_call_details_0", R.layout.activity_call_details);
      layoutIds.put("layout/activity_call_history_0", R.layout.activity_call_history);
      layoutIds.put("layout/activity_chat_0", R.layout.activity_chat);
      layoutIds.put("layout/activity_edit_0", R.layout.activity_edit);
      layoutIds.put("layout/activity_fans_0", R.layout.activity_fans);
      layoutIds.put("layout/activity_home_page_0", R.layout.activity_home_page);
      layoutIds.put("layout/activity_language_0", R.layout.activity_language);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_make_call_0", R.layout.activity_make_call);
      layoutIds.put("layout/activity_nickname_0", R.layout.activity_nickname);
      layoutIds.put("layout/activity_official_0", R.layout.activity_official);
      layoutIds.put("layout/activity_privacy_0", R.layout.activity_privacy);
      layoutIds.put("layout/activity_recharge_0", R.layout.activity_recharge);
      layoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIds.put("layout/activity_settlement_0", R.layout.activity_settlement);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_test_0", R.layout.activity_test);
      layoutIds.put("layout/activity_upload_photos_0", R.layout.activity_upload_photos);
      layoutIds.put("layout/activity_video_0", R.layout.activity_video);
      layoutIds.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
      layoutIds.put("layout/activity_wallet_0", R.layout.activity_wallet);
      layoutIds.put("layout/bottom_homepage_menu_0", R.layout.bottom_homepage_menu);
      layoutIds.put("layout/chat_tool_bar_0", R.layout.chat_tool_bar);
      layoutIds.put("layout/dialog_loading_0", R.layout.dialog_loading);
      layoutIds.put("layout/dialog_video_coins_menu_0", R.layout.dialog_video_coins_menu);
      layoutIds.put("layout/dialog_video_gift_menu_0", R.layout.dialog_video_gift_menu);
      layoutIds.put("layout/fragment_followed_0", R.layout.fragment_followed);
      layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIds.put("layout/fragment_hot_0", R.layout.fragment_hot);
      layoutIds.put("layout/fragment_leader_board_0", R.layout.fragment_leader_board);
      layoutIds.put("layout/fragment_leader_board_other_0", R.layout.fragment_leader_board_other);
      layoutIds.put("layout/fragment_message_0", R.layout.fragment_message);
      layoutIds.put("layout/fragment_my_0", R.layout.fragment_my);
      layoutIds.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      layoutIds.put("layout/fragment_room_0", R.layout.fragment_room);
      layoutIds.put("layout/fragment_upload_photos_0", R.layout.fragment_upload_photos);
      layoutIds.put("layout/fragment_upload_video_0", R.layout.fragment_upload_video);
      layoutIds.put("layout/fragment_user_0", R.layout.fragment_user);
      layoutIds.put("layout/include_leader_board_other_head_0", R.layout.include_leader_board_other_head);
      layoutIds.put("layout/item_leader_board_0", R.layout.item_leader_board);
      layoutIds.put("layout/item_leader_board_other_head_0", R.layout.item_leader_board_other_head);
      layoutIds.put("layout/refresh_layout_0", R.layout.refresh_layout);
      layoutIds.put("layout/tool_bar_0", R.layout.tool_bar);
      layoutIds.put("layout/activity_my_rating_0", R.layout.activity_my_rating);
      // As in the sparse table, the last two entries break alphabetical order. HashMap lookups do
      // not depend on insertion order, so a new entry can go anywhere in this block.
      layoutIds.put("layout/activity_user_evaluation_0", R.layout.activity_user_evaluation);
    }
  }
}
