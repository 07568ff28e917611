/*
 * Holds static app-wide settings: the site and share base URLs, a private-mode flag and the first
 * screen to open.
 */
package app.ui;

import ltd.mintservice.mintreward.Home;
import ltd.mintservice.mintreward.Login;

/**
 * Ana yapılandırma sınıfı.
 * Uygulama ayarları ve URL'leri buradan yapılıyor.
 */
public class AppConfig {

    public static String siteUrl = "https://portal.example";
    public static String shareUrl = "https://links.example";

    public static boolean isPrivate;

    public static boolean enabled = true;

    /**
     * The screen that the Locked screen's retry opens once the connection is back.
     */
    public static Class homeClass = Home.class;

    /**
     * Evaluated once when the class initializes, from isPrivate's value at that moment; assigning
     * isPrivate afterwards does not change it.
     */
    public static Class landingScreen = isPrivate ? Login.class : Home.class;
}
