/*
 * Holds one int constant per drawable resource, named for sign-in button icons and text variants
 * (dark, light, focused, normal, background, disabled) and two further marks.
 */
package app.res;

/**
 * All fields are static final ints set to literals, so they are compile-time constants: Java
 * copies the number into every class that reads them, and changing a value here only takes effect
 * in callers after they are recompiled too.
 */
public final class DrawableIds {
  /**
   * Values from here through the last text variant run consecutively, each one more than the one
   * before, from 2131165360 up to 2131165378.
   */
  public static final int common_full_open_on_phone = 2131165360;
  public static final int common_google_signin_btn_icon_dark = 2131165361;
  public static final int common_google_signin_btn_icon_dark_focused = 2131165362;
  public static final int common_google_signin_btn_icon_dark_normal = 2131165363;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165364;
  public static final int common_google_signin_btn_icon_disabled = 2131165365;
  public static final int common_google_signin_btn_icon_light = 2131165366;
  public static final int common_google_signin_btn_icon_light_focused = 2131165367;
  public static final int common_google_signin_btn_icon_light_normal = 2131165368;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131165369;
  public static final int common_google_signin_btn_text_dark = 2131165370;
  public static final int common_google_signin_btn_text_dark_focused = 2131165371;
  public static final int common_google_signin_btn_text_dark_normal = 2131165372;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131165373;
  public static final int common_google_signin_btn_text_disabled = 2131165374;
  public static final int common_google_signin_btn_text_light = 2131165375;
  public static final int common_google_signin_btn_text_light_focused = 2131165376;
  public static final int common_google_signin_btn_text_light_normal = 2131165377;
  public static final int common_google_signin_btn_text_light_normal_background = 2131165378;
  /**
   * These last two break the run, jumping to 2131165401 and 2131165402, so code must not assume
   * the ids form one contiguous range.
   */
  public static final int googleg_disabled_color_18 = 2131165401;
  public static final int googleg_standard_color_18 = 2131165402;
}
