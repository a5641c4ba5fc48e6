/*
 * Data-binding variable ids, each a fixed int; _all = 0 signals a change to every variable.
 */
package com.valratra.n18file;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int bulletinMenuViewModel = 2;

  public static final int fileStoryViewModel = 3;

  public static final int menuViewModel = 4;

  public static final int model = 5;

  public static final int userDetailsViewmodel = 6;

  public static final int userViewModel = 7;
}
