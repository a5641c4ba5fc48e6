/*
 * Holds the language codes as string constants; TranslateFragment sends one of them to its
 * listener when a language button is tapped, and AUTO_DETECT sits beside them as a separate code.
 */
package com.pelvovik.inno.slug.translate;

public class Languages
{
    public static final String AUTO_DETECT="auto";

    public static final String HINDI = "hi";
    public static final String ENGLISH = "en";
    public static final String BENGALI = "bn";
    public static final String ASSAMI = "as";
    public static final String TELUGU = "te";
    public static final String TAMIL = "ta";
    public static final String KANNADA = "kn";
    public static final String MALAYALAM = "ml";
    public static final String MARATHI = "mr";
    public static final String PUNJABI = "pa";
    public static final String GUJARATI = "gu";
    /**
     * KONKANI and SANSKRIT use three-letter codes, unlike the two-letter codes around them.
     */
    public static final String KONKANI = "kok";
    public static final String NEPALI = "ne";
    public static final String ORIA =   "or";
    public static final String URDU =   "ur";
    public static final String SANSKRIT =   "san";
}
