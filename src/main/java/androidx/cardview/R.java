package androidx.cardview;

/** Helper class used to hold required resource IDs. */
public final class R {
  private R() {}

  /** Helper class used to describe available attributes. */
  public static final class attr {
    public static final int cardBackgroundColor = 2130968703; // 0x7f04007f
    public static final int cardCornerRadius = 2130968704; // 0x7f040080
    public static final int cardElevation = 2130968705; // 0x7f040081
    public static final int cardMaxElevation = 2130968707; // 0x7f040083
    public static final int cardPreventCornerOverlap = 2130968708; // 0x7f040084
    public static final int cardUseCompatPadding = 2130968709; // 0x7f040085
    public static final int cardViewStyle = 2130968710; // 0x7f040086
    public static final int contentPadding = 2130968801; // 0x7f0400e1
    public static final int contentPaddingBottom = 2130968802; // 0x7f0400e2
    public static final int contentPaddingLeft = 2130968804; // 0x7f0400e4
    public static final int contentPaddingRight = 2130968805; // 0x7f0400e5
    public static final int contentPaddingTop = 2130968807; // 0x7f0400e7

    private attr() {}
  }

  /** Helper class used to describe available color resources. */
  public static final class color {
    public static final int cardview_dark_background = 2131099694; // 0x7f06002e
    public static final int cardview_light_background = 2131099695; // 0x7f06002f
    public static final int cardview_shadow_end_color = 2131099696; // 0x7f060030
    public static final int cardview_shadow_start_color = 2131099697; // 0x7f060031

    private color() {}
  }

  /** Helper class used to describe available dimensions. */
  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165270; // 0x7f070056
    public static final int cardview_default_elevation = 2131165271; // 0x7f070057
    public static final int cardview_default_radius = 2131165272; // 0x7f070058

    private dimen() {}
  }

  /** Helper class used to describe available style resources. */
  public static final class style {
    public static final int Base_CardView = 2131820559; // 0x7f11000f
    public static final int CardView = 2131820774; // 0x7f1100e6
    public static final int CardView_Dark = 2131820775; // 0x7f1100e7
    public static final int CardView_Light = 2131820776; // 0x7f1100e8

    private style() {}
  }

  /** Helper class used to describe available styleable attributes. */
  public static final class styleable {
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;

    public static final int[] CardView =
        new int[] {
          android.R.attr.minWidth,
          android.R.attr.minHeight,
          R.attr.cardBackgroundColor,
          R.attr.cardCornerRadius,
          R.attr.cardElevation,
          R.attr.cardMaxElevation,
          R.attr.cardPreventCornerOverlap,
          R.attr.cardUseCompatPadding,
          R.attr.contentPadding,
          R.attr.contentPaddingBottom,
          R.attr.contentPaddingLeft,
          R.attr.contentPaddingRight,
          R.attr.contentPaddingTop
        };

    private styleable() {}
  }
}
