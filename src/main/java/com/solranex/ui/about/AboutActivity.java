/*
 * Secondary screen whose only behaviour is TitledActivity's title from the intent.
 */
package com.solranex.ui.about;

import com.solranex.ui.TitledActivity;

public class AboutActivity extends TitledActivity {
}
