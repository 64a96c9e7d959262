/*
 * Module home that keeps BaseRootActivity's default content, the toolbar alone.
 */
package com.solranex.ui.deal.home;

import com.solranex.ui.BaseRootActivity;

public class DealHomeActivity extends BaseRootActivity {
}
