/*
 * Declares no members, so this screen behaves exactly as TitledActivity does.
 */
package com.solranex.ui.myreviews;

import com.solranex.ui.TitledActivity;

public class MyReviewsActivity extends TitledActivity {
}
