/*
 * Maps this app's layout resource ids to the binding classes for those layouts, and back again,
 * for the Android data binding library. A static table turns each R.layout id into a local number
 * from 1 to 56. getDataBinder uses that number to pick a case, checks the root view's tag against
 * the one string that layout expects, and constructs the matching binding class. getLayoutId runs
 * the other way, from a tag string to the R.layout id, through a map held in a nested class.
 * Unknown layout ids and tags yield null or 0 rather than an error, but a known layout whose view
 * has a missing or wrong tag throws.
 */
package com.lanvatro;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.databinding.ActivityAddEventBindingImpl;
import com.lanvatro.databinding.ActivityAddEventNewBindingImpl;
import com.lanvatro.databinding.ActivityBroadcastBindingImpl;
import com.lanvatro.databinding.ActivityChangePasswordBindingImpl;
import com.lanvatro.databinding.ActivityChoosePlanBindingImpl;
import com.lanvatro.databinding.ActivityCurrentStreamsBindingImpl;
import com.lanvatro.databinding.ActivityCurrentStreamsNewBindingImpl;
import com.lanvatro.databinding.ActivityEditProfileBindingImpl;
import com.lanvatro.databinding.ActivityFaqBindingImpl;
import com.lanvatro.databinding.ActivityForgotPasswordBindingImpl;
import com.lanvatro.databinding.ActivityGirdViewBindingImpl;
import com.lanvatro.databinding.ActivityIntroductionBindingImpl;
import com.lanvatro.databinding.ActivityInviteViewersBindingImpl;
import com.lanvatro.databinding.ActivityInviteViewersNewBindingImpl;
import com.lanvatro.databinding.ActivityLoginBindingImpl;
import com.lanvatro.databinding.ActivityLoginNewBindingImpl;
import com.lanvatro.databinding.ActivityLoginOldBindingImpl;
import com.lanvatro.databinding.ActivityMainIrisBindingImpl;
import com.lanvatro.databinding.ActivityPlayerIrisBindingImpl;
import com.lanvatro.databinding.ActivityPlayerIrisNewBindingImpl;
import com.lanvatro.databinding.ActivityRecordAudioBindingImpl;
import com.lanvatro.databinding.ActivitySignUpBindingImpl;
import com.lanvatro.databinding.ActivitySignUpNewBindingImpl;
import com.lanvatro.databinding.ActivitySplashBindingImpl;
import com.lanvatro.databinding.ActivityStreamStep1BindingImpl;
import com.lanvatro.databinding.ActivityStreamStep1NewBindingImpl;
import com.lanvatro.databinding.ActivitySubscriptionBindingImpl;
import com.lanvatro.databinding.ActivityTabBindingImpl;
import com.lanvatro.databinding.ActivityTrimmerBindingImpl;
import com.lanvatro.databinding.ActivityTutorialBindingImpl;
import com.lanvatro.databinding.ActivityUserProfileBindingImpl;
import com.lanvatro.databinding.ActivityViewImageOrVideoBindingImpl;
import com.lanvatro.databinding.ActivityViewSnapBindingImpl;
import com.lanvatro.databinding.ChatListItemBindingImpl;
import com.lanvatro.databinding.ContentRecordAudioBindingImpl;
import com.lanvatro.databinding.EventsListItemBindingImpl;
import com.lanvatro.databinding.FilterListItemBindingImpl;
import com.lanvatro.databinding.FragmentEventBindingImpl;
import com.lanvatro.databinding.FragmentEventNewBindingImpl;
import com.lanvatro.databinding.FragmentHomeBindingImpl;
import com.lanvatro.databinding.FragmentMediaBindingImpl;
import com.lanvatro.databinding.FragmentMediaNewBindingImpl;
import com.lanvatro.databinding.FragmentRecyclerviewBindingImpl;
import com.lanvatro.databinding.FragmentSettingBindingImpl;
import com.lanvatro.databinding.FragmentSettingNewBindingImpl;
import com.lanvatro.databinding.FragmentStreamBindingImpl;
import com.lanvatro.databinding.FragmentStreamNewBindingImpl;
import com.lanvatro.databinding.InviteesListItemBindingImpl;
import com.lanvatro.databinding.ItemEventsBindingImpl;
import com.lanvatro.databinding.PlanPagerItemBindingImpl;
import com.lanvatro.databinding.PlanSpecsListItemBindingImpl;
import com.lanvatro.databinding.SearchListItemBindingImpl;
import com.lanvatro.databinding.SnapshotsSlideshowItemBindingImpl;
import com.lanvatro.databinding.StreamBottomBindingImpl;
import com.lanvatro.databinding.StreamListItemBindingImpl;
import com.lanvatro.databinding.TagsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once, when the class or its nested
 * holders are initialized, so any number of instances behave the same. Adding a layout takes
 * matching entries in several places: an import, a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Without the put or the case, getDataBinder returns null for that layout,
 * and without the tag entry, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the layouts, numbered densely from 1. Zero is not used because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of these layouts". A constant set to 0, or one that duplicates another, would break that case
   * selection.
   */
  private static final int LAYOUT_ACTIVITYADDEVENT = 1;

  private static final int LAYOUT_ACTIVITYADDEVENTNEW = 2;

  private static final int LAYOUT_ACTIVITYBROADCAST = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEPLAN = 5;

  private static final int LAYOUT_ACTIVITYCURRENTSTREAMS = 6;

  private static final int LAYOUT_ACTIVITYCURRENTSTREAMSNEW = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYFAQ = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYGIRDVIEW = 11;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 12;

  private static final int LAYOUT_ACTIVITYINVITEVIEWERS = 13;

  private static final int LAYOUT_ACTIVITYINVITEVIEWERSNEW = 14;

  /**
   * The three login layouts each have their own number, case and tag, so a view inflated from one
   * of them cannot be bound with another's binding class.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 16;

  private static final int LAYOUT_ACTIVITYLOGINOLD = 17;

  private static final int LAYOUT_ACTIVITYMAINIRIS = 18;

  private static final int LAYOUT_ACTIVITYPLAYERIRIS = 19;

  private static final int LAYOUT_ACTIVITYPLAYERIRISNEW = 20;

  private static final int LAYOUT_ACTIVITYRECORDAUDIO = 21;

  private static final int LAYOUT_ACTIVITYSIGNUP = 22;

  private static final int LAYOUT_ACTIVITYSIGNUPNEW = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTREAMSTEP1 = 25;

  private static final int LAYOUT_ACTIVITYSTREAMSTEP1NEW = 26;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 27;

  private static final int LAYOUT_ACTIVITYTAB = 28;

  private static final int LAYOUT_ACTIVITYTRIMMER = 29;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 30;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 31;

  private static final int LAYOUT_ACTIVITYVIEWIMAGEORVIDEO = 32;

  private static final int LAYOUT_ACTIVITYVIEWSNAP = 33;

  private static final int LAYOUT_CHATLISTITEM = 34;

  private static final int LAYOUT_CONTENTRECORDAUDIO = 35;

  private static final int LAYOUT_EVENTSLISTITEM = 36;

  private static final int LAYOUT_FILTERLISTITEM = 37;

  private static final int LAYOUT_FRAGMENTEVENT = 38;

  private static final int LAYOUT_FRAGMENTEVENTNEW = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTMEDIA = 41;

  private static final int LAYOUT_FRAGMENTMEDIANEW = 42;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 43;

  private static final int LAYOUT_FRAGMENTSETTING = 44;

  private static final int LAYOUT_FRAGMENTSETTINGNEW = 45;

  private static final int LAYOUT_FRAGMENTSTREAM = 46;

  private static final int LAYOUT_FRAGMENTSTREAMNEW = 47;

  private static final int LAYOUT_INVITEESLISTITEM = 48;

  private static final int LAYOUT_ITEMEVENTS = 49;

  private static final int LAYOUT_PLANPAGERITEM = 50;

  private static final int LAYOUT_PLANSPECSLISTITEM = 51;

  private static final int LAYOUT_SEARCHLISTITEM = 52;

  private static final int LAYOUT_SNAPSHOTSSLIDESHOWITEM = 53;

  private static final int LAYOUT_STREAMBOTTOM = 54;

  private static final int LAYOUT_STREAMLISTITEM = 55;

  /**
   * The highest local id, 56, equals the number of layouts and the initial capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_TAGSLISTITEM = 56;

  /**
   * Translates an R.layout resource id, whose value is set by the resource build rather than in
   * this file, into the LAYOUT_ constant above. The capacity of 56 matches the 56 puts in the
   * static block, so filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. The
    // order of the puts only mirrors the constants and does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event_new, LAYOUT_ACTIVITYADDEVENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadcast, LAYOUT_ACTIVITYBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_plan, LAYOUT_ACTIVITYCHOOSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_streams, LAYOUT_ACTIVITYCURRENTSTREAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_streams_new, LAYOUT_ACTIVITYCURRENTSTREAMSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gird_view, LAYOUT_ACTIVITYGIRDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_viewers, LAYOUT_ACTIVITYINVITEVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_viewers_new, LAYOUT_ACTIVITYINVITEVIEWERSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_old, LAYOUT_ACTIVITYLOGINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_iris, LAYOUT_ACTIVITYMAINIRIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_iris, LAYOUT_ACTIVITYPLAYERIRIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_iris_new, LAYOUT_ACTIVITYPLAYERIRISNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_audio, LAYOUT_ACTIVITYRECORDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_new, LAYOUT_ACTIVITYSIGNUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // This resource name has a double underscore, and the tag strings in getDataBinder and
    // InnerLayoutIdLookup use the same spelling. The Java constant and the binding class name drop
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream__step1, LAYOUT_ACTIVITYSTREAMSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream__step1_new, LAYOUT_ACTIVITYSTREAMSTEP1NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trimmer, LAYOUT_ACTIVITYTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_image_or_video, LAYOUT_ACTIVITYVIEWIMAGEORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_snap, LAYOUT_ACTIVITYVIEWSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_item, LAYOUT_CHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_record_audio, LAYOUT_CONTENTRECORDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_list_item, LAYOUT_EVENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_item, LAYOUT_FILTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_new, LAYOUT_FRAGMENTEVENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_new, LAYOUT_FRAGMENTMEDIANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_new, LAYOUT_FRAGMENTSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream, LAYOUT_FRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_new, LAYOUT_FRAGMENTSTREAMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invitees_list_item, LAYOUT_INVITEESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events, LAYOUT_ITEMEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_pager_item, LAYOUT_PLANPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_specs_list_item, LAYOUT_PLANSPECSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list_item, LAYOUT_SEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snapshots_slideshow_item, LAYOUT_SNAPSHOTSSLIDESHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_bottom, LAYOUT_STREAMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_list_item, LAYOUT_STREAMLISTITEM);
    // Last of the 56 entries. A layout that has a case below but no put here would never reach its
    // case, because the lookup would return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_list_item, LAYOUT_TAGSLISTITEM);
  }

  /**
   * Builds the binding for one inflated root view, with three possible outcomes. It returns a new
   * binding when layoutId is known and the tag matches, returns null when layoutId is not in the
   * table, and throws when the layout is known but the tag is missing or different. A new binding
   * object is constructed on every successful call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login yields 15 (LAYOUT_ACTIVITYLOGIN). A layout id that was
    // never put in the table, or any other int, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check, so an unknown layoutId returns null even when the
    // view has no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then compared with a single string literal inside the chosen
      // case.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch with a RuntimeException. This is separate from
      // the IllegalArgumentException used for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, formed as "layout/" plus the resource name plus
      // "_0", and returns the binding class named after that layout; any other tag throws. No case
      // falls through to the next, because each block ends in either return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEVENT: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the throw instead of causing a
          // ClassCastException.
          if("layout/activity_add_event_0".equals(tag)) {
            return new ActivityAddEventBindingImpl(component, view);
          }
          // String concatenation converts the received tag to text for the message; the tag is
          // known to be non-null at this point.
          throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEVENTNEW: {
          if("layout/activity_add_event_new_0".equals(tag)) {
            return new ActivityAddEventNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_event_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADCAST: {
          if("layout/activity_broadcast_0".equals(tag)) {
            return new ActivityBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPLAN: {
          if("layout/activity_choose_plan_0".equals(tag)) {
            return new ActivityChoosePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTSTREAMS: {
          if("layout/activity_current_streams_0".equals(tag)) {
            return new ActivityCurrentStreamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_streams is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTSTREAMSNEW: {
          if("layout/activity_current_streams_new_0".equals(tag)) {
            return new ActivityCurrentStreamsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_streams_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIRDVIEW: {
          if("layout/activity_gird_view_0".equals(tag)) {
            return new ActivityGirdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gird_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEVIEWERS: {
          if("layout/activity_invite_viewers_0".equals(tag)) {
            return new ActivityInviteViewersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_viewers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEVIEWERSNEW: {
          if("layout/activity_invite_viewers_new_0".equals(tag)) {
            return new ActivityInviteViewersNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_viewers_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example trace: R.layout.activity_login_new gives local id 16 and lands here. A view
        // tagged "layout/activity_login_new_0" gets an ActivityLoginNewBindingImpl, while a view
        // tagged "layout/activity_login_0" throws, even though that tag is valid for local id 15.
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOLD: {
          if("layout/activity_login_old_0".equals(tag)) {
            return new ActivityLoginOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINIRIS: {
          if("layout/activity_main_iris_0".equals(tag)) {
            return new ActivityMainIrisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_iris is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERIRIS: {
          if("layout/activity_player_iris_0".equals(tag)) {
            return new ActivityPlayerIrisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_iris is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERIRISNEW: {
          if("layout/activity_player_iris_new_0".equals(tag)) {
            return new ActivityPlayerIrisNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_iris_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDAUDIO: {
          if("layout/activity_record_audio_0".equals(tag)) {
            return new ActivityRecordAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPNEW: {
          if("layout/activity_sign_up_new_0".equals(tag)) {
            return new ActivitySignUpNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Local id 25. Its tag keeps the double underscore of the resource name, so a tag written
        // with a single underscore fails here.
        case  LAYOUT_ACTIVITYSTREAMSTEP1: {
          if("layout/activity_stream__step1_0".equals(tag)) {
            return new ActivityStreamStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream__step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREAMSTEP1NEW: {
          if("layout/activity_stream__step1_new_0".equals(tag)) {
            return new ActivityStreamStep1NewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream__step1_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAB: {
          if("layout/activity_tab_0".equals(tag)) {
            return new ActivityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIMMER: {
          if("layout/activity_trimmer_0".equals(tag)) {
            return new ActivityTrimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIMAGEORVIDEO: {
          if("layout/activity_view_image_or_video_0".equals(tag)) {
            return new ActivityViewImageOrVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_image_or_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWSNAP: {
          if("layout/activity_view_snap_0".equals(tag)) {
            return new ActivityViewSnapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_snap is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTITEM: {
          if("layout/chat_list_item_0".equals(tag)) {
            return new ChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTRECORDAUDIO: {
          if("layout/content_record_audio_0".equals(tag)) {
            return new ContentRecordAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_record_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSLISTITEM: {
          if("layout/events_list_item_0".equals(tag)) {
            return new EventsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLISTITEM: {
          if("layout/filter_list_item_0".equals(tag)) {
            return new FilterListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTNEW: {
          if("layout/fragment_event_new_0".equals(tag)) {
            return new FragmentEventNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_new is invalid. Received: " + tag);
        }
        // Example across methods: getLayoutId("layout/fragment_home_0") returns
        // R.layout.fragment_home. The table turns that id into 40, and a view carrying the same
        // tag passes this check and gets a FragmentHomeBindingImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIANEW: {
          if("layout/fragment_media_new_0".equals(tag)) {
            return new FragmentMediaNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNEW: {
          if("layout/fragment_setting_new_0".equals(tag)) {
            return new FragmentSettingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAM: {
          if("layout/fragment_stream_0".equals(tag)) {
            return new FragmentStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAMNEW: {
          if("layout/fragment_stream_new_0".equals(tag)) {
            return new FragmentStreamNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stream_new is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEESLISTITEM: {
          if("layout/invitees_list_item_0".equals(tag)) {
            return new InviteesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invitees_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTS: {
          if("layout/item_events_0".equals(tag)) {
            return new ItemEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_events is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANPAGERITEM: {
          if("layout/plan_pager_item_0".equals(tag)) {
            return new PlanPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSPECSLISTITEM: {
          if("layout/plan_specs_list_item_0".equals(tag)) {
            return new PlanSpecsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_specs_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLISTITEM: {
          if("layout/search_list_item_0".equals(tag)) {
            return new SearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SNAPSHOTSSLIDESHOWITEM: {
          if("layout/snapshots_slideshow_item_0".equals(tag)) {
            return new SnapshotsSlideshowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snapshots_slideshow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMBOTTOM: {
          if("layout/stream_bottom_0".equals(tag)) {
            return new StreamBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMLISTITEM: {
          if("layout/stream_list_item_0".equals(tag)) {
            return new StreamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_list_item is invalid. Received: " + tag);
        }
        // Last case, local id 56. Every constant from 1 to 56 has a case, so a known id never
        // leaves this switch without returning or throwing.
        case  LAYOUT_TAGSLISTITEM: {
          if("layout/tags_list_item_0".equals(tag)) {
            return new TagsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tags_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only the first view's tag is checked
   * against null, and the switch below lists no layouts, so a known id either throws the null-tag
   * exception or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is never read
    // beyond the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views are not read here. A null views[0]
      // would throw NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layout ids, and also for known ids whose first view has a tag, since no
    // case matches.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the map in
   * InnerLayoutIdLookup. It returns 0 for a null tag or a tag the map does not hold, so callers
   * get 0 rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that map is not built on this
    // path.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // which fills the map with all 56 tags; later calls reuse the filled map. Example:
    // "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1" or
    // "fragment_home" give null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a miss becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name through InnerBrLookup. Only id 0 is held, yielding
   * "_all"; any other id returns null, because SparseArray.get returns null for keys it lacks, and
   * that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: here exactly one, from the data binding library's
   * base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added. A new list and a new mapper instance are built
    // on each call, so a caller may modify the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one, so it cannot be imported without clashing.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a nested static class, it is
   * initialized on its first use rather than together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int binding-variable id, with the variable's name as the value.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

    /**
     * Holder for the tag-to-layout map read by getLayoutId. Its keys are the same 56 strings
     * tested in the single-view getDataBinder, and its values are the same R.layout ids keyed in
     * INTERNAL_LAYOUT_ID_LOOKUP. So a layout id found here for a tag, passed back into
     * getDataBinder with a view carrying that tag, reaches a case that accepts it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string, so lookups are exact and case-sensitive; no trimming or
         * prefix matching is done.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

        static {
            // Each key is "layout/" plus the resource name plus "_0". A key spelled differently
            // from the literal in the matching getDataBinder case would let getLayoutId find a
            // layout whose binding then rejects the tag.
            sKeys.put("layout/activity_add_event_0", com.lanvatro.R.layout.activity_add_event);
            sKeys.put("layout/activity_add_event_new_0", com.lanvatro.R.layout.activity_add_event_new);
            sKeys.put("layout/activity_broadcast_0", com.lanvatro.R.layout.activity_broadcast);
            sKeys.put("layout/activity_change_password_0", com.lanvatro.R.layout.activity_change_password);
            sKeys.put("layout/activity_choose_plan_0", com.lanvatro.R.layout.activity_choose_plan);
            sKeys.put("layout/activity_current_streams_0", com.lanvatro.R.layout.activity_current_streams);
            sKeys.put("layout/activity_current_streams_new_0", com.lanvatro.R.layout.activity_current_streams_new);
            sKeys.put("layout/activity_edit_profile_0", com.lanvatro.R.layout.activity_edit_profile);
            sKeys.put("layout/activity_faq_0", com.lanvatro.R.layout.activity_faq);
            sKeys.put("layout/activity_forgot_password_0", com.lanvatro.R.layout.activity_forgot_password);
            sKeys.put("layout/activity_gird_view_0", com.lanvatro.R.layout.activity_gird_view);
            sKeys.put("layout/activity_introduction_0", com.lanvatro.R.layout.activity_introduction);
            sKeys.put("layout/activity_invite_viewers_0", com.lanvatro.R.layout.activity_invite_viewers);
            sKeys.put("layout/activity_invite_viewers_new_0", com.lanvatro.R.layout.activity_invite_viewers_new);
            sKeys.put("layout/activity_login_0", com.lanvatro.R.layout.activity_login);
            sKeys.put("layout/activity_login_new_0", com.lanvatro.R.layout.activity_login_new);
            sKeys.put("layout/activity_login_old_0", com.lanvatro.R.layout.activity_login_old);
            sKeys.put("layout/activity_main_iris_0", com.lanvatro.R.layout.activity_main_iris);
            sKeys.put("layout/activity_player_iris_0", com.lanvatro.R.layout.activity_player_iris);
            sKeys.put("layout/activity_player_iris_new_0", com.lanvatro.R.layout.activity_player_iris_new);
            sKeys.put("layout/activity_record_audio_0", com.lanvatro.R.layout.activity_record_audio);
            sKeys.put("layout/activity_sign_up_0", com.lanvatro.R.layout.activity_sign_up);
            sKeys.put("layout/activity_sign_up_new_0", com.lanvatro.R.layout.activity_sign_up_new);
            sKeys.put("layout/activity_splash_0", com.lanvatro.R.layout.activity_splash);
            // Like its case in getDataBinder, this key keeps the double underscore of the resource
            // name; a single-underscore tag is not found and getLayoutId returns 0.
            sKeys.put("layout/activity_stream__step1_0", com.lanvatro.R.layout.activity_stream__step1);
            sKeys.put("layout/activity_stream__step1_new_0", com.lanvatro.R.layout.activity_stream__step1_new);
            sKeys.put("layout/activity_subscription_0", com.lanvatro.R.layout.activity_subscription);
            sKeys.put("layout/activity_tab_0", com.lanvatro.R.layout.activity_tab);
            sKeys.put("layout/activity_trimmer_0", com.lanvatro.R.layout.activity_trimmer);
            sKeys.put("layout/activity_tutorial_0", com.lanvatro.R.layout.activity_tutorial);
            sKeys.put("layout/activity_user_profile_0", com.lanvatro.R.layout.activity_user_profile);
            sKeys.put("layout/activity_view_image_or_video_0", com.lanvatro.R.layout.activity_view_image_or_video);
            sKeys.put("layout/activity_view_snap_0", com.lanvatro.R.layout.activity_view_snap);
            sKeys.put("layout/chat_list_item_0", com.lanvatro.R.layout.chat_list_item);
            sKeys.put("layout/content_record_audio_0", com.lanvatro.R.layout.content_record_audio);
            sKeys.put("layout/events_list_item_0", com.lanvatro.R.layout.events_list_item);
            sKeys.put("layout/filter_list_item_0", com.lanvatro.R.layout.filter_list_item);
            sKeys.put("layout/fragment_event_0", com.lanvatro.R.layout.fragment_event);
            sKeys.put("layout/fragment_event_new_0", com.lanvatro.R.layout.fragment_event_new);
            sKeys.put("layout/fragment_home_0", com.lanvatro.R.layout.fragment_home);
            sKeys.put("layout/fragment_media_0", com.lanvatro.R.layout.fragment_media);
            sKeys.put("layout/fragment_media_new_0", com.lanvatro.R.layout.fragment_media_new);
            sKeys.put("layout/fragment_recyclerview_0", com.lanvatro.R.layout.fragment_recyclerview);
            sKeys.put("layout/fragment_setting_0", com.lanvatro.R.layout.fragment_setting);
            sKeys.put("layout/fragment_setting_new_0", com.lanvatro.R.layout.fragment_setting_new);
            sKeys.put("layout/fragment_stream_0", com.lanvatro.R.layout.fragment_stream);
            sKeys.put("layout/fragment_stream_new_0", com.lanvatro.R.layout.fragment_stream_new);
            sKeys.put("layout/invitees_list_item_0", com.lanvatro.R.layout.invitees_list_item);
            sKeys.put("layout/item_events_0", com.lanvatro.R.layout.item_events);
            sKeys.put("layout/plan_pager_item_0", com.lanvatro.R.layout.plan_pager_item);
            sKeys.put("layout/plan_specs_list_item_0", com.lanvatro.R.layout.plan_specs_list_item);
            sKeys.put("layout/search_list_item_0", com.lanvatro.R.layout.search_list_item);
            sKeys.put("layout/snapshots_slideshow_item_0", com.lanvatro.R.layout.snapshots_slideshow_item);
            sKeys.put("layout/stream_bottom_0", com.lanvatro.R.layout.stream_bottom);
            sKeys.put("layout/stream_list_item_0", com.lanvatro.R.layout.stream_list_item);
            // Last of the 56 entries. The map is filled once by this static block and is only read
            // afterwards; this class never changes it.
            sKeys.put("layout/tags_list_item_0", com.lanvatro.R.layout.tags_list_item);
        }
    }

}
