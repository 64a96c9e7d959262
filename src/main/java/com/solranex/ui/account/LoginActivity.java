/*
 * Secondary screen whose only behaviour is TitledActivity's title from the intent.
 */
package com.solranex.ui.account;

import com.solranex.ui.TitledActivity;

public class LoginActivity extends TitledActivity {
}
