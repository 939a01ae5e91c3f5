/*
 * Holds integer ids for drawable resources as static constants. Five get their value inline; two
 * are assigned in the static block, so they are not compile-time constants and are read when the
 * class loads.
 */
package unnamed;

/** Drawable resource ids. */
public abstract class DrawableIds {
  public static final int bg_account_picker_container_white;

  public static final int bg_button = 2131231010;

  public static final int image_mixerbox_logo_blue;

  public static final int ic_launcher_background = 2131231631;

  public static final int ic_launcher_foreground = 2131231632;

  public static final int ic_user_avatar = 2131231956;

  public static final int prompt_login_bg = 2131232234;

  static {
    bg_account_picker_container_white = 2131231000;
    image_mixerbox_logo_blue = 2131231989;
  }
}
