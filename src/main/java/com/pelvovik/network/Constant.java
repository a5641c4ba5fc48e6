/*
 * Holds process-wide mutable static fields for the current project, bulletin and post identifiers
 * and for the output video's file name and size. The strings start empty and the ints start at
 * zero until something assigns them. ROLE is the only constant.
 */
package com.pelvovik.network;

public class Constant {
    public static final String ROLE = "role";

    public static String PROJECT_NAME = "";
    public static String BULLETIN_ID = "";
    public static String POST_ID = "";
    public static String BULLETIN_CREATE_TIME = "";
    public static String IS_FRESH_STORY = "";
    public static String IS_EDIT_BULLETIN = "";
    public static String BULLETIN_DB_ID = "";

    public static String VIDEO_FILENAME = "";
    public static int VIDEO_DURATION = 0;
    public static int VIDEO_WIDTH = 0;
    public static int VIDEO_HEIGHT = 0;
}
