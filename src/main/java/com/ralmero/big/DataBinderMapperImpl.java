/*
 * Turns layout resource IDs and root-view tags into data-binding objects for fourteen activity and
 * fragment layouts, and maps binding variable IDs back to their names. A layout resource ID is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 14, which picks
 * the switch case. The root view's tag must then equal that layout's "layout/<name>_0" string
 * before the matching BindingImpl is built. InnerLayoutIdLookup holds the reverse map from those
 * same tag strings to resource IDs, so both tables and the switch must list the same layouts with
 * the same tags. Unknown layouts yield null or 0, and collectDependencies supplies two further
 * mappers.
 */
package com.ralmero.big;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmero.big.databinding.ActivityBitmapEnlargeBindingImpl;
import com.ralmero.big.databinding.ActivityCompassBindingImpl;
import com.ralmero.big.databinding.ActivityDecibelBindingImpl;
import com.ralmero.big.databinding.ActivityLauncherBindingImpl;
import com.ralmero.big.databinding.ActivityMainBindingImpl;
import com.ralmero.big.databinding.ActivityTextShowBindingImpl;
import com.ralmero.big.databinding.ActivityToTextBindingImpl;
import com.ralmero.big.databinding.ActivityVipBindingImpl;
import com.ralmero.big.databinding.ActivityVipPayBindingImpl;
import com.ralmero.big.databinding.ActivityVoiceTranslateBindingImpl;
import com.ralmero.big.databinding.ActivityZoomInBindingImpl;
import com.ralmero.big.databinding.FraMainMyBindingImpl;
import com.ralmero.big.databinding.FraMainOneBindingImpl;
import com.ralmero.big.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled during class initialization, so instances carry nothing and the
 * methods need no particular call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYBITMAPENLARGE = 1;

  private static final int LAYOUT_ACTIVITYCOMPASS = 2;

  private static final int LAYOUT_ACTIVITYDECIBEL = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYTEXTSHOW = 6;

  private static final int LAYOUT_ACTIVITYTOTEXT = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_ACTIVITYVIPPAY = 9;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATE = 10;

  private static final int LAYOUT_ACTIVITYZOOMIN = 11;

  private static final int LAYOUT_FRAMAINMY = 12;

  private static final int LAYOUT_FRAMAINONE = 13;

  private static final int LAYOUT_FRAMAINTWO = 14;

  /**
   * Keyed by layout resource ID and valued by the local numbers above; the capacity of 14 matches
   * the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs a new constant, a put here, a switch case with its tag, and an entry
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bitmap_enlarge, LAYOUT_ACTIVITYBITMAPENLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decibel, LAYOUT_ACTIVITYDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_show, LAYOUT_ACTIVITYTEXTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_text, LAYOUT_ACTIVITYTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_translate, LAYOUT_ACTIVITYVOICETRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_in, LAYOUT_ACTIVITYZOOMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.activity_compass looks up as 2,
   * and a root tagged "layout/activity_compass_0" gets an ActivityCompassBindingImpl; any other
   * tag throws an IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout absent from the table gives 0 here and goes straight to the final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has no tag fails with a
      // RuntimeException, not the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so only an unknown layout reaches the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBITMAPENLARGE: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // throws the per-layout error instead of a ClassCastException.
          if ("layout/activity_bitmap_enlarge_0".equals(tag)) {
            return new ActivityBitmapEnlargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bitmap_enlarge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECIBEL: {
          if ("layout/activity_decibel_0".equals(tag)) {
            return new ActivityDecibelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decibel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSHOW: {
          if ("layout/activity_text_show_0".equals(tag)) {
            return new ActivityTextShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEXT: {
          if ("layout/activity_to_text_0".equals(tag)) {
            return new ActivityToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPAY: {
          if ("layout/activity_vip_pay_0".equals(tag)) {
            return new ActivityVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATE: {
          if ("layout/activity_voice_translate_0".equals(tag)) {
            return new ActivityVoiceTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIN: {
          if ("layout/activity_zoom_in_0".equals(tag)) {
            return new ActivityZoomInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the given layout ID.
    return null;
  }

  /**
   * Multi-root variant. The tag check on the first view still runs for known layouts, but no
   * branch builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here keeps views[0] below from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource ID. For example,
   * "layout/activity_main_0" gives R.layout.activity_main, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key yields null, which is turned into 0 rather
    // than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For a BR ID, 0 gives "_all", 1 gives "onClickListener", and any other ID gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that are consulted for layouts this one does not know: the library's base
   * adapters mapper and the common module's mapper. Each call creates a new list and new mapper
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when the class is first used, on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * The keys must be identical to the tag literals in getDataBinder, otherwise getLayoutId and
   * getDataBinder would map the same tag to different layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_bitmap_enlarge_0", R.layout.activity_bitmap_enlarge);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_decibel_0", R.layout.activity_decibel);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_text_show_0", R.layout.activity_text_show);
      sKeys.put("layout/activity_to_text_0", R.layout.activity_to_text);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      sKeys.put("layout/activity_voice_translate_0", R.layout.activity_voice_translate);
      sKeys.put("layout/activity_zoom_in_0", R.layout.activity_zoom_in);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
    }
  }
}
