package com.privavio.pashtoenglishreversedictionary.ui.activity;

/**
 * Ad flags from Remote Config, copied here by the splash screen.
 */
public class Constants {
    public static boolean mbanner = false;
    public static boolean mnative = false;
    public static boolean mappopen = false;
}
