/*
 * Declares no members, so this screen behaves exactly as TitledActivity does.
 */
package com.solranex.ui.mydeals;

import com.solranex.ui.TitledActivity;

public class MyDealsActivity extends TitledActivity {
}
