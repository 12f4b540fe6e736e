/*
 * Compile-only placeholder for the app's own MainTabAcitivity (src/main/java), which stays in the
 * compiler excludes until its issue (#5) makes it compile; screens here only start it by class.
 * Delete this folder and its pom line when the real file leaves the excludes.
 */
package com.callario.taoxiaole;

import com.callario.taoxiaole.base.BaseActivity;

public class MainTabAcitivity extends BaseActivity {
}
