/*
 * Declares no members, so this screen's behavior all comes from BaseRootActivity.
 */
package com.solranex.ui.listing.home;

import com.solranex.ui.BaseRootActivity;

public class ListingHomeActivity extends BaseRootActivity {
}
