/*
 * Holds integer ids for data-binding properties, which binding code passes around instead of
 * property names. The ids run from 0 to 26, with the names in alphabetical order.
 */
package com.evnovia.pdfscanner;

public class BR {
  /**
   * Id 0 is the data-binding signal that every bindable property changed.
   */
  public static final int _all = 0;

  public static final int album = 1;

  public static final int background = 2;

  public static final int buttonBackground = 3;

  public static final int buttonDrawableOnly = 4;

  public static final int buttonGravity = 5;

  public static final int buttonText = 6;

  public static final int buttonTextColor = 7;

  public static final int duration = 8;

  public static final int image = 9;

  public static final int imageCountFormat = 10;

  public static final int isAlbumOpened = 11;

  public static final int isOpened = 12;

  public static final int isSelected = 13;

  public static final int items = 14;

  public static final int mainViewModel = 15;

  public static final int media = 16;

  public static final int mediaCountText = 17;

  public static final int selectType = 18;

  public static final int selectedAlbum = 19;

  public static final int selectedNumber = 20;

  public static final int showButton = 21;

  public static final int showZoom = 22;

  public static final int text = 23;

  public static final int textColor = 24;

  public static final int title = 25;

  public static final int uri = 26;
}
