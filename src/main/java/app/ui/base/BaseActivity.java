/*
 * The one base class of the app's screens: a FragmentActivity, so that a screen can put fragments
 * into its frames through getSupportFragmentManager.
 */
package app.ui.base;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
